/*
 * Builds the login screen's binding. The public constructor has mapBindings collect 15 views,
 * hands 14 of them to LoginBinding and keeps the root layout itself. No variable is bound, so
 * executeBindings only takes and clears the dirty flags. Its one effect is that hasPendingBindings
 * turns false after a pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class LoginBindingImpl extends LoginBinding {
    private final static ViewDataBinding.IncludedLayouts includes = null;

    private final static SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1 so the binding reports pending work until the first pass; invalidateAll
     * replaces it with 1.
     */
    private long dirtyFlags = -1;

    private final RelativeLayout rootLayout;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, found by its binding tag. Slots 1 to 14 come from the ids registered
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[14]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[13]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[3]
                , (View) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[9]);

        // The root is not one of LoginBinding's fields, so it is kept here so its tag can be
        // cleared.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        // Links the root view to this binding before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock empties the flags, so hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        viewIds.put(R.id.open_park, 1);
        viewIds.put(R.id.framLayoutId, 2);
        viewIds.put(R.id.rv_other, 3);
        viewIds.put(R.id.ll_other, 4);
        viewIds.put(R.id.tv_other, 5);
        viewIds.put(R.id.rl_wechat, 6);
        viewIds.put(R.id.tv_last_login, 7);
        viewIds.put(R.id.iv_wechat, 8);
        viewIds.put(R.id.tv_wechat, 9);
        viewIds.put(R.id.iv_visitor, 10);
        viewIds.put(R.id.tv_visitor, 11);
        viewIds.put(R.id.top_view, 12);
        viewIds.put(R.id.protocol_bottom, 13);
        viewIds.put(R.id.check_box, 14);
    }

    /**
     * Returns false for every id, so no variable can be set on this binding.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
