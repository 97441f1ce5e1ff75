/*
 * Exposes the single picture of a sliding-row cell and keeps the shopping item the holder assigns.
 * The constructor maps the cell once. setItem only stores the item, so the holder loads the
 * picture into the image field itself.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of widget_x_slide_item_holder_layout (a slide cell of the floor's sliding rows (one picture)) (part floorviews).
 */
public class XSlideItemHolderLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.x_slide_item_image, 1);
    }

    public final android.widget.ImageView image;
    /**
     * The item set by setItem; it stays null until that call.
     */
    protected cn.telvobex.feparks.model.vo.ShoppingVO mItem;

    public XSlideItemHolderLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses two slots: the root at 0 and the picture at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private XSlideItemHolderLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (android.widget.ImageView) bindings[1];
        setRootTag(root);
    }

    /**
     * Stores the item without scheduling a binding pass. setVariable does not route here, so the
     * holder must call this directly.
     */
    public void setItem(cn.telvobex.feparks.model.vo.ShoppingVO item) {
        this.mItem = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, including the item's, so the generic setter cannot set
        // mItem.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
