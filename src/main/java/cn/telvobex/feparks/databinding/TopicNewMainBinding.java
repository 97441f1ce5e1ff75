/*
 * Exposes the topic list and the comment tab strip of topic_new_main as typed fields, found by id
 * once when the binding is built. The comment tab field is the custom TopicNewCommentTabLayout
 * view, not a binding, so callers work with that view directly. No variables exist and nothing is
 * ever rebound.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import cn.telvobex.feparks.function.topicv4.widget.TopicNewCommentTabLayout;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_new_main (part features3): the views that its code uses.
 */
public class TopicNewMainBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // topic_list fills slot 1 and comment_tab fills slot 2 of the three-slot array.
        sViewsWithIds.put(R.id.topic_list, 1);
        sViewsWithIds.put(R.id.comment_tab, 2);
    }

    public final RecyclerView topicList;
    public final TopicNewCommentTabLayout commentTab;

    public TopicNewMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TopicNewMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.topicList = (RecyclerView) bindings[1];
        // Throws ClassCastException if the comment_tab view is not a TopicNewCommentTabLayout.
        this.commentTab = (TopicNewCommentTabLayout) bindings[2];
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
