/*
 * Holds typed references to the header row, the swipe-to-refresh list, the loading mask and the
 * add button of a topic list screen. The public constructor lets mapBindings fill an array from
 * the id table, and the private one casts the slots into fields, tags the root and marks the
 * binding dirty. A dirty-flag word, guarded by the instance lock, is the only state;
 * executeBindings clears it without touching any view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import cn.telvobex.feparks.R;

/**
 * Binds per_topic_list_by_type: a topic list screen: its header, the refreshing list, the loading mask and the add button. No variables.
 */
public class TopicListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.loading_mask_view, 3);
        sViewsWithIds.put(R.id.add_button, 4);
    }

    public final LinearLayout headerLayout;
    public final SwipeRefreshRecyclerView recyclerView;
    public final LoadingMaskView loadingMaskView;
    public final View addButton;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 1; any nonzero value counts as
     * pending.
     */
    private long dirtyFlags = -1L;

    public TopicListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TopicListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerLayout = (LinearLayout) bindings[1];
        this.recyclerView = (SwipeRefreshRecyclerView) bindings[2];
        this.loadingMaskView = (LoadingMaskView) bindings[3];
        this.addButton = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right after construction; the fields are
        // assigned first, so they are set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Example: after construction dirtyFlags is 1 and hasPendingBindings returns true;
            // this sets it to 0, so the next check returns false.
            dirtyFlags = 0;
        }
    }
}
