package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;

/**
 * Views and variables of the layout that JoinerEditBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class AbstractJoinerEditBinding extends ViewDataBinding {
    public final EditText descrInput;
    public final TextView realNameInput;
    public final EditText phoneInput;
    public final EditText headerLabel;
    public final TextView tipLabel;
    public final TextView saveButton;
    protected ActivityJoinerVO joiner;

    protected AbstractJoinerEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText descrInput, TextView realNameInput, EditText phoneInput, EditText headerLabel, TextView tipLabel, TextView saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descrInput = descrInput;
        this.realNameInput = realNameInput;
        this.phoneInput = phoneInput;
        this.headerLabel = headerLabel;
        this.tipLabel = tipLabel;
        this.saveButton = saveButton;
    }

    public abstract void setJoiner(ActivityJoinerVO joiner);
}
