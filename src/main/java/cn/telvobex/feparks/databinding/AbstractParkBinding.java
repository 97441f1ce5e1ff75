/*
 * Base for park layout bindings: it holds two text views taken from the layout and a park value
 * that subclasses receive through setPark.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ParkVO;

public abstract class AbstractParkBinding extends ViewDataBinding {
    // views
    public final TextView mNoLocationText;
    public final TextView mNoNearParksText;
    // variables
    protected ParkVO mPark;


    /**
     * Subclasses pass in the two text views they have already resolved from the view tree, and
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected AbstractParkBinding(Object bindingComponent,View root,int localFieldCount, TextView mNoLocationText, TextView mNoNearParksText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mNoLocationText = mNoLocationText;
        this.mNoNearParksText = mNoNearParksText;
    }

    // Setter for mPark
    public abstract void setPark(ParkVO park);
}
