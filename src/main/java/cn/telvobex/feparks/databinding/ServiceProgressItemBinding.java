package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.ServiceProgressVO;

/**
 * Views and variables of the layout that ServiceProgressItemBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ServiceProgressItemBinding extends ViewDataBinding {
    public final ImageView process;
    public final TextView timeText;
    public final TextView titleText;
    protected ServiceProgressVO mProgress;

    protected ServiceProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView process, TextView timeText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.process = process;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    public void setProgress(ServiceProgressVO progress) {
        this.mProgress = progress;
        invalidateAll();
    }
}
