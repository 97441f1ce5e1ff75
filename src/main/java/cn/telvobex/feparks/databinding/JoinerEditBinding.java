/*
 * Binds an ActivityJoinerVO to an edit form by copying its descr, realName and phone into three
 * EditText fields. setJoiner sets dirty bit 0x1 and requests a rebind. executeBindings later takes
 * the dirty bits and clears them under the lock, then rewrites the three fields. The joiner is
 * never registered for observation and onFieldChange always returns false, so a change inside the
 * joiner only appears after setJoiner or invalidateAll is called again.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;

public class JoinerEditBinding extends AbstractJoinerEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 4 to 6 of the seven-element
     * array from mapBindings. Slots 0 to 3 hold the root and the three bound inputs.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.little_title, 5);
        sViewsWithIds.put(R.id.recharge_btn, 6);
    }
    // views
    private final LinearLayout mRootLayout;

    public JoinerEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private JoinerEditBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (TextView) bindings[5]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the bound views, so no leftover binding
        // tag stays on them.
        this.descrInput.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.realNameInput.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so that the first binding pass fills the fields even before
        // any joiner is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops any pending joiner bit. That is harmless
            // because 0x2 alone still matches the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Setter for joiner
    @Override
    public void setJoiner(ActivityJoinerVO joiner) {
        this.joiner = joiner;
        synchronized (this) {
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
        String joinerDescr = null;
        String joinerRealName = null;
        String joinerPhone = null;
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityJoinerVO joinerValue = this.joiner;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null joiner all three strings stay null, so each field is given null text.
            if (joinerValue != null) {
                // read joiner.phone
                joinerPhone = joinerValue.getPhone();
                // read joiner.descr
                joinerDescr = joinerValue.getDescr();
                // read joiner.realName
                joinerRealName = joinerValue.getRealName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descrInput, joinerDescr);
            TextViewBindingAdapter.setText(this.realNameInput, joinerRealName);
            TextViewBindingAdapter.setText(this.phoneInput, joinerPhone);
        }
    }

    // 0x1: joiner, 0x2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
