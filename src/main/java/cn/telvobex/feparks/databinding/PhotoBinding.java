/*
 * Loads an image URL held by the base class into one ImageView through BindingUtils.loadImage. The
 * constructor sets the invalidate-all bit. executeBindings takes and clears the dirty flags under
 * the lock, then loads the image whenever bit 0x1 or 0x2 is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.support.component.BindingUtils;

public class PhotoBinding extends AbstractPhotoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id. The two-element mapBindings array holds the root in slot 0 and
     * the tagged image view in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRootLayout;

    public PhotoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PhotoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        String imageUrlValue = this.imageUrl;

        // In this class only invalidateAll sets a bit, 0x2, so the image is reloaded from imageUrl
        // on each full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImage(this.imageView, imageUrlValue);
        }
    }

    // 0x2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false, so no variable can be set through the generic id-based call.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
