/*
 * Declares an abstract binding for one address entry: eight view references and an AddressVO
 * variable, with each view kept in a final field as the constructor receives it. Filling nameText,
 * phoneText, addressText and defaultLabel from the address is left to the subclass's setAddress.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that AddressItemBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class AddressItemBinding extends ViewDataBinding {
    public final android.widget.TextView addressText;
    public final android.widget.RelativeLayout containerLayout;
    public final android.widget.LinearLayout headLayout;
    public final android.widget.LinearLayout llAddressTv;
    public final android.widget.TextView nameText;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView defaultLabel;
    public final android.widget.ImageView updateTv;
    /**
     * Null until setAddress stores one; protected so subclasses in any package can read it.
     */
    protected AddressVO address;

    protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addressText, android.widget.RelativeLayout containerLayout, android.widget.LinearLayout headLayout, android.widget.LinearLayout llAddressTv, android.widget.TextView nameText, android.widget.TextView phoneText, android.widget.TextView defaultLabel, android.widget.ImageView updateTv) {
        // Passes _localFieldCount through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.containerLayout = containerLayout;
        this.headLayout = headLayout;
        this.llAddressTv = llAddressTv;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.defaultLabel = defaultLabel;
        this.updateTv = updateTv;
    }

    /**
     * Abstract; this base never calls it itself.
     */
    public abstract void setAddress(AddressVO address);
}
