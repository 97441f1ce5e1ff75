/*
 * Binds one BannerVO to a list row of eleven views: five held in fields of the BannerBinding2
 * superclass and six held here. setBanner stores the item, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later copies and clears the bits under
 * the object lock; if either bit was set, it reads the banner's fields and pushes text, an image
 * URL and visibility to every view. Whether the image URL is empty decides which row shows, so
 * after a pass exactly one of mRowTop and mRowBottom is visible. The constructor ends with
 * invalidateAll so the first pass runs even before any banner is set.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class BannerListItemBinding extends BannerBinding2 {

    /**
     * With no included layouts and no id table, every view is located by its tagged slot index
     * alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a banner change and bit 0x2 a full invalidation; the all-ones start value is
     * overwritten with 0x2 when the constructor calls invalidateAll, since field initializers run
     * before the constructor body.
     */
    private long mDirtyFlags = -1L;
    /**
     * These six views fill slots 2, 3, 4, 6, 7 and 8; the superclass fields rootLayout,
     * bannerImage, titleText, subtitleText and detailText take slots 0, 10, 1, 5 and 9.
     */
    private final android.widget.LinearLayout mRowTop;
    private final android.widget.TextView mTitleView;
    private final android.widget.TextView mViewCountView;
    private final android.widget.LinearLayout mRowBottom;
    private final android.widget.TextView mStatusView;
    private final android.widget.TextView mTimeView;
    public BannerListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 11 slots, indices 0 to 10, which the private constructor then
        // splits between the superclass and this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BannerListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared to ViewDataBinding, which is why onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Each mapped view has its tag cleared once it is stored; the superclass views are handled
        // the same way further down.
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
        this.bannerImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full pass; without it the views keep their current state until
        // setBanner requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing can drop a pending 0x1, but executeBindings tests
                // both bits with one 0x3 mask, so the banner is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings resets the field to 0 under
            // the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBanner(cn.telvobex.support.view.banner.BannerVO banner) {
        // The field is written before the lock is taken, so a pass already running may pick up the
        // new banner; the dirty bit set next still guarantees a later pass.
        this.banner = banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires a property-change notification with id 21 before asking for the rebind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setBanner call arriving during this pass sets
        // a fresh bit and earns its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerImgurl = null;
        int mRowTopVISIBLEmRowTopGONE = 0;
        boolean UTILSisEmptyBannerImgurl = false;
        int mViewCountViewVISIBLEUTILSisEmptyBannerViewCountGONE = 0;
        int mRowBottomGONEmRowTopVISIBLE = 0;
        boolean colorRedNotifyTextViewBannergetLabel_tagEquals1 = false;
        int colorRedNotifyTextViewBannergetLabel_tagEquals1VISIBLEViewGONE = 0;
        java.lang.String bannerLabel_tag = null;
        java.lang.String viewCountEquals = null;
        java.lang.String bannerViewCount = null;
        java.lang.String bannerPublish_time = null;
        boolean UTILSisEmptyBannerViewCount = false;
        java.lang.String bannerTitle = null;
        cn.telvobex.support.view.banner.BannerVO banner = this.banner;

        // Either bit recomputes every value; nothing is bound per field, so one changed banner
        // property rebinds the whole row.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null banner all five strings stay null, and the label test yields false
                // because equals is called on the literal "1".
                if (banner != null) {
                    // read banner.imgurl
                    bannerImgurl = banner.getImgurl();
                    // read banner.viewCount
                    bannerViewCount = banner.getViewCount();
                    // read banner.label_tag
                    bannerLabel_tag = banner.getLabel_tag();
                    // read banner.title
                    bannerTitle = banner.getTitle();
                    // read banner.publish_time
                    bannerPublish_time = banner.getPublish_time();
                }

                // read UTILS.isEmpty(banner.imgurl)
                UTILSisEmptyBannerImgurl = StringUtils.isEmpty(bannerImgurl);
                // read UTILS.isEmpty(banner.viewCount)
                UTILSisEmptyBannerViewCount = StringUtils.isEmpty(bannerViewCount);
                // read "1".equals(banner.label_tag)
                colorRedNotifyTextViewBannergetLabel_tagEquals1 = "1".equals(bannerLabel_tag);
                // read banner.viewCount+"看过"
                viewCountEquals = bannerViewCount+"看过";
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
        // Example: isEmpty(imgurl) true, viewCount "12", label_tag "1": mRowTop and bannerImage go
        // GONE, mRowBottom shows, mViewCountView and mTimeView show "12看过", and mTitleView and
        // mStatusView become visible.
        if ((dirtyFlags & 0x3L) != 0) {
            // mRowTop and bannerImage share one visibility value, and mRowBottom always takes the
            // opposite one.
            this.mRowTop.setVisibility(mRowTopVISIBLEmRowTopGONE);
            this.mTitleView.setVisibility(colorRedNotifyTextViewBannergetLabel_tagEquals1VISIBLEViewGONE);
            // Java concatenation turns a null count into "null看过"; the views showing it are hidden
            // only when StringUtils.isEmpty reports the count empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mViewCountView, viewCountEquals);
            this.mViewCountView.setVisibility(mViewCountViewVISIBLEUTILSisEmptyBannerViewCountGONE);
            this.mRowBottom.setVisibility(mRowBottomGONEmRowTopVISIBLE);
            this.mStatusView.setVisibility(colorRedNotifyTextViewBannergetLabel_tagEquals1VISIBLEViewGONE);
            // mTimeView gets the same view-count text and visibility as mViewCountView, not the
            // publish time.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTimeView, viewCountEquals);
            this.mTimeView.setVisibility(mViewCountViewVISIBLEUTILSisEmptyBannerViewCountGONE);
            // The URL, null when the banner is null, is handed to BindingUtils.loadImage even when
            // the image view is being hidden.
            BindingUtils.loadImage(this.bannerImage, bannerImgurl);
            this.bannerImage.setVisibility(mRowTopVISIBLEmRowTopGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bannerTitle);
            // subtitleText and detailText both receive publish_time.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, bannerPublish_time);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, bannerPublish_time);
        }
    }

    /**
     * Every variable id is refused, so the banner can be supplied only through setBanner.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
