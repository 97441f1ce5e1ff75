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
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BillDetailBinding extends ViewDataBinding {
    public final ImageView applyImg;
    public final LinearLayout billHeader;
    public final LinearLayout contentContainer;
    public final TextView okBtn;
    public final TextView payContinueBtn;
    public final View backButton;
    protected PayMessageVO payMessage;

    protected BillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView applyImg, LinearLayout billHeader, LinearLayout contentContainer, TextView okBtn, TextView payContinueBtn, View backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyImg = applyImg;
        this.billHeader = billHeader;
        this.contentContainer = contentContainer;
        this.okBtn = okBtn;
        this.payContinueBtn = payContinueBtn;
        this.backButton = backButton;
    }

    public abstract void setPayMessage(PayMessageVO payMessage);
}
