/*
 * Resolves the tag flow layout and the expand toggle once at construction and gives them to
 * callers as fields; no data is bound, invalidateAll is empty, and nothing in this class requests
 * a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding of the nearby parks block: the parks as tags and the expand toggle.
 */
public class NearbyParkListBinding extends ViewDataBinding {

    /**
     * Only the two views listed here are resolved; other children of the layout get no field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.park_flow_layout, 1);
        sViewsWithIds.put(R.id.expand_button, 2);
    }

    public final TagFlowLayout parkFlowLayout;
    public final TextView expandButton;

    public NearbyParkListBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0, which the private constructor reads as a View, and 1 and 2 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NearbyParkListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.parkFlowLayout = (TagFlowLayout) bindings[1];
        this.expandButton = (TextView) bindings[2];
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

    /**
     * Empty: there is nothing to rebind, and no rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Matches the empty invalidateAll: work is never pending.
        return false;
    }
}
