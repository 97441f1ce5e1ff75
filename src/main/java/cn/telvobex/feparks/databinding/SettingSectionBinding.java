/*
 * Binds a SettingVO to a settings row: icon, title, a section header and two dividers. The
 * section-first flag controls the header, and the divider line type controls which divider shows.
 * mapBindings fills eight slots, 6 and 7 by id and 0 to 5 by tag. The constructor casts the slots,
 * clears their tags and calls invalidateAll, which sets flag 2. executeBindings reads this.setting
 * once and writes every view whenever the low two flag bits are non-zero.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.SettingVO;

public class SettingSectionBinding extends BaseSettingItemBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only dot_view and second_title are found by id; slots 0 to 5 come from the views' own
        // tags.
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

    public SettingSectionBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Eight slots, indices 0 to 7, each read once by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SettingSectionBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 6, 3 and 7 belong to the base class. Slot 3 is its titleView, whose tag is cleared
        // below together with the other tagged views.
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
        // One read per pass keeps every view consistent with a single object.
        SettingVO setting = this.setting;
        java.lang.String titleString = null;
        int sectionHeaderViewVisibility = 0;
        boolean sectionFirstItemBoolean = false;
        android.graphics.drawable.Drawable iconViewIcon = null;
        int dividerTop1 = 0;
        int dividerBottom1 = 0;
        int settingDividerLineType = 0;

        if ((dirtyFlags & 0x3) != 0) {

            // When setting is null the defaults stand: no icon, null title, header GONE and type
            // 0.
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
                // Ors a branch bit into the local copy only. Later checks still mask with 0x3, so
                // the views written do not depend on these bits.
                dirtyFlags |= sectionFirstItemBoolean ? 8 : 4;
            }

            // Only types 0 and 1 are matched; any other type hides both dividers.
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

            // Example: type 1 gives top VISIBLE and bottom GONE, type 0 gives the reverse, and
            // type 3 gives both GONE.
            dividerTop1 = dividerLineTypeOne ? android.view.View.VISIBLE : android.view.View.GONE;
            dividerBottom1 = dividerLineTypeZero ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Icon, title, header and dividers are written in one block, so they never reflect
        // different SettingVO states.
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
            // Sets bit 2. Combined with the 0x3 mask in executeBindings, the next pass rewrites
            // every view.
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
