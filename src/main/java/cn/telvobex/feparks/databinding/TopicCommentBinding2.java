/*
 * Binds one topic comment to a comment row whose layout also has a background RelativeLayout.
 * setTopicComment stores the comment and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings copies the content, avatar URL, creation time and user name into four views. The
 * avatar is loaded through BindingUtils.loadSealImage and the texts go through
 * TextViewBindingAdapter.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.square.TopicCommentVO;
import cn.telvobex.support.component.BindingUtils;

public class TopicCommentBinding2 extends TopicCommentBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rl_content_bg has an id but no bound value, so mapBindings finds it by id and places it in
     * slot 5. That slot becomes the base class's RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_content_bg, 5);
    }

    public TopicCommentBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root, 1 avatar, 2 nickname, 3 time, 4 content and 5 the background found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TopicCommentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Only the five views found by tag have their tags cleared; slot 5 gets no setTag call.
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
                // 0x2 falls inside the 0x3 mask, so the next pass rewrites all four views.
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
        // The comment is stored before bit 0x1 is set, so the scheduled bind sees it.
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
        // The flags are copied and cleared under the lock, so a setter call during binding leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String topicCommentContent = null;
        String topicCommentUserimg = null;
        String topicCommentCreateTime = null;
        TopicCommentVO topicComment = mTopicComment;
        String topicCommentUsername = null;

        // A null comment leaves all four strings null, so the texts are cleared and a null URL is
        // handed to loadSealImage.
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
        // The same mask guards both reading and writing, so values read in this pass are always
        // applied in it.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, topicCommentContent);
            BindingUtils.loadSealImage(this.avatarImage, topicCommentUserimg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, topicCommentCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, topicCommentUsername);
        }
    }
    /**
     * The initial all-ones value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicComment
        flag 1 (0x2L): null
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
