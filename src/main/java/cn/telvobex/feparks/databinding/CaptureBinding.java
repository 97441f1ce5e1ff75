/*
 * Resolves the six views of the scan screen in one mapBindings walk and exposes them as final
 * fields. The binding keeps no dirty state and binds no variables: executeBindings does nothing
 * and hasPendingBindings always returns false. The fields are only a typed handle on the views for
 * the screen's own code.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of new_fragment_capture (part features2): the views its screen reads.
 */
public class CaptureBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. The ids take slots 1 to
     * 6, and slot 0 is not read by this class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.scan_container, 2);
        sViewsWithIds.put(R.id.surface_view, 3);
        sViewsWithIds.put(R.id.scan_crop, 4);
        sViewsWithIds.put(R.id.scan_line, 5);
        sViewsWithIds.put(R.id.flash_light, 6);
    }

    public final android.widget.ImageView back;
    public final android.widget.RelativeLayout scanContainer;
    public final android.view.SurfaceView surfaceView;
    public final android.widget.RelativeLayout scanCrop;
    public final android.widget.ImageView scanLine;
    public final android.widget.ImageView flashLight;

    public CaptureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 7 covers slots 0 through 6, and 6 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CaptureBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.back = (android.widget.ImageView) bindings[1];
        this.scanContainer = (android.widget.RelativeLayout) bindings[2];
        this.surfaceView = (android.view.SurfaceView) bindings[3];
        this.scanCrop = (android.widget.RelativeLayout) bindings[4];
        this.scanLine = (android.widget.ImageView) bindings[5];
        this.flashLight = (android.widget.ImageView) bindings[6];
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
        // Schedules a rebind, but hasPendingBindings is false and executeBindings is empty, so the
        // rebind has nothing to update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
