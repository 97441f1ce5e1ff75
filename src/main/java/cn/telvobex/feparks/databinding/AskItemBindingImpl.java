/*
 * Fills one question card from an AskVO: the title, content, tip, date and an optional reply row.
 * setAsk stores the item, sets the changed bit and requests a rebind. executeBindings copies and
 * clears the flags under a lock, reads the item and writes each view. The reply row is shown only
 * when the reply content is not empty.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.AskVO;

public class AskItemBindingImpl extends AskItemBinding  {

    /**
     * No included layouts in this card.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // container and title_layout get slots 7 and 8; they have no expressions and are only
        // exposed through the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.title_layout, 8);
    }
    /**
     * The reply row whose visibility follows the reply content; slots 4 to 6 are the reply text,
     * the tip and the date.
     */
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    public AskItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the tagged views in 0 to 6, plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AskItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root CardView is slot 0, so the card itself is exposed as cardView.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[8]
            );
        this.cardView.setTag(null);
        this.contentText.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty so the first frame shows the current item; it runs only
        // after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit, including the all-ones starting value, with the
                // full-rebind bit alone.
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
    public void setAsk(AskVO Ask) {
        this.mAsk = Ask;
        synchronized(this) {
            // ORed in under the lock so it is not lost if executeBindings is clearing flags at the
            // same moment.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the bound variable changed, before the rebind is
        // scheduled.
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
            // Copy and reset are one atomic step; a setAsk call during binding leaves its bit set
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String askReplyContent = null;
        String askDate = null;
        int mboundView3Visibility = 0;
        String askContent = null;
        String askTip = null;
        AskVO ask = mAsk;
        String askTitle = null;
        boolean askReplyContentEmpty = false;

        // With a null ask every string stays null and the emptiness check below runs on null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (ask != null) {
                    // read ask.tip
                    askTip = ask.getTip();
                    // read ask.date
                    askDate = ask.getDate();
                    // read ask.title
                    askTitle = ask.getTitle();
                    // read ask.content
                    askContent = ask.getContent();
                    // read ask.replyContent
                    askReplyContent = ask.getReplyContent();
                }

                // Computed even when ask is null, so visibility is always decided from the reply
                // text that was read.
                askReplyContentEmpty = cn.telvobex.support.utils.StringUtils.isEmpty(askReplyContent);
            if((dirtyFlags & 0x3L) != 0) {
                if(askReplyContentEmpty) {
                        // Bits 0x4 and 0x8 record which branch was taken and live only in the
                        // local copy; nothing later in this method reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // the reply row is hidden when there is no reply content
            mboundView3Visibility = ((askReplyContentEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, askContent);
            // Example: reply content "ok" gives VISIBLE and the reply row shows "ok"; an empty
            // reply gives GONE, but its TextView is still given the value.
            this.mboundView3.setVisibility(mboundView3Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, askReplyContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, askTip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, askDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, askTitle);
        }
    }
    // dirty flag: bit 0x1 ask changed, bit 0x2 full rebind, higher bits mark evaluated branches
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always false; this binding takes its item only through setAsk.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
