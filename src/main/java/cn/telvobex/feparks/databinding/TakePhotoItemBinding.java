/*
 * Looks up a photo cell's image and delete mark once through mapBindings and exposes them for
 * callers to fill. The binding holds no variables, and every rebinding hook does nothing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import cn.telvobex.feparks.R;

/**
 * Binding of one cell of the photo picker list: the photo and its delete mark.
 */
public class TakePhotoItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_photo, 1);
        // Slot numbers index the array that mapBindings returns. Slot 0 is reserved for the root,
        // hence the size of 3 below.
        sViewsWithIds.put(R.id.iv_delete, 2);
    }

    public final ImageView ivPhoto;
    public final ImageView ivDelete;

    public TakePhotoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TakePhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivPhoto = (ImageView) bindings[1];
        // A missing id leaves its slot null, so this field would be null too.
        this.ivDelete = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Lets the library find this binding from the root view later.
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
