/*
 * Binds one ticket row from a ticket value. setTicket stores it, marks bit 0x1 and requests a
 * rebind; executeBindings writes the start and end sites and dates and the order date, then picks
 * the status icon's image and visibility from the status and is_change strings. Views come from an
 * 8-slot array filled by mapBindings, and the constructor ends with invalidateAll, which marks a
 * full rebind with bit 0x4. The checkbox is mapped and handed to the base class, but
 * executeBindings does not touch it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.TicketVO;
import cn.telvobex.support.component.BindingUtils;

public class TicketItemBinding extends TicketBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sViewsWithIds = null;
    /**
     * Only the checkbox is id-only, in slot 7; slots 0 to 6 hold the root layout, five texts and
     * the status icon.
     */
    private static final SparseIntArray sViewsWithIds2 = new SparseIntArray();

    static {
        sViewsWithIds2.put(R.id.checkbox, 7);
    }

    private final TextView startSiteText;
    private final TextView startDateText;
    private final TextView orderDateText;
    private final TextView endSiteText;
    private final TextView endDateText;
    private final ImageView statusIcon;

    public TicketItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sViewsWithIds, sViewsWithIds2));
    }

    private TicketItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[7]
                , (RelativeLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.startSiteText = (TextView) bindings[1];
        this.startSiteText.setTag(null);
        this.startDateText = (TextView) bindings[2];
        this.startDateText.setTag(null);
        this.orderDateText = (TextView) bindings[3];
        this.orderDateText.setTag(null);
        this.endSiteText = (TextView) bindings[4];
        this.endSiteText.setTag(null);
        this.endDateText = (TextView) bindings[5];
        this.endDateText.setTag(null);
        this.statusIcon = (ImageView) bindings[6];
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTicket(TicketVO ticket) {
        this.ticket = ticket;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TicketVO ticket = this.ticket;
        // Gate 5 combines bit 0x1 from setTicket with the full-rebind bit 0x4.
        long ticketDirty = dirtyFlags & 5L;
        String ticketStartSite;
        String ticketStartDate;
        String ticketStatus;
        boolean ticketStatusEquals1;
        boolean ticketIsChangeEquals1;
        String ticketEndSite;
        String ticketEndDate;
        String ticketOrderDate;
        if (ticketDirty != 0L) {
            String ticketIsChange;
            // A null ticket leaves every field null: neither status nor is_change equals "1", so
            // the icon ends up hidden.
            if (ticket != null) {
                ticketStartSite = ticket.getStart_site();
                ticketStartDate = ticket.getStart_date();
                ticketStatus = ticket.getStatus();
                ticketEndSite = ticket.getEnd_site();
                ticketIsChange = ticket.getIs_change();
                ticketOrderDate = ticket.getOrder_date();
                ticketEndDate = ticket.getEnd_date();
            } else {
                ticketIsChange = null;
                ticketStartSite = null;
                ticketStartDate = null;
                ticketStatus = null;
                ticketEndSite = null;
                ticketEndDate = null;
                ticketOrderDate = null;
            }
            ticketStatusEquals1 = "1".equals(ticketStatus);
            ticketIsChangeEquals1 = "1".equals(ticketIsChange);
            // Records in the local copy 1024 for status "1" or 512 otherwise, and 0x10 for a
            // changed ticket or 8 otherwise; 512 and 8 gate the icon choice below.
            if (ticketDirty != 0L) {
                dirtyFlags |= ticketStatusEquals1 ? 1024L : 512L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (ticketIsChangeEquals1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            ticketIsChangeEquals1 = false;
            ticketEndSite = null;
            ticketStatusEquals1 = false;
            ticketOrderDate = null;
            ticketStartSite = null;
            ticketStartDate = null;
            ticketStatus = null;
            ticketEndDate = null;
        }
        Drawable statusDrawable;
        boolean statusMarked;
        // Runs when the status is not "1" or the ticket is unchanged. For an unchanged ticket the
        // image is the expire drawable when status is "2" and the used drawable for any other
        // status, e.g. "1" or "0"; a changed ticket leaves it null here.
        if ((dirtyFlags & 0x208L) != 0L) {
            statusMarked = "2".equals(ticketStatus);
            if ((dirtyFlags & 8L) != 0L) {
                dirtyFlags |= statusMarked ? 64L : 32L;
            }
            statusDrawable = (dirtyFlags & 8L) != 0L
                    ? getDrawableFromResource(statusIcon, statusMarked ? R.drawable.rush_buy_expire : R.drawable.rush_buy_used)
                    : null;
        } else {
            statusMarked = false;
            statusDrawable = null;
        }
        long iconDirty = dirtyFlags & 5L;
        if (iconDirty != 0L) {
            // a changed ticket shows the change icon instead of the status icon
            if (ticketIsChangeEquals1) {
                statusDrawable = getDrawableFromResource(statusIcon, R.drawable.bus_ticket_change);
            }
            // Status "1" also counts as marked, so both "1" and "2" show the icon; status "0" on
            // an unchanged ticket keeps its used image but stays hidden.
            if (ticketStatusEquals1) {
                statusMarked = true;
            }
            if (iconDirty != 0L) {
                dirtyFlags |= statusMarked ? 256L : 128L;
            }
        } else {
            statusDrawable = null;
            statusMarked = false;
        }
        long bindDirty = dirtyFlags & 5L;
        // Visible when marked or changed: status "1" unchanged shows the used image, status "2"
        // unchanged shows expire, and any changed ticket shows the change image.
        boolean showStatusIcon = bindDirty != 0L ? statusMarked ? true : ticketIsChangeEquals1 : false;
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(this.startSiteText, ticketStartSite);
            TextViewBindingAdapter.setText(this.startDateText, ticketStartDate);
            TextViewBindingAdapter.setText(this.orderDateText, ticketOrderDate);
            TextViewBindingAdapter.setText(this.endSiteText, ticketEndSite);
            TextViewBindingAdapter.setText(this.endDateText, ticketEndDate);
            // The image is set before the visibility, so a hidden icon still holds the drawable
            // chosen above.
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusDrawable);
            BindingUtils.setVisible(this.statusIcon, Boolean.valueOf(showStatusIcon));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4, which alone opens gate 5.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit from setTicket or invalidateAll awaits a pass.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Every variable id is rejected; the ticket changes only through setTicket.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
