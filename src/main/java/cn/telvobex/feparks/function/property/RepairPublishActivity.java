/*
 * Collects four text fields and, once all are filled, sends them as a PropertyRepairSaveRequest.
 * When the reply comes back, the screen shows a confirmation toast and closes its hosting
 * activity. initFragment wires submit to the button, and onResponse is the only place in this code
 * where the screen ends.
 */
package cn.telvobex.feparks.function.property;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.RepairPublishBinding;
import cn.telvobex.feparks.model.protocol.PropertyRepairSaveRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

/** Reporting a repair (code 9): contact, phone, place and what is broken, sent as a new repair order. */
public class RepairPublishActivity extends BaseFragment<RepairPublishBinding> {

    @Override
    public int getLayout() {
        return R.layout.property_repair_publish;
    }

    @Override
    public void initFragment() {
        binding.submitBtn.setOnClickListener(v -> submit());
    }

    private void submit() {
        String contacts = binding.contactsEdit.getText().toString();
        String phone = binding.phoneEdit.getText().toString();
        String address = binding.addressEdit.getText().toString();
        String content = binding.contentEdit.getText().toString();
        // A field that StringUtils.isBlank rejects stops the submit with a toast. This happens
        // before the loading dialog or any request, so a half-filled order is never sent.
        if (StringUtils.isBlank(contacts) || StringUtils.isBlank(phone) || StringUtils.isBlank(address)
                || StringUtils.isBlank(content)) {
            ToastUtils.show("请输入完整信息...");
            return;
        }
        showLoadingDialog();
        // The reply is read as the plain Response class, and nothing is read from its body; only
        // its arrival matters.
        request(new PropertyRepairSaveRequest(contacts, phone, address, content), Response.class);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // super runs first, so the base class handles the reply before the toast and the finish.
        super.onResponse(request, response);
        ToastUtils.show("报修已提交");
        getActivity().finish();
    }
}
