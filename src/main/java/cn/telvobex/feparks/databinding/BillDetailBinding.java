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
    public final ImageView backButton;
    public final LinearLayout doneButton;
    public final LinearLayout contentContainer;
    public final TextView okBtn;
    public final TextView payContinueBtn;
    public final View toolbarLayout;
    protected PayMessageVO payMessage;

    protected BillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, LinearLayout doneButton, LinearLayout contentContainer, TextView okBtn, TextView payContinueBtn, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.contentContainer = contentContainer;
        this.okBtn = okBtn;
        this.payContinueBtn = payContinueBtn;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setPayMessage(PayMessageVO payMessage);
}
