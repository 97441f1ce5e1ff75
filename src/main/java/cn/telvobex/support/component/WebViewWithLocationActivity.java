/*
 * A standalone activity that loads a URL from intent extras, by POST when post params are given
 * and by GET otherwise. It starts AMap assistant location as it is created. It registers the
 * FEParksJSInterface bridge, and the image bridge when requested, and forwards payment result
 * events to the page's paySuccess and payFail functions. The share menu sends the title, the URL
 * and text and image details captured from the page. onDestroy stops location and destroys the
 * WebView.
 */
package cn.telvobex.support.component;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.event.PayFailEvent;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.webview.FEParksJSInterface;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.share.helper.ShareHelper;
import cn.telvobex.support.utils.StringUtils;

import com.amap.api.location.AMapLocationClient;
import de.greenrobot.event.EventBus;

public class WebViewWithLocationActivity extends BaseActivity {

    /**
     * Set in onCreate and nulled in onDestroy; the payment event handlers call loadUrl on it.
     */
    protected WebView webView;

    /**
     * 如果要打开网络，需要以此Key把网址传过来
     */
    public static String CONTENT_URL_KEY = "Content_url";

    /**
     * Intent extra keys for the toolbar title, the share flag, enabling the image bridge, and an
     * optional POST body string.
     */
    protected static String TITLE_KEY = "title";

    protected static String SHARE_KEY = "SHARE_KEY";

    protected static String OPEN_IMAGE_KEY = "OPEN_IMAGE";

    private static String POST_PARAMS_KEY = "POST_PARAMS";

    /**
     * Filled in from page script through ImageJsBridge; each stays null until the page calls it,
     * and it is passed to the share call as is.
     */
    private String firstImageUrl = null;

    private String pageText = null;

    private String title;

    private MenuItem shareMenuItem;

    private ProgressBar progressBar;

    /**
     * Created lazily in onTopicLoaded and released in onDestroy.
     */
    private AMapLocationClient locationClient = null;

    private void configureWebView(WebView webView) {

        // A null WebView skips all configuration, including bridge registration.
        if (webView == null) {
            return;
        }

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        // WebView geolocation is off; location comes from the AMap client instead.
        webSettings.setGeolocationEnabled(false);

        String ua = webSettings.getUserAgentString();

        webView.getSettings().setUserAgentString(ua);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(true);

        // The image bridge is added only when the OPEN_IMAGE extra is true, while
        // FEParksJSInterface is always added. These use the field this.webView; onCreate passes
        // that same field as the parameter.
        if (getIntent().getBooleanExtra(OPEN_IMAGE_KEY, false)) {
            this.webView.addJavascriptInterface(new ImageJsBridge(), "imagelistner");
        }
        this.webView.addJavascriptInterface(new FEParksJSInterface(this, null), "FEParksJSInterface");
    }

    /**
     * 获取当前定位信息
     */
    void onTopicLoaded() {
        // 初始化定位
        if (locationClient == null) {
            //初始化client
            locationClient = new AMapLocationClient(getApplicationContext());
        }
        // Reuses one client across calls, creating it only on first use, then starts assistant
        // location.
        locationClient.startAssistantLocation();
        Toast.makeText(WebViewWithLocationActivity.this, "", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus registration comes first, so payment events that arrive after this point reach
        // the handlers below.
        EventBus.getDefault().register(this);
        setContentView(R.layout.webview_activity);
        initToolbar((Toolbar) findViewById(R.id.toolbar), true);
        setToolbarScrollFlags();
        title = getIntent().getStringExtra(TITLE_KEY);
        setTitleText(title);
        // Tapping the title finishes the activity.
        setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewWithLocationActivity.this.finish();
            }
        });

        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.web_progress);

        // Location starts before the WebView is configured and before the URL loads.
        onTopicLoaded();

        configureWebView(webView);

        Log.e("Test", "getIntent().getStringExtra(URL_KEY)==" + getIntent().getStringExtra(CONTENT_URL_KEY));
        String postParam = getIntent().getStringExtra(POST_PARAMS_KEY);
        // POST is used when the POST_PARAMS extra is non-empty, with the body from the platform
        // default charset. The load comes after configureWebView, so the bridges exist for the
        // first page.
        if (StringUtils.isEmpty(postParam)) {
            webView.loadUrl(getIntent().getStringExtra(CONTENT_URL_KEY));
        } else {
            webView.postUrl(getIntent().getStringExtra(CONTENT_URL_KEY), postParam.getBytes());
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url,
                                        String userAgent,
                                        String contentDisposition,
                                        String mimetype,
                                        long contentLength) {
                //通知系统跳转到浏览器
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only when there is history to go back to; otherwise returning
                // false leaves back handling to the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview_share, menu);
        shareMenuItem = menu.findItem(R.id.menu_share);
        // The share item starts hidden and disabled.
        shareMenuItem.setEnabled(false);
        shareMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 界面销毁时候释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != locationClient) {
            // Location is stopped before the client is destroyed.
            locationClient.stopAssistantLocation();
            //销毁定位client
            locationClient.onDestroy();
        }

        if (webView != null) {
            // The WebView is removed from its parent before destroy, then the field is nulled so
            // later calls see no WebView.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Called from page script on a WebView background thread.
     */
    public class ImageJsBridge {
        @JavascriptInterface
        public void openImageArray(String src, String[] array) {
            try {
                // src is parsed by parseIntSafe as the index of the tapped image in array. Any
                // exception while opening the gallery is caught and shown as a toast.
                startActivity(GalleryAnimationActivity.newIntent(WebViewWithLocationActivity.this,
                        array, StringUtils.parseIntSafe(src)));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("");
            }
        }

        @JavascriptInterface
        public void setFirstImageUrl(String url) {
            WebViewWithLocationActivity.this.firstImageUrl = url;
        }

        @JavascriptInterface
        public void showSource(String pageText) {
            try {
                // Keeps at most the first 100 characters: 250 characters are cut to 100, and 30
                // stay at 30. A null text throws inside the try and is only logged.
                WebViewWithLocationActivity.this.pageText = pageText.substring(0, Math.min(pageText.length(), 100));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onEventMainThread(IntHolder holder) {
        // A paid IntHolder event calls the page's paySuccess(), and PayFailEvent calls payFail().
        // Both arrive on the main thread, where WebView calls must run.
        webView.loadUrl("javascript:paySuccess()");
    }

    public void onEventMainThread(PayFailEvent event) {
        webView.loadUrl("javascript:payFail()");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // Shares the title extra, the URL extra, and the captured page text and first image
            // URL, either of which may still be null.
            ShareHelper.getInstance().share(this,
                    title,
                    getIntent().getStringExtra(CONTENT_URL_KEY),
                    pageText,
                    firstImageUrl);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
