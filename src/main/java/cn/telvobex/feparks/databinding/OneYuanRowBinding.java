/*
 * Renders one OneYuanGoodsVO as a row with an image, a title, a price, a percentage text, a
 * progress bar and a detail container. setGoods and invalidateAll set dirty bits and request a
 * rebind. executeBindings takes and clears the bits under the lock, reads bfb, id, imgs, title and
 * sumPrice, and derives one visibility from the id and one from sumPrice. An id of "-1" makes the
 * row unclickable and blanks most of it with INVISIBLE.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

public class OneYuanRowBinding extends OneYuanRowBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView priceView;
    private final android.widget.TextView percentView;

    public OneYuanRowBinding(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is null, so all seven slots are cast by index: container 0, image 1, title
        // 2, detail container 3, price 4, percent 5 and progress bar 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OneYuanRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        this.percentView = (android.widget.TextView) bindings[5];
        this.percentView.setTag(null);
        this.progressBar.setTag(null);
        this.detailContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Only bit 0x2 is left set, so the first pass writes the views before any goods are given.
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
        // A setGoods call made during this pass sets a fresh bit after the snapshot, so it is
        // bound on the following pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsSumPrice8 = null;
        int progressBarVisibility = 0;
        boolean goodsSumPriceIsEmpty16 = false;
        java.lang.String goodsSumPriceFull21 = null;
        java.lang.String goodsBfbStringFull13 = null;
        java.lang.String goodsBfb12 = null;
        java.lang.String goodsBfbStringFull13Full19 = null;
        cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO goods = this.goods;
        java.lang.String goodsImgs2 = null;
        java.lang.String goodsId4 = null;
        java.lang.String goodsTitle5 = null;
        int priceViewVisibility = 0;
        boolean goodsIdEquals10 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null goods, id stays null and "-1".equals(null) is false, so the row stays
                // clickable and visible, and the percent text ends with null%.
                if (goods != null) {
                    // read goods.bfb
                    goodsBfb12 = goods.getBfb();
                    // read goods.id
                    goodsId4 = goods.getId();
                    // read goods.imgs
                    goodsImgs2 = goods.getImgs();
                    // read goods.title
                    goodsTitle5 = goods.getTitle();
                    // read goods.sumPrice
                    goodsSumPrice8 = goods.getSumPrice();
                }


                // read ("进度:") + (goods.bfb)
                goodsBfbStringFull13 = ("进度:") + (goodsBfb12);
                // read "-1".equals(goods.id)
                goodsIdEquals10 = "-1".equals(goodsId4);
                // read StringUtils.isEmpty(goods.sumPrice)
                goodsSumPriceIsEmpty16 = cn.telvobex.support.utils.StringUtils.isEmpty(goodsSumPrice8);
                // read (priceView.getResources().getString(R.string.rmb_unit)) + (goods.sumPrice)
                goodsSumPriceFull21 = (priceView.getResources().getString(R.string.rmb_unit)) + (goodsSumPrice8);
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsIdEquals10) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsSumPriceIsEmpty16) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (("进度:") + (goods.bfb)) + ("%")
                goodsBfbStringFull13Full19 = (goodsBfbStringFull13) + ("%");
                // read "-1".equals(goods.id) ? View.INVISIBLE : View.VISIBLE
                progressBarVisibility = ((goodsIdEquals10) ? (View.INVISIBLE) : (View.VISIBLE));
                // read StringUtils.isEmpty(goods.sumPrice) ? View.GONE : View.VISIBLE
                priceViewVisibility = ((goodsSumPriceIsEmpty16) ? (View.GONE) : (View.VISIBLE));
        }

        // Worked example: id "-1" gives clickable false and INVISIBLE for the image, progress bar,
        // detail container and title. bfb "30" gives the percent text 进度:30%. An empty sumPrice,
        // as judged by StringUtils.isEmpty, makes the price GONE. Otherwise the price shows the
        // R.string.rmb_unit text followed by sumPrice.
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setClickable(!goodsIdEquals10);
            cn.telvobex.support.component.BindingUtils.loadImage(this.imageView, goodsImgs2);
            this.imageView.setVisibility(progressBarVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, goodsSumPriceFull21);
            this.priceView.setVisibility(priceViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentView, goodsBfbStringFull13Full19);
            // progressBarVisibility is shared by the image, progress bar, detail container and
            // title. The price uses its own GONE or VISIBLE value, and the percent text gets no
            // visibility call.
            this.progressBar.setVisibility(progressBarVisibility);
            this.detailContainer.setVisibility(progressBarVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, goodsTitle5);
            this.titleView.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This always returns false, so goods can only be supplied through setGoods.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
