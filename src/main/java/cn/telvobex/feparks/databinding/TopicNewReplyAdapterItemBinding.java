/*
 * Exposes a reply entry's top spacer, content text and nested sub-reply list as typed fields,
 * found by id once in the constructor. The sub-reply list is a RecyclerView, so callers supply its
 * adapter and layout manager themselves; the binding binds no data.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_new_reply_adapter_item_layout (part features3): the views that its code uses.
 */
public class TopicNewReplyAdapterItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Spacer in slot 1, content in 2, sub-reply list in 3, in an array of four built by the
        // public constructor.
        sViewsWithIds.put(R.id.margin_top, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.recycler_view_sub_reply, 3);
    }

    public final View marginTop;
    public final TextView content;
    public final RecyclerView recyclerViewSubReply;

    public TopicNewReplyAdapterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TopicNewReplyAdapterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Typed as View, so the spacer can be any view type in the layout.
        this.marginTop = (View) bindings[1];
        this.content = (TextView) bindings[2];
        this.recyclerViewSubReply = (RecyclerView) bindings[3];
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
