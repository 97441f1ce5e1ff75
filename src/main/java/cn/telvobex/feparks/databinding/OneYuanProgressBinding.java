/*
 * Renders one OneYuanGoodsVO into a progress item with an image, a title, a price, a percentage
 * text, joined and remaining counts, and a badge. setGoods and invalidateAll set dirty bits and
 * request a rebind. executeBindings takes and clears those bits under the lock and reads bfb,
 * is_join_count, imgs, title, need_count and sumPrice. It then derives the label strings and two
 * visibilities and writes the views. The progress bar is mapped into the base fields but receives
 * no value in this pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

public class OneYuanProgressBinding extends OneYuanProgressBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 8 of the nine-element bindings array is found by R.id.progress, and the constructor
        // casts slots 0 to 7 by index.
        sViewsWithIds.put(R.id.progress, 8);
    }

    // views
    private final android.widget.TextView titleView;
    private final android.widget.TextView priceView;
    private final android.widget.TextView percentView;
    private final android.widget.TextView joinCountView;
    private final android.widget.TextView needCountView;

    public OneYuanProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OneYuanProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.ImageView) bindings[5]
        );
        // Binding tags on the mapped views are cleared, and setRootTag then attaches this binding
        // to the root.
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);
        this.percentView = (android.widget.TextView) bindings[4];
        this.percentView.setTag(null);
        this.joinCountView = (android.widget.TextView) bindings[6];
        this.joinCountView.setTag(null);
        this.needCountView = (android.widget.TextView) bindings[7];
        this.needCountView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // Only bit 0x2 is left set, so the first pass writes every view even before goods are set,
        // using null inputs.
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
            // This is synchronized because executeBindings copies and clears mDirtyFlags under the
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
        // After construction followed by setGoods the flags are 0x3, so the mask test passes and
        // every value below is rebuilt from the goods read from this.goods. Clearing mDirtyFlags
        // here makes hasPendingBindings return false until the next setter call.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsImgs6 = null;
        boolean goodsSumPriceIsEmpty20 = false;
        java.lang.String goodsSumPriceFull25 = null;
        java.lang.String goodsBfbStringFull16Full19 = null;
        int badgeViewVisibility = 0;
        boolean goodsNeed_countEquals38 = false;
        java.lang.String goodsSumPrice8 = null;
        java.lang.String goodsBfbStringFull16 = null;
        java.lang.String goodsIs_join_countString21 = null;
        int priceViewVisibility = 0;
        java.lang.String goodsNeed_countString24 = null;
        java.lang.String goodsBfb15 = null;
        java.lang.String joinCount22 = null;
        java.lang.String imgs7 = null;
        java.lang.String title10 = null;
        java.lang.String needCount23 = null;
        cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO goods = this.goods;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null goods all six reads stay null, so the labels contain the text null.
                // Because "0".equals(null) is false, the badge stays VISIBLE.
                if (goods != null) {
                    // read goods.bfb
                    goodsBfb15 = goods.getBfb();
                    // read goods.is_join_count
                    joinCount22 = goods.getIs_join_count();
                    // read goods.imgs
                    imgs7 = goods.getImgs();
                    // read goods.title
                    title10 = goods.getTitle();
                    // read goods.need_count
                    needCount23 = goods.getNeed_count();
                    // read goods.sumPrice
                    goodsSumPrice8 = goods.getSumPrice();
                }


                // read ("进度:") + (goods.bfb)
                goodsBfbStringFull16 = ("进度:") + (goodsBfb15);
                // read (goods.is_join_count) + ("\n参与人次")
                goodsIs_join_countString21 = (joinCount22) + ("\n参与人次");
                // read StringUtils.getFirstItem(goods.imgs)
                goodsImgs6 = cn.telvobex.support.utils.StringUtils.getFirstItem(imgs7);
                // read "0".equals(goods.need_count)
                goodsNeed_countEquals38 = "0".equals(needCount23);
                // read (goods.need_count) + ("\n还需人次")
                goodsNeed_countString24 = (needCount23) + ("\n还需人次");
                // read StringUtils.isEmpty(goods.sumPrice)
                goodsSumPriceIsEmpty20 = cn.telvobex.support.utils.StringUtils.isEmpty(goodsSumPrice8);
                // read (priceView.getResources().getString(R.string.rmb_unit)) + (goods.sumPrice)
                goodsSumPriceFull25 = (priceView.getResources().getString(R.string.rmb_unit)) + (goodsSumPrice8);
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsNeed_countEquals38) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsSumPriceIsEmpty20) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (("进度:") + (goods.bfb)) + ("%")
                goodsBfbStringFull16Full19 = (goodsBfbStringFull16) + ("%");
                // read "0".equals(goods.need_count) ? View.INVISIBLE : View.VISIBLE
                badgeViewVisibility = ((goodsNeed_countEquals38) ? (View.INVISIBLE) : (View.VISIBLE));
                // read StringUtils.isEmpty(goods.sumPrice) ? View.GONE : View.VISIBLE
                priceViewVisibility = ((goodsSumPriceIsEmpty20) ? (View.GONE) : (View.VISIBLE));
        }

        // Worked example: bfb "45" gives the percent text 进度:45%. is_join_count "12" gives 12, a
        // newline, then the joined label. need_count "0" makes the badge INVISIBLE, so it keeps
        // its space, while any other value shows it. If StringUtils.isEmpty reports sumPrice
        // empty, the price view is GONE. Otherwise it shows the R.string.rmb_unit text followed by
        // sumPrice.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image source is StringUtils.getFirstItem applied to imgs, not imgs itself.
            cn.telvobex.support.component.BindingUtils.loadImage(this.imageView, goodsImgs6);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title10);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, goodsSumPriceFull25);
            // The price text is written even when the view is set to GONE, so it is already in
            // place if a later goods makes it VISIBLE.
            this.priceView.setVisibility(priceViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentView, goodsBfbStringFull16Full19);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.joinCountView, goodsIs_join_countString21);
            // The remaining-count text is always written, even when need_count is "0" hides the
            // badge.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.needCountView, goodsNeed_countString24);
            this.badgeView.setVisibility(badgeViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This always returns false, so goods reach this binding only through setGoods.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
