/*
 * Binds the park selection screen and binds no data. The constructor maps five views through
 * mapBindings: a search field, a clear button, a ParkIndexListView, a LetterSideBar and a
 * LoadingMaskView. A dirty flag only lets the library's rebind cycle run; executeBindings clears
 * it and touches no view, so all behaviour comes from code that uses the public fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of register_park_list (park choice: search, lettered park list, loading mask) (part features1).
 */
public class ParkListBinding extends ViewDataBinding {

    /**
     * View id to array slot; slots 1 to 5 are read and slot 0 is unused.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true, so the library runs one empty binding pass after construction.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.park_search_edit, 1);
        sViewsWithIds.put(R.id.park_clear_button, 2);
        sViewsWithIds.put(R.id.park_index_list_view, 3);
        sViewsWithIds.put(R.id.park_letter_side_bar, 4);
        sViewsWithIds.put(R.id.park_loading_mask_view, 5);
    }

    public final android.widget.EditText searchEdit;
    public final android.widget.ImageView clearButton;
    public final cn.telvobex.feparks.function.register.view.ParkIndexListView parkListView;
    public final cn.telvobex.feparks.function.register.view.LetterSideBar sideBar;
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;

    public ParkListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the array length and must stay above the largest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ParkListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.searchEdit = (android.widget.EditText) bindings[1];
        this.clearButton = (android.widget.ImageView) bindings[2];
        // Both this field and sideBar use view classes from the register package, so mapBindings
        // must find views of exactly these classes under their ids or the casts fail at run time.
        this.parkListView = (cn.telvobex.feparks.function.register.view.ParkIndexListView) bindings[3];
        this.sideBar = (cn.telvobex.feparks.function.register.view.LetterSideBar) bindings[4];
        this.loadingMaskView = (cn.telvobex.support.view.LoadingMaskView) bindings[5];
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; this layout declares no variables to set.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only resets the flag that invalidateAll raises.
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
