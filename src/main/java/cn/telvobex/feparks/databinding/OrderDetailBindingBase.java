/*
 * Base type for the resource order detail binding. It holds thirty-eight view references and one
 * ResourceV5OrderDetailResponse, and it has no logic of its own. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and stores each view as given.
 * Subclasses implement setResponse, which takes the same response type as the orderResponse field.
 */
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
    /**
     * leftButton and rightButton are TextView fields; only showMapButton is an actual Button.
     */
    public final TextView leftButton;
    public final TextView rightButton;
    public final LinearLayout bottomBar;
    public final ImageView callPhoneIcon;
    public final TextView consumeStatusText;
    public final LinearLayout contentLayout;
    public final LinearLayout headLayout;
    public final TextView statusTitle;
    public final LinearLayout statusLayout;
    /**
     * A support LoadingMaskView, not a standard widget.
     */
    public final LoadingMaskView loadingView;
    /**
     * orderItemList is a plain ListView, while serviceList is the support NoScrollListView; the
     * two need separate handling if their types change.
     */
    public final ListView orderItemList;
    public final TextView countdownText;
    public final ImageView qrCodeImage;
    /**
     * serviceDivider and toolbarLayout are plain View fields, so callers must cast them before
     * using any subclass method.
     */
    public final View serviceDivider;
    public final NoScrollListView serviceList;
    public final TextView serviceLabel;
    public final Button showMapButton;
    public final TextView noticeText;
    /**
     * A standard ScrollView.
     */
    public final ScrollView scrollView;
    public final LinearLayout tipLayout;
    public final View toolbarLayout;
    public final TextView attentionText;
    public final TextView phoneText;
    public final TextView peopleNameText;
    public final TextView addressText;
    public final TextView statusDesc;
    public final TextView invoiceTitleText;
    public final TextView invoiceTypeText;
    public final TextView orderDateText;
    public final TextView orderNoText;
    public final TextView payTypeText;
    /**
     * tvQysh is stored as it stands, like the other TextViews.
     */
    public final TextView tvQysh;
    public final TextView priceText;
    public final TextView resNameText;
    public final TextView totalPriceText;
    public final TextView quantityText;
    public final LinearLayout consumeStatusLayout;
    public final TextView qrCodeText;
    /**
     * Never assigned in this class; only a subclass can write it.
     */
    protected ResourceV5OrderDetailResponse orderResponse;

    /**
     * Thirty-eight views are stored by position, twenty-three of them TextViews and six
     * LinearLayouts. Any caller must follow this exact order, because a swapped pair of same-typed
     * arguments compiles and only shows wrong content at run time.
     */
    protected OrderDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView leftButton, TextView rightButton, LinearLayout bottomBar, ImageView callPhoneIcon, TextView consumeStatusText, LinearLayout contentLayout, LinearLayout headLayout, TextView statusTitle, LinearLayout statusLayout, LoadingMaskView loadingView, ListView orderItemList, TextView countdownText, ImageView qrCodeImage, View serviceDivider, NoScrollListView serviceList, TextView serviceLabel, Button showMapButton, TextView noticeText, ScrollView scrollView, LinearLayout tipLayout, View toolbarLayout, TextView attentionText, TextView phoneText, TextView peopleNameText, TextView addressText, TextView statusDesc, TextView invoiceTitleText, TextView invoiceTypeText, TextView orderDateText, TextView orderNoText, TextView payTypeText, TextView tvQysh, TextView priceText, TextView resNameText, TextView totalPriceText, TextView quantityText, LinearLayout consumeStatusLayout, TextView qrCodeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.bottomBar = bottomBar;
        this.callPhoneIcon = callPhoneIcon;
        this.consumeStatusText = consumeStatusText;
        this.contentLayout = contentLayout;
        this.headLayout = headLayout;
        this.statusTitle = statusTitle;
        this.statusLayout = statusLayout;
        this.loadingView = loadingView;
        this.orderItemList = orderItemList;
        this.countdownText = countdownText;
        this.qrCodeImage = qrCodeImage;
        this.serviceDivider = serviceDivider;
        this.serviceList = serviceList;
        this.serviceLabel = serviceLabel;
        this.showMapButton = showMapButton;
        this.noticeText = noticeText;
        this.scrollView = scrollView;
        this.tipLayout = tipLayout;
        this.toolbarLayout = toolbarLayout;
        this.attentionText = attentionText;
        this.phoneText = phoneText;
        this.peopleNameText = peopleNameText;
        this.addressText = addressText;
        this.statusDesc = statusDesc;
        this.invoiceTitleText = invoiceTitleText;
        this.invoiceTypeText = invoiceTypeText;
        this.orderDateText = orderDateText;
        this.orderNoText = orderNoText;
        this.payTypeText = payTypeText;
        this.tvQysh = tvQysh;
        this.priceText = priceText;
        this.resNameText = resNameText;
        this.totalPriceText = totalPriceText;
        this.quantityText = quantityText;
        this.consumeStatusLayout = consumeStatusLayout;
        this.qrCodeText = qrCodeText;
    }

    /**
     * The subclass implementation decides whether the response is stored in orderResponse.
     */
    public abstract void setResponse(ResourceV5OrderDetailResponse Response);
}
