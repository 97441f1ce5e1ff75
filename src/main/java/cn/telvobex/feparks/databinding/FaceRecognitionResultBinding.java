/*
 * Gathers the seven views of the capture-result layout in one mapBindings pass at construction and
 * exposes them as final fields for the caller to fill and wire. No data variables are bound. The
 * only state is a dirty flag that starts set, is set again by invalidateAll and is cleared by
 * executeBindings, which changes no view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of face_recognition_result (face capture result) (part features1).
 */
public class FaceRecognitionResultBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This flag is per instance even though it sits among the static fields; hasPendingBindings
     * reads it.
     */
    private boolean dirty = true;

    static {
        // The ids map to slots 1 through 7 in the order the constructor reads them back; slot 0
        // stays unmapped.
        sViewsWithIds.put(R.id.face_image, 1);
        sViewsWithIds.put(R.id.result_icon, 2);
        sViewsWithIds.put(R.id.result_title, 3);
        sViewsWithIds.put(R.id.result_message, 4);
        sViewsWithIds.put(R.id.retry_button, 5);
        sViewsWithIds.put(R.id.fail_confirm_button, 6);
        sViewsWithIds.put(R.id.success_confirm_button, 7);
    }

    public final android.widget.ImageView faceImage;
    public final android.widget.ImageView resultIcon;
    public final android.widget.TextView resultTitle;
    public final android.widget.TextView resultMessage;
    public final android.widget.Button retryButton;
    public final android.widget.Button failConfirmButton;
    public final android.widget.Button successConfirmButton;

    public FaceRecognitionResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 8 covers slots 0 to 7, one more than the highest slot mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FaceRecognitionResultBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.faceImage = (android.widget.ImageView) bindings[1];
        this.resultIcon = (android.widget.ImageView) bindings[2];
        this.resultTitle = (android.widget.TextView) bindings[3];
        this.resultMessage = (android.widget.TextView) bindings[4];
        this.retryButton = (android.widget.Button) bindings[5];
        this.failConfirmButton = (android.widget.Button) bindings[6];
        this.successConfirmButton = (android.widget.Button) bindings[7];
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because this binding has no variable fields to store into.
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
