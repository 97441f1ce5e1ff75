/*
 * Abstract base for the bill growth bindings in this package: it holds the card, label, title and
 * trapezoid views that their layouts share, plus the three bound values. Subclasses implement the
 * three setters, each of which stores its value, marks a dirty bit and requests a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.function.bill.view.ContainerWithTrapezoidBgColor;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.view.textview.ResizeTextView;

public abstract class BillDetailBaseBinding2 extends ViewDataBinding {

    /**
     * Subclasses compare this with 1 (up) and 0 (no change). Any other value is shown as down.
     */
    protected int growthDirection;

    protected String title;

    protected BillDetailInfoVO billInfo;

    public final CardView cardView;

    public final TextView labelView;

    public final ResizeTextView titleView;

    public final ContainerWithTrapezoidBgColor trapezoidView;

    /**
     * The four views are final and are set only here, so a binding's view set is fixed once it is
     * built.
     */
    protected BillDetailBaseBinding2(Object bindingComponent, View root, int localFieldCount,
                                     CardView cardView,
                                     TextView labelView,
                                     ResizeTextView titleView,
                                     ContainerWithTrapezoidBgColor trapezoidView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.labelView = labelView;
        this.titleView = titleView;
        this.trapezoidView = trapezoidView;
    }

    public abstract void setInfo(BillDetailInfoVO info);

    public abstract void setTitle(String title);

    public abstract void setGrowthType(int growthType);
}
