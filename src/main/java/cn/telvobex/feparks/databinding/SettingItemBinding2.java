/*
 * Binds a SettingVO to a settings row: icon, title, a section header and top and bottom dividers.
 * The header is shown only for the first item of a section, and the divider line type selects
 * which divider is shown. Slots 6 and 7 come from id lookups, and slots 0 to 5 come from the
 * views' own tags, which the constructor clears. invalidateAll sets flag 2. executeBindings reads
 * this.setting once and writes all five views whenever either of the low two flag bits is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.SettingVO;

public class SettingItemBinding2 extends BaseSettingItemBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 6 and 7 are id-mapped; slots 0 to 5 are found by tag in mapBindings.
        sViewsWithIds.put(R.id.dot_view, 6);
        sViewsWithIds.put(R.id.second_title, 7);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout container;
    private final LinearLayout sectionHeader;
    private final ImageView iconView;
    private final android.view.View dividerTop;
    private final android.view.View dividerBottom;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public SettingItemBinding2(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Eight slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SettingItemBinding2(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 6, 3 and 7 go to the base class. Slot 3 becomes its titleView, which is why the
        // tag clearing below reaches this.titleView.
        super(bindingComponent, root, 0, (android.view.View) bindings[6], (TextView) bindings[3], (TextView) bindings[7]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.sectionHeader = (LinearLayout) bindings[1];
        this.sectionHeader.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.dividerTop = (android.view.View) bindings[4];
        this.dividerTop.setTag(null);
        this.dividerBottom = (android.view.View) bindings[5];
        this.dividerBottom.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass reflects the same object.
        SettingVO setting = this.setting;
        java.lang.String titleString = null;
        int sectionHeaderViewVisibility = 0;
        boolean sectionFirstItemBoolean = false;
        android.graphics.drawable.Drawable iconViewIcon = null;
        int dividerTop1 = 0;
        int dividerBottom1 = 0;
        int settingDividerLineType = 0;

        if ((dirtyFlags & 0x3) != 0) {

            // A null setting keeps the defaults: no icon, title null, header GONE, type 0.
            if (setting != null) {
                // read setting.icon
                iconViewIcon = setting.getIcon();
                // read setting.dividerLineType
                settingDividerLineType = setting.getDividerLineType();
                // read setting.name
                titleString = setting.getName();
                // read setting.sectionFirstItem
                sectionFirstItemBoolean = setting.isSectionFirstItem();
            }


            if ((dirtyFlags & 0x3l) != 0) {
                // These bits go only into the local copy; the checks below still test only 0x3, so
                // they do not change which views are written.
                dirtyFlags |= sectionFirstItemBoolean ? 8 : 4;
            }

            // Only types 0 and 1 are matched; any other value hides both dividers.
            boolean dividerLineTypeOne = settingDividerLineType == 1;
            boolean dividerLineTypeZero = settingDividerLineType == 0;

            // read setting.sectionFirstItem ? View.VISIBLE : View.GONE
            sectionHeaderViewVisibility = ((sectionFirstItemBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= dividerLineTypeOne ? 128 : 64;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= dividerLineTypeZero ? 32 : 16;
            }

            // Worked values: type 1 gives top VISIBLE and bottom GONE; type 0 gives top GONE and
            // bottom VISIBLE; type 2 gives both GONE.
            dividerTop1 = dividerLineTypeOne ? android.view.View.VISIBLE : android.view.View.GONE;
            dividerBottom1 = dividerLineTypeZero ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // All five views are written together. The pass after invalidateAll (flag 2) refreshes the
        // whole row.
        if ((dirtyFlags & 0x3) != 0) {
            this.sectionHeader.setVisibility(sectionHeaderViewVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewIcon);
            this.dividerTop.setVisibility(dividerTop1);

            this.dividerBottom.setVisibility(dividerBottom1);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2. Bit 1 is left for another source of change, and the 0x3 tests in
            // executeBindings react to either.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
