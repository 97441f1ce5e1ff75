/*
 * Fills four text views of a goods detail layout from a PointGoodsVO: its title, a
 * consumption-type text, a remaining-stock text and a price text. setGoods stores the object, sets
 * bit 0x1 and requests a rebind; executeBindings then snapshots the flags, reads the goods getters
 * once, builds the strings from string resources and consum_type, and writes all four views. The
 * banner, refresh layout, masks and button are only located and handed to
 * PointGoodsDetailBaseBinding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;

public class PointGoodsDetailBinding extends PointGoodsDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 5 to 14; slots 1 to 4 are the bound text views, found by their layout tags,
     * and slot 0 is the root, so 15 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.goods_details_layout, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.sell_info, 9);
        sViewsWithIds.put(R.id.web_view_loading_mask, 10);
        sViewsWithIds.put(R.id.web_view_warp, 11);
        sViewsWithIds.put(R.id.ok_btn_layout, 12);
        sViewsWithIds.put(R.id.ok_btn, 13);
        sViewsWithIds.put(R.id.loading_mask_view, 14);
    }

    /**
     * Bit 0x1 marks a goods change and 0x4 a full invalidate; higher bits are only set on the
     * local snapshot during a pass.
     */
    private long dirtyFlags = -1L;

    // views
    private final android.widget.TextView mboundView0;
    private final RelativeLayout root;
    /**
     * Slot 2; receives the consumption-type text, while goods.title goes to mboundView0.
     */
    private final android.widget.TextView titleText;
    /**
     * Slot 4; shows the stock text, and its resources also supply that text's prefix and suffix
     * strings.
     */
    private final android.widget.TextView typeText;

    public PointGoodsDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PointGoodsDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (cn.telvobex.support.view.banner.BannerView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (cn.telvobex.support.view.LoadingMaskView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (cn.telvobex.support.view.VpSwipeRefreshLayout) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[5]
                , (cn.telvobex.support.view.LoadingMaskView) bindings[10]
                , (RelativeLayout) bindings[11]
        );
        // Slot 1, the view that shows goods.title.
        this.mboundView0 = (android.widget.TextView) bindings[1];
        this.mboundView0.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[4];
        this.typeText.setTag(null);
        // price is the base class's slot-3 view; its tag is cleared like those of the three bound
        // views above.
        this.price.setTag(null);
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
        this.mGoods = Goods;
        synchronized (this) {
            // ORs instead of assigning so a pending full invalidate (0x4) survives; either bit
            // alone passes the 0x5 test in executeBindings.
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
        // Read once after the snapshot, so the whole pass uses one object even if setGoods runs
        // meanwhile.
        cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO goods = mGoods;
        boolean goodsConsumTypeEquals0 = false;
        java.lang.String goodsStockNum = null;
        java.lang.String goodsConsumType = null;
        java.lang.String goodsTitle = null;
        java.lang.String goodsSumPrice = null;
        java.lang.String priceTextValue = null;
        java.lang.String stockTextValue = null;
        java.lang.String deliveryTypeText = null;
        java.lang.String consumTypeText = null;

        // 0x5 is 0x1 | 0x4, so this runs after setGoods or invalidateAll. With goods null every
        // getter value stays null, and string concatenation turns it into the text "null" inside
        // the stock and price strings.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: stock_num "30" yields jifen_shengyu + "30" + jifen_fen, and sumPrice "99"
            // yields jifen_yuuanjia + "¥" + "99".
            if (goods != null) {
                // read goods.stock_num
                goodsStockNum = goods.getStock_num();
                // read goods.consum_type
                goodsConsumType = goods.getConsum_type();
                // read goods.title
                goodsTitle = goods.getTitle();
                // read goods.sumPrice
                goodsSumPrice = goods.getSumPrice();
            }

            // read (typeText.getResources().getString(R.string.jifen_shengyu)) + (goods.getStock_num())
            java.lang.String stockPrefix = typeText.getResources().getString(R.string.jifen_shengyu) + goodsStockNum;
            // read ("0").equals(goods.getConsum_type())
            goodsConsumTypeEquals0 = ("0").equals(goodsConsumType);
            // read (price.getResources().getString(R.string.jifen_yuuanjia)) + "¥" + (goods.getSumPrice())
            priceTextValue = price.getResources().getString(R.string.jifen_yuuanjia) + "\u00a5" + goodsSumPrice;
            // Records the consum_type branch in the local snapshot: 0x40 when it is "0", 0x20 for
            // anything else, null included; 0x20 gates the next block.
            if ((dirtyFlags & 0x5L) != 0) {
                if (goodsConsumTypeEquals0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read stockPrefix + (typeText.getResources().getString(R.string.jifen_fen))
            stockTextValue = ("" + stockPrefix) + typeText.getResources().getString(R.string.jifen_fen);
        }
        // Reached only when consum_type is not "0": "1" selects the first literal and any other
        // value, null included, the second.
        if ((dirtyFlags & 0x20L) != 0) {
            // read ("1").equals(goods.getConsum_type())
            boolean goodsConsumTypeEquals1 = ("1").equals(goodsConsumType);
            if ((dirtyFlags & 0x20L) != 0) {
                if (goodsConsumTypeEquals1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read ("1").equals(goods.getConsum_type()) ? "线下消费" : "邮寄"
            deliveryTypeText = goodsConsumTypeEquals1 ? "\u7ebf\u4e0b\u6d88\u8d39" : "\u90ae\u5bc4";
        }
        // consum_type "0" shows R.string.jifen_xsxf, any other type the delivery text
        if ((dirtyFlags & 0x5L) != 0) {
            // Trace for consum_type "1": not "0" so bit 0x20 is set, goodsConsumTypeEquals1 is
            // true, and the first literal becomes consumTypeText; for "0" deliveryTypeText stays
            // null and is not read.
            consumTypeText = goodsConsumTypeEquals0 ? "" + titleText.getResources().getString(R.string.jifen_xsxf) : deliveryTypeText;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // All four views are written under the same test as the reads, so any pass that reads
            // goods refreshes every one of them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, goodsTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, consumTypeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, stockTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceTextValue);
        }
    }

    /**
     * Returns false for every id; goods can only be set through setGoods.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
