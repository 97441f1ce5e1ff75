/*
 * Looks up the flipper and its two notice texts once at construction and tracks only a dirty flag.
 * The flag starts true, invalidateAll sets it and schedules a pass, and executeBindings clears it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of home_floor_hot_info_view (hot info floor: two notices flipping in turn) (part features1).
 */
public class HotInfoBinding extends ViewDataBinding {

    /**
     * The flipper takes slot 1 and the two texts take slots 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * True from construction, so hasPendingBindings reports work until the first pass runs.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.hot_info_notice_flipper, 1);
        sViewsWithIds.put(R.id.hot_info_notice_text_1, 2);
        sViewsWithIds.put(R.id.hot_info_notice_text_2, 3);
    }

    public final android.widget.ViewFlipper noticeFlipper;
    public final android.widget.TextView noticeText1;
    public final android.widget.TextView noticeText2;

    public HotInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HotInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0);
        this.noticeFlipper = (android.widget.ViewFlipper) bindings[1];
        this.noticeText1 = (android.widget.TextView) bindings[2];
        this.noticeText2 = (android.widget.TextView) bindings[3];
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, telling callers the layout declares no variable it accepts.
        return false;
    }

    @Override
    protected void executeBindings() {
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
