package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.resourcev5.ObservableScrollView;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomInfoResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.StarView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;
import java.util.List;

/**
 * Views and variables of the layout that ResourceV5MeetingRoomBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class MeetingRoomBinding extends ViewDataBinding {
    public final BannerView banner;
    public final TextView countText;
    public final LinearLayout infoLayout;
    public final ImageView backIcon;
    public final LinearLayout bookLayout;
    public final LoadingMaskView bookButton;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final VpSwipeRefreshLayout dateShowLayout;
    public final NoScrollRecyclerView selectedRecyclerView;
    public final ObservableScrollView scrollView;
    public final NoScrollRecyclerView serviceRecyclerView;
    public final ImageView ratingView;
    public final LinearLayout dateLayout;
    public final RecyclerView roomRecyclerView;
    public final StarView loadingView;
    public final View sundayIndicator;
    public final LinearLayout stickyDateLayout;
    public final TextView toolbarTitleTv;
    protected ResourceV5MeetingRoomInfoResponse meetingRoomInfo;

    protected MeetingRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerView banner, TextView countText, LinearLayout infoLayout, ImageView backIcon, LinearLayout bookLayout, LoadingMaskView bookButton, LinearLayout contentLayout, TextView titleText, VpSwipeRefreshLayout dateShowLayout, NoScrollRecyclerView selectedRecyclerView, ObservableScrollView scrollView, NoScrollRecyclerView serviceRecyclerView, ImageView ratingView, LinearLayout dateLayout, RecyclerView roomRecyclerView, StarView loadingView, View sundayIndicator, LinearLayout stickyDateLayout, TextView toolbarTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.countText = countText;
        this.infoLayout = infoLayout;
        this.backIcon = backIcon;
        this.bookLayout = bookLayout;
        this.bookButton = bookButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.dateShowLayout = dateShowLayout;
        this.selectedRecyclerView = selectedRecyclerView;
        this.scrollView = scrollView;
        this.serviceRecyclerView = serviceRecyclerView;
        this.ratingView = ratingView;
        this.dateLayout = dateLayout;
        this.roomRecyclerView = roomRecyclerView;
        this.loadingView = loadingView;
        this.sundayIndicator = sundayIndicator;
        this.stickyDateLayout = stickyDateLayout;
        this.toolbarTitleTv = toolbarTitleTv;
    }

    public abstract void setMeetingRoomInfo(ResourceV5MeetingRoomInfoResponse MeetingRoomInfo);
}
