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
    public final FloorNoticeView subTitleExtra;
    public final ImageView image;
    public final ImageView floorView;
    public final LinearLayout subLayout;
    public final TextView titleExtra;
    public final TextView subTitle;
    public final TextView time;
    public final TextView title;
    public final RelativeLayout widget;

    protected FloorNoticeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView badge, FloorNoticeView subTitleExtra, ImageView image, ImageView floorView, LinearLayout subLayout, TextView titleExtra, TextView subTitle, TextView time, TextView title, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.subTitleExtra = subTitleExtra;
        this.image = image;
        this.floorView = floorView;
        this.subLayout = subLayout;
        this.titleExtra = titleExtra;
        this.subTitle = subTitle;
        this.time = time;
        this.title = title;
        this.widget = widget;
    }
}
