/*
 * Binds a pay form layout to InputFormBinding and loads one image from the bound text. Slots 2 to
 * 8 come from id lookups, while slot 1, the icon, is the only view taken from its own tag. The
 * flag 2 from invalidateAll and the flag 1 from setText both lead executeBindings to pass the
 * current text to BindingUtils.loadSealImage for the icon. Flags are read, cleared and set under
 * the instance lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BindingUtils;

public class PayPageBinding extends InputFormBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is missing from this map; mapBindings fills it from the view's own tag, which the
        // constructor clears afterwards.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.payCount, 5);
        sViewsWithIds.put(R.id.payMes, 6);
        sViewsWithIds.put(R.id.payNext, 7);
        sViewsWithIds.put(R.id.tv_balance, 8);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public PayPageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PayPageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight views go to the base class in its parameter order; only the icon is written later
        // by this class.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[3]);

        icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is separate from setText's bit 1; executeBindings tests both with 0x3.
            mDirtyFlags = 2;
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
    public void setText(String text) {
        // The field is stored before the flag is set and the rebind requested, so the pass that
        // runs reads the new value.
        this.text=text;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers with property id 5 before the rebind is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released. A setText arriving in between sets bit 1 again, so
        // another pass follows with its value.
        String text = this.text;

        // After construction the flags are 2, and 2 & 3 = 2, so the first pass loads the image
        // even if text is still null. A later setText gives 1 or 3, and the image loads again.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadSealImage(this.icon, text);
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
