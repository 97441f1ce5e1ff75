/*
 * Drives the home tab. It builds one HomepageRequest for the user's park, sends it on setup and on
 * each reload, and keeps the reply in homepageResponse, which the click handlers read later. A
 * homepage reply fills the four header shortcuts, news, notices, function grid and banner, then
 * clears the chart adapter and sends a CostReportListRequest, so the chart is loaded after each
 * homepage reply. onResponse and onFailure tell the two requests apart by type: anything that is
 * not the homepage one is handled as the cost report. A StringPair event swaps the park code in
 * the shared request and reloads.
 */
package cn.telvobex.feparks.function.homepage;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HomepageBaseBinding;
import cn.telvobex.feparks.function.find.ActListActivity;
import cn.telvobex.feparks.function.homepage.adapter.CostReportAdapter;
import cn.telvobex.feparks.function.homepage.adapter.FunctionGridAdapter;
import cn.telvobex.feparks.function.homepage.adapter.NewsAdapter;
import cn.telvobex.feparks.function.homepage.adapter.NoticeAdapter;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.personalhome.AllFunctionActivity;
import cn.telvobex.feparks.function.service.ServiceProgressActivity;
import cn.telvobex.feparks.model.event.LoadUrlEvent;
import cn.telvobex.feparks.model.event.StringPair;
import cn.telvobex.feparks.model.protocol.CostReportListRequest;
import cn.telvobex.feparks.model.protocol.CostReportListResponse;
import cn.telvobex.feparks.model.protocol.HomepageRequest;
import cn.telvobex.feparks.model.protocol.HomepageResponse;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.NoticeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.component.ClickListenerWrapper;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerVO;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three listener interfaces itself, so one onClick and one onItemClick serve every
 * registered view and list, branching on the view id.
 */
