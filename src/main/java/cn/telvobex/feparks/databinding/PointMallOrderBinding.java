/*
 * Declares the views of a point-mall order screen and two data slots, an order and an address,
 * which concrete bindings fill through setOrder and setAddress. The constructor only stores the
 * views it is given. Turning order and address values into view content is left to subclasses,
 * which decide which views they fill and when rebinding happens.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.pointmall.view.MyIntegralFormView;
import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;
import cn.telvobex.feparks.model.vo.setting.AddressVO;

public abstract class PointMallOrderBinding extends ViewDataBinding {
    public final TextView dateText;
    public final ImageView goodsImage;
    public final LinearLayout goodsLayout;
    public final ImageView arrowIcon;
    public final TextView priceText;
    public final TextView countText;
    public final TextView statusText;
    public final RelativeLayout addressLayout;
    public final TextView receiverText;
    public final RelativeLayout phoneLayout;
    public final TextView phoneText;
    /**
     * The only field of an app-defined view type; every other field is a stock Android view.
     */
    public final MyIntegralFormView integralForm;
    public final LinearLayout infoLayout;
    public final LinearLayout detailLayout;
    public final LinearLayout buttonLayout;
    public final LinearLayout bottomLayout;
    public final RelativeLayout headerLayout;
    public final TextView totalText;
    public final TextView payText;
    public final LinearLayout remarkLayout;
    public final View divider;
    public final TextView expressText;
    public final TextView expressNoText;
    public final TextView expressCompanyText;

    /**
     * Protected so subclass binding code can read the latest values. Both fields stay null until a
     * setter stores one.
     */
    protected PointMallOrderVO order;
    protected AddressVO address;

    /**
     * Stores each argument in its matching field. This parameter order is the contract subclasses
     * must follow when casting their binding slots. Swapping two views of the same type compiles
     * but binds the wrong widget.
     */
    protected PointMallOrderBinding(Object component, View rootView, int localFieldCount, TextView dateText, ImageView goodsImage, LinearLayout goodsLayout, ImageView arrowIcon, TextView priceText, TextView countText, TextView statusText, RelativeLayout addressLayout, TextView receiverText, RelativeLayout phoneLayout, TextView phoneText, MyIntegralFormView integralForm, LinearLayout infoLayout, LinearLayout detailLayout, LinearLayout buttonLayout, LinearLayout bottomLayout, RelativeLayout headerLayout, TextView totalText, TextView payText, LinearLayout remarkLayout, View divider, TextView expressText, TextView expressNoText, TextView expressCompanyText) {
        super(component, rootView, localFieldCount);
        this.dateText = dateText;
        this.goodsImage = goodsImage;
        this.goodsLayout = goodsLayout;
        this.arrowIcon = arrowIcon;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.addressLayout = addressLayout;
        this.receiverText = receiverText;
        this.phoneLayout = phoneLayout;
        this.phoneText = phoneText;
        this.integralForm = integralForm;
        this.infoLayout = infoLayout;
        this.detailLayout = detailLayout;
        this.buttonLayout = buttonLayout;
        this.bottomLayout = bottomLayout;
        this.headerLayout = headerLayout;
        this.totalText = totalText;
        this.payText = payText;
        this.remarkLayout = remarkLayout;
        this.divider = divider;
        this.expressText = expressText;
        this.expressNoText = expressNoText;
        this.expressCompanyText = expressCompanyText;
    }

    /**
     * Subclasses decide how a new order is stored and which views it reaches; this class never
     * reads the field itself.
     */
    public abstract void setOrder(PointMallOrderVO order);

    /**
     * Kept separate from setOrder, so an address can be set or replaced without touching the
     * order.
     */
    public abstract void setAddress(AddressVO address);
}
