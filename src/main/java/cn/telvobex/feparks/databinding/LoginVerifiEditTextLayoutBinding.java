/*
 * Holds the four views of one verification code cell: a frame, the digit text, a centre line and
 * an underline. The public constructor maps the view tree into a five-slot array that follows
 * sViewsWithIds. The private constructor casts slots 1 to 4 into fields and clears the root's tag.
 * No state is tracked: invalidateAll does nothing and hasPendingBindings always returns false, so
 * the binding never schedules a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of one verification code cell: digit, underline and blinking centre line.
 */
public class LoginVerifiEditTextLayoutBinding extends ViewDataBinding {

    /**
     * Four ids take slots 1 to 4, so with slot 0 for the root the array needs 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.center_line, 3);
        sViewsWithIds.put(R.id.line, 4);
    }

    public final FrameLayout frameLayout;
    public final TextView etCode;
    public final View centerLine;
    public final View line;

    public LoginVerifiEditTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LoginVerifiEditTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameLayout = (FrameLayout) bindings[1];
        this.etCode = (TextView) bindings[2];
        this.centerLine = (View) bindings[3];
        this.line = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
