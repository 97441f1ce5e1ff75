/*
 * Binds a venue info response into a large layout that also embeds two copies of a tabbar layout
 * as child bindings. The public constructor resolves 42 slots using the include and id tables from
 * the static block. The private constructor hands 35 views to the base class and keeps the root
 * container and six text views. setVenuesInfo sets dirty bit 0x4, the two children report changes
 * through onFieldChange as bits 0x1 and 0x2, and invalidateAll sets 0x8. executeBindings rewrites
 * the text views only for bits 0x4 or 0x8, but runs both child bindings on every pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class VenuesInfoBinding extends ResVenuesActivityBinding {

    /**
     * Assigned in the static block at the end of the class; static initialisers run when the class
     * loads, before any constructor uses these tables.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final FrameLayout container;
    /**
     * Text views filled from the response, taken from slots 2–7, with the root container in slot
     * 0.
     */
    private final android.widget.TextView nameText;
    private final android.widget.TextView scoreText;
    private final android.widget.TextView remarkText;
    private final android.widget.TextView summaryText;
    private final android.widget.TextView addressText;
    private final android.widget.TextView addressTipText;

    public VenuesInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 42 slots cover indices 0–41, as laid out by the tables in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private VenuesInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two local field ids, 0 and 1, that onFieldChange handles.
        // Slots 13 and 14 are the included tabbar bindings.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[26]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.TextView) bindings[10]
                , (cn.telvobex.support.view.banner.BannerView) bindings[19]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.TextView) bindings[30]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.TextView) bindings[11]
                , (cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding) bindings[13]
                , (cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding) bindings[14]
                , (cn.telvobex.support.view.NoScrollRecyclerView) bindings[33]
                , (android.widget.LinearLayout) bindings[12]
                , (cn.telvobex.support.view.LoadingMaskView) bindings[41]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[1]
                , (cn.telvobex.support.view.VpSwipeRefreshLayout) bindings[15]
                , (cn.telvobex.feparks.function.resourcev5.ObservableScrollView) bindings[16]
                , (cn.telvobex.support.view.NoScrollRecyclerView) bindings[34]
                , (android.widget.ImageView) bindings[40]
                , (android.support.v7.widget.RecyclerView) bindings[24]
                , (android.support.v7.widget.RecyclerView) bindings[28]
                , (android.support.v7.widget.RecyclerView) bindings[32]
                , (android.support.v7.widget.RecyclerView) bindings[36]
                , (android.widget.LinearLayout) bindings[8]
                , (cn.telvobex.support.view.StarView) bindings[20]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.TextView) bindings[39]
        );
        // Views held by the base class that also receive bound text have their tags cleared, like
        // the local ones.
        this.afternoonTipText.setTag(null);
        this.eveningTipText.setTag(null);
        this.stickyHeader.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[3];
        this.scoreText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[4];
        this.remarkText.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[5];
        this.summaryText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[6];
        this.addressText.setTag(null);
        this.addressTipText = (android.widget.TextView) bindings[7];
        this.addressTipText.setTag(null);
        this.morningTipText.setTag(null);
        this.imageCountText.setTag(null);
        this.siteGridLayout.setTag(null);
        setRootTag(root);
        // invalidateAll also invalidates both children, so the first pass fills every text view
        // and both tabbars.
        invalidateAll();
    }

    /**
     * The parameter named localFieldId actually receives the fieldId from onFieldChange. Only
     * fieldId 0 sets bit 0x1 and reports a change; any other id is ignored.
     */
    private boolean onFirstTabbarChanged(VenuesTabbarIncludeBinding tabbar, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as the first handler, but for local field 1, and it sets bit 0x2.
     */
    private boolean onSecondTabbarChanged(VenuesTabbarIncludeBinding tabbar, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVenuesInfo(cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesInfoResponse venuesInfo) {
        // Stored before bit 0x4 is set so the scheduled pass sees the new response; listeners are
        // notified with property id 59.
        this.venuesInfo = venuesInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 come from the two tabbar children; any other id returns false
        // without marking anything dirty.
        switch (localFieldId) {
            case 0:
                return onFirstTabbarChanged((VenuesTabbarIncludeBinding) object, fieldId);
            case 1:
                return onSecondTabbarChanged((VenuesTabbarIncludeBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a change that arrives during this pass
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesInfoResponse venuesInfo = this.venuesInfo;
        java.lang.String venuesInfoRemarkNum = null;
        java.lang.String venuesInfoRemarkNumString = null;
        java.util.List<?> venuesInfoTransformImages = null;
        java.lang.String venuesInfoTransformImagesSizeZero = null;
        java.lang.String venuesInfoNightTip = null;
        java.lang.String venuesInfoAddress = null;
        java.lang.String venuesInfoMorningTip = null;
        java.lang.String venuesInfoSummary = null;
        java.lang.String venuesInfoAfternoonTip = null;
        java.lang.String venuesInfoAddressTip = null;
        java.lang.String venuesInfoScore = null;
        java.lang.String venuesInfoName = null;

        // Mask 0xc covers setVenuesInfo (0x4) and invalidateAll (0x8). A change reported only by a
        // tabbar child (0x1 or 0x2) skips these text updates.
        if ((dirtyFlags & 0xcL) != 0) {


            if (venuesInfo != null) {
                // read venuesInfo.remarkNum
                venuesInfoRemarkNum = venuesInfo.getRemark_num();
                // read venuesInfo.transformImages
                venuesInfoTransformImages = venuesInfo.getTransformImages();
                // read venuesInfo.nightTip
                venuesInfoNightTip = venuesInfo.getNight_tip();
                // read venuesInfo.address
                venuesInfoAddress = venuesInfo.getAddress();
                // read venuesInfo.morningTip
                venuesInfoMorningTip = venuesInfo.getMorning_tip();
                // read venuesInfo.summary
                venuesInfoSummary = venuesInfo.getSummary();
                // read venuesInfo.afternoonTip
                venuesInfoAfternoonTip = venuesInfo.getAfternoon_tip();
                // read venuesInfo.addressTip
                venuesInfoAddressTip = venuesInfo.getAddress_tip();
                // read venuesInfo.score
                venuesInfoScore = venuesInfo.getScore();
                // read venuesInfo.name
                venuesInfoName = venuesInfo.getName();
            }


            // A null remark_num leaves the text empty. "12" gives "12条点评".
            venuesInfoRemarkNumString = venuesInfoRemarkNum != null ? venuesInfoRemarkNum + "条点评" : null;
            // With a null response or a null list the count is "0"; a list of 3 images gives "3".
            venuesInfoTransformImagesSizeZero = "" + ((venuesInfoTransformImages != null ? venuesInfoTransformImages.size() : 0));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // eveningTipText receives night_tip. With a null venuesInfo, nine of these ten views
            // receive null, and the image count shows "0".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.afternoonTipText, venuesInfoAfternoonTip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eveningTipText, venuesInfoNightTip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, venuesInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, venuesInfoScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, venuesInfoRemarkNumString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, venuesInfoSummary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, venuesInfoAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTipText, venuesInfoAddressTip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.morningTipText, venuesInfoMorningTip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.imageCountText, venuesInfoTransformImagesSizeZero);
        }
        // Children are executed on every pass, outside the mask, so their own pending changes are
        // applied even when only bit 0x1 or 0x2 was set.
        executeBindingsOn(firstSiteHeader);
        executeBindingsOn(secondSiteHeader);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 rather than OR-ing it in, which is enough because 0x8 alone rebinds
            // every text view.
            mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so executeBindingsOn rebuilds their views in the same
        // pass.
        firstSiteHeader.invalidateAll();
        secondSiteHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending work for this binding.
        if (firstSiteHeader.hasPendingBindings()) {
            return true;
        }
        if (secondSiteHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        // 42 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // Slot 8 hosts the tabbar include whose binding lands in slot 13; slot 12 hosts a second
        // copy bound at slot 14, and both come from the same layout resource.
        sIncludes.setIncludes(8, new String[]{"res_v5_venues_tabbar_include_layout"}, new int[]{13}, new int[]{cn.telvobex.feparks.R.layout.res_v5_venues_tabbar_include_layout});
        sIncludes.setIncludes(12, new String[]{"res_v5_venues_tabbar_include_layout"}, new int[]{14}, new int[]{cn.telvobex.feparks.R.layout.res_v5_venues_tabbar_include_layout});
        sViewsWithIds = new SparseIntArray();
        // Views located by id rather than by tag, mapped to slots 15–41.
        sViewsWithIds.put(cn.telvobex.feparks.R.id.refresh_layout, 15);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.scroll_wrap, 16);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.main_container, 17);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.toobar_lyt, 18);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.banner, 19);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.star, 20);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.moroing_layout, 21);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.morning_btn, 22);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.morning_img, 23);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.site_list2, 24);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.afternoon_layout, 25);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.afternoon_btn, 26);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.afternoon_img, 27);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.site_list3, 28);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.evening_layout, 29);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.evening_btn, 30);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.evening_img, 31);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.site_list4, 32);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.info_list, 33);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.service_list, 34);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.btn_wrap, 35);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.site_select_list, 36);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.toolbar_layout_custom, 37);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.clean_img, 38);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.toolbar_title_tv, 39);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.share_icon, 40);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.loading_mask_view, 41);
    }

    /**
     * Returns false for every id, so the response can be set only through setVenuesInfo.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
