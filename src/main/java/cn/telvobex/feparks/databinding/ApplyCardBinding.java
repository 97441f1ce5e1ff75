/*
 * Binds a pay card form: a back button, card info and park name, an input field, a grid password
 * view with an eye toggle, a radio group with three amount options, an agreement text, a submit
 * button and a loading mask. The constructor maps the layout into fifteen slots and keeps slots 1
 * to 14 in final fields. setCardInfo stores a MemberCardInfoResponse without touching any view or
 * scheduling a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of pay_apply_card_layout (part features2): the views its screen reads.
 */
public class ApplyCardBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_back_button, 1);
        sViewsWithIds.put(R.id.card_info_layout, 2);
        sViewsWithIds.put(R.id.park_name_text, 3);
        sViewsWithIds.put(R.id.input_field, 4);
        sViewsWithIds.put(R.id.password_keyboard, 5);
        sViewsWithIds.put(R.id.password_eye_button, 6);
        sViewsWithIds.put(R.id.password_layout, 7);
        sViewsWithIds.put(R.id.max_pay_group, 8);
        // The three avoid_psw ids are numbered 9 to 11 and land in avoidPsw50, avoidPsw100 and
        // avoidPsw200 in that order; the constructor's indexes must stay in step with these
        // numbers.
        sViewsWithIds.put(R.id.avoid_psw_50, 9);
        sViewsWithIds.put(R.id.avoid_psw_100, 10);
        sViewsWithIds.put(R.id.avoid_psw_200, 11);
        sViewsWithIds.put(R.id.agreement_view, 12);
        sViewsWithIds.put(R.id.submit_button, 13);
        sViewsWithIds.put(R.id.loading_mask_view, 14);
    }

    public final android.widget.ImageView titleBackButton;
    public final android.widget.LinearLayout cardInfoLayout;
    public final android.widget.TextView parkNameText;
    public final android.widget.EditText inputField;
    public final cn.telvobex.support.view.password.GridPasswordView passwordKeyboard;
    public final android.widget.ImageView passwordEyeButton;
    public final android.widget.LinearLayout passwordLayout;
    public final android.widget.RadioGroup maxPayGroup;
    public final android.widget.RadioButton avoidPsw50;
    public final android.widget.RadioButton avoidPsw100;
    public final android.widget.RadioButton avoidPsw200;
    public final android.widget.TextView agreementView;
    public final android.widget.Button submitButton;
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;

    private cn.telvobex.feparks.model.protocol.MemberCardInfoResponse cardInfo;

    public ApplyCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: slot 0 for the root and slots 1 to 14 for the ids in sViewsWithIds, read
        // back by the same numbers in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ApplyCardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBackButton = (android.widget.ImageView) bindings[1];
        this.cardInfoLayout = (android.widget.LinearLayout) bindings[2];
        this.parkNameText = (android.widget.TextView) bindings[3];
        this.inputField = (android.widget.EditText) bindings[4];
        this.passwordKeyboard = (cn.telvobex.support.view.password.GridPasswordView) bindings[5];
        this.passwordEyeButton = (android.widget.ImageView) bindings[6];
        this.passwordLayout = (android.widget.LinearLayout) bindings[7];
        this.maxPayGroup = (android.widget.RadioGroup) bindings[8];
        this.avoidPsw50 = (android.widget.RadioButton) bindings[9];
        this.avoidPsw100 = (android.widget.RadioButton) bindings[10];
        this.avoidPsw200 = (android.widget.RadioButton) bindings[11];
        this.agreementView = (android.widget.TextView) bindings[12];
        this.submitButton = (android.widget.Button) bindings[13];
        this.loadingMaskView = (cn.telvobex.support.view.LoadingMaskView) bindings[14];
        // Links the binding to its root view so it can be fetched back from that view; the root
        // itself gets no field here.
        setRootTag(root);
    }

    public void setCardInfo(cn.telvobex.feparks.model.protocol.MemberCardInfoResponse cardInfo) {
        this.cardInfo = cardInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so cardInfo can be set only through setCardInfo.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind, but executeBindings has no body, so the pass changes no view and
        // hasPendingBindings still returns false.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
