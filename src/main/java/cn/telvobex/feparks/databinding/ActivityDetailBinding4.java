/*
 * Binds one ActivityDetailResponse onto an activity detail screen, extending
 * ActivityDetailBaseBinding with seven private text views the base does not expose. The
 * constructor maps the inflated view tree into a 21-slot array, hands most slots to the base
 * class, keeps the text views itself, then schedules a first full bind. setActivityDetail and
 * invalidateAll set bits in dirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads the response's fields and writes the
 * texts, the action button label and the fee panel visibility together.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.support.utils.StringUtils;

/**
 * One variable, the activity detail, drives this binding; setVariable rejects every id, so callers
 * must set it through setActivityDetail.
 */
public class ActivityDetailBinding4 extends ActivityDetailBaseBinding {

    /**
     * No included layouts carry their own bindings, so mapBindings receives null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10–20 of the bindings array, after slots 0–9 filled from tagged
     * views; the 21 in the constructor is the total slot count, so adding a view means extending
     * both.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_layout, 10);
        sViewsWithIds.put(R.id.act_bg, 11);
        sViewsWithIds.put(R.id.head, 12);
        sViewsWithIds.put(R.id.iv_activePosterUrl, 13);
        sViewsWithIds.put(R.id.actInfo, 14);
        sViewsWithIds.put(R.id.iv_sign_up, 15);
        sViewsWithIds.put(R.id.ll_act_startTimeStr, 16);
        sViewsWithIds.put(R.id.ll_act_activeAddress, 17);
        sViewsWithIds.put(R.id.ll_joinCount, 18);
        sViewsWithIds.put(R.id.detail_conetnt, 19);
        sViewsWithIds.put(R.id.entry_btn, 20);
    }

    /**
     * Views from slots 1–5, 7 and 8, written only by executeBindings and not passed to the base
     * class.
     */
    private final TextView activeAddressText;
    private final TextView activeNameText;
    private final TextView activeOrganizerText;
    private final TextView joinCountText;
    private final TextView payFeeText;
    private final TextView permitFeeText;
    private final TextView startTimeText;

    /**
     * Bit 0x1 marks a new activity detail and 0x2 a full invalidation; executeBindings reacts to
     * either through the mask 0x3. The initial -1 is replaced by 0x2 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityDetailBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0, (ImageView) bindings[11], (LinearLayout) bindings[14], (RelativeLayout) bindings[19], (ImageView) bindings[20],
                (RelativeLayout) bindings[12], (FrameLayout) bindings[10], (ImageView) bindings[13], (ImageView) bindings[15], (Button) bindings[9], (LinearLayout) bindings[17],
                (LinearLayout) bindings[6], (LinearLayout) bindings[16], (LinearLayout) bindings[18], (RelativeLayout) bindings[0]);
        // Clears the binding tags that mapBindings used to locate each bound view.
        this.actionButton.setTag(null);
        this.centerPanel.setTag(null);
        this.activeNameText = (TextView) bindings[1];
        this.activeNameText.setTag(null);
        this.activeOrganizerText = (TextView) bindings[2];
        this.activeOrganizerText.setTag(null);
        this.startTimeText = (TextView) bindings[3];
        this.startTimeText.setTag(null);
        this.activeAddressText = (TextView) bindings[4];
        this.activeAddressText.setTag(null);
        this.joinCountText = (TextView) bindings[5];
        this.joinCountText.setTag(null);
        this.permitFeeText = (TextView) bindings[7];
        this.permitFeeText.setTag(null);
        this.payFeeText = (TextView) bindings[8];
        this.payFeeText.setTag(null);
        this.footerLayout.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a change made on another thread
        // is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivityDetail(@Nullable ActivityDetailResponse activityDetail) {
        this.activityDetail = activityDetail;
        synchronized (this) {
            // OR rather than assignment keeps a pending 0x2 full invalidation from being lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; a setActivityDetail arriving while views
        // are being written sets its bit again and triggers another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String activeName = null;
        java.lang.String btnStr = null;
        java.lang.String activeAddress = null;
        java.lang.String isPay = null;
        java.lang.String joinCountStr = null;
        java.lang.String activeOrganizer = null;
        java.lang.String pay_fee = null;
        cn.telvobex.feparks.function.find.base.ActivityDetailResponse activityDetail = this.activityDetail;
        java.lang.String startTimeStr = null;
        boolean activityDetailIsPayCn = false;
        java.lang.String permit_fee = null;
        int centerPanelAndroidVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null activityDetail every text stays null and isPay stays null for the
            // comparison below, so all bound texts are cleared.
            if (activityDetail != null) {
                // read activityDetail.activeName
                activeName = activityDetail.getActiveName();
                // read activityDetail.btnStr
                btnStr = activityDetail.getBtnStr();
                // read activityDetail.activeAddress
                activeAddress = activityDetail.getActiveAddress();
                // read activityDetail.is_pay
                isPay = activityDetail.getIs_pay();
                // read activityDetail.joinCountStr
                joinCountStr = activityDetail.getJoinCountStr();
                // read activityDetail.activeOrganizer
                activeOrganizer = activityDetail.getActiveOrganizer();
                // read activityDetail.pay_fee
                pay_fee = activityDetail.getPay_fee();
                // read activityDetail.startTimeStr
                startTimeStr = activityDetail.getStartTimeStr();
                // read activityDetail.permit_fee
                permit_fee = activityDetail.getPermit_fee();
            }


            // compare activityDetail.is_pay with "1"
            activityDetailIsPayCn = StringUtils.isEqualNonEmpty(isPay, "1");
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityDetailIsPayCn) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // the fee panel is only shown for paid activities
            centerPanelAndroidVisibility = activityDetailIsPayCn ? View.VISIBLE : View.GONE;
        }
        // Uses the same 0x3 mask as the computation above, so views are written only when their
        // values were just recomputed; otherwise they keep their current contents.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, btnStr);
            // Example: when isPay compares equal to "1", centerPanel is VISIBLE; when it does not,
            // GONE hides it and it takes no space in the layout.
            this.centerPanel.setVisibility(centerPanelAndroidVisibility);
            TextViewBindingAdapter.setText(this.activeNameText, activeName);
            TextViewBindingAdapter.setText(this.activeOrganizerText, activeOrganizer);
            TextViewBindingAdapter.setText(this.startTimeText, startTimeStr);
            TextViewBindingAdapter.setText(this.activeAddressText, activeAddress);
            TextViewBindingAdapter.setText(this.joinCountText, joinCountStr);
            TextViewBindingAdapter.setText(this.permitFeeText, permit_fee);
            TextViewBindingAdapter.setText(this.payFeeText, pay_fee);
        }
    }

    /**
     * Returns false for every id, so generic setVariable calls never store a value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
