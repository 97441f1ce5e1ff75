/*
 * Shows one venue's details and lets the user pick bookable time slots across its sites, then
 * passes the picks to the order screen. onCreate wires the views and sends two requests, venue
 * info and the site list for a date, both keyed by the venue id in the intent extra.
 * onRequestSucceeded fills the banner, the rating, the info lists and the five site and slot lists
 * from the answers. Slot toggles from the three time-of-day adapters collect in selectedSites,
 * which backs the selected bar; a date change or a SelectableKey event with key "3" clears that
 * selection. Dragging any horizontal list moves the others by the same amount, and vertical page
 * scroll fades the toolbar and toggles a sticky header.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResVenuesActivityBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.InfoListAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SelectedSiteAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SiteAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SiteTimeAdapter2;
import cn.telvobex.feparks.function.resourcev5.view.ResourceDateShowView;
import cn.telvobex.feparks.model.event.SelectableKey;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesInfoRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesInfoResponse;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesListRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesListResponse;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.feparks.model.vo.resourcev5.SiteVO;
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

/**
 * Acts as the listener for its own page scroll view, for removals in the selected bar, and for
 * slot checks from the three time-of-day adapters.
 */
public class VenuesActivity extends BaseActivity implements ObservableScrollView.ScrollListener, SelectedSiteAdapter.SelectedSiteListener, SiteTimeAdapter2.SlotListener {

    /**
     * Set in onCreate, so every other method relies on onCreate having run first.
     */
    private ResVenuesActivityBinding binding;

    /**
     * Top of the site grid, read in onWindowFocusChanged once layout is done; updateBackToTop
     * compares the page scroll against it.
     */
    private int gridTop;

    /**
     * The id goes under the "venuesid" extra, which loadData, goDetail, goComment and bookRes each
     * read back from the intent rather than from a field.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, VenuesActivity.class);
        intent.putExtra("venuesid", id);
        return intent;
    }

    //第一个场地列表时间选择框
    ResourceDateShowView dateView;

    //第二个场地列表时间选择框
    private ResourceDateShowView secondDateView;

    //场馆信息
    ResourceV5VenuesInfoResponse venuesInfo;

    //场地信息
    ResourceV5VenuesListRequest listRequest;

    //已选择的场次
    private ArrayList<SiteTimeVO> selectedSites = new ArrayList<>();
    /**
     * Refilled from selectedSites after checks and clears; it reports removals back through
     * onSiteRemoved.
     */
    SelectedSiteAdapter selectedAdapter;

    //选择日期
    String selectedDate;

    //第一个场地列表和第二个场地列表
    SiteAdapter firstSiteAdapter;
    /**
     * Both site adapters receive the same sites from each list response, so the two header rows
     * always show the same columns.
     */
    SiteAdapter secondSiteAdapter;

    //上午下午晚上场次显示
    SiteTimeAdapter2 morningAdapter;
    /**
     * Each slot adapter gets the full site list and a period key, and reports toggles to
     * onSlotChecked.
     */
    SiteTimeAdapter2 afternoonAdapter;
    SiteTimeAdapter2 eveningAdapter;

    //场馆服务和场馆概述
    InfoListAdapter introAdapter;
    /**
     * Both info lists are filled only from the venue info response.
     */
    InfoListAdapter serviceAdapter;

