package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;

/**
 * Views and variables of the layout that RadioJoinerItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ActJoinItemBinding extends ViewDataBinding {
    public final ImageView deleteButton;
    public final RelativeLayout joinerLayout;
    public final ImageView editButton;
    public final ImageView checkIcon;
    protected ActivityJoinerVO joiner;

    protected ActJoinItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView deleteButton, RelativeLayout joinerLayout, ImageView editButton, ImageView checkIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.joinerLayout = joinerLayout;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
    }

    public abstract void setJoiner(ActivityJoinerVO joiner);
}
