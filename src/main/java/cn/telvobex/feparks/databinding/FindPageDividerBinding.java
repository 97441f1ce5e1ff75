/*
 * Binds the find page layout variant that adds a toolbar divider view to a FindPageResponse. The
 * banner, news, article and activity list sizes become view visibilities, and the first two
 * activities become poster images and names. The constructor builds a 32-slot view array, passes
 * the views to FindPageBaseBinding in its argument order and calls invalidateAll. executeBindings
 * then swaps out the dirty flags under the instance lock and derives every value from
 * findPageResponse. It applies those values only when a bit in 0x3 is set. The divider is stored
 * in the base class but no binding pass writes to it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.feparks.model.protocol.FindPageResponse;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollListView;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class FindPageDividerBinding extends FindPageBaseBinding {

    /**
     * Null because the layout includes no other layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 12 to 31; the divider takes slot 14, which shifts every later view up
     * by one. Slots 0 to 11 come from views tagged for binding, which the constructor untags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout rootLayout;

    private final TextView activityDateText;
    private final LinearLayout noticeLayout;
    private final TextView activityTitleOne;
    private final TextView activityTitleTwo;
    private final TextView loadingText;

    /**
     * All bits start set, but the constructor's invalidateAll overwrites the field with 0x2 before
     * the first pass. Every access happens inside synchronized (this).
     */
    private long dirtyFlags = -1L;

    static {
        // Each number here must equal the index cast in the private constructor. A mismatch
        // assigns the wrong view to a field or fails with ClassCastException.
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.toolbar_title_tv, 13);
        sViewsWithIds.put(R.id.toolbar_divider, 14);
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.all_notice, 16);
        sViewsWithIds.put(R.id.all_news, 17);
        sViewsWithIds.put(R.id.all_activity, 18);
        sViewsWithIds.put(R.id.all_article, 19);
        sViewsWithIds.put(R.id.notices_wrap, 20);
        sViewsWithIds.put(R.id.more_notices_tv, 21);
        sViewsWithIds.put(R.id.home_notice_list, 22);
        sViewsWithIds.put(R.id.more_activity_tv, 23);
        sViewsWithIds.put(R.id.act_1, 24);
        sViewsWithIds.put(R.id.content_text2, 25);
        sViewsWithIds.put(R.id.more_news_tv, 26);
        sViewsWithIds.put(R.id.home_news_list, 27);
        sViewsWithIds.put(R.id.content_text3, 28);
        sViewsWithIds.put(R.id.more_article_tv, 29);
        sViewsWithIds.put(R.id.home_article_list, 30);
        sViewsWithIds.put(R.id.loading_mask_view, 31);
    }

    public FindPageDividerBinding(DataBindingComponent bindingComponent, View root) {
        // 32 slots: the highest mapped index is 31, one more than in the layout without a divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FindPageDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FindPageBaseBinding's parameter order, for example 24 to actOneLayout
        // and 14 to toolbarDivider. Apart from root, only views that executeBindings writes to
        // have their tags cleared below.
        super(bindingComponent, root, 0, (FrameLayout) bindings[24], (FrameLayout) bindings[6], (ImageView) bindings[4], (ImageView) bindings[7], (TextView) bindings[5], (TextView) bindings[8], (LinearLayout) bindings[18], (LinearLayout) bindings[19], (LinearLayout) bindings[17], (LinearLayout) bindings[16], (BannerView) bindings[1], (TextView) bindings[25], (TextView) bindings[28], (NoScrollListView) bindings[30], (NoScrollListView) bindings[27], (NoScrollListView) bindings[22], (LoadingMaskView) bindings[31], (TextView) bindings[23], (TextView) bindings[29], (TextView) bindings[26], (TextView) bindings[21], (RelativeLayout) bindings[20], (SwipeRefreshLayout) bindings[15], (View) bindings[14], (RelativeLayout) bindings[12], (TextView) bindings[13]);
        this.contentFrame.setTag(null);
        this.activityPosterOne.setTag(null);
        this.activityPosterTwo.setTag(null);
        this.activityNameOne.setTag(null);
        this.activityNameTwo.setTag(null);
        // Clears each bound view's tag once captured, then setRootTag ties the binding to root.
        this.banner.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.activityTitleOne = (TextView) bindings[10];
        this.activityTitleOne.setTag(null);
        this.activityTitleTwo = (TextView) bindings[11];
        this.activityTitleTwo.setTag(null);
        this.activityDateText = (TextView) bindings[2];
        this.activityDateText.setTag(null);
        this.noticeLayout = (LinearLayout) bindings[3];
        this.noticeLayout.setTag(null);
        this.loadingText = (TextView) bindings[9];
        this.loadingText.setTag(null);
        setRootTag(root);
        // The first pass sees a null findPageResponse: banner and noticeLayout GONE, loadingText
        // and both title views VISIBLE, contentFrame VISIBLE, and both names "".
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever invalidateAll has run since the last pass, because
        // executeBindings resets the field to 0.
        synchronized (this) {
                if (dirtyFlags != 0) {
                        return true;
                    }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment is enough here since 0x2 is the only bit this class ever
                // raises.
                dirtyFlags = 2L;
            }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, nothing here can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x3 mark the response as changed; the higher bits record which branch each expression took.
        long dirtyFlags = 0;
        synchronized (this) {
                // Taking and zeroing the flags together under the lock lets a concurrent
                // invalidateAll re-raise them and schedule another pass, so no change is lost.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        final FindPageResponse findPageResponse = this.findPageResponse;
        long responseDirty = dirtyFlags & 0x3L;
        ArrayList<ActivityVO> activityList;
        boolean activityListNotNull;
        boolean activityListNull;
        int activityListSize;
        boolean activityListEmpty;
        int articleHintVisibility;
        int bannerVisibility;
        int activityHintVisibility;
        int newsHintVisibility;
        if (responseDirty != 0) {
            List<BannerVO> articleList;
            List<BannerVO> bannerList;
            List<NewsVO> newsList;
            // With no response, all four lists are null and their sizes count as 0, so a missing
            // response binds like one with empty lists.
            if (findPageResponse != null) {
                articleList = findPageResponse.getArticleList();
                bannerList = findPageResponse.getBannerList();
                newsList = findPageResponse.getNewsList();
                activityList = findPageResponse.getActivityList();
            } else {
                activityList = null;
                articleList = null;
                bannerList = null;
                newsList = null;
            }
            int articleListSize = articleList != null ? articleList.size() : 0;
            int bannerListSize = bannerList != null ? bannerList.size() : 0;
            int newsListSize = newsList != null ? newsList.size() : 0;
            activityListNotNull = activityList != null;
            activityListNull = activityList == null;
            if (responseDirty != 0) {
                if (activityListNotNull) {
                    // Records whether the activity list is non-null. The later size-based flags
                    // read 0x20, 0x20000 and 0x800000 and stay false without them.
                    dirtyFlags = dirtyFlags | 0x20L | 0x20000L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x10000L | 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= activityListNull ? 0x800L : 0x400L;
            }
            activityListSize = activityList != null ? activityList.size() : 0;
            boolean articleListEmpty = articleListSize == 0;
            boolean bannerListEmpty = bannerListSize == 0;
            boolean newsListEmpty = newsListSize == 0;
            activityListEmpty = activityListSize == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= articleListEmpty ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= bannerListEmpty ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= newsListEmpty ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= activityListEmpty ? 0x8000000L : 0x4000000L;
            }
            // An empty article, news or activity list makes its value VISIBLE, while an empty
            // banner list makes the banner GONE. Example: 2 articles and 0 banners give GONE for
            // articleHintVisibility and GONE for bannerVisibility.
            articleHintVisibility = articleListEmpty ? View.VISIBLE : View.GONE;
            bannerVisibility = bannerListEmpty ? View.GONE : View.VISIBLE;
            newsHintVisibility = newsListEmpty ? View.VISIBLE : View.GONE;
            activityHintVisibility = activityListEmpty ? View.VISIBLE : View.GONE;
        } else {
            // These defaults never reach a view, since the apply block needs the same 0x3 bits
            // that were missing here.
            activityListSize = 0;
            activityListNotNull = false;
            activityListNull = false;
            activityListEmpty = false;
            activityHintVisibility = 0;
            bannerVisibility = 0;
            newsHintVisibility = 0;
            articleHintVisibility = 0;
            activityList = null;
        }
        boolean hasTwoActivities = (dirtyFlags & 0x20L) != 0 && activityListSize > 1;
        boolean hasOneActivity = (dirtyFlags & 0x20000L) != 0 && activityListSize == 1;
        long activitiesDirty = dirtyFlags & 0x3L;
        int activityLayoutVisibility;
        if (activitiesDirty != 0) {
            // Size is already 0 for a null list, so this keeps activityListEmpty true.
            // noticeLayout ends GONE for null or empty lists and VISIBLE for any non-empty one.
            if (activityListNull) {
                activityListEmpty = true;
            }
            if (activitiesDirty != 0) {
                dirtyFlags |= activityListEmpty ? 0x8L : 0x4L;
            }
            activityLayoutVisibility = activityListEmpty ? View.GONE : View.VISIBLE;
        } else {
            activityLayoutVisibility = 0;
        }
        boolean hasActivities = (dirtyFlags & 0x800000L) != 0 && activityListSize > 0;
        long activityItemsDirty = dirtyFlags & 0x3L;
        int secondActivityVisibility;
        if (activityItemsDirty != 0) {
            // For a null list the three flags are already false because their branch bits were not
            // set. These guards make that explicit.
            if (!activityListNotNull) {
                hasTwoActivities = false;
            }
            if (!activityListNotNull) {
                hasOneActivity = false;
            }
            if (!activityListNotNull) {
                hasActivities = false;
            }
            if (activityItemsDirty != 0) {
                // 0x80 and 0x2000000 are set only when the list has more than one item, so get(1)
                // below is reached only with two or more. 0x200000 and 0x20000000 need at least
                // one item before get(0).
                if (hasTwoActivities) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x2000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasOneActivity ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasActivities) {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x10000000L;
                }
            }
            // Exactly one activity hides contentFrame with INVISIBLE so it keeps its space. Any
            // other count leaves it VISIBLE; for example, 2 items show both slots.
            secondActivityVisibility = hasOneActivity ? View.INVISIBLE : View.VISIBLE;
        } else {
            hasActivities = false;
            secondActivityVisibility = 0;
            hasTwoActivities = false;
        }
        String firstActiveName;
        String firstPosterUrl;
        if ((dirtyFlags & 0x20200000L) != 0) {
            // Runs only after hasActivities set its bits, so the list has at least one item here.
            ActivityVO firstActivity = activityList != null ? activityList.get(0) : null;
            firstActiveName = (dirtyFlags & 0x200000L) != 0 && firstActivity != null ? firstActivity.getActiveName() : null;
            firstPosterUrl = (dirtyFlags & 0x20000000L) != 0 && firstActivity != null ? firstActivity.getActivePosterUrl() : null;
        } else {
            firstPosterUrl = null;
            firstActiveName = null;
        }
        String secondActiveName;
        String secondPosterUrl;
        if ((dirtyFlags & 0x2000080L) != 0) {
            // Runs only after hasTwoActivities set its bits, so the list has at least two items
            // here.
            ActivityVO secondActivity = activityList != null ? activityList.get(1) : null;
            secondActiveName = (dirtyFlags & 0x80L) != 0 && secondActivity != null ? secondActivity.getActiveName() : null;
            secondPosterUrl = (dirtyFlags & 0x2000000L) != 0 && secondActivity != null ? secondActivity.getActivePosterUrl() : null;
        } else {
            secondPosterUrl = null;
            secondActiveName = null;
        }
        long textDirty = dirtyFlags & 0x3L;
        String firstNameText;
        String firstPosterText;
        String secondNameText;
        if (textDirty != 0) {
            // Unused slots get "" instead of null. With exactly one activity the first slot shows
            // item 0, and secondNameText and secondPosterUrl are "".
            secondNameText = hasTwoActivities ? secondActiveName : "";
            firstNameText = hasActivities ? firstActiveName : "";
            if (!hasTwoActivities) {
                secondPosterUrl = "";
            }
            firstPosterText = hasActivities ? firstPosterUrl : "";
        } else {
            // Not read afterwards, because the apply block below fails the same bit test.
            secondPosterUrl = null;
            firstNameText = null;
            firstPosterText = null;
            secondNameText = null;
        }
        // All views are updated together from one response. activityDateText reuses
        // newsHintVisibility, and loadingText follows whether the activity list is empty.
        if (textDirty != 0) {
            this.contentFrame.setVisibility(secondActivityVisibility);
            BindingUtils.loadImage(this.activityPosterOne, firstPosterText);
            BindingUtils.loadImage(this.activityPosterTwo, secondPosterUrl);
            TextViewBindingAdapter.setText(this.activityNameOne, firstNameText);
            TextViewBindingAdapter.setText(this.activityNameTwo, secondNameText);
            this.banner.setVisibility(bannerVisibility);
            this.activityTitleOne.setVisibility(newsHintVisibility);
            this.activityTitleTwo.setVisibility(articleHintVisibility);
            this.activityDateText.setVisibility(newsHintVisibility);
            this.noticeLayout.setVisibility(activityLayoutVisibility);
            this.loadingText.setVisibility(activityHintVisibility);
        }
    }

    /**
     * Rejects every variable id, so setVariable cannot supply findPageResponse.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
