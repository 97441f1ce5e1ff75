/*
 * Binds one resource list card from a ResVO: setRes sets bit 0x1 of mDirtyFlags and invalidateAll
 * sets bit 0x2. Whenever either bit is set, executeBindings refreshes the title, price, business
 * time and the office-time list's visibility. The title joins the venue name and the resource name
 * around the two_blank string. Venue values come through res.getVenues(), so a null res or null
 * venues leaves them null.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ResVO;

public class ResItemBindingImpl extends ResItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container is located by id into slot 5, while slots 0–4 come from the bound views.
        sViewsWithIds.put(R.id.container, 5);
    }

    public ResItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ResItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        this.cardView.setTag(null);
        this.priceText.setTag(null);
        this.businessTimeText.setTag(null);
        this.titleText.setTag(null);
        this.orderRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate path
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to 0x2, which the 0x3 test in executeBindings treats as a full
                // refresh.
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
    public void setRes(ResVO Res) {
        // The res is stored before bit 0x1 is set so the requested pass reads the new value.
        this.mRes = Res;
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
        // Snapshot and clear under the lock: bits set by a concurrent setRes survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String venuesNameResName = null;
        int officetimeVisibility = 0;
        int officetimeSize = 0;
        java.lang.String venuesBusinessTimeDesc = null;
        java.lang.String priceResPriceWithUnit = null;
        cn.telvobex.feparks.model.vo.ResOwnerVO resVenues = null;
        java.lang.String priceWithUnit = null;
        java.util.List<cn.telvobex.feparks.model.vo.ResOrderVO> resOfficetime = null;
        java.lang.String resResName = null;
        java.lang.String venuesVenuesName = null;
        java.lang.String venuesNameTwoBlank = null;
        cn.telvobex.feparks.model.vo.ResVO res = mRes;

        // A null res leaves the venues, name, office times and price null, and the price then
        // reads as the rmb_unit string followed by "null".
        if ((dirtyFlags & 0x3L) != 0) {


            if (res != null) {
                resVenues = res.getVenues();
                resResName = res.getRes_name();
                resOfficetime = res.getOfficetime();
                priceResPriceWithUnit = res.getPriceWithUnit();
            }


            if (resVenues != null) {
                venuesVenuesName = resVenues.getVenues_name();
                venuesBusinessTimeDesc = resVenues.getBusinessTimeDesc();
            }


            // officetimeSize stays 0 when the list is null, so both a null and an empty list hide
            // orderRecycler.
            if (resOfficetime != null) {
                officetimeSize = resOfficetime.size();
            }
            // For a price-with-unit of "20", the text is the rmb_unit string followed by "20".
            priceWithUnit = priceText.getResources().getString(R.string.rmb_unit) + priceResPriceWithUnit;
            venuesNameTwoBlank = venuesVenuesName + titleText.getResources().getString(R.string.two_blank);
            // Three entries give size 3 and VISIBLE; zero entries or a null list give GONE.
            boolean officetimeSizeEqualsZero = (officetimeSize) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(officetimeSizeEqualsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A null venue name or resource name each appears as "null" in the title.
                venuesNameResName = venuesNameTwoBlank + resResName;
                // the office time list is hidden when there are no entries
                officetimeVisibility = ((officetimeSizeEqualsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceWithUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.businessTimeText, venuesBusinessTimeDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, venuesNameResName);
            // Only the list's visibility is set here; its entries aren't bound by this method.
            this.orderRecycler.setVisibility(officetimeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id; setRes is the only way to supply the res.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
