/*
 * Detail page for one points-exchange item. The goods id comes from the intent extra "PARAM", and
 * PointGoodsPresenter loads it. onGoodsLoaded fills the views, rebuilds the WebView that shows the
 * content page, sets up the image banner and enables or disables exchanging by stock.
 * Pull-to-refresh and the retry button both reload the goods through the presenter, while the web
 * retry reloads only the content page. The loaded goods are kept in a field because the web retry
 * and the exchange button both use them. An IntHolder or ExitEvent posted on the EventBus closes
 * the page.
 */
package cn.telvobex.feparks.function.pointmall;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointGoodsDetailBaseBinding;
import cn.telvobex.feparks.function.pointmall.contract.PointGoodsContract;
import cn.telvobex.feparks.function.pointmall.presenter.PointGoodsPresenter;
import cn.telvobex.feparks.model.event.ExitEvent;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ViewUtils;
import cn.telvobex.support.view.banner.BannerVO;

import de.greenrobot.event.EventBus;

/**
 * 积分兑换商品详情。
 */
public class GoodsDetailActivity extends BaseActivity implements PointGoodsContract.View {
    private PointGoodsDetailBaseBinding binding;
    private PointGoodsContract.Presenter presenter;

    private String goodsId;
    /**
     * Null until the first onGoodsLoaded, and replaced on every later load.
     */
    private PointGoodsVO goods;

    /**
     * At most one WebView is kept. Each load destroys the previous one before creating the next,
     * and onDestroy releases the last one.
     */
    private WebView webView;

    public static Intent createIntent(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        // The "PARAM" key must match the one onCreate reads back.
        intent.putExtra("PARAM", goodsId);
        return intent;
    }

    private static void onBannerItemClick(int i, BannerVO bannerVO, View view) {

    }

    private void onExchangeClick(View v) {
        startExchange();
    }

    private void setupWebView(WebView webView) {
        // Scripts are enabled for the content page. LoadStateClient ties the page-load outcome to
        // webLoadStateView, and clearing the cache makes each load fetch the page again.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LoadStateClient());
        webView.clearCache(true);
    }

    private void setListeners() {
        this.binding.bannerView.setOnItemViewClickListener((i, bannerVO, imageView) -> onBannerItemClick(i, bannerVO, imageView));
        this.binding.loadStateView.setReloadListener(() -> reloadGoodsOnRetry());
        this.binding.webLoadStateView.setReloadListener(() -> loadContent());
        this.binding.swipeRefreshLayout.setOnRefreshListener(() -> reloadGoods());
    }

    /**
     * 下拉刷新时重新加载商品详情。
     */
    private void reloadGoods() {
        this.presenter.loadGoodsDetail(this.goodsId);
    }

    /**
     * 网页加载出错后掉用该方法点击重新加载详情。
     */
    private void loadContent() {
        // Reuses the URL from the last loaded goods; the goods data itself is not requested again.
        this.webView.loadUrl(goods.getContentUrl());
    }

    /**
     * 点击加载失败界面中的“重试”按钮后重新加载数据。
     */
    private void reloadGoodsOnRetry() {
        this.presenter.loadGoodsDetail(this.goodsId);
    }

    @Override
    public void onLoadFailed() {
        // Both callbacks stop the pull-to-refresh spinner, so it never stays on after a reload
        // ends.
        this.binding.swipeRefreshLayout.setRefreshing(false);
        this.binding.loadStateView.showError();
    }

