/*
 * Binds one OneYuanGoodsVO to a goods item made of the root RelativeLayout, a content
 * LinearLayout, an image, a title and a username. setGoods and invalidateAll mark dirty bits and
 * request a rebind. executeBindings snapshots and clears those bits, reads id, title, imgs and
 * username, and writes them out. An id equal to "-1" makes the root not clickable and hides the
 * image and the content layout with INVISIBLE, so the item keeps its size but shows nothing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

public class OneYuanGoodsPlainBinding extends AbstractOneYuanGoodsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView titleView;
    private final android.widget.TextView usernameView;

    public OneYuanGoodsPlainBinding(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is null, so no view is found by id, and the constructor casts each of the
        // five slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OneYuanGoodsPlainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Only bit 0x2 is left set, so the first pass writes the views even with no goods.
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
            // This is synchronized because executeBindings reads and clears mDirtyFlags under the
            // same lock.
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
        // Copying and clearing under the lock means a setGoods call made during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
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



            // Null goods leaves id null, and "-1".equals(null) is false, so null goods is shown
            // visible and clickable with null values passed to the views.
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

            // With id "-1" the root is not clickable and the image and content are INVISIBLE. With
            // id "7" the root is clickable and both are VISIBLE. Title and username are set in
            // both cases.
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
     * This always returns false, so goods reach this binding only through setGoods.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
