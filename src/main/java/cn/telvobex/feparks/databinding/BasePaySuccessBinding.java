/*
 * Declares the view handles and the bound payment-result value for a payment success screen, and
 * leaves the binding logic to a subclass. PaySuccessBinding maps its inflated views by index and
 * passes them to this constructor. It implements setPaySuccess to store the response, mark it
 * dirty and schedule executeBindings, which reads the paySuccess field to fill in text and
 * visibility.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.pay.PaySuccessResponse;
import cn.telvobex.support.view.LoadingMaskView;

public abstract class BasePaySuccessBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final TextView titleText;
    public final ImageView logoImage;
    public final LinearLayout payInfoLayout;
    public final TextView subtitleText;
    public final LoadingMaskView loadingMaskView;
    public final LinearLayout buttonLayout;
    public final ImageView closeImage;
    public final RelativeLayout toolbarLayout;
    public final TextView headText;
    public final TextView amountText;
    public final LinearLayout contentLayout;
    public final ImageView payIcon;
    public final TextView resultText;
    public final View viewAdaptation;
    public final TextView balanceText;
    public final FrameLayout floorWrap;
    /**
     * Written only by the subclass setter and read during executeBindings; it stays null until
     * setPaySuccess is called.
     */
    protected PaySuccessResponse paySuccess;

    /**
     * Each view argument is stored as given, with no null check. localFieldCount goes to
     * ViewDataBinding as the number of observable fields this binding watches, and
     * PaySuccessBinding passes 0.
     */
    protected BasePaySuccessBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, TextView titleText,
                                    ImageView logoImage, LinearLayout payInfoLayout, TextView subtitleText, LoadingMaskView loadingMaskView,
                                    LinearLayout buttonLayout, ImageView closeImage, RelativeLayout toolbarLayout, TextView headText, TextView amountText,
                                    LinearLayout contentLayout, ImageView payIcon, TextView resultText, View viewAdaptation, TextView balanceText,
                                    FrameLayout floorWrap) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.payInfoLayout = payInfoLayout;
        this.subtitleText = subtitleText;
        this.loadingMaskView = loadingMaskView;
        this.buttonLayout = buttonLayout;
        this.closeImage = closeImage;
        this.toolbarLayout = toolbarLayout;
        this.headText = headText;
        this.amountText = amountText;
        this.contentLayout = contentLayout;
        this.payIcon = payIcon;
        this.resultText = resultText;
        this.viewAdaptation = viewAdaptation;
        this.balanceText = balanceText;
        this.floorWrap = floorWrap;
    }

    /**
     * Implementations must store the response and request a rebind so that the views refresh on
     * the next binding pass.
     */
    public abstract void setPaySuccess(PaySuccessResponse PaySuccess);

}
