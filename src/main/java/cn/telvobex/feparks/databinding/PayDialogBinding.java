/*
 * Declares the view handles of a payment dialog plus an imageUrl variable whose setter a subclass
 * implements. The views are a root layout, a resizable image, a close button, a tip text and a
 * total-fee row.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.support.view.ResizableImageView;

abstract public class PayDialogBinding extends ViewDataBinding {


    public final LinearLayout rootLayout;

    public final ResizableImageView image;

    public final ImageView closeButton;

    public final TextView tipText;

    public final LinearLayout totalFeeLayout;

    public final TextView totalFeeText;

    protected PayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ResizableImageView image, ImageView closeButton, TextView tipText, LinearLayout totalFeeLayout, TextView totalFeeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.closeButton = closeButton;
        this.tipText = tipText;
        this.totalFeeLayout = totalFeeLayout;
        this.totalFeeText = totalFeeText;
    }

    /**
     * Protected so the implementing subclass can keep the URL that its bind step reads; null until
     * a setter assigns it.
     */
    protected String imageUrl;
    public abstract void setImageUrl(String imageUrl);

}
