/*
 * Declares the card's view references and the three bound inputs shared by FloorMapCardBindingImpl
 * and FloorMapCardAltBindingImpl, each of which passes views from its own view array into this
 * constructor. The setters are abstract, so each subclass decides which dirty bit a new value sets
 * and which views are rebound. The values themselves are kept in the protected fields, which
 * subclasses read at the start of each binding pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.floor.FloorModelMapVO;

public abstract class FloorMapCardBinding extends ViewDataBinding {
    /**
     * The views are final and fixed in the constructor; subclasses change their padding, text or
     * visibility but never replace them.
     */
    public final RelativeLayout cardLayout;
    public final TextView balanceText;
    public final TextView historyText;
    public final TextView cardNoText;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final RelativeLayout unboundLayout;
    public final ImageView payIcon;
    public final ImageView scanIcon;
    public final ImageView transferIcon;
    public final ImageView voucherIcon;
    public final TextView tipText;
    /**
     * Nullable; subclasses unbox it with safeUnbox, which treats null as false.
     */
    protected Boolean enabled;
    protected FloorModelMapVO floorModel;
    protected String imageUrl;

    /**
     * Views are taken in a fixed positional order, so a subclass that passes them in another order
     * binds text and visibility to the wrong views.
     */
    protected FloorMapCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout cardLayout, TextView balanceText, TextView historyText,
            TextView cardNoText, ImageView iconImage, LinearLayout contentLayout,
            RelativeLayout unboundLayout, ImageView payIcon, ImageView scanIcon,
            ImageView transferIcon, ImageView voucherIcon, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.balanceText = balanceText;
        this.historyText = historyText;
        this.cardNoText = cardNoText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.unboundLayout = unboundLayout;
        this.payIcon = payIcon;
        this.scanIcon = scanIcon;
        this.transferIcon = transferIcon;
        this.voucherIcon = voucherIcon;
        this.tipText = tipText;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setFloorModel(FloorModelMapVO floorModel);

    public abstract void setImageUrl(String imageUrl);
}
