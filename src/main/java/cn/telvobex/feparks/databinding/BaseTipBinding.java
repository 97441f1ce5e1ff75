/*
 * Holds the five views of a tip panel and the image address bound to it; TipBinding supplies the
 * views and implements setImageUrl so that setting an address leads to loading it into tipImage.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.support.view.ResizableImageView;

public abstract class BaseTipBinding extends ViewDataBinding {
    public final LinearLayout tipLayout;
    public final ResizableImageView tipImage;
    public final TextView tipText;
    public final LinearLayout feeLayout;
    public final TextView feeText;
    /**
     * Set through setImageUrl and read by TipBinding.executeBindings when the image is loaded.
     */
    protected String imageUrl;

    protected BaseTipBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout tipLayout, ResizableImageView tipImage,
                             TextView tipText, LinearLayout feeLayout, TextView feeText) {
        super(bindingComponent, root, localFieldCount);
        this.tipLayout = tipLayout;
        this.tipImage = tipImage;
        this.tipText = tipText;
        this.feeLayout = feeLayout;
        this.feeText = feeText;
    }

    public abstract void setImageUrl(String imageUrl);

}
