/*
 * Renders one OneYuanGoodsVO into a simple goods item made of a root RelativeLayout, a content
 * LinearLayout, an image, a title and a username. Both setters mark dirty bits and ask for a
 * rebind, and executeBindings takes and clears the bits under the object lock before writing the
 * views. Goods whose id is "-1" are rendered as an unclickable item whose image and content are
 * INVISIBLE and so still take up their space.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

public class OneYuanGoodsSimpleBinding extends AbstractOneYuanGoodsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView titleView;
    private final android.widget.TextView usernameView;

    public OneYuanGoodsSimpleBinding(DataBindingComponent bindingComponent, View root) {
        // No view is looked up by id because sViewsWithIds is null, so the constructor casts all
        // five slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OneYuanGoodsSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.root.setTag(null);
        this.image.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.usernameView = (android.widget.TextView) bindings[3];
        this.usernameView.setTag(null);
        setRootTag(root);
        // Bit 0x2 alone is left set, so the views are written once even if setGoods is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setGoods(OneYuanGoodsVO Goods) {
        this.goods = Goods;
        synchronized (this) {
            // The lock matches the one executeBindings holds while it copies and clears
            // mDirtyFlags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A setGoods call that arrives after this snapshot sets a new bit, so its change is bound
        // on the next pass and not dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean goodsIdEquals14 = false;
        java.lang.String goodsImgs4 = null;
        int contentLayoutVisibility = 0;
        java.lang.String goodsUsername5 = null;
        java.lang.String goodsTitle2 = null;
        java.lang.String goodsId1 = null;
        cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO goods = this.goods;

        if ((dirtyFlags & 0x3L) != 0) {



            // If goods is null, id stays null, and "-1".equals(null) yields false, so the item is
            // shown as visible and clickable with null text.
            if (goods != null) {
                // read goods.id
                goodsId1 = goods.getId();
                // read goods.title
                goodsTitle2 = goods.getTitle();
                // read goods.imgs
                goodsImgs4 = goods.getImgs();
                // read goods.username
                goodsUsername5 = goods.getUsername();
            }


            // read "-1".equals(goods.id)
            goodsIdEquals14 = "-1".equals(goodsId1);
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsIdEquals14) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read "-1".equals(goods.id) ? View.INVISIBLE : View.VISIBLE
            contentLayoutVisibility = ((goodsIdEquals14) ? (View.INVISIBLE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Worked example: id "-1" gives clickable false and INVISIBLE for the image and the
            // content layout. Any other id, including null, gives clickable true and VISIBLE. Text
            // is set either way.
            this.root.setClickable(!goodsIdEquals14);
            cn.telvobex.support.component.BindingUtils.loadImage(this.image, goodsImgs4);
            this.image.setVisibility(contentLayoutVisibility);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, goodsTitle2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameView, goodsUsername5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This always returns false, so the goods must be given through setGoods.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
