/*
 * Fills an office hall service card from an OfficeHallServiceItemsVO: its title, current time and
 * spflag status text. setOfficeHallServiceItem stores the item and sets bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings copies and clears those bits under the lock, then writes the three
 * strings when either bit was set. A null item writes null to all three texts.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.OfficeHallServiceItemsVO;

public class OfficeHallServiceItemBinding extends OfficeHallItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // container and status_time hold no bound values. They are found by id into slots 4 and 5,
        // which the parent constructor receives.
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.status_time, 5);
    }

    private final TextView statusText;

    private final TextView statusTimeText;
    private long mDirtyFlags = -1;

    public OfficeHallServiceItemBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 to 3 hold the bound views and 4 and 5 the id-mapped ones.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private OfficeHallServiceItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (CardView) bindings[0], (RelativeLayout) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[5]);

        this.cardView.setTag(null);
        this.titleText.setTag(null);
        // Slot 1 is kept here as statusTimeText. The layout id status_time is a different view,
        // passed to the parent from slot 5.
        this.statusTimeText = (TextView) bindings[1];
        this.statusTimeText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setOfficeHallServiceItem(OfficeHallServiceItemsVO officeHallServiceItem) {
        this.officeHallServiceItem = officeHallServiceItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit set above makes the rebind requested next write the new item.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter call made during binding schedule another
            // pass.
            mDirtyFlags = 0;
        }
        OfficeHallServiceItemsVO officeHallServiceItem = this.officeHallServiceItem;

        String curtime = null;
        String title = null;
        String spflag = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (officeHallServiceItem != null) {
                curtime = officeHallServiceItem.getCurtime();
                title = officeHallServiceItem.getTitle();
                spflag = officeHallServiceItem.getSpflag();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.statusTimeText, curtime);
            TextViewBindingAdapter.setText(this.statusText, spflag);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
     * Every variable id is refused, so the item can only be supplied through
     * setOfficeHallServiceItem.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
