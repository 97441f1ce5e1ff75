/*
 * Data-binding implementation for the comment-entry layout. It maps the inflated views into the
 * base class fields, then loads the CommentAddVO's img into the avatar through
 * BindingUtils.loadImageDefault and shows its times and res_name as text. As in the other binding
 * implementations, mDirtyFlags holds pending work: setComment sets 0x1 and invalidateAll sets 0x2,
 * and executeBindings clears the mask under the lock before binding when either bit is set. The
 * comment object is not observed, so it must be set again to refresh the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.CommentAddVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.StarView;

public class CommentAddBindingImpl extends CommentAddBinding  {


    /**
     * The layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 11 are views found by id. Slots 0 to 3 are the root, avatar, resource name
        // and times views, found through binding tags because they receive data.
        sViewsWithIds.put(R.id.comment_item_line_layout, 4);
        sViewsWithIds.put(R.id.comment_item_line, 5);
        sViewsWithIds.put(R.id.comment_layout, 6);
        sViewsWithIds.put(R.id.comment_head, 7);
        sViewsWithIds.put(R.id.star, 8);
        sViewsWithIds.put(R.id.comment_content, 9);
        sViewsWithIds.put(R.id.comment_content_nums, 10);
        sViewsWithIds.put(R.id.comment_bottom, 11);
    }

    /**
     * Overwritten with 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout layoutRoot;
    private final TextView tvTimes;

    public CommentAddBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the bindings array size, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CommentAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivAvatar (slot 1) and tvResName (slot 2) are passed to the superclass like the id-only
        // views, which is why their tags are cleared below after super has assigned them.
        super(bindingComponent, root, 0
                , (View) bindings[11]
                , (EditText) bindings[9]
                , (TextView) bindings[10]
                , (View) bindings[7]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[1]
                , (StarView) bindings[8]
                , (TextView) bindings[2]);

        // Clears the binding tag used to find this view.
        this.ivAvatar.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTimes = (TextView) bindings[3];
        this.tvTimes.setTag(null);
        this.tvResName.setTag(null);


        setRootTag(root);
        // Runs the first bind with comment still null, so all three targets receive null.
        invalidateAll();
    }

    @Override
    public void setComment(CommentAddVO comment) {
        this.comment = comment;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to take the mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for variable id 23, then schedules a rebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields are registered, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot-and-reset keeps a concurrent setComment for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentAddVO comment = this.comment;
        String commentTimes = null;
        String commentRes_name = null;
        String commentImg = null;

        // 0x3 matches either the setComment bit or the invalidateAll bit; a null comment leaves
        // all three values null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (comment != null) {
                    // read comment.res_name
                    commentRes_name = comment.getRes_name();
                    // read comment.times
                    commentTimes = comment.getTimes();
                    // read comment.img
                    commentImg = comment.getImg();
                }
        }
        // Writes happen only in a pass where the values above were read.
        if ((dirtyFlags & 0x3L) != 0) {

            // img is null whenever comment is null and is passed to the loader as it is.
            BindingUtils.loadImageDefault(this.ivAvatar, commentImg);
            TextViewBindingAdapter.setText(this.tvTimes, commentTimes);
            TextViewBindingAdapter.setText(this.tvResName, commentRes_name);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 alone is enough to trigger the full binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a set or invalidate is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is rejected, so comment is only set through setComment.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
