/*
 * Locates the news detail screen's toolbar, progress bar and web view container once when built
 * and exposes them; no values are bound, and dirty only follows the pass cycle, true from creation
 * and after invalidateAll, false once executeBindings runs.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of news_detail (news detail: title bar, load progress, web view container) (part features1).
 */
public class NewsDetailBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.news_progress_bar, 2);
        sViewsWithIds.put(R.id.news_web_container, 3);
    }

    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.FrameLayout webContainer;

    public NewsDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: index 0 plus indices 1 to 3 assigned in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NewsDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Uses the support library Toolbar type, so the view under the toolbar id must be that
        // class or a subclass.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.webContainer = (android.widget.FrameLayout) bindings[3];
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
        // No view changes; only the flag is cleared.
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        // Flag first, then the request, so hasPendingBindings is true as soon as this returns.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
