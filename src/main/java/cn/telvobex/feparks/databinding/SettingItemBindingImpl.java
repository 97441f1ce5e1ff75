/*
 * Binds the SettingVO in mSetting to a settings row. executeBindings reads the icon, name, divider
 * type and section-start flag, shows the icon and name, shows the header container only on a
 * section's first item, and chooses which of two divider views is visible. invalidateAll marks bit
 * 0x2, and a pass runs on that bit or on bit 0x1; flags are taken and cleared under this object's
 * lock. Views come from a nine-slot array: bound views in slots 0 to 5, and the dot, second title
 * and arrow by id.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

import cn.telvobex.feparks.R;

public class SettingItemBindingImpl extends SettingItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the three views that receive no bound value are found by id, in slots 6 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dot_view, 6);
        sViewsWithIds.put(R.id.second_title, 7);
        sViewsWithIds.put(R.id.arrow, 8);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.view.View mboundView4;
    private final android.view.View mboundView5;

    public SettingItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SettingItemBinding's constructor order: slot 8 (arrow) first, then 6,
        // 2, 3 and 7; the dot view is passed as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.iconImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and queues the first pass, which fills the
        // row even if no setting is stored yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes are never handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dividerLineType = 0;
        boolean sectionFirstItem = false;
        int sectionLayoutVisibility = 0;
        boolean isSectionBottomDivider = false;
        int mboundView4Visibility = 0;
        int mboundView5Visibility = 0;
        // mSetting is read once into a local, so every visibility choice in a pass comes from the
        // same object.
        cn.telvobex.feparks.model.vo.SettingVO setting = mSetting;
        android.graphics.drawable.Drawable settingIcon = null;
        java.lang.String settingName = null;
        boolean isNormalDivider = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null setting the defaults apply: divider type 0 shows the divider at slot
                // 5, the header container is GONE, and the icon and name are set to null.
                if (setting != null) {
                    // read setting.icon
                    settingIcon = setting.getIcon();
                    // read setting.dividerLineType
                    dividerLineType = setting.getDividerLineType();
                    // read setting.name
                    settingName = setting.getName();
                    // read setting.isSectionFirstItem()
                    sectionFirstItem = setting.isSectionFirstItem();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(sectionFirstItem) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // divider line type 1 shows the view at index 4, type 0 the view at index 5
                isSectionBottomDivider = (dividerLineType) == (1);
                isNormalDivider = (dividerLineType) == (0);
                // read setting.isSectionFirstItem() ? View.VISIBLE : View.GONE
                sectionLayoutVisibility = ((sectionFirstItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                if((dirtyFlags & 0x3L) != 0) {
                    if(isSectionBottomDivider) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isNormalDivider) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // Any divider type other than 0 and 1, for example 2, hides both dividers; the two
                // tests exclude each other, so at most one divider is visible at a time.
                mboundView4Visibility = ((isSectionBottomDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView5Visibility = ((isNormalDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null drawable from the setting removes any image the icon view showed before.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, settingIcon);
            // GONE rather than INVISIBLE, so rows that do not start a section take no space for
            // the header.
            this.mboundView1.setVisibility(sectionLayoutVisibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, settingName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variable id is accepted, so this always returns false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
