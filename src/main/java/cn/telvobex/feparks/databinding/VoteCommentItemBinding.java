/*
 * Gives typed references to the six views a vote comment row uses, located through mapBindings in
 * a seven-slot array using the id table. The root's tag is cleared and this binding is attached to
 * it. No variable, observable field or dirty state exists, so invalidateAll and executeBindings do
 * nothing and hasPendingBindings is always false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_new_detail_vote_item_layout (part features3): the views that its code uses.
 */
public class VoteCommentItemBinding extends ViewDataBinding {

    /**
     * Slots 1 to 6 map to the casts in the private constructor; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.comment_layout, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.head_img, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.reply_recycler_view, 5);
        sViewsWithIds.put(R.id.img_delete, 6);
    }

    /**
     * Typed only as View, so any widget with the id comment_layout passes the cast.
     */
    public final View commentLayout;
    /**
     * The cast requires a LoadingMaskView at empty_layout and throws ClassCastException otherwise.
     */
    public final LoadingMaskView emptyLayout;
    public final ImageView headImg;
    public final TextView content;
    public final RecyclerView replyRecyclerView;
    public final ImageView imgDelete;

    public VoteCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven is the highest index, 6, plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private VoteCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.commentLayout = (View) bindings[1];
        this.emptyLayout = (LoadingMaskView) bindings[2];
        this.headImg = (ImageView) bindings[3];
        this.content = (TextView) bindings[4];
        this.replyRecyclerView = (RecyclerView) bindings[5];
        this.imgDelete = (ImageView) bindings[6];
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
