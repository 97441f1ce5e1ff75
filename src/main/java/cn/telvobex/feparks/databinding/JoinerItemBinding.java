/*
 * Binds an ActivityJoinerVO to a list row, showing its realName and phone in two text views.
 * setJoiner sets dirty bit 0x1 and requests a rebind. executeBindings takes the flags and clears
 * them under the lock before writing both views. The row's three image views are only held by the
 * base class and have no values bound.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;

public class JoinerItemBinding extends AbstractJoinerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 3 to 5 of the six-element mapBindings array to views found by id. Slots 0 to 2
     * hold the root row and the two bound text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_btn, 3);
        sViewsWithIds.put(R.id.modify, 4);
        sViewsWithIds.put(R.id.delected, 5);
    }
    // views
    private final TextView mNameView;
    private final TextView mPhoneView;

    public JoinerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private JoinerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        // Clears the binding tags on the bound views once mapBindings has resolved them.
        this.itemLayout.setTag(null);
        this.mNameView = (TextView) bindings[1];
        this.mNameView.setTag(null);
        this.mPhoneView = (TextView) bindings[2];
        this.mPhoneView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the next pass rewrites both views from whatever
            // joiner is current.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Setter for joiner
    @Override
    public void setJoiner(ActivityJoinerVO joiner) {
        this.joiner = joiner;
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
        String joinerPhone = null;
        String joinerRealName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityJoinerVO joinerValue = this.joiner;

        // Either bit 0x1 from setJoiner or bit 0x2 from invalidateAll triggers the update. A null
        // joiner leaves both strings null, so both views get null text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (joinerValue != null) {
                // read joiner.phone
                joinerPhone = joinerValue.getPhone();
                // read joiner.realName
                joinerRealName = joinerValue.getRealName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mNameView, joinerRealName);
            TextViewBindingAdapter.setText(this.mPhoneView, joinerPhone);
        }
    }

    // 0x1: joiner, 0x2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so the joiner can only be set through setJoiner.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
