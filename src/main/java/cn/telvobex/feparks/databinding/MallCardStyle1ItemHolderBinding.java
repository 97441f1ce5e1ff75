/*
 * Finds the content layout and image of a style 1 mall card item by id, and keeps the item passed
 * to bind. mapBindings fills a three-slot array, and slots 1 and 2 are cast into content and
 * imageView. bind only stores the ShoppingVO in mItem, where subclasses and this package can read
 * it. executeBindings updates nothing, and hasPendingBindings always returns false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of mallcard_style1_item_holder (a good of the mall card, style 1 (picture in a content box)) (part floorviews).
 */
public class MallCardStyle1ItemHolderBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mallcard_content, 1);
        sViewsWithIds.put(R.id.mallcard_image, 2);
    }

    public final android.widget.LinearLayout content;
    public final android.widget.ImageView imageView;
    /**
     * Null until bind is called; bind replaces it without requesting a rebind.
     */
    protected cn.telvobex.feparks.model.vo.ShoppingVO mItem;

    public MallCardStyle1ItemHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MallCardStyle1ItemHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.content = (android.widget.LinearLayout) bindings[1];
        this.imageView = (android.widget.ImageView) bindings[2];
        setRootTag(root);
    }

    public void bind(cn.telvobex.feparks.model.vo.ShoppingVO item) {
        this.mItem = item;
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
        // Schedules a rebind even though executeBindings has nothing to update, and
        // hasPendingBindings still reports none.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
