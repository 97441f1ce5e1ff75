/*
 * Maps the refund proof layout's two id'd views into fields through the library's mapBindings and
 * tracks pending work in a bit mask. The public constructor collects the views; the private one
 * casts them, clears the root's binding tag, registers itself on the root and marks itself dirty.
 * With no variables, executeBindings only clears the mask.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.telvobex.feparks.R;

/**
 * Binds submit_prove_act, the refund proof page: the proof picker (selectPicLayout) and the chosen picture (proveImage); the page's buttons call selectPic and submit by android:onClick. No variables.
 */
public class SubmitProveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-index table for mapBindings. Index 0 is the root, so the picker goes to slot 1 and the
     * image to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.select_pic_layout, 1);
        sViewsWithIds.put(R.id.prove_image, 2);
    }

    public final LinearLayout selectPicLayout;
    public final ImageView proveImage;
    private long dirtyFlags = -1L;

    public SubmitProveBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 3 covers slot 0 for the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SubmitProveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.selectPicLayout = (LinearLayout) bindings[1];
        this.proveImage = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with 1, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
