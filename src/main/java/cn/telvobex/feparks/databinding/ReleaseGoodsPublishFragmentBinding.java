/*
 * Exposes the eight views of the goods release form as fields: content with its count label,
 * contact, phone, the release time label with its date button, the photo grid and the submit
 * button. The views are found once by id through the map below, and the private constructor casts
 * each one. Nothing is bound, so executeBindings is empty and hasPendingBindings always returns
 * false, leaving the screen to fill and read the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import cn.telvobex.support.gallery.TakePhotoGridView;

import cn.telvobex.feparks.R;

/**
 * Binding of service_release_goods_publish (part service): the goods release form.
 */
public class ReleaseGoodsPublishFragmentBinding extends ViewDataBinding {

    /**
     * Maps ids to slots 1 to 8. content_edit, contacts_edit and phone_edit take different slots
     * here than in the publicity form binding, so each class's constructor must read its own
     * numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_edit, 1);
        sViewsWithIds.put(R.id.content_count_text, 2);
        sViewsWithIds.put(R.id.contacts_edit, 3);
        sViewsWithIds.put(R.id.phone_edit, 4);
        sViewsWithIds.put(R.id.release_time_text, 5);
        sViewsWithIds.put(R.id.date_button, 6);
        sViewsWithIds.put(R.id.photo_view, 7);
        sViewsWithIds.put(R.id.submit_button, 8);
    }

    public final EditText contentEdit;
    public final TextView contentCountText;
    public final EditText contactsEdit;
    public final EditText phoneEdit;
    public final TextView releaseTimeText;
    public final Button dateButton;
    public final TakePhotoGridView photoView;
    public final Button submitButton;

    public ReleaseGoodsPublishFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 9 is slot 0 plus the eight mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ReleaseGoodsPublishFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentEdit = (EditText) bindings[1];
        this.contentCountText = (TextView) bindings[2];
        this.contactsEdit = (EditText) bindings[3];
        this.phoneEdit = (EditText) bindings[4];
        this.releaseTimeText = (TextView) bindings[5];
        this.dateButton = (Button) bindings[6];
        this.photoView = (TakePhotoGridView) bindings[7];
        this.submitButton = (Button) bindings[8];
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Asks for a rebind even though executeBindings has nothing to apply.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
