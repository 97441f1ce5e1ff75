package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.PayMessageVO;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that PayMessageBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given, in PayMessageBinding's order
 * (apply_img, bill_header, content_container, ok_btn, pay_continue_btn, toolbar_layout): the done
 * button is ok_btn (完成), the back button pay_continue_btn (继续支付).
 */
public abstract class BillDetailBinding extends ViewDataBinding {
    public final ImageView applyImg;
    public final LinearLayout billHeader;
    public final LinearLayout contentContainer;
    public final TextView doneButton;
    public final TextView backButton;
    public final View toolbarLayout;
    protected PayMessageVO payMessage;

    protected BillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView applyImg, LinearLayout billHeader, LinearLayout contentContainer, TextView doneButton, TextView backButton, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyImg = applyImg;
        this.billHeader = billHeader;
        this.contentContainer = contentContainer;
        this.doneButton = doneButton;
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setPayMessage(PayMessageVO payMessage);
}
