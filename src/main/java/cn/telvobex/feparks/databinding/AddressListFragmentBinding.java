/*
 * Binds a list screen layout that holds a pull-to-refresh recycler, a loading mask, a footer with
 * a button, a custom title bar with a right button, a toolbar and an add button. The constructor
 * maps the layout once into nine slots and copies slots 1 to 8 into final fields. Nothing is bound
 * after that: the binding has no variables and observes nothing, and executeBindings,
 * invalidateAll and hasPendingBindings do no work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

/**
 * Binding of the recycler list fragments: a toolbar (hidden until a title is set) with an add
 * button, pull-to-refresh recycler, mask, a footer button and a title bar with a right button
 * (hidden until a screen shows it).
 */
public class AddressListFragmentBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_mask_view, 2);
        sViewsWithIds.put(R.id.footer_layout, 3);
        sViewsWithIds.put(R.id.more_button, 4);
        sViewsWithIds.put(R.id.custom_title_layout, 5);
        sViewsWithIds.put(R.id.title_right_button, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.add_button, 8);
    }

    public final SwipeRefreshRecyclerView recyclerView;
    public final LoadingMaskView loadingMaskView;
    public final LinearLayout footerLayout;
    public final Button moreButton;
    public final RelativeLayout customTitleLayout;
    public final Button titleRightButton;
    public final Toolbar toolbar;
    public final Button addButton;
    // The name some screens give recyclerView.
    public final SwipeRefreshRecyclerView listView;

    public AddressListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 receives the tagged root and slots 1 to 8 receive the views that
        // sViewsWithIds maps, using the same numbers the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AddressListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (SwipeRefreshRecyclerView) bindings[1];
        this.loadingMaskView = (LoadingMaskView) bindings[2];
        this.footerLayout = (LinearLayout) bindings[3];
        this.moreButton = (Button) bindings[4];
        this.customTitleLayout = (RelativeLayout) bindings[5];
        this.titleRightButton = (Button) bindings[6];
        this.toolbar = (Toolbar) bindings[7];
        this.addButton = (Button) bindings[8];
        // The same object as recyclerView, so calls through either name act on one view.
        this.listView = this.recyclerView;
        ((View) bindings[0]).setTag(null);
        // Links the binding to its root view so the binding can be fetched back from that view.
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
        // Always false: invalidateAll sets no flag, so a caller's executePendingBindings has
        // nothing to run.
        return false;
    }
}
