/*
 * Holds direct references to the seven views of an action dialog layout: the two buttons, the two
 * images, the button row, the root and the spacer. A subclass locates the views and passes them
 * in, so callers can reach any of them without searching the view tree. Every field is final and
 * set once in the constructor.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

public abstract class ActionDialogBaseBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button completeButton;
    public final ImageView iconView;
    public final ImageView loadingView;
    public final LinearLayout buttonLayout;
    public final RelativeLayout rootLayout;
    public final Space spaceView;
    protected ActionDialogBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Button cancelButton
        , Button completeButton
        , ImageView iconView
        , ImageView loadingView
        , LinearLayout buttonLayout
        , RelativeLayout rootLayout
        , Space spaceView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.completeButton = completeButton;
        this.iconView = iconView;
        this.loadingView = loadingView;
        this.buttonLayout = buttonLayout;
        this.rootLayout = rootLayout;
        this.spaceView = spaceView;
    }
}
