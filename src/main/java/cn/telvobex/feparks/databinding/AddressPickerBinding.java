/*
 * Binds the area picker layout: a dimming mask view, a content panel with a close button and a
 * prompt, one name text and one tab view each for province, city and county, the area list, and a
 * loading mask. The constructor maps the layout into fifteen slots and keeps slots 1 to 14 as
 * final fields. The binding holds no variables and never rebinds, so every later change to these
 * views comes from whoever owns the binding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * Binding of the area picker: dimmed mask, sliding panel with province / city / county tabs and the area list.
 */
public class AddressPickerBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mask_view, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.prompt_layout, 4);
        sViewsWithIds.put(R.id.province_name_text, 5);
        // provinceTab, cityTab and countyTab are typed as plain View, so only View methods reach
        // them without a cast.
        sViewsWithIds.put(R.id.province_tab, 6);
        // City and county each have a wrapping LinearLayout field; province has no such field
        // here.
        sViewsWithIds.put(R.id.city_layout, 7);
        sViewsWithIds.put(R.id.city_name_text, 8);
        sViewsWithIds.put(R.id.city_tab, 9);
        sViewsWithIds.put(R.id.county_layout, 10);
        sViewsWithIds.put(R.id.county_name_text, 11);
        sViewsWithIds.put(R.id.county_tab, 12);
        sViewsWithIds.put(R.id.area_list_view, 13);
        sViewsWithIds.put(R.id.loading_mask, 14);
    }

    public final View maskView;
    public final LinearLayout contentLayout;
    public final TextView closeButton;
    public final LinearLayout promptLayout;
    public final TextView provinceNameText;
    public final View provinceTab;
    public final LinearLayout cityLayout;
    public final TextView cityNameText;
    public final View cityTab;
    public final LinearLayout countyLayout;
    public final TextView countyNameText;
    public final View countyTab;
    public final ListView areaListView;
    public final LoadingMaskView loadingMask;

    public AddressPickerBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: slot 0 for the tagged root and slots 1 to 14 matching the numbers put
        // into sViewsWithIds above. A new id needs a new number there, a larger count here and a
        // matching read in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private AddressPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.maskView = (View) bindings[1];
        this.contentLayout = (LinearLayout) bindings[2];
        this.closeButton = (TextView) bindings[3];
        this.promptLayout = (LinearLayout) bindings[4];
        this.provinceNameText = (TextView) bindings[5];
        this.provinceTab = (View) bindings[6];
        this.cityLayout = (LinearLayout) bindings[7];
        this.cityNameText = (TextView) bindings[8];
        this.cityTab = (View) bindings[9];
        this.countyLayout = (LinearLayout) bindings[10];
        this.countyNameText = (TextView) bindings[11];
        this.countyTab = (View) bindings[12];
        this.areaListView = (ListView) bindings[13];
        this.loadingMask = (LoadingMaskView) bindings[14];
        ((View) bindings[0]).setTag(null);
        // Links the binding to its root view so it can be looked up from that view later.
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
