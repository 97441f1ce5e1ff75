/*
 * Renders one bill list row from a BillDetailInfoVO and an int status. The two setters set bits
 * 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings uses mask 0x5 to refresh the fee name,
 * icon, room, month and amount, and mask 0x6 to repaint the icon background. A status change
 * therefore leaves the texts alone, and a new info object leaves the background alone.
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

public class BillItemBinding extends BillItemBaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the container is looked up by id, in slot 6; slots 1 to 5 come from binding tags
        // and slot 0 is held as rootLayout.
        sViewsWithIds.put(R.id.container, 6);
    }

    // views
    private final LinearLayout rootLayout;

    private final TextView roomText;

    private final TextView monthText;

    public BillItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private BillItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
        );
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roomText = (TextView) bindings[3];
        this.roomText.setTag(null);
        this.monthText = (TextView) bindings[5];
        this.monthText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final BillDetailInfoVO billDetailInfo = this.billDetailInfo;
        final int status = this.status;


        String billDetailInfoIcon = null;
        String billDetailInfoFyname = null;
        String billDetailInfoFymonth = null;
        String billDetailInfoRoomname = null;
        String billDetailInfoMoney = null;
        String amountStr = null;
        boolean statusEq1 = false;
        Drawable statusEq1IconImageAndroidDrawable = null;

        if ((dirtyFlags & 0x5) != 0) {
            if (billDetailInfo != null) {
                billDetailInfoIcon = billDetailInfo.getIcon();
                billDetailInfoFymonth = billDetailInfo.getFymonth();
                billDetailInfoRoomname = billDetailInfo.getRoomname();
                billDetailInfoMoney = billDetailInfo.getMoney();
                billDetailInfoFyname = billDetailInfo.getFyname();
            } else {
                billDetailInfoFyname = null;
                billDetailInfoIcon = null;
                billDetailInfoFymonth = null;
                billDetailInfoRoomname = null;
                billDetailInfoMoney = null;
            }
            // A money value of 35.00 gives ¥35.00; a null object or null money gives ¥null.
            amountStr = "¥" + billDetailInfoMoney;
        }
        if ((dirtyFlags & 0x6) != 0) {
            // Status 1 picks rounded_red_solid, and any other value, including the default 0,
            // picks rounded_green_solid.
            statusEq1 = (status) == (1);
            if ((dirtyFlags & 0x6) != 0) {
                if (statusEq1) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }
        }
        if ((dirtyFlags & 0x6) != 0) {
            // The drawable is resolved through iconImage's resources and later set as its
            // background, behind whatever image content the view shows.
            statusEq1IconImageAndroidDrawable = getDrawableFromResource(iconImage, statusEq1 ? R.drawable.rounded_red_solid : R.drawable.rounded_green_solid);
        }

        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, billDetailInfoFyname);
            // The icon string and bill_type_default_icon are handed to
            // BindingUtils.loadImageWithPlaceholder; a null icon is passed on as is.
            BindingUtils.loadImageWithPlaceholder(this.iconImage, billDetailInfoIcon, R.drawable.bill_type_default_icon);
            TextViewBindingAdapter.setText(this.roomText, billDetailInfoRoomname);
            TextViewBindingAdapter.setText(this.monthText, billDetailInfoFymonth);
            TextViewBindingAdapter.setText(this.amountText, amountStr);
        }
        if ((dirtyFlags & 0x6) != 0) {
            ViewBindingAdapter.setBackground(this.iconImage, statusEq1IconImageAndroidDrawable);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setBillDetailInfo(BillDetailInfoVO billDetailInfo) {
        // Stores the object, then sets 0x1, which selects only the mask-0x5 group.
        this.billDetailInfo = billDetailInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setStatus(int status) {
        // Sets 0x2, which selects only the background group. For example, setStatus(1) switches
        // the background to rounded_red_solid without touching any text.
        this.status = status;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
