/*
 * Binds one goods cell from a PointGoodsVO: image, title, fee text and price text, plus
 * clickability and visibility driven by the goods id. setGoods stores the value in the base
 * class's goods field, sets bit 0x1 and requests a rebind; executeBindings snapshots the flags,
 * reads five getters once, derives visibility and clickability from whether the id is "-1", and
 * writes all views in one step. The shadow views and integral volume image are located for the
 * base class but not written here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.component.BindingUtils;

public class PointGoodsItemBinding2 extends PointGoodsBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 7 to 11; slots 1 to 6 are the bound views found by layout tags and slot 0 is
     * the root, 12 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_shadow, 7);
        sViewsWithIds.put(R.id.left_shadow_6, 8);
        sViewsWithIds.put(R.id.integral_volume_img, 9);
        sViewsWithIds.put(R.id.right_shadow_6, 10);
        sViewsWithIds.put(R.id.right_shadow, 11);
    }

    /**
     * 0x1 marks a goods change and 0x4 a full invalidate; the constructor's invalidateAll replaces
     * the initial -1.
     */
    private long dirtyFlags = -1L;

    // views
    private final LinearLayout root;

    public PointGoodsItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PointGoodsItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the layout tags on the root and the six bound views after mapping; setRootTag
        // then links this binding to the root.
        this.container.setTag(null);
        this.image.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tagLayout.setTag(null);
        this.feeInfoText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setGoods(PointGoodsVO Goods) {
        this.goods = Goods;
        synchronized (this) {
            // OR keeps a pending 0x4; either bit passes the 0x5 test in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once after the snapshot so the whole pass works on one object.
        PointGoodsVO goods = this.goods;
        java.lang.String goodsId = null;
        java.lang.String goodsImgs = null;
        java.lang.String goodsFeeInfo2 = null;
        java.lang.String goodsSumPrice = null;
        java.lang.String goodsTitle = null;
        java.lang.String priceTextValue = null;
        int goodsVisibility = 0;
        boolean goodsClickable = false;

        // With goods null all strings stay null, the id check fails, and the cell is visible and
        // clickable with empty texts; the price text then reads jifen_yuuanjia followed by "null".
        if ((dirtyFlags & 0x5L) != 0) {
            if (goods != null) {
                // read goods.feeInfo2
                goodsFeeInfo2 = goods.getFeeInfo2();
                // read goods.id
                goodsId = goods.getId();
                // read goods.imgs
                goodsImgs = goods.getImgs();
                // read goods.title
                goodsTitle = goods.getTitle();
                // read goods.sumPrice
                goodsSumPrice = goods.getSumPrice();
            }

            // read ("-1").equals(goods.getId())
            boolean goodsIdEqualsMinusOne = ("-1").equals(goodsId);
            // read (priceText.getResources().getString(R.string.jifen_yuuanjia)) + (goods.getSumPrice())
            priceTextValue = priceText.getResources().getString(R.string.jifen_yuuanjia) + goodsSumPrice;
            if ((dirtyFlags & 0x5L) != 0) {
                if (goodsIdEqualsMinusOne) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // an item with id "-1" is hidden and not clickable
            goodsVisibility = goodsIdEqualsMinusOne ? View.INVISIBLE : View.VISIBLE;
            // Example: id "-1" gives View.INVISIBLE and false; "7" or null gives View.VISIBLE and
            // true. INVISIBLE keeps the views' space, so a hidden cell still takes up its usual
            // room.
            goodsClickable = !goodsIdEqualsMinusOne;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.container.setClickable(goodsClickable);
            this.image.setVisibility(goodsVisibility);
            // loadImage runs even for a hidden cell, with whatever imgs holds.
            BindingUtils.loadImage(this.image, goodsImgs);
            this.tagLayout.setVisibility(goodsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeInfoText, goodsFeeInfo2);
            // Unlike the detail screen, no ¥ sign sits between the resource text and sumPrice.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, goodsTitle);
            this.titleText.setVisibility(goodsVisibility);
        }
    }

    /**
     * Returns false for all ids; the only entry for data is setGoods.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
