package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout per_topic_main_list (part features3): the views that its code uses.
 */
public class TopicMainListBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_mask, 2);
        sViewsWithIds.put(R.id.second_tab_indicator, 3);
        sViewsWithIds.put(R.id.first_tab_indicator, 4);
        sViewsWithIds.put(R.id.first_tab_text, 5);
        sViewsWithIds.put(R.id.second_tab_text, 6);
    }

    public final View recyclerView;
    public final View loadingMask;
    public final View secondTabIndicator;
    public final View firstTabIndicator;
    public final TextView firstTabText;
    public final TextView secondTabText;

    public TopicMainListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TopicMainListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (View) bindings[1];
        this.loadingMask = (View) bindings[2];
        this.secondTabIndicator = (View) bindings[3];
        this.firstTabIndicator = (View) bindings[4];
        this.firstTabText = (TextView) bindings[5];
        this.secondTabText = (TextView) bindings[6];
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
        return false;
    }
}
