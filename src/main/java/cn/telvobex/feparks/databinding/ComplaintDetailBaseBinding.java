package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.ComplaintVO;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that ComplaintDetailBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ComplaintDetailBaseBinding extends ViewDataBinding {
    public final LinearLayout replyLayout;
    public final LinearLayout mainContent;
    public final View toolbarLayout;
    protected ComplaintVO complaint;

    protected ComplaintDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout replyLayout, LinearLayout mainContent, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyLayout = replyLayout;
        this.mainContent = mainContent;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setComplaint(ComplaintVO complaint);
}
