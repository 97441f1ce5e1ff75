/*
 * Shows one item's detail page and carries out its purchase. initFragment reads the item id and
 * requests the detail. onResponse passes that reply to showGoodsDetail, which fills the title,
 * price tip, progress bar, banner and buy button, and rebuilds the WebView for the content URL.
 * The buy button opens BuyNumberDialog only while the lottery status is "0". The dialog calls back
 * placeOrder, whose pay type picks the response class, and onResponse uses that class to choose
 * the payHelper call. goodsDetail stays null until the first detail reply, and it gates the
 * dialog, the web reload and the failure handling.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AbstractOneYuanGoodsDetailBinding;
import cn.telvobex.feparks.function.rushbuy.dialog.BuyNumberDialog;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.pay.YftOrderResponse;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanDuoBaoRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsDetailRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsDetailResponse;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.feparks.wxapi.WXPayEntryActivity;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.pay.YftPayHelper;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 夺宝详情Fragment
 */
public class GoodsDetailFragment extends BaseFragment<AbstractOneYuanGoodsDetailBinding> implements BuyNumberDialog.OnPlaceOrderListener {
    /**
     * Item id from the "PARAM_ID" argument; it is sent with every detail request and becomes the
     * order's pid.
     */
    private String goodsId;
    /**
     * Current content WebView; showGoodsDetail replaces it on every detail reply and onDestroy
     * destroys it.
     */
    private WebView webView;
    /**
     * Latest detail reply; while it is null, a failed load shows the full-page error instead of
     * only stopping the spinner.
     */
    private OneYuanGoodsDetailResponse goodsDetail;

    private YftPayHelper payHelper;

