/*
 * Binds a HomepageResponse to the home page, filling two activity preview slots and showing or
 * hiding empty-state views for the news and activity lists. The constructor maps the layout into
 * 38 slots, passes the shared views to HomepageBaseBinding, keeps five extra views privately, and
 * schedules a full bind. setResponse and invalidateAll set bits in dirtyFlags and request a
 * rebind. executeBindings takes those bits, derives list sizes and visibility flags from the
 * response, ORs branch bits into its local copy of the flags to decide which list elements it may
 * read, then writes every bound view at once.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.feparks.model.protocol.HomepageResponse;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollGridView;
import cn.telvobex.support.view.NoScrollListView;
import cn.telvobex.support.view.banner.BannerView;

import java.util.List;

/**
 * setVariable accepts no id, so the response arrives only through setResponse.
 */
public class HomepageBinding extends HomepageBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10–37; slots 0–9 come from tagged views, making the 38 slots passed
     * to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_wrap, 10);
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.res, 12);
        sViewsWithIds.put(R.id.per_home_voucher, 13);
        sViewsWithIds.put(R.id.per_home_voucher_tv, 14);
        sViewsWithIds.put(R.id.bus_home_progress, 15);
        sViewsWithIds.put(R.id.per_home_scan, 16);
        sViewsWithIds.put(R.id.per_home_scan_tv, 17);
        sViewsWithIds.put(R.id.bill, 18);
        sViewsWithIds.put(R.id.per_home_pay, 19);
        sViewsWithIds.put(R.id.per_home_pay_tv, 20);
        sViewsWithIds.put(R.id.card, 21);
        sViewsWithIds.put(R.id.home_card, 22);
        sViewsWithIds.put(R.id.home_card_tv, 23);
        sViewsWithIds.put(R.id.function_grideview, 24);
        sViewsWithIds.put(R.id.news_banner, 25);
        sViewsWithIds.put(R.id.notices_wrap, 26);
        sViewsWithIds.put(R.id.more_notices_tv, 27);
        sViewsWithIds.put(R.id.home_notice_list, 28);
        sViewsWithIds.put(R.id.more_activity_tv, 29);
        sViewsWithIds.put(R.id.act_1, 30);
        sViewsWithIds.put(R.id.chart_layout, 31);
        sViewsWithIds.put(R.id.char_recycler_view, 32);
        sViewsWithIds.put(R.id.chart_loading_mask_view, 33);
        sViewsWithIds.put(R.id.content_text2, 34);
        sViewsWithIds.put(R.id.more_news_tv, 35);
        sViewsWithIds.put(R.id.home_news_list, 36);
        sViewsWithIds.put(R.id.loading_mask_view, 37);
    }

    /**
     * Bound views from slots 0, 1, 2, 8 and 9 that the base class does not expose.
     */
    private final TextView activityTitleText;
    private final RelativeLayout rootLayout;
    private final TextView emptyActivityText;
    private final TextView emptyNewsText;
    private final LinearLayout emptyActivityLayout;

    /**
     * Bit 0x1 marks a new response and 0x2 a full invalidation; every higher bit tested in
     * executeBindings is added to its local copy during that same call and is never stored here.
     */
    private long dirtyFlags = -1;

    public HomepageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private HomepageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the base constructor's parameter order: for example slot 5 becomes
        // activityFrame, slots 3 and 6 the two posters, slots 4 and 7 the two names, and slot 10
        // the scroll view.
        super(bindingComponent, root, 0, (FrameLayout) bindings[30], (FrameLayout) bindings[5], (ImageView) bindings[3], (ImageView) bindings[6], (TextView) bindings[4],
                (TextView) bindings[7], (RelativeLayout) bindings[18], (RelativeLayout) bindings[15], (RelativeLayout) bindings[21], (RecyclerView) bindings[32],
                (LinearLayout) bindings[31], (LoadingMaskView) bindings[33], (TextView) bindings[34], (NoScrollGridView) bindings[24], (LinearLayout) bindings[11],
                (ImageView) bindings[22], (TextView) bindings[23], (NoScrollListView) bindings[36], (NoScrollListView) bindings[28],
                (LoadingMaskView) bindings[37], (TextView) bindings[29], (TextView) bindings[35], (TextView) bindings[27], (BannerView) bindings[25], (RelativeLayout) bindings[26],
                (ImageView) bindings[19], (TextView) bindings[20], (ImageView) bindings[16], (TextView) bindings[17], (ImageView) bindings[13], (TextView) bindings[14],
                (RelativeLayout) bindings[12], (ScrollView) bindings[10]);
        // Clears the binding tags on the views that carry binding expressions.
        this.activityFrame.setTag(null);
        this.activityPoster1.setTag(null);
        this.activityPoster2.setTag(null);
        this.activityName1.setTag(null);
        this.activityName2.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.activityTitleText = (TextView) bindings[1];
        this.activityTitleText.setTag(null);
        this.emptyActivityLayout = (LinearLayout) bindings[2];
        this.emptyActivityLayout.setTag(null);
        this.emptyActivityText = (TextView) bindings[8];
        this.emptyActivityText.setTag(null);
        this.emptyNewsText = (TextView) bindings[9];
        this.emptyNewsText.setTag(null);
        setRootTag(root);
        // The first full bind replaces the initial -1 with 0x2.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setResponse(@Nullable HomepageResponse response) {
        this.response = response;
        synchronized (this) {
            // OR keeps a pending full invalidation from being overwritten.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
            // Taking and clearing the flags under the lock lets a response set during binding
            // schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String activityPoster1PosterUrl = null;
        java.lang.String activityName1ActiveName = null;
        java.lang.String activityName2ActiveName = null;
        ActivityVO activity2 = null;
        java.lang.String activityPoster2PosterUrl = null;
        HomepageResponse response = this.response;
        List<NewsVO> newsList = null;
        List<ActivityVO> activityList = null;
        int activityListSize = 0;
        ActivityVO activity1 = null;
        int newsListSize = 0;
        boolean hasActivityList = false;
        boolean activityListIsNull = false;
        boolean newsListEmpty = false;
        boolean activityListEmpty = false;
        int newsEmptyVisibility = 0;
        int activityEmptyVisibility = 0;


        // All derived values are computed only when 0x1 or 0x2 is set; otherwise they keep their
        // defaults and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null response leaves both lists null, and the code below treats them as empty
            // because their sizes stay 0.
            if (response != null) {
                newsList = response.getNewsList();
                activityList = response.getActivityList();
            }


            // read response.newsList.size()
            newsListSize = newsList != null ? newsList.size() : 0;

            hasActivityList = activityList != null;
            activityListIsNull = activityList == null;
            if ((dirtyFlags & 0x3L) != 0) {
                // The bits 0x20, 0x2000 and 0x80000 set here gate the size tests further down, so
                // those tests count only when the list exists; a null list sets 0x10, 0x1000 and
                // 0x40000 instead.
                if (hasActivityList) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityListIsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (activityList != null) {
                // read response.activityList.size()
                activityListSize = activityList.size();
            }
            // A null list already has size 0, so null and empty lists both count as empty.
            newsListEmpty = newsListSize == 0;
            activityListEmpty = activityListSize == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (newsListEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityListEmpty) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // read response.newsList.size() == 0 ? View.VISIBLE : View.GONE
            newsEmptyVisibility = newsListEmpty ? View.VISIBLE : View.GONE;
            // read response.activityList.size() == 0 ? View.VISIBLE : View.GONE
            activityEmptyVisibility = activityListEmpty ? View.VISIBLE : View.GONE;
        }
        // read response.activityList.size() > 1
        boolean moreThanOneActivity = (dirtyFlags & 0x20L) != 0 && activityListSize > 1;
        // read response.activityList.size() == 1
        boolean singleActivity = (dirtyFlags & 0x2000L) != 0 && activityListSize == 1;
        int activityLayoutVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing list counts as empty
            if (activityListIsNull) {
                activityListEmpty = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityListEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // GONE for a null or empty activity list, VISIBLE once it holds at least one element.
            activityLayoutVisibility = activityListEmpty ? View.GONE : View.VISIBLE;
        }
        // read response.activityList.size() > 0
        boolean hasAnyActivity = (dirtyFlags & 0x80000L) != 0 && activityListSize > 0;
        // INVISIBLE keeps the frame's space in the layout; it is chosen for exactly one activity,
        // while zero, two or more give VISIBLE.
        int activityFrameVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a list all three activity tests are forced false, whatever the size checks
            // produced.
            if (!hasActivityList) {
                moreThanOneActivity = false;
            }
            if (!hasActivityList) {
                singleActivity = false;
            }
            if (!hasActivityList) {
                hasAnyActivity = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (moreThanOneActivity) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (singleActivity) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasAnyActivity) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            // read response.activityList.size() == 1 ? View.INVISIBLE : View.VISIBLE
            activityFrameVisibility = singleActivity ? View.INVISIBLE : View.VISIBLE;
        } else {
            hasAnyActivity = false;
            moreThanOneActivity = false;
        }

        // 0x20000 and 0x2000000 are set only when hasAnyActivity held, which needs a non-null list
        // of size above 0, so get(0) below stays in range.
        if ((dirtyFlags & 0x2020000L) != 0) {

            if (activityList != null) {
                // read response.activityList.get(0)
                activity1 = activityList.get(0);
            }


            // A null element leaves its name and poster URL null.
            if ((dirtyFlags & 0x20000L) != 0 && activity1 != null) {
                // read response.activityList.get(0).activeName
                activityName1ActiveName = activity1.getActiveName();
            }
            if ((dirtyFlags & 0x2000000L) != 0 && activity1 != null) {
                // read response.activityList.get(0).activePosterUrl
                activityPoster1PosterUrl = activity1.getActivePosterUrl();
            }
        }
        // Likewise 0x80 and 0x200000 come only from moreThanOneActivity, so get(1) runs only for
        // lists of two or more.
        if ((dirtyFlags & 0x200080L) != 0) {

            if (activityList != null) {
                // read response.activityList.get(1)
                activity2 = activityList.get(1);
            }


            if ((dirtyFlags & 0x80L) != 0 && activity2 != null) {
                // read response.activityList.get(1).activeName
                activityName2ActiveName = activity2.getActiveName();
            }
            if ((dirtyFlags & 0x200000L) != 0 && activity2 != null) {
                // read response.activityList.get(1).activePosterUrl
                activityPoster2PosterUrl = activity2.getActivePosterUrl();
            }
        }
        java.lang.String activityName1Text = null;
        java.lang.String activityPoster2Url = null;
        java.lang.String activityPoster1Url = null;
        java.lang.String activityName2Text = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Slots with no activity get an empty string. Example: a list of three puts element 0
            // in slot one and element 1 in slot two, and later elements are never shown; a list of
            // one fills slot one and gives "" to slot two.
            activityName1Text = hasAnyActivity ? activityName1ActiveName : "";
            activityPoster2Url = moreThanOneActivity ? activityPoster2PosterUrl : "";
            activityPoster1Url = hasAnyActivity ? activityPoster1PosterUrl : "";
            activityName2Text = moreThanOneActivity ? activityName2ActiveName : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.activityFrame.setVisibility(activityFrameVisibility);
            // Both poster calls run on every bind, so a slot without an activity also receives its
            // empty string.
            BindingUtils.loadPosterUrlUncatch(this.activityPoster1, activityPoster1Url);
            BindingUtils.loadPosterUrlUncatch(this.activityPoster2, activityPoster2Url);
            TextViewBindingAdapter.setText(this.activityName1, activityName1Text);
            TextViewBindingAdapter.setText(this.activityName2, activityName2Text);
            // Example with a null response: both lists are null, so emptyNewsText and
            // emptyActivityText turn VISIBLE, the title and emptyActivityLayout turn GONE,
            // activityFrame stays VISIBLE and both names and posters get empty strings.
            this.activityTitleText.setVisibility(activityLayoutVisibility);
            this.emptyActivityLayout.setVisibility(activityLayoutVisibility);
            this.emptyActivityText.setVisibility(activityEmptyVisibility);
            this.emptyNewsText.setVisibility(newsEmptyVisibility);
        }
    }

    /**
     * Returns false for every id, so generic setVariable calls never store a value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
