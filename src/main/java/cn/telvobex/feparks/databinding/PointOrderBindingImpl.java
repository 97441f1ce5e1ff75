/*
 * Turns the goods, quantity and address variables into the order screen's texts and goods image.
 * Each setter stores its value, ORs its own dirty bit, notifies a property id and requests a
 * rebind. executeBindings snapshots and clears the flags, derives strings only for the groups
 * whose bits are set, then writes each view group under the same masks. Higher bits are added to
 * the local copy only, to route later steps by the address and consumption-type cases; they never
 * reach the field.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pointmall.view.CountLayout;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.component.BindingUtils;

public class PointOrderBindingImpl extends PointOrderBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Ids 9 to 24 place named views in the 25-slot array. Slots 0 to 8 are the views whose tags
     * the constructor clears.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar_layout, 9);
        VIEWS_WITH_IDS.put(R.id.count_layout, 10);
        VIEWS_WITH_IDS.put(R.id.name, 11);
        VIEWS_WITH_IDS.put(R.id.phone, 12);
        VIEWS_WITH_IDS.put(R.id.address_layout, 13);
        VIEWS_WITH_IDS.put(R.id.address_icon, 14);
        VIEWS_WITH_IDS.put(R.id.right_icon, 15);
        VIEWS_WITH_IDS.put(R.id.distribution_mode, 16);
        VIEWS_WITH_IDS.put(R.id.desc_title, 17);
        VIEWS_WITH_IDS.put(R.id.desc_edit, 18);
        VIEWS_WITH_IDS.put(R.id.integral_count, 19);
        VIEWS_WITH_IDS.put(R.id.total_price, 20);
        VIEWS_WITH_IDS.put(R.id.freight_layout, 21);
        VIEWS_WITH_IDS.put(R.id.actual_price, 22);
        VIEWS_WITH_IDS.put(R.id.bottom_btn, 23);
        VIEWS_WITH_IDS.put(R.id.bottom_hint_tv, 24);
    }

    private final RelativeLayout rootLayout;

    /**
     * Receives the goods image through BindingUtils.loadImage, not a fixed icon.
     */
    private final ImageView backIcon;

    private final TextView titleText;

    private final TextView paymentTypeText;

    /**
     * Shows the goods fee info; deliveryFeeText below shows the available-points hint built from
     * the goods integral.
     */
    private final TextView feeInfoText;

    /**
     * Shows the quantity as a multiplier text, and totalText shows the total integral.
     */
    private final TextView subtotalText;

    private final TextView deliveryFeeText;

    private final TextView totalText;

    // Dirty bits: 0x1 address, 0x2 goods, 0x4 quantity, 0x10 invalidate all
    private long dirtyFlags = -1;

    public PointOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDES, VIEWS_WITH_IDS));
    }

    private PointOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[22],
                (TextView) bindings[5],
                (ImageView) bindings[14],
                (RelativeLayout) bindings[13],
                (TextView) bindings[23],
                (LinearLayout) bindings[24],
                (CountLayout) bindings[10],
                (EditText) bindings[18],
                (TextView) bindings[17],
                (TextView) bindings[16],
                (RelativeLayout) bindings[21],
                (TextView) bindings[19],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (ImageView) bindings[15],
                (View) bindings[9],
                (TextView) bindings[20]
        );
        this.addressText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.paymentTypeText = (TextView) bindings[3];
        this.paymentTypeText.setTag(null);
        this.feeInfoText = (TextView) bindings[4];
        this.feeInfoText.setTag(null);
        this.subtotalText = (TextView) bindings[6];
        this.subtotalText.setTag(null);
        this.deliveryFeeText = (TextView) bindings[7];
        this.deliveryFeeText.setTag(null);
        this.totalText = (TextView) bindings[8];
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 refreshes the goods texts and image, and also the total, because the total depends
     * on goods and quantity together.
     */
    @Override
    public void setGoods(PointGoodsVO goods) {
        this.goods = goods;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Bit 0x1 refreshes only addressText.
     */
    @Override
    public void setAddress(AddressVO address) {
        this.address = address;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressVO address = this.address;
        PointGoodsVO goods = this.goods;
        int quantity = this.quantity;
        boolean addressAddrNotNull = false;
        boolean addressAddressNotNull = false;
        boolean goodsConsumTypeEquals0 = false;
        String addressAddr = null;
        String addressAddress = null;
        String addressFullText = null;
        String goodsConsumType = null;
        String goodsIntegral = null;
        String goodsImgs = null;
        String goodsTitle = null;
        String goodsFeeInfo = null;
        String totalIntegralText = null;
        String integralHintText = null;
        String quantityText = null;
        String consumTypeText = null;

        // Address step: bit 0x100 marks a non-null addr and enables the read of the second address
        // part below. Bit 0x80 marks a null addr and is never tested again.
        if ((dirtyFlags & 0x11L) != 0) {

            if (address != null) {

                addressAddr = address.getAddr();
            }
            addressAddrNotNull = addressAddr != null;

            if((dirtyFlags & 0x11L) != 0) {
                if(addressAddrNotNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The total is getSumIntegralInt times quantity, with 0 when goods is null. For
            // example, 150 per item and a quantity of 2 give "300".
            totalIntegralText = String.valueOf((goods != null ? goods.getSumIntegralInt() : 0) * quantity);

            if ((dirtyFlags & 0x12L) != 0) {

                if (goods != null) {

                    goodsConsumType = goods.getConsum_type();
                    goodsIntegral = goods.getIntegral();
                    goodsFeeInfo = goods.getFeeInfo();
                    goodsImgs = goods.getImgs();
                    goodsTitle = goods.getTitle();
                }

                // A consumption type of "0" sets 0x400. Anything else, including a null type from
                // null goods, sets 0x200 and is sent to the "1" check below.
                goodsConsumTypeEquals0 = "0".equals(goodsConsumType);

                if((dirtyFlags & 0x12L) != 0) {
                    if(goodsConsumTypeEquals0) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // A null integral is concatenated as the text null inside the hint.
                integralHintText = "当前可用积分" + goodsIntegral + "分";
            }
            if ((dirtyFlags & 0x14L) != 0) {

                // For example, a quantity of 3 gives ×3.
                quantityText = "×" + quantity;
            }
        }
        // Entered only when addr was non-null; the second address part read here may still be
        // null.
        if ((dirtyFlags & 0x100L) != 0) {

            if (address != null) {

                addressAddress = address.getAddress();
            }
            addressAddressNotNull = addressAddress != null;
        }
        // For types other than "0", "1" shows 线下消费 and any other value, null included, shows 邮寄.
        // The bits 0x40 and 0x20 are set here but nothing later tests them.
        if ((dirtyFlags & 0x200L) != 0) {

            boolean goodsConsumTypeEquals1 = "1".equals(goodsConsumType);

            if((dirtyFlags & 0x200L) != 0) {
                if(goodsConsumTypeEquals1) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            consumTypeText = goodsConsumTypeEquals1 ? "线下消费" : "邮寄";
        }
        // addressAddressNotNull ends true only when address, addr and the second part are all
        // non-null. 0x1000 then allows the join below, while 0x800 leads to an empty text.
        if ((dirtyFlags & 0x11L) != 0) {

            if(!addressAddrNotNull) {
                addressAddressNotNull = false;
            }

            if((dirtyFlags & 0x11L) != 0) {
                if(addressAddressNotNull) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            addressAddressNotNull = false;
        }
        // For type "0", the text comes from the jifen_xsxf string resource, read through
        // paymentTypeText's resources; other types keep the text chosen above.
        if ((dirtyFlags & 0x12L) != 0) {

            if (goodsConsumTypeEquals0) {

                consumTypeText = "" + paymentTypeText.getResources().getString(R.string.jifen_xsxf);
            }
        }
        else {
            consumTypeText = null;
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Joins the two parts with no separator; for example, "North " and "Gate 3" give
            // "North Gate 3". address is always non-null here, so the ternary calls getAddress
            // again.
            addressFullText = addressAddr + (address != null ? address.getAddress() : addressAddress);
        }
        // If either part is missing the text becomes empty, so the view is cleared rather than
        // showing null.
        if ((dirtyFlags & 0x11L) != 0) {

            if(!addressAddressNotNull) {
                addressFullText = "";
            }
        }
        else {
            addressFullText = null;
        }
        // Views are written only for groups whose bits are set. A quantity change alone leaves the
        // address and goods texts untouched.
        if ((dirtyFlags & 0x11L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressFullText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                BindingUtils.loadImage(this.backIcon, goodsImgs);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, goodsTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTypeText, consumTypeText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.feeInfoText, goodsFeeInfo);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryFeeText, integralHintText);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, quantityText);
        }
        if ((dirtyFlags & 0x16L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalIntegralText);
        }
    }

    /**
     * Bit 0x4 refreshes only the subtotal and total texts.
     */
    @Override
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 0x10 alone passes every group mask tested
            // in executeBindings, so all views are rebuilt.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id; the three variables are set only through their typed setters.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
