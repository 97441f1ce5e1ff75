/*
 * Binds the action dialog layout, which declares no variables. The constructor maps the view tree
 * into a seven-slot array and hands each slot to the base class. The rebind cycle only clears the
 * pending flag. Bit 0x1 is the only dirty bit used: invalidateAll sets it and executeBindings
 * clears it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

public class ActionDialogBinding extends ActionDialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views that are looked up by id but carry no binding expression
    static {
        sViewsWithIds.put(R.id.iv_loading, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.ll_btn, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.btn_complete, 6);
    }

    private long dirtyFlags = -1L;

    public ActionDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 slots: slot 0 is the root and slots 1 to 6 come from sViewsWithIds,
        // which matches the indexes cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Space) bindings[5]
            );
        // The root's lookup tag is cleared once the root has been captured, and setRootTag then
        // ties the root view to this binding object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock; with no binding expressions, nothing else
        // happens in this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x01L;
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

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
