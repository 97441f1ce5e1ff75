/*
 * Shows a news or notice page in a WebView that is built in code and placed in the layout's
 * container. initFragment reads the news item from the event, creates and configures the WebView,
 * loads the content URL made absolute, reports a view count, and lists attachments. After each
 * page finishes loading, an injected script reports the first image URL and the page text through
 * the "imagelistner" bridge, which fills the share fields, and makes each image open a gallery.
 * The share menu starts hidden and appears only when the item allows sharing and the page is not
 * the online-contact page. onDestroy clears cookies and tears the WebView down.
 */
package cn.telvobex.feparks.function.news;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NewsDetailBinding;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.model.protocol.SaveNoticeViewCountRequest;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.download.bean.Attachment;
import cn.telvobex.support.download.view.AttachmentListFragment;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.share.helper.ShareHelper;
import cn.telvobex.support.utils.ParkHelper;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;

import java.util.List;

public class NewsDetailActivity extends BaseFragment<NewsDetailBinding> {

    /**
     * Null until onCreateOptionsMenu runs, and it stays null when that method returns early.
     */
    private MenuItem shareMenuItem;
    private NewsVO newsVO;
    private WebView webview;
    private List<Attachment> attachmentList;
    /**
     * Written by the JavaScript bridge after each page finishes. Until then it is null, and the
     * share action passes that null on.
     */
    private String shareImageUrl = null;
    private String shareHtmlContent = null;
    private AttachmentListFragment attachmentFragment;
    private TextView tvTitle;

    @Override
    public int getLayout() {
        return R.layout.news_detail;
    }

    @Override
    public void initFragment() {
        // event is read from the base class. Without it there is nothing to show, so the host
        // activity is closed.
        if (event == null) {
            getActivity().finish();
            return;
        }

        if (null != event.getDataVo()) {
            this.newsVO = event.getDataVo().getNewsVO();
        }

        // findView must run first: it creates the WebView and finds the attachment fragment that
        // bindData and the last line use.
        findView();
        bindData();

        String noticeId = "";
        if (this.newsVO != null) {
            noticeId = newsVO.getId();
        }

        // The view count is sent only when the item has an id and the bundle carries a non-empty
        // "type"; the reply is read as a plain Response.
        if (StringUtils.isNotEmpty(noticeId) && StringUtils.isNotEmpty(event.getBundleString("type"))) {
            SaveNoticeViewCountRequest req = new SaveNoticeViewCountRequest();
            req.setDataId(noticeId);
            req.setType(event.getBundleString("type"));
            request(req, Response.class);
        }

        attachmentFragment.showAttachments(attachmentList);
    }

    private void addImageClickListner() {
        // The script collects the src of every img, sends the first one to setFirstImageUrl, and
        // gives each image a click handler that passes its own index and the whole list to
        // openImageArray.
        webview.loadUrl("javascript:(\n" +
                "\t\tfunction(){\n" +
                "\t\t\tvar imgArray = new Array();\n" +
                "\t\t\tvar objs = document.getElementsByTagName(\"img\"); \n" +
                "\t\t\tif(objs.length > 0){\n" +
                "\t\t\t\twindow.imagelistner.setFirstImageUrl(objs[0].src);\t\t\t}\n" +
                "\t\t\tfor(i=0;i<objs.length;i++){\n" +
                "\t\t\t\timgArray.push(objs[i].src);\n" +
                "\t\t\t\tobjs[i].imgcountidx  = i;\n" +
                "\t\t\t\tobjs[i].onclick=function(){\n" +
                "\t\t\t\t\twindow.imagelistner.openImageArray(this.imgcountidx,imgArray); \n" +
                "\t\t\t\t}\n" +
                "\t\t\t}\n" +
                "\t\t}\n" +
                ")()");

        // Sends the body's visible text to showSource, which keeps the first 100 characters as the
        // share excerpt.
        webview.loadUrl("javascript:window.imagelistner.showSource(document.getElementsByTagName('body')[0].innerText);");
    }

    private void showShareMenu() {
        // tvTitle is set only once the page title has matched the online-contact string, so on
        // that page the menu stays hidden.
        if (tvTitle != null && tvTitle.getText().toString().equals(getResources().getString(R.string.contact_online))) {
            return;
        }
        if (shareMenuItem != null) {
            // Sharing is allowed only when the item's isShare is exactly "1"; with no item, the
            // menu stays hidden.
            boolean isShare = newsVO != null && "1".equals(newsVO.getIsShare());
            shareMenuItem.setEnabled(isShare);
            shareMenuItem.setVisible(isShare);
        }
    }

