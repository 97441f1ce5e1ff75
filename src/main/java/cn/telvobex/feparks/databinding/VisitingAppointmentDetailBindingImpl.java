/*
 * Fills a visit-appointment detail screen from a VisitingAppointmentDetailResponse: date, plate,
 * phone, ID card, reason, a unit line with a prefix, and a summary line. The summary joins
 * username, visitor count and status text. Two visibilities are derived: the status text shows
 * only for status "3", and the attachment layout hides when att is empty. setVisitingDetail sets
 * bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock,
 * and when either is set it reads eleven fields and writes nine views. The title bar, QR views and
 * loading mask are only located by id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.service.VisitingAppointmentDetailResponse;
import cn.telvobex.support.utils.StringUtils;

public class VisitingAppointmentDetailBindingImpl extends VisitingAppointmentDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views fill slots 10 to 17 of the 18-slot array that mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 9 are the views the constructor untags; the rest come from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.main_content, 11);
        sViewsWithIds.put(R.id.qr_layout, 12);
        sViewsWithIds.put(R.id.qr_image, 13);
        sViewsWithIds.put(R.id.custom_title_bar, 14);
        sViewsWithIds.put(R.id.back_arrow, 15);
        sViewsWithIds.put(R.id.toolbar_title_tv, 16);
        sViewsWithIds.put(R.id.loading_mask_view, 17);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * These four text views are not passed to the base constructor. They are cast here from slots
     * 1, 2, 3 and 8, alongside the root in slot 0.
     */
    private final android.widget.TextView infoText;
    private final android.widget.TextView statusText;
    private final android.widget.TextView unitText;
    private final android.widget.TextView reasonText;

    public VisitingAppointmentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private VisitingAppointmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (cn.telvobex.support.view.LoadingMaskView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the mapping tags on all ten bound views once they are in place.
        this.dateText.setTag(null);
        this.plateText.setTag(null);
        this.phoneText.setTag(null);
        this.attachmentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (android.widget.TextView) bindings[1];
        this.infoText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.unitText = (android.widget.TextView) bindings[3];
        this.unitText.setTag(null);
        this.reasonText = (android.widget.TextView) bindings[8];
        this.reasonText.setTag(null);
        this.idCardText.setTag(null);
        setRootTag(root);
        // This comes last, so every one of the nine written views is assigned before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value and any pending 0x1 bit with a
                // single full-refresh bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVisitingDetail(VisitingAppointmentDetailResponse visitingDetail) {
        this.visitingDetail = visitingDetail;
        synchronized(this) {
            // ORs, so a pending full refresh is not lost when a new response arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step; a setter that runs mid-bind leaves
            // its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String visitingDetailCarNo = null;
        java.lang.String visitingDetailStatus = null;
        cn.telvobex.feparks.model.protocol.service.VisitingAppointmentDetailResponse visitingDetail = this.visitingDetail;
        java.lang.String visitingDetailStatusStr = null;
        java.lang.String visitingDetailUserName = null;
        java.lang.String visitingDetailVisitingPerson = null;
        java.lang.String javaLangStringPrefixVisitingDetailVisitingUnit = null;
        java.lang.String visitingDetailPhone = null;
        java.lang.String visitingDetailVisitingReason = null;
        java.lang.String visitingDetailVisitingUnit = null;
        java.lang.String visitingDetailIdCard = null;
        java.lang.String visitingDetailAtt = null;
        int androidDatabindingViewAdapterCommonVisibilityGoneVisitingDetailIsStatusThree = 0;
        int androidDatabindingViewAdapterCommonVisibilityVisibleVisitingDetailIsAttEmpty = 0;
        java.lang.String visitingDetailVisitingDate = null;
        java.lang.String javaLangStringVisitingDetailUserNameVisitingDetailVisitingPersonVisitingDetailStatusStr = null;

        // Entered for a new response (0x1) or a full refresh (0x2). Otherwise every local keeps
        // its default and the write block below is skipped too, so the views keep what they show.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null response leaves every string null. The "3" comparison starts from the
                // literal, so it yields false instead of throwing.
                if (visitingDetail != null) {
                    // read visitingDetail.visiting_person
                    visitingDetailVisitingPerson = visitingDetail.getVisiting_person();
                    // read visitingDetail.phone
                    visitingDetailPhone = visitingDetail.getPhone();
                    // read visitingDetail.status
                    visitingDetailStatus = visitingDetail.getStatus();
                    // read visitingDetail.visiting_reason
                    visitingDetailVisitingReason = visitingDetail.getVisiting_reason();
                    // read visitingDetail.visiting_unit
                    visitingDetailVisitingUnit = visitingDetail.getVisiting_unit();
                    // read visitingDetail.id_card
                    visitingDetailIdCard = visitingDetail.getId_card();
                    // read visitingDetail.statusStr
                    visitingDetailStatusStr = visitingDetail.getStatusStr();
                    // read visitingDetail.att
                    visitingDetailAtt = visitingDetail.getAtt();
                    // read visitingDetail.car_no
                    visitingDetailCarNo = visitingDetail.getCar_no();
                    // read visitingDetail.visiting_date
                    visitingDetailVisitingDate = visitingDetail.getVisiting_date();
                    // read visitingDetail.username
                    visitingDetailUserName = visitingDetail.getUsername();
                }


            // read ("3").equals(visitingDetail.status)
            boolean visitingDetailIsStatusThree1 = ("3").equals(visitingDetailStatus);
            // read ("访问单位:") + (visitingDetail.visiting_unit)
            javaLangStringPrefixVisitingDetailVisitingUnit = ("访问单位:" + (visitingDetailVisitingUnit));
            // read StringUtils.isEmpty(visitingDetail.att)
            boolean visitingDetailIsAttEmpty1 = StringUtils.isEmpty(visitingDetailAtt);
            // Status "3" sets local bit 0x8, and any other status sets 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(visitingDetailIsStatusThree1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    }
            }
            // An empty att, as StringUtils.isEmpty judges it, sets local bit 0x20; otherwise 0x10
            // is set.
            if((dirtyFlags & 0x3L) != 0) {
                    if (visitingDetailIsAttEmpty1) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
            }


                // read ("3").equals(visitingDetail.status) ? View.VISIBLE : View.GONE
                androidDatabindingViewAdapterCommonVisibilityGoneVisitingDetailIsStatusThree = ((visitingDetailIsStatusThree1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read StringUtils.isEmpty(visitingDetail.att) ? View.GONE : View.VISIBLE
                androidDatabindingViewAdapterCommonVisibilityVisibleVisitingDetailIsAttEmpty = ((visitingDetailIsAttEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read username, visitor count and status joined by "  |  "
                javaLangStringVisitingDetailUserNameVisitingDetailVisitingPersonVisitingDetailStatusStr = visitingDetailUserName + "  |  人数" + visitingDetailVisitingPerson + "  |  " + visitingDetailStatusStr;
        }

        // Worked example of the derived values: username "A", visiting_person "2" and statusStr
        // "S" give "A  |  人数2  |  S", and visiting_unit "X" gives "访问单位:X".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, visitingDetailVisitingDate);
            TextViewBindingAdapter.setText(this.plateText, visitingDetailCarNo);
            TextViewBindingAdapter.setText(this.phoneText, visitingDetailPhone);
            // GONE when att is empty, VISIBLE otherwise.
            this.attachmentLayout.setVisibility(androidDatabindingViewAdapterCommonVisibilityVisibleVisitingDetailIsAttEmpty);
            TextViewBindingAdapter.setText(this.infoText, javaLangStringVisitingDetailUserNameVisitingDetailVisitingPersonVisitingDetailStatusStr);
            // Only the visibility of statusText is bound: VISIBLE for status "3", GONE for
            // anything else. Its text is never set here.
            this.statusText.setVisibility(androidDatabindingViewAdapterCommonVisibilityGoneVisitingDetailIsStatusThree);
            TextViewBindingAdapter.setText(this.unitText, javaLangStringPrefixVisitingDetailVisitingUnit);
            TextViewBindingAdapter.setText(this.reasonText, visitingDetailVisitingReason);
            TextViewBindingAdapter.setText(this.idCardText, visitingDetailIdCard);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false; the response can only be supplied through setVisitingDetail.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
