/*
 * Binds the BannerVO in the inherited banner field to a fourteen-slot news row. invalidateAll sets
 * dirty bit 0x2 and requests a rebind; executeBindings copies and clears the flags under the
 * object lock and, when bit 0x1 or 0x2 is set, reads six banner fields and drives ten private
 * views plus the inherited thumbnail and title. Visibility comes from four tests: empty type,
 * empty image URL, empty view count, and a label tag equal to "1". The image-URL test splits the
 * row, showing mTagRow and the thumbnail when a URL is present and mFooterRow when it is not.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class NewsItemDividerBinding extends NewsItemBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 13 is filled by looking up R.id.divider_line rather than a binding tag; it becomes
     * dividerView and is not otherwise touched here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_line, 13);
    }
    // views
    private final android.widget.TextView mSourceView;
    /**
     * Slots 2 to 11 go to these private views; slots 0, 1, 12 and 13 go to the superclass as
     * containerLayout, titleView, thumbnailView and dividerView.
     */
    private final android.widget.TextView mTimeView;
    private final android.widget.LinearLayout mTagRow;
    private final android.widget.TextView mLabelView;
    private final android.widget.TextView mCountView;
    private final android.widget.TextView mHeadlineView;
    private final android.widget.TextView mAuthorView;
    private final android.widget.LinearLayout mFooterRow;
    private final android.widget.TextView mAuthorTag;
    private final android.widget.TextView mDateView;

    public NewsItemDividerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 14 slots, indices 0 to 13; the id table adds the divider to the
        // tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewsItemDividerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields, matching the onFieldChange
        // below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on every mapped view except the divider, which was found by id.
        this.containerLayout.setTag(null);
        this.mSourceView = (android.widget.TextView) bindings[10];
        this.mSourceView.setTag(null);
        this.mTimeView = (android.widget.TextView) bindings[11];
        this.mTimeView.setTag(null);
        this.mTagRow = (android.widget.LinearLayout) bindings[2];
        this.mTagRow.setTag(null);
        this.mLabelView = (android.widget.TextView) bindings[3];
        this.mLabelView.setTag(null);
        this.mCountView = (android.widget.TextView) bindings[4];
        this.mCountView.setTag(null);
        this.mHeadlineView = (android.widget.TextView) bindings[5];
        this.mHeadlineView.setTag(null);
        this.mAuthorView = (android.widget.TextView) bindings[6];
        this.mAuthorView.setTag(null);
        this.mFooterRow = (android.widget.LinearLayout) bindings[7];
        this.mFooterRow.setTag(null);
        this.mAuthorTag = (android.widget.TextView) bindings[8];
        this.mAuthorTag.setTag(null);
        this.mDateView = (android.widget.TextView) bindings[9];
        this.mDateView.setTag(null);
        // The inherited thumbnail and title are cleared after the private views.
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Makes the first pass bind everything, even with no banner present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2; the 0x3 mask in executeBindings treats it
                // the same as a banner change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the field under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen atomically, so a request made during the pass leaves a new bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The banner is read once into a local, so the whole pass uses one object even if the
        // field changes meanwhile.
        cn.telvobex.support.view.banner.BannerVO banner = this.banner;
        int colorRedNotifyTextViewBannergetLabel_tagEquals1VISIBLEViewGONE = 0;
        boolean UTILSisEmptyBannerType = false;
        int mSourceViewVISIBLEUTILSisEmptyBannerImgurlGONE = 0;
        java.lang.String bannerTitle = null;
        java.lang.String bannerViewCount = null;
        int mTimeViewVISIBLEUTILSisEmptyBannerViewCountGONE = 0;
        java.lang.String bannerImgurl = null;
        java.lang.String bannerPublish_time = null;
        int mFooterRowGONEmTagRowVISIBLE = 0;
        java.lang.String bannerType = null;
        java.lang.String viewCountEquals = null;
        int mDateViewVISIBLEUTILSisEmptyBannerTypeGONE = 0;
        java.lang.String bannerLabel_tag = null;
        boolean UTILSisEmptyBannerImgurl = false;
        boolean colorRedNotifyTextViewBannergetLabel_tagEquals1 = false;
        boolean UTILSisEmptyBannerViewCount = false;

        // Both dirty reasons lead to the same full recomputation; no view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null banner leaves all six strings null; the label test is still false, since
                // equals is called on the literal "1".
                if (banner != null) {
                    // read banner.type
                    bannerType = banner.getType();
                    // read banner.imgurl
                    bannerImgurl = banner.getImgurl();
                    // read banner.title
                    bannerTitle = banner.getTitle();
                    // read banner.viewCount
                    bannerViewCount = banner.getViewCount();
                    // read banner.label_tag
                    bannerLabel_tag = banner.getLabel_tag();
                    // read banner.publish_time
                    bannerPublish_time = banner.getPublish_time();
                }

                // read UTILS.isEmpty(banner.type)
                UTILSisEmptyBannerType = StringUtils.isEmpty(bannerType);
                // read UTILS.isEmpty(banner.imgurl)
                UTILSisEmptyBannerImgurl = StringUtils.isEmpty(bannerImgurl);
                // read banner.viewCount+"看过"
                viewCountEquals = bannerViewCount+"看过";
                // read UTILS.isEmpty(banner.viewCount)
                UTILSisEmptyBannerViewCount = StringUtils.isEmpty(bannerViewCount);
                // read "1".equals(banner.label_tag)
                colorRedNotifyTextViewBannergetLabel_tagEquals1 = "1".equals(bannerLabel_tag);
            if((dirtyFlags & 0x3L) != 0) {
                if(UTILSisEmptyBannerType) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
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

                        // read UTILS.isEmpty(banner.type) ? View.GONE : View.VISIBLE
                        mDateViewVISIBLEUTILSisEmptyBannerTypeGONE = ((UTILSisEmptyBannerType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read UTILS.isEmpty(banner.imgurl) ? View.GONE : View.VISIBLE
                        mSourceViewVISIBLEUTILSisEmptyBannerImgurlGONE = ((UTILSisEmptyBannerImgurl) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read UTILS.isEmpty(banner.imgurl) ? View.VISIBLE : View.GONE
                        mFooterRowGONEmTagRowVISIBLE = ((UTILSisEmptyBannerImgurl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read UTILS.isEmpty(banner.viewCount) ? View.GONE : View.VISIBLE
                        mTimeViewVISIBLEUTILSisEmptyBannerViewCountGONE = ((UTILSisEmptyBannerViewCount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read "1".equals(banner.label_tag) ? View.VISIBLE : View.GONE
                        colorRedNotifyTextViewBannergetLabel_tagEquals1VISIBLEViewGONE = ((colorRedNotifyTextViewBannergetLabel_tagEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: type "news", isEmpty(imgurl) true, viewCount "5", label_tag "1": mCountView and
        // mDateView show "news", mSourceView and mHeadlineView show "5看过", mTagRow and the
        // thumbnail go GONE while mFooterRow shows, and mLabelView and mAuthorTag appear.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null count becomes "null看过" through concatenation; the text is hidden only if
            // StringUtils.isEmpty reports the count empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSourceView, viewCountEquals);
            this.mSourceView.setVisibility(mTimeViewVISIBLEUTILSisEmptyBannerViewCountGONE);
            // mTimeView and mAuthorView get the publish time but no visibility change, so they
            // keep their current visibility.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTimeView, bannerPublish_time);
            // mTagRow shows only with a non-empty image URL; mFooterRow below always takes the
            // opposite value.
            this.mTagRow.setVisibility(mSourceViewVISIBLEUTILSisEmptyBannerImgurlGONE);
            this.mLabelView.setVisibility(colorRedNotifyTextViewBannergetLabel_tagEquals1VISIBLEViewGONE);
            // mCountView and mDateView both show the type string and hide together when it is
            // empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCountView, bannerType);
            this.mCountView.setVisibility(mDateViewVISIBLEUTILSisEmptyBannerTypeGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mHeadlineView, viewCountEquals);
            this.mHeadlineView.setVisibility(mTimeViewVISIBLEUTILSisEmptyBannerViewCountGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mAuthorView, bannerPublish_time);
            // mFooterRow is visible exactly when mTagRow is not.
            this.mFooterRow.setVisibility(mFooterRowGONEmTagRowVISIBLE);
            // mAuthorTag shares mLabelView's visibility, so both follow the label_tag test.
            this.mAuthorTag.setVisibility(colorRedNotifyTextViewBannergetLabel_tagEquals1VISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDateView, bannerType);
            this.mDateView.setVisibility(mDateViewVISIBLEUTILSisEmptyBannerTypeGONE);
            // The URL goes to BindingUtils.loadImage unchanged, null included, even when the
            // thumbnail is about to be hidden.
            BindingUtils.loadImage(this.thumbnailView, bannerImgurl);
            this.thumbnailView.setVisibility(mSourceViewVISIBLEUTILSisEmptyBannerImgurlGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, bannerTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Refuses every variable id, so banner is never set through this generic path.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
