/*
 * Holds the five views of a web page layout: the web view, a progress bar, a loading mask, a
 * keyboard-aware root and a frame container. It declares no variables, so the constructor only
 * stores the mapped views in final fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.telvobex.support.view.KeyboardLayout;
import cn.telvobex.support.view.LoadingMaskView;

public abstract class WebPageBaseBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final KeyboardLayout keyboardLayout;
    public final LoadingMaskView loadingMaskView;
    public final ProgressBar progressBar;
    public final WebView webView;

    protected WebPageBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 FrameLayout flContainer, KeyboardLayout keyboardLayout, LoadingMaskView loadingMaskView, ProgressBar progressBar, WebView webView) {
        // localFieldCount is the number of observable fields tracked; WebPageBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.flContainer = flContainer;
        this.keyboardLayout = keyboardLayout;
        this.loadingMaskView = loadingMaskView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

}
