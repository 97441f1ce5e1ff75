/*
 * Binds an apartment detail screen from an ApartmentDetailResponse and a UserVO, recording which
 * input changed in the mDirtyFlags bit mask. setDetail sets bit 0x1, setUser sets bit 0x2 and
 * invalidateAll sets bit 0x4. executeBindings takes and clears the mask under the object's lock,
 * then refreshes only the view groups whose bits are set. The reservation date and time texts are
 * filled only on a full invalidation, so later setter calls leave them unchanged.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.resource.ApartmentDetailResponse;
import cn.telvobex.feparks.model.vo.UserVO;

public class ApartmentDetailBindingImpl extends ApartmentDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views found by id, rather than by binding tag, to fixed slots 11–15
     * of the array mapBindings fills, so the constructor can cast them by index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 11);
        sViewsWithIds.put(R.id.content_container, 12);
        sViewsWithIds.put(R.id.book_btn_lyr, 13);
        sViewsWithIds.put(R.id.book_btn, 14);
        sViewsWithIds.put(R.id.loading_mask_view, 15);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final TextView priceText;
    private final TextView lessDescText;
    private final TextView addressText;
    private final TextView homeTypeText;

    public ApartmentDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 16 slots: 0–10 come from the layout's bound views and 11–15 from
        // the ids in sViewsWithIds, and the private constructor then reads them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ApartmentDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (cn.telvobex.support.view.banner.BannerView) bindings[1]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (cn.telvobex.support.view.LoadingMaskView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags that mapBindings used to locate each bound view, before the root
        // is tied to this binding.
        this.bannerView.setTag(null);
        this.nickNameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.reservationTimeText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.lessDescText = (android.widget.TextView) bindings[4];
        this.lessDescText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[5];
        this.addressText.setTag(null);
        this.homeTypeText = (android.widget.TextView) bindings[6];
        this.homeTypeText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x4, which matches the 0x5, 0x6 and 0x4 masks, so the first pass refreshes every view
        // group.
        invalidateAll();
    }
    // Invalidate path
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-refresh bit 0x4, means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetail(ApartmentDetailResponse Detail) {
        // The value is stored before bit 0x1 is marked, so the pass scheduled by requestRebind
        // reads the new detail.
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setUser(UserVO User) {
        // Bit 0x2 drives only the nickname and phone inputs in executeBindings.
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask inside the lock means a setter running during this pass
        // sets fresh bits and schedules another pass, so its change is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int detailHomeImgVisibility = 0;
        java.lang.String detailTitle = null;
        java.lang.String detailHomeType = null;
        java.lang.String detailUnitPrice = null;
        java.lang.String detailHomeImg = null;
        cn.telvobex.feparks.model.protocol.resource.ApartmentDetailResponse detail = this.detail;
        java.lang.String detailAddress = null;
        java.lang.String priceUnitPrice = null;
        java.lang.String userPhone = null;
        cn.telvobex.feparks.model.vo.UserVO user = this.user;
        java.lang.String detailLessDesc = null;
        int detailLessDescVisibility = 0;
        java.lang.String userNickName = null;

        // Bit 0x1 (detail) or 0x4 (full refresh): a null detail leaves every detail string null,
        // which clears those texts.
        if ((dirtyFlags & 0x5L) != 0) {


            if (detail != null) {
                detailHomeImg = detail.getHome_img();
                detailAddress = detail.getAddress();
                detailLessDesc = detail.getLess_desc();
                detailTitle = detail.getTitle();
                detailHomeType = detail.getHome_type();
                detailUnitPrice = detail.getUnit_price();
            }


            boolean detailHomeImgEmpty = cn.telvobex.support.utils.StringUtils.isEmpty(detailHomeImg);
            boolean detailLessDescEmpty = cn.telvobex.support.utils.StringUtils.isEmpty(detailLessDesc);
            // Java string concatenation turns a null unit price into the text "null", so with no
            // detail the price reads as the rmb_unit string followed by "null"; a unit price of
            // "300" gives that string followed by "300".
            priceUnitPrice = priceText.getResources().getString(R.string.rmb_unit) + detailUnitPrice;
            if((dirtyFlags & 0x5L) != 0) {
                if(detailHomeImgEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }if((dirtyFlags & 0x5L) != 0) {
                if(detailLessDescEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // When StringUtils.isEmpty reports the home image as empty, the banner becomes
                // GONE and takes no layout space; otherwise it is VISIBLE.
                detailHomeImgVisibility = ((detailHomeImgEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                detailLessDescVisibility = ((detailLessDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Bit 0x2 (user) or 0x4; a null user sets both inputs to null text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (user != null) {
                    userNickName = user.getNickName();
                    userPhone = user.getPhone();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.bannerView.setVisibility(detailHomeImgVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceUnitPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lessDescText, detailLessDesc);
            this.lessDescText.setVisibility(detailLessDescVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, detailAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeTypeText, detailHomeType);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameInput, userNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, userPhone);
        }
        // Only the full-refresh bit reaches this block, so the date and time are read once per
        // invalidateAll and are not updated by setDetail or setUser.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.reservationTimeText, cn.telvobex.support.utils.DateUtils.getCurrentDate());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, cn.telvobex.support.utils.DateUtils.getCurrentTime());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so variables can't be set by id and must go through setDetail
     * and setUser.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
