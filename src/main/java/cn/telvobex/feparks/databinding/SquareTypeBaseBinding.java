/*
 * Holds the three views of a square-type item (layout, icon, name) and the SquareTypeVO shown in
 * them. A concrete subclass passes in views already found in the layout and decides in
 * setSquareType how a new value gets redrawn.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.square.SquareTypeVO;

public abstract class SquareTypeBaseBinding extends ViewDataBinding {
    public final RelativeLayout itemLayout;
    public final ImageView iconImage;
    public final TextView nameText;
    /**
     * Written by the subclass's setSquareType and read each time the views are rebound.
     */
    protected SquareTypeVO mSquareType;

    protected SquareTypeBaseBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout itemLayout
            , ImageView iconImage
            , TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    public abstract void setSquareType(SquareTypeVO squareType);
}
