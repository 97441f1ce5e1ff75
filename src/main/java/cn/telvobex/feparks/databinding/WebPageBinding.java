/*
 * Maps the views of a web page layout for WebPageBaseBinding and has no binding expressions. Its
 * binding pass therefore only clears the dirty flags. Four views are found by id and the root by
 * binding tag. The constructor clears the root's tag and requests a pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.KeyboardLayout;
import cn.telvobex.support.view.LoadingMaskView;

public class WebPageBinding extends WebPageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Slots 1 to 4 come from ids; slot 0 is the root, found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_progress, 1);
        sViewsWithIds.put(R.id.fl_video, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.loading_mask_view, 4);
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots cover indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (KeyboardLayout) bindings[0]
            , (LoadingMaskView) bindings[4]
            , (ProgressBar) bindings[1]
            , (WebView) bindings[3]
            );
        // Only the root carries a binding tag, so only its tag is cleared.
        this.keyboardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Nothing follows the reset, since there are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id because the layout declares no variables.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
