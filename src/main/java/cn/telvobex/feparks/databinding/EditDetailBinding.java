/*
 * Binds an ActivityDetailResponse into an edit screen: name, start time, address and both fee
 * texts, plus a pay row collapsed depending on is_pay. The screen has no included layout and
 * observes no fields, so only setActivityDetail and invalidateAll set dirty bits. Each setter
 * marks a bit and requests a rebind, and executeBindings consumes the bits under lock before
 * writing the views. Nineteen slots from mapBindings feed both the base constructor and this
 * class's own view fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.support.utils.StringUtils;

public class EditDetailBinding extends EditDetailBindingBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final TextView startTimeTv;
    private final TextView addressTv;
    private final TextView permitFeeTv;
    private final TextView payFeeTv;
    // 0x2: activity detail changed, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    static {
        // No included layout is used, so the slot array holds only tagged views, slots 0 to 6, and
        // the id-mapped views below.
        sIncludes = null;
        // Ids map views to slots 7 to 18. The name, phoneNo and desc views in slots 15 to 17 are
        // passed to the base as EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 7);
        sViewsWithIds.put(R.id.toolbar_img, 8);
        sViewsWithIds.put(R.id.toolbar_title_tv, 9);
        sViewsWithIds.put(R.id.cancel_btn, 10);
        sViewsWithIds.put(R.id.rv_act_title, 11);
        sViewsWithIds.put(R.id.ll_act_time, 12);
        sViewsWithIds.put(R.id.ll_act_address, 13);
        sViewsWithIds.put(R.id.right, 14);
        sViewsWithIds.put(R.id.name, 15);
        sViewsWithIds.put(R.id.phoneNo, 16);
        sViewsWithIds.put(R.id.desc, 17);
        sViewsWithIds.put(R.id.recharge_btn, 18);
    }

    public EditDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, EditDetailBinding.sIncludes, EditDetailBinding.sViewsWithIds));
    }

    private EditDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // localFieldCount is 0, as no observable field is tracked. The casts must keep the order
        // of the base constructor's parameters, for example slot 18, recharge_btn, passed as a
        // TextView.
        super(bindingComponent, root, 0, (TextView) array[10], (EditText) array[17], (RelativeLayout) array[7], (LinearLayout) array[13], (LinearLayout) array[4], (LinearLayout) array[12], (EditText) array[15], (EditText) array[16], (TextView) array[18], (TextView) array[14], (RelativeLayout) array[11], (ImageView) array[8], (TextView) array[9], (TextView) array[1]);
        // Tags on the expression-bound views are cleared after they are picked out of the array.
        super.payLayout.setTag((Object) null);
        this.rootLayout = (RelativeLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.startTimeTv = (TextView) array[2];
        this.startTimeTv.setTag((Object) null);
        this.addressTv = (TextView) array[3];
        this.addressTv.setTag((Object) null);
        this.permitFeeTv = (TextView) array[5];
        this.permitFeeTv.setTag((Object) null);
        this.payFeeTv = (TextView) array[6];
        this.payFeeTv.setTag((Object) null);
        super.activeNameTv.setTag((Object) null);
        this.setRootTag(root);
        // Placed last so the first pass writes every view: it swaps the all-ones initial flags for
        // 0x4, which the 0x6 mask accepts.
        this.invalidateAll();
    }

    @Override
    public void setActivityDetail(final ActivityDetailResponse activityDetail) {
        // Stored before the dirty bit is raised, so the coming pass reads this value. A null
        // detail clears the texts.
        super.activityDetail = activityDetail;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        // Property id 62 is reported to listeners before rebinding is requested.
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always returns false, since no local field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // 0 equals View.VISIBLE, which stays unless the is_pay check fails.
        int payVisibility = 0;
        String startTimeStr = null;
        String is_pay = null;
        String activeAddress = null;
        String permit_fee = null;
        String pay_fee = null;
        String activeName = null;
        // The flags are read and zeroed atomically with the setters, so a change during this pass
        // schedules another one instead of vanishing.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ActivityDetailResponse activityDetail = super.activityDetail;
        // 0x6 covers both a new detail (0x2) and invalidateAll (0x4). With flags 0x4 the mask
        // gives 4, and every view is written.
        long detailDirty = mDirtyFlags & 0x6L;
        if (detailDirty != 0L) {
            // If the detail is null, every string stays null and each text view is emptied.
            if (activityDetail != null) {
                is_pay = activityDetail.getIs_pay();
                pay_fee = activityDetail.getPay_fee();
                startTimeStr = activityDetail.getStartTimeStr();
                activeName = activityDetail.getActiveName();
                activeAddress = activityDetail.getActiveAddress();
                permit_fee = activityDetail.getPermit_fee();
            }
            final boolean equalNonEmpty = StringUtils.isEqualNonEmpty(is_pay, "1");
            if (detailDirty != 0L) {
                if (equalNonEmpty) {
                    mDirtyFlags |= 0x10L;
                } else {
                    mDirtyFlags |= 0x8L;
                }
            }
            // The pay row is removed from the layout unless is_pay passes the check against "1".
            if (!equalNonEmpty) {
                payVisibility = View.GONE;
            }
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            super.payLayout.setVisibility(payVisibility);
            TextViewBindingAdapter.setText(this.startTimeTv, startTimeStr);
            TextViewBindingAdapter.setText(this.addressTv, activeAddress);
            TextViewBindingAdapter.setText(this.permitFeeTv, permit_fee);
            TextViewBindingAdapter.setText(this.payFeeTv, pay_fee);
            TextViewBindingAdapter.setText(super.activeNameTv, activeName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x4 alone already makes executeBindings write
            // every view.
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending exactly when any dirty bit is still set.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects every variable id, so the detail is set only through setActivityDetail.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
