/*
 * Binds one goods item to a card. setGoods stores the item and requests a rebind; executeBindings
 * later reads the item's fields, builds the display strings, drawable and visibilities, and writes
 * them into the card's views. mDirtyFlags tracks changes: bit 1 marks a new item and bit 2 a full
 * rebind. Setters and invalidateAll set bits under the object's lock, and executeBindings takes
 * and clears them in one locked step. Every output hangs on the single mask 3 check, so any set
 * bit rewrites every view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class OneYuanGoodsItemBinding extends OneYuanGoodsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are looked up by id rather than by binding index: container lands in slot 9 and
     * progress in slot 10 of the array mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }

    /**
     * Any nonzero value means a rebind is pending. The field starts with all bits set, and the
     * constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;
    private final ImageView statusImage;
    private final TextView periodTitleText;
    private final TextView priceText;
    private final TextView joinCountText;
    private final TextView progressText;
    private final TextView needCountText;
    public OneYuanGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array from the inflated layout. Slots 9 and 10 come from
        // sViewsWithIds and the rest are the bound views. The private constructor casts each slot,
        // so a layout with different view types fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OneYuanGoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card root, 1 the cover image, 6 the action button, and 9 and 10 the
        // container and progress bar; the base class keeps these as public fields.
        super(bindingComponent, root, 0, (CardView)bindings[0], (RelativeLayout)bindings[9], (ImageView)bindings[1], (ProgressBar)bindings[10]
                , (Button)bindings[6]
        );
        // Clears the tag of each view this binding writes to; setRootTag then links the root view
        // back to this binding.
        this.rootCard.setTag(null);
        this.coverImage.setTag(null);
        this.statusImage = (ImageView)bindings[2];
        this.statusImage.setTag(null);
        this.periodTitleText = (TextView)bindings[3];
        this.periodTitleText.setTag(null);
        this.priceText = (TextView)bindings[4];
        this.priceText.setTag(null);
        this.joinCountText = (TextView)bindings[5];
        this.joinCountText.setTag(null);
        this.progressText = (TextView)bindings[7];
        this.progressText.setTag(null);
        this.needCountText = (TextView)bindings[8];
        this.needCountText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);

        // Marks everything dirty so the first pass fills every view, even before setGoods is
        // called.
        invalidateAll();
    }

    @Override
    public void setGoods(OneYuanGoodsVO goods) {
        // Stores the item before raising bit 1, so the pass that requestRebind schedules reads the
        // new item. The lock keeps the bit update from racing executeBindings, which reads and
        // clears the flags under the same monitor.
        this.goods = goods;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from setGoods or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them, so a pending bit 1 is dropped. Bit 2 alone
            // still passes the mask 3 test and redraws every view.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setGoods arriving during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable javaLangStringGoodsIs_winningEq1GoodsIs_winningTextAndroidDRAWABLERushBuyWinnerBgAndroidDRAWABLERushBuyEnd = null;
        java.lang.String goodsNeed_count = null;
        int goodsNeed_countEq0ViewAndroidINVISIBLEViewAndroidVISIBLE = 0;
        int goodsNeed_countEq0ViewAndroidVISIBLEViewAndroidINVISIBLE = 0;
        java.lang.String goodsIs_join_count = null;
        java.lang.String goodsImgs = null;
        int androidTextTextUtilsIsEmptyGoodsSumPriceViewAndroidVISIBLEViewAndroidGONE = 0;
        java.lang.String goodsBfb = null;
        java.lang.String goodsSumPrice = null;
        // The field is read once into a local, so the whole pass works on one item even if
        // setGoods replaces it meanwhile.
        cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO goods = this.goods;
        java.lang.String goodsIs_winning = null;
        java.lang.String javaLangStringGoodsPeriodsTextGoodsTitle = null;
        java.lang.String goodsPeriods = null;
        java.lang.String goodsTitle = null;
        java.lang.String resourcesGetStringCnTelvobexFeparksRmb_unitJavaLangStringGoodsSumPrice = null;
        java.lang.String goodsBfbJavaLangString = null;
        java.lang.String javaLangStringGoodsIs_join_countJavaLangStringJavaLangString = null;
        java.lang.String javaLangStringGoodsNeed_countJavaLangStringJavaLangString = null;


        if((dirtyFlags & 3) != 0) {
            // With goods null the getters are skipped and every value stays null. The comparisons
            // below then fall to their else side: the rush_buy_end drawable, a hidden status image
            // and a visible action button.
            if (goods != null) {
                // read goods.need_count
                goodsNeed_count = goods.getNeed_count();
                // read goods.is_join_count
                goodsIs_join_count = goods.getIs_join_count();
                // read goods.imgs
                goodsImgs = goods.getImgs();
                // read goods.bfb
                goodsBfb = goods.getBfb();
                // read goods.sumPrice
                goodsSumPrice = goods.getSumPrice();
                // read goods.is_winning
                goodsIs_winning = goods.getIs_winning();
                // read goods.periods
                goodsPeriods = goods.getPeriods();
                // read goods.title
                goodsTitle = goods.getTitle();
            }


            // read (goods.is_winning) == ("1")
            boolean goodsIs_winningEq1 = "1".equals(goodsIs_winning);
            // Comparing from the literal side ("0".equals) makes a null need_count simply unequal
            // instead of throwing.
            boolean goodsNeed_countEq0 = false;
            // read ("进度:") + (goods.bfb)
            java.lang.String javaLangStringGoodsBfb = null;
            // For example, bfb 45 gives 进度:45 here and 进度:45% once the percent sign is appended
            // below.
            javaLangStringGoodsBfb = ("进度:") + (goodsBfb);
            // read ("还需") + (goods.need_count)
            java.lang.String javaLangStringGoodsNeed_countJavaLangString = null;
            javaLangStringGoodsNeed_countJavaLangString = ("还需") + (goodsNeed_count);
            // read ("我参与") + (goods.is_join_count)
            java.lang.String javaLangStringGoodsIs_join_countJavaLangString = null;
            javaLangStringGoodsIs_join_countJavaLangString = ("我参与") + (goodsIs_join_count);
            // read StringUtils.isEmpty(goods.sumPrice)
            boolean androidTextTextUtilsIsEmptyGoodsSumPrice = false;
            androidTextTextUtilsIsEmptyGoodsSumPrice = StringUtils.isEmpty(goodsSumPrice);
            // read resources.getString(R.string.rmb_unit)
            java.lang.String resourcesGetStringCnTelvobexFeparksRmb_unit = null;
            // The currency unit comes from the rmb_unit string resource, looked up through
            // priceText's resources on every pass, and is prefixed to sumPrice.
            resourcesGetStringCnTelvobexFeparksRmb_unit = priceText.getResources().getString(R.string.rmb_unit);
            // read resources.getString(R.string.rmb_unit) + goods.sumPrice
            resourcesGetStringCnTelvobexFeparksRmb_unitJavaLangStringGoodsSumPrice = (resourcesGetStringCnTelvobexFeparksRmb_unit) + (goodsSumPrice);
            java.lang.String stringCnJavaLangStringGoodsPeriods = null;
            java.lang.String paramJavaLangStringCn = null;
            paramJavaLangStringCn = ("(第");
            // read ("(第") + (goods.periods)
            java.lang.String javaLangStringParamJavaLangStringCnGoodsPeriods = null;
            // For example, periods 12 and title Phone build (第12期) here and (第12期)Phone once the
            // title is appended below.
            javaLangStringParamJavaLangStringCnGoodsPeriods = (paramJavaLangStringCn) + (goodsPeriods);
            // read ("(第") + (goods.periods) + ("期)")
            stringCnJavaLangStringGoodsPeriods = (javaLangStringParamJavaLangStringCnGoodsPeriods) + ("期)");
            if((dirtyFlags & 3) != 0) {
                if(goodsIs_winningEq1) {
                        dirtyFlags |= 128;
                    }
                else {
                        dirtyFlags |= 64;
                    }
            }

                // read (goods.need_count) == ("0")
                goodsNeed_countEq0 = "0".equals(goodsNeed_count);
                if((dirtyFlags & 3) != 0) {
                    if(goodsNeed_countEq0) {
                            dirtyFlags |= 8;
                            dirtyFlags |= 32;
                        }
                    else {
                            dirtyFlags |= 4;
                            dirtyFlags |= 16;
                        }
                }

                if((dirtyFlags & 3) != 0) {
                if(androidTextTextUtilsIsEmptyGoodsSumPrice) {
                        dirtyFlags |= 512;
                    }
                else {
                        dirtyFlags |= 256;
                    }
            }


                // Only is_winning exactly equal to 1 picks rush_buy_winner_bg; any other value,
                // including null, picks rush_buy_end. The drawable is loaded through statusImage's
                // context.
                javaLangStringGoodsIs_winningEq1GoodsIs_winningTextAndroidDRAWABLERushBuyWinnerBgAndroidDRAWABLERushBuyEnd = getDrawableFromResource(this.statusImage, ((goodsIs_winningEq1) ? (R.drawable.rush_buy_winner_bg) : (R.drawable.rush_buy_end)));
                // The two visibility values are always opposite. need_count 0 makes the action
                // button INVISIBLE and the status image VISIBLE; any other value, including null,
                // does the reverse. Both views keep their layout space either way.
                goodsNeed_countEq0ViewAndroidINVISIBLEViewAndroidVISIBLE = ((goodsNeed_countEq0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                goodsNeed_countEq0ViewAndroidVISIBLEViewAndroidINVISIBLE = ((goodsNeed_countEq0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read ("进度:") + (goods.bfb) + ("%")
                goodsBfbJavaLangString = (javaLangStringGoodsBfb) + ("%");
                // read ("我参与") + (goods.is_join_count) + ("次")
                javaLangStringGoodsIs_join_countJavaLangStringJavaLangString = (javaLangStringGoodsIs_join_countJavaLangString) + ("次");
                // read ("还需") + (goods.need_count) + ("人次")
                javaLangStringGoodsNeed_countJavaLangStringJavaLangString = (javaLangStringGoodsNeed_countJavaLangString) + ("人次");
                // An empty sumPrice removes priceText from the layout (GONE) rather than only
                // hiding it.
                androidTextTextUtilsIsEmptyGoodsSumPriceViewAndroidVISIBLEViewAndroidGONE = ((androidTextTextUtilsIsEmptyGoodsSumPrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ("(第") + (goods.periods) + ("期)") + (goods.title)
                javaLangStringGoodsPeriodsTextGoodsTitle = (stringCnJavaLangStringGoodsPeriods) + (goodsTitle);
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // The cover image gets the raw imgs string through BindingUtils.loadImage.
            BindingUtils.loadImage(this.coverImage, goodsImgs);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusImage, javaLangStringGoodsIs_winningEq1GoodsIs_winningTextAndroidDRAWABLERushBuyWinnerBgAndroidDRAWABLERushBuyEnd);
            // The drawable is set even when the status image ends up INVISIBLE, so it is already
            // in place if need_count later becomes 0.
            this.statusImage.setVisibility(goodsNeed_countEq0ViewAndroidVISIBLEViewAndroidINVISIBLE);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodTitleText, javaLangStringGoodsPeriodsTextGoodsTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, resourcesGetStringCnTelvobexFeparksRmb_unitJavaLangStringGoodsSumPrice);
            this.priceText.setVisibility(androidTextTextUtilsIsEmptyGoodsSumPriceViewAndroidVISIBLEViewAndroidGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.joinCountText, javaLangStringGoodsIs_join_countJavaLangStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, goodsBfbJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.needCountText, javaLangStringGoodsNeed_countJavaLangStringJavaLangString);
            this.actionButton.setVisibility(goodsNeed_countEq0ViewAndroidINVISIBLEViewAndroidVISIBLE);
        }
    }

    /**
     * Returns false for every variable id, so goods can only be supplied through setGoods.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
