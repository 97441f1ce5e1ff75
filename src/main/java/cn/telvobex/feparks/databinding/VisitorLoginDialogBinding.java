/*
 * Abstract base that stores the visitor dialog's content container, close icon, and apply and
 * login buttons as the implementing binding passes them.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the visitor popup (visitor_login_dialog): open a park or log in.
 */
public abstract class VisitorLoginDialogBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final ImageView closeBtn;
    public final TextView applyBtn;
    public final TextView loginBtn;

    /**
     * localFieldCount goes straight to ViewDataBinding; applyBtn and loginBtn are both TextViews,
     * so swapping those arguments still compiles.
     */
    protected VisitorLoginDialogBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, ImageView closeBtn, TextView applyBtn, TextView loginBtn) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.closeBtn = closeBtn;
        this.applyBtn = applyBtn;
        this.loginBtn = loginBtn;
    }
}
