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
 * Binding of shop_list_item (one mall good: picture and struck-through old price, in a tappable
 * container) (part floorviews). The adapter loads the picture itself.
 */
public class ShopListItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shop_item_container, 1);
        sViewsWithIds.put(R.id.shop_item_thumb, 2);
        sViewsWithIds.put(R.id.shop_item_old_price, 3);
    }

    public final View itemContainer;
    public final ImageView thumb;
    public final TextView oldPrice;
    protected ShoppingVO mVo;
    protected SkusVo mSku;

    public ShopListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ShopListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemContainer = (View) bindings[1];
        this.thumb = (ImageView) bindings[2];
        this.oldPrice = (TextView) bindings[3];
        setRootTag(root);
    }

    public void setVo(ShoppingVO vo) {
        this.mVo = vo;
    }

    public void setSku(SkusVo sku) {
        this.mSku = sku;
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
