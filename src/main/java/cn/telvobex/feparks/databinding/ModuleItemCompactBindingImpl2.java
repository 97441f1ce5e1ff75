/*
 * Binds a ModuleVO to the compact item's icon and name. setModule keeps the value, sets bit 0x1
 * under the instance lock and requests a rebind. executeBindings snapshots and zeroes the bits,
 * reads imgPath and itemname once, and uses the name both for the text and for the
 * StringUtils.isEmpty test that hides the icon. Bit 0x2 from invalidateAll and bit 0x1 share the
 * 0x3 mask, so each pass rewrites visibility, image and text.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class ModuleItemCompactBindingImpl2 extends ModuleItemCompactBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container takes slot 3 by id; the root, iconImage and nameText at slots 0 to 2 have
        // their tags cleared in the constructor.
        sViewsWithIds.put(R.id.container, 3);
    }

    /**
     * 0x1 flags a new module and 0x2 a full invalidation; the constructor's invalidateAll swaps
     * the all-ones start for 0x2.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public ModuleItemCompactBindingImpl2(DataBindingComponent bindingComponent,
            View root) {
        // The array has four slots, 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ModuleItemCompactBindingImpl2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // containerLayout is slot 3, iconImage slot 1, nameText slot 2; slot 0 is the root kept as
        // mboundView0.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a full pass immediately, so the views are bound without waiting for setModule.
        invalidateAll();
    }

    /**
     * Any module, null too, sets bit 0x1 and redraws the whole item on the next pass.
     */
    @Override
    public void setModule(ModuleVO module) {
        this.module = module;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Zero local fields were registered, so changes made inside a ModuleVO appear only after
     * setModule is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share one lock, so a setModule made mid-pass keeps its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconImageVisibility = 0;
        Object moduleGetImgPath = null;
        String moduleGetItemname = null;
        ModuleVO module = this.module;

        if ((dirtyFlags & 0x3L) != 0) {
            // The same itemname value feeds both the emptiness test and the text; a null module
            // leaves it and the image path null.
            if (module != null) {
                // read module.imgPath
                moduleGetImgPath = module.getImgPath();
                // read module.itemname
                moduleGetItemname = module.getItemname();
            }

            // read StringUtils.isEmpty(module.itemname)
            boolean enabled = StringUtils.isEmpty(moduleGetItemname);
            // read StringUtils.isEmpty(module.itemname) ? View.INVISIBLE : View.VISIBLE
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= enabled ? 0x8L : 0x4L;
            }

            // An item with an empty name hides its icon but keeps its
            // space.
            iconImageVisibility = enabled ? View.INVISIBLE : View.VISIBLE;
        }

        // loadImage still runs when the icon has just been made INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconImage.setVisibility(iconImageVisibility);
            BindingUtils.loadImage(this.iconImage, moduleGetImgPath);
            TextViewBindingAdapter.setText(this.nameText, moduleGetItemname);
        }
    }

    /**
     * 0x2 alone still triggers every block, since the only mask tested is 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings zeroes the pending bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects every id; setModule is the only entry point for data.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
