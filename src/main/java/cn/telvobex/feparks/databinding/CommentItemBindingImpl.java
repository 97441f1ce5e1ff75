/*
 * Binds a CommentVO onto a comment row. The constructor resolves eleven view slots, hands every
 * one of them to the CommentItemBinding2 superclass and marks the binding dirty; setComment stores
 * the model and raises flag 0x1. executeBindings then writes the comment's content, time and user
 * name into text views and passes its image path to BindingUtils.loadSealImage. All flag access is
 * synchronized on the binding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.support.component.BindingUtils;

public class CommentItemBindingImpl extends CommentItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 10 hold views found by id alone; slots 0 to 4 are the root and the four views
        // with expressions.
        sViewsWithIds.put(R.id.reply_line, 5);
        sViewsWithIds.put(R.id.ll_user_comment, 6);
        sViewsWithIds.put(R.id.reply_layout, 7);
        sViewsWithIds.put(R.id.user_layout, 8);
        sViewsWithIds.put(R.id.tv_more, 9);
        sViewsWithIds.put(R.id.bottom_line, 10);
    }

    public CommentItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommentItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot, the root included, goes to the superclass, so this class declares no view
        // fields.
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[8]
            );
        // Only the root and the four bound views carried binding tags to clear.
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets pending bits to just the _all bit, which on its own is enough to rewrite all four
     * bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The model is stored before the flag is raised, so the scheduled pass reads the new comment;
     * a null comment makes that pass write null into the bound views.
     */
    @Override
    public void setComment(CommentVO comment) {
        this.mComment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock keeps a concurrent setComment from being
        // lost: its bit lands in the fresh flags and asks for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on a single comment.
        CommentVO mComment = this.mComment;

        java.lang.String localImagePath = null;
        java.lang.String localContentComment = null;
        java.lang.String commentComment = null;
        java.lang.String userNameComment = null;

        // Entered for bit 0x1 (new comment) or 0x2 (_all).
        if (((dirtyFlags & 0x3L) != 0)) {

                if (mComment != null) {
                    // read comment.img
                    localImagePath = mComment.getImg();
                    // read comment.content
                    localContentComment = mComment.getContent();
                    // read comment.commenttime
                    commentComment = mComment.getCommenttime();
                    // read comment.username
                    userNameComment = mComment.getUsername();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, localContentComment);
            BindingUtils.loadSealImage(this.iconImage, localImagePath);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, commentComment);
            // dateText receives the comment time and countText the user name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, userNameComment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): _all
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
