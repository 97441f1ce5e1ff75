/*
 * Shows a web page inside a list card. The Factory inflates one fixed layout and wraps it in a
 * holder. bind reads the panel's params, applies a fixed set of WebView settings to the WebView in
 * the binding, and then loads the params' URL. The settings are reapplied on every bind, so a
 * recycled holder is configured the same way before each load. A panel with no params leaves the
 * WebView as it was.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HtmlPanelBaseBinding;
import cn.telvobex.feparks.function.main.base.WidgetHtmlPanel;
import cn.telvobex.feparks.function.main.base.WidgetHtmlPanelParams;

//h5卡片
public final class WidgetHtmlPanelHolder extends WidgetHolder<WidgetHtmlPanel, HtmlPanelBaseBinding> {

    /**
     * Shared entry point for creating holders, since the constructor is private.
     */
    public static final Factory FACTORY = new Factory();

    private WidgetHtmlPanelHolder(View view) {
        super(view);
    }

    /**
     * Runs before each load so that JavaScript, DOM storage, zoom and layout behave the same
     * whichever panel is bound.
     */
    private final void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setNeedInitialFocus(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        // Every load goes to the network instead of reusing cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLightTouchEnabled(true);
        // Fixing text zoom at 100 stops page text from scaling with the system font size setting.
        webSettings.setTextZoom(100);
        // Pinch zoom is on, while the on-screen zoom buttons are hidden two lines below.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        /**
         * 允许WebView访问内容URL（content://）。
         */
        webSettings.setAllowContentAccess(true);
        /**
         * 禁止通过file URL运行的JavaScript读取其他本地文件。
         */
        webSettings.setAllowFileAccessFromFileURLs(false);
        /**
         * 禁止通过file URL运行的JavaScript访问其他域的资源。
         */
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        /**
         * 启用宽视口。
         */
        webSettings.setUseWideViewPort(true);

        //让垂直滚动条悬浮在内容上
        webView.setVerticalScrollbarOverlay(true);
        //设置WebView垂直滚动条是否可用
        webView.setVerticalScrollBarEnabled(true);
        //在触摸模式下请求焦点
        webView.requestFocusFromTouch();
    }


    @Override
    public void bind(WidgetHtmlPanel panel, int position) {
        WidgetHtmlPanelParams params = panel.getParams();
        if (params != null) {
            HtmlPanelBaseBinding binding = getBinding();
            WebView webView = binding.htmlPanel;
            configureWebView(webView);
            HtmlPanelBaseBinding binding2 = getBinding();
            WebView webView2 = binding2.htmlPanel;
            String url = params.getUrl();
            // A null URL becomes an empty string, so loadUrl always receives a non-null argument.
            webView2.loadUrl(url != null ? url : "");
        }
    }

    //工厂类
    public static final class Factory {

        private Factory() {
        }

        public WidgetHtmlPanelHolder create(ViewGroup viewGroup) {
            //返回固定布局
            return new WidgetHtmlPanelHolder(WidgetHolder.factory.inflate(viewGroup, R.layout.widget_html_panel_holder_layout));
        }
    }
}
