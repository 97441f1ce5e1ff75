/*
 * Declares the view handles of a points-goods order screen and three variables whose setters a
 * subclass implements: the goods, its quantity and the shipping address. The views include the
 * recipient name, phone and address, the delivery mode, a note field, a quantity control, price
 * texts and a bottom button.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.pointmall.view.CountLayout;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.feparks.model.vo.setting.AddressVO;

abstract public class PointOrderBinding extends ViewDataBinding {


    public final TextView actualPriceText;

    public final TextView addressText;

    public final ImageView addressIcon;

    public final RelativeLayout addressLayout;

    public final TextView bottomButton;

    public final LinearLayout bottomHintLayout;

    public final CountLayout countLayout;

    public final EditText descEdit;

    public final TextView descTitle;

    public final TextView distributionModeText;

    public final RelativeLayout freightLayout;

    public final TextView integralCountText;

    public final TextView nameText;

    public final TextView phoneText;

    public final ImageView rightIcon;

    public final View toolbarLayout;

    public final TextView totalPriceText;

    /**
     * Stores seventeen views in parameter order. Many parameters share the TextView type, so a
     * reordered argument list still compiles but wires the wrong views.
     */
    protected PointOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actualPriceText, TextView addressText, ImageView addressIcon, RelativeLayout addressLayout, TextView bottomButton, LinearLayout bottomHintLayout, CountLayout countLayout, EditText descEdit, TextView descTitle, TextView distributionModeText, RelativeLayout freightLayout, TextView integralCountText, TextView nameText, TextView phoneText, ImageView rightIcon, View toolbarLayout, TextView totalPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actualPriceText = actualPriceText;
        this.addressText = addressText;
        this.addressIcon = addressIcon;
        this.addressLayout = addressLayout;
        this.bottomButton = bottomButton;
        this.bottomHintLayout = bottomHintLayout;
        this.countLayout = countLayout;
        this.descEdit = descEdit;
        this.descTitle = descTitle;
        this.distributionModeText = distributionModeText;
        this.freightLayout = freightLayout;
        this.integralCountText = integralCountText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.rightIcon = rightIcon;
        this.toolbarLayout = toolbarLayout;
        this.totalPriceText = totalPriceText;
    }

    /**
     * Protected so the subclass can hold them for its bind step; both start as null until their
     * setters run.
     */
    protected PointGoodsVO goods;
    /**
     * A primitive int, so it is 0 until setQuantity runs, and any total computed from it before
     * then is 0.
     */
    protected int quantity;
    protected AddressVO address;
    public abstract void setGoods(PointGoodsVO goods);
    public abstract void setAddress(AddressVO address);
    public abstract void setQuantity(int quantity);

}
