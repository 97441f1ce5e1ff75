/*
 * Declares a notification list row (root layout, title, time and icon) plus the NotificationVO it
 * displays. setNotification is abstract, so each row layout binds the record its own way. The
 * constructor only stores the view references.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.NotificationVO;

public abstract class NotificationItemBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    public final TextView titleText;

    public final TextView timeText;

    public final ImageView iconImage;
    /**
     * Written by the subclass setter and read back during binding.
     */
    protected NotificationVO notification;

    protected NotificationItemBinding(Object bindingComponent, View root, int localFieldCount,
                                      RelativeLayout rootLayout, TextView titleText, TextView timeText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.timeText = timeText;
        this.iconImage = iconImage;
    }

    public abstract void setNotification(NotificationVO notification);
}
