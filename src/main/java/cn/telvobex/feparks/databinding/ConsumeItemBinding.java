/*
 * Abstract holder for four views of a consumption row and two bound variables, a ConsumeVO and a
 * Boolean selected flag; ConsumeItemBindingImpl supplies the views and implements both setters.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

public abstract class ConsumeItemBinding extends android.databinding.ViewDataBinding {

    public final android.widget.ImageView iconImage;
    public final android.widget.RelativeLayout payLayout;
    public final android.widget.TextView timeText;
    public final android.widget.TextView titleText;
    protected cn.telvobex.feparks.model.vo.ConsumeVO mConsume;
    protected java.lang.Boolean mSelected;

    /**
     * Parameters are not in field order (titleText comes before timeText), so subclasses must pass
     * each view at its parameter position.
     */
    protected ConsumeItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.RelativeLayout payLayout
        , android.widget.TextView titleText
        , android.widget.TextView timeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.payLayout = payLayout;
        this.titleText = titleText;
        this.timeText = timeText;
    }
    public abstract void setConsume(cn.telvobex.feparks.model.vo.ConsumeVO Consume);

    public abstract void setSelected(java.lang.Boolean Selected);
}
