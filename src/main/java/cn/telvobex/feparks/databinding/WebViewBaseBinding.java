/*
 * Holds a video container, loading mask, progress bar and WebView as public final fields that a
 * subclass passes to the constructor. Construction stores them after forwarding the binding
 * component, root and field count to ViewDataBinding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.telvobex.support.view.LoadingMaskView;

/**
 * Subclasses only pass in the views; nothing here binds data or manages dirty state.
 */
public abstract class WebViewBaseBinding extends ViewDataBinding {
  public final FrameLayout videoContainer;
  public final LoadingMaskView loadingMaskView;
  public final ProgressBar webProgress;
  public final WebView webView;

  protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout videoContainer
    , LoadingMaskView loadingMaskView
    , ProgressBar webProgress
    , WebView webView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoContainer = videoContainer;
    this.loadingMaskView = loadingMaskView;
    this.webProgress = webProgress;
    this.webView = webView;
  }


}
