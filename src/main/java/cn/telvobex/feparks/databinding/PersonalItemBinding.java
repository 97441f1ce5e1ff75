/*
 * Binds an item layout whose root is a RelativeLayout to an ImageView, two LinearLayouts, two
 * TextViews and a plain View. mapBindings fills seven slots from six ids in cn.telvobex.feparks.R
 * plus the root. The private constructor passes slots 1 to 6 to the superclass in its own
 * parameter order, keeps slot 0 as the root and calls invalidateAll. No variables or observed
 * fields exist, so rebinding only clears the flag.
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

public class PersonalItemBinding extends PersonalItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_num is slot 5 and line is slot 6; the constructor passes line second, as a plain View,
     * and tv_num last.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_parent, 1);
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.iv_title, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.line, 6);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    public PersonalItemBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PersonalItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[3]
                , (View) bindings[6]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.mRoot = (RelativeLayout) bindings[0];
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Once the flag is zeroed, hasPendingBindings returns false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
