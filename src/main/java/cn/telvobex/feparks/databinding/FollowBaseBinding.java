package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.PersonFollowVO;
import cn.telvobex.support.component.BindingUtils;

/**
 * Views and variables of the layout that PersonFollowBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class FollowBaseBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView nameText;
    protected PersonFollowVO personFollow;

    protected FollowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    public abstract void setPersonFollow(PersonFollowVO personFollowVO);
}
