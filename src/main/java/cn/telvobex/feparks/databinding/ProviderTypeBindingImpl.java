/*
 * Renders a ProviderVO into the same seven slots as ProviderItemBindingImpl: logo, name, type
 * name, rating bar, comment-count line, the root and the id-only type_comment layout. The
 * constructor hands every slot to ProviderTypeBinding, clears the bound views' tags and calls
 * invalidateAll. No setter is declared here, so executeBindings reads whatever the inherited
 * provider field holds. Within this class only invalidateAll raises a flag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ProviderVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class ProviderTypeBindingImpl extends ProviderTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // As in the item binding, type_comment is the only view found by id, in slot 6, and
        // becomes layoutItem.
        sViewsWithIds.put(R.id.type_comment, 6);
    }

    public ProviderTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProviderTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the item binding: the root becomes layoutType, then logo 1, name 2,
        // rating 3, type name 4 and comment 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (RatingBar) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            );
        // Clears the binding tags mapBindings left on the root and the five bound views.
        this.tvComment.setTag(null);
        this.layoutType.setTag(null);
        this.imgLogo.setTag(null);
        this.ratingBar.setTag(null);
        this.tvName.setTag(null);
        this.tvTypename.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The only method here that raises a flag; it replaces pending bits with 0x2, so every view is
     * rewritten from the current provider field.
     */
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

    /**
     * No observed fields, so nothing reaches a rebind through this path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so a call to invalidateAll during the
        // pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ratingBarAndroidRating = 0;
        java.lang.String tvCommentAndroidStringComment_colonCommentCount1 = null;
        java.lang.String tvNameNameApp = null;
        java.lang.String imgLogoImg = null;
        java.lang.String mProviderRate = null;
        java.lang.String tvTypenameTypenameApp = null;
        java.lang.String mProviderCommentCount = null;
        // Read once so the whole pass renders one provider even if the field is reassigned
        // meanwhile.
        ProviderVO mProvider = this.provider;

        // Both conversions run on any entry, a null provider included, so a null count yields the
        // comment label followed by the text null.
        if (((dirtyFlags & 0x3L) != 0)) {

                if (mProvider != null) {
                    // read provider.img
                    imgLogoImg = mProvider.getImg();
                    // read provider.typename
                    tvTypenameTypenameApp = mProvider.getTypename();
                    // read provider.name
                    tvNameNameApp = mProvider.getName();
                    // read provider.rate
                    mProviderRate = mProvider.getRate();
                    // read provider.commentCount
                    mProviderCommentCount = mProvider.getCommentCount();
                }


                        // read StringUtils.parseIntSafe(provider.rate)
                        ratingBarAndroidRating = StringUtils.parseIntSafe(mProviderRate);
                        // read comment_colon + provider.commentCount
                        tvCommentAndroidStringComment_colonCommentCount1 = ("" + (tvComment.getResources().getString(R.string.comment_colon))) + (mProviderCommentCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The comment line's label comes from tvComment's resources, built in the block above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, tvCommentAndroidStringComment_colonCommentCount1);
            BindingUtils.loadImage(this.imgLogo, imgLogoImg);
            // An int rating, so the bar only ever receives whole-number values.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingBarAndroidRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameNameApp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypename, tvTypenameTypenameApp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): _all
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
