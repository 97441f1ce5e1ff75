/*
 * Binds a ProviderVO onto a provider list item, showing its logo, name, type name, a rating and a
 * comment-count line. The constructor resolves seven slots, passes them all to ProviderItemBinding
 * and clears the bound views' tags; setProvider stores the model and sets flag 0x1.
 * executeBindings takes and clears the flags under a lock and reads the provider's fields. It
 * converts the rate string to an int with StringUtils.parseIntSafe and puts the comment_colon
 * string resource in front of the comment count before writing every view.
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

public class ProviderItemBindingImpl extends ProviderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 6, the type_comment view, is found by id and stored as layoutItem.
        sViewsWithIds.put(R.id.type_comment, 6);
    }

    public ProviderItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProviderItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layoutType takes the root from slot 0; the others map as cast, e.g. the rating bar from
        // slot 3 and tvComment from slot 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (RatingBar) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            );
        // Clears the binding tags on the root and the five bound views; layoutItem was found by id
        // and is not touched.
        this.tvComment.setTag(null);
        this.layoutType.setTag(null);
        this.imgLogo.setTag(null);
        this.ratingBar.setTag(null);
        this.tvName.setTag(null);
        this.tvTypename.setTag(null);
        setRootTag(root);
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

    /**
     * Stores the model first, then raises 0x1 under the lock and requests a rebind, so the pass
     * that follows reads this provider.
     */
    @Override
    public void setProvider(ProviderVO provider) {
        this.provider = provider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together keeps a setProvider that races with this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ratingBarAndroidRating = 0;
        // Read once so the whole pass renders a single provider.
        ProviderVO mProvider = this.provider;
        java.lang.String tvNameNameApp = null;
        java.lang.String tvCommentAndroidStringComment_colonCommentCount1 = null;
        java.lang.String imgLogoImg = null;
        java.lang.String commentCountProviderCommentCount = null;
        java.lang.String rateProviderRate = null;
        java.lang.String tvTypenameTypenameApp = null;

        // The rate conversion and label concatenation run on any entry to this block, a null
        // provider included; Java concatenation then turns a null count into the text null after
        // the comment_colon label.
        if (((dirtyFlags & 0x3L) != 0)) {

                if (mProvider != null) {
                    // read provider.img
                    imgLogoImg = mProvider.getImg();
                    // read provider.typename
                    tvTypenameTypenameApp = mProvider.getTypename();
                    // read provider.name
                    tvNameNameApp = mProvider.getName();
                    // read provider.rate
                    rateProviderRate = mProvider.getRate();
                    // read provider.commentCount
                    commentCountProviderCommentCount = mProvider.getCommentCount();
                }


                        // read StringUtils.parseIntSafe(provider.rate)
                        ratingBarAndroidRating = StringUtils.parseIntSafe(rateProviderRate);
                        // read comment_colon + provider.commentCount
                        tvCommentAndroidStringComment_colonCommentCount1 = ("" + (tvComment.getResources().getString(R.string.comment_colon))) + (commentCountProviderCommentCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The label is fetched from tvComment's own resources on every pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, tvCommentAndroidStringComment_colonCommentCount1);
            BindingUtils.loadImage(this.imgLogo, imgLogoImg);
            // The bar receives an int, so only whole-number ratings reach it.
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
