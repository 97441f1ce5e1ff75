package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.YellowPageVO;
import cn.telvobex.support.component.BindingUtils;

/**
 * Views and variables of the layout that YellowPageHeaderBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class YellowPageHeaderBaseBinding extends ViewDataBinding {
    public final ImageView bgImage;
    public final View toolbarLayout;
    protected YellowPageVO yellowPage;

    protected YellowPageHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgImage, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setYellowPage(YellowPageVO yellowPage);
}
