/*
 * Binds one ActivityDetailResponse into a detail screen and drives an included enterprise head
 * binding. The detail supplies the name, start time, address, permit fee and pay fee texts, and
 * its is_pay value decides whether the pay row is shown or collapsed. Setting the detail, a change
 * reported by the head, or invalidateAll each set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and writes only the
 * views they cover. Every view comes from one slot array built by mapBindings, so each slot number
 * used here must match the layout.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.support.utils.StringUtils;

public class ActivityAddDetailBinding extends AddDetailBindingBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final TextView startTimeTv;
    private final TextView addressTv;
    private final TextView permitFeeTv;
    private final TextView payFeeTv;
    private final LinearLayout headerContainer;
    // 0x1: included head changed, 0x2: activity detail changed, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    static {
        // Declares 22 binding slots. Slot 7 is the container of the included head layout, and slot
        // 8 receives that layout's binding.
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(7, new String[]{"new_act_join_enterprise_item_head"}, new int[]{8}, new int[]{R.layout.new_act_join_enterprise_item_head});
        // Views found by id rather than by a binding expression take slots 9 to 21. With the
        // tagged slots 0 to 8 they fill all 22, which is why mapBindings is asked for 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 9);
        sViewsWithIds.put(R.id.toolbar_img, 10);
        sViewsWithIds.put(R.id.toolbar_title_tv, 11);
        sViewsWithIds.put(R.id.cancel_btn, 12);
        sViewsWithIds.put(R.id.rv_act_title, 13);
        sViewsWithIds.put(R.id.ll_act_time, 14);
        sViewsWithIds.put(R.id.ll_act_address, 15);
        sViewsWithIds.put(R.id.limit_person_num, 16);
        sViewsWithIds.put(R.id.limit_selectedPre, 17);
        sViewsWithIds.put(R.id.recyclerview, 18);
        sViewsWithIds.put(R.id.btn_layout, 19);
        sViewsWithIds.put(R.id.add_btn, 20);
        sViewsWithIds.put(R.id.submit_btn, 21);
    }

    public ActivityAddDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, ActivityAddDetailBinding.sIncludes, ActivityAddDetailBinding.sViewsWithIds));
    }

    private ActivityAddDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The count of 1 registers the included head as the only observed local field, id 0. The
        // casts hand slots to the base in the order it expects, for example slot 20 for the
        // add_btn view and slot 21 for submit_btn.
        super(bindingComponent, root, 1, (TextView) array[20], (EnterpriseJoinHeadBinding) array[8], (LinearLayout) array[19], (TextView) array[12], (RelativeLayout) array[9], (TextView) array[16], (TextView) array[17], (LinearLayout) array[15], (LinearLayout) array[4], (LinearLayout) array[14], (RecyclerView) array[18], (RelativeLayout) array[13], (TextView) array[21], (ImageView) array[10], (TextView) array[11], (TextView) array[1]);
        // Each expression-bound view has its tag cleared once it has been captured from the array.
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
        this.headerContainer = (LinearLayout) array[7];
        this.headerContainer.setTag((Object) null);
        super.activeNameTv.setTag((Object) null);
        this.setRootTag(root);
        // Runs last so the first pass binds everything: it replaces the all-ones initial flags
        // with 0x4, which the 0x6 mask still catches, and it also invalidates the head.
        this.invalidateAll();
    }

    /**
     * Only fieldId 0 from the head counts: it records bit 0x1 and returns true so the framework
     * schedules a rebind. Any other id returns false and leaves the flags alone.
     */
    private boolean onHeadChanged(final EnterpriseJoinHeadBinding enterpriseJoinHeadBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivityDetail(final ActivityDetailResponse activityDetail) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new value. A null detail is accepted and clears the texts on the next pass.
        super.activityDetail = activityDetail;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        // Property id 62 is announced to listeners before the rebind is requested.
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the included head, the only one registered by the super constructor
        // call, so every other id is ignored.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onHeadChanged((EnterpriseJoinHeadBinding) object, fieldId);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // 0 is View.VISIBLE, the value kept when is_pay passes the check.
        int payVisibility = 0;
        String startTimeStr = null;
        String is_pay = null;
        String activeAddress = null;
        String permit_fee = null;
        String pay_fee = null;
        String activeName = null;
        // The flags are copied and zeroed inside the lock, so a setter that runs during binding
        // sets fresh bits and gets its own pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ActivityDetailResponse activityDetail = super.activityDetail;
        // 0x6 joins 0x2 and 0x4. A lone head change gives 0x1 & 0x6 = 0, so the texts are skipped
        // and only the head is rebound below.
        long detailDirty = mDirtyFlags & 0x6L;
        if (detailDirty != 0L) {
            // With a null detail every string stays null, so all five text views are cleared.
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
        // The head is rebound on every pass, whatever bits were set, so its own pending work is
        // flushed along with this binding.
        executeBindingsOn(super.enterpriseHead);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed, because 0x4 alone already triggers every
            // write in executeBindings.
            this.mDirtyFlags = 4L;
        }
        super.enterpriseHead.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or the included head reports pending
        // bindings of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (super.enterpriseHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for every id, so the detail can only be set through setActivityDetail.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
