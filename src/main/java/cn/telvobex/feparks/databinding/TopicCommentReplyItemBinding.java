/*
 * Binds a TopicCommentVO to a reply row in the same way as the comment list row. setTopicComment
 * stores the reply and sets dirty bit 0x1, and executeBindings later writes its content, create
 * time and username into text views. It also hands userimg to BindingUtils.loadSealImage for the
 * avatar. All five views come from binding tags, in the slot order the shared base expects.
 * mDirtyFlags is shared by the methods and guarded by the binding's lock.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

public class TopicCommentReplyItemBinding extends TopicCommentBindingBase2  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public TopicCommentReplyItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Needs five slots. sViewsWithIds is null because every view in the reply layout carries a
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopicCommentReplyItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.avatarImage.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so an unset reply shows empty texts and passes null to the
        // avatar loader.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the initial all-ones value to just the refresh bit 0x2.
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

    @Override
    public void setTopicComment(cn.telvobex.feparks.model.vo.TopicCommentVO topicComment) {
        this.topicComment = topicComment;
        synchronized(this) {
            // Bit 0x1 records the new reply, and requestRebind then schedules the pass that
            // rewrites the row.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags in one locked step, so a reply set during binding is
            // handled by a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String topicCommentUserimg = null;
        java.lang.String topicCommentCreatetime = null;
        java.lang.String topicCommentUsername = null;
        cn.telvobex.feparks.model.vo.TopicCommentVO topicComment = this.topicComment;
        java.lang.String topicCommentContent = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null reply keeps every string null, which clears the three texts on a reused
                // row.
                if (topicComment != null) {
                    // read topicComment.userimg
                    topicCommentUserimg = topicComment.getUserimg();
                    // read topicComment.createtime
                    topicCommentCreatetime = topicComment.getCreatetime();
                    // read topicComment.username
                    topicCommentUsername = topicComment.getUsername();
                    // read topicComment.content
                    topicCommentContent = topicComment.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, topicCommentContent);
            // Passes the avatar string to the loader unchanged on every rebind, even when it is
            // null.
            cn.telvobex.support.component.BindingUtils.loadSealImage(this.avatarImage, topicCommentUserimg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, topicCommentCreatetime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, topicCommentUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicComment
        flag 1 (0x2L): null
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
