/*
 * Binds a resource detail screen from a ResVO and a subtitle string: setRes sets bit 0x1 of
 * mDirtyFlags, setSubtitle sets 0x2 and invalidateAll sets 0x4. executeBindings snapshots and
 * clears the mask. When 0x1 or 0x4 is set it refreshes the venue texts, price, title and summary
 * visibility, and when 0x2 or 0x4 is set it refreshes the subtitle text. Venue values are reached
 * through res.getVenues(), so a null ResVO or a null venues object leaves them null.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ResVO;

public class ResDetailBindingImpl extends ResDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views found by id go into slots 7–13, and the constructor casts them by these
     * indexes; for example, the banner comes from slot 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.content_container, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.book_btn_lyr, 10);
        sViewsWithIds.put(R.id.order_info_list, 11);
        sViewsWithIds.put(R.id.book_btn, 12);
        sViewsWithIds.put(R.id.loading_mask_view, 13);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView addressText;
    private final TextView proportionText;
    private final TextView priceText;
    private final TextView subtitleText;

    public ResDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 14 slots: 0–6 from the bound views and 7–13 from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ResDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.telvobex.support.view.banner.BannerView) bindings[9]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[8]
            , (cn.telvobex.support.view.LoadingMaskView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // These four text views and the root are kept only in this class; titleText and titleSub
        // are inherited fields.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[3];
        this.addressText.setTag(null);
        this.proportionText = (android.widget.TextView) bindings[4];
        this.proportionText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.titleSub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate path
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 and 0x6 masks, so one full invalidation refreshes both
                // view groups.
                mDirtyFlags = 0x4L;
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
        this.res = Res;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        // Bit 0x2 affects only subtitleText; the res-driven views stay as they were.
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means setters that run during this pass set new bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resResName = null;
        java.lang.String venuesNameTwoBlank = null;
        java.lang.String venuesNameResName = null;
        cn.telvobex.feparks.model.vo.ResOwnerVO resVenues = null;
        java.lang.String venuesVenuesName = null;
        int venuesSummaryVisibility = 0;
        java.lang.String venuesSummary = null;
        cn.telvobex.feparks.model.vo.ResVO res = this.res;
        java.lang.String venuesAddress = null;
        java.lang.String subtitle = this.subtitle;
        java.lang.String rmbUnitPrice = null;
        java.lang.String resPriceWithUnit = null;
        java.lang.String venuesProportion = null;
        java.lang.String subtitleWithDate = null;

        // Bit 0x1 or 0x4: the res and venues values, and every string built from them, are
        // recomputed together.
        if ((dirtyFlags & 0x5L) != 0) {


            if (res != null) {
                resVenues = res.getVenues();
                resResName = res.getRes_name();
                resPriceWithUnit = res.getPriceWithUnit();
            }


            if (resVenues != null) {
                venuesVenuesName = resVenues.getVenues_name();
                venuesSummary = resVenues.getSummary();
                venuesProportion = resVenues.getProportion();
                venuesAddress = resVenues.getAddress();
            }


            // Concatenation turns nulls into "null": with no res, the price reads as the rmb_unit
            // string followed by "null".
            rmbUnitPrice = priceText.getResources().getString(R.string.rmb_unit) + resPriceWithUnit;
            venuesNameTwoBlank = venuesVenuesName + titleText.getResources().getString(R.string.two_blank);
            boolean venuesSummaryEmpty = cn.telvobex.support.utils.StringUtils.isEmpty(venuesSummary);
            if((dirtyFlags & 0x5L) != 0) {
                if(venuesSummaryEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // The title is the venue name, the two_blank string, then the resource name; for
                // venue "A" and resource "B" it is "A", two_blank, "B".
                venuesNameResName = venuesNameTwoBlank + resResName;
                // titleSub becomes GONE when the venue summary is empty; its text isn't set in
                // this method.
                venuesSummaryVisibility = ((venuesSummaryEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs for a new subtitle or a full refresh. A null subtitle is still passed to
        // DateUtils.formatDate, and its leading part reads "null".
        if ((dirtyFlags & 0x6L) != 0) {
            // subtitle followed by its formatted date in full-width parentheses
            subtitleWithDate = subtitle + "\uff08" + cn.telvobex.support.utils.DateUtils.formatDate(subtitle) + "\uff09";
        }

        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, venuesAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.proportionText, venuesProportion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, rmbUnitPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, venuesNameResName);
            this.titleSub.setVisibility(venuesSummaryVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleWithDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variable is accepted by id; use setRes and setSubtitle.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
