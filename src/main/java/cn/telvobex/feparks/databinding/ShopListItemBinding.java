/*
 * Binds one mall goods row. The constructor maps the container, thumbnail, old price, name and
 * price into public fields. setVo and setSku each store one source and schedule a rebind;
 * executeBindings then writes the title from the goods object and both prices from the sku. The
 * thumbnail and the container's tap handling are left to the caller. One dirty flag covers both
 * setters, invalidateAll and hasPendingBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ShoppingVO;
import cn.telvobex.feparks.model.vo.SkusVo;

/**
 * Binding of shop_list_item (one mall good: picture, name, price and struck-through old price, in a
 * tappable container) (part floorviews). The adapter loads the picture itself; the name comes from the
 * good, the prices from its sku.
 */
public class ShopListItemBinding extends ViewDataBinding {

    /**
     * Slots 1 to 5 must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shop_item_container, 1);
        sViewsWithIds.put(R.id.shop_item_thumb, 2);
        sViewsWithIds.put(R.id.shop_item_old_price, 3);
        sViewsWithIds.put(R.id.shop_item_name, 4);
        sViewsWithIds.put(R.id.shop_item_price, 5);
    }

    public final View itemContainer;
    public final ImageView thumb;
    public final TextView oldPrice;
    public final TextView name;
    public final TextView price;
    protected ShoppingVO mVo;
    protected SkusVo mSku;

    public ShopListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ShopListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemContainer = (View) bindings[1];
        this.thumb = (ImageView) bindings[2];
        this.oldPrice = (TextView) bindings[3];
        this.name = (TextView) bindings[4];
        this.price = (TextView) bindings[5];
        setRootTag(root);
    }

    /**
     * Declared after the constructor, but as a field initializer it is still set to true before
     * the constructor body runs.
     */
    private boolean dirty = true;

    /**
     * Either setter can be called first; each pass reads both fields as they are at that time.
     */
    public void setVo(ShoppingVO vo) {
        this.mVo = vo;
        dirty = true;
        requestRebind();
    }

    /**
     * Stores the sku whose prices the row shows and schedules a rebind.
     */
    public void setSku(SkusVo sku) {
        this.mSku = sku;
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is unhandled; use setVo and setSku.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // Unlike the other bindings here, a null source clears the text instead of leaving it, so
        // a reused row does not keep stale values.
        name.setText(mVo == null ? null : mVo.getTitle());
        // Prefixes the price with "¥"; a price of 12.5 shows "¥12.5". A missing sku or price gives
        // null, which a TextView shows as empty.
        price.setText(mSku == null || mSku.getPrice() == null ? null : "¥" + mSku.getPrice());
        // Formats the old price the same way as the price, with its own null check.
        oldPrice.setText(mSku == null || mSku.getOldPrice() == null ? null : "¥" + mSku.getOldPrice());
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
