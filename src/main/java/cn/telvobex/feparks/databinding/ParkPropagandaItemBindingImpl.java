/*
 * Binds a ParkPropagandaVO onto a card-shaped list item: five private text views show its title,
 * content, contacts, attachment count and date. The constructor resolves seven slots, gives the
 * CardView root and the container to the ParkPropagandaItemBinding superclass and casts the text
 * views itself. setPropaganda and invalidateAll set bits in mDirtyFlags under a lock.
 * executeBindings clears those bits and writes the model's strings into the views, or null into
 * all five when no model is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ParkPropagandaVO;

public class ParkPropagandaItemBindingImpl extends ParkPropagandaItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the container at slot 6 is found by id; slots 0 to 5 are the CardView root and the
        // five bound text views.
        sViewsWithIds.put(R.id.container, 6);
    }

    // views
    private final TextView tvTitle;
    /**
     * Private bound views; together with tvTitle they fill slots 1 to 5.
     */
    private final TextView tvContent;
    private final TextView tvContacts;
    private final TextView tvAttCount;
    private final TextView tvDate;

    public ParkPropagandaItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ParkPropagandaItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes only the CardView root and the container, with a local field count
        // of 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (LinearLayout) bindings[6]
            );
        // The root's tag is cleared like those of the five text views, since mapBindings located
        // all six by their binding tags.
        this.cardView.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvContacts = (TextView) bindings[3];
        this.tvContacts.setTag(null);
        this.tvAttCount = (TextView) bindings[4];
        this.tvAttCount.setTag(null);
        this.tvDate = (TextView) bindings[5];
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with _all (0x2), which alone satisfies the 0x3 test in
     * executeBindings.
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
     * Sets the model before raising bit 0x1 so the scheduled pass sees it; observers are notified
     * before that pass is requested.
     */
    @Override
    public void setPropaganda(ParkPropagandaVO propaganda) {
        this.propaganda = propaganda;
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
        // Reading and zeroing the flags together keeps a setPropaganda that lands mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParkPropagandaVO mPropaganda = this.propaganda;
        java.lang.String propagandaAttCount = null;
        java.lang.String propagandaDate = null;
        java.lang.String propagandaTitle = null;
        java.lang.String propagandaContacts = null;
        java.lang.String propagandaContent = null;

        // E.g. after setPropaganda the flags hold at least 0x1, so the mask is nonzero and all
        // five getters are read.
        if (((dirtyFlags & 0x3L) != 0)) {

                // A null model leaves all five locals null, and that null is written to every text
                // view.
                if (mPropaganda != null) {
                    // read propaganda.attCount
                    propagandaAttCount = mPropaganda.getAttCount();
                    // read propaganda.contacts
                    propagandaContacts = mPropaganda.getContacts();
                    // read propaganda.date
                    propagandaDate = mPropaganda.getDate();
                    // read propaganda.title
                    propagandaTitle = mPropaganda.getTitle();
                    // read propaganda.content
                    propagandaContent = mPropaganda.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, propagandaTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, propagandaContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContacts, propagandaContacts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttCount, propagandaAttCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, propagandaDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): propaganda
        flag 1 (0x2L): _all
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
