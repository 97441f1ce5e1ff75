/*
 * Binds one topic comment to a simpler comment row that has no background layout. setTopicComment
 * sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings then writes the content, avatar,
 * time and user name, with the avatar going through BindingUtils.loadSealImage. mDirtyFlags is
 * read and cleared under the object's lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.square.TopicCommentVO;
import cn.telvobex.support.component.BindingUtils;

public class TopicCommentSimpleBinding extends TopicCommentBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so all five slots are found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public TopicCommentSimpleBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 avatar, 2 nickname, 3 time and 4 content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopicCommentSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null is passed for the base class's RelativeLayout, so that field is null in this
        // binding, and code reaching it through the base type must allow for that.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , null
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.commentLayout.setTag(null);
        this.contentText.setTag(null);
        this.avatarImage.setTag(null);
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask, forcing every view to be rewritten on the next pass.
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
    public void setTopicComment(TopicCommentVO TopicComment) {
        // Storing before flagging lets the scheduled bind read the new comment.
        this.mTopicComment = TopicComment;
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
        // The snapshot is taken and the flags cleared in one locked step, so later bits wait for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String topicCommentUsername = null;
        String topicCommentCreateTime = null;
        String topicCommentUserimg = null;
        TopicCommentVO topicComment = mTopicComment;
        String topicCommentContent = null;

        // With a null comment all four values stay null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (topicComment != null) {
                    // read topicComment.content
                    topicCommentContent = topicComment.getContent();
                    // read topicComment.userimg
                    topicCommentUserimg = topicComment.getUserimg();
                    // read topicComment.create_time
                    topicCommentCreateTime = topicComment.getCreate_time();
                    // read topicComment.username
                    topicCommentUsername = topicComment.getUsername();
                }
        }
        // Reads and writes share the 0x3 test, so they always happen in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, topicCommentContent);
            BindingUtils.loadSealImage(this.avatarImage, topicCommentUserimg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, topicCommentCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, topicCommentUsername);
        }
    }
    /**
     * Overwritten with 0x2 by the constructor's invalidateAll before any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicComment
        flag 1 (0x2L): null
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
