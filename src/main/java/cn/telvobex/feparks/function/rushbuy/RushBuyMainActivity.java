/*
 * Home screen, run as a fragment. initFragment requests the home page; onResponse shows it and
 * then requests the user's winning detail, whose reply may open MyWinningDialog. onResume repeats
 * the winning request once a home page has loaded. homePageResponse stays null until the first
 * success, which decides the failure handling and enables the intro menu item. The five buttons
 * open the buying, winning, list and goods screens.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanHomeBindingBase;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.function.rushbuy.adapter.OneYuanGoodsAdapter;
import cn.telvobex.feparks.function.rushbuy.dialog.MyWinningDialog;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanHomePageRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanHomePageResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢购页面
 */
public class RushBuyMainActivity extends BaseFragment<OneYuanHomeBindingBase> implements OneYuanGoodsAdapter.OneYuanGoodsListener {

    /**
     * Null until the first home reply; it gates the intro menu, the winning check in onResume and
     * the full-page error.
     */
    private OneYuanHomePageResponse homePageResponse;
    /**
     * Created once and reused; showMyWinningDialog checks isAdded so it is never shown twice at
     * once.
     */
    private MyWinningDialog winningDialog;

    @Override
    public int getLayout() {
        return R.layout.rush_buy_main;
    }

    @Override
    public void initFragment() {
        setTitle(getString(R.string.rush_buy));

        // The first request goes out before the listeners below are set; its reply arrives in
        // onResponse.
        request(new OneYuanHomePageRequest(), OneYuanHomePageResponse.class);
        binding.loadingMask.setReloadListener(() -> retryHomePage());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getBannerHeight());
        binding.banner.setLayoutParams(params);
        binding.banner.hideTitle();

        binding.refreshLayout.setColorSchemeResources(R.color.primary);
        binding.refreshLayout.setOnRefreshListener(() -> refreshHomePage());

        winningDialog = MyWinningDialog.newInstance();
        EventBus.getDefault().register(this);

