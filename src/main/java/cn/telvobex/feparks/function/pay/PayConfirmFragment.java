/*
 * Confirming parses the typed amount and refuses anything not above zero with a toast. Otherwise
 * the activity finishes with RESULT_OK and the extras collectAmount (a double) and collectRemark
 * (trimmed).
 */
package cn.telvobex.feparks.function.pay;

import android.app.Activity;
import android.content.Intent;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayConfirmBinding;
import cn.telvobex.feparks.utils.DecimalInputWatcher;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.utils.StringUtils;

/**
 * The amount and remark of the user's collection code (widget code 6070, opened by
 * PayHistoryFragment): confirming hands them back to the code screen.
 */
public class PayConfirmFragment extends BaseFragment<PayConfirmBinding> {

    @Override
    public int getLayout() {
        return R.layout.pay_collect_amount;
    }

    @Override
    public void initFragment() {
        setTitle("设置金额");
        DecimalInputWatcher.addDecimalLimit(binding.collectAmountInput);
        binding.confirmButton.setOnClickListener(v -> confirm());
    }

    private void confirm() {
        double amount = StringUtils.parseDouble(binding.collectAmountInput.getText().toString());
        // An input of "0.00" parses to 0 and is refused here, so the screen stays open with the
        // toast.
        if (amount <= 0) {
            ToastUtils.show("请输入收款金额");
            return;
        }
        Intent result = new Intent();
        result.putExtra("collectAmount", amount);
        result.putExtra("collectRemark", binding.collectRemarkInput.getText().toString().trim());
        // The result is set before finish so that the caller's onActivityResult receives it.
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }
}
