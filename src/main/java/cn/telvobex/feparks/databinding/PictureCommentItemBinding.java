/*
 * Looks up thirteen views of a comment item layout by id and exposes them as final fields; there
 * are no variables, observables or expressions to evaluate. The public constructor runs
 * mapBindings over the root with the id table from the static block. The private constructor then
 * casts each slot to its view type and tags the root. Every binding hook is a no-op that reports
 * nothing handled and nothing pending, so callers fill the views themselves.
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
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_new_detail_picture_item_layout (part features3): the views that its code uses.
 */
public class PictureCommentItemBinding extends ViewDataBinding {

    /**
     * Id-to-slot table read by mapBindings. Slots 1 to 13 follow the field order below, with slot
     * 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.comment_layout, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.star_cb, 6);
        sViewsWithIds.put(R.id.reply_tv, 7);
        sViewsWithIds.put(R.id.reply_icon, 8);
        sViewsWithIds.put(R.id.reply_layout, 9);
        sViewsWithIds.put(R.id.head_img, 10);
        sViewsWithIds.put(R.id.img_recycler_view, 11);
        sViewsWithIds.put(R.id.reply_recycler_view, 12);
        sViewsWithIds.put(R.id.img_delete, 13);
    }

    public final View commentLayout;
    public final LoadingMaskView emptyLayout;
    public final TextView name;
    public final TextView time;
    public final TextView tvContent;
    public final CheckBox starCb;
    public final TextView replyTv;
    public final ImageView replyIcon;
    public final View replyLayout;
    public final ImageView headImg;
    public final RecyclerView imgRecyclerView;
    public final RecyclerView replyRecyclerView;
    public final ImageView imgDelete;

    public PictureCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: 13 mapped views plus the root. The array is built inside the this(...) call so
        // that the final fields can be assigned from it in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PictureCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slot is allocated.
        super(bindingComponent, root, 0);
        // A cast throws ClassCastException if the layout view with that id is of another type. A
        // missing view just gives null.
        this.commentLayout = (View) bindings[1];
        this.emptyLayout = (LoadingMaskView) bindings[2];
        this.name = (TextView) bindings[3];
        this.time = (TextView) bindings[4];
        this.tvContent = (TextView) bindings[5];
        this.starCb = (CheckBox) bindings[6];
        this.replyTv = (TextView) bindings[7];
        this.replyIcon = (ImageView) bindings[8];
        this.replyLayout = (View) bindings[9];
        this.headImg = (ImageView) bindings[10];
        this.imgRecyclerView = (RecyclerView) bindings[11];
        this.replyRecyclerView = (RecyclerView) bindings[12];
        this.imgDelete = (ImageView) bindings[13];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused. Returning false tells the caller that this binding has no
        // variable by that id.
        return false;
    }

    /**
     * Left empty because there is no binding expression. The views keep whatever the caller sets.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Also empty, so it requests no rebind; there is no state to invalidate.
     */
    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, matching the empty executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
