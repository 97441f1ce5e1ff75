/*
 * Abstract data binding base for the home page: it holds public final references to the page's
 * views and a protected HomepageResponse that subclasses read when binding. A subclass maps the
 * inflated layout, passes each view into the constructor in the fixed parameter order, and
 * implements setResponse to store the response and schedule a rebind. Code outside the binding
 * reaches views through these fields directly, while the response flows in through setResponse.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.HomepageResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollGridView;
import cn.telvobex.support.view.NoScrollListView;
import cn.telvobex.support.view.banner.BannerView;

/**
 * Extends ViewDataBinding, so rebind scheduling and the executeBindings cycle come from the
 * library; this class adds the view fields and the setResponse contract.
 */
public abstract class HomepageBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout act1Frame;

    @NonNull
    public final FrameLayout activityFrame;

    @NonNull
    public final ImageView activityPoster1;

    @NonNull
    public final ImageView activityPoster2;

    @NonNull
    public final TextView activityName1;

    @NonNull
    public final TextView activityName2;

    @NonNull
    public final RelativeLayout billLayout;

    @NonNull
    public final RelativeLayout busProgressLayout;

    @NonNull
    public final RelativeLayout cardLayout;

    @NonNull
    public final RecyclerView charRecyclerView;

    @NonNull
    public final LinearLayout chartLayout;

    @NonNull
    public final LoadingMaskView chartLoadingMaskView;

    @NonNull
    public final TextView contentText2;

    @NonNull
    public final NoScrollGridView functionGridView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView homeCardImage;

    @NonNull
    public final TextView homeCardText;

    @NonNull
    public final NoScrollListView homeNewsList;

    @NonNull
    public final NoScrollListView homeNoticeList;

    @NonNull
    public final LoadingMaskView loadingMaskView;

    @NonNull
    public final TextView moreActivityText;

    @NonNull
    public final TextView moreNewsText;

    @NonNull
    public final TextView moreNoticesText;

    @NonNull
    public final BannerView newsBanner;

    @NonNull
    public final RelativeLayout noticesLayout;

    @NonNull
    public final ImageView perHomePayImage;

    @NonNull
    public final TextView perHomePayText;

    @NonNull
    public final ImageView perHomeScanImage;

    @NonNull
    public final TextView perHomeScanText;

    @NonNull
    public final ImageView perHomeVoucherImage;

    @NonNull
    public final TextView perHomeVoucherText;

    @NonNull
    public final RelativeLayout resLayout;

    @NonNull
    public final ScrollView scrollWrap;

    /**
     * Written by HomepageBinding.setResponse and read in its executeBindings; null until set, and
     * a null response is treated there as empty news and activity lists.
     */
    protected HomepageResponse response;

    /**
     * Argument order must match the order in which a subclass passes its mapped views; because
     * many neighbouring parameters share a type, such as moreActivityText, moreNewsText and
     * moreNoticesText, a swapped argument still compiles but stores the wrong view in a field.
     */
    protected HomepageBaseBinding(Object bindingComponent,
                                  View root, int localFieldCount, FrameLayout act1Frame, FrameLayout activityFrame, ImageView activityPoster1, ImageView activityPoster2,
                                  TextView activityName1, TextView activityName2, RelativeLayout billLayout,
                                  RelativeLayout busProgressLayout, RelativeLayout cardLayout, RecyclerView charRecyclerView, LinearLayout chartLayout,
                                  LoadingMaskView chartLoadingMaskView, TextView contentText2, NoScrollGridView functionGridView,
                                  LinearLayout headerLayout, ImageView homeCardImage, TextView homeCardText,
                                  NoScrollListView homeNewsList, NoScrollListView homeNoticeList,
                                  LoadingMaskView loadingMaskView, TextView moreActivityText, TextView moreNewsText, TextView moreNoticesText,
                                  BannerView newsBanner, RelativeLayout noticesLayout, ImageView perHomePayImage, TextView perHomePayText, ImageView perHomeScanImage,
                                  TextView perHomeScanText, ImageView perHomeVoucherImage, TextView perHomeVoucherText, RelativeLayout resLayout, ScrollView scrollWrap) {
        // localFieldCount tells ViewDataBinding how many observable fields to track;
        // HomepageBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.act1Frame = act1Frame;
        this.activityFrame = activityFrame;
        this.activityPoster1 = activityPoster1;
        this.activityPoster2 = activityPoster2;
        this.activityName1 = activityName1;
        this.activityName2 = activityName2;
        this.billLayout = billLayout;
        this.busProgressLayout = busProgressLayout;
        this.cardLayout = cardLayout;
        this.charRecyclerView = charRecyclerView;
        this.chartLayout = chartLayout;
        this.chartLoadingMaskView = chartLoadingMaskView;
        this.contentText2 = contentText2;
        this.functionGridView = functionGridView;
        this.headerLayout = headerLayout;
        this.homeCardImage = homeCardImage;
        this.homeCardText = homeCardText;
        this.homeNewsList = homeNewsList;
        this.homeNoticeList = homeNoticeList;
        this.loadingMaskView = loadingMaskView;
        this.moreActivityText = moreActivityText;
        this.moreNewsText = moreNewsText;
        this.moreNoticesText = moreNoticesText;
        this.newsBanner = newsBanner;
        this.noticesLayout = noticesLayout;
        this.perHomePayImage = perHomePayImage;
        this.perHomePayText = perHomePayText;
        this.perHomeScanImage = perHomeScanImage;
        this.perHomeScanText = perHomeScanText;
        this.perHomeVoucherImage = perHomeVoucherImage;
        this.perHomeVoucherText = perHomeVoucherText;
        this.resLayout = resLayout;
        this.scrollWrap = scrollWrap;
    }

    /**
     * HomepageBinding's implementation stores the response, marks it changed and requests a
     * rebind; a null argument is accepted.
     */
    public abstract void setResponse(@Nullable HomepageResponse response);



}
