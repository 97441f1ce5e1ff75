/*
 * Shows one meeting room's details and a list of rooms with time slots for a chosen date, and lets
 * the user pick slots from a single room and book them. onCreate wires views and adapters, then
 * onTopicLoaded sends an info request and a list request, and onRequestSucceeded fills the banner,
 * services, rating and room list. Slot changes arrive through onTimeChanged, onCheckChanged and
 * onSiteRemoved, which update the shared selectedTimes list, the book bar and the selected-slot
 * strip. A date change or a SelectableKey event clears the selection and reloads, and scrolling
 * moves the date bar between its inline and pinned containers while fading the toolbar in.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MeetingRoomBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.InfoListAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.MeetingRoomAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SelectedSiteAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SiteTimeAdapter;
import cn.telvobex.feparks.function.resourcev5.view.ResourceDateShowView;
import cn.telvobex.feparks.model.event.SelectableKey;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomInfoRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomInfoResponse;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomListRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomListResponse;
import cn.telvobex.feparks.model.vo.resourcev5.MeetingRoomVO;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;

import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeetingRoomActivity extends BaseActivity implements
        ObservableScrollView.ScrollListener,
        MeetingRoomAdapter.MeetingRoomCheckListener,
        SiteTimeAdapter.SiteTimeListener,
        SelectedSiteAdapter.SelectedSiteListener {

    private MeetingRoomBinding binding;

    /**
     * Scroll position at which the date bar gets pinned. It is set in onWindowFocusChanged and
     * stays 0 until then.
     */
    private int stickyOffset;
    /**
     * Slots the user has checked, kept sorted. canSelectTime and canCheck keep them within one
     * room by comparing against the parentId of the first entry.
     */
    private ArrayList<SiteTimeVO> selectedTimes = new ArrayList<>();
    /**
     * Static, so other classes can read them. This class only ever resets them to an empty string
     * when the selection is emptied.
     */
    public static String selectedStartTime;
    public static String selectedEndTime;
    private ResourceV5MeetingRoomInfoResponse roomInfo;
    /**
     * Latest room list. onCheckChanged and canCheck index into its rooms by adapter position, so
     * they rely on a list having arrived.
     */
    private ResourceV5MeetingRoomListResponse roomListResponse;
    MeetingRoomAdapter roomAdapter;
    InfoListAdapter serviceAdapter;
    /**
     * Reused for every list load, with its date as an MM-dd string. It is created once, so reloads
     * keep the date the user picked.
     */
    private ResourceV5MeetingRoomListRequest roomListRequest;
    ResourceDateShowView dateShowView;
    /**
     * Full date returned by the date chooser, handed back to it as the initial value next time.
     */
    String selectedDate;
    SelectedSiteAdapter selectedSiteAdapter;
    /**
     * Decides the book button text and is forwarded to the order confirmation screen.
     */
    private boolean needsAudit;

    /**
     * Header height, used both as the banner height and as the scroll distance over which the
     * toolbar fades in.
     */
    final int screenHeight = DisplayUtil.getHeaderHeight();

    /**
     * Maps scroll distance to alpha so it reaches 255 at the header height. For example, a 510 px
     * header gives 0.5, so t = 200 yields alpha 100.
     */
    private float alphaFactor = 255.0f / screenHeight;

    /**
     * The id is stored under "mettingid", which goComment and goDetail read back.
     */
    public static Intent meetingRoomIntent(Context context, String meetingRoomId) {
        Intent intent = new Intent(context, MeetingRoomActivity.class);
        intent.putExtra("mettingid", meetingRoomId);
        return intent;
    }

    /**
     * Today's date is set only when the request is first built, so pull-to-refresh and event
     * reloads stay on the chosen date. Both responses come back through onRequestSucceeded.
     */
    private void onTopicLoaded() {
        if (roomListRequest == null) {
            roomListRequest = new ResourceV5MeetingRoomListRequest();
            roomListRequest.setDate(DateUtils.getCurrentDate("MM-dd"));
        }
        sendRequest(new ResourceV5MeetingRoomInfoRequest(), ResourceV5MeetingRoomInfoResponse.class);
        sendRequest(roomListRequest, ResourceV5MeetingRoomListResponse.class);
    }

    /**
     * Opens the gallery only when the image string is neither empty nor "[]". It splits the
     * comma-separated list and starts at the tapped position.
     */
    private void openBannerGallery(int position, BannerVO vo, View view) {
        if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getImages()) && !TextUtils.equals("[]", roomInfo.getImages())) {
            String[] images = roomInfo.getImages().split(",");
            if (images.length > 0 && !TextUtils.isEmpty(images[0]) && roomInfo.getImages() != null) {
                startActivity(GalleryAnimationActivity.newIntent(this, roomInfo.getImages().split(","), position));
            }
        }
    }

    /**
     * Called by the RxPermissions subscription in callPhone. A denial shows a toast and closes the
     * whole screen.
     */
    private void handleCallPermission(Boolean granted) throws Exception {
        if (granted) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + roomInfo.getTel()));
            startActivity(intent);
        } else {
            ToastUtils.show("请进入系统->应用授予[拨打电话]权限");
            finish();
        }
    }

    /**
     * The value "0" means "pick another date" and opens the chooser with request code 1, which
     * onActivityResult handles. "今天" loads today and any other value loads tomorrow. The selection
     * is cleared because its slots belong to the old date.
     */
    private void onDateChosen(String selectedDate) {
        if (StringUtils.isEqualNonEmpty("0", selectedDate)) {
            startActivityForResult(SingleDateChooseActivity.createIntent(MeetingRoomActivity.this, this.selectedDate), 1);
        } else {
            roomListRequest.setDate(StringUtils.isEqualNonEmpty("今天", selectedDate) ? DateUtils.getCurrentDate("MM-dd") : DateUtils.getTomorrow());
            sendRequest(roomListRequest, ResourceV5MeetingRoomListResponse.class);
            selectedTimes.clear();
            selectedStartTime = "";
            selectedEndTime = "";
            binding.bookLayout.setVisibility(View.GONE);
            selectedSiteAdapter.replaceAll(selectedTimes);
        }
    }

    private void bindScrollListener() {
        binding.scrollView.setOnObservableScrollViewScrollChanged(this);
    }

    /**
     * Horizontal strip of chosen slots. Its listener is this activity, so removals come back to
     * onSiteRemoved.
     */
    private void initAdapters() {
        selectedSiteAdapter = new SelectedSiteAdapter(this);
        selectedSiteAdapter.setFootState(2);
        selectedSiteAdapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.selectedRecyclerView.setLayoutManager(layoutManager);
        binding.selectedRecyclerView.setAdapter(selectedSiteAdapter);
    }


    /**
     * Measured height of the content. It is 0 until the first posted measurement runs.
     */
    int contentHeight = 0;

    private void updateContentHeight() {
        contentHeight = binding.contentLayout.getHeight();
    }

    // Pins the date bar under the toolbar once it has scrolled past its place in the content
    private void updateStickyPosition(int l) {
        // The measurement runs after layout, so this call still sees the previous value. On the
        // first scroll that value is 0, which keeps the bar inline.
        binding.contentLayout.post(this::updateContentHeight);

        // Short content never scrolls far enough, so the date bar stays inline
        if (contentHeight < DisplayUtil.getScreenHeight() * 2) {
            if (binding.dateShowLayout.getParent() != binding.dateLayout) {
                binding.stickyDateLayout.removeView(binding.dateShowLayout);
                binding.dateLayout.addView(binding.dateShowLayout);
            }
            return;
        }
        // Each branch returns early when the bar already sits in the target container. Adding a
        // view that still has a parent would throw IllegalStateException.
        if (l >= stickyOffset) {
            if (binding.dateShowLayout.getParent() == binding.stickyDateLayout)
                return;
            binding.dateLayout.removeView(binding.dateShowLayout);
            binding.stickyDateLayout.addView(binding.dateShowLayout);
        } else {
            if (binding.dateShowLayout.getParent() == binding.dateLayout)
                return;
            binding.stickyDateLayout.removeView(binding.dateShowLayout);
            binding.dateLayout.addView(binding.dateShowLayout);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        updateStickyPosition(t);
        // Past the header, the toolbar is fully white with a dark title and a dark back icon.
        if (t > screenHeight) {
            binding.toolbarLayout.setBackgroundColor(Color.WHITE);
            binding.titleText.setTextColor(Color.parseColor("#000000"));
            binding.backIcon.setImageResource(R.drawable.toolbar_cutom_title_left_icon);
        } else {
            // Fade the toolbar in while the header scrolls away
            binding.toolbarLayout.setBackgroundColor(Color.argb((int) (t * alphaFactor), 255, 255, 255));
            binding.titleText.setTextColor(Color.parseColor("#FFFFFF"));
            binding.backIcon.setImageResource(R.drawable.head_white_back);
        }
    }

    /**
     * Toggles a single slot. Here needsAudit depends on open_check alone, whereas onCheckChanged
     * also requires pay_type "1".
     */
    @Override
    public void onTimeChanged(SiteTimeVO time, boolean checked, MeetingRoomVO meetingRoomVO) {
        if (checked) {
            selectedTimes.add(time);
        } else {
            selectedTimes.remove(time);
        }
        // Sorting keeps the strip, and the slots passed on for booking, in their natural
        // SiteTimeVO order.
        Collections.sort(selectedTimes);
        if (selectedTimes.size() > 0) {
            needsAudit = "1".equals(meetingRoomVO.getOpen_check());
            binding.bookButton.setText(needsAudit ? "立即审核" : "立即预订");
            binding.bookLayout.setVisibility(View.VISIBLE);
        } else {
            selectedStartTime = "";
            selectedEndTime = "";
            binding.bookLayout.setVisibility(View.GONE);
        }
        this.selectedSiteAdapter.replaceAll(selectedTimes);
    }

    /**
     * Dispatches on the request type. The refresh spinner stops after either response.
     */
    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (request instanceof ResourceV5MeetingRoomInfoRequest) {
            roomInfo = (ResourceV5MeetingRoomInfoResponse) response;
            roomInfo.setTransformImages();
            binding.setMeetingRoomInfo(roomInfo);


            // Builds one banner entry per comma-separated URL; for example, "a.jpg,b.jpg" gives
            // two entries. An empty string splits into one empty entry, which hides the banner.
            if (roomInfo.images != null) {
                List<BannerVO> images = new ArrayList<>();
                for (int i = 0; i < roomInfo.images.split(",").length; i++) {
                    BannerVO vo = new BannerVO();
                    vo.setImgurl(roomInfo.images.split(",")[i]);
                    images.add(vo);
                }
                binding.banner.setDataList(images);

                if (CollectionUtils.isEmpty(images) || images.get(0) == null || TextUtils.isEmpty(images.get(0).getImgurl()) || TextUtils.equals("[]", images.get(0).getImgurl())) {
                    binding.bannerLayout.setVisibility(View.GONE);
                } else {
                    binding.bannerLayout.setVisibility(View.VISIBLE);
                }

            }

            serviceAdapter.replaceAll(roomInfo.getService_list());
            // The score must be a numeric string, or parseFloat throws NumberFormatException.
            binding.ratingView.setMark(Float.parseFloat(roomInfo.score));
        } else if (request instanceof ResourceV5MeetingRoomListRequest) {
            roomListResponse = (ResourceV5MeetingRoomListResponse) response;
            roomAdapter.replaceAll(roomListResponse.getRooms());
            // The loading view goes away only once the room list has arrived.
            binding.loadingView.hide();
        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Checking a whole room toggles every slot whose isEnable is "0". Slots are added without
     * duplicates and removed only if present, then the book bar is updated the same way as for a
     * single slot.
     */
    @Override
    public void onCheckChanged(boolean checked, int pos) {
        MeetingRoomVO meetingRoomVO = roomListResponse.getRooms().get(pos);
        List<SiteTimeVO> timeVOList = meetingRoomVO.getTimes();
        for (SiteTimeVO time : timeVOList) {
            if (StringUtils.isEqualNonEmpty("0", time.getIsEnable())) {
                time.setCheck(checked);
                if (checked) {
                    if (!selectedTimes.contains(time)) {
                        selectedTimes.add(time);
                    }
                } else {
                    if (selectedTimes.contains(time)) {
                        selectedTimes.remove(time);
                    }
                }
            }
        }
        Collections.sort(selectedTimes);
        if (selectedTimes.size() > 0) {
            MeetingRoomVO meetingRoom = roomListResponse.getRooms().get(pos);
            // Audit is required only when both open_check and pay_type are "1".
            needsAudit = TextUtils.equals("1", meetingRoom.getOpen_check()) && TextUtils.equals("1", meetingRoom.getPay_type());
            binding.bookButton.setText(needsAudit ? "立即审核" : "立即预订");
            binding.bookLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bookLayout.setVisibility(View.GONE);
            selectedStartTime = "";
            selectedEndTime = "";
        }
        selectedSiteAdapter.replaceAll(selectedTimes);
    }

    /**
     * Keeps all selected slots in one room. A new slot must share the first selected slot's
     * parentId. An empty parentId on that first slot lets any slot through.
     */
    @Override
    public boolean canSelectTime(SiteTimeVO time) {
        String currentParentId;
        if (selectedTimes != null && selectedTimes.size() > 0) {
            currentParentId = selectedTimes.get(0).getParentId();
            String nextParentId = time.getParentId();
            if (StringUtils.isNotEmpty(currentParentId) && !currentParentId.equals(nextParentId)) {
                ToastUtils.show("只能选择一个会议室");
                return false;
            }
        }
        return true;
    }

    /**
     * Unchecks the slot and redraws the room list so its checkbox clears. The book bar hides once
     * the last slot is gone.
     */
    @Override
    public void onSiteRemoved(SiteTimeVO time) {
        time.setCheck(false);
        roomAdapter.notifyDataSetChanged();
        selectedTimes.remove(time);
        Collections.sort(selectedTimes);
        if (selectedTimes.size() == 0) {
            selectedStartTime = "";
            selectedEndTime = "";
            binding.bookLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same one-room rule as canSelectTime, but compares against the room id at that position. It
     * therefore assumes a slot's parentId equals its room's id.
     */
    @Override
    public boolean canCheck(int position) {
        String currentParentId;
        if (selectedTimes != null && selectedTimes.size() > 0) {
            currentParentId = selectedTimes.get(0).getParentId();
            String nextParentId = roomListResponse.getRooms().get(position).getId();
            if (StringUtils.isNotEmpty(currentParentId) && !currentParentId.equals(nextParentId)) {
                ToastUtils.show("只能选择一个会议室");
                return false;
            }
        }
        return true;
    }

    public void bookRes(View view) {
        // Nothing is booked without a selected slot.
        if (selectedTimes.size() <= 0) {
            return;
        }
        // The order date is the year (the next one when the request's MM-dd falls before today), a
        // dash, then the request's MM-dd. The room id comes from the first selected slot.
        String date = roomListRequest.getDate();
        startActivity(ConfirmOrderActivity.createIntentNeedCheck(this, "1", selectedTimes.get(0).getParentId(),
                DateUtils.getYearOf(date) + "-" + date, selectedTimes, needsAudit));
    }

    /**
     * Requires loaded room info and a non-empty number. The CALL_PHONE permission is requested at
     * runtime, and the outcome goes to handleCallPermission.
     */
    public void callPhone(View view) {
        if (roomInfo == null) {
            return;
        }
        if (StringUtils.isEmpty(roomInfo.getTel())) {
            ToastUtils.show("电话号码为空");
            return;
        }
        new RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(this::handleCallPermission);
    }

    public void close(View view) {
        finish();
    }

    /**
     * Uses type "1" and the room id from the launching intent.
     */
    public void goComment(View view) {
        CommentsListActivity.start(this, "1", getIntent().getStringExtra("mettingid"));
    }

    public void goDetail(View view) {
        startActivity(ResourceDetailActivity.newIntent(this, "1", getIntent().getStringExtra("mettingid")));
    }

    /**
     * Request code 1 comes from onDateChosen. The returned value is cut after its first dash, so a
     * yyyy-MM-dd string becomes MM-dd for both the date view and the request. The old selection is
     * then cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            selectedDate = data.getStringExtra("SELECE_DATE");
            dateShowView.setChooseDate(selectedDate.substring(selectedDate.indexOf("-") + 1));
            roomListRequest.setDate(selectedDate.substring(selectedDate.indexOf("-") + 1));
            sendRequest(roomListRequest, ResourceV5MeetingRoomListResponse.class);
            selectedTimes.clear();
            selectedStartTime = "";
            selectedEndTime = "";
            binding.bookLayout.setVisibility(View.GONE);
            selectedSiteAdapter.replaceAll(selectedTimes);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_meetingroom_activity);
        // Registration lets onEventMainThread receive SelectableKey events.
        EventBus.getDefault().register(this);
        // From Lollipop on, content draws under a transparent status bar, so the banner reaches
        // the top edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        binding.scrollView.setFocusableInTouchMode(true);
        binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        binding.swipeRefreshLayout.setOnRefreshListener(this::onTopicLoaded);
        dateShowView = (ResourceDateShowView) binding.dateShowLayout.findViewById(R.id.res_date_show_view);
        dateShowView.setOnDateItemClick(this::onDateChosen);
        serviceAdapter = new InfoListAdapter(this);
        serviceAdapter.setFootState(2);
        binding.serviceRecyclerView.setAdapter(serviceAdapter);
        onTopicLoaded();

        // The banner height equals the header height, which is also the toolbar fade threshold in
        // onScrollChanged.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getHeaderHeight());
        binding.banner.setLayoutParams(layoutParams);
        binding.banner.hideTitle();
        binding.banner.setOnItemViewClickListener(this::openBannerGallery);
        roomAdapter = new MeetingRoomAdapter(this);
        roomAdapter.setListener(this);
        roomAdapter.setFootState(2);
        binding.roomRecyclerView.setAdapter(roomAdapter);
        initAdapters();
        bindScrollListener();
    }


    /**
     * Key "1" clears the selection and reloads both requests. When the key is not selected, the
     * user's orders screen opens as well.
     */
    public void onEventMainThread(SelectableKey key) {
        if (StringUtils.isEqualNonEmpty("1", key.getKey())) {
            selectedTimes.clear();
            selectedStartTime = "";
            selectedEndTime = "";
            selectedSiteAdapter.replaceAll(selectedTimes);
            binding.bookLayout.setVisibility(View.GONE);
            onTopicLoaded();
            if (!key.isSelected()) {
                startActivity(OrderActivity.myOrderIntent(this));
            }
        }
    }

    /**
     * Views have positions only after layout, so the offset is taken once the window gains focus.
     * It is the distance from the toolbar's bottom to the date bar's inline top.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
            stickyOffset = binding.dateLayout.getTop() - binding.toolbarLayout.getBottom();
    }
}
