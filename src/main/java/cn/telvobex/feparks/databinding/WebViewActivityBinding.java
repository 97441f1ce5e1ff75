/*
 * Binds the web page screen: it finds the progress bar, web view, mask and bottom bar, and wraps
 * the included title bar in its own WebViewTitleBinding. The constructor maps the outer layout
 * first, then hands the include's root to the title binding, which maps its own views under it. No
 * variables or expressions exist, so callers drive every view through the public fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * Binding of the generic web page (WebViewActivity): title bar, progress, web view, mask and bottom bar.
 */
public class WebViewActivityBinding extends ViewDataBinding {

    /**
     * The toolbar id names the include's root view, which lands in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.web_progress, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.loading_mask_view, 4);
        sViewsWithIds.put(R.id.bottom_bar, 5);
    }

    public final WebViewTitleBinding toolbar;
    public final ProgressBar webProgress;
    public final WebView webView;
    public final LoadingMaskView loadingMaskView;
    public final LinearLayout bottomBar;

    public WebViewActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Uses 6 slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private WebViewActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // bindings[1] is the included title bar's root. Its binding is built after the outer map
        // so that this root has already been found.
        this.toolbar = new WebViewTitleBinding(bindingComponent, (View) bindings[1]);
        // Marks this binding as the container of the title binding, so the library treats the two
        // as parent and child.
        setContainedBinding(this.toolbar);
        this.webProgress = (ProgressBar) bindings[2];
        this.webView = (WebView) bindings[3];
        this.loadingMaskView = (LoadingMaskView) bindings[4];
        this.bottomBar = (LinearLayout) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
