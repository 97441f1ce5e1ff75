/*
 * Loads a home page of service content once, shows its overlay list, and reloads when it becomes
 * visible after a park change. initFragment registers on EventBus, creates the request, and
 * connects pull-to-refresh and the mask's reload button to loadData. onActivityCreated does the
 * first load. A StringPair event sets the new parks code and clears the state, so the next
 * onHiddenChanged showing the page reloads it. The response and firstLoad fields decide how
 * results and failures are shown.
 */
package cn.telvobex.feparks.function.main.floor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ServiceHomeBinding;
import cn.telvobex.feparks.model.event.StringPair;
import cn.telvobex.feparks.model.protocol.homepage.AllApplicationRequest;
import cn.telvobex.feparks.model.protocol.homepage.AllApplicationResponse;
import cn.telvobex.feparks.model.protocol.homepage.EasyShopHomeRequest;
import cn.telvobex.feparks.model.protocol.homepage.EasyShopHomeResponse;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.BannerUtils;
import cn.telvobex.support.view.LoadingMaskView;

import com.baidu.mobstat.StatService;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ServiceHomeFragment extends BaseFragment<ServiceHomeBinding> implements LoadingMaskView.OnReloadListener {

    /**
     * Holds the last successful response. Null means no content has been shown yet, which
     * onFailure uses to choose between a full-page error and just ending a pull refresh.
     */
    Response response;
    Request request;//当前页面请求
    /**
     * True means the next time the page becomes visible it reloads with the loading mask.
     * refreshData clears it, and a park change sets it again.
     */
    private boolean firstLoad = true;


    private void initViews() {
        binding.loadingMaskView.setReloadListener(this);
        binding.ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the content can be pulled down, as judged by the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private void loadData() {
        // The same request object is sent each time, so a parks code set by the event carries into
        // the next load.
        request(request, EasyShopHomeResponse.class);
    }

    private void refreshData() {
        // firstLoad is cleared before the request is sent, so a visibility change while loading
        // does not start a second load.
        firstLoad = false;
        loadData();
        binding.loadingMaskView.showLoading();
    }

    @Override
    public int getLayout() {
        return R.layout.per_all_floor;
    }

    @Override
    public void initFragment() {
        // Registration lets onEventMainThread receive StringPair events on the main thread.
        de.greenrobot.event.EventBus.getDefault().register(this);
        binding.contentLayout.setFocusableInTouchMode(true);
        binding.contentLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.titleText.setText("服务+");
        request = new EasyShopHomeRequest();
        initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is the first load, shown with the full loading mask.
        refreshData();
    }

    public void onEventMainThread(StringPair pair) {

        // Only the pair's first value is used, as the parks code. No request is sent here.
        if (request instanceof EasyShopHomeRequest) {
            ((EasyShopHomeRequest) request).setParkscode(pair.getFirst());
        } else if (request instanceof AllApplicationRequest) {
            ((AllApplicationRequest) request).setParkscode(pair.getFirst());
        }
        // The reload runs when onHiddenChanged next sees the page shown. Clearing response makes a
        // failure of that load show the full error mask.
        firstLoad = true;
        response = null;

    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);

        // With nothing loaded yet, a full error mask with a reload button is shown. If content is
        // already on screen, only the refresh indicator is stopped.
        if (response == null)
            binding.loadingMaskView.showErrorDefault();
        else
            binding.ptrFrame.refreshComplete();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // For example, a park switched while this page was hidden leaves firstLoad true, so
        // showing the page calls refreshData.
        if (firstLoad && !hidden)
            refreshData();

        if (!hidden) {
            if (getActivity() != null) StatService.onPageStart(getActivity(), "服务+");
        } else {
            if (getActivity() != null) StatService.onPageEnd(getActivity(), "服务+");
        }
    }

    @Override
    public void onReloadClick() {
        loadData();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        binding.loadingMaskView.hide();

        // This must run before this.response is overwritten. It ends the pull refresh when content
        // was already loaded or a pull is in progress.
        if (this.response != null || binding.ptrFrame.isRefreshing())
            binding.ptrFrame.refreshComplete();

        this.response = response;
        if (this.response instanceof EasyShopHomeResponse) {
            BannerUtils.showOverlyList(getActivity(), ((EasyShopHomeResponse) this.response).getOverlyList(),
                    binding.overlyContainer, false);

        } else if (this.response instanceof AllApplicationResponse) {
            BannerUtils.showOverlyList(getActivity(), ((AllApplicationResponse) this.response).getOverlyList(),
                    binding.overlyContainer);
        }
    }


}
