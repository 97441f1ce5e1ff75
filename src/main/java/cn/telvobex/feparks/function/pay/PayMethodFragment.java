package cn.telvobex.feparks.function.pay;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayAvoidLimitBinding;
import cn.telvobex.feparks.model.event.Filler;
import cn.telvobex.feparks.model.protocol.MemberCardRequest;
import cn.telvobex.feparks.model.protocol.MemberCardResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;

import de.greenrobot.event.EventBus;

/**
 * The password-free amount of a new pay card (widget code 6010, "设置免密金额"), opened by
 * ApplyCardFragment with the chosen pay password: the user picks 50, 100 or 200 yuan a payment and
 * the card is created with that password and limit, as ApplyCardFragment does on its own path.
 */
public class PayMethodFragment extends BaseFragment<PayAvoidLimitBinding> {

    @Override
    public int getLayout() {
        return R.layout.pay_avoid_limit;
    }

    @Override
    public void initFragment() {
        binding.confirmButton.setOnClickListener(v -> createCard());
    }

    private String getPayPassword() {
        return event == null ? null : event.getBundleString("payPassword");
    }

    private int getMaxPayAmount() {
        int checkedId = binding.limitGroup.getCheckedRadioButtonId();
        int value = checkedId == R.id.limit_200 ? 200 : checkedId == R.id.limit_100 ? 100 : 50;
        return value * 100;
    }

    private void createCard() {
        MemberCardRequest request = new MemberCardRequest();
        request.setPaypassword(Sha1Utils.sha1(getPayPassword()));
        request.setMaxpay(getMaxPayAmount() + "");
        request4Https(request, MemberCardResponse.class);
        showLoadingDialog();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (response instanceof MemberCardResponse) {
            hiddenLoadingDialog();
            PayUtils.savePayInfo(((MemberCardResponse) response).getCardNo(), getPayPassword());
            ToastUtils.show(R.string.apply_card_ok);
            EventBus.getDefault().post(new Filler());
            getActivity().finish();
        }
    }
}