public class HomepageFragment extends BaseFragment<HomepageBaseBinding> implements View.OnClickListener,
        AdapterView.OnItemClickListener, LoadingMaskView.OnReloadListener {

    public static HomepageFragment newInstance() {
        return new HomepageFragment();
    }

    /**
     * Built once in initFragment and reused for every request; only its park code changes, through
     * the StringPair event.
     */
    HomepageRequest homepageRequest;
    /**
     * Null until the first homepage reply is handled; onHeaderItemClick checks for that case.
     */
    HomepageResponse homepageResponse;
    private NewsAdapter newsAdapter;
    private NoticeAdapter noticeAdapter;
    private FunctionGridAdapter functionAdapter;
    private CostReportAdapter costReportAdapter;

    /**
     * Maps a header slot (0 to 3) to the same index of the header list. It returns without action
     * when no reply has arrived, the list is null or it has no entry at that index; for example,
     * position 2 with two headers does nothing.
     */
    private void onHeaderItemClick(int position) {
        if (homepageResponse == null || homepageResponse.getHeaderList() == null || homepageResponse.getHeaderList().size() <= position)
            return;

        onModuleClick(homepageResponse.getHeaderList().get(position));
    }

    /**
     * Banner taps ignore the index and view and pass only the banner item to ModuleNavigator.
     */
    private void onBannerClick(int index, BannerVO item, View v) {
        ModuleNavigator.openBanner(getActivity(), item);
    }

    private void bindHeaderItem(ImageView imageView, TextView textView, ModuleVO module) {
        ImageLoader.displayImage(imageView, module.getImgPath());
        textView.setText(module.getItemname());
    }

    /**
     * A module whose allowRight is "0" is not opened and the user gets a toast naming it instead;
     * any other value, null included, navigates through ModuleNavigator.
     */
    private void onModuleClick(ModuleVO module) {
        if ("0".equals(module.getAllowRight())) {
            ToastUtils.showToast(((UserManager.getInstance().isType2User() || UserManager.getInstance().isType4User()) ? "" : "")
                    + module.getItemname()
                    + ""
            );
        } else {
            ModuleNavigator.openModule(getActivity(), module);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.home_main_v2_activity;
    }

    @Override
    public void initFragment() {
        // Registers so that onEventMainThread(StringPair) receives park switches.
        EventBus.getDefault().register(this);

        // Must exist before any reload, because onReloadClick and the StringPair handler both
        // reuse this one instance.
        homepageRequest = buildHomepageRequest();

        functionAdapter = new FunctionGridAdapter(getActivity(), 1);
        binding.functionGridView.setAdapter(functionAdapter);
        newsAdapter = new NewsAdapter(getActivity());
        binding.homeNewsList.setAdapter(newsAdapter);
        binding.homeNewsList.setOnItemClickListener(this);
        noticeAdapter = new NoticeAdapter(getActivity());
        binding.homeNoticeList.setAdapter(noticeAdapter);
        costReportAdapter = new CostReportAdapter(getActivity());
        // Cost report cards are laid out in a single horizontal row.
        binding.charRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.charRecyclerView.setAdapter(costReportAdapter);

        binding.homeNoticeList.setOnItemClickListener(this);

        binding.loadingMaskView.setReloadListener(this);
        // The chart mask retries only the cost report, while the main mask calls onReloadClick,
        // which reloads the whole homepage and through it the chart again.
        binding.chartLoadingMaskView.setReloadListener(this::requestCostReport);
        binding.moreNewsText.setOnClickListener(this);
        binding.moreNoticesText.setOnClickListener(this);
        binding.moreActivityText.setOnClickListener(this);
        binding.functionGridView.setOnItemClickListener(this);
        binding.act1Frame.setOnClickListener(this);
        binding.activityFrame.setOnClickListener(this);
        // With touch focus enabled and FOCUS_BEFORE_DESCENDANTS, the scroll container is offered
        // focus ahead of the lists inside it.
        binding.scrollWrap.setFocusableInTouchMode(true);
        binding.scrollWrap.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // Banner height comes from DisplayUtil with a 10dp bottom gap; setting the params here
        // replaces the size the layout gave the banner.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getBannerHeight());
        params.setMargins(0, 0, 0, DisplayUtil.dp2px(10));
        binding.newsBanner.setLayoutParams(params);
        binding.newsBanner.setOnItemViewClickListener(this::onBannerClick);
        binding.resLayout.setOnClickListener(this);
        binding.busProgressLayout.setOnClickListener(this);
        binding.billLayout.setOnClickListener(this);
        binding.cardLayout.setOnClickListener(this);
        ClickListenerWrapper.wrap(binding.resLayout);
        ClickListenerWrapper.wrap(binding.busProgressLayout);
        ClickListenerWrapper.wrap(binding.billLayout);
        ClickListenerWrapper.wrap(binding.cardLayout);
        // First load; the result arrives in onResponse on success or in onFailure otherwise.
        request(homepageRequest, HomepageResponse.class);
    }

    @Override
    public void onClick(View v) {
        String url;
        String host = HttpApiManager.getMobileUrl();

        // Cases that navigate through the widget mapper only fill builder, and the single launch
        // at the end serves them all. Cases that start an activity directly or delegate to
        // onHeaderItemClick leave it null.
        WidgetEventMapper.WidgetEventBuilder builder = null;
        switch (v.getId()) {
            case R.id.more_news_tv:
                builder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(8);
                break;
            case R.id.more_notices_tv:
                builder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(1502);
                break;
            case R.id.more_activity_tv:
                startActivity(ActListActivity.newIntent(getActivity(), "0"));
                break;
            // Precondition: a homepage reply whose activity list has at least one entry for act_1
            // and two for act_2, since get(0) and get(1) are read without checks.
            case R.id.act_1:
                builder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(3001)
                        .setBizId2(homepageResponse.getActivityList().get(0).getId());
                break;
            case R.id.act_2:
                builder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(3001)
                        .setBizId2(homepageResponse.getActivityList().get(1).getId());
                break;
            // The four header tiles map to header-list slots 0 to 3, the same order in which
            // updateHeaderVisibility binds them.
            case R.id.res:
                onHeaderItemClick(0);
                break;
            case R.id.bus_home_progress:
                onHeaderItemClick(1);
                break;
            case R.id.bill:
                onHeaderItemClick(2);
                break;
            case R.id.card:
                onHeaderItemClick(3);
                break;
            case R.id.schedule:
                startActivity(ServiceProgressActivity.newIntent(getActivity()));
                break;
            // Message and evaluate pages are web pages on the mobile host with the encoded open
            // key as the last path segment; item code 0 is paired with an explicit URL and title.
            case R.id.message:
                url = host + "/to/getNotifiList/" + OpenKeyUtils.getEncodedOpenKey();
                builder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(0)
                        .setUrl(url)
                        .setTitle("");
                break;
            case R.id.evaluate:
                ToastUtils.showToast("");
                url = host + "/to/getEvaluateList/" + OpenKeyUtils.getEncodedOpenKey();
                builder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(0)
                        .setUrl(url)
                        .setTitle("");
                break;
            default:
                break;
        }

        if (builder != null) {
            builder.launch();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated first so the sub-account item exists to be removed for users whose
        // type is "4".
        inflater.inflate(R.menu.menu_home, menu);
        if ("4".equals(UserManager.getInstance().getUser().getUserType())) {
            menu.removeItem(R.id.add_account);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.newsBanner.stop();
    }

    /**
     * Park switch: the first string of the pair becomes the park code, the request is resent
     * through onReloadClick and the loading mask is shown while it runs. MainWithBottomBarActivity
     * uses the second string of the same event as its title.
     */
    public void onEventMainThread(StringPair item) {
        homepageRequest.setParkscode(item.getFirst());
        onReloadClick();
        binding.loadingMaskView.showLoading();
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMsg) {
        // Only the homepage request has its own mask; any other failing request, which here is the
        // cost report, shows its error on the chart mask.
        if (request instanceof HomepageRequest) {
            binding.loadingMaskView.showErrorDefault();
        } else {
            binding.chartLoadingMaskView.showErrorDefault();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WidgetEventMapper.WidgetEventBuilder builder = null;
        switch (parent.getId()) {
            case R.id.home_news_list:
                builder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(6001)
                        .setTitle(getString(R.string.trend_detail))
                        .setNewsVo(newsAdapter.getItem(position))
                        .setType3("2");
                break;
            case R.id.home_notice_list:
                // The first tap on an unread notice marks it read and raises its view count
                // locally, for example "7" becomes "8", and the adapter refresh shows this before
                // the detail opens. Taps on notices already read change nothing.
                NoticeVO noticeVO = noticeAdapter.getItem(position);
                if ("0".equals(noticeVO.getIsRead())) {
                    noticeVO.setIsRead("1");
                    noticeVO.setViewCount((StringUtils.parseInt(noticeVO.getViewCount()) + 1) + "");
                    noticeAdapter.notifyDataSetChanged();
                }
                builder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(6001)
                        .setTitle(getString(R.string.notice_detail))
                        .setNewsVo(noticeVO.transform2NewsVO())
                        .setType3("1");
                break;
            case R.id.function_grideview:
                String url = functionAdapter.getItem(position).getUrl();
                String title = functionAdapter.getItem(position).getItemname();

                // A reply status of "0" blocks every grid item with a toast before the tap is
                // mapped to a module.
                if (StringUtils.isEqualNonEmpty(homepageResponse.getStatus(), "0")) {
                    ToastUtils.showToast("");
                    return;
                }
                // 超过12个功能时，第12格为“全部功能”入口
                if (position == 11 && homepageResponse.getModuleFunctionList().size() > 12) {
                    // Passes the full list, so the all-functions screen gets every module; for
                    // example, all 15 when the grid showed only 11.
                    startActivity(AllFunctionActivity.newIntent(getActivity(), homepageResponse.getModuleFunctionList()));
                } else {
                    // In this branch the grid position equals the index in the reply's list,
                    // because the adapter holds the same items in the same order up to position 10
                    // or for 12 or fewer modules.
                    onModuleClick(homepageResponse.getModuleFunctionList().get(position));
                }
                break;
            default:
                break;
        }

        if (builder != null)
            builder.launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True is returned for any item, so every selection counts as handled here, not just the
        // sub-account one.
        if (item.getItemId() == R.id.add_account) {
            new WidgetEventMapper.WidgetEventBuilder(getActivity())
                    .setItemCodeFromInt(0)
                    .setUrl(HttpApiManager.getMobileUrl() + "/to/getSonAccount/" + OpenKeyUtils.getEncodedOpenKey())
                    .setTitle("")
                    .launch();
        }
        return true;
    }

    @Override
    public void onReloadClick() {
        // Resends the shared request, so a park code set by the StringPair event is kept.
        request(homepageRequest, HomepageResponse.class);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // The base class sees every reply first. After that the type decides: a HomepageResponse
        // repaints the page and anything else is cast as a cost report list.
        super.onResponse(request, response);
        if (response instanceof HomepageResponse) {
            onHomepageResponse(response);
        } else {
            onCostReportResponse(response);
        }
    }

    private void onHomepageResponse(Response response) {
        // Stored before updateHeaderVisibility and bindFunctionGrid run, because both read this
        // field rather than the argument.
        homepageResponse = ((HomepageResponse) response);
        updateHeaderVisibility();
        // The card number is saved only when non-empty, so an empty value does not overwrite one
        // stored earlier, while the pay interval is stored every time.
        if (StringUtils.isNotEmpty(homepageResponse.getCard_no())) {
            PayUtils.saveCardNo(homepageResponse.getCard_no());
        }
        PayUtils.setPayIntervalTime(homepageResponse.getInterval_time());
        // Each section is hidden when its list is null or empty and only refilled when it has
        // items.
        if (homepageResponse.getNewsList() == null || homepageResponse.getNewsList().size() == 0) {
            binding.homeNewsList.setVisibility(View.GONE);
        } else {
            binding.homeNewsList.setVisibility(View.VISIBLE);
            newsAdapter.resetItems(homepageResponse.getNewsList());
        }
        if (homepageResponse.getNoticeList() == null || homepageResponse.getNoticeList().size() == 0) {
            binding.noticesLayout.setVisibility(View.GONE);
        } else {
            binding.noticesLayout.setVisibility(View.VISIBLE);
            noticeAdapter.resetItems(homepageResponse.getNoticeList());
        }
        bindFunctionGrid();
        if (homepageResponse.getBannerList() == null || homepageResponse.getBannerList().size() == 0) {
            binding.newsBanner.setVisibility(View.GONE);
        } else {
            binding.newsBanner.setVisibility(View.VISIBLE);
            binding.newsBanner.setDataList(homepageResponse.getBannerList());
        }
        // Hands the whole reply to the layout's data binding and flushes it at once, so bound
        // views are current before the mask hides.
        binding.setResponse(homepageResponse);
        binding.executePendingBindings();

        // A non-empty mall URL is posted as a LoadUrlEvent for whichever subscriber loads it.
        if (StringUtils.isNotEmpty(homepageResponse.getBmall_url())) {
            EventBus.getDefault().post(new LoadUrlEvent(homepageResponse.getBmall_url()));
        }
        binding.loadingMaskView.hide();
        // The old reports are cleared before the chart request, so they are not shown while the
        // new list is pending.
        costReportAdapter.clearItems();
        requestCostReport();
    }

    /**
     * All four tiles start invisible and one more becomes visible per header entry: three headers
     * show res, bus progress and bill but keep the card tile hidden, and a null list leaves all
     * four hidden. INVISIBLE, unlike GONE, keeps each tile's space in the row.
     */
    private void updateHeaderVisibility() {
        binding.resLayout.setVisibility(View.INVISIBLE);
        binding.busProgressLayout.setVisibility(View.INVISIBLE);
        binding.billLayout.setVisibility(View.INVISIBLE);
        binding.cardLayout.setVisibility(View.INVISIBLE);

        List<ModuleVO> headers = homepageResponse.getHeaderList();
        if (headers == null) return;
        if (headers.size() > 0) {
            bindHeaderItem(binding.perHomeVoucherImage, binding.perHomeVoucherText, headers.get(0));
            binding.resLayout.setVisibility(View.VISIBLE);
        }
        if (headers.size() > 1) {
            bindHeaderItem(binding.perHomeScanImage, binding.perHomeScanText, headers.get(1));
            binding.busProgressLayout.setVisibility(View.VISIBLE);
        }
        if (headers.size() > 2) {
            bindHeaderItem(binding.perHomePayImage, binding.perHomePayText, headers.get(2));
            binding.billLayout.setVisibility(View.VISIBLE);
        }
        if (headers.size() > 3) {
            bindHeaderItem(binding.homeCardImage, binding.homeCardText, headers.get(3));
            binding.cardLayout.setVisibility(View.VISIBLE);
        }
    }

    private void requestCostReport() {
        // A new request object each time; this code sets no park code on it.
        request(new CostReportListRequest(), CostReportListResponse.class);
    }

    private void onCostReportResponse(Response response) {
        CostReportListResponse reportListResponse = (CostReportListResponse) response;
        // A null or empty list hides the whole chart area, and the chart mask is hidden only when
        // there are reports.
        if (reportListResponse.getCostReportList() == null || reportListResponse.getCostReportList().size() == 0) {
            binding.chartLayout.setVisibility(View.GONE);
        } else {
            binding.chartLayout.setVisibility(View.VISIBLE);
            costReportAdapter.setReports(reportListResponse.getCostReportList());
            binding.chartLoadingMaskView.hide();
        }
    }

    private void bindFunctionGrid() {
        // A null module list leaves the grid adapter as it was, still showing what it last held.
        if (homepageResponse.getModuleFunctionList() == null) return;
        // 超过12个功能时只显示前11个，最后一格放“全部功能”
        if (homepageResponse.getModuleFunctionList().size() > 12) {
            List<ModuleVO> data = new ArrayList<>();
            for (int i = 0; i < 11; i++) {
                data.add(homepageResponse.getModuleFunctionList().get(i));
            }
            // The twelfth cell is a synthetic module with item code "-100" and the all-functions
            // icon. For example, 15 modules give cells 0 to 10 from the list plus this node, and
            // onItemClick catches position 11 before it could be opened as a module.
            ModuleVO moreNode = new ModuleVO();
            moreNode.setItemcod("-100");
            moreNode.setItemname("");
            moreNode.setImgPath(R.drawable.all_function);
            data.add(moreNode);
            functionAdapter.resetItems(data);
        } else {
            // Twelve or fewer modules are shown as they are, so exactly 12 fills the grid with no
            // overflow cell.
            functionAdapter.resetItems(homepageResponse.getModuleFunctionList());
        }
    }

    private HomepageRequest buildHomepageRequest() {
        HomepageRequest request = new HomepageRequest();
        // The park code comes from the logged-in user and the page number is fixed at "1"; a later
        // StringPair event may replace the park code.
        request.setParkscode(UserManager.getInstance().getParkCode2());
        request.setPageNumber("1");
        return request;
    }
}
