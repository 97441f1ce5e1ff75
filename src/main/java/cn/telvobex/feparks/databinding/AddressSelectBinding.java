/*
 * Fills a prize-and-address screen from two models: address supplies the recipient name, phone and
 * address line, and winningDetail supplies the image, title, round, counts, validity range and
 * whether the prize is still unexchanged. Each setter stores its model, sets its own bit in
 * dirtyBits and requests a rebind. executeBindings later snapshots and clears the bits under the
 * object lock, builds the display strings, and writes only the views whose model bit, or the
 * invalidate-all bit, was set. Derived flags ORed into the local copy during that pass gate later
 * steps.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.feparks.model.protocol.setting.DefaultAddressResponse;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.ResizableImageView;

public class AddressSelectBinding extends AbstractAddressSelectBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Places views that have ids but no binding expressions in slots 15 to 19 of the 20-slot array
     * that mapBindings returns.
     */
    private static final SparseIntArray viewsWithIds;
    // views
    private final RelativeLayout root;
    private final TextView periodsText;
    private final TextView rangeText;
    private final View topDivider;
    private final View bottomDivider;
    private final TextView countText;
    private final TextView participateText;
    private final TextView lotteryNumText;
    // runtime: bit 0 = address changed, bit 1 = winning detail changed, bit 2 = invalidate all
    private long dirtyBits = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 15);
        viewsWithIds.put(R.id.card_view, 16);
        viewsWithIds.put(R.id.share_btn, 17);
        viewsWithIds.put(R.id.header, 18);
        viewsWithIds.put(R.id.loading_mask_view, 19);
    }

    public AddressSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    /**
     * Distributes the looked-up views by fixed slot index: twelve go to the base class fields and
     * eight to private fields.
     */
    private AddressSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[8], (LinearLayout) bindings[16], (TextView) bindings[5], (ImageView) bindings[1], (ResizableImageView) bindings[18]
                , (LoadingMaskView) bindings[19], (TextView) bindings[7], (Button) bindings[13], (Button) bindings[17], (TextView) bindings[2],
                (View) bindings[15], (TextView) bindings[6]);
        // Clears the tags on slots 0 to 14 and leaves the id-only views alone; setRootTag then
        // links the root to this binding, and invalidateAll schedules a first full bind, so the
        // views are filled even before any setter runs.
        this.addressText.setTag(null);
        this.addressHintText.setTag(null);
        this.image.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.periodsText = (TextView) bindings[10];
        this.periodsText.setTag(null);
        this.rangeText = (TextView) bindings[11];
        this.rangeText.setTag(null);
        this.topDivider = (View) bindings[12];
        this.topDivider.setTag(null);
        this.bottomDivider = (View) bindings[14];
        this.bottomDivider.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.participateText = (TextView) bindings[4];
        this.participateText.setTag(null);
        this.lotteryNumText = (TextView) bindings[9];
        this.lotteryNumText.setTag(null);
        this.phoneText.setTag(null);
        this.exchangeBtn.setTag(null);
        this.titleText.setTag(null);
        this.trueNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAddress(DefaultAddressResponse address) {
        this.address = address;
        synchronized (this) {
            dirtyBits |= 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setWinningDetail(MyWinningDetailResponse winningDetail) {
        this.winningDetail = winningDetail;
        synchronized (this) {
            dirtyBits |= 2;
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
        // Takes and clears the pending bits under the lock, so a setter call arriving during this
        // pass sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        String addressJavaLangStringAddressJavaLangString = null;
        String addressJavaLangStringJavaLangStringJavaLangString = null;
        DefaultAddressResponse address = this.address;
        String phoneTextAddressMobPhone = null;
        String trueNameTextAddressTrueName = null;
        String titleTextWinningDetailTitle = null;
        String imageWinningDetailImgs = null;
        String periodsTextJavaLangString = null;
        boolean exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3 = false;
        String lotteryNumTextJavaLangString = null;
        String addressTextAddressAddr = null;
        boolean addressAddrNotNull = false;
        String rangeTextJavaLangString = null;
        String lotteryNumTextWinningDetailLotteryNum = null;
        MyWinningDetailResponse winningDetail = this.winningDetail;
        int topDividerAndroidVisibilityExchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String =
                0;
        String addressHintTextAddressJavaLangStringJavaLangStringJavaLangString = null;
        String rangeTextWinningDetailBeforeDate = null;
        String rangeTextWinningDetailEndDate = null;
        String participateTextWinningDetailIsJoinCount = null;
        String countTextWinningDetailJoinCount = null;
        String countTextJavaLangString = null;
        String periodsTextWinningDetailPeriods = null;
        String addressTextAddressAddress = null;
        boolean addressAddressNotNull = false;
        int exchangeBtnVisibilityExchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String = 0;
        String participateTextJavaLangString = null;
        String exchangeBtnWinningDetailHasExchange = null;

        // Mask 0x5 is bit 0 (address set) or bit 2 (invalidate all); with a null address, the
        // name, phone and addr all stay null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (address != null) {
                // read address.true_name
                trueNameTextAddressTrueName = address.getTrue_name();
                // read address.addr
                addressTextAddressAddr = address.getAddr();
                // read address.mob_phone
                phoneTextAddressMobPhone = address.getMob_phone();
            }


            addressAddrNotNull = addressTextAddressAddr != null;
            // 0x40 records that addr is present and gates the read of address.getAddress() below;
            // 0x20 is the other branch.
            if ((dirtyFlags & 0x5L) != 0) {
                if (addressAddrNotNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 0x6 is bit 1 (winning detail set) or bit 2; with a null winningDetail every field
        // stays null, and concatenation then prints the text null, e.g. 总需null人次.
        if ((dirtyFlags & 0x6L) != 0) {


            if (winningDetail != null) {
                // read winningDetail.end_date
                rangeTextWinningDetailEndDate = winningDetail.getEnd_date();
                // read winningDetail.before_date
                rangeTextWinningDetailBeforeDate = winningDetail.getBefore_date();
                // read winningDetail.join_count
                countTextWinningDetailJoinCount = winningDetail.getJoin_count();
                // read winningDetail.has_exchange
                exchangeBtnWinningDetailHasExchange = winningDetail.getHas_exchange();
                // read winningDetail.lottery_num
                lotteryNumTextWinningDetailLotteryNum = winningDetail.getLottery_num();
                // read winningDetail.is_join_count
                participateTextWinningDetailIsJoinCount = winningDetail.getIs_join_count();
                // read winningDetail.imgs
                imageWinningDetailImgs = winningDetail.getImgs();
                // read winningDetail.title
                titleTextWinningDetailTitle = winningDetail.getTitle();
                // read winningDetail.periods
                periodsTextWinningDetailPeriods = winningDetail.getPeriods();
            }


            // Built in pieces: with before_date b and end_date e, the final text is 使用期限：b  至  e.
            rangeTextJavaLangString = "使用期限：" + rangeTextWinningDetailBeforeDate;
            countTextJavaLangString = "总需" + countTextWinningDetailJoinCount;
            // "0" means the prize has not been exchanged yet
            exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3 = "0".equals(exchangeBtnWinningDetailHasExchange);
            lotteryNumTextJavaLangString = "夺宝号：" + lotteryNumTextWinningDetailLotteryNum;


            // is_join_count 3 ends as 本次参与3次 and periods 12 ends as 第12期夺宝成功 once the suffixes
            // below are added.
            participateTextJavaLangString = "本次参与" + participateTextWinningDetailIsJoinCount;


            periodsTextJavaLangString = "第" + periodsTextWinningDetailPeriods;
            if ((dirtyFlags & 0x6L) != 0) {
                if (exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }


            rangeTextJavaLangString = rangeTextJavaLangString + "  至  ";


            countTextJavaLangString = countTextJavaLangString + "人次";


            // An unexchanged prize shows exchangeBtn and the hint 选择收货地址; an exchanged one hides
            // the button and shows 收货地址.
            exchangeBtnVisibilityExchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String =
                    exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3 ? View.VISIBLE : View.GONE;


            addressHintTextAddressJavaLangStringJavaLangStringJavaLangString = exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3 ? "选择收货地址" : "收货地址";


            participateTextJavaLangString = participateTextJavaLangString + "次";
            periodsTextJavaLangString = periodsTextJavaLangString + "期夺宝成功";
            if ((dirtyFlags & 0x6L) != 0) {
                if (!exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            rangeTextWinningDetailEndDate = rangeTextJavaLangString + rangeTextWinningDetailEndDate;
            // The dividers take the opposite visibility to exchangeBtn: GONE while the prize is
            // unexchanged and VISIBLE after it is exchanged.
            topDividerAndroidVisibilityExchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String =
                    !exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3 ? View.VISIBLE : View.GONE;
        }
        // Runs only when addr was non-null; otherwise addressAddressNotNull stays false.
        if ((dirtyFlags & 0x40L) != 0) {
            if (address != null) {
                // read address.address
                addressTextAddressAddress = address.getAddress();
            }


            addressAddressNotNull = addressTextAddressAddress != null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // the address line is shown only when both parts are present
            addressAddressNotNull = addressAddrNotNull ? addressAddressNotNull : false;
            // 0x1000 marks both parts as present and gates the concatenation; 0x800 is the other
            // branch.
            if ((dirtyFlags & 0x5L) != 0) {
                if (addressAddressNotNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (address != null) {
                // read address.address
                addressTextAddressAddress = address.getAddress();
            }

            // Joins the two parts with no separator: addr A and address B give AB.
            addressJavaLangStringJavaLangStringJavaLangString = addressTextAddressAddr + addressTextAddressAddress;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Falls back to an empty string, so the address line is blank rather than showing null
            // when either part is missing.
            addressJavaLangStringAddressJavaLangString = addressAddressNotNull ? addressJavaLangStringJavaLangStringJavaLangString : "";
        }
        // Address views are written only on an address or invalidate-all pass, so a winning-detail
        // change leaves them as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, addressJavaLangStringAddressJavaLangString);
            TextViewBindingAdapter.setText(this.phoneText, phoneTextAddressMobPhone);
            TextViewBindingAdapter.setText(this.trueNameText, trueNameTextAddressTrueName);
        }
        // Winning-detail views are written on a winning-detail or invalidate-all pass, and the
        // imgs value is handed to BindingUtils.loadImage.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.addressHintText, addressHintTextAddressJavaLangStringJavaLangStringJavaLangString);
            BindingUtils.loadImage(this.image, imageWinningDetailImgs);
            TextViewBindingAdapter.setText(this.periodsText, periodsTextJavaLangString);
            TextViewBindingAdapter.setText(this.rangeText, rangeTextWinningDetailEndDate);
            this.topDivider.setVisibility(topDividerAndroidVisibilityExchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String);
            this.bottomDivider.setVisibility(topDividerAndroidVisibilityExchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String);
            TextViewBindingAdapter.setText(this.countText, countTextJavaLangString);
            TextViewBindingAdapter.setText(this.participateText, participateTextJavaLangString);
            TextViewBindingAdapter.setText(this.lotteryNumText, lotteryNumTextJavaLangString);
            this.exchangeBtn.setVisibility(exchangeBtnVisibilityExchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String);
            TextViewBindingAdapter.setText(this.titleText, titleTextWinningDetailTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyBits = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects every variable id, so the models come in only through setAddress and
     * setWinningDetail.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
