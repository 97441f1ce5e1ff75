/*
 * Wires a web page layout to WebViewBaseBinding: a RelativeLayout root with a progress bar, a
 * video FrameLayout, a WebView and a LoadingMaskView found by id. mapBindings fills five slots,
 * and the private constructor casts them in the base constructor's order and attaches the binding
 * to the root. No values are bound, so a rebind pass only clears the dirty flag that invalidateAll
 * sets.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

public class WebViewPageBinding extends WebViewBaseBinding {


    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_progress, 1);
        sViewsWithIds.put(R.id.fl_video, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.loading_mask_view, 4);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    public WebViewPageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebViewPageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order (2, 4, 1, 3) is the base constructor's, so each slot index must agree with
        // sViewsWithIds and each cast with the layout's view type.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (LoadingMaskView) bindings[4], (ProgressBar) bindings[1], (WebView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag before setRootTag.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag stays non-zero, and hasPendingBindings returns true, until the scheduled
            // executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
