/*
 * Gives typed access to the back button and the male and female rows with their check images,
 * located by id through mapBindings into a six-slot array. The only state is a pending flag:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it without updating any
 * view. No variable or observable field is accepted.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of user_sex_select (new user: sex step) (part features1).
 */
public class UserSexActivityBinding extends ViewDataBinding {

    /**
     * Index per view id, 1 to 5, matching the slot each field is cast from in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true, and the constructor does not call invalidateAll, so hasPendingBindings is true
     * until the first executeBindings.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.sex_back_button, 1);
        sViewsWithIds.put(R.id.male_layout, 2);
        sViewsWithIds.put(R.id.male_check, 3);
        sViewsWithIds.put(R.id.female_layout, 4);
        sViewsWithIds.put(R.id.female_check, 5);
    }

    public final android.widget.ImageView backButton;
    public final android.widget.LinearLayout maleLayout;
    public final android.widget.ImageView maleCheck;
    public final android.widget.LinearLayout femaleLayout;
    public final android.widget.ImageView femaleCheck;

    public UserSexActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 6 is the highest index, 5, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UserSexActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.maleLayout = (android.widget.LinearLayout) bindings[2];
        this.maleCheck = (android.widget.ImageView) bindings[3];
        this.femaleLayout = (android.widget.LinearLayout) bindings[4];
        this.femaleCheck = (android.widget.ImageView) bindings[5];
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
