/*
 * Drives the home tab: it fetches the homepage for the current park code, renders its floors,
 * topic list and title, and lets the user scan, pay, recharge or follow topics. Loading starts in
 * initFragment, where resetScrollAndRefresh triggers the pull-to-refresh handler that sends
 * homepageRequest. onResponse then binds the result, stores config values and posts a BooleanFlag
 * for the unread marker. The homepageResponse field acts as a "loaded at least once" flag:
 * onCached binds only while it is null, onFailure uses it to choose between the error mask and
 * ending the refresh, and onClick refuses actions until it is set. EventBus events reset the page,
 * reload it for a new park or clear session cookies on logout.
 */
package cn.telvobex.feparks.function.main.floor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HomepageBinding2;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.perhomev4.adapter.TopicListAdapter;
import cn.telvobex.feparks.function.perhomev4.floorview.FunctionGridFloorView;
import cn.telvobex.feparks.function.perhomev4.floorview.PayCardView;
import cn.telvobex.feparks.model.event.BooleanFlag;
import cn.telvobex.feparks.model.event.Filler;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.event.LogoutEvent;
import cn.telvobex.feparks.model.event.StringPair;
import cn.telvobex.feparks.model.protocol.homepage.HomepageV4Request;
import cn.telvobex.feparks.model.protocol.homepage.HomepageV4Response;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.push.JPushUtil;
import cn.telvobex.support.utils.BannerUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.QrResultRouter;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;

