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
    public final TextView tipLabel;
    public final EditText realNameInput;
    public final EditText phoneInput;
    public final TextView saveButton;
    public final TextView headerLabel;
    protected ActivityJoinerVO joiner;

    protected AbstractJoinerEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText descrInput, TextView tipLabel, EditText realNameInput, EditText phoneInput, TextView saveButton, TextView headerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descrInput = descrInput;
        this.tipLabel = tipLabel;
        this.realNameInput = realNameInput;
        this.phoneInput = phoneInput;
        this.saveButton = saveButton;
        this.headerLabel = headerLabel;
    }

    public abstract void setJoiner(ActivityJoinerVO joiner);
}
