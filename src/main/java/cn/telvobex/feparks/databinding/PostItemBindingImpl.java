/*
 * Binds a single image URL to a post row. When dirty bit 0x1 or 0x2 is set, executeBindings passes
 * the inherited imageUrl to BindingUtils.loadImage for the avatar and to
 * BindingUtils.loadSealImage for the cover. invalidateAll, called from the constructor, sets bit
 * 0x2, so the first pass always runs; the five text views are stored but receive no values here.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BindingUtils;

public class PostItemBindingImpl extends PostItemBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 7 are found by view id, so only the tagged slots 0 to 2 have their tags cleared
     * below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.like, 6);
        sViewsWithIds.put(R.id.comment, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public PostItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root LinearLayout, 1 and 2 are the two images, and 3 to 7 are the
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PostItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImageView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests the first pass, which loads both images even before imageUrl
        // is assigned.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;

        // The same URL, null included, feeds both image views in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImage(this.avatarView, imageUrl);
            BindingUtils.loadSealImage(this.coverImageView, imageUrl);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Refuses every variable id, so imageUrl is not set through this generic path.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