    private void webVeiwSetting(WebView web) {
        WebSettings webSettings = web.getSettings();
        // Pages can read this user-agent string to tell they are shown inside the app.
        webSettings.setUserAgentString("yuanquan-android");
        webSettings.setSupportMultipleWindows(false);
        webSettings.setNeedInitialFocus(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // When offline, cached copies are preferred, so a page seen earlier can still load.
        if (SystemUtils.isNetworkConnected(getActivity())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21; it lets an https page load some
            // http resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        webSettings.setAppCachePath(this.getActivity().getCacheDir().getAbsolutePath());
        // JavaScript must be on for the injected image script and the bridge calls to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLightTouchEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setBuiltInZoomControls(false);
        web.setVerticalScrollbarOverlay(true);
        web.setVerticalScrollBarEnabled(true);
        web.requestFocusFromTouch();
        web.setWebChromeClient(new CustomWebChromeClient());
        web.setWebViewClient(new CustomWebViewClient());
        // The bridge name must match window.imagelistner in the injected script, or its calls fail
        // in the page.
        web.addJavascriptInterface(new JsInteration(), "imagelistner");
    }

    /**
     * Called with every received page title. Only the online-contact title changes anything: it
     * copies the title into the toolbar and hides share.
     */
    private void xianShangLianXiPagePro(String title) {
        if (title.equals(getResources().getString(R.string.contact_online))) {
            tvTitle = binding.toolbar.findViewById(R.id.toolbar_title_tv);
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
            if (shareMenuItem != null) {
                shareMenuItem.setEnabled(false);
                shareMenuItem.setVisible(false);
            }
        }
    }

    public void bindData() {
        // Uses the news item's content URL when there is an item, otherwise the event's URL.
        String url = newsVO != null ? newsVO.getContenturl() : event.getUrl();
        if (newsVO != null) {
            attachmentList = newsVO.getAttachmentList();
        }
        webVeiwSetting(webview);
        webview.loadUrl(StyleUtils.buildFullUrl(url));
    }

    public void findView() {
        // The WebView is built here rather than in the layout, so onDestroy can remove and destroy
        // it.
        webview = new WebView(getActivity());
        LinearLayout.LayoutParams webparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.webContainer.addView(webview, webparams);
        attachmentFragment = (AttachmentListFragment) getChildFragmentManager().findFragmentById(R.id.attachment_fragment);
        webview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the WebView; the URL is handed to whichever app
                // accepts ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                requireActivity().startActivity(intent);
            }
        });
    }

    public class CustomWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any certificate error the load is cancelled, so the page does not appear.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.endsWith("")) {
                String videoHtml = "<video width=\"320\" height=\"240\" controls>\n" + "  <source src=\"" + TextUtils.htmlEncode(url) + "\" type=\"video/mp4\">\n" + "  Your browser does not support the video tag.\n" + "</video>";
                view.loadData(videoHtml, "text/html", "UTF-8");
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The progress bar is hidden on success here and on failure in onReceivedError.
            binding.progressBar.setVisibility(View.GONE);
            // Runs after every finished load, including links followed inside the page, so the
            // share image and text follow the current page.
            addImageClickListner();
            showShareMenu();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            binding.progressBar.setVisibility(View.GONE);
        }
    }


    public class CustomWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d("dd", "" + message);
            // Alerts are confirmed at once and only logged, so the page continues and no dialog is
            // shown.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.d("dd", "" + newProgress);
            binding.progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title callback is the only place that can mark a page as the online-contact
            // page.
            xianShangLianXiPagePro(title);
        }
    }

    public class JsInteration {

        @JavascriptInterface
        public void openImageArray(String clickIndex, String[] url) {
            try {
                // The page passes the clicked index as text; it is parsed, and the gallery opens
                // with every image URL starting at that position.
                Intent i = GalleryAnimationActivity.newIntent(getContext(), url, StringUtils.parseIntSafe(clickIndex));
                NewsDetailActivity.this.startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("");
            }
        }

        @JavascriptInterface
        public void setFirstImageUrl(String url) {
            // Bridge methods run on WebView's background thread, not the UI thread; they only
            // store values here.
            shareImageUrl = url;
        }

        @JavascriptInterface
        public void showSource(String html) {
            try {
                // Keeps at most 100 characters: a 250-character text gives 100, a 40-character
                // text gives all 40. A null text throws and is only logged.
                shareHtmlContent = html.substring(0, Math.min(html.length(), 100));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // When isBeforeCutoff is true, no menu is added and shareMenuItem stays null, so
        // showShareMenu and the title handler do nothing.
        if (ParkHelper.isBeforeCutoff()) return;
        inflater.inflate(R.menu.menu_webview_share, menu);
        shareMenuItem = menu.findItem(R.id.menu_share);
        // Hidden until a page finishes and showShareMenu checks isShare.
        shareMenuItem.setEnabled(false);
        shareMenuItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // Shares the title, content URL, text excerpt and first image URL. The last two may
            // still be null if no page has finished yet.
            ShareHelper.getInstance().share(getContext(), newsVO.getTitle(), newsVO != null ? newsVO.getContenturl() : "", shareHtmlContent, shareImageUrl);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and leaves only when there is none.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Removes every cookie in the app's shared CookieManager, not only this page's, and syncs
        // the removal.
        CookieSyncManager.createInstance(getActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        if (webview != null) {
            // The clients are cleared and JavaScript turned off before destroy, so no more
            // callbacks reach this fragment. The view is removed from its container before it is
            // destroyed.
            webview.setWebChromeClient(null);
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearCache(true);
            webview.setWebViewClient(null);
            binding.webContainer.removeAllViews();
            webview.removeAllViews();
            webview.destroy();
        }
        super.onDestroy();
    }
}
