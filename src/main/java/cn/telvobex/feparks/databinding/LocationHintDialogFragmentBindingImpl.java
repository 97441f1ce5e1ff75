/*
 * Finds the confirm button by id and hands it to the parent, clears the root's plain tag,
 * registers itself and invalidates at once. The dirty flags live in a long under the binding's own
 * lock, and the bind pass only resets them to 0.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/** Binds layout/show_location_hint_dialog_fragment: no expressions, only the views found by id. */
public class LocationHintDialogFragmentBindingImpl extends LocationHintDialogFragmentBinding {
    /**
     * The confirm button's id maps to slot 1.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.confirm_btn, 1);
    }

    /**
     * -1 sets every bit, so pending work is reported from construction; invalidateAll then narrows
     * it to 1.
     */
    private long dirtyFlags = -1;

    public LocationHintDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private LocationHintDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass straight away, and that pass clears the flags.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
