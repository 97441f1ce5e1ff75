/*
 * Inflates a layout holding a root LinearLayout and two text views, and binds no value into any
 * view. The park given to setPark is only stored on the base class. executeBindings just takes and
 * clears the dirty flags, so a rebind changes nothing on screen and hasPendingBindings turns false
 * after one pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ParkVO;

public class NoNearParksBinding extends AbstractParkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both text views are found by id and placed in slots 1 and 2 of the three-element mapBindings
     * array. The root sits in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_near_parks, 1);
        sViewsWithIds.put(R.id.tv_no_location, 2);
    }
    // views
    private final LinearLayout mRootLayout;

    public NoNearParksBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoNearParksBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the no-location view first, which is slot 2, and then the
        // no-near-parks view from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Setter for mPark
    @Override
    public void setPark(ParkVO park) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mPark = park;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // 0x2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
