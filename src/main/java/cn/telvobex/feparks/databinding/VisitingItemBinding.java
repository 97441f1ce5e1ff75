/*
 * Abstract base for one visiting appointment list row: it stores six views handed over by the
 * implementing binding and keeps the row's VisitingAppointmentVO for that class to bind through
 * setVisitingAppointment.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import cn.telvobex.feparks.model.vo.VisitingAppointmentVO;

/**
 * Views and variables of the layout that VisitingItemBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class VisitingItemBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout containerLayout;
    public final android.widget.TextView unitText;
    public final android.view.View dividerArea;
    public final android.widget.ImageView img;
    public final android.widget.TextView timeText;
    public final android.view.View topLine;
    /**
     * Not read or written in this class.
     */
    protected VisitingAppointmentVO visitingAppointment;

    /**
     * Views are stored in parameter order; dividerArea and topLine are both plain Views, so
     * swapping those two arguments compiles without error.
     */
    protected VisitingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout containerLayout, android.widget.TextView unitText, android.view.View dividerArea, android.widget.ImageView img, android.widget.TextView timeText, android.view.View topLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.unitText = unitText;
        this.dividerArea = dividerArea;
        this.img = img;
        this.timeText = timeText;
        this.topLine = topLine;
    }

    public abstract void setVisitingAppointment(VisitingAppointmentVO visitingAppointment);
}