import com.baidu.mobstat.StatService;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class HomeFragment extends BaseFragment<HomepageBinding2> implements View.OnClickListener, LoadingMaskView.OnReloadListener {
    /**
     * Built once in initFragment. Park-switch events change its park code in place, so later
     * refreshes ask for the new park.
     */
    HomepageV4Request homepageRequest;
    /**
     * Null until the first bind from network or cache; the other methods read null as "nothing
     * shown yet".
     */
    HomepageV4Response homepageResponse;
    /**
     * Pay-card floor found by the last bind, or null when the page has none; read by the title
     * binding and onScrollChanged.
     */
    private PayCardView floorView;

    private HomepageV4Request createHomepageRequest() {
        HomepageV4Request request = new HomepageV4Request();
        request.setParkscode(UserManager.getInstance().getParkCode2());
        // Always asks for the first page; the park code comes from the logged-in user when the
        // request is created.
        request.setPageNumber("1");
        return request;
    }

    private void bindHomepage(HomepageV4Response response) {
        // Set first because onResponse calls saveConfig with this field right after this method
        // returns, and onCached relies on it becoming non-null so that later cached responses are
        // ignored.
        this.homepageResponse = response;
        binding.setHomepageData(response);
        bindTopicList(response.getNewTopicList());
        // Floor views are built into mNavLayout from the overlay list, and the class lookups below
        // search that layout for what this call added.
        BannerUtils.addFloorViews(getActivity(), response.getOverlyList(), binding.mNavLayout, true, true);
        FunctionGridFloorView functionGridFloorView = BannerUtils.findFloorView(binding.mNavLayout, FunctionGridFloorView.class);
        // A page without a function-grid floor simply gets no tab shortcut.
        if (functionGridFloorView != null) {
            functionGridFloorView.setFunctionGridViewClickListener(() -> openFunctionTab());
        }
        floorView = BannerUtils.findFloorView(binding.mNavLayout, PayCardView.class);
        // The title binding gets the pay card's open-pay flag, or null when no pay-card floor
        // exists.
        binding.setTitle(floorView == null ? null : floorView.getIsOpenPay());
        binding.mLoadingMaskView.hide();
    }

    private void bindTopicList(List<TopicVO> newTopicList) {
        // Null and empty lists are treated the same way: both the list and its header bar are
        // hidden.
        if (newTopicList == null || newTopicList.size() == 0) {
            binding.mRecyclerView.setVisibility(View.GONE);
            binding.mTopBar.setVisibility(View.GONE);
        } else {
            binding.mRecyclerView.setVisibility(View.VISIBLE);
            binding.mTopBar.setVisibility(View.VISIBLE);
            TopicListAdapter adapter;
            // The adapter and its listener are created only on the first non-empty bind. Later
            // refreshes reuse that adapter and only swap its items.
            if (binding.mRecyclerView.getAdapter() == null) {
                adapter = new TopicListAdapter(getActivity(), true);
                adapter.setFootState(2);
                binding.mRecyclerView.setAdapter(adapter);
                adapter.setOnTopicActionListener(new TopicListAdapter.OnTopicActionListener() {
                    @Override
                    public void onEditTopic(TopicVO topic) {
                        TopicFollowRequest request = new TopicFollowRequest();
                        request.setTid(topic.getId());
                        // Sends the opposite of the current state: "1" becomes "0", and anything
                        // else, including null, becomes "1". onResponse reads the same request
                        // back to update the row.
                        request.setIs_follow("1".equals(topic.getIs_follow()) ? "0" : "1");
                        request(request, Response.class);
                        showLoadingDialog();
                    }

                    @Override
                    public void onDeleteTopic(TopicVO topic) {

                    }
                });
            } else {
                adapter = (TopicListAdapter) binding.mRecyclerView.getAdapter();
            }
            adapter.setItems(newTopicList);
            adapter.notifyDataSetChanged();
        }
    }

    private void bindListeners() {
        binding.mLoadingMaskView.setReloadListener(this);
        binding.mWeatherText.setOnClickListener(this);
        // Registered on the view tree observer, so onScrollChanged runs on every scroll of
        // mScrollView.
        binding.mScrollView.getViewTreeObserver().addOnScrollChangedListener(this::onScrollChanged);
    }

    private void saveConfig(HomepageV4Response response) {
        PayUtils.setPayIntervalTime(response.getInterval_time());
        // WAIT_SECOND falls back to 5 when the field is empty. A non-empty value goes through
        // parseIntOrDefault with 5 as the default, so "12" stores 12.
        if (StringUtils.isNotEmpty(response.getWait_second())) {
            PreferenceHelper.getInstance().put("WAIT_SECOND", Integer.valueOf(StringUtils.parseIntOrDefault(response.getWait_second(), 5)));
        } else {
            PreferenceHelper.getInstance().put("WAIT_SECOND", 5);
        }
        PreferenceHelper.getInstance().put("is_trust", response.getIs_trust());
    }

    private void openFunctionTab() {
        // Acts only when hosted by PersonalHomePageActivity; in any other host the grid click does
        // nothing.
        if (getActivity() instanceof PersonalHomePageActivity) {
            ((PersonalHomePageActivity) getActivity()).onTopicLoaded();
        }
    }

    private void openTopicTab() {
        // Same host check as openFunctionTab; reached from the topic_more click.
        if (getActivity() instanceof PersonalHomePageActivity) {
            ((PersonalHomePageActivity) getActivity()).selectTabThree();
        }
    }

    // 重置页面位置
    private void resetScrollAndRefresh() {
        binding.mScrollView.scrollTo(0, 0);           // 直接滚动条回到顶部
        // autoRefresh fires onRefreshBegin of the handler set in initFragment, which sends
        // homepageRequest. This path serves the initial load and the Filler and IntHolder events.
        binding.mRefreshLayout.autoRefresh();
    }

    private void onScrollChanged() {
        int scrollY = binding.mScrollView.getScrollY();
        // Acts only when a pay card exists and its open-pay flag is "1". The threshold is two
        // thirds of the card height with integer division; for example, a 300 px card gives 200
        // px.
        if (floorView != null && "1".equals(floorView.getIsOpenPay())) {
            int flagY = floorView.getHeight() * 2 / 3;
        }
    }

    //  =================================================== Lifecycle ===================================================

    @Override
    public int getLayout() {
        return R.layout.per_home_fragment_v4;
    }

    @Override
    public void initFragment() {
        // Registered here so the onEventMainThread handlers below receive posts.
        EventBus.getDefault().register(this);
        homepageRequest = createHomepageRequest();
        binding.mScrollView.setFocusableInTouchMode(true);
        // Lets the scroll view itself take focus ahead of its children.
        binding.mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.setPageModel(this);
        bindListeners();
        binding.mMessageText.setText(UserManager.getInstance().getUser().getParkName());
        // The handler must be installed before resetScrollAndRefresh below, because its
        // autoRefresh is what triggers onRefreshBegin.
        binding.mRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                request(homepageRequest, HomepageV4Response.class);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the content is already at its top, using the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        resetScrollAndRefresh();
    }

    // =================================================== Listeners ===================================================

    public void onEventMainThread(Filler filler) {
        resetScrollAndRefresh();
    }

    public void onEventMainThread(IntHolder param) {
        // Only an IntHolder carrying 3 resets the page; other values are ignored.
        if (param.getValue() == 3) {
            resetScrollAndRefresh();
        }
    }

    public void onEventMainThread(StringPair stringPair) {
        // Park switch: first is written into the request as the new park code, and second replaces
        // the park-name text below. Because the request is changed in place, pull-to-refresh also
        // follows the new park.
        homepageRequest.setParkscode(stringPair.getFirst());
        onReloadClick();
        // onReloadClick only sends the request. The loading mask is shown here and hidden again by
        // bindHomepage.
        binding.mLoadingMaskView.showLoading();
        JPushUtil.getJPushUtil().setOnLineTag();
        binding.mMessageText.setText(stringPair.getSecond());
        StatService.setAppChannel(getActivity(), stringPair.getSecond(), false);
    }

    public void onEventMainThread(LogoutEvent event) {
        Log.d("dd", "登出清除浏览器缓存");
        // Creates the sync manager before use, then removes session cookies from the web cookie
        // store after logout.
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReloadClick() {
        // Reload goes through request4RESTful while pull-to-refresh uses request; both replies
        // reach onResponse with a HomepageV4Request.
        request4RESTful(homepageRequest, HomepageV4Response.class);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (request instanceof HomepageV4Request) {
            // Ends the pull animation, then binds. saveConfig reads homepageResponse, which
            // bindHomepage has just replaced.
            binding.mRefreshLayout.refreshComplete();
            bindHomepage((HomepageV4Response) response);
            saveConfig(homepageResponse);
            // Any value other than "1", including null, posts false, which clears the unread
            // marker.
            if ("1".equals(homepageResponse.getNewMessage())) {
                //显示小红点
                EventBus.getDefault().post(new BooleanFlag(true));
            } else {
                //不显示小红点
                EventBus.getDefault().post(new BooleanFlag(false));
            }
        } else if (request instanceof TopicFollowRequest) {
            hiddenLoadingDialog();
            // The row update uses the tid and the toggled flag stored on the request itself, so
            // the row shows the state that was sent.
            TopicFollowRequest followRequest = (TopicFollowRequest) request;
            ((TopicListAdapter) binding.mRecyclerView.getAdapter()).updateFollowState(followRequest.getTid(), followRequest.getIs_follow());
        }
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        // Without a bound page, the error mask with reload is shown. Once a page exists, the old
        // content stays and only the refresh stops.
        if (homepageResponse == null) {
            binding.mLoadingMaskView.showErrorDefault();
        } else {
            binding.mRefreshLayout.refreshComplete();
        }
    }

    @Override
    protected void onCached(Response response) {
        super.onCached(response);
        // The cache only fills an empty page. Once the network or an earlier cache has bound data,
        // later cached responses are dropped.
        if (response instanceof HomepageV4Response && homepageResponse == null) {
            HomepageV4Response homepageResponse = (HomepageV4Response) response;
            bindHomepage(homepageResponse);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Page statistics start when the tab is shown and end when it is hidden, both under the
        // same page name.
        if (!hidden) {
            if (null != getActivity()) {
                StatService.onPageStart(getActivity(), "首页");
            }
        } else {
            if (null != getActivity()) {
                StatService.onPageEnd(getActivity(), "首页");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every action below needs loaded homepage data; until then a click only shows a network
        // error toast.
        if (homepageResponse == null) {
            ToastUtils.show(getString(R.string.error_network));
            return;
        }
        
        switch (v.getId()) {
            case R.id.scan:
            case R.id.scan_quick_btn:
                Intent openCameraIntent = new Intent(getActivity(), CaptureActivity.class);
                // Request code 20 is matched again in onActivityResult.
                startActivityForResult(openCameraIntent, 20);
                break;
            case R.id.pay:
            case R.id.pay_quick_btn:
                new WidgetEventMapper
                        .WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(600)
                        .launch();
                break;
            case R.id.voucher:
            case R.id.recharge_quick_btn:
                new WidgetEventMapper
                        .WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(603)
                        .launch();
                break;
            case R.id.topic_more:
                openTopicTab();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a scan returning RESULT_OK is handled; the text in the "result" extra is passed to
        // QrResultRouter.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            Bundle extras = intent.getExtras();
            String result = extras.getString("result");
            QrResultRouter.route(getActivity(), result);
        }
    }
}