    @Override
    public void setPresenter(PointGoodsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGoodsLoaded(PointGoodsVO goods) {
        this.binding.swipeRefreshLayout.setRefreshing(false);
        this.binding.loadStateView.showContent();

        TextPaint paint = this.binding.originalPriceText.getPaint();
        // #40000000 is black at alpha 0x40, about a quarter opacity, and the flag is OR-ed in to
        // add a strike-through while keeping the paint's other flags.
        paint.setColor(Color.parseColor("#40000000"));
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        this.binding.feeInfoText.setText(goods.getFeeInfo());
        this.binding.setGoods(goods);

        // The old WebView is detached and destroyed before a new one is made, so repeated
        // refreshes do not pile up live WebViews.
        this.binding.webContainer.removeAllViews();
        if (webView != null) {
            webView.destroy();
        }
        // The container stays hidden until LoadStateClient.onPageFinished shows it again.
        this.binding.webContainer.setVisibility(View.GONE);

        this.binding.webLoadStateView.showLoading();
        // Built with the application context, so the WebView does not hold a reference to this
        // activity.
        webView = new WebView(getApplicationContext());
        setupWebView(webView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.binding.webContainer.addView(webView, params);
        webView.loadUrl(goods.getContentUrl());

        // With no usable image names the banner is hidden. Otherwise this listener, which opens
        // the gallery at the tapped index, replaces the earlier one set in setListeners.
        final String[] imgs = StringUtils.splitNonEmpty(goods.getImgs());
        if (imgs.length != 0) {
            this.binding.bannerView.setVisibility(View.VISIBLE);
            this.binding.bannerView.hideTitle();
            this.binding.bannerView.setDataList(imgs);
            this.binding.bannerView.setOnItemViewClickListener((i, bannerVO, imageView) -> openGallery(imgs, i, bannerVO, imageView));
        } else {
            this.binding.bannerView.setVisibility(View.GONE);
        }

        this.goods = goods;

        // A stock of 0 or less shows the sold-out text and disables the button; for example "5"
        // enables it and "0" disables it.
        if (StringUtils.parseInt(goods.getStock_num()) <= 0) {
            this.binding.exchangeButton.setText("已售罄");
            this.binding.exchangeButton.setEnabled(false);
        } else {
            this.binding.exchangeButton.setText(getString(R.string.jifen_ljdh));
            this.binding.exchangeButton.setEnabled(true);
        }
    }

    public void startExchange() {
        // Passes the goods from the latest load, which the button allows only when stock is above
        // zero.
        IntegralExchangeActivity.start(this, this.goods);
    }

    private void openGallery(String[] imgs, int i, BannerVO bannerVO, View imageView) {
        this.startActivity(GalleryAnimationActivity.createIntent(this, imgs, i));
    }

    @Override
    public void onBackPressed() {
        // Back first pops any fragments on the back stack, and leaves the activity only when that
        // stack is empty.
        int count = this.getFragmentManager().getBackStackEntryCount();

        if (count > 0) {
            this.getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.point_mall_goods_detail);
        this.bindToolbar(this.binding, true);
        this.setTitleText(getString(R.string.fx_xpxx));

        this.binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary);

        goodsId = getIntent().getStringExtra("PARAM");

        this.binding.exchangeButton.setOnClickListener(v -> onExchangeClick(v));

        // The next line needs this.presenter to be set, and in this class only setPresenter
        // assigns it.
        new PointGoodsPresenter(GoodsDetailActivity.this).onDestroy();
        this.presenter.loadGoodsDetail(goodsId);
        this.setListeners();

        // Registration lets either event type below finish the page.
        EventBus.getDefault().register(this);

        int itemSpacing = DisplayUtil.scaleWidth(4 * 2, 5, DisplayUtil.dpToPx(7) * 2);
        ViewUtils.setItemSpacing(this.binding.bannerView, itemSpacing);

        // The web area shows loading until the first content page finishes or fails.
        this.binding.webLoadStateView.showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are detached before destroy, and the field is cleared so that nothing touches a
        // destroyed WebView.
        this.binding.webContainer.removeAllViews();

        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    public void onEventMainThread(IntHolder intHolder) {
        this.finish();
    }

    public void onEventMainThread(ExitEvent exitEvent) {
        this.finish();
    }

    /**
     * Drives the web loading state. A finished page shows the content and reveals the container,
     * and an error shows the retry view, whose reload calls loadContent.
     */
    public class LoadStateClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            GoodsDetailActivity.this.binding.webLoadStateView.showContent();
            GoodsDetailActivity.this.binding.webContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            GoodsDetailActivity.this.binding.webLoadStateView.showError();
        }
    }
}
