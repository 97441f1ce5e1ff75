/*
 * Lets a user open a member payment card. It loads card info on start, takes a pay password of at
 * least six characters, lets the user pick a password-free limit of 50, 100 or 200, and submits
 * these in a MemberCardRequest. Results come back in onResponse or onFailure, which tell the two
 * request types apart by class. A successful application stores the card number and password
 * through PayUtils and leaves navigation to ActivityRouter.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ApplyCardBinding;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.event.Filler;
import cn.telvobex.feparks.model.protocol.MemberCardInfoRequest;
import cn.telvobex.feparks.model.protocol.MemberCardInfoResponse;
import cn.telvobex.feparks.model.protocol.MemberCardRequest;
import cn.telvobex.feparks.model.protocol.MemberCardResponse;
import cn.telvobex.feparks.utils.ActivityRouter;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;

import de.greenrobot.event.EventBus;

/**
 * 申请园付通
 */
public class ApplyCardActivity extends BaseFragment<ApplyCardBinding> {

    /**
     * A fragment cannot be the target of an Intent, so ParticularIntentActivity builds the Intent
     * from a WidgetEvent with item code "601".
     */
    public static Intent newIntent(Context context) {
        WidgetEvent event = new WidgetEvent();
        event.setItemCode("601");
        return ParticularIntentActivity.createIntent(context, event);
    }

    private void initViews() {
        styleRadioButton(binding.avoidPsw50);
        styleRadioButton(binding.avoidPsw100);
        styleRadioButton(binding.avoidPsw200);
        binding.submitButton.setBackgroundDrawable(DrawableUtil.createCornerDrawable(DrawableUtil.themeColor(), DisplayUtil.dpToPx(3)));
    }

    /**
     * Gives a radio button white text when selected and theme-coloured text otherwise, over a
     * rounded theme-coloured drawable whose 1 dp and 3 dp sizes are converted to pixels first.
     */
    public static void styleRadioButton(RadioButton it) {
        final int selectedColor = Color.parseColor("#ffffff");
        int normalColor = DrawableUtil.themeColor();

        final int strokeWidth = 1;
        final int borderRadius = 3;

        ColorStateList textColorStateList = DrawableUtil.createColorStateList(selectedColor, normalColor);

        it.setBackgroundDrawable(DrawableUtil.createRoundedDrawable(DrawableUtil.themeColor(), Paint.Style.FILL, 1f, Color.parseColor("#FFFFFF"), Paint.Style.FILL, DisplayUtil.dpToPx(strokeWidth), DisplayUtil.dpToPx(borderRadius)));
        it.setTextColor(textColorStateList);
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    private void bindListeners() {
        // The watcher copies the whole input text into the keyboard view on every change, so
        // passwordKeyboard holds the password that onSubmitClick and onResponse later read.
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.passwordKeyboard.setPassword(binding.inputField.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        // After a failed info load the mask shows an error, and its reload action repeats the same
        // MemberCardInfoRequest.
        binding.loadingMaskView.setReloadListener(this::requestCardInfo);
        binding.titleBackButton.setOnClickListener(this::onBackClick);
    }

    private void onSubmitClick(View view) {
        try {
            // The Filler event is posted before validation, so subscribers receive it on every
            // tap, even when the password is then rejected.
            EventBus.getDefault().post(new Filler());
            if (StringUtils.isEmpty(binding.passwordKeyboard.getPassWord())) {
                ToastUtils.show(R.string.error_pay_password_empty);
                return;
            } else if (binding.passwordKeyboard.getPassWord().length() < 6) {
                ToastUtils.show(R.string.error_pay_password_less);
                return;
            }

            MemberCardRequest request = new MemberCardRequest();
            // Only the SHA-1 digest of the password is sent; the plain text stays in the keyboard
            // view until onResponse stores it.
            String passwordEncrypted = Sha1Utils.sha1(binding.passwordKeyboard.getPassWord());
            request.setPaypassword(passwordEncrypted);
            int amount = getMaxPayAmount();
            request.setMaxpay(amount + "");
            request4Https(request, MemberCardResponse.class);
            SystemUtils.hideKeyboard(getContext(), binding.inputField);
            showLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(R.string.error_apply_card_2);
        }
    }

    /**
     * Maps the checked radio button to a limit and multiplies it by 100. The 100 button gives
     * 10000 and the 200 button gives 20000, while the 50 button or no selection falls to the
     * default 50 and gives 5000.
     */
    private int getMaxPayAmount() {
        int amount = 50;
        switch (binding.maxPayGroup.getCheckedRadioButtonId()) {
            case R.id.avoid_psw_100:
                amount = 100;
                break;
            case R.id.avoid_psw_200:
                amount = 200;
                break;
            default:
                break;
        }
        return amount * 100;
    }

    private void onAgreementClick(View v) {
        String url = HttpApiManager.getBaseUrl() + "/admin/platformTabAttr/previewServiceContent?type=2&platformCode=zhyq";
        new WidgetEventMapper.WidgetEventBuilder(getContext())
                .setItemCodeFromInt(0)
                .setUrl(url)
                .setTitle("园付通许可及服务协议")
                .setShare2(false)
                .putExtra("isFixedTitle", true)
                .launch();
    }

    private void requestCardInfo() {request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);}

    @Override
    public int getLayout() {return R.layout.pay_apply_card_layout;}

    @Override
    public void initFragment() {
        setTitle(getString(R.string.apply_card_2));
        SystemUtils.showKeyboardDelayed(getContext(), binding.inputField);
        initViews();
        // Listeners are bound before the first card-info request is sent, so the reload hook is in
        // place if that request fails.
        bindListeners();
        request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);
        binding.agreementView.setOnClickListener(this::onAgreementClick);
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        // Only a failed card-info load switches the mask to its error state, which offers the
        // reload set in bindListeners.
        if (request instanceof MemberCardInfoRequest) {
            binding.loadingMaskView.showErrorDefault();
        } else {
            StringUtils.isEmpty(message);
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (response instanceof MemberCardResponse) {
            // Saves the returned card number together with the plain password still held by the
            // keyboard view, then closes the loading dialog and moves on.
            PayUtils.savePayInfo(((MemberCardResponse) response).getCardNo(), binding.passwordKeyboard.getPassWord());
            hiddenLoadingDialog();
            ToastUtils.show(R.string.apply_card_ok);
            ActivityRouter.forwardActivity(getActivity());
            EventBus.getDefault().post(new Filler());
        } else if (response instanceof MemberCardInfoResponse) {
            binding.loadingMaskView.hide();
            binding.setCardInfo((MemberCardInfoResponse) response);
        }
    }
}
