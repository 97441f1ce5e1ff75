/*
 * Gives typed fields for the refreshing list, the loading mask, two tab labels with their
 * indicators, and the floating add button of per_topic_main_list. The public constructor has
 * mapBindings fill eight slots from the id table; the private one casts slots 1 to 7 into fields,
 * clears the slot 0 tag and tags the root with this binding. Nothing is bound or observed, so the
 * state never changes after construction.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.support.design.widget.FloatingActionButton;
import android.widget.TextView;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout per_topic_main_list (part features3): the views that its code uses.
 */
public class TopicMainListBinding extends ViewDataBinding {

    /**
     * Slot numbers follow this table, not the field order: the second tab's indicator is slot 3
     * and the first tab's is slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_mask, 2);
        sViewsWithIds.put(R.id.second_tab_indicator, 3);
        sViewsWithIds.put(R.id.first_tab_indicator, 4);
        sViewsWithIds.put(R.id.first_tab_text, 5);
        sViewsWithIds.put(R.id.second_tab_text, 6);
        sViewsWithIds.put(R.id.add_button, 7);
    }

    public final SwipeRefreshRecyclerView recyclerView;
    public final LoadingMaskView loadingMask;
    public final View secondTabIndicator;
    public final View firstTabIndicator;
    public final TextView firstTabText;
    public final TextView secondTabText;
    public final FloatingActionButton addButton;

    public TopicMainListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TopicMainListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (SwipeRefreshRecyclerView) bindings[1];
        this.loadingMask = (LoadingMaskView) bindings[2];
        this.secondTabIndicator = (View) bindings[3];
        this.firstTabIndicator = (View) bindings[4];
        this.firstTabText = (TextView) bindings[5];
        this.secondTabText = (TextView) bindings[6];
        // This cast requires the add_button view to be a FloatingActionButton; any other view type
        // throws ClassCastException at construction.
        this.addButton = (FloatingActionButton) bindings[7];
        ((View) bindings[0]).setTag(null);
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
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending: invalidateAll is empty and there are no variables to set.
        return false;
    }
}
