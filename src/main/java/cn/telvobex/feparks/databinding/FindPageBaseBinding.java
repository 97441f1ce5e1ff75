/*
 * Stores twenty-six view references and the FindPageResponse that the find page bindings work
 * from, and adds no behaviour of its own to ViewDataBinding. FindPageBinding and
 * FindPageDividerBinding locate the views and pass them through the protected constructor in its
 * fixed argument order. They then read findPageResponse inside executeBindings to decide what
 * those views show.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.FindPageResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollListView;
import cn.telvobex.support.view.banner.BannerView;

public abstract class FindPageBaseBinding extends ViewDataBinding {
    /**
     * Arguments are positional and many share a type, so swapping two TextView or LinearLayout
     * arguments still compiles but wires a field to the wrong view. Every value is stored as
     * given, and toolbarDivider arrives as null from FindPageBinding.
     */
    protected FindPageBaseBinding(Object bindingComponent, View root, int localFieldCount
                                  ,FrameLayout actOneLayout, FrameLayout contentFrame, ImageView activityPosterOne, ImageView activityPosterTwo, TextView activityNameOne, TextView activityNameTwo, LinearLayout allActivityButton, LinearLayout allArticleButton, LinearLayout allNewsButton, LinearLayout allNoticeButton, BannerView banner, TextView contentTextTwo, TextView contentTextThree, NoScrollListView homeArticleList, NoScrollListView homeNewsList, NoScrollListView homeNoticeList, LoadingMaskView loadingMaskView, TextView moreActivityText, TextView moreArticleText, TextView moreNewsText, TextView moreNoticesText, RelativeLayout noticesWrap, SwipeRefreshLayout refreshLayout, View toolbarDivider, RelativeLayout toolbarLayout, TextView toolbarTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.actOneLayout = actOneLayout;
        this.contentFrame = contentFrame;
        this.activityPosterOne = activityPosterOne;
        this.activityPosterTwo = activityPosterTwo;
        this.activityNameOne = activityNameOne;
        this.activityNameTwo = activityNameTwo;
        this.allActivityButton = allActivityButton;
        this.allArticleButton = allArticleButton;
        this.allNewsButton = allNewsButton;
        this.allNoticeButton = allNoticeButton;
        this.banner = banner;
        this.contentTextTwo = contentTextTwo;
        this.contentTextThree = contentTextThree;
        this.homeArticleList = homeArticleList;
        this.homeNewsList = homeNewsList;
        this.homeNoticeList = homeNoticeList;
        this.loadingMaskView = loadingMaskView;
        this.moreActivityText = moreActivityText;
        this.moreArticleText = moreArticleText;
        this.moreNewsText = moreNewsText;
        this.moreNoticesText = moreNoticesText;
        this.noticesWrap = noticesWrap;
        this.refreshLayout = refreshLayout;
        this.toolbarDivider = toolbarDivider;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitleText = toolbarTitleText;
    }

    /**
     * All view fields are final and assigned once in the constructor, so an instance stays tied to
     * the view tree it was built from.
     */
    public final FrameLayout actOneLayout;
    public final FrameLayout contentFrame;
    public final ImageView activityPosterOne;
    public final ImageView activityPosterTwo;
    public final TextView activityNameOne;
    public final TextView activityNameTwo;
    public final LinearLayout allActivityButton;
    public final LinearLayout allArticleButton;
    public final LinearLayout allNewsButton;
    public final LinearLayout allNoticeButton;
    public final BannerView banner;
    public final TextView contentTextTwo;
    public final TextView contentTextThree;
    public final NoScrollListView homeArticleList;
    public final NoScrollListView homeNewsList;
    public final NoScrollListView homeNoticeList;
    public final LoadingMaskView loadingMaskView;
    public final TextView moreActivityText;
    public final TextView moreArticleText;
    public final TextView moreNewsText;
    public final TextView moreNoticesText;
    public final RelativeLayout noticesWrap;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Null in a FindPageBinding, whose view map has no divider id; FindPageDividerBinding fills it
     * from slot 14. Code shared by both subclasses must allow for the null case.
     */
    public final View toolbarDivider;
    public final RelativeLayout toolbarLayout;
    public final TextView toolbarTitleText;

    /**
     * Both subclasses read this once at the start of executeBindings, and neither one's
     * setVariable accepts it. A null value produces the same view state as a response whose four
     * lists are all empty.
     */
    protected FindPageResponse findPageResponse;
}
