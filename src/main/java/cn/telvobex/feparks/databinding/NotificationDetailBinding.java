/*
 * Declares the views of a notification detail screen and the NotificationDetailVO shown in them,
 * and leaves setNotification for a subclass to implement. The constructor only stores the
 * references. It maps the parameters named showDetialLayout and showDetialText onto the fields
 * showDetailLayout and showDetailText.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.NotificationDetailVO;

/**
 * 消息详情
 */
public abstract class NotificationDetailBinding extends ViewDataBinding {
    public final LinearLayout headLayout;
    public final LinearLayout detailLayout;
    public final ImageView iconImage;

    /**
     * Typed as a plain View, so whatever widget the layout places in this slot is accepted.
     */
    public final View lineView;

    public final TextView titleText;
    public final LinearLayout showDetailLayout;
    public final TextView showDetailText;
    /**
     * Set by the subclass's setNotification and read back during binding.
     */
    protected NotificationDetailVO notification;

    protected NotificationDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                        LinearLayout headLayout, LinearLayout detailLayout, ImageView iconImage,
                                        View lineView, TextView titleText, LinearLayout showDetialLayout, TextView showDetialText) {
        super(bindingComponent, root, localFieldCount);
        this.headLayout = headLayout;
        this.detailLayout = detailLayout;
        this.iconImage = iconImage;
        this.lineView = lineView;
        this.titleText = titleText;
        this.showDetailLayout = showDetialLayout;
        this.showDetailText = showDetialText;
    }

    public abstract void setNotification(NotificationDetailVO notification);
}
