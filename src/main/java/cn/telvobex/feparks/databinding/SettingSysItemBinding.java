/*
 * Binds one settings row. The constructor maps eight tagged views (lines, layout, icon, name,
 * hint, badge and spacer) into public fields. setItem stores a SettingVO and schedules a rebind,
 * and executeBindings writes only its name and icon. The remaining views are left for the caller
 * to set through the fields. One dirty flag ties setItem, invalidateAll, executeBindings and
 * hasPendingBindings together.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of setting_sys_item (one settings row: icon, name, hint, badge, divider lines, spacer) (part features1).
 */
public class SettingSysItemBinding extends ViewDataBinding {

    /**
     * Slots 1 to 8 must match the casts in the private constructor; setting_hint, for example, is
     * slot 5 and is read as a TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true so the first pass runs without a setter call.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.setting_top_line, 1);
        sViewsWithIds.put(R.id.setting_item_layout, 2);
        sViewsWithIds.put(R.id.setting_icon, 3);
        sViewsWithIds.put(R.id.setting_name, 4);
        sViewsWithIds.put(R.id.setting_hint, 5);
        sViewsWithIds.put(R.id.setting_badge, 6);
        sViewsWithIds.put(R.id.setting_bottom_line, 7);
        sViewsWithIds.put(R.id.setting_space_view, 8);
    }

    public final android.view.View topLine;
    public final android.widget.LinearLayout itemLayout;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView nameText;
    public final android.widget.TextView hintText;
    public final android.widget.ImageView badge;
    public final android.view.View bottomLine;
    public final android.view.View spaceView;
    /**
     * The row's item; null means executeBindings writes nothing.
     */
    protected cn.telvobex.feparks.model.vo.SettingVO mItem;

    public SettingSysItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SettingSysItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.topLine = (android.view.View) bindings[1];
        this.itemLayout = (android.widget.LinearLayout) bindings[2];
        this.iconImage = (android.widget.ImageView) bindings[3];
        this.nameText = (android.widget.TextView) bindings[4];
        this.hintText = (android.widget.TextView) bindings[5];
        this.badge = (android.widget.ImageView) bindings[6];
        this.bottomLine = (android.view.View) bindings[7];
        this.spaceView = (android.view.View) bindings[8];
        setRootTag(root);
    }

    /**
     * Stores the item, marks the binding dirty and schedules a rebind; the views update on that
     * pass, not during this call.
     */
    public void setItem(cn.telvobex.feparks.model.vo.SettingVO item) {
        this.mItem = item;
        dirty = true;
        requestRebind();
    }

    /**
     * Returns the stored item, including null if none was set.
     */
    public cn.telvobex.feparks.model.vo.SettingVO getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits to a SettingVO after setItem show only after
        // another setItem or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is unhandled; setItem is the typed entry point.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // With a null item, the name and icon keep their earlier values. A reused row view
        // therefore keeps the previous item's text unless it is given a non-null item.
        if (mItem != null) {
            nameText.setText(mItem.getName());
            // The icon is set as a drawable taken straight from the item.
            iconImage.setImageDrawable(mItem.getIcon());
        }
    }

    @Override
    public void invalidateAll() {
        // Marks everything stale and schedules a pass.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports the flag that setItem and invalidateAll raise and executeBindings clears.
        return dirty;
    }
}
