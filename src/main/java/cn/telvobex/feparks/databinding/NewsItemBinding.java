/*
 * Abstract base for news-row bindings: it keeps four views shared by its subclasses, public and
 * final, plus the protected banner their executeBindings methods read. The constructor forwards
 * the component, root and local field count to ViewDataBinding, then stores the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.support.view.banner.BannerVO;

public abstract class NewsItemBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;

    public final View dividerView;

    public final ImageView thumbnailView;

    public final TextView titleView;

    protected BannerVO banner;

    protected NewsItemBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout containerLayout
        , View dividerView
        , ImageView thumbnailView
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.dividerView = dividerView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
    }
}
