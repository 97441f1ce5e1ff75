/*
 * Holds the meeting room screen's views as public final references, each supplied once through the
 * constructor by the concrete binding, plus a protected meetingRoomInfo slot for the room data.
 * Callers read views through the fields and pass data in through setMeetingRoomInfo, which only a
 * subclass defines.
 */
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
    public final TextView bookButton;
    public final LinearLayout bookLayout;
    public final ImageView backIcon;
    public final LinearLayout stickyDateLayout;
    public final LoadingMaskView loadingView;
    public final LinearLayout contentLayout;
    public final TextView countText;
    public final VpSwipeRefreshLayout swipeRefreshLayout;
    public final NoScrollRecyclerView roomRecyclerView;
    public final ObservableScrollView scrollView;
    public final NoScrollRecyclerView serviceRecyclerView;
    public final ImageView bannerLayout;
    public final LinearLayout dateLayout;
    /**
     * A plain RecyclerView, unlike roomRecyclerView and serviceRecyclerView, which are
     * NoScrollRecyclerView.
     */
    public final RecyclerView selectedRecyclerView;
    public final StarView ratingView;
    /**
     * Typed only as View, so any view type is accepted here.
     */
    public final View dateShowLayout;
    public final LinearLayout toolbarLayout;
    public final TextView titleText;
    /**
     * Starts null; nothing in this class assigns it.
     */
    protected ResourceV5MeetingRoomInfoResponse meetingRoomInfo;

    /**
     * Each view argument lands unchanged in the field of the same name; the first three go to
     * ViewDataBinding, where _localFieldCount sizes its table of observed fields.
     */
    protected MeetingRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerView banner, TextView bookButton, LinearLayout bookLayout, ImageView backIcon, LinearLayout stickyDateLayout, LoadingMaskView loadingView, LinearLayout contentLayout, TextView countText, VpSwipeRefreshLayout swipeRefreshLayout, NoScrollRecyclerView roomRecyclerView, ObservableScrollView scrollView, NoScrollRecyclerView serviceRecyclerView, ImageView bannerLayout, LinearLayout dateLayout, RecyclerView selectedRecyclerView, StarView ratingView, View dateShowLayout, LinearLayout toolbarLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bookButton = bookButton;
        this.bookLayout = bookLayout;
        this.backIcon = backIcon;
        this.stickyDateLayout = stickyDateLayout;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.roomRecyclerView = roomRecyclerView;
        this.scrollView = scrollView;
        this.serviceRecyclerView = serviceRecyclerView;
        this.bannerLayout = bannerLayout;
        this.dateLayout = dateLayout;
        this.selectedRecyclerView = selectedRecyclerView;
        this.ratingView = ratingView;
        this.dateShowLayout = dateShowLayout;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
    }

    /**
     * Abstract: the concrete binding decides how the info reaches the views.
     */
    public abstract void setMeetingRoomInfo(ResourceV5MeetingRoomInfoResponse MeetingRoomInfo);
}
