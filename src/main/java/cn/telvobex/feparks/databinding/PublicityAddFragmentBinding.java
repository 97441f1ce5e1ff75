/*
 * Exposes the seven views of the park publicity form as fields: title, content with its count
 * label, contact, phone, the photo grid and the save button. The views are found once by id
 * through the ordered map below and cast to their types. No values are bound, so executeBindings
 * does nothing and hasPendingBindings always reports false; callers read and write the views
 * directly.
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
 * Binding of service_publicity_add_new (part service): the park publicity form.
 */
public class PublicityAddFragmentBinding extends ViewDataBinding {

    /**
     * Gives each view id the slot it takes in the mapped array; the slot numbers must match the
     * indexes the private constructor casts, or a cast would hit the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_edit, 1);
        sViewsWithIds.put(R.id.content_edit, 2);
        sViewsWithIds.put(R.id.content_count_text, 3);
        sViewsWithIds.put(R.id.contacts_edit, 4);
        sViewsWithIds.put(R.id.phone_edit, 5);
        sViewsWithIds.put(R.id.photo_view, 6);
        sViewsWithIds.put(R.id.save_button, 7);
    }

    public final EditText titleEdit;
    public final EditText contentEdit;
    public final TextView contentCountText;
    public final EditText contactsEdit;
    public final EditText phoneEdit;
    public final TakePhotoGridView photoView;
    public final Button saveButton;

    public PublicityAddFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 8 is slot 0 plus the seven mapped slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PublicityAddFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleEdit = (EditText) bindings[1];
        this.contentEdit = (EditText) bindings[2];
        this.contentCountText = (TextView) bindings[3];
        this.contactsEdit = (EditText) bindings[4];
        this.phoneEdit = (EditText) bindings[5];
        // The cast throws ClassCastException if the view under photo_view is not a
        // TakePhotoGridView.
        this.photoView = (TakePhotoGridView) bindings[6];
        this.saveButton = (Button) bindings[7];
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
