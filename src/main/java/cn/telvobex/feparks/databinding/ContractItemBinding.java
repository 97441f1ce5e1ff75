/*
 * Binds one ContractItemVO as a name/value row. setItem stores the item, marks bit 0x1 and
 * requests a rebind. executeBindings then reads the item's name and value into the two text views.
 * The dirty-flag word is read and cleared under synchronized(this), so updates made during a bind
 * wait for the next pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;

import cn.telvobex.feparks.model.vo.ContractItemVO;

public class ContractItemBinding extends ContractBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because every bound view carries a binding tag, so mapBindings needs no id lookup.
        // The array has 3 slots: container at 0, name at 1, value at 2.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.TextView nameText;

    // runtime
    // dirty flags: 0x1 item changed, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ContractItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContractItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The value text view lives in the base class. It is handed up from slot 2, and only its
        // tag is cleared here.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2]);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings still
            // catches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(ContractItemVO Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.telvobex.feparks.model.vo.ContractItemVO item = this.item;
        java.lang.String itemValue = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both strings stay null, and both text views are set with null.
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemValue);
        }
    }

    /**
     * Always returns false. No variable id is accepted, so callers must use setItem.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
