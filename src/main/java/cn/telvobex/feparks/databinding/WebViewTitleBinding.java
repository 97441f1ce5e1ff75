/*
 * Gives the web page title bar's back, close, title and share text views to callers as public
 * fields. WebViewActivityBinding builds it on the include's root, but it can also be built alone
 * on any root that holds these ids.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of the web page title bar: back, close, title and share.
 */
public class WebViewTitleBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot order matches the casts in the constructor: back 1, close 2, title text 3,
        // share 4.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.toolbar_title_tv, 3);
        sViewsWithIds.put(R.id.share, 4);
    }

    public final TextView back;
    public final TextView close;
    public final TextView title;
    public final TextView share;

    public WebViewTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Uses 5 slots: the root at 0 and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WebViewTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.back = (TextView) bindings[1];
        this.close = (TextView) bindings[2];
        this.title = (TextView) bindings[3];
        this.share = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // The plain tag was cleared just before, removing the layout marker that mapping read.
        // This call then stores the binding on the root.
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
