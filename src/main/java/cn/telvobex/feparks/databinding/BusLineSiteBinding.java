/*
 * Binds one stop of a bus line into a row: the stop's name, expected time, arrival text and
 * number, plus markers whose visibility follows the first, last and arrived flags. Each of the
 * five setters stores its value, sets its own dirty bit and requests a rebind. executeBindings
 * swaps the bits out under the lock, derives values only for the groups whose bits are set, and
 * writes just those views. invalidateAll sets bit 0x20, which every mask includes, so the first
 * pass after construction writes every bound view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.BusLineSiteVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.textview.ResizeTextView;

public class BusLineSiteBinding extends BusLineSiteBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.site_name_layout, 11);
        viewIds.put(R.id.site_circle, 12);
        viewIds.put(R.id.icon_img, 13);
        viewIds.put(R.id.top_line, 14);
        viewIds.put(R.id.bottom_line, 15);
    }

    /**
     * Bits: 0x1 siteIndex, 0x2 isFirstSite, 0x4 site, 0x8 hasArrived, 0x10 isLastSite, 0x20
     * invalidateAll. Bits 0x40–0x200 are only set on the local copy inside executeBindings, to
     * record which isLastSite and hasArrived branch was taken.
     */
    private long mDirtyFlags = -1L;
    private final ImageView mboundView10;
    private final ResizeTextView mboundView2;
    private final View mboundView3;
    private final TextView mboundView6;
    private final RelativeLayout mboundView7;
    private final TextView mboundView9;

    public BusLineSiteBinding(DataBindingComponent bindingComponent, View root) {
        // The 16-slot array covers indices 0–15; slots 11–15 come from the ID table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    private BusLineSiteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five base views found by ID (bottomLine, nameLayout, siteCircleLayout,
        // siteNameLayout, topLine) are only exposed to callers. Of the base views, dotView,
        // expectTimeText, circleIcon and siteNameText are the ones executeBindings writes.
        super(bindingComponent, root, 0
            , (View) bindings[15]
            , (View) bindings[8]
            , (RelativeLayout) bindings[0]
            , (ResizeTextView) bindings[1]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[4]
            , (View) bindings[14]
            );
        this.dotView.setTag(null);
        this.siteRow.setTag(null);
        this.expectTimeText.setTag(null);
        this.circleIcon.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (ResizeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.siteNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of OR-ing, since 0x20 already forces every group to be
            // recomputed.
            mDirtyFlags = 0x20L;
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
    public void setSite(BusLineSiteVO site) {
        // As in the other four setters, the field is written before the lock and the dirty bit
        // under it. The value is only read at the start of the next executeBindings.
        this.site = site;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setSiteIndex(int siteIndex) {
        this.siteIndex = siteIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setIsFirstSite(boolean isFirstSite) {
        this.isFirstSite = isFirstSite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setIsLastSite(boolean isLastSite) {
        this.isLastSite = isLastSite;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setHasArrived(boolean hasArrived) {
        this.hasArrived = hasArrived;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked example for the index: siteIndex 3 becomes the text "3" below, but only when bit
        // 0x1 or 0x20 is set. Otherwise the text stays null and mboundView2 is not written.
        int siteIndex = this.siteIndex;
        boolean isFirstSite = this.isFirstSite;
        BusLineSiteVO site = this.site;
        boolean hasArrived = this.hasArrived;
        boolean isLastSite = this.isLastSite;
        String busLineSiteVOArriveTime = null;
        // read "" + (siteIndex)
        String siteIndexText = (dirtyFlags & 0x21L) != 0 ? "" + siteIndex : null;
        boolean arriveTextVisible = false;
        boolean booleanIsFirstSite;
        // booleanIsFirstSite holds the inverse of isFirstSite, so for the first stop it is false.
        // That value is passed with the mode "inVisible" to mboundView3 and mboundView7.
        if ((dirtyFlags & 0x22L) != 0) {
                // read !isFirstSite
                booleanIsFirstSite = !isFirstSite;
        }
        else {
                booleanIsFirstSite = false;
        }
        String arriveText;
        String busLineSiteVOSiteName;
        String busLineSiteVOExpectTime;
        // A null site gives null name, expected time and arrive time. The arrive text is the fixed
        // prefix plus the arrive time whenever bit 0x4 or 0x20 is set; for example, arrive_time
        // "08:15" gives "到站 08:15".
        if ((dirtyFlags & 0x24L) != 0) {
                if (site != null) {
                    // read site.arrive_time
                    busLineSiteVOArriveTime = site.getArrive_time();
                    // read site.site_name
                    busLineSiteVOSiteName = site.getSite_name();
                    // read site.expect_time
                    busLineSiteVOExpectTime = site.getExpect_time();
                }
                else {
                    busLineSiteVOSiteName = null;
                    busLineSiteVOExpectTime = null;
                }
                // read "到站 " + (site.arrive_time)
                arriveText = "到站 " + busLineSiteVOArriveTime;
        }
        else {
                busLineSiteVOExpectTime = null;
                busLineSiteVOSiteName = null;
                arriveText = null;
        }
        // When site, hasArrived or a full refresh is pending, this records which hasArrived branch
        // applies: 0x200 for arrived, 0x100 otherwise. Only 0x200 is read later, to decide whether
        // the arrive time is checked.
        if ((dirtyFlags & 0x2cL) != 0) {
            if((dirtyFlags & 0x2cL) != 0) {
                if(hasArrived) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Same step for isLastSite when hasArrived, isLastSite or a full refresh is pending: 0x80
        // marks the last stop.
        if ((dirtyFlags & 0x38L) != 0) {
            if((dirtyFlags & 0x38L) != 0) {
                if(isLastSite) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // circle icon is shown only for the last site before arrival
        boolean circleIconVisible;
        if ((dirtyFlags & 0x80L) != 0) {
                if((dirtyFlags & 0x2cL) != 0) {
                    if(hasArrived) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                circleIconVisible = !hasArrived;
        }
        else {
                circleIconVisible = false;
        }
        // lastSiteFlags is kept because circleIcon is written only when hasArrived, isLastSite or
        // a full refresh is pending. Trace: isLastSite true with hasArrived false gives true;
        // isLastSite true with hasArrived true gives false.
        long lastSiteFlags = dirtyFlags & 0x38L;
        if (lastSiteFlags == 0 || !isLastSite) {
                circleIconVisible = false;
        }
        // read StringUtils.isNotEmpty(site.arrive_time)
        boolean isNotEmptySiteArriveTime = (dirtyFlags & 0x200L) != 0
                ? StringUtils.isNotEmpty(site != null ? site.getArrive_time() : busLineSiteVOArriveTime)
                : false;
        // The arrive-time check just above reads site again instead of the local copy. That copy
        // is only filled when 0x4 or 0x20 is set, while a hasArrived change alone (0x8) also
        // reaches it. The arrive text then gets that StringUtils.isNotEmpty result when hasArrived
        // is true, and false otherwise.
        long arrivedFlags = dirtyFlags & 0x2cL;
        if (arrivedFlags != 0 && hasArrived) {
                arriveTextVisible = isNotEmptySiteArriveTime;
        }
        // dotView, mboundView10 and mboundView9 all follow hasArrived directly, on a hasArrived
        // change or a full refresh.
        if ((dirtyFlags & 0x28L) != 0) {
            BindingUtils.setVisible(this.dotView, hasArrived);
            BindingUtils.setVisible((View) this.mboundView10, (Object) Boolean.valueOf(hasArrived));
            BindingUtils.setVisible(this.mboundView9, hasArrived);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expectTimeText, busLineSiteVOExpectTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, arriveText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.siteNameText, busLineSiteVOSiteName);
        }
        if (lastSiteFlags != 0) {
            BindingUtils.setVisible((View) this.circleIcon, (Object) Boolean.valueOf(circleIconVisible));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, siteIndexText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingUtils.setVisibleWithMode(this.mboundView3, booleanIsFirstSite, "inVisible");
            BindingUtils.setVisibleWithMode(this.mboundView7, booleanIsFirstSite, "inVisible");
        }
        // Written whenever site, hasArrived or a full refresh is pending, the same mask used to
        // compute arriveTextVisible.
        if (arrivedFlags != 0) {
            BindingUtils.setVisible(this.mboundView6, arriveTextVisible);
        }
    }

    /**
     * Returns false for every id; the variables are set only through the five typed setters.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
