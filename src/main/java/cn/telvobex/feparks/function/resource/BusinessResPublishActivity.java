/*
 * Publishes an enterprise resource. initFragment asks for the resource types, and their reply
 * fills types, which pickType offers in a dialog to set type. submit checks that a type was picked
 * and four text fields are filled, then sends EnterpriseResourcesSaveRequest. onResponse tells the
 * two replies apart by the request's class.
 */
package cn.telvobex.feparks.function.resource;

import android.support.v7.app.AlertDialog;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusinessResPublishBinding;
import cn.telvobex.feparks.model.protocol.AllTypeListRequest;
import cn.telvobex.feparks.model.protocol.AllTypeListResponse;
import cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesSaveRequest;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

import java.util.List;

/**
 * Publishing an enterprise resource (code 64), beside BusinessResDetailActivity, which shows one:
 * its type (from the resource types), name, introduction and contact.
 */
public class BusinessResPublishActivity extends BaseFragment<BusinessResPublishBinding> {
    /**
     * Null until the type-list reply arrives, and until then tapping the type field does nothing.
     */
    private List<TypeVO> types;
    /**
     * The type chosen in the dialog; only its name is sent in the save request.
     */
    private TypeVO type;

    @Override
    public int getLayout() {
        return R.layout.business_res_publish_activity;
    }

    @Override
    public void initFragment() {
        AllTypeListRequest request = new AllTypeListRequest();
        request.setType(AllTypeListRequest.TYPE_RES_TYPE);
        request(request, AllTypeListResponse.class);
        binding.typeText.setOnClickListener(v -> pickType());
        binding.submitBtn.setOnClickListener(v -> submit());
    }

    private void pickType() {
        if (types == null || types.isEmpty()) return;
        String[] names = new String[types.size()];
        // names keeps the order of types, so the dialog's which index picks the matching TypeVO.
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).getName();
        }
        new AlertDialog.Builder(getActivity()).setTitle(R.string.res_type_select).setItems(names, (dialog, which) -> {
            type = types.get(which);
            binding.typeText.setText(type.getName());
        }).show();
    }

    private void submit() {
        String name = binding.nameEdit.getText().toString();
        String summary = binding.summaryEdit.getText().toString();
        String contacts = binding.contactsEdit.getText().toString();
        String phone = binding.phoneEdit.getText().toString();
        // type stays null until the user picks one, so submitting before the types load, or before
        // choosing, fails this check with the same toast as an empty field.
        if (type == null || StringUtils.isBlank(name) || StringUtils.isBlank(summary)
                || StringUtils.isBlank(contacts) || StringUtils.isBlank(phone)) {
            ToastUtils.show("请输入完整信息...");
            return;
        }
        showLoadingDialog();
        request(new EnterpriseResourcesSaveRequest(type.getName(), name, summary, contacts, phone), Response.class);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Any reply that is not for the type list is taken as the save reply, which shows the
        // toast and closes the screen.
        if (request instanceof AllTypeListRequest) {
            types = ((AllTypeListResponse) response).getTypeList();
        } else {
            ToastUtils.show("发布成功,等待审核");
            getActivity().finish();
        }
    }
}
