/*
 * Shows the paged list of bus lines for one bus type and turns taps on lines and flights into
 * voting, site selection and order screens. The base list class asks for a request via
 * createListRequest and hands each page to parseList, which adds banners, protocol notices, flags
 * and a trailing suggestion item. LineAdapter callbacks route back here: site requests queue a
 * line/flight pair and fire a line-detail request. onResponse then matches each detail reply to
 * the oldest unserved queued flight and fills in its nearest stop. Votes go through a confirm
 * dialog, onConfirm and a BusVoteRequest whose reply bumps the adapter's count.
 */
package cn.telvobex.feparks.function.bus;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusMainFragmentBinding;
import cn.telvobex.feparks.function.bus.adapter.FlightAdapter;
import cn.telvobex.feparks.function.bus.adapter.LineAdapter;
import cn.telvobex.feparks.function.bus.dialog.BusFlightDialog;
import cn.telvobex.feparks.function.bus.dialog.ProtocolDialog;
import cn.telvobex.feparks.function.bus.dialog.SiteSelectDialog;
import cn.telvobex.feparks.model.protocol.bus.BCLineListRequest;
import cn.telvobex.feparks.model.protocol.bus.BCLineListResponse;
import cn.telvobex.feparks.model.protocol.bus.BCListRequest;
import cn.telvobex.feparks.model.protocol.bus.BCListResponse;
import cn.telvobex.feparks.model.protocol.bus.BusVoteRequest;
import cn.telvobex.feparks.model.vo.bus.BusBannerVO;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusLineSiteVO;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.RefreshListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.GeoUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BusMainFragment extends RefreshListFragment {

    /**
     * Sent as bc_type in every list request and passed on to the order screen; only "0" gets the
     * trailing suggestion item.
     */
    private String busType;

    /**
     * When false, the protocol/notice dialog is never shown.
     */
    private boolean showNotice;

    private LineAdapter lineAdapter;

    /**
     * Passed through unchanged to the order screen intent.
     */
    private String sourceId;

    /**
     * Per-refresh guards, reset when page 1 arrives, so the suggestion item and the
     * first-open-line mark are each applied at most once across all pages of one load.
     */
    private boolean suggestAdded = false;
    private boolean firstOpenLineSet = false;

    /**
     * The bundle keys here must match the ones read back in beforeInit.
     */
    public static BusMainFragment newInstance(String busType, boolean showNotice, String sourceId) {
        BusMainFragment fragment = new BusMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_1", busType);
        bundle.putBoolean("PARAM_2", showNotice);
        bundle.putString("ID", sourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LoadingMaskView getLoadingView(ViewDataBinding binding) {
        return getLoadingMaskView((BusMainFragmentBinding) binding);
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        // Restores the values stored by newInstance; busType must be set before createListRequest
        // runs.
        this.busType = getArguments().getString("PARAM_1");
        this.showNotice = getArguments().getBoolean("PARAM_2");
        this.sourceId = getArguments().getString("ID");
        // Turns on the base class's lazy-load mode.
        setLazyLoad(true);
    }

    @Override
    public int getContentLayout() {
        return R.layout.bus_main_fragment;
    }

    public LoadingMaskView getLoadingMaskView(BusMainFragmentBinding binding) {
        return binding.loadingMaskView;
    }

    @Override
    public SwipeRefreshRecyclerView createRefreshView(ViewDataBinding binding) {
        return getRecyclerView((BusMainFragmentBinding) binding);
    }

    public SwipeRefreshRecyclerView getRecyclerView(BusMainFragmentBinding binding) {
        return binding.recyclerView;
    }

    @Override
    public List parseList(Response response) {
        BCListResponse listResponse = (BCListResponse) response;
        List<BusLineVO> list = listResponse.getLineList();
        // Page 1 means a fresh load, so the guards are cleared and banners and the protocol check
        // are taken only from that first response.
        if (pageNumber == 1) {
            suggestAdded = false;
            firstOpenLineSet = false;
            lineAdapter.setBanners(convertBanners(listResponse.getBannerList()));
            showProtocolDialog(listResponse.getCcxy(), listResponse.getYhxz(), listResponse.getUpdate_time());
        }
        // Runs on every page, but the guard keeps the mark on the first open line of the whole
        // load, not of each page.
        markFirstOpenLine(list);
        markDiscountFlights(list);
        // 线路不足 10 条时在末尾追加一个建议项
        if (list.size() < 10 && !suggestAdded && "0".equals(busType)) {
            suggestAdded = true;
            BusLineVO suggest = new BusLineVO();
            suggest.setSuggest(true);
            list.add(suggest);
        }
        return list;
    }

    /**
     * Parallel queues filled together in onSiteRequest, so index i of lineList is the line that
     * owns flightList[i]; onResponse relies on this pairing.
     */
    private List<BusLineVO> lineList = new ArrayList<>();
    private List<BusFlightVO> flightList = new ArrayList<>();

    public void showOrderOptionsDialog(BusLineVO line, BusFlightVO flight, boolean showMapButton, boolean locateCurrent) {
        BusFlightDialog dialog = BusFlightDialog.newInstance(flight, showMapButton, locateCurrent);
        dialog.show(getActivity().getSupportFragmentManager(), "dialog");
        // The chosen start and end sites go straight into the order screen together with this line
        // and flight.
        dialog.setListener((start, end) -> {
            startOrder(line, flight, start, end);
        });
    }

    private void startOrder(BusLineVO line, BusFlightVO flight, BusLineSiteVO startSite, BusLineSiteVO endSite) {
        startActivity(BusOrderMainActivity.createOrderIntent(getActivity(), line, flight, startSite, endSite, busType, sourceId));
    }

    public void showSiteDialog(BusLineVO line, BusFlightVO flight, boolean showMapButton, boolean locateCurrent) {
        SiteSelectDialog dialog = SiteSelectDialog.newInstance(flight, showMapButton, locateCurrent);
        dialog.show(getActivity().getSupportFragmentManager(), "dialog");
        dialog.setListener(new SiteSelectDialog.OnSiteSelectedListener() {
            @Override
            public void onSiteSelected(String siteName, int siteNumber) {
                // Stores the user's pick on the flight itself and asks the adapter to redraw that
                // flight's row.
                flight.setSelectSiteName(siteName);
                flight.setIntervalSiteNum(siteNumber);
                if (lineAdapter != null) {
                    lineAdapter.updateFlightSite(line, flight);
                }
            }
        });
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        // Vote reply: closes the loading dialog opened in onConfirm, shows the server's message
        // and raises the vote count of the voted line.
        if (request instanceof BusVoteRequest) {
            hiddenLoadingDialog();
            ToastUtils.show(response.getErrorMessage());
            lineAdapter.incrementVote(((BusVoteRequest) request).getLine_id());
            return;
        }

        if (request instanceof BCLineListRequest && lineAdapter != null && response instanceof BCLineListResponse) {
            BCLineListResponse lineListResponse = (BCLineListResponse) response;
            BusFlightVO flight;
            // Serves the first queued flight of the same line that has not yet been updated, then
            // stops, so two requests for one line are answered in the order they were queued.
            for (int i = 0; i < flightList.size(); i++) {
                flight = flightList.get(i);
                if (flight.getLine_id().equals(lineListResponse.getBcDetail().getId()) && !flight.isUpdateSite()) {
                    // Set before updating so a later reply for the same line moves on to the next
                    // queued flight.
                    flight.setUpdateSite(true);
                    updateNearestSite(lineListResponse.getBcDetail().getSiteList(), flight);
                    lineAdapter.updateFlightSite(lineList.get(i), flight);
                    return;
                }
            }
        }
    }

    @Override
    public Request createListRequest() {
        BCListRequest request = new BCListRequest();
        request.setBc_type(this.busType);
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return BCListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        lineAdapter = new LineAdapter(getActivity());
        lineAdapter.bindFootHolder(new FlightAdapter.FlightActionListener() {

            @Override
            public void onFlightClick(BusFlightVO flightVO) {
                startActivity(ShowTicketQR4MemberActivity.createIntent(getActivity(), flightVO));
            }

            @Override
            public void onSiteClick(BusLineVO line, BusFlightVO flight) {
                // No-order flights open the options dialog without the map button but locating the
                // user; open_type "1" lines drop both; all others prompt for boarding and
                // alighting points and enable both.
                if (flight.getIsNoOrderLine()) {
                    showOrderOptionsDialog(line, flight, false, true);
                    return;
                }
                if ("1".equals(line.getOpen_type())) {
                    showOrderOptionsDialog(line, flight, false, false);
                } else {
                    ToastUtils.show("请选择上下车地点");
                    showOrderOptionsDialog(line, flight, true, true);
                }
            }

            @Override
            public void onTicketClick(BusLineVO line, BusFlightVO flight) {
                showSiteDialog(line, flight, true, true);
            }
        });

        // The vote handler reads the BusLineVO stored as the clicked view's tag.
        lineAdapter.setItemClickListener(this::onVoteClick);

        lineAdapter.setSiteSelectListener(new FlightAdapter.SiteRequestListener() {
            @Override
            public void onSiteRequest(BusLineVO line, BusFlightVO flight) {
                // Queued here and matched back to the detail response in onResponse.
                lineList.add(line);
                flightList.add(flight);
                requestLineDetail(flight);
            }
        });

        return lineAdapter;
    }

    private void onVoteClick(View v) {
        BusLineVO line = (BusLineVO) v.getTag();
        // Lines already marked as voted ("1") do nothing on tap.
        if ("1".equals(line.getIs_vote())) {
            return;
        }
        // The line id travels as the confirm payload and comes back as verify in onConfirm.
        showConfirmDialog("确定要投票？", 1, line.getId());
    }

    @Override
    public void onConfirm(int verifyCode, Object verify) {
        super.onConfirm(verifyCode, verify);
        BusVoteRequest request = new BusVoteRequest();
        // verify is the line id handed to showConfirmDialog in onVoteClick.
        request.setLine_id(verify.toString());
        request(request, Response.class);
        showLoadingDialog();
    }

    private void requestLineDetail(BusFlightVO flightVO) {
        BCLineListRequest request = new BCLineListRequest();
        request.setLine_id(flightVO.getLine_id());
        request.setBc_id(flightVO.getId());
        // Asks for location data with the line detail so updateNearestSite can compute distances.
        request.setNeed_location("1");
        request(request, BCLineListResponse.class);
    }

    public void handleListFailure() {
        if (lineAdapter != null) {
            lineAdapter.notifyDataSetChanged();
        }
    }

    private void showProtocolDialog(String ccxy, String yhxy, String noticeVersion) {
        if (!showNotice) {
            return;
        }
        List<String> items = new ArrayList<>();

        // The carriage protocol shows until it has been agreed once; the order notice reappears
        // whenever the server's update time differs from the stored one (default "no time").
        // Example: stored "A" and server "B" shows the notice again even after the protocol was
        // read.
        if (!PreferenceHelper.getInstance().get("read_bus_protocol", false) && StringUtils.isNotEmpty(ccxy)) {
            items.add(ccxy);
        }
        if (StringUtils.isNotEmpty(yhxy) && !noticeVersion.equals(PreferenceHelper.getInstance().get("bus_order_notice_version", "no time"))) {
            items.add(yhxy);
        }
        if (items.size() == 0) {
            return;
        }
        ProtocolDialog dialog = ProtocolDialog.newInstance(items);
        dialog.setListener(new ProtocolDialog.OnProtocolListener() {
            @Override
            public void onDisagree() {
                // Declining closes the whole host activity.
                getActivity().finish();
            }

            @Override
            public void onAgree() {
                PreferenceHelper.getInstance().put("read_bus_protocol", true);
                // Stores the server's update time so this notice version is not asked again.
                PreferenceHelper.getInstance().put("bus_order_notice_version", noticeVersion);
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "protocol_dialog");
    }

    private void markFirstOpenLine(List<BusLineVO> list) {
        for (BusLineVO item : list) {
            // Marks only the first line with open_type "1", then returns; once the guard is set,
            // later pages are skipped.
            if (!firstOpenLineSet && "1".equals(item.getOpen_type())) {
                firstOpenLineSet = true;
                item.setFirstPreOpenLine(true);
                return;
            }
        }
    }

    /**
     * Picks the stop nearest to the user and counts how many stops it lies past the last marked
     * stop before it. siteList must not be empty, and BusMainActivity.currentLocation must be set.
     */
    private void updateNearestSite(List<BusLineSiteVO> siteList, BusFlightVO flight) {
        List<Integer> middleSites = new ArrayList<>();
        for (int i = 0; i < siteList.size(); i++) {
            // Indices of stops flagged as in_middle or in_station, kept in ascending order.
            if ("1".equals(siteList.get(i).getIn_middle()) || "1".equals(siteList.get(i).getIn_station())) {
                middleSites.add(i);
            }
        }

        double myLat, myLng;
        myLat = BusMainActivity.currentLocation.getLatitude();
        myLng = BusMainActivity.currentLocation.getLongitude();
        // 找出离当前位置最近的站点
        double distance = 100000000;
        // Starts at 0, so if no distance beats the initial bound the first stop is chosen; ties
        // keep the earlier stop.
        int nearestSiteNo = 0;
        for (int i = 0; i < siteList.size(); i++) {
            double tmp = GeoUtils.distanceBetween(myLat, myLng, siteList.get(i).getLat(), siteList.get(i).getLng());
            if (tmp < distance) {
                distance = tmp;
                nearestSiteNo = i;
            }
        }
        flight.setSelectSiteName(siteList.get(nearestSiteNo).getSite_name());
        int intervalSiteNum = 0;
        // 最近站点与其之前最近一个标记站点相隔的站数
        for (int i = middleSites.size() - 1; i >= 0; i--) {
            if (middleSites.get(i) < nearestSiteNo) {
                intervalSiteNum = nearestSiteNo - middleSites.get(i);
                if (intervalSiteNum > 0) {
                    break;
                }
            }
        }
        flight.setIntervalSiteNum(intervalSiteNum);
    }

    private void markDiscountFlights(List<BusLineVO> lines) {
        for (BusLineVO line : lines) {
            // Lines without flights are skipped; a line is flagged as soon as one flight has
            // discount_type "2".
            if (line.getBcList() == null || line.getBcList().size() == 0) {
                continue;
            }
            for (BusFlightVO flight : line.getBcList()) {
                if ("2".equals(flight.getDiscount_type())) {
                    line.setHasDiscountBusFight(true);
                    break;
                }
            }
        }
    }

    private List<BannerVO> convertBanners(List<BusBannerVO> banners) {
        List<BannerVO> bannerList = new ArrayList<>();
        // A null banner list yields an empty list, so the adapter always receives a list.
        if (banners != null) {
            for (BusBannerVO item : banners) {
                BannerVO banner = new BannerVO();
                banner.setImgurl(item.getImg());
                banner.setSourceType("0");
                banner.setUrl(item.getContent_url());
                banner.setTitle(item.getTitle());
                bannerList.add(banner);
            }
        }
        return bannerList;
    }

}
