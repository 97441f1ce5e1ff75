package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * Views and variables of the layout that HtmlPanelBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class HtmlPanelBaseBinding extends ViewDataBinding {
    public final WebView htmlPanel;
    public final RelativeLayout widget;

    protected HtmlPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView htmlPanel, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.htmlPanel = htmlPanel;
        this.widget = widget;
    }
}
