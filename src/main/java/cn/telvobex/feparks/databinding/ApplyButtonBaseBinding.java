package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that ApplyStatusBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ApplyButtonBaseBinding extends ViewDataBinding {
    public final Button applyBtn;
    public final ImageView applyImg;
    public final View toolbarLayout;
    protected String statusText;
    protected String title;
    protected String description;

    protected ApplyButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button applyBtn, ImageView applyImg, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyBtn = applyBtn;
        this.applyImg = applyImg;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setStatusText(String statusText);
    public abstract void setTitle(String title);
    public abstract void setDescription(String description);
}
