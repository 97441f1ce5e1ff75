/*
 * Declares the views of a compact module item and the ModuleVO it shows.
 * ModuleItemCompactBindingImpl and ModuleItemCompactBindingImpl2 pass in the views from their view
 * arrays and implement setModule, which saves the module and triggers a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ModuleVO;

public abstract class ModuleItemCompactBinding extends ViewDataBinding {
    public final RelativeLayout containerLayout;
    public final ImageView iconImage;
    public final TextView nameText;
    protected ModuleVO module;

    protected ModuleItemCompactBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout containerLayout, ImageView iconImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    public abstract void setModule(ModuleVO module);

}
