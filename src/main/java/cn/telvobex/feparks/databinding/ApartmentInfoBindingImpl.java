/*
 * Data-binding implementation for the apartment info layout. It resolves the inflated views into
 * the base class fields and its own eight fields, then copies values from a
 * ResourceV5ApartmentInfoResponse into seven text views. Pending work is tracked in the
 * mDirtyFlags bit mask: setInfo sets 0x1 and invalidateAll sets 0x2, and executeBindings takes and
 * clears the mask under the object's lock, rebinding all seven texts when either bit is set. The
 * info object is not observed, so changes inside it only show after setInfo is called again.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.resourcev5.ObservableScrollView;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ApartmentInfoResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.StarView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;

import java.util.List;

public class ApartmentInfoBindingImpl extends ApartmentInfoBinding  {


    /**
     * The layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array that mapBindings fills. Slots 8 to 26 are
     * views found by id and handed to the superclass, while slots 0 to 7 are the root and the
     * bound text views located through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.scroll_wrap, 9);
        sViewsWithIds.put(R.id.main_container, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.star, 12);
        sViewsWithIds.put(R.id.site_wrap, 13);
        sViewsWithIds.put(R.id.site_child, 14);
        sViewsWithIds.put(R.id.show_date_tip, 15);
        sViewsWithIds.put(R.id.show_date_tip2, 16);
        sViewsWithIds.put(R.id.apartment_list, 17);
        sViewsWithIds.put(R.id.info_list, 18);
        sViewsWithIds.put(R.id.service_list, 19);
        sViewsWithIds.put(R.id.btn_wrap, 20);
        sViewsWithIds.put(R.id.site_select_list, 21);
        sViewsWithIds.put(R.id.toolbar_layout_custom, 22);
        sViewsWithIds.put(R.id.toolbar_title_tv, 23);
        sViewsWithIds.put(R.id.share_icon, 24);
        sViewsWithIds.put(R.id.ll_fixedView, 25);
        sViewsWithIds.put(R.id.loading_mask_view, 26);
    }

    /**
     * The initial -1 is overwritten with 0x2 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1;

    private final FrameLayout layoutRoot;
    private final TextView tvImageCount;
    private final TextView tvName;
    private final TextView tvScore;
    private final TextView tvRemarkNum;
    private final TextView tvSummary;
    private final TextView tvAddress;
    private final TextView tvAddressTip;

    public ApartmentInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 is the bindings array size, covering slots 0 through 26 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ApartmentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange ignoring every
        // change. The view arguments must follow the base constructor's parameter order, each cast
        // to the type of its slot.
        super(bindingComponent, root, 0
                , (NoScrollRecyclerView) bindings[17]
                , (BannerView) bindings[11]
                , (LinearLayout) bindings[20]
                , (NoScrollRecyclerView) bindings[18]
                , (LinearLayout) bindings[25]
                , (LoadingMaskView) bindings[26]
                , (LinearLayout) bindings[10]
                , (VpSwipeRefreshLayout) bindings[8]
                , (ObservableScrollView) bindings[9]
                , (NoScrollRecyclerView) bindings[19]
                , (ImageView) bindings[24]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[21]
                , (LinearLayout) bindings[13]
                , (StarView) bindings[12]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[23]);

        this.layoutRoot = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view; each bound view below
        // gets the same treatment.
        this.layoutRoot.setTag(null);
        this.tvImageCount = (TextView) bindings[1];
        this.tvImageCount.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvScore = (TextView) bindings[3];
        this.tvScore.setTag(null);
        this.tvRemarkNum = (TextView) bindings[4];
        this.tvRemarkNum.setTag(null);
        this.tvSummary = (TextView) bindings[5];
        this.tvSummary.setTag(null);
        this.tvAddress = (TextView) bindings[6];
        this.tvAddress.setTag(null);
        this.tvAddressTip = (TextView) bindings[7];
        this.tvAddressTip.setTag(null);


        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first bind; with info still null, the texts are cleared and the image
        // count shows "0".
        invalidateAll();
    }

    @Override
    public void setInfo(ResourceV5ApartmentInfoResponse info) {
        this.info = info;
        // The bit is set under the lock that executeBindings uses, so an update racing with a bind
        // is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that the variable with id 21 changed, then
        // requests a rebind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the mask and resets it atomically; bits set after this point trigger
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceV5ApartmentInfoResponse info = this.info;
        String vTransformImagesInt0 = null;
        String remarkNumString = null;
        String vRemarkNum = null;
        String vSummary = null;
        List vTransformImages = null;
        String vAddressTip = null;
        String vName = null;
        String vAddress = null;
        String vScore = null;

        // 0x3 covers both the setInfo bit (0x1) and the invalidateAll bit (0x2), so either one
        // causes every value to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // When info is null, every string stays null and the texts are cleared. Otherwise,
                // for example, remark_num "12" becomes "12条点评" and a null remark_num stays null. A
                // transformImages list of 3 gives "3", while a null list, including when info
                // itself is null, gives "0".
                if (info != null) {
                    // read info.summary
                    vSummary = info.getSummary();
                    // read info.score
                    vScore = info.getScore();
                    // read info.address_tip
                    vAddressTip = info.getAddress_tip();
                    // read info.name
                    vName = info.getName();
                    // read info.address
                    vAddress = info.getAddress();
                    // read info.remark_num
                    vRemarkNum = info.getRemark_num();
                    // read info.transformImages
                    vTransformImages = info.getTransformImages();
                }


                // read info.remark_num + "条点评"
                remarkNumString = vRemarkNum != null ? vRemarkNum + "条点评" : null;
            // read info.transformImages==null ? 0 : info.transformImages.size()
            boolean vTransformImagesJavaLangObjectNull = (vTransformImages) == (null);
            // read "" + (info.transformImages==null ? 0 : info.transformImages.size())
            vTransformImagesInt0 = ("" + (vTransformImagesJavaLangObjectNull ? 0 : vTransformImages.size()));
        }
        // The same mask test as above, so views are only written in a pass where the values were
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvImageCount, vTransformImagesInt0);
            TextViewBindingAdapter.setText(this.tvName, vName);
            TextViewBindingAdapter.setText(this.tvScore, vScore);
            TextViewBindingAdapter.setText(this.tvRemarkNum, remarkNumString);
            TextViewBindingAdapter.setText(this.tvSummary, vSummary);
            TextViewBindingAdapter.setText(this.tvAddress, vAddress);
            TextViewBindingAdapter.setText(this.tvAddressTip, vAddressTip);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already triggers every binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between a setInfo or invalidateAll call and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is rejected, so info can only be set through setInfo, not through a generic
     * setVariable call.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
