/*
 * Pulls a switch and a custom link text view out of its layout once, at construction, and leaves
 * the caller to read and wire them. Apart from a dirty flag that invalidateAll sets and
 * executeBindings clears, it holds no state and binds no data.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of face_switch_activity (face pay switch and the re-register link) (part features1).
 */
public class FaceVerifySwitchBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.face_switch, 1);
        sViewsWithIds.put(R.id.face_link_text, 2);
    }

    public final android.widget.Switch faceSwitch;
    public final cn.telvobex.feparks.function.faceverify.FaceLinkTextView linkTextView;

    public FaceVerifySwitchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 3 gives slots 0 to 2; the switch lands at slot 1 and the link text at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FaceVerifySwitchBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.faceSwitch = (android.widget.Switch) bindings[1];
        // The cast requires the view under face_link_text to be FaceLinkTextView; otherwise
        // construction throws ClassCastException.
        this.linkTextView = (cn.telvobex.feparks.function.faceverify.FaceLinkTextView) bindings[2];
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
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
