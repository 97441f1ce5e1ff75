/*
 * Looks up the unlock screen's tip text, pattern view, forget text and mask view once and exposes
 * them as fields. A plain boolean tracks pending work: it is true at construction and after
 * invalidateAll, which also schedules a pass, and false after executeBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of lock_activity (gesture unlock) (part features1).
 */
public class LockActivityBinding extends ViewDataBinding {

    /**
     * The tip text, pattern view, forget text and mask map to slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true, so hasPendingBindings reports work until the first pass.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.lock_tip_text, 1);
        sViewsWithIds.put(R.id.lock_pattern_view, 2);
        sViewsWithIds.put(R.id.lock_forget_text, 3);
        sViewsWithIds.put(R.id.lock_mask_view, 4);
    }

    public final android.widget.TextView tipText;
    public final cn.telvobex.feparks.function.setting.lock.LockPatternView lockView;
    public final android.widget.TextView forgetText;
    public final android.view.View maskView;

    public LockActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LockActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tipText = (android.widget.TextView) bindings[1];
        // The view at this id must be a LockPatternView, or the cast throws.
        this.lockView = (cn.telvobex.feparks.function.setting.lock.LockPatternView) bindings[2];
        this.forgetText = (android.widget.TextView) bindings[3];
        this.maskView = (android.view.View) bindings[4];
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
        // Clearing the flag is the whole pass, because there are no expressions.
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
