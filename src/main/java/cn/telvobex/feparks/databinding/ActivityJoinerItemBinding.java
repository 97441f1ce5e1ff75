/*
 * Holds final references to five views of a row layout, plus the ActivityJoinerVO value the row
 * displays. A concrete subclass finds the views, passes them to the constructor and implements
 * setActivityJoiner.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

public abstract class ActivityJoinerItemBinding extends android.databinding.ViewDataBinding {

    public final android.widget.ImageView arrowIcon;
    public final android.widget.ImageView dotView;
    /**
     * Despite its name, iconImage is a TextView, so it takes text rather than a drawable.
     */
    public final android.widget.TextView iconImage;
    public final android.widget.TextView nameText;
    public final android.widget.TextView secondTitleText;
    protected cn.telvobex.feparks.function.find.base.ActivityJoinerVO mActivityJoiner;

    protected ActivityJoinerItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView arrowIcon
        , android.widget.ImageView dotView
        , android.widget.TextView iconImage
        , android.widget.TextView nameText
        , android.widget.TextView secondTitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.dotView = dotView;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.secondTitleText = secondTitleText;
    }
    /**
     * This class never writes mActivityJoiner; only the concrete subclass's setter stores the
     * value.
     */
    public abstract void setActivityJoiner(cn.telvobex.feparks.function.find.base.ActivityJoinerVO ActivityJoiner);
}
