/*
 * Binds an enabled flag, a FloorModelMapVO and an image URL to the card layout through dirty bits.
 * Each setter sets its bit under the instance lock and requests a rebind; executeBindings
 * snapshots and clears the bits and updates only the views those bits cover. The model's
 * isOpenCard and isOpenPay codes choose whether cardLayout or unboundLayout is visible. The
 * balance is passed through StringUtils.formatTwoDecimals before the ¥ sign is added. cardLayout's
 * padding is dp_13 whatever the enabled flag holds.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.floor.FloorModelMapVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.imageview.RatioImageView;

public class FloorMapCardBindingImpl extends FloorMapCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven views found by id take slots 6 to 12; slots 0 to 5 are the views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_setting, 6);
        sViewsWithIds.put(R.id.yft_tip_tv, 7);
        sViewsWithIds.put(R.id.card_history_list, 8);
        sViewsWithIds.put(R.id.scan, 9);
        sViewsWithIds.put(R.id.pay, 10);
        sViewsWithIds.put(R.id.voucher, 11);
        sViewsWithIds.put(R.id.transfer, 12);
    }

    /**
     * Bits: 0x1 enabled, 0x2 floorModel, 0x4 imageUrl, 0x8 everything. The constructor's
     * invalidateAll replaces the all-ones start with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final RatioImageView mboundView2;

    public FloorMapCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills a 13-slot view array, indices 0 to 12, for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FloorMapCardBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 5, 4 and 3 feed cardLayout, balanceText and cardNoText; 0 and 1 feed contentLayout
        // and unboundLayout; 6 to 12 feed the views found by id. A non-null view of the wrong type
        // makes its cast throw.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[5], (TextView) bindings[4],
                (TextView) bindings[8], (TextView) bindings[3], (ImageView) bindings[6],
                (LinearLayout) bindings[0], (RelativeLayout) bindings[1], (ImageView) bindings[10],
                (ImageView) bindings[9], (ImageView) bindings[12], (ImageView) bindings[11],
                (TextView) bindings[7]);
        this.cardLayout.setTag(null);
        this.balanceText.setTag(null);
        this.cardNoText.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView2 = (RatioImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.unboundLayout.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the views are set even if no setter is called.
        invalidateAll();
    }

    /**
     * Marks bit 0x2: card number, balance and the visibility of both layouts are recomputed in the
     * next pass.
     */
    @Override
    public void setFloorModel(FloorModelMapVO floorModel) {
        this.floorModel = floorModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4: only the background image is reloaded.
     */
    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * The zero local field count given to super means nothing inside the model is observed; only a
     * new setFloorModel call rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs mid-pass keeps its bit for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        boolean isEnabled = false;
        float cardLayouttPadding = 0;
        String floorModelBalance = null;
        String floorModelGetCard_noJavaLangStringNo = null;
        boolean pay0 = false;
        int cardLayoutVisibility = 0;
        int unboundLayoutVisibility = 0;
        boolean pay = false;
        FloorModelMapVO floorModel = this.floorModel;
        String floorModelGetIsOpenCard = null;
        String floorModelGetIsOpenPay = null;
        boolean card = false;
        String imageUrl = this.imageUrl;

        // This block reruns when enabled changes or everything is dirty, but the padding it
        // computes is dp_13 for true, false and null alike.
        if ((dirtyFlags & 0x9L) != 0) {
            isEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= isEnabled ? 0x800L : 0x400L;
            }
            cardLayouttPadding = this.cardLayout.getResources().getDimension(R.dimen.dp_13);
        }

        // The strings are read only when the model changed or everything is dirty; a null model
        // leaves all four null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (floorModel != null) {
                // read floorModel.card_no
                floorModelGetCard_noJavaLangStringNo = floorModel.getCard_no();
                // read floorModel.balance
                floorModelBalance = floorModel.getBalance();
                // read floorModel.isOpenCard
                floorModelGetIsOpenCard = floorModel.getIsOpenCard();
                // read floorModel.isOpenPay
                floorModelGetIsOpenPay = floorModel.getIsOpenPay();
            }

            // Example: card_no "8812" becomes "No.8812".
            floorModelGetCard_noJavaLangStringNo = "No." + floorModelGetCard_noJavaLangStringNo;

            // Formatting runs before the ¥ sign is added, so formatTwoDecimals never sees the
            // sign.
            floorModelBalance = StringUtils.formatTwoDecimals(floorModelBalance);

            floorModelBalance = "\u00a5" + floorModelBalance;

            // Only the exact string "1" counts as open; equals on the literal also handles a null
            // code.
            card = "1".equals(floorModelGetIsOpenCard);
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= card ? 0x200L : 0x100L;
            }

            pay = "1".equals(floorModelGetIsOpenPay);

            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= pay ? 0x80L : 0x40L;
            }

            // Records separately whether isOpenCard is exactly "0"; a null or unknown card code is
            // neither open nor "0".
            pay0 = "0".equals(floorModelGetIsOpenCard);

            // Narrows card to isOpenCard "1" and isOpenPay "1" together.
            if (!card) {
                card = false;
            } else {
                card = pay;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= card ? 0x2000L : 0x1000L;
            }

            // Narrows pay to isOpenPay "1" and isOpenCard "0" together.
            if (!pay) {
                pay = false;
            } else {
                pay = pay0;
            }

            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= pay ? 0x20L : 0x10L;
            }

            // A hidden layout takes no space.
            cardLayoutVisibility = pay ? View.VISIBLE : View.GONE;
            // Truth table: pay "1" with card "0" shows cardLayout; both "1" shows unboundLayout;
            // every other pair, including a null model, sets both to GONE.
            unboundLayoutVisibility = card ? View.VISIBLE : View.GONE;
        }

        // The same dp_13 value is applied to all four sides of cardLayout; unboundLayout's padding
        // is not changed here.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.cardLayout, cardLayouttPadding);
        }

        // Visibility and texts are written together, so they always reflect one model read.
        if ((dirtyFlags & 0xaL) != 0) {
            this.cardLayout.setVisibility(cardLayoutVisibility);
            TextViewBindingAdapter.setText(this.balanceText, floorModelBalance);
            TextViewBindingAdapter.setText(this.cardNoText, floorModelGetCard_noJavaLangStringNo);
            this.unboundLayout.setVisibility(unboundLayoutVisibility);
        }

        // Reloads the background for a new imageUrl or a full invalidation, with card_bg as the
        // placeholder.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingUtils.loadImageWithPlaceholder(this.mboundView2, imageUrl, R.drawable.card_bg);
        }
    }

    /**
     * Marks bit 0x1, which reruns only the padding block.
     */
    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Assigning 0x8 replaces pending single bits, but 0x8 is in every mask tested, so every block
     * still runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is refused; the typed setters are the only way to set values.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
