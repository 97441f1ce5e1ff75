/*
 * Shows one release request on a detail screen from a ReleaseGoodsVO: contacts, content, release
 * time, date, phone, a status label, and a status area that hides when there is no image.
 * setReleaseGoods sets bit 0x1 and invalidateAll sets 0x2. executeBindings then copies and clears
 * mDirtyFlags under the lock. When either bit is set, it reads the object, derives the label and
 * visibility, and writes seven views. The label comes from a two-step choice on the status string,
 * and a local bit gates the second comparison.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ReleaseGoodsVO;
import cn.telvobex.support.utils.StringUtils;

public class ReleaseDetailBindingImpl extends ReleaseDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar and the main content are id-only views, in slots 8 and 9 of the ten-slot
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.main_content, 9);
    }
    // views
    private final android.widget.RelativeLayout mainLayout;
    /**
     * statusText and dateText, like mainLayout, are not passed to the base constructor, so they
     * are kept here from slots 2 and 1 after being cast.
     */
    private final android.widget.TextView statusText;
    private final android.widget.TextView dateText;

    public ReleaseDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ReleaseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Clears the mapping tags on every bound view, both those held by the base class and those
        // held here.
        this.contactsText.setTag(null);
        this.contentText.setTag(null);
        this.releaseTimeText.setTag(null);
        this.statusLayout.setTag(null);
        this.mainLayout = (android.widget.RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // This comes last, so all seven written views are assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value and any pending 0x1 bit with one
                // full-refresh bit.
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
    public void setReleaseGoods(ReleaseGoodsVO releaseGoods) {
        this.releaseGoods = releaseGoods;
        synchronized(this) {
            // ORs, so a pending full refresh stays set alongside the new-object bit.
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
        long dirtyFlags;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step; bits set later by a setter wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String releaseGoodsPhone = null;
        java.lang.String releaseGoodsStatus = null;
        cn.telvobex.feparks.model.vo.ReleaseGoodsVO releaseGoods = this.releaseGoods;
        java.lang.String releaseGoodsContacts = null;
        java.lang.String releaseGoodsReleaseTime = null;
        java.lang.String releaseGoodsImg = null;
        java.lang.String releaseGoodsDate = null;
        java.lang.String releaseGoodsContent = null;
        boolean releaseGoodsStatusRef0 = false;
        int androidDatabindingViewAdapterCommonVisibilityVisible = 0;
        java.lang.String androidDatabindingViewAdapterCommonVisibilityGoneReleaseGoodsStatus = null;
        java.lang.String reviewResultText = null;

        // Entered for a new object (0x1) or a full refresh (0x2). Otherwise nothing is read, the
        // label chain below is skipped, and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null object leaves every string null. The comparisons below call equals on the
                // literal, so a null status gives false rather than throwing.
                if (releaseGoods != null) {
                    // read releaseGoods.phone
                    releaseGoodsPhone = releaseGoods.getPhone();
                    // read releaseGoods.status
                    releaseGoodsStatus = releaseGoods.getStatus();
                    // read releaseGoods.contacts
                    releaseGoodsContacts = releaseGoods.getContacts();
                    // read releaseGoods.releaseTime
                    releaseGoodsReleaseTime = releaseGoods.getReleaseTime();
                    // read releaseGoods.img
                    releaseGoodsImg = releaseGoods.getImg();
                    // read releaseGoods.date
                    releaseGoodsDate = releaseGoods.getDate();
                    // read releaseGoods.content
                    releaseGoodsContent = releaseGoods.getContent();
                }


            // read ("0").equals(releaseGoods.status)
            releaseGoodsStatusRef0 = ("0").equals(releaseGoodsStatus);
            // read StringUtils.isEmpty(releaseGoods.img)
            boolean releaseGoodsIsImgEmpty = StringUtils.isEmpty(releaseGoodsImg);
            if((dirtyFlags & 0x3L) != 0) {
                // Status "0" sets local bit 0x8, and any other value sets 0x4. Only 0x4 lets the
                // second comparison run, so for "0" the "1" check is skipped.
                if(releaseGoodsStatusRef0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if (releaseGoodsIsImgEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
            }


                // read StringUtils.isEmpty(releaseGoods.img) ? View.GONE : View.VISIBLE
                androidDatabindingViewAdapterCommonVisibilityVisible = ((releaseGoodsIsImgEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only when the status was not "0". For example, status "1" gives the second label,
        // while "2" or null gives the third.
        if ((dirtyFlags & 0x4L) != 0) {
            // read ("1").equals(releaseGoods.status)
            boolean releaseGoodsStatusRef = ("1").equals(releaseGoodsStatus);

                if((dirtyFlags & 0x4L) != 0) {
                    if(releaseGoodsStatusRef) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                        }
                }


                // read ("1").equals(releaseGoods.status) ? "可放行" : "不通过"
                reviewResultText = ((releaseGoodsStatusRef) ? ("可放行") : ("不通过"));
        }

        // For status "0" the first label wins, and reviewResultText, which stays null in that
        // case, is never consulted. Example: "0" gives the first label, "1" the second, and
        // anything else the third.
        if ((dirtyFlags & 0x3L) != 0) {
            // read ("0").equals(releaseGoods.status) ? "审核中" : (("1").equals(releaseGoods.status) ? "可放行" : "不通过")
            androidDatabindingViewAdapterCommonVisibilityGoneReleaseGoodsStatus = ((releaseGoodsStatusRef0) ? ("审核中") : (reviewResultText));

            TextViewBindingAdapter.setText(this.contactsText, releaseGoodsContacts);
            TextViewBindingAdapter.setText(this.contentText, releaseGoodsContent);
            TextViewBindingAdapter.setText(this.releaseTimeText, releaseGoodsReleaseTime);
            // GONE when StringUtils.isEmpty reports the img field empty, VISIBLE otherwise.
            this.statusLayout.setVisibility(androidDatabindingViewAdapterCommonVisibilityVisible);
            TextViewBindingAdapter.setText(this.statusText, androidDatabindingViewAdapterCommonVisibilityGoneReleaseGoodsStatus);
            TextViewBindingAdapter.setText(this.dateText, releaseGoodsDate);
            TextViewBindingAdapter.setText(this.phoneText, releaseGoodsPhone);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false; the object can only be supplied through setReleaseGoods.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
