/*
 * Renders one visit-appointment row from a VisitingAppointmentVO: unit, status text, and two lines
 * for people count and visit date, each with a fixed prefix. setVisitingAppointment sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings copies and clears the bits under the lock, and
 * when either is set it reads four fields and writes four text views. The divider, top line and
 * image are only located by id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.VisitingAppointmentVO;

public class VisitingItemBindingImpl extends VisitingItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three id-only views fill slots 5 to 7 of the eight-slot array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_area, 5);
        sViewsWithIds.put(R.id.top_line, 6);
        sViewsWithIds.put(R.id.img, 7);
    }
    // views
    private final android.widget.TextView peopleText;
    /**
     * peopleText and statusText are not passed to the base constructor, so they are cast here from
     * slots 2 and 4.
     */
    private final android.widget.TextView statusText;

    public VisitingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VisitingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the row container; it and the four bound text views have their mapping tags
        // reset.
        this.containerLayout.setTag(null);
        this.unitText.setTag(null);
        this.peopleText = (android.widget.TextView) bindings[2];
        this.peopleText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // This is called last, so all four written views exist before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value and any pending 0x1 bit with one
                // full-refresh bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVisitingAppointment(VisitingAppointmentVO visitingAppointment) {
        this.visitingAppointment = visitingAppointment;
        synchronized(this) {
            // ORs, so a full refresh already pending survives a new object.
            dirtyFlags |= 0x1L;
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
            // Copies and zeroes the flags atomically, so a bit set during the bind is kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.telvobex.feparks.model.vo.VisitingAppointmentVO visitingAppointment = this.visitingAppointment;
        java.lang.String visitingAppointmentStatusStr = null;
        java.lang.String visitingAppointmentVisitingDate = null;
        java.lang.String visitingAppointmentVisitingPerson = null;
        java.lang.String visitingAppointmentVisitingUnit = null;
        java.lang.String javaLangStringPrefixVisitingAppointmentPeople = null;
        java.lang.String javaLangStringPrefixVisitingAppointmentVisitingDate = null;

        // Entered for a new object or a full refresh. When neither is set, nothing is read and the
        // views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null object the four reads stay null, while the prefixed lines below are
                // still built from them.
                if (visitingAppointment != null) {
                    // read visitingAppointment.visiting_person
                    visitingAppointmentVisitingPerson = visitingAppointment.getVisiting_person();
                    // read visitingAppointment.statusStr
                    visitingAppointmentStatusStr = visitingAppointment.getStatusStr();
                    // read visitingAppointment.visiting_date
                    visitingAppointmentVisitingDate = visitingAppointment.getVisiting_date();
                    // read visitingAppointment.visiting_unit
                    visitingAppointmentVisitingUnit = visitingAppointment.getVisiting_unit();
                }


                // read ("参与人数：") + (visitingAppointment.visiting_person)
                javaLangStringPrefixVisitingAppointmentPeople = ("参与人数：" + (visitingAppointmentVisitingPerson));
                // read ("拜访时间：") + (visitingAppointment.visiting_date)
                javaLangStringPrefixVisitingAppointmentVisitingDate = ("拜访时间：" + (visitingAppointmentVisitingDate));
        }

        // Example of what is written: visiting_person "3" shows as "参与人数：3", and the date line is
        // built the same way with its own prefix.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.unitText, visitingAppointmentVisitingUnit);
            TextViewBindingAdapter.setText(this.peopleText, javaLangStringPrefixVisitingAppointmentPeople);
            TextViewBindingAdapter.setText(this.statusText, visitingAppointmentStatusStr);
            TextViewBindingAdapter.setText(this.timeText, javaLangStringPrefixVisitingAppointmentVisitingDate);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false; the object reaches this binding only through setVisitingAppointment.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
