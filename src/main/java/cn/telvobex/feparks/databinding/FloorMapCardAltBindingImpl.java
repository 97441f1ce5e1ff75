/*
 * Binds a card layout to three inputs (an enabled flag, a FloorModelMapVO and an image URL) by
 * marking dirty bits in setters and applying only the affected views in executeBindings. Each
 * setter stores its value in the inherited field, ORs its bit into mDirtyFlags under the instance
 * lock, notifies listeners and requests a rebind. executeBindings then takes and clears the bits
 * and recomputes padding, texts, visibility or the background image, depending on which bits were
 * set. The enabled flag picks the padding of cardLayout and unboundLayout, and the model's
 * isOpenPay and isOpenCard codes pick which of those two layouts is shown.
 */
package cn.telvobex.feparks.databinding;

import android.content.res.Resources;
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
import cn.telvobex.support.view.imageview.RatioImageView;

/**
 * After construction, every read and write of mDirtyFlags holds the instance lock; the bound
 * values themselves live in the inherited enabled, floorModel and imageUrl fields.
 */
public class FloorMapCardAltBindingImpl extends FloorMapCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives the array slot, 6 to 12, for each of seven views found by id; slots 0 to 5 hold
        // the views whose tags the constructor clears.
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
     * Bits: 0x1 enabled, 0x2 floorModel, 0x4 imageUrl, 0x8 everything. The all-ones start is
     * replaced by 0x8 when the constructor calls invalidateAll, before any binding pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 2 of the view array; each pass that touches the image loads imageUrl into it.
     */
    private final RatioImageView mboundView2;

    public FloorMapCardAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds the 13-slot view array, indices 0 to 12, that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FloorMapCardAltBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot to field: 5 cardLayout, 4 balanceText, 8 historyText, 3 cardNoText, 6 iconImage, 0
        // contentLayout, 1 unboundLayout, 10 payIcon, 9 scanIcon, 12 transferIcon, 11 voucherIcon,
        // 7 tipText. A non-null view of another type at any slot makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[5], (TextView) bindings[4],
                (TextView) bindings[8], (TextView) bindings[3], (ImageView) bindings[6],
                (LinearLayout) bindings[0], (RelativeLayout) bindings[1], (ImageView) bindings[10],
                (ImageView) bindings[9], (ImageView) bindings[12], (ImageView) bindings[11],
                (TextView) bindings[7]);
        // Clears the tags on the slot 0 to 5 views once they are placed; the root's tag is then
        // set by setRootTag.
        this.cardLayout.setTag(null);
        this.balanceText.setTag(null);
        this.cardNoText.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView2 = (RatioImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.unboundLayout.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the padding, texts and image are applied even if no setter
        // is ever called.
        invalidateAll();
    }

    /**
     * Marks bit 0x2, which drives the card number, the balance text and the visibility of both
     * layouts in the next pass.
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
     * Marks bit 0x4, so the next pass reloads only the background image.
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
     * No observable field is registered (the constructor passes zero local fields), so a change
     * inside a model object reaches the views only through a new setFloorModel call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one pass from a snapshot of the dirty bits; each block's mask joins one input's bit
     * with 0x8, so a full invalidation runs every block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter running during this pass
        // leaves its bit set for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        String floorModelBalance = null;
        float unboundLayoutPadding = 0;
        boolean isEnabled = false;
        float cardLayouttPadding = 0;
        boolean cardNotOpen = false;
        Resources resources;
        boolean pay = false;
        int cardLayoutVisibility = 0;
        int unboundLayoutVisibility = 0;
        FloorModelMapVO floorModel = this.floorModel;
        String floorModelgetIsOpenCard = null;
        String floorModelGetCard_noJavaLangStringNo = null;
        String floorModelGetIsOpenPay = null;
        boolean pay0 = false;
        String imageUrl = this.imageUrl;

        // safeUnbox turns a null enabled into false, so a flag that was never set picks dp_36.
        if ((dirtyFlags & 0x9L) != 0) {
            isEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= isEnabled ? 0x200L : 0x100L;
                dirtyFlags |= isEnabled ? 0x2000L : 0x1000L;
            }

            // read enabled ? resources.getDimension(R.dimen.dp_0) : resources.getDimension(R.dimen.dp_36)
            resources = this.unboundLayout.getResources();
            // Example: enabled true gives both layouts dp_0 padding; false or null gives both
            // dp_36. Each layout reads the dimension through its own Resources.
            unboundLayoutPadding = isEnabled ? resources.getDimension(R.dimen.dp_0)
                    : resources.getDimension(R.dimen.dp_36);

            // read enabled ? resources.getDimension(R.dimen.dp_0) : resources.getDimension(R.dimen.dp_36)
            resources = this.cardLayout.getResources();
            cardLayouttPadding = isEnabled ? resources.getDimension(R.dimen.dp_0)
                    : resources.getDimension(R.dimen.dp_36);
        }

        // The four model strings are read only when the model changed or everything is dirty; with
        // a null model they stay null until the prefixes are added.
        if ((dirtyFlags & 0xaL) != 0) {
            if (floorModel != null) {
                // read floorModel.card_no
                floorModelGetCard_noJavaLangStringNo = floorModel.getCard_no();
                // read floorModel.balance
                floorModelBalance = floorModel.getBalance();
                // read floorModel.isOpenPay
                floorModelGetIsOpenPay = floorModel.getIsOpenPay();
                // read floorModel.isOpenCard
                floorModelgetIsOpenCard = floorModel.getIsOpenCard();
            }

            // Example: card_no "8812" becomes "No.8812".
            floorModelGetCard_noJavaLangStringNo = "No." + floorModelGetCard_noJavaLangStringNo;

            // Adds the ¥ sign with no other formatting, so a balance of "12.5" shows as "¥12.5".
            floorModelBalance = "\u00a5" + floorModelBalance;

            // Comparing against the literal means only the exact string "1" counts as open; null,
            // "0" or any other code counts as not open.
            pay0 = "1".equals(floorModelGetIsOpenPay);

            if ((dirtyFlags & 0xaL) != 0) {
                // Bit 0x20 in the local copy records that isOpenPay is "1" and gates the
                // cardNotOpen check below.
                dirtyFlags |= pay0 ? 0x20L : 0x10L;
            }

            pay = "1".equals(floorModelgetIsOpenCard);
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= pay ? 0x800L : 0x400L;
            }
        }

        // cardNotOpen is computed only when isOpenPay was "1"; otherwise it keeps its false
        // default.
        if ((dirtyFlags & 0x20L) != 0) {

            cardNotOpen = "0".equals(floorModelgetIsOpenCard);
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // Narrows pay to the case where isOpenCard and isOpenPay are both "1".
            if (!pay) {
                pay = false;
            } else {
                pay = pay0;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= pay ? 0x8000L : 0x4000L;
            }

            // With isOpenPay not "1", cardNotOpen is forced false, so cardLayout needs isOpenPay
            // "1" and isOpenCard "0" together.
            if (!pay0) {
                cardNotOpen = false;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= cardNotOpen ? 0x80L : 0x40L;
            }

            // Truth table: pay "1" with card "0" shows cardLayout; pay "1" with card "1" shows
            // unboundLayout; any other pair, including a null model, sets both to GONE.
            cardLayoutVisibility = cardNotOpen ? View.VISIBLE : View.GONE;

            unboundLayoutVisibility = pay ? View.VISIBLE : View.GONE;
        }

        // ViewBindingAdapter.setPadding applies the one value to all four sides of each layout.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.cardLayout, cardLayouttPadding);
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.unboundLayout, unboundLayoutPadding);
        }

        // Visibility and both texts are written in the same block, so the shown layout and the
        // displayed number and balance come from the same model read.
        if ((dirtyFlags & 0xaL) != 0) {
            this.cardLayout.setVisibility(cardLayoutVisibility);
            TextViewBindingAdapter.setText(this.balanceText, floorModelBalance);
            TextViewBindingAdapter.setText(this.cardNoText, floorModelGetCard_noJavaLangStringNo);
            this.unboundLayout.setVisibility(unboundLayoutVisibility);
        }

        // Reloads the background when imageUrl changes or everything is dirty, with card_bg as the
        // placeholder.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingUtils.loadImageWithPlaceholder(this.mboundView2, imageUrl, R.drawable.card_bg);
        }
    }

    /**
     * Marks bit 0x1; the next pass recomputes only the two paddings.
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
     * Assigning 0x8 drops any single pending bits, but 0x8 is in every mask that executeBindings
     * tests, so all blocks still run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting for executeBindings to clear it.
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
     * Returns false for every variable id, so values get in only through the typed setters.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