        binding.myBuyingButton.setOnClickListener(this::onMyBuyingClick);
        binding.myWinningButton.setOnClickListener(this::onMyWinningClick);
        binding.newWinningButton.setOnClickListener(this::onNewWinningListClick);
        binding.announcedButton.setOnClickListener(this::onAnnouncedListClick);
        binding.goodsListButton.setOnClickListener(this::onGoodsListClick);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_rush_buy, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The intro item works only after a home page has loaded; it launches item code 0 with the
        // introduce URL and the title "活动说明".
        if (item.getItemId() == R.id.introduce_btn && homePageResponse != null) {
            new WidgetEventBuilder(getActivity())
                    .setItemCodeFromInt(0)
                    .setUrl(homePageResponse.getIntroduce_url())
                    .setTitle("活动说明")
                    .launch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives IntHolder events from EventBus and does nothing with them.
     */
    public void onEventMainThread(IntHolder holder) {
    }

    /*================================================交互事件============================================*/

    private void onBannerClick(int viewType, BannerVO bannerVO, View view) {
        ModuleNavigator.openBanner(getContext(), bannerVO);
    }

    /**
     * The spinner is stopped by showHomePage on success or by onFailure on error.
     */
    private void refreshHomePage() {
        request(new OneYuanHomePageRequest(), OneYuanHomePageResponse.class);
    }

    private void retryHomePage() {
        request(new OneYuanHomePageRequest(), OneYuanHomePageResponse.class);
    }

    private void onMyBuyingClick(View view) {
        Intent intent = OneYuanMyBuyingListActivity.createIntent(getContext());
        startActivity(intent);
    }

    private void onMyWinningClick(View view) {
        Intent intent = OneYuanMyWinningListActivity.createIntent(getContext());
        startActivity(intent);
    }

    private void onNewWinningListClick(View view) {
        // The newest-winning and announced buttons open the same activity and differ only in the
        // "1" or "2" argument.
        Intent intent = OneYuanWinningListActivity.createIntent(getContext(), "1");
        startActivity(intent);
    }

    private void onAnnouncedListClick(View view) {
        Intent intent = OneYuanWinningListActivity.createIntent(getContext(), "2");
        startActivity(intent);
    }

    private void onGoodsListClick(View view) {
        Intent intent = OneYuanGoodsListMainActivity.createIntent(getContext());
        startActivity(intent);
    }

    @Override
    public void onGoodsClick(OneYuanGoodsVO vo) {
        new WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(1501)
                .setBizId2(vo.getId())
                .launch();
    }

    /*================================================数据请求============================================*/

    @Override
    protected void onFailure(Request what, String message, String code) {
        // Only home-page failures reach super and the UI; a failed winning-detail request is
        // dropped silently.
        if (what instanceof OneYuanHomePageRequest) {
            super.onFailure(what, message, code);
            if (homePageResponse == null) {
                binding.loadingMask.showErrorDefault();
            } else {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onResponse(Request what, Response response) {
        super.onResponse(what, response);
        // Every home-page success, refreshes included, is followed by a fresh winning-detail
        // request.
        if (response instanceof OneYuanHomePageResponse) {
            showHomePage(response);
            loadMyWinningDetail();
        } else if (response instanceof MyWinningDetailResponse) {
            showMyWinningDialog((MyWinningDetailResponse) response);
        }
    }

    /*================================================数据展示============================================*/

    /**
     * 展示首页，请求网络成功后调用
     */
    private void showHomePage(Response response) {
        // Also called on refresh; each call replaces the banner data and builds new adapters for
        // all three lists.
        binding.loadingMask.hide();
        homePageResponse = (OneYuanHomePageResponse) response;
        binding.setHomePage(homePageResponse);

        if (homePageResponse.getTopAdList() == null || homePageResponse.getTopAdList().size() == 0) {
            binding.banner.setVisibility(View.GONE);
        } else {
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.setDataList(toBannerList(homePageResponse.getTopAdList()));
            binding.banner.setOnItemViewClickListener(this::onBannerClick);
        }

        // Each list is padded to an even length before its 2-column adapter is made, so 5 items
        // become 6.
        addPlaceholderIfOdd(homePageResponse.getNewWinningList());
        final OneYuanGoodsAdapter newWinningAdapter = new OneYuanGoodsAdapter(getContext(), 1);
        newWinningAdapter.setGoodsList(homePageResponse.getNewWinningList());
        newWinningAdapter.setColumnCount(2);
        setupGridLayout(binding.newWinningList, new GridLayoutManager(getContext(), 2));
        binding.newWinningList.setAdapter(newWinningAdapter);
        newWinningAdapter.setOnGoodsClickListener(this);

        addPlaceholderIfOdd(homePageResponse.getHotList());
        final OneYuanGoodsAdapter hotAdapter = new OneYuanGoodsAdapter(getContext(), 0);
        hotAdapter.setGoodsList(homePageResponse.getHotList());
        hotAdapter.setColumnCount(2);
        setupGridLayout(binding.hotList, new GridLayoutManager(getContext(), 2));
        binding.hotList.setAdapter(hotAdapter);
        hotAdapter.setOnGoodsClickListener(this);

        addPlaceholderIfOdd(homePageResponse.getAnnouncedList());
        OneYuanGoodsAdapter announcedAdapter = new OneYuanGoodsAdapter(getContext(), 0);
        announcedAdapter.setGoodsList(homePageResponse.getAnnouncedList());
        announcedAdapter.setColumnCount(2);
        setupGridLayout(binding.announcedList, new GridLayoutManager(getContext(), 2));
        binding.announcedList.setAdapter(announcedAdapter);
        announcedAdapter.setOnGoodsClickListener(this);

        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Changes the reply's list in place. A null or even-length list is left alone; an odd one gets
     * a placeholder with id "-1".
     */
    private void addPlaceholderIfOdd(List<OneYuanGoodsVO> list) {
        if (list == null || list.size() % 2 == 0) {
            return;
        }
        OneYuanGoodsVO placeholder = new OneYuanGoodsVO();
        placeholder.setId("-1");
        list.add(placeholder);
    }

    private void loadMyWinningDetail() {
        MyWinningDetailRequest request = new MyWinningDetailRequest();
        request(request, MyWinningDetailResponse.class);
    }

    /**
     * Skips if the dialog is already added, and shows it only when the reply carries a non-empty
     * id.
     */
    private void showMyWinningDialog(MyWinningDetailResponse response) {
        if (winningDialog.isAdded()) {
            return;
        }
        if (response != null && StringUtils.isNotEmpty(response.getId())) {
            winningDialog.setDetail(response);
            winningDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * With 2 spans, item view types 1 and 2 fill the whole row and every other type takes one
     * column.
     */
    public void setupGridLayout(RecyclerView recyclerView, RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = recyclerView.getAdapter().getItemViewType(position);
                    return (viewType == 2 || viewType == 1) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Each item becomes a banner using imgs as the image URL, source type "15" and its id as the
     * source id; onBannerClick hands the banner to ModuleNavigator.openBanner.
     */
    private List<BannerVO> toBannerList(List<OneYuanGoodsVO> list) {
        List<BannerVO> bannerVOList = new ArrayList<>();
        for (OneYuanGoodsVO goodsVO : list) {
            BannerVO bannerVO = new BannerVO();
            bannerVO.setImgurl(goodsVO.getImgs());
            bannerVO.setSourceType("15");
            bannerVO.setSourceId(goodsVO.getId());
            bannerVOList.add(bannerVO);
        }
        return bannerVOList;
    }

    /**
     * Coming back to the screen checks the winning detail again, but only after the first home
     * page has loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homePageResponse != null) {
            loadMyWinningDetail();
        }
    }

}
