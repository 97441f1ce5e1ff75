/*
 * Looks up the points text and two entry views once and exposes them as fields. It keeps only a
 * dirty flag, which invalidateAll raises along with a scheduled pass and executeBindings clears.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of home_floor_integral_view (points floor: points, turntable and mall entries) (part features1).
 */
public class IntegralBinding extends ViewDataBinding {

    /**
     * The points text takes slot 1; the turntable and mall entries take slots 2 and 3 and are
     * exposed as entryView1 and entryView2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true, so a new binding reports pending work until its first pass.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.floor_integral_text, 1);
        sViewsWithIds.put(R.id.integral_turn, 2);
        sViewsWithIds.put(R.id.integral_mall, 3);
    }

    public final android.widget.TextView integralText;
    public final android.widget.TextView entryView1;
    public final android.widget.TextView entryView2;

    public IntegralBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IntegralBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.integralText = (android.widget.TextView) bindings[1];
        this.entryView1 = (android.widget.TextView) bindings[2];
        this.entryView2 = (android.widget.TextView) bindings[3];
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
        // Clearing the flag is the whole pass, since there are no expressions to evaluate.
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
