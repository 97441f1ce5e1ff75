/*
 * Finds the park list views by id and hands them to the base class, with no values to bind. The
 * public constructor maps the views, and the private one casts each slot to its view type, clears
 * the root's tag and calls invalidateAll, which sets a pending mark and asks for a rebind.
 * executeBindings only clears that mark, so hasPendingBindings turns false after the first pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/** Binds layout/private_deploy_main_parks_activity: no expressions, only the views found by id. */
public class PrivateDeployMainParksActivityBindingImpl extends PrivateDeployMainParksActivityBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slots run 1 to 4, so the
     * size passed below is 5.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.toolbar_layout, 1);
        viewIds.put(R.id.et_parks, 2);
        viewIds.put(R.id.btn_confirm, 3);
        viewIds.put(R.id.iv_logo, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1;

    public PrivateDeployMainParksActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private PrivateDeployMainParksActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
