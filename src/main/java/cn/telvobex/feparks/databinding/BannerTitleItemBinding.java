/*
 * Binds a BannerVO to a title-style row using the same eleven-slot layout, dirty bits and view
 * rules as BannerListItemBinding. setBanner stores the item in the inherited field, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits under the object lock and, when either is set, reads five banner fields and sets text, an
 * image URL and visibility on all eleven views. An empty image URL hides mRowTop and the banner
 * image and shows mRowBottom; a present one does the reverse.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class BannerTitleItemBinding extends BannerBinding2 {

    /**
     * Neither includes nor id lookups are used, so slots come only from binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any pass
     * can run.
     */
    private long mDirtyFlags = -1L;
    /**
     * Six private views in slots 2, 3, 4, 6, 7 and 8, next to the superclass views in slots 0, 1,
     * 5, 9 and 10.
     */
    private final android.widget.LinearLayout mRowTop;
    private final android.widget.TextView mTitleView;
    private final android.widget.TextView mViewCountView;
    private final android.widget.LinearLayout mRowBottom;
    private final android.widget.TextView mStatusView;
    private final android.widget.TextView mTimeView;
    public BannerTitleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 11 slots from mapBindings; the indices used below run from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BannerTitleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of zero, so no observable fields are ever registered.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing tags after mapping is repeated for every stored view, private and inherited.
        this.rootLayout.setTag(null);
        this.mRowTop = (android.widget.LinearLayout) bindings[2];
        this.mRowTop.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.mViewCountView = (android.widget.TextView) bindings[4];
        this.mViewCountView.setTag(null);
        this.mRowBottom = (android.widget.LinearLayout) bindings[6];
        this.mRowBottom.setTag(null);
        this.mStatusView = (android.widget.TextView) bindings[7];
        this.mStatusView.setTag(null);
        this.mTimeView = (android.widget.TextView) bindings[8];
        this.mTimeView.setTag(null);
        // Inherited views are cleared only after the superclass constructor has assigned them.
        this.bannerImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from it.
        setRootTag(root);
        // Forces the first pass to bind all views even while the banner is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone is enough, because the 0x3 mask in executeBindings treats it
                // like a banner change.
                mDirtyFlags = 0x2L;
        }
        // The rebind is requested outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings copies and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBanner(cn.telvobex.support.view.banner.BannerVO banner) {
        // Written outside the lock; a pass racing with this call may read either banner, and the
        // following dirty bit ensures another pass.
        this.banner = banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with id 21 before scheduling the rebind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it atomically lets updates made during the pass schedule
        // their own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerPublish_time = null;
        java.lang.String bannerImgurl = null;
        boolean UTILSisEmptyBannerImgurl = false;
        int mRowTopVISIBLEmRowTopGONE = 0;
        int mRowBottomGONEmRowTopVISIBLE = 0;
        boolean colorRedNotifyTextViewBannergetLabel_tagEquals1 = false;
        java.lang.String bannerViewCount = null;
        java.lang.String bannerTitle = null;
        java.lang.String viewCountEquals = null;
        boolean UTILSisEmptyBannerViewCount = false;
        java.lang.String bannerLabel_tag = null;
        int mViewCountViewVISIBLEUTILSisEmptyBannerViewCountGONE = 0;
        int colorRedNotifyTextViewBannergetLabel_tagEquals1VISIBLEViewGONE = 0;
        cn.telvobex.support.view.banner.BannerVO banner = this.banner;

        // One mask covers both reasons for a pass, so every value below is recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null banner leaves every string null; "1".equals on the literal keeps the
                // label test null-safe and false.
                if (banner != null) {
                    // read banner.publish_time
                    bannerPublish_time = banner.getPublish_time();
                    // read banner.imgurl
                    bannerImgurl = banner.getImgurl();
                    // read banner.viewCount
                    bannerViewCount = banner.getViewCount();
                    // read banner.title
                    bannerTitle = banner.getTitle();
                    // read banner.label_tag
                    bannerLabel_tag = banner.getLabel_tag();
                }

                // read UTILS.isEmpty(banner.imgurl)
                UTILSisEmptyBannerImgurl = StringUtils.isEmpty(bannerImgurl);
                // read banner.viewCount+"看过"
                viewCountEquals = bannerViewCount+"看过";
                // read UTILS.isEmpty(banner.viewCount)
                UTILSisEmptyBannerViewCount = StringUtils.isEmpty(bannerViewCount);
                // read "1".equals(banner.label_tag)
                colorRedNotifyTextViewBannergetLabel_tagEquals1 = "1".equals(bannerLabel_tag);
            if((dirtyFlags & 0x3L) != 0) {
                if(UTILSisEmptyBannerImgurl) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(UTILSisEmptyBannerViewCount) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(colorRedNotifyTextViewBannergetLabel_tagEquals1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                        // read UTILS.isEmpty(banner.imgurl) ? View.GONE : View.VISIBLE
                        mRowTopVISIBLEmRowTopGONE = ((UTILSisEmptyBannerImgurl) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read UTILS.isEmpty(banner.imgurl) ? View.VISIBLE : View.GONE
                        mRowBottomGONEmRowTopVISIBLE = ((UTILSisEmptyBannerImgurl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read UTILS.isEmpty(banner.viewCount) ? View.GONE : View.VISIBLE
                        mViewCountViewVISIBLEUTILSisEmptyBannerViewCountGONE = ((UTILSisEmptyBannerViewCount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read "1".equals(banner.label_tag) ? View.VISIBLE : View.GONE
                        colorRedNotifyTextViewBannergetLabel_tagEquals1VISIBLEViewGONE = ((colorRedNotifyTextViewBannergetLabel_tagEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isEmpty(viewCount) false with viewCount "3", label_tag "0": mViewCountView and
        // mTimeView show "3看过", while mTitleView and mStatusView are hidden because the tag is not
        // "1".
        if ((dirtyFlags & 0x3L) != 0) {
            // mRowTop shows only when the image URL is not empty; mRowBottom below gets the
            // opposite value.
            this.mRowTop.setVisibility(mRowTopVISIBLEmRowTopGONE);
            this.mTitleView.setVisibility(colorRedNotifyTextViewBannergetLabel_tagEquals1VISIBLEViewGONE);
            // A null count still yields the text "null看过"; whether it shows depends on
            // StringUtils.isEmpty for that count.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mViewCountView, viewCountEquals);
            this.mViewCountView.setVisibility(mViewCountViewVISIBLEUTILSisEmptyBannerViewCountGONE);
            this.mRowBottom.setVisibility(mRowBottomGONEmRowTopVISIBLE);
            this.mStatusView.setVisibility(colorRedNotifyTextViewBannergetLabel_tagEquals1VISIBLEViewGONE);
            // mTimeView mirrors mViewCountView in both text and visibility.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTimeView, viewCountEquals);
            this.mTimeView.setVisibility(mViewCountViewVISIBLEUTILSisEmptyBannerViewCountGONE);
            // The image URL is passed to BindingUtils.loadImage unchanged, null included, before
            // the view's visibility is set.
            BindingUtils.loadImage(this.bannerImage, bannerImgurl);
            this.bannerImage.setVisibility(mRowTopVISIBLEmRowTopGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bannerTitle);
            // subtitleText and detailText both show the publish time.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, bannerPublish_time);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, bannerPublish_time);
        }
    }

    /**
     * No variable id is accepted, so callers must use setBanner.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
