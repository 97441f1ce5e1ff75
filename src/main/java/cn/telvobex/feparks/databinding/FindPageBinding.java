/*
 * Binds the find page layout that has no toolbar divider to a FindPageResponse. The sizes of its
 * banner, news, article and activity lists become view visibilities, and its first two activities
 * become poster images and names. The constructor maps the layout into a slot array, hands the
 * views to FindPageBaseBinding and calls invalidateAll. executeBindings then takes and clears the
 * dirty flags under the instance lock, derives every value from findPageResponse, and writes to
 * the views only when a bit in 0x3 is set. The flag field is private and only invalidateAll sets
 * it after construction, so views refresh only after invalidateAll.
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

public class FindPageBinding extends FindPageBaseBinding {

    /**
     * No included layouts, so mapBindings resolves nothing beyond this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 12 to 30 of the bindings array. Slots 0 to 11 are filled by
     * mapBindings from views tagged for binding, which the constructor later untags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout rootLayout;

    private final TextView activityDateText;
    private final LinearLayout noticeLayout;
    private final TextView activityTitleOne;
    private final TextView activityTitleTwo;
    private final TextView loadingText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs. It is read and written only inside synchronized (this) blocks.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot numbers must match the casts in the private constructor. Moving an entry without
        // updating those casts puts the wrong view in a field or throws ClassCastException.
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.toolbar_title_tv, 13);
        sViewsWithIds.put(R.id.refresh_layout, 14);
        sViewsWithIds.put(R.id.all_notice, 15);
        sViewsWithIds.put(R.id.all_news, 16);
        sViewsWithIds.put(R.id.all_activity, 17);
        sViewsWithIds.put(R.id.all_article, 18);
        sViewsWithIds.put(R.id.notices_wrap, 19);
        sViewsWithIds.put(R.id.more_notices_tv, 20);
        sViewsWithIds.put(R.id.home_notice_list, 21);
        sViewsWithIds.put(R.id.more_activity_tv, 22);
        sViewsWithIds.put(R.id.act_1, 23);
        sViewsWithIds.put(R.id.content_text2, 24);
        sViewsWithIds.put(R.id.more_news_tv, 25);
        sViewsWithIds.put(R.id.home_news_list, 26);
        sViewsWithIds.put(R.id.content_text3, 27);
        sViewsWithIds.put(R.id.more_article_tv, 28);
        sViewsWithIds.put(R.id.home_article_list, 29);
        sViewsWithIds.put(R.id.loading_mask_view, 30);
    }

    public FindPageBinding(DataBindingComponent bindingComponent, View root) {
        // 31 is the array length: one past the highest slot in sViewsWithIds, which is 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FindPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in FindPageBaseBinding's argument order, for example 23 to actOneLayout
        // and 6 to contentFrame. toolbarDivider gets null because this layout maps no divider id.
        super(bindingComponent, root, 0, (FrameLayout) bindings[23], (FrameLayout) bindings[6], (ImageView) bindings[4], (ImageView) bindings[7], (TextView) bindings[5], (TextView) bindings[8], (LinearLayout) bindings[17], (LinearLayout) bindings[18], (LinearLayout) bindings[16], (LinearLayout) bindings[15], (BannerView) bindings[1], (TextView) bindings[24], (TextView) bindings[27], (NoScrollListView) bindings[29], (NoScrollListView) bindings[26], (NoScrollListView) bindings[21], (LoadingMaskView) bindings[30], (TextView) bindings[22], (TextView) bindings[28], (TextView) bindings[25], (TextView) bindings[20], (RelativeLayout) bindings[19], (SwipeRefreshLayout) bindings[14], (null), (RelativeLayout) bindings[12], (TextView) bindings[13]);
        // Only the views that executeBindings writes to, plus the root layout, are untagged here
        // once captured. setRootTag then ties this binding to root.
        this.contentFrame.setTag(null);
        this.activityPosterOne.setTag(null);
        this.activityPosterTwo.setTag(null);
        this.activityNameOne.setTag(null);
        this.activityNameTwo.setTag(null);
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
        // Sets bit 0x2 while findPageResponse is still null, so the first pass runs the null case.
        // That pass hides the banner and noticeLayout, shows loadingText and both title views, and
        // leaves contentFrame VISIBLE with empty names.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever invalidateAll has run since the last executeBindings. executeBindings
        // zeroes the field, and invalidateAll is the only method that raises it again.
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
                // Assigned rather than OR-ed, because 0x2 is the only flag this class raises, so
                // any earlier value can be overwritten.
                dirtyFlags = 2L;
            }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable is registered and no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x3 mark the response as changed; the higher bits record which branch each expression took.
        long dirtyFlags = 0;
        synchronized (this) {
                // Copying and zeroing in one locked step means an invalidateAll that arrives
                // during this pass sets the field again. Its requestRebind then schedules another
                // pass instead of the change being lost.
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
            // A null response gives null for all four lists, and the size checks below turn each
            // into 0. A missing response and an empty page therefore bind identically.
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
                    // Marks that the activity list is non-null. hasTwoActivities, hasOneActivity
                    // and hasActivities below are computed from the size only when their bit
                    // (0x20, 0x20000 or 0x800000) was set here.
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
            // Empty article, news and activity lists make their values VISIBLE, while an empty
            // banner list makes the banner GONE. For example, 0 news items and 3 banners give
            // VISIBLE for both newsHintVisibility and bannerVisibility.
            articleHintVisibility = articleListEmpty ? View.VISIBLE : View.GONE;
            bannerVisibility = bannerListEmpty ? View.GONE : View.VISIBLE;
            newsHintVisibility = newsListEmpty ? View.VISIBLE : View.GONE;
            activityHintVisibility = activityListEmpty ? View.VISIBLE : View.GONE;
        } else {
            // Defaults for a pass with no change bits. None of them reaches a view, because every
            // view update below also requires a bit in 0x3.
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
            // A null list already has size 0, so activityListEmpty ends true either way.
            // noticeLayout is GONE for a null or empty list and VISIBLE once there is at least one
            // activity.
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
            // Forces all three flags false for a null list. The size checks above already give
            // false in that case because the 0x20, 0x20000 and 0x800000 bits were not set.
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
                // These bits gate the item reads further down. 0x80 and 0x2000000 are set only
                // when size > 1, so get(1) runs only with at least two items. 0x200000 and
                // 0x20000000 are set only when size > 0, so get(0) runs only with at least one
                // item.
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
            // contentFrame becomes INVISIBLE, keeping its space, only with exactly one activity.
            // With 0, 2 or more it stays VISIBLE; for example, 3 items give VISIBLE with both
            // posters filled from items 0 and 1.
            secondActivityVisibility = hasOneActivity ? View.INVISIBLE : View.VISIBLE;
        } else {
            hasActivities = false;
            secondActivityVisibility = 0;
            hasTwoActivities = false;
        }
        String firstActiveName;
        String firstPosterUrl;
        if ((dirtyFlags & 0x20200000L) != 0) {
            // Entered only when hasActivities set its bits, which means the list holds at least
            // one item.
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
            // Entered only when hasTwoActivities set its bits, which means the list holds at least
            // two items.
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
            // Slots without data get an empty string rather than null. With one activity,
            // secondNameText and secondPosterUrl become "" while the first slot takes item 0's
            // name and poster URL.
            secondNameText = hasTwoActivities ? secondActiveName : "";
            firstNameText = hasActivities ? firstActiveName : "";
            if (!hasTwoActivities) {
                secondPosterUrl = "";
            }
            firstPosterText = hasActivities ? firstPosterUrl : "";
        } else {
            // Never read: the view updates below run only under the same bit test that this branch
            // fails.
            secondPosterUrl = null;
            firstNameText = null;
            firstPosterText = null;
            secondNameText = null;
        }
        // Every view is written in this one block, so all of them reflect the same response.
        // activityDateText shares newsHintVisibility with activityTitleOne, and loadingText
        // follows the activity list.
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
     * Returns false for every id, so no variable, including the response, can be supplied through
     * setVariable.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
