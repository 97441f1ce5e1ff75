/*
 * Binds a notice floor layout whose root is a LinearLayout. mapBindings gathers eleven slots from
 * the ten ids registered in the static block plus the root. The private constructor casts slots 1
 * to 10 into the superclass, keeps slot 0 as mRoot and calls invalidateAll. There are no variables
 * or observed fields, so the rebind this requests only clears the dirty flag.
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

import cn.telvobex.feparks.chuangyu.R;
import cn.telvobex.support.view.noticeview.FloorNoticeView;

public class FloorNoticeBinding extends FloorNoticeBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the view ids, not the superclass parameter order: badge is slot 9 yet is
     * passed first, and widget is slot 1 yet is passed last.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.icon, 2);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.floor_notice, 3);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.title, 4);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.time, 5);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.sub_layout, 6);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.subTitle, 7);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.subTime, 8);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.badge, 9);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.row, 10);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public FloorNoticeBinding(DataBindingComponent bindingComponent, View view) {
        // Eleven must cover the highest slot, 10, plus the root at 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private FloorNoticeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[9]
                , (FloorNoticeView) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[1]
        );
        // Slot 0 must be a LinearLayout or this cast throws.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed local fields were declared in the super call, so no field change can call
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
