/*
 * Holds the views and the two model objects for a screen that shows a won prize next to a delivery
 * address, and leaves the binding work to a subclass. The constructor hands the binding component,
 * root view and local field count to ViewDataBinding. It keeps each supplied view in a public
 * final field, so screen code can reach views without lookups. A subclass fills winningDetail and
 * address through the two abstract setters and reads them back when it refreshes the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.feparks.model.protocol.setting.DefaultAddressResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.ResizableImageView;

public abstract class AbstractAddressSelectBinding extends ViewDataBinding {
    public final TextView addressText;
    public final LinearLayout cardView;
    public final TextView addressHintText;
    public final ImageView image;
    public final ResizableImageView header;
    public final LoadingMaskView loadingMaskView;
    public final TextView phoneText;
    public final Button exchangeBtn;
    public final Button shareBtn;
    public final TextView titleText;
    public final View divider;
    public final TextView trueNameText;
    /**
     * Set only through the abstract setters, and protected so that the subclass's rebind can read
     * the latest value.
     */
    protected MyWinningDetailResponse winningDetail;
    protected DefaultAddressResponse address;

    protected AbstractAddressSelectBinding(Object bindingComponent, View root, int localFieldCount,
                                           TextView addressText, LinearLayout cardView, TextView addressHintText, ImageView image, ResizableImageView header,
                                           LoadingMaskView loadingMaskView, TextView phoneText, Button exchangeBtn, Button shareBtn, TextView titleText,
                                           View divider, TextView trueNameText) {
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.cardView = cardView;
        this.addressHintText = addressHintText;
        this.image = image;
        this.header = header;
        this.loadingMaskView = loadingMaskView;
        this.phoneText = phoneText;
        this.exchangeBtn = exchangeBtn;
        this.shareBtn = shareBtn;
        this.titleText = titleText;
        this.divider = divider;
        this.trueNameText = trueNameText;
    }

    /**
     * Implementations store the value and schedule a rebind of the views that depend on it.
     */
    public abstract void setWinningDetail(MyWinningDetailResponse winningDetail);

    public abstract void setAddress(DefaultAddressResponse address);
}
