/*
 * Loads an image address into the tip image view whenever the address is set or the binding is
 * fully invalidated; the fee and tip text views are only held for callers. setImageUrl stores the
 * address, raises bit 0x1 and schedules a rebind. executeBindings clears the bits under the lock
 * and then passes the stored address to BindingUtils.loadImage.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BindingUtils;

public class TipBinding extends BaseTipBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 4 are found by id; slot 0, the root layout, and slot 1, the image, come from
        // binding tags.
        sViewsWithIds.put(R.id.total_fee_layout, 2);
        sViewsWithIds.put(R.id.total_fee_tv, 3);
        sViewsWithIds.put(R.id.tip_text, 4);
    }

    /**
     * 0x1 marks a new image address and 0x2 a full invalidation; the value starts with all bits
     * set until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1;

    public TipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (cn.telvobex.support.view.ResizableImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the binding tags on the two views that were found by tag.
        this.tipLayout.setTag(null);
        this.tipImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    @Override
    public void setImageUrl(java.lang.String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;

        // Mask 0x3 loads on either bit, so the constructor's invalidateAll triggers a first load
        // even while the address is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImage(this.tipImage, imageUrl);
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