    /**
     * Stores the id under "PARAM_ID", the key initFragment reads back; without these arguments
     * getArguments() returns null there.
     */
    public static GoodsDetailFragment newInstance(String goodsId) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_ID", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.rush_buy_detail_fragment;
    }

    @Override
    public void initFragment() {
        // Retry, pull-to-refresh and the first load all call loadGoodsDetail, so each of them ends
        // in onResponse or onFailure.
        binding.loadingMask.setReloadListener(() -> loadGoodsDetail());
        goodsId = getArguments().getString("PARAM_ID");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getDetailBannerHeight());
        binding.banner.setLayoutParams(params);

        loadGoodsDetail();
        payHelper = new YftPayHelper(getActivity());

        binding.refreshLayout.setColorSchemeResources(R.color.primary);
        binding.refreshLayout.setOnRefreshListener(() -> loadGoodsDetail());

        binding.webViewLoadingMask.setReloadListener(() -> reloadWebView());
        binding.okButton.setOnClickListener(this::onBuyClick);

        // Registering lets EventBus deliver IntHolder events to onEventMainThread.
        EventBus.getDefault().register(this);
    }

    /**
     * Empties the container before destroying the WebView, then nulls the field so reloadWebView
     * does nothing afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.webViewWrap.removeAllViews();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Any posted IntHolder triggers a reload with the spinner showing, plus the payment-success
     * toast; the holder's value is not read.
     */
    public void onEventMainThread(IntHolder holder) {
        refreshGoodsDetail();
        ToastUtils.show("付款成功");
    }


    /*================================================数据请求相关处理============================================*/

    @Override
    protected void onFailure(Request what, String message, String code) {
        // Only a failed detail request changes the UI; order request failures go to the base class
        // alone. Example: a refresh that fails after a good load keeps the old content and just
        // stops the spinner.
        super.onFailure(what, message, code);
        if (what instanceof OneYuanGoodsDetailRequest) {
            if (goodsDetail == null) {
                binding.loadingMask.showErrorDefault();
            } else {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onResponse(Request what, Response response) {
        super.onResponse(what, response);
        // Closes the dialog that placeOrder opened; this runs for every reply, detail replies
        // included.
        hiddenLoadingDialog();
        if (response instanceof OneYuanGoodsDetailResponse) {
            showGoodsDetail(response);
            binding.refreshLayout.setRefreshing(false);
        } else if (response instanceof GenerateOrderResponse) {
            final GenerateOrderResponse generateOrderResponse = (GenerateOrderResponse) response;
            generateOrderResponse.getOut_trade_no();
            // Pay type 1: the generated order goes to payOrder.
            payHelper.payOrder(generateOrderResponse);
        } else if (response instanceof GetPrepayIdResponse) {
            GetPrepayIdResponse getPrepayIdResponse = (GetPrepayIdResponse) response;
            getPrepayIdResponse.getOut_trade_no();
            // Pay type 2: the prepay reply goes to payPrepayId with WXPayEntryActivity.GENERAL.
            payHelper.payPrepayId(getPrepayIdResponse, WXPayEntryActivity.GENERAL);
        } else if (response instanceof YftOrderResponse) {
            // This cast holds because only placeOrder asks for YftOrderResponse, and it always
            // does so with a OneYuanDuoBaoRequest.
            OneYuanDuoBaoRequest orderRequest = (OneYuanDuoBaoRequest) what;
            YftOrderResponse yftOrderResponse = (YftOrderResponse) response;
            yftOrderResponse.getOrder_id();
            // Writes the JSON text by hand, with every value quoted as a string. Example: num 3,
            // periods "12" and pid "88" give {"pay_type":"…","num":"3","periods":"12","pid":"88"},
            // where pay_type is OrderInfo.PAY_TYPE_QNQ.
            StringBuilder builder = new StringBuilder();
            builder.append("{\"pay_type\":\"")
                    .append(OrderInfo.PAY_TYPE_QNQ)
                    .append("\",\"num\":\"")
                    .append(orderRequest.getNum())
                    .append("\",\"periods\":\"")
                    .append(orderRequest.getPeriods())
                    .append("\",\"pid\":\"")
                    .append(orderRequest.getPid())
                    .append("\"}");
            payHelper.payYftOrder(yftOrderResponse, builder.toString());
        }
    }

    /*================================================数据展示============================================*/

    private void showGoodsDetail(Response response) {
        // Later calls read this field: the dialog, the web reload and the web client callbacks.
        goodsDetail = ((OneYuanGoodsDetailResponse) response);
        binding.setGoodsDetail(goodsDetail);

        // 标题前显示期数
        String title = "<font color='#ee555c'>(" + goodsDetail.getPeriods() + "期)</font>" + goodsDetail.getTitle();
        // Html.fromHtml puts the period count in red before the title. Example: periods 12 and
        // title "Phone" show "(12期)Phone" with the bracketed part coloured.
        binding.titleText.setText(Html.fromHtml(title));

        //价格 每人最多可购买次数
        int canBuy = StringUtils.parseIntSafe(goodsDetail.getCanBuy());
        // A positive canBuy is the per-person limit and adds "每人最多可购买N次" to the tip. Zero or less
        // leaves only the unit price, formatted by formatCentsString.
        if (canBuy > 0) {
            binding.goodsTipText.setText("(¥" + StringUtils.formatCentsString(goodsDetail.getUnitPrice()) + "/人次,每人最多可购买" + canBuy + "次)");
        } else {
            binding.goodsTipText.setText("(¥" + StringUtils.formatCentsString(goodsDetail.getUnitPrice()) + "/人次)");
        }

        //webview展示详情
        binding.webViewWrap.removeAllViews();
        if (webView != null) {
            webView.destroy();
        }
        binding.webViewWrap.setVisibility(View.GONE);
        binding.webViewLoadingMask.showLoading();
        // The WebView is built from the application context, not the activity.
        webView = new WebView(getActivity().getApplicationContext());
        setupWebView(webView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        binding.webViewWrap.addView(webView, params);
        webView.loadUrl(goodsDetail.getContenturl());

        // Any status other than "0", null included, disables the button; showBuyDialog applies the
        // same check.
        if (!"0".equals(goodsDetail.getLottery_status())) {
            binding.okButton.setText("本次抢购已结束");
            binding.okButton.setBackgroundResource(R.color.divider_color);
            binding.okButton.setTextColor(Color.DKGRAY);
            binding.okButton.setEnabled(false);
        } else {
            binding.okButton.setText("立即参与");
            binding.okButton.setBackgroundResource(R.color.orange);
            binding.okButton.setTextColor(Color.WHITE);
            binding.okButton.setEnabled(true);
        }

        binding.progressBar.setProgress(StringUtils.parseInt(goodsDetail.getBfb()));

        // 初始化Banner
        final String[] imgs = StringUtils.splitNonEmpty(goodsDetail.getImgs());
        // If splitNonEmpty yields no image URLs, the banner is hidden.
        if (imgs.length != 0) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.hideTitle();
            List<BannerVO> bannerVOS = new ArrayList<>();
            for (String url : imgs) {
                BannerVO bannerVO = new BannerVO();
                bannerVO.setImgurl(url);
                bannerVOS.add(bannerVO);
            }

            binding.banner.setDataList(bannerVOS);
            // The lambda captures the whole imgs array, so a tap opens the gallery on all images
            // at the tapped index.
            binding.banner.setOnItemViewClickListener((position, item, view) -> onImageClick(imgs, position, item, view));
        } else {
            binding.banner.setVisibility(View.GONE);
        }

        // 隐藏loadingMask
        binding.loadingMask.hide();
    }

    /**
     * Runs before loadUrl in showGoodsDetail, so JavaScript and PageWebViewClient apply from the
     * first load.
     */
    private void setupWebView(WebView wv) {
        WebSettings ws = wv.getSettings();
        ws.setJavaScriptEnabled(true);
        wv.setWebViewClient(new PageWebViewClient());
    }

    /**
     * Start and error handling react only to the content URL, but onPageFinished hides the mask
     * for any URL unless loading the content URL failed.
     */
    public class PageWebViewClient extends WebViewClient {
        /**
         * Set only when the content URL fails and cleared when the content URL starts again; while
         * it is set, onPageFinished keeps the error mask up.
         */
        private boolean pageError;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (goodsDetail != null && url.equals(goodsDetail.getContenturl())) {
                pageError = false;
                binding.webViewLoadingMask.showLoading();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Example: the content URL fails, so onReceivedError sets the flag and shows the
            // error. onPageFinished then skips this block and the container stays hidden until a
            // retry clears the flag in onPageStarted.
            if (!pageError) {
                binding.webViewLoadingMask.hide();
                binding.webViewWrap.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (goodsDetail != null && failingUrl.equals(goodsDetail.getContenturl())) {
                pageError = true;
                binding.webViewLoadingMask.showErrorDefault();
            }
        }
    }

    /**************************************************交互事件相关*************************************************/

    private void onBuyClick(View view) {
        showBuyDialog();
    }

    /**
     * Opens GalleryAnimationActivity with every image URL and the tapped position.
     */
    private void onImageClick(String[] imgs, int position, BannerVO item, View view) {
        Intent intent = GalleryAnimationActivity.newIntent(getActivity(), imgs, position);
        getActivity().startActivity(intent);
    }

    /**
     * The base class's request delivers the reply to onResponse or onFailure.
     */
    private void loadGoodsDetail() {
        OneYuanGoodsDetailRequest request = new OneYuanGoodsDetailRequest();
        request.setId(goodsId);
        request(request, OneYuanGoodsDetailResponse.class);
    }

    /**
     * Retry from the web mask. It does nothing before the first detail reply or after onDestroy.
     */
    private void reloadWebView() {
        if (webView != null && goodsDetail != null) {
            binding.webViewLoadingMask.showLoading();
            webView.loadUrl(goodsDetail.getContenturl());
        }
    }

    /**
     * The spinner is switched on here because a reload started from code does not show it by
     * itself.
     */
    public void refreshGoodsDetail() {
        binding.refreshLayout.setRefreshing(true);
        loadGoodsDetail();
    }

    /**
     * goodsDetail must be non-null for getPeriods; showBuyDialog opens the dialog only when it is.
     * num and payType are sent as strings.
     */
    @Override
    public void placeOrder(int payType, int num) {
        OneYuanDuoBaoRequest request = new OneYuanDuoBaoRequest();
        request.setNum("" + num);
        request.setPeriods(goodsDetail.getPeriods());
        request.setPid(goodsId);
        request.setPay_type("" + payType);
        // The pay type picks the reply class: 1 GenerateOrderResponse, 2 GetPrepayIdResponse, 3
        // YftOrderResponse. onResponse then dispatches on that class.
        if (payType == 1) {
            request(request, GenerateOrderResponse.class);
        } else if (payType == 2) {
            request(request, GetPrepayIdResponse.class);
        } else if (payType == 3) {
            request(request, YftOrderResponse.class);
        }
        showLoadingDialog();
    }

    public void showBuyDialog() {
        if (goodsDetail == null) {
            ToastUtils.show("出错了");
            return;
        }
        if (!"0".equals(goodsDetail.getLottery_status())) {
            ToastUtils.show("抢购已经结束");
            return;
        }
        // With a positive canBuy, the dialog's cap is canBuy minus is_join; for example, limit 5
        // with 2 already joined leaves 3. Otherwise Integer.MAX_VALUE means no cap.
        int canBuy = StringUtils.parseInt(goodsDetail.getCanBuy());
        int isjoin = StringUtils.parseInt(goodsDetail.getIs_join());
        int limitNum = Integer.MAX_VALUE;
        if (canBuy > 0) {        //如果限制了数量
            limitNum = canBuy - isjoin;
        }
        // Unit price, need count and cap are passed to the dialog as ints.
        BuyNumberDialog dialog = BuyNumberDialog.newInstance(
                StringUtils.parseInt(goodsDetail.getUnitPrice()),
                StringUtils.parseInt(goodsDetail.getNeed_count()),
                limitNum
        );
        dialog.setOnPlaceOrderListener(this);
        // The dialog is added over android.R.id.content and put on the back stack so Back removes
        // it; commitAllowingStateLoss commits even after the state is saved.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, dialog);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }
}
