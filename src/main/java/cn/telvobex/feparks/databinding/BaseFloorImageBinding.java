package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.imageview.AspectRatioImageView;

/**
 * Views and variables of the layout that FloorBackgroundBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BaseFloorImageBinding extends ViewDataBinding {
    public final AspectRatioImageView imageView;
    protected FloorVO floor;

    protected BaseFloorImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AspectRatioImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setFloor(FloorVO floor);
}
