/*
 * Declares an abstract binding for an address form: thirteen view references plus one AddressVO
 * variable. The constructor stores each view it receives in a final field, matching the parameter
 * order, and leaves address null. A subclass supplies setAddress and decides how that value
 * reaches the inputs.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import cn.telvobex.feparks.model.vo.setting.AddressVO;

/**
 * Views and variables of the layout that AddressEditBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class AddressEditBinding extends ViewDataBinding {
    public final cn.telvobex.support.view.edittext.MyEditTextView addressInput;
    public final android.widget.LinearLayout addressPick;
    public final android.widget.TextView regionInput;
    public final android.widget.ImageView chooseContactBtn;
    public final android.widget.ImageView cleanImg;
    public final android.widget.LinearLayout llAddress;
    /**
     * Declared as UISwitchButton, not as a text field, so code that reads it must use that
     * widget's own API.
     */
    public final cn.telvobex.support.view.UISwitchButton phoneInput;
    public final android.widget.EditText nameInput;
    public final android.widget.TextView saveBtn;
    /**
     * Declared as plain View, as is vLineAddress, so only View methods reach it without a cast.
     */
    public final android.view.View toolbarLayout;
    public final android.widget.LinearLayout userName;
    public final cn.telvobex.support.view.edittext.MyEditTextView myEditTextView1;
    public final android.view.View vLineAddress;
    /**
     * Null until the subclass's setAddress stores a value; being protected, it is visible to
     * subclasses and to this package.
     */
    protected AddressVO address;

    protected AddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.telvobex.support.view.edittext.MyEditTextView addressInput, android.widget.LinearLayout addressPick, android.widget.TextView regionInput, android.widget.ImageView chooseContactBtn, android.widget.ImageView cleanImg, android.widget.LinearLayout llAddress, cn.telvobex.support.view.UISwitchButton phoneInput, android.widget.EditText nameInput, android.widget.TextView saveBtn, android.view.View toolbarLayout, android.widget.LinearLayout userName, cn.telvobex.support.view.edittext.MyEditTextView myEditTextView1, android.view.View vLineAddress) {
        // _localFieldCount is passed through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressInput = addressInput;
        this.addressPick = addressPick;
        this.regionInput = regionInput;
        this.chooseContactBtn = chooseContactBtn;
        this.cleanImg = cleanImg;
        this.llAddress = llAddress;
        this.phoneInput = phoneInput;
        this.nameInput = nameInput;
        this.saveBtn = saveBtn;
        this.toolbarLayout = toolbarLayout;
        this.userName = userName;
        this.myEditTextView1 = myEditTextView1;
        this.vLineAddress = vLineAddress;
    }

    public abstract void setAddress(AddressVO address);
}
