package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;

/**
 * Views and variables of the layout that JoinerItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class AbstractJoinerItemBinding extends ViewDataBinding {
    public final ImageView delected;
    public final RelativeLayout itemLayout;
    public final ImageView modify;
    public final ImageView radioBtn;
    protected ActivityJoinerVO joiner;

    protected AbstractJoinerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView delected, RelativeLayout itemLayout, ImageView modify, ImageView radioBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delected = delected;
        this.itemLayout = itemLayout;
        this.modify = modify;
        this.radioBtn = radioBtn;
    }

    public abstract void setJoiner(ActivityJoinerVO joiner);
}
