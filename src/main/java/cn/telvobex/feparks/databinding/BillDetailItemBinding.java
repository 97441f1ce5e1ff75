/*
 * Binds a bill detail row. A BillDetailInfoVO supplies the fee name, icon, room name, fee month
 * and amount text, and an int status picks the icon background. Each setter stores its value, sets
 * a bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later
 * snapshots and clears those bits and writes only the views whose inputs changed. The constructor
 * ends with invalidateAll, so the first pass writes every view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.component.BindingUtils;

public class BillDetailItemBinding extends BillItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout containerLayout;
    private final TextView roomNameView;
    private final TextView feeMonthView;
    // 1: bill detail info, 2: status, 4: invalidate all
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.container goes to slot 6 of the seven bindings slots. The constructor reads slot 6
        // as the RelativeLayout it passes to the base class.
        sViewsWithIds.put(R.id.container, 6);
    }

    public BillDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BillDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 2, 1 and 4 are handed to the base class. Slots 0, 3 and 5 are kept as this
        // class's own container, room name and fee month views.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]);
        titleText.setTag(null);
        iconImage.setTag(null);
        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        roomNameView = (TextView) bindings[3];
        roomNameView.setTag(null);
        feeMonthView = (TextView) bindings[5];
        feeMonthView.setTag(null);
        amountText.setTag(null);
        setRootTag(root);
        // Called last so that the first rebind runs with the invalidate bit and fills every view
        // even if no setter is ever used.
        invalidateAll();
    }

    @Override
    public void setBillDetailInfo(BillDetailInfoVO billDetailInfo) {
        this.billDetailInfo = billDetailInfo;
        // The lock pairs with the snapshot-and-clear in executeBindings. A bit set while a rebind
        // is running is kept for the next pass instead of being wiped.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count passed up is 0), so there is never
        // anything to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long locDirtyFlags;
        // The flags are copied and cleared under the same lock the setters use. Later changes then
        // start a fresh set of bits rather than being lost.
        synchronized (this) {
            locDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BillDetailInfoVO billDetailInfoVOLoc = this.billDetailInfo;
        String billDetailInfoVOFymonthBillDetailInfoVOGetFymonthCom = null;
        String roomNameLoc = null;
        String amountTextTextBillDetailInfoVOGetMoneyGetBillDetailInfoGetMoneyJavaLangString = null;
        String billDetailInfoVOIconBillDetailInfoVOGetIconCom = null;
        String feeName = null;

        boolean statusDynamicUtilGetFromJavaLangObjectStatusBoolean;
        // Mask 5 is info bit 1 or invalidate bit 4. For example, after only setStatus the flags
        // are 2, and 2 & 5 = 0, so the info getters and text writes are skipped.
        if ((locDirtyFlags & 5L) != 0L) {
            if (billDetailInfoVOLoc != null) {
                amountTextTextBillDetailInfoVOGetMoneyGetBillDetailInfoGetMoneyJavaLangString = billDetailInfoVOLoc.getMoney();
                billDetailInfoVOIconBillDetailInfoVOGetIconCom = billDetailInfoVOLoc.getIcon();
                billDetailInfoVOFymonthBillDetailInfoVOGetFymonthCom = billDetailInfoVOLoc.getFymonth();
                roomNameLoc = billDetailInfoVOLoc.getRoomname();
                feeName = billDetailInfoVOLoc.getFyname();
            }

            amountTextTextBillDetailInfoVOGetMoneyGetBillDetailInfoGetMoneyJavaLangString = "¥" + amountTextTextBillDetailInfoVOGetMoneyGetBillDetailInfoGetMoneyJavaLangString;
        }

        Drawable backgroundDrawable = null;
        // Mask 6 is status bit 2 or invalidate bit 4. Status 1 picks the red rounded background,
        // and any other value picks the green one.
        if ((locDirtyFlags & 6L) != 0L) {
            statusDynamicUtilGetFromJavaLangObjectStatusBoolean = this.status == 1;
            if ((locDirtyFlags & 6L) != 0L) {
                if (statusDynamicUtilGetFromJavaLangObjectStatusBoolean) {
                    locDirtyFlags |= 16L;
                } else {
                    locDirtyFlags |= 8L;
                }
            }

            backgroundDrawable = getDrawableFromResource(this.iconImage, statusDynamicUtilGetFromJavaLangObjectStatusBoolean ? R.drawable.rounded_red_solid : R.drawable.rounded_green_solid);
        }

        // Text and icon are written only after every value is computed. The icon loads through
        // BindingUtils with bill_type_default_icon as its placeholder.
        if ((locDirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, feeName);
            BindingUtils.loadImageWithPlaceholder(this.iconImage, billDetailInfoVOIconBillDetailInfoVOGetIconCom, R.drawable.bill_type_default_icon);
            TextViewBindingAdapter.setText(this.roomNameView, roomNameLoc);
            TextViewBindingAdapter.setText(this.feeMonthView, billDetailInfoVOFymonthBillDetailInfoVOGetFymonthCom);
            TextViewBindingAdapter.setText(this.amountText, amountTextTextBillDetailInfoVOGetMoneyGetBillDetailInfoGetMoneyJavaLangString);
        }

        if ((locDirtyFlags & 6L) != 0L) {
            // The background is kept in its own block, so a status change repaints it without
            // reloading the icon image.
            ViewBindingAdapter.setBackground(this.iconImage, backgroundDrawable);
        }
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Every variable id is rejected, so values can only be set through setBillDetailInfo and
     * setStatus.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
