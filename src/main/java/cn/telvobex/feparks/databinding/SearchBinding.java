/*
 * Fills a search screen's date text with DateUtils.getDateString() and otherwise only holds
 * references to its views. The constructor casts the eight mapped slots, clears the date view's
 * tag and calls invalidateAll. executeBindings checks only dirty bit 0x2, which invalidateAll
 * sets, so the date is recomputed at construction and on each later invalidateAll.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DateUtils;

public class SearchBinding extends SearchBindingBase {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns fixed slots 2 to 7 to views located by id. The constructor also reads slot 0, the
     * root layout, and slot 1, the date text.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.search_result, 3);
        sViewsWithIds.put(R.id.search_layout, 4);
        sViewsWithIds.put(R.id.from_time_tv, 5);
        sViewsWithIds.put(R.id.to_time_tv, 6);
        sViewsWithIds.put(R.id.book_btn, 7);
    }

    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public SearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[2]
        );
        this.dateText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot then clear under the lock, so an invalidateAll arriving during the pass
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        if ((dirtyFlags & 0x2L) != 0) {
            // The date is fetched at bind time rather than stored, so each pass may show a newer
            // value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, DateUtils.getDateString());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * There are no variables, so every id is rejected.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
