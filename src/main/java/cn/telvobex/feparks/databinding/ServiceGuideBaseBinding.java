package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.ServiceGuideVO;

/**
 * Views and variables of the layout that ServiceGuideBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ServiceGuideBaseBinding extends ViewDataBinding {
    public final TextView tvContent;
    public final TextView tvUpdateTime;
    public final TextView tvTitle;
    protected ServiceGuideVO guide;

    protected ServiceGuideBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvUpdateTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvUpdateTime = tvUpdateTime;
        this.tvTitle = tvTitle;
    }

    public abstract void setGuide(ServiceGuideVO guide);
}
