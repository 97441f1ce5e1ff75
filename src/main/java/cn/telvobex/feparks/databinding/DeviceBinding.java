package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.door.DeviceBean;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that DoorItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class DeviceBinding extends ViewDataBinding {
    public final TextView nameText;
    public final ImageView doorImage;
    public final LinearLayout itemLayout;
    public final LinearLayout itemWrap;
    protected DeviceBean device;

    protected DeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, ImageView doorImage, LinearLayout itemLayout, LinearLayout itemWrap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.doorImage = doorImage;
        this.itemLayout = itemLayout;
        this.itemWrap = itemWrap;
    }

    public abstract void setDevice(DeviceBean device);
}
