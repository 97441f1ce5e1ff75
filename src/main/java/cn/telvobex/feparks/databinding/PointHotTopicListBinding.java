/*
 * Looks up six views of a topic list layout by id and exposes them under one-letter final fields,
 * with no variables or observables. mapBindings fills the slots from the static id table. The
 * private constructor casts each slot in order to its field's type and tags the root. Every
 * binding hook reports nothing handled or pending.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

/**
 * Binding of point_hot_topic_list, the hot topic list page: the refresh list (c), its loading mask (d), and the
 * page's own title bar (g) with its back button (h), title (i) and back icon (j), under the names its screen reads.
 */
public class PointHotTopicListBinding extends ViewDataBinding {

    /**
     * Slot order matters: c takes slot 1 (recycler_view), d slot 2, g slot 3, h slot 4, i slot 5
     * and j slot 6 (toolbar_img). Changing a number here moves a view into a different field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_mask_view, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.page_title, 5);
        sViewsWithIds.put(R.id.toolbar_img, 6);
    }

    public final SwipeRefreshRecyclerView c;
    public final LoadingMaskView d;
    public final LinearLayout g;
    public final LinearLayout h;
    public final TextView i;
    public final ImageView j;

    public PointHotTopicListBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PointHotTopicListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Casts follow the table, so the view with R.id.back_button must be a LinearLayout or
        // construction throws ClassCastException.
        this.c = (SwipeRefreshRecyclerView) bindings[1];
        this.d = (LoadingMaskView) bindings[2];
        this.g = (LinearLayout) bindings[3];
        this.h = (LinearLayout) bindings[4];
        this.i = (TextView) bindings[5];
        this.j = (ImageView) bindings[6];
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

    /**
     * Empty because nothing is bound from data, so callers set these views directly.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Does nothing and requests no rebind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
