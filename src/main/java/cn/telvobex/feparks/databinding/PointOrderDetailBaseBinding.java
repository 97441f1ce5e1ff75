/*
 * Stores seventeen views of a points order detail layout plus two value slots, an order and an
 * address. The constructor passes the component, root and local field count to ViewDataBinding and
 * copies each view argument into its final field. Both setters are abstract, so a subclass decides
 * how order and addressInfo are filled and how they reach the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.view.banner.BannerView;

/**
 * Views and variables of the layout that PointOrderDetailBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class PointOrderDetailBaseBinding extends ViewDataBinding {
    public final RelativeLayout deliveryLayout;
    public final TextView addressView;
    public final TextView receiveButton;
    public final ImageView actionButton;
    public final BannerView banner;
    public final LinearLayout cancelLayout;
    public final TextView receiverNameText;
    public final LinearLayout goodsDetailsLayout;
    public final TextView receiverPhoneText;
    public final TextView feeInfoText;
    public final TextView totalText;
    public final ImageView qrImage;
    public final RelativeLayout qrLayout;
    public final EditText remarkEditText;
    public final TextView textView2;
    public final View toolbarLayout;
    public final TextView textView4;
    /**
     * Order and address slots for subclasses. Both start null as plain fields, and nothing in this
     * class writes them.
     */
    protected PointMallOrderVO order;
    protected AddressVO addressInfo;

    /**
     * Arguments are stored as given. With no null check, a view missing from the layout stays
     * null, and toolbarLayout is kept as a plain View with no narrower type.
     */
    protected PointOrderDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout deliveryLayout, TextView addressView, TextView receiveButton, ImageView actionButton, BannerView banner, LinearLayout cancelLayout, TextView receiverNameText, LinearLayout goodsDetailsLayout, TextView receiverPhoneText, TextView feeInfoText, TextView totalText, ImageView qrImage, RelativeLayout qrLayout, EditText remarkEditText, TextView textView2, View toolbarLayout, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryLayout = deliveryLayout;
        this.addressView = addressView;
        this.receiveButton = receiveButton;
        this.actionButton = actionButton;
        this.banner = banner;
        this.cancelLayout = cancelLayout;
        this.receiverNameText = receiverNameText;
        this.goodsDetailsLayout = goodsDetailsLayout;
        this.receiverPhoneText = receiverPhoneText;
        this.feeInfoText = feeInfoText;
        this.totalText = totalText;
        this.qrImage = qrImage;
        this.qrLayout = qrLayout;
        this.remarkEditText = remarkEditText;
        this.textView2 = textView2;
        this.toolbarLayout = toolbarLayout;
        this.textView4 = textView4;
    }

    /**
     * Abstract, so the subclass decides whether a null order clears the views or is ignored.
     */
    public abstract void setOrder(PointMallOrderVO order);
    /**
     * The parameter is named address while the slot is addressInfo. Whether this setter writes
     * addressInfo is up to the subclass.
     */
    public abstract void setAddress(AddressVO address);
}
