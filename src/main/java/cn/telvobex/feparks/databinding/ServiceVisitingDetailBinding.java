/*
 * Binds the visitor appointment detail page. The constructor maps the layout's tagged views into
 * an array and stores them in public fields. setResponse stores a detail response and schedules a
 * rebind, and executeBindings copies the response's strings into the text views. A single dirty
 * flag, shared by setResponse, invalidateAll, executeBindings and hasPendingBindings, records
 * whether a bind is still owed. Only texts and one visibility are bound; the QR image, title bar,
 * image container and loading mask are left for screen code to drive through the public fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.service.VisitingAppointmentDetailResponse;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * Binding of service_visiting_detail (part service): a visitor appointment's page, its fields bound
 * from the detail response, the reject-reason row shown only when there is a reason.
 */
public class ServiceVisitingDetailBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot in the array that mapBindings fills. These slot numbers must
     * match the indices and casts in the private constructor; for example, reject_reason_view goes
     * to slot 13 and is read back as a TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.status_text, 3);
        sViewsWithIds.put(R.id.qr_code_image, 4);
        sViewsWithIds.put(R.id.username_text, 5);
        sViewsWithIds.put(R.id.phone_text, 6);
        sViewsWithIds.put(R.id.id_card_text, 7);
        sViewsWithIds.put(R.id.car_no_text, 8);
        sViewsWithIds.put(R.id.visiting_unit_text, 9);
        sViewsWithIds.put(R.id.visiting_person_text, 10);
        sViewsWithIds.put(R.id.visiting_date_text, 11);
        sViewsWithIds.put(R.id.visiting_reason_text, 12);
        sViewsWithIds.put(R.id.reject_reason_view, 13);
        sViewsWithIds.put(R.id.image_container, 14);
        sViewsWithIds.put(R.id.custom_title_bar, 15);
        sViewsWithIds.put(R.id.back_button, 16);
        sViewsWithIds.put(R.id.title_view, 17);
        sViewsWithIds.put(R.id.loading_mask_view, 18);
    }

    public final ScrollView scrollView;
    public final LinearLayout headerLayout;
    public final TextView statusText;
    public final ImageView qrCodeImage;
    public final TextView usernameText;
    public final TextView phoneText;
    public final TextView idCardText;
    public final TextView carNoText;
    public final TextView visitingUnitText;
    public final TextView visitingPersonText;
    public final TextView visitingDateText;
    public final TextView visitingReasonText;
    public final TextView rejectReasonView;
    public final LinearLayout imageContainer;
    public final LinearLayout customTitleBar;
    public final ImageView backButton;
    public final TextView titleView;
    public final LoadingMaskView loadingMaskView;

    /**
     * Stays null until setResponse is called; executeBindings treats null as nothing to show.
     */
    private VisitingAppointmentDetailResponse response;
    /**
     * Starts true so the first binding pass after construction runs even if no setter is called.
     */
    private boolean dirty = true;

    public ServiceVisitingDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the array size: slot 0 plus the 18 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ServiceVisitingDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so no observable objects are tracked.
        super(bindingComponent, root, 0);
        this.scrollView = (ScrollView) bindings[1];
        this.headerLayout = (LinearLayout) bindings[2];
        this.statusText = (TextView) bindings[3];
        this.qrCodeImage = (ImageView) bindings[4];
        this.usernameText = (TextView) bindings[5];
        this.phoneText = (TextView) bindings[6];
        this.idCardText = (TextView) bindings[7];
        this.carNoText = (TextView) bindings[8];
        this.visitingUnitText = (TextView) bindings[9];
        this.visitingPersonText = (TextView) bindings[10];
        this.visitingDateText = (TextView) bindings[11];
        this.visitingReasonText = (TextView) bindings[12];
        this.rejectReasonView = (TextView) bindings[13];
        this.imageContainer = (LinearLayout) bindings[14];
        this.customTitleBar = (LinearLayout) bindings[15];
        this.backButton = (ImageView) bindings[16];
        this.titleView = (TextView) bindings[17];
        this.loadingMaskView = (LoadingMaskView) bindings[18];
        // Marks the root view as belonging to this binding.
        setRootTag(root);
    }

    /**
     * Stores the new response and marks the binding dirty before scheduling, so the scheduled pass
     * sees both the value and the pending flag.
     */
    public void setResponse(VisitingAppointmentDetailResponse response) {
        this.response = response;
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a variable set through the generic API is reported as
        // unhandled; setResponse is the only way in.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the null check, so a null response still counts as bound and
        // hasPendingBindings becomes false.
        dirty = false;
        VisitingAppointmentDetailResponse r = response;
        // With no response, the views keep whatever they last showed.
        if (r == null) {
            return;
        }
        statusText.setText(r.getStatusStr());
        usernameText.setText(r.getUsername());
        phoneText.setText(r.getPhone());
        idCardText.setText(r.getId_card());
        carNoText.setText(r.getCar_no());
        visitingUnitText.setText(r.getVisiting_unit());
        visitingPersonText.setText(r.getVisiting_person());
        visitingDateText.setText(r.getVisiting_date());
        visitingReasonText.setText(r.getVisiting_reason());
        // Binds only the row's visibility, not its text. A null or "" reason gives GONE, which
        // hides the row and takes no space; any other string makes it VISIBLE.
        rejectReasonView.setVisibility(TextUtils.isEmpty(r.getReject_reason()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void invalidateAll() {
        // Marks everything stale and schedules the same pass that setResponse schedules.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or a setter until executeBindings runs.
        return dirty;
    }
}
