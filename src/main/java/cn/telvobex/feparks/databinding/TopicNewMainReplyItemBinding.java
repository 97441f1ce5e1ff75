/*
 * Gives a reply row typed access to its author name, time, star check box, reply text and icon,
 * reply row, avatar, image list, nested reply list, delete icon and content text. The public
 * constructor asks mapBindings for twelve slots, one more than the eleven ids, and the private one
 * casts slots 1 to 11 into fields, clears the slot 0 tag and stores this binding on the root. No
 * variables or observed fields exist, so the fields are set once and never rebound.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_new_main_reply_item_layout (part features3): the views that its code uses.
 */
public class TopicNewMainReplyItemBinding extends ViewDataBinding {

    /**
     * Slot numbers come from this table, for example head_img is slot 7 and tv_content slot 11;
     * keep them in step with the casts in the private constructor when adding a view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.star_check_box, 3);
        sViewsWithIds.put(R.id.reply_tv, 4);
        sViewsWithIds.put(R.id.reply_icon, 5);
        sViewsWithIds.put(R.id.reply_layout, 6);
        sViewsWithIds.put(R.id.head_img, 7);
        sViewsWithIds.put(R.id.img_recycler_view, 8);
        sViewsWithIds.put(R.id.reply_recycler_view, 9);
        sViewsWithIds.put(R.id.img_delete, 10);
        sViewsWithIds.put(R.id.tv_content, 11);
    }

    public final TextView name;
    public final TextView time;
    public final CheckBox starCheckBox;
    public final TextView replyTv;
    public final ImageView replyIcon;
    public final View replyLayout;
    public final ImageView headImg;
    public final RecyclerView imgRecyclerView;
    public final RecyclerView replyRecyclerView;
    public final ImageView imgDelete;
    public final TextView tvContent;

    public TopicNewMainReplyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private TopicNewMainReplyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.name = (TextView) bindings[1];
        this.time = (TextView) bindings[2];
        this.starCheckBox = (CheckBox) bindings[3];
        this.replyTv = (TextView) bindings[4];
        this.replyIcon = (ImageView) bindings[5];
        this.replyLayout = (View) bindings[6];
        this.headImg = (ImageView) bindings[7];
        // Two RecyclerViews, one for images and one for nested replies; each shows nothing until
        // the caller gives it an adapter.
        this.imgRecyclerView = (RecyclerView) bindings[8];
        this.replyRecyclerView = (RecyclerView) bindings[9];
        this.imgDelete = (ImageView) bindings[10];
        this.tvContent = (TextView) bindings[11];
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
