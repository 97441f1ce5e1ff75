/*
 * Declares the binding type for one resource menu entry. It holds the container, icon and name
 * views for direct access, plus the ResourceMenuVO that the implementation reads in its binding
 * pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.resourcev5.ResourceMenuVO;

public abstract class ResourceMenuItemBinding extends ViewDataBinding {
    protected ResourceMenuItemBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout container
            , ImageView imageView
            , TextView nameText
    ) {
        // localFieldCount goes to ViewDataBinding, and the three views are kept in parameter
        // order.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.nameText = nameText;
    }

    public final RelativeLayout container;

    public final ImageView imageView;

    public final TextView nameText;

    protected ResourceMenuVO resourceMenu;
}
