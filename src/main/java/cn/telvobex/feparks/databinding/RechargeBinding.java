/*
 * Abstract holder for the recharge screen. It keeps final references to its layouts, amount radio
 * buttons, radio group, amount input, labels, icons, scroll view and loading mask, plus an
 * included RechargeViewModel binding. It also holds five String variables (amount, card number,
 * phone, name, remark) with abstract setters. A concrete subclass finds the views, passes them in
 * the constructor's parameter order and implements the setters.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

public abstract class RechargeBinding extends android.databinding.ViewDataBinding {

    /**
     * viewModel is itself a binding rather than a plain model object: setContainedBinding accepts
     * only a ViewDataBinding.
     */
    public final RechargeViewModel viewModel;
    public final android.widget.ImageView backIcon;
    public final android.widget.TextView balanceText;
    public final android.widget.ImageView iconOne;
    public final android.widget.ImageView iconThree;
    public final android.widget.ImageView iconTwo;
    public final android.widget.TextView hintText;
    public final android.widget.EditText amountInput;
    public final android.widget.LinearLayout layoutFive;
    public final android.widget.LinearLayout layoutFour;
    public final android.widget.LinearLayout layoutOne;
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;
    public final android.widget.TextView tipText;
    public final android.widget.TextView noticeText;
    public final cn.telvobex.support.view.RechargeRadioButton option4;
    public final cn.telvobex.support.view.RechargeRadioButton option2;
    public final cn.telvobex.support.view.RechargeRadioButton option1;
    public final cn.telvobex.support.view.RechargeRadioButton optionOther;
    public final android.widget.LinearLayout layoutSeven;
    public final android.widget.LinearLayout layoutSix;
    public final cn.telvobex.support.view.MultiRowsRadioGroup optionGroup;
    public final cn.telvobex.support.view.RechargeRadioButton payOption;
    public final android.widget.LinearLayout layoutTwo;
    public final android.widget.LinearLayout layoutThree;
    public final android.view.View bottomDivider;
    public final cn.telvobex.support.view.RechargeRadioButton payOption2;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.TextView submitText;
    /**
     * This class never reads these five String variables; only the subclass setters store them.
     */
    protected String mAmount;
    protected String mCardNo;
    protected String mPhone;
    protected String mName;
    protected String mRemark;

    /**
     * Parameters are not in field order (balanceText comes first, viewModel near the end), so
     * subclasses must pass each view at its parameter position. Several neighbours share a type,
     * such as the seven LinearLayouts and the six RechargeRadioButtons, so a swap among them
     * compiles without any error.
     */
    protected RechargeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView balanceText
        , android.widget.ImageView backIcon
        , android.widget.TextView tipText
        , cn.telvobex.support.view.RechargeRadioButton option1
        , cn.telvobex.support.view.RechargeRadioButton option2
        , android.widget.LinearLayout layoutOne
        , android.widget.LinearLayout layoutTwo
        , android.widget.LinearLayout layoutThree
        , android.widget.LinearLayout layoutFour
        , android.widget.LinearLayout layoutFive
        , android.widget.LinearLayout layoutSix
        , android.widget.LinearLayout layoutSeven
        , cn.telvobex.support.view.LoadingMaskView loadingMaskView
        , cn.telvobex.support.view.RechargeRadioButton optionOther
        , android.widget.EditText amountInput
        , android.widget.TextView submitText
        , cn.telvobex.support.view.MultiRowsRadioGroup optionGroup
        , android.widget.ImageView iconOne
        , android.widget.ImageView iconTwo
        , android.widget.ImageView iconThree
        , android.widget.TextView hintText
        , android.support.v4.widget.NestedScrollView scrollView
        , cn.telvobex.support.view.RechargeRadioButton option4
        , RechargeViewModel viewModel
        , android.widget.TextView noticeText
        , cn.telvobex.support.view.RechargeRadioButton payOption
        , cn.telvobex.support.view.RechargeRadioButton payOption2
        , android.view.View bottomDivider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.balanceText = balanceText;
        this.backIcon = backIcon;
        this.tipText = tipText;
        this.option1 = option1;
        this.option2 = option2;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.loadingMaskView = loadingMaskView;
        this.optionOther = optionOther;
        this.amountInput = amountInput;
        this.submitText = submitText;
        this.optionGroup = optionGroup;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.hintText = hintText;
        this.scrollView = scrollView;
        this.option4 = option4;
        this.viewModel = viewModel;
        // Registers viewModel as an included binding of this one, so rebind requests from
        // viewModel go through this binding. It runs right after the field is assigned because it
        // reads this.viewModel.
        setContainedBinding(this.viewModel);
        this.noticeText = noticeText;
        this.payOption = payOption;
        this.payOption2 = payOption2;
        this.bottomDivider = bottomDivider;
    }
    /**
     * Each setter only declares the variable; its effect on the views is defined in the concrete
     * subclass.
     */
    public abstract void setAmount(String Amount);

    public abstract void setCardNo(String CardNo);

    public abstract void setPhone(String Phone);

    public abstract void setName(String Name);

    public abstract void setRemark(String Remark);
}