    //标题颜色渐变
    final int screenHeight = DisplayUtil.getScreenHeight();
    /**
     * Maps page scroll to toolbar alpha: 0 at y = 0 and 255 at y = screenHeight. On a 1920 px
     * screen the scale is 255 / 1920 ≈ 0.133, so y = 960 gives 127.5, cast to 127.
     */
    private float alphaScale = 255f / screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout binds venuesInfo, which is set once the info response arrives.
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_venues_activity);

        // On Lollipop and later the content is laid out under a transparent status bar, so the
        // banner can fill the top and the toolbar starts out see-through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Needed for onEventMainThread to receive SelectableKey events.
        EventBus.getDefault().register(this);
        // The banner takes a full screen height, the same height the toolbar fade in
        // onScrollChanged uses as its end point.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenHeight());
        binding.banner.setLayoutParams(params);
        binding.banner.hideTitle();
        // Opens the gallery only when the image string is non-empty, is not "[]", and its first
        // comma-separated part is non-empty; position is the tapped banner index.
        binding.banner.setOnItemViewClickListener((position, data, view) -> {
            if (venuesInfo != null && !TextUtils.isEmpty(venuesInfo.getImages()) && !TextUtils.equals("[]", venuesInfo.getImages())) {
                String[] imgSource = venuesInfo.getImages().split(",");
                if (imgSource.length > 0 && !TextUtils.isEmpty(imgSource[0])) {
                    startActivity(GalleryAnimationActivity.newIntent(this, imgSource, position));
                }
            }

        });

        binding.refreshLayout.setColorSchemeResources(R.color.primary);
        // Pull-to-refresh resends both requests; onRequestSucceeded stops the spinner after either
        // answer.
        binding.refreshLayout.setOnRefreshListener(this::loadData);

        introAdapter = new InfoListAdapter(this);
        introAdapter.setFootState(2);
        binding.introList.setAdapter(introAdapter);

        serviceAdapter = new InfoListAdapter(this);
        serviceAdapter.setFootState(2);
        binding.serviceList.setAdapter(serviceAdapter);

        // onRequestSucceeded uses every adapter created in the calls below, so the responses to
        // loadData must be handled after onCreate has finished.
        bindDateViews();
        loadData();
        setupSiteLists();
        setupScrollSync();
        // Must follow setupSiteLists, because opening a section posts a scroll on its slot list.
        clickDefaultTab();
        setupSelectedList();
        bindScrollListeners();
    }

    /**
     * Both headers include the same date layout, so the picker is found by the same id inside
     * each; picks in either one go to onDateSelected with group 1 or 2.
     */
    private void bindDateViews() {
        dateView = (ResourceDateShowView) binding.firstSiteHeader.dateLayout.findViewById(R.id.res_date_show_view);
        dateView.setOnDateItemClick(this::onFirstDateSelected);

        secondDateView = (ResourceDateShowView) binding.secondSiteHeader.dateLayout.findViewById(R.id.res_date_show_view);
        secondDateView.setOnDateItemClick(this::onSecondDateSelected);
    }

    /**
     * The info request is built fresh on every call. The list request is built once with today's
     * MM-dd and then reused, so a refresh keeps the date the user last chose.
     */
    private void loadData() {
        sendRequest(new ResourceV5VenuesInfoRequest(getIntent().getStringExtra("venuesid")), ResourceV5VenuesInfoResponse.class);
        if (listRequest == null) {
            listRequest = new ResourceV5VenuesListRequest(getIntent().getStringExtra("venuesid"));
            listRequest.setDate(DateUtils.formatToday("MM-dd"));
        }
        sendRequest(listRequest, ResourceV5VenuesListResponse.class);
    }

    /**
     * Builds five horizontal lists: two rows of site names and three rows of slots, one per time
     * of day.
     */
    private void setupSiteLists() {
        firstSiteAdapter = new SiteAdapter(this);
        firstSiteAdapter.setFootState(2);
        LinearLayoutManager firstLayoutManager = new LinearLayoutManager(this);
        firstLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.firstSiteHeader.siteList.setLayoutManager(firstLayoutManager);
        binding.firstSiteHeader.siteList.setAdapter(firstSiteAdapter);

        secondSiteAdapter = new SiteAdapter(this);
        secondSiteAdapter.setFootState(2);
        LinearLayoutManager secondLayoutManager = new LinearLayoutManager(this);
        secondLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.secondSiteHeader.siteList.setLayoutManager(secondLayoutManager);
        binding.secondSiteHeader.siteList.setAdapter(secondSiteAdapter);

        morningAdapter = new SiteTimeAdapter2(this, "MORNING");
        morningAdapter.setListener(this);
        morningAdapter.setFootState(2);
        LinearLayoutManager morningLayoutManager = new LinearLayoutManager(this);
        morningLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Auto-measure lets each slot row take its height from its items instead of a fixed size.
        morningLayoutManager.setAutoMeasureEnabled(true);
        binding.morningList.setLayoutManager(morningLayoutManager);
        binding.morningList.setAdapter(morningAdapter);

        afternoonAdapter = new SiteTimeAdapter2(this, "AFTERNOON");
        afternoonAdapter.setListener(this);
        afternoonAdapter.setFootState(2);
        LinearLayoutManager afternoonLayoutManger = new LinearLayoutManager(this);
        afternoonLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        afternoonLayoutManger.setAutoMeasureEnabled(true);
        binding.afternoonList.setLayoutManager(afternoonLayoutManger);
        binding.afternoonList.setAdapter(afternoonAdapter);

        eveningAdapter = new SiteTimeAdapter2(this, "EVENING");
        eveningAdapter.setListener(this);
        eveningAdapter.setFootState(2);
        LinearLayoutManager eveningLayouConfirmOrderActivitytManger = new LinearLayoutManager(this);
        eveningLayouConfirmOrderActivitytManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        eveningLayouConfirmOrderActivitytManger.setAutoMeasureEnabled(true);
        binding.eveningList.setLayoutManager(eveningLayouConfirmOrderActivitytManger);
        binding.eveningList.setAdapter(eveningAdapter);
    }

    /**
     * Keeps the five horizontal lists aligned column by column by forwarding each dx. Only a list
     * that is being dragged or flung is not idle, so only it forwards its motion. Lists moved
     * through scrollBy stay idle, so their own listeners do nothing and the offsets do not echo
     * back and forth.
     */
    private void setupScrollSync() {
        binding.firstSiteHeader.siteList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.morningList.scrollBy(dx, dy);
                    binding.afternoonList.scrollBy(dx, dy);
                    binding.eveningList.scrollBy(dx, dy);
                    // scrollX sums every forwarded dx, so it holds the total horizontal offset
                    // that a slot row opened later must catch up to; drags of 120 and then -40
                    // leave scrollX at 80.
                    scrollX += dx;
                    scrollY = dy;
                }
            }
        });

        binding.secondSiteHeader.siteList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.morningList.scrollBy(dx, dy);
                    binding.afternoonList.scrollBy(dx, dy);
                    binding.eveningList.scrollBy(dx, dy);
                    scrollX += dx;
                    scrollY = dy;
                }
            }
        });

        binding.morningList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.firstSiteHeader.siteList.scrollBy(dx, dy);
                    binding.secondSiteHeader.siteList.scrollBy(dx, dy);
                    binding.afternoonList.scrollBy(dx, dy);
                    binding.eveningList.scrollBy(dx, dy);
                    scrollX += dx;
                    scrollY = dy;
                }
            }
        });
        binding.afternoonList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.morningList.scrollBy(dx, dy);
                    binding.eveningList.scrollBy(dx, dy);
                    binding.firstSiteHeader.siteList.scrollBy(dx, dy);
                    binding.secondSiteHeader.siteList.scrollBy(dx, dy);
                    scrollX += dx;
                    scrollY = dy;
                }
            }
        });
        binding.eveningList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.morningList.scrollBy(dx, dy);
                    binding.afternoonList.scrollBy(dx, dy);
                    binding.firstSiteHeader.siteList.scrollBy(dx, dy);
                    binding.secondSiteHeader.siteList.scrollBy(dx, dy);
                    scrollX += dx;
                    scrollY = dy;
                }
            }
        });
    }

    /**
     * Opens one time-of-day section at start by clicking its tab, which runs that tab's click
     * handler. A value of 0, 1 or 2 picks morning, afternoon or evening, and any other value
     * leaves all three sections closed.
     */
    private void clickDefaultTab() {
        switch (DateUtils.getDefaultTab()) {
            default:
                break;
            case 2:
                binding.eveningTab.performClick();
                break;
            case 0:
                binding.morningTab.performClick();
                break;
            case 1:
                binding.afternoonTab.performClick();
        }


    }

    /**
     * This activity is the bar's SelectedSiteListener, so removals made there land in
     * onSiteRemoved.
     */
    private void setupSelectedList() {
        selectedAdapter = new SelectedSiteAdapter(this);
        selectedAdapter.setFootState(2);
        selectedAdapter.setListener(this);
        LinearLayoutManager selectedLayoutManager = new LinearLayoutManager(this);
        selectedLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.selectedList.setLayoutManager(selectedLayoutManager);
        binding.selectedList.setAdapter(selectedAdapter);
    }

    private void bindScrollListeners() {
        // Page scroll drives onScrollChanged, which handles the toolbar fade and the sticky
        // header.
        binding.scrollView.setOnObservableScrollViewScrollChanged(this);
    }

    /**
     * Each open flag tracks whether that slot row is shown. Each pending flag stays true until the
     * row is first opened, and that first opening is the only time the row is scrolled by the
     * stored offset.
     */
    private boolean morningOpen = false;
    private boolean morningScrollPending = true;
    private boolean afternoonOpen = false;
    private boolean afternoonScrollPending = true;
    private boolean eveningOpen = false;
    private boolean eveningScrollPending = true;

    /**
     * Written by every sync listener and read by the three sync methods below.
     */
    private int scrollX;
    private int scrollY;

    /**
     * Posted from openEvening, so it runs after the row has become visible and been laid out and
     * scrollBy has items to move.
     */
    private void syncEveningScroll() {
        binding.eveningList.scrollBy(scrollX, scrollY);
    }

    private void syncAfternoonScroll() {
        binding.afternoonList.scrollBy(scrollX, scrollY);
    }

    private void syncMorningScroll() {
        binding.morningList.scrollBy(scrollX, scrollY);
    }

    /**
     * The post measures the header after the current frame, so the check below uses the height
     * from an earlier call, and that height is 0 until the first measure has run.
     */
    private void updateBackToTop(int top) {
        binding.headerLayout.post(this::measureHeader);

        // The sticky header shows only when the header is at least twice the screen width tall and
        // the page has scrolled to gridTop or past it. On a 1080 px wide screen, a 1800 px header
        // is below 2160, so the sticky header stays hidden at any scroll position.
        if (headerHeight < DisplayUtil.getScreenWidth() * 2) {
            binding.stickyHeader.setVisibility(View.GONE);
        } else {
            if (top >= gridTop) {
                binding.stickyHeader.setVisibility(View.VISIBLE);
            } else {
                binding.stickyHeader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows an up arrow below the tab when the section is open and a down arrow when it is closed;
     * the view passed in must be a TextView.
     */
    private void updateArrow(boolean isOpen, View tagClicked) {
        Drawable drawable = isOpen ? this.getResources().getDrawable(R.drawable.icon_up_white) : this.getResources().getDrawable(R.drawable.icon_down_white);
        // setCompoundDrawables draws nothing without bounds, so each drawable is given its own
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) tagClicked).setCompoundDrawables(null, null, null, drawable);
    }

    //滑动变化颜色
    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {

        updateBackToTop(y);

        // Past one screen height the toolbar turns solid white with a dark title and back icon.
        // Below that, only the alpha of the white background grows with y, and the title stays
        // white.
        if (y > screenHeight) {
            binding.toolbarLayout.setBackgroundColor(Color.WHITE);
            binding.toolbarTitle.setTextColor(Color.parseColor("#000000"));
            binding.backIcon.setImageResource(R.drawable.toolbar_cutom_title_left_icon);
        } else {
            binding.toolbarLayout.setBackgroundColor(Color.argb((int) (alphaScale * y), 255, 255, 255));
            binding.toolbarTitle.setTextColor(Color.parseColor("#FFFFFF"));
            binding.backIcon.setImageResource(R.drawable.head_white_back);
        }
    }

    /**
     * EventBus delivers this on the main thread because of the method name. Only key "3" acts: the
     * selection is emptied, the bar is hidden and both requests are sent again. When the event is
     * not selected, the orders screen is opened as well.
     */
    public void onEventMainThread(SelectableKey key) {
        if (StringUtils.isEqualNonEmpty("3", key.getKey())) {
            selectedSites.clear();
            selectedAdapter.replaceAll(selectedSites);
            binding.selectedBar.setVisibility(View.GONE);
            loadData();
            if (!key.isSelected()) {
                startActivity(OrderActivity.myOrderIntent(this));
            }
        }
    }

    /**
     * Adds or removes the slot, then sorts by SiteTimeVO's natural order so the bar lists picks in
     * a fixed order. The bar is visible only while at least one slot is picked.
     */
    @Override
    public void onSlotChecked(SiteTimeVO slot, boolean isChecked) {
        if (isChecked) {
            selectedSites.add(slot);
        } else {
            selectedSites.remove(slot);
        }

        Collections.sort(selectedSites);

        binding.selectedBar.setVisibility(selectedSites.size() > 0 ? View.VISIBLE : View.GONE);
        selectedAdapter.replaceAll(selectedSites);
    }

    /**
     * Clearing the slot's check flag and redrawing all three rows unticks the slot in whichever
     * row holds it. The bar is hidden once the last slot has been removed.
     */
    @Override
    public void onSiteRemoved(SiteTimeVO v) {
        //取消选择，修改相关列表
        v.setCheck(false);
        morningAdapter.notifyDataSetChanged();
        afternoonAdapter.notifyDataSetChanged();
        eveningAdapter.notifyDataSetChanged();

        selectedSites.remove(v);
        Collections.sort(selectedSites);
        if (selectedSites.size() == 0) {
            binding.selectedBar.setVisibility(View.GONE);
        }
    }

    private void onFirstDateSelected(String day) {
        onDateSelected(1, day);
    }

    private void onSecondDateSelected(String day) {
        onDateSelected(2, day);
    }

    /**
     * dateGroup tells which picker fired, 1 for the first and 2 for the second, and the other
     * picker is moved to the same day so both show the same choice.
     */
    private void onDateSelected(int dateGroup, String day) {

        // 同步另一个日期选择框
        ResourceDateShowView targetDateView = dateGroup == 1 ? secondDateView : dateView;

        targetDateView.selectDate(day);

        // "0" opens the calendar with venuesInfo.getDays() and the last chosen date under request
        // code 1, which onActivityResult handles. The selection is kept until a date comes back.
        if (StringUtils.isEqualNonEmpty("0", day)) {
            //选择其他日期，调转到日历
            startActivityForResult(SingleDateChooseActivity.createIntent(this, venuesInfo.getDays(), selectedDate), 1);
        } else {

            // Any day other than "0" counts as today when it equals "今天" and as tomorrow in every
            // other case.
            listRequest.setDate(StringUtils.isEqualNonEmpty("今天", day) ? DateUtils.formatToday("MM-dd") : DateUtils.formatTomorrow("MM-dd"));
            sendRequest(listRequest, ResourceV5VenuesListResponse.class);

            // Slots picked for the old date don't apply to the new one, so the selection is
            // cleared.
            selectedSites.clear();
            binding.selectedBar.setVisibility(View.GONE);
            selectedAdapter.replaceAll(selectedSites);
        }
    }

    /**
     * Expects a date with a year in front under "SELECE_DATE". Only the part after the first '-'
     * is kept, so a yyyy-MM-dd value becomes the MM-dd form that the list request uses everywhere
     * else.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            selectedDate = data.getStringExtra("SELECE_DATE");
            dateView.setChooseDate(selectedDate.substring(selectedDate.indexOf("-") + 1));
            secondDateView.setChooseDate(selectedDate.substring(selectedDate.indexOf("-") + 1));
            listRequest.setDate(selectedDate.substring(selectedDate.indexOf("-") + 1));
            sendRequest(listRequest, ResourceV5VenuesListResponse.class);

            selectedSites.clear();
            binding.selectedBar.setVisibility(View.GONE);
            selectedAdapter.replaceAll(selectedSites);
        }
    }

    /**
     * Branches on the request type; the refresh spinner stops after either branch.
     */
    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (request instanceof ResourceV5VenuesInfoRequest) {
            venuesInfo = (ResourceV5VenuesInfoResponse) response;
            // Runs before images is read below.
            venuesInfo.setTransformImages();
            binding.setVenuesInfo(venuesInfo);

            // Builds one banner item per comma-separated part of images, so "a,b" gives two. The
            // container is hidden when the first URL is empty or is the literal "[]".
            if (venuesInfo.images != null) {

                List<BannerVO> list = new ArrayList<>();
                for (int i = 0; i < venuesInfo.images.split(",").length; i++) {
                    BannerVO vo = new BannerVO();
                    vo.setImgurl(venuesInfo.images.split(",")[i]);
                    list.add(vo);
                }
                binding.banner.setDataList(list);

                if (CollectionUtils.isEmpty(list) ||
                        list.get(0) == null ||
                        TextUtils.isEmpty(list.get(0).getImgurl()) ||
                        TextUtils.equals("[]", list.get(0).getImgurl())) {
                    binding.bannerContainer.setVisibility(View.GONE);
                } else {
                    binding.bannerContainer.setVisibility(View.VISIBLE);
                }
            }
            // The score string is parsed as a float to drive the rating stars.
            binding.ratingView.setMark(Float.parseFloat(venuesInfo.getScore()));

            introAdapter.replaceAll(venuesInfo.getIntroduce_list());
            serviceAdapter.replaceAll(venuesInfo.getService_list());

        } else if (request instanceof ResourceV5VenuesListRequest) {
            // Every list is filled with the same sites, so the slot rows line up with both header
            // rows column by column.
            ResourceV5VenuesListResponse ret = (ResourceV5VenuesListResponse) response;

            firstSiteAdapter.replaceAll(ret.getSites());
            secondSiteAdapter.replaceAll(ret.getSites());

            morningAdapter.replaceAll(ret.getSites());
            afternoonAdapter.replaceAll(ret.getSites());
            eveningAdapter.replaceAll(ret.getSites());
            binding.siteListLayout.hide();
            // A time-of-day section stays visible only if at least one site has slots in that
            // period. For example, two sites that both have empty evening lists hide the evening
            // section.
            boolean hideMorning = true;
            boolean hideAfternoon = true;
            boolean hideEvening = true;
            for (SiteVO vo : ret.getSites()) {
                if (CollectionUtils.isNotEmpty(vo.getMorning())) {
                    hideMorning = false;
                }

                if (CollectionUtils.isNotEmpty(vo.getAfternoon())) {
                    hideAfternoon = false;
                }

                if (CollectionUtils.isNotEmpty(vo.getEvening())) {
                    hideEvening = false;
                }
            }

            if (hideMorning) {
                binding.morningSection.setVisibility(View.GONE);
            } else {
                binding.morningSection.setVisibility(View.VISIBLE);
            }

            if (hideAfternoon) {
                binding.afternoonSection.setVisibility(View.GONE);
            } else {
                binding.afternoonSection.setVisibility(View.VISIBLE);
            }

            if (hideEvening) {
                binding.eveningSection.setVisibility(View.GONE);
            } else {
                binding.eveningSection.setVisibility(View.VISIBLE);
            }
        }

        // Reached after either response, which ends a pull-to-refresh.
        binding.refreshLayout.setRefreshing(false);
    }

    public void goDetail(View view) {

        // Passes the venue id from the intent extra to the detail screen.
        startActivity(ResourceDetailActivity.newIntent(this, "3", getIntent().getStringExtra("venuesid")));

    }

    public void goComment(View view) {
        CommentsListActivity.start(this, "3", getIntent().getStringExtra("venuesid"));
    }

    /**
     * Books the slots in selectedSites for the date listRequest currently holds, which is the date
     * both pickers show.
     */
    public void bookRes(View view) {
        // listRequest holds only MM-dd, so a year is put in front to form the full date. A MM-dd
        // earlier than today's falls in the next year.
        startActivity(ConfirmOrderActivity.createIntentNeedCheck(this, "3", getIntent().getStringExtra("venuesid"), DateUtils.getYearOf(listRequest.getDate()) + "-" + listRequest.getDate(), selectedSites, false));

    }

    /**
     * Does nothing until the info response has arrived. With a number, it asks for CALL_PHONE at
     * run time. On grant it re-checks the permission and dials directly with ACTION_CALL; on
     * denial it shows a toast and closes this screen.
     */
    public void callPhone(View view) {
        if (venuesInfo == null) {
            return;
        }
        if (StringUtils.isEmpty(venuesInfo.getTel())) {
            ToastUtils.show("电话号码为空");
        } else {
            new RxPermissions(this).request(new String[]{Manifest.permission.CALL_PHONE}).subscribe(it -> {
                if (it) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + venuesInfo.getTel()));
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                } else {
                    ToastUtils.show("请进入系统->应用授予[拨打电话]权限");
                    finish();
                }
            });
        }

    }

    /**
     * Toggles the morning row together with its tip text and expanded view. Only the first opening
     * posts syncMorningScroll, so the row catches up with scrollX. The tab's selected state and
     * arrow then follow the new open flag.
     */
    public void openMorning(View view) {
        if (!morningOpen) {
            binding.morningList.setVisibility(View.VISIBLE);
            binding.morningTipText.setVisibility(View.GONE);
            binding.morningExpandedView.setVisibility(View.VISIBLE);
            if (morningScrollPending) {
                binding.morningList.post(this::syncMorningScroll);
                morningScrollPending = false;
            }
        } else {
            binding.morningList.setVisibility(View.GONE);
            binding.morningTipText.setVisibility(View.VISIBLE);
            binding.morningExpandedView.setVisibility(View.GONE);
        }
        morningOpen = !morningOpen;
        binding.morningTab.setSelected(morningOpen);
        updateArrow(morningOpen, binding.morningTab);
    }

    /**
     * Works like openMorning, for the afternoon row and its own flags.
     */
    public void openAfternoon(View view) {
        if (!afternoonOpen) {
            binding.afternoonList.setVisibility(View.VISIBLE);
            binding.afternoonTipText.setVisibility(View.GONE);
            binding.afternoonExpandedView.setVisibility(View.VISIBLE);
            if (afternoonScrollPending) {
                binding.afternoonList.post(this::syncAfternoonScroll);
                afternoonScrollPending = false;
            }
        } else {
            binding.afternoonList.setVisibility(View.GONE);
            binding.afternoonTipText.setVisibility(View.VISIBLE);
            binding.afternoonExpandedView.setVisibility(View.GONE);
        }
        afternoonOpen = !afternoonOpen;
        binding.afternoonTab.setSelected(afternoonOpen);
        updateArrow(afternoonOpen, binding.afternoonTab);
    }

    /**
     * Works like openMorning, for the evening row and its own flags.
     */
    public void openEvening(View view) {
        if (!eveningOpen) {
            binding.eveningList.setVisibility(View.VISIBLE);
            binding.eveningTipText.setVisibility(View.GONE);
            binding.eveningExpandedView.setVisibility(View.VISIBLE);
            if (eveningScrollPending) {
                binding.eveningList.post(this::syncEveningScroll);
                eveningScrollPending = false;
            }
        } else {
            binding.eveningList.setVisibility(View.GONE);
            binding.eveningTipText.setVisibility(View.VISIBLE);
            binding.eveningExpandedView.setVisibility(View.GONE);
        }
        eveningOpen = !eveningOpen;
        binding.eveningTab.setSelected(eveningOpen);
        updateArrow(eveningOpen, binding.eveningTab);
    }

    /**
     * Written only by measureHeader, which updateBackToTop posts. Its starting value of 0 keeps
     * the sticky header hidden until a real height is known.
     */
    private int headerHeight = 0;

    private void measureHeader() {
        headerHeight = binding.headerLayout.getHeight();
    }

    /**
     * Reads gridTop each time the window gains focus, when layout has run and getTop returns a
     * real position.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            gridTop = binding.siteGridLayout.getTop();
        }
    }

    /**
     * Handler for the back icon; it closes the screen without setting a result.
     */
    public void close(View view) {
        finish();
    }
}
