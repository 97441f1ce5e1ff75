/*
 * Exposes the avatar step's six seal image views and the photo button, located once through
 * mapBindings when the binding is constructed. No data flows through it; the dirty flag goes true
 * on creation and on invalidateAll and false when executeBindings runs.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of my_head_list_activity (new user: avatar step, six seal colours or a photo) (part features1).
 */
public class MyHeadBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty = true;

    static {
        // Indices 1 to 6 are the seal colours in the order the fields declare them, and 7 is the
        // photo button; the private constructor reads the same indices.
        sViewsWithIds.put(R.id.seal_red, 1);
        sViewsWithIds.put(R.id.seal_orange, 2);
        sViewsWithIds.put(R.id.seal_yellow, 3);
        sViewsWithIds.put(R.id.seal_blue, 4);
        sViewsWithIds.put(R.id.seal_purple, 5);
        sViewsWithIds.put(R.id.seal_black, 6);
        sViewsWithIds.put(R.id.my_head_take_photo, 7);
    }

    public final android.widget.ImageView sealRed;
    public final android.widget.ImageView sealOrange;
    public final android.widget.ImageView sealYellow;
    public final android.widget.ImageView sealBlue;
    public final android.widget.ImageView sealPurple;
    public final android.widget.ImageView sealBlack;
    public final android.widget.Button takePhotoButton;

    public MyHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 covers indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MyHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.sealRed = (android.widget.ImageView) bindings[1];
        this.sealOrange = (android.widget.ImageView) bindings[2];
        this.sealYellow = (android.widget.ImageView) bindings[3];
        this.sealBlue = (android.widget.ImageView) bindings[4];
        this.sealPurple = (android.widget.ImageView) bindings[5];
        this.sealBlack = (android.widget.ImageView) bindings[6];
        // Cast to Button, so the view under my_head_take_photo must be a Button or a subclass of
        // it.
        this.takePhotoButton = (android.widget.Button) bindings[7];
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
        // Only clears the flag; no view is changed.
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first executeBindings, and after each invalidateAll until the next one.
        return dirty;
    }
}
