/*
 * Binds a title string into a form layout: it sets the title text and chooses which of two
 * layouts, linkLayout or barLayout, is visible. setTitle raises bit 1 and invalidateAll sets bit
 * 2, and each requests a rebind. executeBindings snapshots and clears the bits, tests the title
 * for emptiness once, and applies the text and both visibilities together, so the two layouts
 * never disagree.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.StringUtils;

public class PayFormBindingImpl extends PayFormBindingBase  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five views found by id fill indices 4 to 8 of the nine-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toobar_lyt, 4);
        sViewsWithIds.put(R.id.bind_layout, 5);
        sViewsWithIds.put(R.id.code_edt, 6);
        sViewsWithIds.put(R.id.pay_btn, 7);
        sViewsWithIds.put(R.id.name_edt, 8);
    }
    private long mDirtyFlags = -1L;

    private final RelativeLayout mRoot;
    private final TextView mTitleView;

    public PayFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Index 0 is the root, 1 and 2 are the two switchable layouts, and 3 is the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PayFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are passed in this order: 5 as the bind layout, 6 and 8 as the two edit
        // texts, 7 as the button, 1 and 2 as the two layouts and 4 as the toolbar.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[8]
                , (Button) bindings[7]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (View) bindings[4]
        );

        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);

        this.mTitleView = (TextView) bindings[3];
        this.mTitleView.setTag(null);

        // These two layouts get their tags cleared because their visibility is bound.
        this.linkLayout.setTag(null);
        this.barLayout.setTag(null);

        setRootTag(root);
        // Sets the flags to 2 and schedules a bind, so the title and visibilities are applied once
        // even with no title set.
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        // The title is stored before bit 1 is raised, so the scheduled pass reads it.
        this.mTitle = title;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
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
            // Reads and clears the flags atomically under the lock, so a setTitle during binding
            // is kept for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        int linkLayoutVisible = 0;
        int barLayoutVisible = 0;
        boolean isEmpty = false;

        // The mask 3 covers bit 1 (new title) and bit 2 (full refresh). Example: right after
        // construction the flags are 2, and after setTitle they are 3; either way this block runs.
        if ((dirtyFlags & 3) != 0) {
            // Evaluated once, so the title text and both visibilities come from the same test.
            isEmpty = StringUtils.isEmpty(title);

            if ((dirtyFlags & 3) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                }
            }

            // An empty title shows linkLayout and hides
            // barLayout; a title such as "Pay" does the reverse.
            linkLayoutVisible = isEmpty ? View.VISIBLE : View.GONE;
            barLayoutVisible = isEmpty ? View.GONE : View.VISIBLE;
        }

        // Text and both visibilities are written together under the same mask, so the two layouts
        // are always toggled as a pair.
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.mTitleView, title);
            this.linkLayout.setVisibility(linkLayoutVisible);
            this.barLayout.setVisibility(barLayoutVisible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Discards any pending bits and sets 2, which still falls inside the mask of 3.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from a setTitle or invalidateAll until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false; the title can only be supplied through setTitle.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
