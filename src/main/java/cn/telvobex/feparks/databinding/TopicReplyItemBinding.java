/*
 * Maps the reply row's inflated views onto four typed fields and holds a reply object, without
 * writing anything into the views itself. The public constructor collects the views by id through
 * mapBindings, and the private one casts each slot and registers the binding on the root. The
 * remaining overrides report no variables, no observed fields and no pending work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.square.TopicReplyVO;

/**
 * Binding of layout topic_v4_reply_item (part features3): the views that its code uses, and the reply the row shows.
 */
public class TopicReplyItemBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed
     * here; the constructor casts it to View and clears its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reply_layout, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
    }

    public final View replyLayout;
    public final TextView contentText;
    public final View divider;
    public final View bottomLayout;
    protected TopicReplyVO topicReply;

    public TopicReplyItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: one more than the highest index above, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TopicReplyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.replyLayout = (View) bindings[1];
        this.contentText = (TextView) bindings[2];
        this.divider = (View) bindings[3];
        this.bottomLayout = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so the binding can later be looked up from that view.
        setRootTag(root);
    }

    public void setTopicReply(TopicReplyVO topicReply) {
        // Only stores the reply. No rebind is requested, and executeBindings copies nothing from
        // it into the views.
        this.topicReply = topicReply;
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
