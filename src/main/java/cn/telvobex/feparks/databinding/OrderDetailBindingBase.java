package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5OrderDetailResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollListView;

/**
 * Views and variables of the layout that OrderDetailBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class OrderDetailBindingBase extends ViewDataBinding {
    public final TextView phoneText;
    public final TextView peopleNameText;
    public final LinearLayout statusLayout;
    public final ImageView qrCodeImage;
    public final TextView addressText;
    public final LinearLayout bottomBar;
    public final LinearLayout consumeStatusLayout;
    public final TextView orderDateText;
    public final LinearLayout serviceDivider;
    public final LoadingMaskView loadingView;
    public final ListView orderItemList;
    public final TextView orderNoText;
    public final ImageView leftButton;
    public final View noticeText;
    public final NoScrollListView serviceList;
    public final TextView priceText;
    public final Button resNameText;
    public final TextView totalPriceText;
    public final ScrollView rightButton;
    public final LinearLayout tipLayout;
    public final View qrCodeText;
    public final TextView quantityText;
    public final TextView statusTitle;
    public final TextView statusDesc;
    public final TextView consumeStatusText;
    public final TextView payTypeText;
    public final TextView serviceLabel;
    public final TextView countdownText;
    public final TextView textView7;
    public final TextView textView6;
    public final TextView tvPayMode;
    public final TextView tvQysh;
    public final TextView textView11;
    public final TextView textView2;
    public final TextView textView10;
    public final TextView textView9;
    public final LinearLayout validateCodeLayout;
    public final TextView verificationCode;
    protected ResourceV5OrderDetailResponse orderResponse;

    protected OrderDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView phoneText, TextView peopleNameText, LinearLayout statusLayout, ImageView qrCodeImage, TextView addressText, LinearLayout bottomBar, LinearLayout consumeStatusLayout, TextView orderDateText, LinearLayout serviceDivider, LoadingMaskView loadingView, ListView orderItemList, TextView orderNoText, ImageView leftButton, View noticeText, NoScrollListView serviceList, TextView priceText, Button resNameText, TextView totalPriceText, ScrollView rightButton, LinearLayout tipLayout, View qrCodeText, TextView quantityText, TextView statusTitle, TextView statusDesc, TextView consumeStatusText, TextView payTypeText, TextView serviceLabel, TextView countdownText, TextView textView7, TextView textView6, TextView tvPayMode, TextView tvQysh, TextView textView11, TextView textView2, TextView textView10, TextView textView9, LinearLayout validateCodeLayout, TextView verificationCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneText = phoneText;
        this.peopleNameText = peopleNameText;
        this.statusLayout = statusLayout;
        this.qrCodeImage = qrCodeImage;
        this.addressText = addressText;
        this.bottomBar = bottomBar;
        this.consumeStatusLayout = consumeStatusLayout;
        this.orderDateText = orderDateText;
        this.serviceDivider = serviceDivider;
        this.loadingView = loadingView;
        this.orderItemList = orderItemList;
        this.orderNoText = orderNoText;
        this.leftButton = leftButton;
        this.noticeText = noticeText;
        this.serviceList = serviceList;
        this.priceText = priceText;
        this.resNameText = resNameText;
        this.totalPriceText = totalPriceText;
        this.rightButton = rightButton;
        this.tipLayout = tipLayout;
        this.qrCodeText = qrCodeText;
        this.quantityText = quantityText;
        this.statusTitle = statusTitle;
        this.statusDesc = statusDesc;
        this.consumeStatusText = consumeStatusText;
        this.payTypeText = payTypeText;
        this.serviceLabel = serviceLabel;
        this.countdownText = countdownText;
        this.textView7 = textView7;
        this.textView6 = textView6;
        this.tvPayMode = tvPayMode;
        this.tvQysh = tvQysh;
        this.textView11 = textView11;
        this.textView2 = textView2;
        this.textView10 = textView10;
        this.textView9 = textView9;
        this.validateCodeLayout = validateCodeLayout;
        this.verificationCode = verificationCode;
    }

    public abstract void setResponse(ResourceV5OrderDetailResponse Response);
}
