package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.SettingVO;

/**
 * Views and variables of the layout that SettingSectionBinding, SettingItemBinding2 binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BaseSettingItemBinding extends ViewDataBinding {
    public final android.view.View dotView;
    public final TextView titleView;
    public final TextView secondTitle;
    protected SettingVO setting;

    protected BaseSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View dotView, TextView titleView, TextView secondTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotView = dotView;
        this.titleView = titleView;
        this.secondTitle = secondTitle;
    }
}
