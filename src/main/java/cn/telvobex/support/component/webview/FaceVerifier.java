package cn.telvobex.support.component.webview;

import android.content.Context;
import android.webkit.WebView;

/**
 * Face check of the web pages: attach readies a page's web view for the camera capture that
 * WebFaceVerifier answers (media may start without a tap, files may be read).
 */
public class FaceVerifier {
    private static final FaceVerifier INSTANCE = new FaceVerifier();

    public static FaceVerifier getInstance() {
        return INSTANCE;
    }

    public void attach(WebView webView, Context context) {
        if (webView == null || context == null) {
            return;
        }
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setAllowFileAccess(true);
    }
}
