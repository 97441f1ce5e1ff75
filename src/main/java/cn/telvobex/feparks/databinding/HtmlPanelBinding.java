/*
 * Connects a layout holding a WebView to its views. mapBindings fills three slots, and the private
 * constructor passes the WebView in slot 2 and the RelativeLayout widget in slot 1 to the
 * superclass. It then records slot 0 as the root and calls invalidateAll. With no variables, each
 * rebind clears the dirty flag and changes no view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.chuangyu.R;

public class HtmlPanelBinding extends HtmlPanelBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.htmlPanel, 2);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    public HtmlPanelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private HtmlPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passing 0 observed fields here is why onFieldChange below always answers false.
        super(bindingComponent, view, 0
                , (WebView) bindings[2]
                , (RelativeLayout) bindings[1]
        );
        // The layout root must be a RelativeLayout; any other type makes this cast throw
        // ClassCastException.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Any variableId is rejected with false, as no variable is declared.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
