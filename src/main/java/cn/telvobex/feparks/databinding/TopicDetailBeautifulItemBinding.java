/*
 * Binds one item of a topic detail. mapBindings collects its content area, loading mask, avatar,
 * text, reply list and delete icon into a seven-slot array, and the private constructor casts them
 * to public fields. Nothing is bound by expression, so the holder code sets the avatar, text and
 * nested list itself, and the override hooks do nothing.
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
 * Binding of layout topic_new_detail_beautiful_item_layout (part features3): the views that its code uses.
 */
public class TopicDetailBeautifulItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 follow the root's slot 0, so the array passed to mapBindings has 7 entries.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.loading_mask_view, 2);
        sViewsWithIds.put(R.id.avatar_image, 3);
        sViewsWithIds.put(R.id.content_text, 4);
        sViewsWithIds.put(R.id.reply_list, 5);
        sViewsWithIds.put(R.id.delete_image, 6);
    }

    public final View contentLayout;
    public final LoadingMaskView loadingMaskView;
    public final ImageView avatarImage;
    public final TextView contentText;
    public final RecyclerView replyList;
    public final ImageView deleteImage;

    public TopicDetailBeautifulItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TopicDetailBeautifulItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (View) bindings[1];
        this.loadingMaskView = (LoadingMaskView) bindings[2];
        this.avatarImage = (ImageView) bindings[3];
        this.contentText = (TextView) bindings[4];
        // The nested list arrives as a RecyclerView; its adapter and layout manager are set by
        // callers, not here.
        this.replyList = (RecyclerView) bindings[5];
        this.deleteImage = (ImageView) bindings[6];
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
        // Always false, so executePendingBindings on this item skips executeBindings entirely.
        return false;
    }
}
