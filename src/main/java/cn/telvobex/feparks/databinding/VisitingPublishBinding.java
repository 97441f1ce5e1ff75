/*
 * Collects the twelve views of the visitor appointment form: the name, ID card, phone and plate
 * inputs, the date row, the unit, person and reason fields, the photo grid and the submit button.
 * mapBindings walks the root once and places each id's view in a thirteen-slot array using the
 * index table. The private constructor then casts slots 1 to 12 into the fields. No variables,
 * observable fields or dirty state exist, and every binding callback is a no-op or a constant
 * answer.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.support.gallery.TakePhotoGridView;

import cn.telvobex.feparks.R;

/**
 * Binding of service_visiting_publish (part service): the visitor appointment form.
 */
public class VisitingPublishBinding extends ViewDataBinding {

    /**
     * Index per id, 1 to 12, matching the casts below; a new view needs both a new entry here and
     * a larger array size in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.username_input, 1);
        sViewsWithIds.put(R.id.id_card_input, 2);
        sViewsWithIds.put(R.id.phone_input, 3);
        sViewsWithIds.put(R.id.car_no_input, 4);
        sViewsWithIds.put(R.id.date_select_layout, 5);
        sViewsWithIds.put(R.id.visiting_date_text, 6);
        sViewsWithIds.put(R.id.visiting_unit_input, 7);
        sViewsWithIds.put(R.id.visiting_person_input, 8);
        sViewsWithIds.put(R.id.reason_input, 9);
        sViewsWithIds.put(R.id.reason_count_text, 10);
        sViewsWithIds.put(R.id.photo_picker, 11);
        sViewsWithIds.put(R.id.submit_button, 12);
    }

    public final EditText usernameInput;
    public final EditText idCardInput;
    public final EditText phoneInput;
    public final EditText carNoInput;
    public final LinearLayout dateSelectLayout;
    public final TextView visitingDateText;
    public final EditText visitingUnitInput;
    public final EditText visitingPersonInput;
    public final EditText reasonInput;
    public final TextView reasonCountText;
    public final TakePhotoGridView photoPicker;
    public final Button submitButton;

    public VisitingPublishBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the highest index, 12, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private VisitingPublishBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.usernameInput = (EditText) bindings[1];
        this.idCardInput = (EditText) bindings[2];
        this.phoneInput = (EditText) bindings[3];
        this.carNoInput = (EditText) bindings[4];
        this.dateSelectLayout = (LinearLayout) bindings[5];
        this.visitingDateText = (TextView) bindings[6];
        this.visitingUnitInput = (EditText) bindings[7];
        this.visitingPersonInput = (EditText) bindings[8];
        this.reasonInput = (EditText) bindings[9];
        this.reasonCountText = (TextView) bindings[10];
        // The cast throws if the view at photo_picker is not a TakePhotoGridView.
        this.photoPicker = (TakePhotoGridView) bindings[11];
        this.submitButton = (Button) bindings[12];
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
        // Asks the base to schedule a binding pass, but executeBindings does nothing and
        // hasPendingBindings still answers false.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
