/*
 * Shows one apartment's details. It requests the apartment's info and room list, shows a
 * full-screen image banner under a title bar that turns white as the user scrolls, and keeps a
 * sticky bar pinned once its place scrolls off. The apartment id travels in the "apartmentid"
 * intent extra and feeds both requests, the detail screen and ordering. Picking dates through
 * DateChooseActivity updates the reused list request and reloads the rooms. An ApartmentHolder
 * event turns the chosen room and dates into a ConfirmOrderActivity launch.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ApartmentInfoBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.InfoListAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.MeetingRoomAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SelectedSiteAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SiteTimeAdapter;
import cn.telvobex.feparks.model.event.ApartmentHolder;
import cn.telvobex.feparks.model.event.SelectableKey;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ApartmentInfoRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ApartmentInfoResponse;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ApartmentListRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ApartmentListResponse;
import cn.telvobex.feparks.model.vo.resourcev5.ApartmentVO;
import cn.telvobex.feparks.model.vo.resourcev5.MeetingRoomVO;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import de.greenrobot.event.EventBus;
import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApartmentActivity extends BaseActivity implements ObservableScrollView.ScrollListener, MeetingRoomAdapter.MeetingRoomCheckListener, SiteTimeAdapter.SiteTimeListener {


    SelectedSiteAdapter siteAdapter;
    ResourceV5ApartmentListRequest listRequest;
    ResourceV5ApartmentInfoResponse apartmentInfo;
    InfoListAdapter introAdapter;
    InfoListAdapter serviceAdapter;
    String startDate, endDate;
    String selectedDateLabel;
    /**
     * Screen height, also used as the banner height in onCreate; scrolling past it makes the title
     * bar fully opaque.
     */
    final int imageHeight = DisplayUtil.getScreenHeight();
    /**
     * Backing list for the room adapter; bindRoomList refills it and setupRoomAdapter wraps it in
     * a new adapter.
     */
    private List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem> roomItems = new ArrayList<>();
    private ApartmentInfoBinding binding;
    /**
     * Scroll offset at which the sticky bar leaves the content. It is 0 until onWindowFocusChanged
     * measures it, so until then every offset counts as past it.
     */
    private int headerTop;
    /**
     * Alpha gained per scrolled pixel, so the title bar reaches 255 at imageHeight. For example,
     * with a 2000 px screen, t = 1000 gives (int)(1000 × 0.1275) = 127. It relies on imageHeight
     * being initialised first, which the field order provides.
     */
    private float alphaStep = 255f / imageHeight;
    /**
     * Site times ticked in the room list, in tick order; cleared whenever new dates are chosen.
     */
    private List<SiteTimeVO> selectedSiteTimes = new ArrayList<>();

    /**
     * The id is read back from the same "apartmentid" extra by the requests, the detail screen and
     * the order launch.
     */
    public static Intent newIntent(Context context,String id) {
        Intent intent = new Intent(context, ApartmentActivity.class);
        intent.putExtra("apartmentid",id);
        return intent;
    }

    /**
     * Builds a collapsed header with one sub item per sub-room; a null or empty sub-room list
     * gives a header with no children.
     */
    public static ApartmentHeaderItem buildRoomItem(ApartmentVO child) {
        ApartmentHeaderItem roomItem = new ApartmentHeaderItem(child);
        roomItem.setExpanded(false);
        if (child.getSubRooms() != null && child.getSubRooms().size() > 0) {
            for (int i = 0; i < child.getSubRooms().size(); i++) {
                roomItem.addSubItem(new ApartmentSubItem(child.getSubRooms().get(i)));
            }
        }
        return roomItem;
    }

    private void onTopicLoaded() {
        // A new info request is sent on each load. The list request is created once and reused, so
        // dates set in onActivityResult survive a pull-to-refresh.
        sendRequest(new ResourceV5ApartmentInfoRequest(getIntent().getStringExtra("apartmentid")), ResourceV5ApartmentInfoResponse.class);
        if (listRequest == null) {
            listRequest = new ResourceV5ApartmentListRequest(getIntent().getStringExtra("apartmentid"));
        }
        sendRequest(listRequest, ResourceV5ApartmentListResponse.class);
    }

    /**
     * Receives the CALL_PHONE permission result: granted starts a call to the apartment number,
     * denied shows a hint and closes the screen.
     */
    private void startCall(Boolean granted) throws Exception {
        if (granted) {
            Intent intent = new Intent(
                    Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + apartmentInfo.getTel()));
            startActivity(intent);
        } else {
            ToastUtils.show("请进入系统->应用授予[拨打电话]权限");
            finish();
        }
    }

    private void setupRoomAdapter() {
        // A new adapter is created over roomItems on every list response and replaces the previous
        // one on the recycler.
        FlexibleAdapter<eu.davidea.flexibleadapter.items.AbstractFlexibleItem> flexibleAdapter =
                new FlexibleAdapter<>(roomItems, this);
        flexibleAdapter
                .e(false)
                .f(true)
                .m(Integer.MAX_VALUE)
                .g(true)
                .c(true);
        binding.roomRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.roomRecycler.setAdapter(flexibleAdapter);
        flexibleAdapter
                .h(false)
                .i(false)
                .d(true);
    }

    private void setupScrollListener() {
        binding.scrollView.setOnObservableScrollViewScrollChanged(this);
    }

    private void setupSiteList() {
        siteAdapter = new SelectedSiteAdapter(this);
        siteAdapter.setFootState(2);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.selectedSiteList.setLayoutManager(manager);
        binding.selectedSiteList.setAdapter(siteAdapter);
    }

    /**
     * t is the vertical scroll offset; it decides both where the sticky bar lives and how opaque
     * the title bar is.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Moves the sticky bar between the floating container and its place in the content
        if (t >= headerTop) {
            // Each addView below runs only once the bar is detached, because Android will not add
            // a view that still has a parent. If the bar is already floating, it is removed,
            // re-added and made visible.
            if (binding.stickyBar.getParent() == binding.floatingContainer && binding.stickyBar.getParent() != null) {
                binding.floatingContainer.removeView(binding.stickyBar);
                binding.floatingContainer.addView(binding.stickyBar);
                binding.stickyBar.setVisibility(View.VISIBLE);
            } else {
                // Coming from the inline position: show the floating container and move the bar
                // across.
                binding.floatingContainer.setVisibility(View.VISIBLE);
                binding.inlineContainer.removeView(binding.stickyBar);
                if (binding.stickyBar.getParent() != null) {
                    binding.inlineContainer.removeView(binding.stickyBar);
                    if (binding.stickyBar.getParent() == null) {
                        binding.floatingContainer.addView(binding.stickyBar);
                    }
                } else {
                    binding.floatingContainer.addView(binding.stickyBar);
                }
            }
        } else {
            // Already inline: nothing to do. Otherwise hide the floating container and move the
            // bar back into the content.
            if ((binding.stickyBar.getParent() == binding.inlineContainer && binding.stickyBar.getParent() != null)) {

            } else {
                binding.floatingContainer.setVisibility(View.GONE);
                binding.floatingContainer.removeView(binding.stickyBar);
                if (binding.stickyBar.getParent() == null) {
                    binding.inlineContainer.addView(binding.stickyBar);
                }
            }
        }
        // Past the banner height, the title bar is solid white with black text. Above it, the
        // white background's alpha grows with t while the text stays white.
        if (t > imageHeight) {
            binding.titleBar.setBackgroundColor(Color.WHITE);
            binding.titleText.setTextColor(Color.parseColor("#000000"));
        } else {
            binding.titleBar.setBackgroundColor(Color.argb((int) (t * alphaStep), 0xff, 0xff, 0xff));
            binding.titleText.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Clears and refills roomItems with one header per room. It notifies no adapter, so callers
     * follow it with setupRoomAdapter.
     */
    public void bindRoomList(ResourceV5ApartmentListResponse roomList) {
        roomItems.clear();
        for (int i = 0; i < roomList.getRooms().size(); i++) {
            ApartmentHeaderItem roomHeader = buildRoomItem(roomList.getRooms().get(i));
            roomItems.add(roomHeader);
        }
    }

    @Override
    public void onTimeChanged(SiteTimeVO order, boolean selected, MeetingRoomVO selMeeting) {
        // Deselection removes only the first equal entry. The bottom layout shows only while at
        // least one time is selected, and the adapter gets the whole list each time.
        if (selected) {
            selectedSiteTimes.add(order);
        } else {
            selectedSiteTimes.remove(order);
        }
        binding.selectedLayout.setVisibility(selectedSiteTimes.size() > 0 ? View.VISIBLE : View.GONE);
        siteAdapter.replaceAll(selectedSiteTimes);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        // Dispatches on request type; both branches end by stopping the refresh spinner and hiding
        // the loading view.
        if (request instanceof ResourceV5ApartmentInfoRequest) {
            apartmentInfo = (ResourceV5ApartmentInfoResponse) response;
            apartmentInfo.setTransformImages();
            binding.setInfo(apartmentInfo);
            // images is a comma-separated list; each part becomes one banner page, so "a,b" gives
            // two pages.
            if (apartmentInfo.images != null) {
                List<BannerVO> list = new ArrayList<>();
                for (int i = 0; i < apartmentInfo.images.split(",").length; i++) {
                    BannerVO bannerVO = new BannerVO();
                    bannerVO.setImgurl(apartmentInfo.images.split(",")[i]);
                    list.add(bannerVO);
                }
                binding.banner.setDataList(list);
            }
            introAdapter.setItems(apartmentInfo.getIntroduce_list());
            serviceAdapter.setItems(apartmentInfo.getService_list());
            binding.scoreBar.setMark(Float.parseFloat(apartmentInfo.score));
        } else if (request instanceof ResourceV5ApartmentListRequest) {
            ResourceV5ApartmentListResponse listResponse = (ResourceV5ApartmentListResponse) response;
            // The rooms are rebuilt first and then wrapped in a fresh adapter so the recycler
            // shows them.
            bindRoomList(listResponse);
            setupRoomAdapter();
        }
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingView.hide();
    }

    /**
     * Checks are only logged; canSelectTime and canCheck below accept every request.
     */
    @Override
    public void onCheckChanged(boolean checked, int position) {
        Log.d("dd", "======" + checked);
    }

    @Override
    public boolean canSelectTime(SiteTimeVO order) {
        return true;
    }

    @Override
    public boolean canCheck(int position) {
        return true;
    }

    public void callPhone(View view) {
        // Does nothing until the info response has arrived, since the number comes from it.
        if (apartmentInfo == null) {
            return;
        }
        if (StringUtils.isEmpty(apartmentInfo.getTel())) {
            ToastUtils.show("电话号码为空");
        } else {
            // The permission result is handed to startCall, which either places the call or closes
            // the screen.
            new RxPermissions(this)
                    .request(new String[]{Manifest.permission.CALL_PHONE})
                    .subscribe(granted -> startCall(granted));
        }
    }

    public void close(View view) {
        finish();
    }

    public void goComment(View v) {
        CommentsListActivity.start(this, "2", "");
    }

    public void goDetail(View v) {
        startActivity(ResourceDetailActivity.newIntent(this, "2", this.getIntent().getStringExtra("apartmentid")));
    }

    public void selectTime(View v) {
        startActivityForResult(DateChooseActivity.createIntent(this, 100), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed date choice is handled. The new range goes onto the reused list request
        // and the rooms reload. The count label is kept for ordering, and earlier time selections
        // are cleared.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            startDate = data.getStringExtra(DateChooseActivity.selectDayStartKey);
            endDate = data.getStringExtra(DateChooseActivity.selectDayEndKey);
            listRequest.setStarttime(startDate);
            listRequest.setEndtime(endDate);
            sendRequest(listRequest, ResourceV5ApartmentListResponse.class);
            binding.dateText.setText(data.getStringExtra(DateChooseActivity.selectDayLabelKey));
            selectedDateLabel = data.getStringExtra(DateChooseActivity.selectDayCountKey);
            binding.daysText.setText(data.getStringExtra(DateChooseActivity.selectDayCountKey));
            selectedSiteTimes.clear();
            binding.selectedLayout.setVisibility(View.GONE);
            siteAdapter.replaceAll(selectedSiteTimes);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_apartment_activity);
        // Registered so the two onEventMainThread handlers receive ApartmentHolder and
        // SelectableKey events.
        EventBus.getDefault().register(ApartmentActivity.this);
        // On Lollipop and later, the content is drawn under a transparent status bar, so the
        // banner reaches the top edge behind the title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        binding.scrollView.setFocusableInTouchMode(true);
        binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.swipeRefresh.setColorSchemeResources(R.color.primary);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onTopicLoaded();
            }
        });
        // The default range is today to tomorrow with the label "共1天", the same form
        // onEventMainThread parses the count from.
        startDate = DateUtils.formatToday("yyyy-MM-dd");
        endDate = DateUtils.formatTomorrow("yyyy-MM-dd");
        binding.dateText.setText(DateUtils.formatToday("MM月dd日") + "至 " + DateUtils.formatTomorrow("MM月dd日"));
        selectedDateLabel = "共1天";
        binding.daysText.setText(selectedDateLabel);
        // The info adapters exist before the first request is sent, because the info response
        // writes its lists into them.
        introAdapter = new InfoListAdapter(this);
        introAdapter.setFootState(2);
        binding.introList.setAdapter(introAdapter);
        serviceAdapter = new InfoListAdapter(this);
        serviceAdapter.setFootState(2);
        binding.serviceList.setAdapter(serviceAdapter);
        onTopicLoaded();
        // The banner is as tall as the screen, matching imageHeight, so the title bar becomes
        // opaque just as the banner scrolls away.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenHeight());
        binding.banner.setLayoutParams(params);
        binding.banner.hideTitle();
        binding.banner.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, BannerVO item, View view) {
                // Opens the gallery at the tapped page with the comma-split image list.
                if (apartmentInfo.getImages() != null) {
                    startActivity(GalleryAnimationActivity.newIntent(ApartmentActivity.this, apartmentInfo.getImages().split(","), position));
                }
            }
        });
        setupSiteList();
        setupScrollListener();
    }

    /**
     * Turns the chosen apartment and the current date range into a one-item order and opens
     * ConfirmOrderActivity with the range shown as start至end.
     */
    public void onEventMainThread(ApartmentHolder holder) {
        ArrayList<SiteTimeVO> items = new ArrayList<>();
        SiteTimeVO vo = new SiteTimeVO();
        vo.setName(holder.getApartment().getName());
        vo.setPrice(holder.getApartment().getPrice());
        vo.setParentId(holder.getApartment().getParentid());
        vo.setStartTime(startDate);
        vo.setEndTime(endDate);
        vo.setParentImage(holder.getApartment().getImages());
        // The count is the text between the first character and 天. For example, "共1天" →
        // substring(1, 2) = "1" and "共12天" → "12". A label without 天 makes substring throw.
        vo.setNum(selectedDateLabel != null ? selectedDateLabel.substring(1, selectedDateLabel.indexOf("天")) : "1");
        vo.setStartTime(startDate);
        vo.setEndTime(endDate);
        items.add(vo);
        Intent intent = ConfirmOrderActivity.createIntent(ApartmentActivity.this, "2", getIntent().getStringExtra("apartmentid"),holder.getApartment().getId(), startDate+"至"+endDate, items);
        startActivity(intent);
    }

    public void onEventMainThread(SelectableKey key) {
        // Only events whose key is "2" are handled: the page reloads, and an unselected key also
        // opens the order list.
        if (StringUtils.isEqualNonEmpty("2", key.getKey())) {
            onTopicLoaded();
            if (!key.isSelected()) {
                startActivity(OrderActivity.myOrderIntent(this));
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured once the window has focus and the layout has positions; this sets the sticky
        // threshold used by onScrollChanged.
        if (hasFocus) {
            headerTop = binding.inlineContainer.getTop();
        }
    }
}
