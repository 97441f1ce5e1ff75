/*
 * Binds a ParkPropagandaVO onto a detail screen, filling four text views with its title, content,
 * contact name and phone. The constructor resolves nine slots and gives five of them to the
 * ParkPropagandaDetailBinding superclass: the recycler list, the empty tip, the file layout, the
 * toolbar layout and one text view. It keeps the root and three text views itself. setPropaganda
 * raises flag 0x1 and invalidateAll raises 0x2, and either one makes executeBindings reread the
 * model and rewrite all four texts.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ParkPropagandaVO;
import cn.telvobex.support.view.NoScrollRecyclerView;

public class ParkPropagandaDetailBindingImpl extends ParkPropagandaDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are found by id alone and receive no values from this binding.
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.file_layout, 6);
        sViewsWithIds.put(R.id.attachment_list, 7);
        sViewsWithIds.put(R.id.empty_tip, 8);
    }

    // views
    private final RelativeLayout layoutRoot;
    /**
     * Bound views kept private here because the superclass does not declare them.
     */
    private final TextView tvContent;
    private final TextView tvContacts;
    private final TextView tvPhone;

    public ParkPropagandaDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, bound text views at 1 to 4 and id-only views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ParkPropagandaDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NoScrollRecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        // The root and the three private text views are cast from their slots here, then their
        // binding tags are cleared.
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvContacts = (TextView) bindings[3];
        this.tvContacts.setTag(null);
        this.tvPhone = (TextView) bindings[4];
        this.tvPhone.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
     * Stores the model, raises bit 0x1 under the lock and schedules a rebind; a null model leaves
     * all four texts null on the next pass.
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
        // Flags are copied and zeroed in one locked step, so a change made during the pass is kept
        // for the following one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParkPropagandaVO mPropaganda = this.propaganda;
        java.lang.String propagandaPhone = null;
        java.lang.String propagandaTitle = null;
        java.lang.String propagandaContacts = null;
        java.lang.String propagandaContent = null;

        // Bit 0x1 or 0x2; after construction only 0x2 is set, and that still reads the model.
        if (((dirtyFlags & 0x3L) != 0)) {

                if (mPropaganda != null) {
                    // read propaganda.contacts
                    propagandaContacts = mPropaganda.getContacts();
                    // read propaganda.phone
                    propagandaPhone = mPropaganda.getPhone();
                    // read propaganda.title
                    propagandaTitle = mPropaganda.getTitle();
                    // read propaganda.content
                    propagandaContent = mPropaganda.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text comes straight from the model's getters, with no formatting or prefixes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, propagandaContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContacts, propagandaContacts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, propagandaPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, propagandaTitle);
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
