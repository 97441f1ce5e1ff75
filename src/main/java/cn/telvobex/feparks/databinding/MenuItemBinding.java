/*
 * Abstract holder for the five views of a menu row (root and content layouts, icon, title and
 * divider line), with no bound variables; MenuItemBindingImpl looks the views up and passes them
 * in.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

public abstract class MenuItemBinding extends android.databinding.ViewDataBinding {

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout contentLayout;
    public final android.view.View dividerLine;

    /**
     * Parameters are not in field order, with rootLayout fourth, so subclasses must follow this
     * sequence.
     */
    protected MenuItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.LinearLayout contentLayout
        , android.view.View dividerLine
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.dividerLine = dividerLine;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
