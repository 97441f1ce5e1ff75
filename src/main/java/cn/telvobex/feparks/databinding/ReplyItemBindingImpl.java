/*
 * Binds a reply row from a ReplyVO: setReply sets bit 0x1 of mDirtyFlags and invalidateAll sets
 * bit 0x2. After taking and clearing the mask under lock, executeBindings writes the reply
 * content, comment user name, creation time and reply user name. It also shows or hides the
 * comment user name label. The layout, reply text, create-time and reply-user-name views are
 * inherited from ReplyCommentSecondItemBinding, while the two comment-user-name views are kept
 * here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ReplyVO;

public class ReplyItemBindingImpl extends ReplyCommentSecondItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // wrapview is located by id into slot 6 of the 7-slot array.
        sViewsWithIds.put(R.id.wrapview, 6);
    }
    // views
    private final TextView commentUsernameLabel;
    private final TextView commentUsernameText;

    public ReplyItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReplyItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.commentLayout.setTag(null);
        this.replyText.setTag(null);
        // The comment user name label and text aren't base-class fields, so they are taken from
        // slots 2 and 3 here.
        this.commentUsernameLabel = (android.widget.TextView) bindings[2];
        this.commentUsernameLabel.setTag(null);
        this.commentUsernameText = (android.widget.TextView) bindings[3];
        this.commentUsernameText.setTag(null);
        this.createTimeText.setTag(null);
        this.replyUsernameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate path
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough: executeBindings tests 0x3, so all five views refresh.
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
    public void setReply(ReplyVO Reply) {
        // The reply is stored first so the pass requested below reads it.
        this.reply = Reply;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String replyCommentusername = null;
        int commentUsernameVisibility = 0;
        java.lang.String replyReplyusername = null;
        java.lang.String replyContent = null;
        java.lang.String replyCreatetime = null;
        cn.telvobex.feparks.model.vo.ReplyVO reply = this.reply;

        // A null reply leaves all four strings null, so the texts are cleared and the empty name
        // hides the label.
        if ((dirtyFlags & 0x3L) != 0) {


            if (reply != null) {
                replyCommentusername = reply.getCommentusername();
                replyContent = reply.getContent();
                replyCreatetime = reply.getCreatetime();
                replyReplyusername = reply.getReplyusername();
            }


            boolean commentUsernameEmpty = cn.telvobex.support.utils.StringUtils.isEmpty(replyCommentusername);
            if((dirtyFlags & 0x3L) != 0) {
                if(commentUsernameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the label is hidden when there is no comment user name
                commentUsernameVisibility = ((commentUsernameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The user name text is set even when empty; only the label's visibility depends on
            // the name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, replyContent);
            this.commentUsernameLabel.setVisibility(commentUsernameVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentUsernameText, replyCommentusername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, replyCreatetime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyUsernameText, replyReplyusername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variable is accepted by id; setReply is the typed path.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
