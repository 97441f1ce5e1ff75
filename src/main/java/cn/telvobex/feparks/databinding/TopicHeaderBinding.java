/*
 * Gives code direct, typed references to the banner, the type title and the type grid of the topic
 * square header, found by id once when the binding is built. The public constructor has
 * mapBindings walk the root and fill an array using the static id table, and the private one casts
 * each slot into its field. No variables are bound; a dirty flag is the only state, set by
 * invalidateAll and cleared by executeBindings, which changes no view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of per_topic_header (topic square header: banner and topic types) (part features1).
 */
public class TopicHeaderBinding extends ViewDataBinding {

    /**
     * Id-to-slot table: banner to 1, title to 2, grid to 3; these slot numbers must match the
     * casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.topic_header_banner_view, 1);
        sViewsWithIds.put(R.id.topic_header_type_title, 2);
        sViewsWithIds.put(R.id.topic_header_type_recycler, 3);
    }

    public final cn.telvobex.support.view.banner.BannerView bannerView;
    public final android.widget.TextView typeTitle;
    public final cn.telvobex.support.view.NoScrollGridView typeRecycler;

    public TopicHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 4 covers slots 0 to 3; an id not found in the layout leaves its slot null, so its
        // field is null too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TopicHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bannerView = (cn.telvobex.support.view.banner.BannerView) bindings[1];
        this.typeTitle = (android.widget.TextView) bindings[2];
        this.typeRecycler = (cn.telvobex.support.view.NoScrollGridView) bindings[3];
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
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
