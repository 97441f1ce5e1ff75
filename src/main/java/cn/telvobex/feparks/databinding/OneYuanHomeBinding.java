/*
 * Binds a OneYuanHomePageResponse to the home layout: two count texts and, for each of four goods
 * lists, whether its section or its empty-text placeholder is visible. The constructor maps 22
 * slots from the root, passes the id-mapped views and several tagged layouts to
 * OneYuanHomeBindingBase, clears the tags and queues a first bind through invalidateAll.
 * setHomePage stores the response and sets bit 0x1. executeBindings snapshots and clears
 * mDirtyFlags under the lock and, when bit 0x1 or 0x2 is set, turns each list's size into
 * visibilities and writes them. Only the list sizes and the two counts are used here, never the
 * list contents.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanHomePageResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;

import java.util.List;

public class OneYuanHomeBinding extends OneYuanHomeBindingBase {

    /**
     * This layout has no included sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 9–21. Slots 0–8 are the tagged views that executeBindings or the base
     * class writes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means homePage was replaced, and 0x2 means a full rebind was requested. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1;
    /**
     * Private views that only this class writes; the section layouts are inherited.
     */
    private final RelativeLayout rootLayout;
    private final TextView buyingCountText;
    private final TextView winningCountText;
    private final TextView newWinningEmptyText;
    private final TextView announcedEmptyText;
    private final TextView hotEmptyText;

    static {
        // Slot numbers must agree with the casts in the private constructor. For example,
        // show_my_order is slot 11 and reaches the base as a LinearLayout.
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.show_my_order, 11);
        sViewsWithIds.put(R.id.show_my_win, 12);
        sViewsWithIds.put(R.id.notices_wrap, 13);
        sViewsWithIds.put(R.id.more_notices_tv, 14);
        sViewsWithIds.put(R.id.latest_list, 15);
        sViewsWithIds.put(R.id.show_announced_win, 16);
        sViewsWithIds.put(R.id.right_away_list, 17);
        sViewsWithIds.put(R.id.hot_layout, 18);
        sViewsWithIds.put(R.id.more_activity_tv, 19);
        sViewsWithIds.put(R.id.hot_list, 20);
        sViewsWithIds.put(R.id.loading_mask_view, 21);
    }

    public OneYuanHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 22 covers the tagged slots 0–8 plus the 13 id-mapped slots 9–21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private OneYuanHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are tracked. The argument order must follow the base constructor,
        // since a wrong slot casts the wrong view.
        super(bindingComponent, root, 0
                , (BannerView) bindings[1]
                , (LinearLayout) bindings[18]
                , (NoScrollRecyclerView) bindings[20]
                , (LinearLayout) bindings[4]
                , (NoScrollRecyclerView) bindings[15]
                , (LoadingMaskView) bindings[21]
                , (TextView) bindings[19]
                , (TextView) bindings[14]
                , (RelativeLayout) bindings[13]
                , (VpSwipeRefreshLayout) bindings[10]
                , (LinearLayout) bindings[6]
                , (NoScrollRecyclerView) bindings[17]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (View) bindings[9]);
        // topAdLayout, newWinningListLayout and announcedLayout are inherited fields, so their
        // tags can only be cleared after the super call.
        this.topAdLayout.setTag(null);
        this.newWinningListLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buyingCountText = (TextView) bindings[2];
        this.buyingCountText.setTag(null);
        this.winningCountText = (TextView) bindings[3];
        this.winningCountText.setTag(null);
        this.newWinningEmptyText = (TextView) bindings[5];
        this.newWinningEmptyText.setTag(null);
        this.announcedEmptyText = (TextView) bindings[7];
        this.announcedEmptyText.setTag(null);
        this.hotEmptyText = (TextView) bindings[8];
        this.hotEmptyText.setTag(null);
        this.announcedLayout.setTag(null);
        // setRootTag ties the root to this binding; invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHomePage(OneYuanHomePageResponse homePage) {
        this.homePage = homePage;
        synchronized (this) {
            // ORed in, so a pending 0x2 from invalidateAll survives.
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a setHomePage during the pass sets a
        // new bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A local copy keeps the whole pass on one response.
        OneYuanHomePageResponse homePage = this.homePage;
        List<OneYuanGoodsVO> homePageHotList = null;
        List<OneYuanGoodsVO> homePageNewWinningList = null;
        List<OneYuanGoodsVO> homePageTopAdList = null;
        List<OneYuanGoodsVO> homePageAnnouncedList = null;
        String homePageBuyingCount = null;
        String homePageWinningCount = null;
        int hotListSizeInt = 0;
        int newWinningListSizeInt = 0;
        int topAdListSizeInt = 0;
        int announcedListSizeInt = 0;
        boolean hotListEmpty = false;
        boolean newWinningListEmpty = false;
        boolean topAdListEmpty = false;
        boolean announcedListEmpty = false;
        int topAdListGoneInt = 0;
        int newWinningListGoneInt = 0;
        int newWinningEmptyGoneInt = 0;
        int announcedEmptyGoneInt = 0;
        int hotEmptyGoneInt = 0;
        int announcedListGoneInt = 0;
        // Without bit 0x1 or 0x2 nothing is computed and the final write block is skipped.
        if ((dirtyFlags & 0x3) != 0) {

            // With a null homePage every list and count stays null. All four lists then count as
            // empty: placeholders show, sections hide, and both count texts are set to null.
            if (homePage != null) {
                homePageBuyingCount = homePage.getBuyingCount();
                homePageHotList = homePage.getHotList();
                homePageNewWinningList = homePage.getNewWinningList();
                homePageWinningCount = homePage.getWinningCount();
                homePageTopAdList = homePage.getTopAdList();
                homePageAnnouncedList = homePage.getAnnouncedList();
            }

            // A null list is given size 0, so null and empty lists are treated alike.
            if (homePageHotList != null) {
                hotListSizeInt = homePageHotList.size();
            }
            if (homePageNewWinningList != null) {
                newWinningListSizeInt = homePageNewWinningList.size();
            }
            if (homePageTopAdList != null) {
                topAdListSizeInt = homePageTopAdList.size();
            }
            if (homePageAnnouncedList != null) {
                announcedListSizeInt = homePageAnnouncedList.size();
            }
            hotListEmpty = hotListSizeInt == 0;
            newWinningListEmpty = newWinningListSizeInt == 0;
            topAdListEmpty = topAdListSizeInt == 0;
            announcedListEmpty = announcedListSizeInt == 0;
            if ((dirtyFlags & 0x3) != 0) {
                if (hotListEmpty) {
                    dirtyFlags |= 0x2000;
                } else {
                    dirtyFlags |= 0x1000;
                }
            }

            if ((dirtyFlags & 0x3) != 0) {
                if (newWinningListEmpty) {
                    dirtyFlags |= 0x200;
                    dirtyFlags |= 0x800;
                } else {
                    dirtyFlags |= 0x100;
                    dirtyFlags |= 0x400;
                }
            }

            if ((dirtyFlags & 0x3) != 0) {
                if (topAdListEmpty) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }

            if ((dirtyFlags & 0x3) != 0) {
                if (announcedListEmpty) {
                    dirtyFlags |= 0x8;
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x4;
                    dirtyFlags |= 0x10;
                }
            }

            // An empty hot list shows hotEmptyText, but no view for the hot list itself is hidden
            // here. The new-winning and announced sections, by contrast, switch opposite to their
            // empty texts.
            hotEmptyGoneInt = hotListEmpty ? View.VISIBLE : View.GONE;
            newWinningEmptyGoneInt = newWinningListEmpty ? View.VISIBLE : View.GONE;
            newWinningListGoneInt = newWinningListEmpty ? View.GONE : View.VISIBLE;
            // The top ad list has no placeholder; when it is empty, topAdLayout is simply hidden.
            topAdListGoneInt = topAdListEmpty ? View.GONE : View.VISIBLE;
            announcedListGoneInt = announcedListEmpty ? View.GONE : View.VISIBLE;
            announcedEmptyGoneInt = announcedListEmpty ? View.VISIBLE : View.GONE;
        }

        // Every view is written under one trigger test, so an idle pass changes nothing.
        if ((dirtyFlags & 0x3) != 0) {
            this.topAdLayout.setVisibility(topAdListGoneInt);
            this.newWinningListLayout.setVisibility(newWinningListGoneInt);
            // The counts are shown exactly as the strings arrive, without formatting.
            TextViewBindingAdapter.setText(this.buyingCountText, homePageBuyingCount);
            TextViewBindingAdapter.setText(this.winningCountText, homePageWinningCount);
            this.newWinningEmptyText.setVisibility(newWinningEmptyGoneInt);
            this.announcedEmptyText.setVisibility(announcedEmptyGoneInt);
            this.hotEmptyText.setVisibility(hotEmptyGoneInt);
            this.announcedLayout.setVisibility(announcedListGoneInt);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x2 already implies a full rebind.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setter or invalidateAll call until executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable can be set by id; the response reaches this binding only through setHomePage.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
