/*
 * Holds the five views of the gesture lock settings screen: a switch, a layout, an indicator, a
 * tip text and a pattern view. The public constructor walks the root once through mapBindings and
 * fills a six-slot array whose slots 1 to 5 follow sViewsWithIds. The private constructor casts
 * each slot into its final field. No variables or observable fields are bound, so a rebind only
 * clears the dirty flag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of lock_setting_activity (gesture lock switch and pattern setup) (part features1).
 */
public class LockSettingBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot in the bindings array. Slots start at 1, so five ids need the
     * array of 6 that the public constructor asks for.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * True from construction until executeBindings runs, and set true again by invalidateAll;
     * hasPendingBindings returns it as is.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.lock_switch, 1);
        sViewsWithIds.put(R.id.lock_layout, 2);
        sViewsWithIds.put(R.id.lock_indicator, 3);
        sViewsWithIds.put(R.id.lock_setting_tip, 4);
        sViewsWithIds.put(R.id.lock_setting_pattern, 5);
    }

    public final android.widget.Switch lockSwitch;
    public final android.widget.LinearLayout lockLayout;
    public final cn.telvobex.feparks.function.setting.lock.LockIndicatorView lockIndicator;
    public final android.widget.TextView tipText;
    public final cn.telvobex.feparks.function.setting.lock.LockPatternView lockView;

    public LockSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LockSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type declared for that id in the layout, or a
        // ClassCastException is thrown while the binding is built.
        this.lockSwitch = (android.widget.Switch) bindings[1];
        this.lockLayout = (android.widget.LinearLayout) bindings[2];
        this.lockIndicator = (cn.telvobex.feparks.function.setting.lock.LockIndicatorView) bindings[3];
        this.tipText = (android.widget.TextView) bindings[4];
        this.lockView = (cn.telvobex.feparks.function.setting.lock.LockPatternView) bindings[5];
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
