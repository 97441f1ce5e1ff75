/*
 * Declares the views of the point-mall pay dialog layout and the order variable that a concrete
 * binding supplies, storing each view reference once in the constructor. Screens reach the
 * dialog's close icon, code image, layouts and texts through these final fields; putting the order
 * on the views is left to the subclass's setOrderVO.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;

/**
 * Views and variables of the layout that PointMallPayDialogBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class AbstractPointMallPayDialogBinding extends ViewDataBinding {
    public final ImageView cancel;
    public final ImageView codeView1;
    public final LinearLayout rootLayout;
    public final LinearLayout llCode;
    public final LinearLayout llSave;
    public final LinearLayout llVerifyCode;
    public final TextView codeLayout;
    public final TextView tvContent;
    public final TextView textView3;
    /**
     * Read by the subclass when it binds; nothing in this class assigns it.
     */
    protected PointMallOrderVO orderVO;

    /**
     * Three of the views are TextViews, so passing them in the wrong order would still compile but
     * wire the wrong views.
     */
    protected AbstractPointMallPayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancel, ImageView codeView1, LinearLayout rootLayout, LinearLayout llCode, LinearLayout llSave, LinearLayout llVerifyCode, TextView codeLayout, TextView tvContent, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.codeView1 = codeView1;
        this.rootLayout = rootLayout;
        this.llCode = llCode;
        this.llSave = llSave;
        this.llVerifyCode = llVerifyCode;
        this.codeLayout = codeLayout;
        this.tvContent = tvContent;
        this.textView3 = textView3;
    }

    public abstract void setOrderVO(PointMallOrderVO orderVO);
}
