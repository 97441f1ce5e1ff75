/*
 * Binds one row of an area list to an AreaVO by writing the area's name straight into its single
 * TextView.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.AreaVO;

/**
 * Binding of one area row of the area picker: the area name.
 */
public class AddressPickerAreaListItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.area_name_text, 1);
    }

    public final TextView areaNameText;

    public AddressPickerAreaListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 for the tagged root and slot 1 for area_name_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AddressPickerAreaListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.areaNameText = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /**
     * Shows the area's name.
     */
    public void setArea(AreaVO area) {
        // Sets the text at once instead of marking the binding dirty, so hasPendingBindings stays
        // false; a null area clears the text rather than throwing.
        areaNameText.setText(area == null ? null : area.getArea_name());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setArea is the only way in; the generic variable path accepts no id.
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
