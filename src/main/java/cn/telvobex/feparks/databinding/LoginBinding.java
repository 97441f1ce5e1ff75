/*
 * Declares the login screen's views as public final fields, so callers can reach the views
 * directly. It binds no data and leaves dirty-flag handling to LoginBindingImpl, which supplies
 * the views found in the layout.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class LoginBinding extends ViewDataBinding {
    public final ImageView checkBox;
    public final FrameLayout frameLayout;
    public final ImageView visitorIcon;
    public final ImageView wechatIcon;
    public final LinearLayout otherLayout;
    public final TextView openPark;
    public final LinearLayout protocolLayout;
    public final RelativeLayout wechatLayout;
    public final RelativeLayout otherList;
    /**
     * Typed as a plain View, so callers get no subclass methods without a cast.
     */
    public final View topView;
    public final TextView lastLoginText;
    public final TextView otherText;
    public final TextView visitorText;
    public final TextView wechatText;

    /**
     * Each argument is stored once and never reassigned. localFieldCount goes to ViewDataBinding,
     * which uses it to size its observed-field table; LoginBindingImpl passes 0.
     */
    protected LoginBinding(Object component, View rootView, int localFieldCount, ImageView checkBox, FrameLayout frameLayout, ImageView visitorIcon, ImageView wechatIcon, LinearLayout otherLayout, TextView openPark, LinearLayout protocolLayout, RelativeLayout wechatLayout, RelativeLayout otherList, View topView, TextView lastLoginText, TextView otherText, TextView visitorText, TextView wechatText) {
        super(component, rootView, localFieldCount);
        this.checkBox = checkBox;
        this.frameLayout = frameLayout;
        this.visitorIcon = visitorIcon;
        this.wechatIcon = wechatIcon;
        this.otherLayout = otherLayout;
        this.openPark = openPark;
        this.protocolLayout = protocolLayout;
        this.wechatLayout = wechatLayout;
        this.otherList = otherList;
        this.topView = topView;
        this.lastLoginText = lastLoginText;
        this.otherText = otherText;
        this.visitorText = visitorText;
        this.wechatText = wechatText;
    }
}
