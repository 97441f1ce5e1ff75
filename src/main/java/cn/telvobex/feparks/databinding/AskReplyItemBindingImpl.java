/*
 * Fills one reply row from an AskReplyVO: the content, the date and a coloured label. setReply
 * stores the item and requests a rebind. executeBindings snapshots the flags, reads the item and
 * picks the label text and colour from its flag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.AskReplyVO;

public class AskReplyItemBindingImpl extends AskReplyItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so every slot in the bindings array comes from a tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;

    public AskReplyItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout, the label, the date and the content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AskReplyItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is contentText and slot 1 is labelText; slot 2, the date, is kept privately as
        // mboundView2.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.contentText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // The first bind is queued only after every view reference is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so only the full-rebind bit remains.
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
    public void setReply(AskReplyVO Reply) {
        this.mReply = Reply;
        synchronized(this) {
            // Set under the lock so it is not lost while executeBindings is copying the flags.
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
            // The local copy drives this pass; anything set after the reset waits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String replyContent = null;
        String replyDate = null;
        AskReplyVO reply = mReply;
        String labelTextValue = null;
        int labelTextColor = 0;
        String replyFlag = null;

        // A null reply leaves the content, date and flag null, and the flag test then fails.
        if ((dirtyFlags & 0x3L) != 0) {
                if (reply != null) {
                    // read reply.date
                    replyDate = reply.getDate();
                    // read reply.content
                    replyContent = reply.getContent();
                    // read reply.flag
                    replyFlag = reply.getFlag();
                }

                // read "1" equals reply.flag
                boolean replyFlagEquals1 = cn.telvobex.support.utils.StringUtils.isEqualNonEmpty("1", replyFlag);
            if((dirtyFlags & 0x3L) != 0) {
                if(replyFlagEquals1) {
                        // Branch bits such as 0x8 and 0x20 go only into the local copy and are not
                        // read again in this method.
                        dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                }
            }
            // green for replies, orange for follow-up questions
            labelTextColor = getColorFromResource(this.labelText, (replyFlagEquals1) ? (R.color.text_green_color) : (R.color.text_orange_color));
            // Example: flag "1" gives the first prefix in the green colour; "0", null or any other
            // value gives the second prefix in orange.
            labelTextValue = ((replyFlagEquals1) ? ("回复：") : ("追问："));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, replyContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, replyDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelTextValue);
            // The colour was resolved from the label view's resources during the flag check, so
            // this only applies it.
            this.labelText.setTextColor(labelTextColor);
        }
    }
    // dirty flag: bit 0x1 reply changed, bit 0x2 full rebind, higher bits mark evaluated branches
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Rejects every id; the reply reaches this binding only through setReply.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
