/*
 * Shows one topic comment: four values from a TopicCommentVO fill three texts and an avatar, and a
 * pair of dividers changes visibility with isMine. Both values live in TopicCommentBindingBase. In
 * executeBindings, mask 0x5 gates the comment values and mask 0x6 gates isMine, and both include
 * the invalidate bit 0x4. Each group is recomputed only when its mask matches, then the views are
 * written in the same two groups.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BindingUtils;

public class TopicCommentBinding extends TopicCommentBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Only the container is a pure id lookup, at slot 7; slots 0 to 6 are the root, avatar, name,
     * time, content and the two dividers.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
    }

    private final LinearLayout rootLayout;
    private final View normalDivider;
    private final View selfDivider;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x4, which
     * both masks in executeBindings include.
     */
    private long mDirtyFlags = -1;

    public TopicCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    private TopicCommentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.contentText.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.normalDivider = (View) bindings[5];
        this.normalDivider.setTag(null);
        this.selfDivider = (View) bindings[6];
        this.selfDivider.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so both groups in this pass use the same values.
        cn.telvobex.feparks.model.vo.TopicCommentVO comment = this.comment;
        java.lang.Boolean isMine = this.isMine;
        java.lang.String commentContent = null;
        java.lang.String commentUserimg = null;
        java.lang.String commentCreatetime = null;
        java.lang.String commentUsername = null;
        boolean isMineInt1IsMine = false;

        // Mask 0x6 is bit 0x2 or the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) { 

                // a null isMine counts as false
                isMineInt1IsMine = ViewDataBinding.safeUnbox(isMine);
                if((dirtyFlags & 0x6L) != 0) {
                    if(isMineInt1IsMine) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // Mask 0x5 is bit 0x1 or 0x4. A null comment leaves all four values null, so null is
        // written to the three texts and passed to loadSealImage.
        if ((dirtyFlags & 0x5L) != 0) {

                if (comment != null) {
                    // read comment.content
                    commentContent = comment.getContent();
                    // read comment.userimg
                    commentUserimg = comment.getUserimg();
                    // read comment.createtime
                    commentCreatetime = comment.getCreatetime();
                    // read comment.username
                    commentUsername = comment.getUsername();
                }
        }
        // batch finished
        int topicCommentViewSelfDividerAndroidVisibilityIsMine = 0;
        // Both stay 0 unless the 0x6 mask holds, and they are applied only under that same mask.
        int topicCommentViewNormalDividerAndroidVisibilityIsMine = 0;

        // The dividers are opposites: a true isMine shows normalDivider and hides selfDivider,
        // while false or null does the reverse, so exactly one is visible after each such pass.
        if ((dirtyFlags & 0x6L) != 0) {

                // read isMine ? View.GONE : View.VISIBLE
                topicCommentViewSelfDividerAndroidVisibilityIsMine = (isMineInt1IsMine) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read isMine ? View.VISIBLE : View.GONE
                topicCommentViewNormalDividerAndroidVisibilityIsMine = (isMineInt1IsMine) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, commentContent);
            // The avatar string goes to the project helper BindingUtils.loadSealImage rather than
            // a framework adapter.
            BindingUtils.loadSealImage(this.avatarImage, commentUserimg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, commentCreatetime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, commentUsername);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.normalDivider.setVisibility(topicCommentViewNormalDividerAndroidVisibilityIsMine);
            this.selfDivider.setVisibility(topicCommentViewSelfDividerAndroidVisibilityIsMine);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 rebinds both groups on the next pass.
            mDirtyFlags = 0x4L;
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
     * Refuses every id, so comment and isMine are not set through this method.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
