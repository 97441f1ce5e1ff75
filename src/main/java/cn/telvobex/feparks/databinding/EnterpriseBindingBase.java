package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.UserVO;

/**
 * Views and variables of the layout that EnterpriseBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class EnterpriseBindingBase extends ViewDataBinding {
    public final View toobarLyt;
    protected UserVO mUser;

    protected EnterpriseBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View toobarLyt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toobarLyt = toobarLyt;
    }

    public abstract void setUser(UserVO user);
}
