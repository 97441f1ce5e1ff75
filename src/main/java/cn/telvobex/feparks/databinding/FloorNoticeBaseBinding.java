/*
 * Holds ten view references of a floor notice widget for a concrete binding to use. It declares no
 * data variable and no setter, so the constructor's field assignments are all it does.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.support.view.noticeview.FloorNoticeView;

/**
 * Views and variables of the layout that FloorNoticeBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class FloorNoticeBaseBinding extends ViewDataBinding {
    public final ImageView badge;
    public final FloorNoticeView floorView;
    public final ImageView image;
    public final ImageView row;
    public final LinearLayout subLayout;
    public final TextView subTitleExtra;
    public final TextView subTitle;
    public final TextView titleExtra;
    public final TextView title;
    public final RelativeLayout widget;

    /**
     * The views are taken in declaration order into the same-named fields. Several share the
     * ImageView or TextView type, so a swap among those would compile and point a field at the
     * wrong view.
     */
    protected FloorNoticeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView badge, FloorNoticeView floorView, ImageView image, ImageView row, LinearLayout subLayout, TextView subTitleExtra, TextView subTitle, TextView titleExtra, TextView title, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.floorView = floorView;
        this.image = image;
        this.row = row;
        this.subLayout = subLayout;
        this.subTitleExtra = subTitleExtra;
        this.subTitle = subTitle;
        this.titleExtra = titleExtra;
        this.title = title;
        this.widget = widget;
    }
}
