/*
 * Binds one hotel list card from a HotelVO: setHotel sets bit 0x1 of mDirtyFlags and invalidateAll
 * sets bit 0x2. executeBindings clears the mask under lock and, when either bit is set, refreshes
 * the title, price, description, image and image-area visibility together. Views come from a
 * 7-slot array built by mapBindings, in which only container slot 6 is supplied by id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.HotelVO;

public class HotelItemBindingImpl extends HotelItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container is located by id into slot 6, while slots 0–5 come from the bound views.
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    private final TextView titleText;
    private final TextView priceText;

    public HotelItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HotelItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.cardView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.descView.setTag(null);
        this.imageView.setTag(null);
        this.imageLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate path
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2 alone; because executeBindings tests 0x3, this
                // refreshes every view on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHotel(HotelVO Hotel) {
        this.mHotel = Hotel;
        synchronized(this) {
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
        long dirtyFlags = 0;
        // Taking and clearing the mask inside the lock lets a setHotel call made during this pass
        // set a fresh bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int hotelHomeImgVisibility = 0;
        java.lang.String hotelTitle = null;
        java.lang.String hotelLessDesc = null;
        cn.telvobex.feparks.model.vo.HotelVO hotel = mHotel;
        java.lang.String stringUtilsGetFirstItemHotelHomeImg = null;
        java.lang.String hotelHomeImg = null;
        java.lang.String priceHotelUnitPrice = null;
        java.lang.String priceUnitPrice = null;

        // A null hotel leaves all four strings null, so the StringUtils helpers receive null and
        // the texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {


            if (hotel != null) {
                hotelTitle = hotel.getTitle();
                hotelHomeImg = hotel.getHome_img();
                priceHotelUnitPrice = hotel.getUnit_price();
                hotelLessDesc = hotel.getLess_desc();
            }


            boolean hotelHomeImgEmpty = cn.telvobex.support.utils.StringUtils.isEmpty(hotelHomeImg);
            // The image loaded is whatever StringUtils.getFirstItem returns for home_img, not
            // home_img itself, while visibility is decided from the whole home_img string.
            stringUtilsGetFirstItemHotelHomeImg = cn.telvobex.support.utils.StringUtils.getFirstItem(hotelHomeImg);
            // A null unit price concatenates as "null"; a price of "88" becomes the rmb_unit
            // string followed by "88".
            priceUnitPrice = priceText.getResources().getString(R.string.rmb_unit) + priceHotelUnitPrice;
            if((dirtyFlags & 0x3L) != 0) {
                if(hotelHomeImgEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // GONE when home_img is empty, so the image area takes no layout space.
                hotelHomeImgVisibility = ((hotelHomeImgEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, hotelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceUnitPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, hotelLessDesc);
            cn.telvobex.support.component.BindingUtils.loadImage(this.imageView, stringUtilsGetFirstItemHotelHomeImg);
            this.imageLayout.setVisibility(hotelHomeImgVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variable is accepted by id; setHotel is the only way to set the hotel.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
