/*
 * Finds the six tab header views by id and hands them to the abstract binding's constructor.
 * mapBindings fills a seven-slot array: slot 0 is the root and slots 1 to 6 follow viewIds. A
 * single long flag, guarded by the binding's lock, records whether a rebind is pending. There are
 * no variables or expressions, so executeBindings only clears it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/** Binds layout/login_head_tab_layout: no expressions, only the views found by id. */
public class LoginHeadTabLayoutBindingImpl extends LoginHeadTabLayoutBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tab_container1, 1);
        viewIds.put(R.id.tab1, 2);
        viewIds.put(R.id.icon1, 3);
        viewIds.put(R.id.tab_container2, 4);
        viewIds.put(R.id.tab2, 5);
        viewIds.put(R.id.icon2, 6);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll sets it to 1; executeBindings brings it to 0.
     */
    private long dirtyFlags = -1;

    public LoginHeadTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private LoginHeadTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once on the next
        // frame.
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
