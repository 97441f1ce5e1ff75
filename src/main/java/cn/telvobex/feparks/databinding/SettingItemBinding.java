package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Views and variables of the layout that SettingItemBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class SettingItemBinding extends ViewDataBinding {
    public final android.widget.ImageView iconImage;
    public final android.view.View hintText;
    public final android.widget.ImageView badge;
    public final android.widget.TextView nameText;
    public final android.widget.TextView bottomLine;
    protected cn.telvobex.feparks.model.vo.SettingVO mSetting;

    protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconImage, android.view.View hintText, android.widget.ImageView badge, android.widget.TextView nameText, android.widget.TextView bottomLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.hintText = hintText;
        this.badge = badge;
        this.nameText = nameText;
        this.bottomLine = bottomLine;
    }
}
