/*
 * Drives a form for publishing a resource appeal. On start it asks for the type list with type
 * "5", and it fills typeNames from the response. The user picks a type from a wheel dialog. On
 * submit it checks that the title and content are not blank, then sends a save request with the
 * type text, title and content; the save response shows a toast and finishes the host activity.
 * The picker does nothing until type names have arrived, and selectedIndex keeps the last wheel
 * choice between dialog openings.
 */
package cn.telvobex.feparks.function.resource;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityAppealPublishBinding;
import cn.telvobex.feparks.model.protocol.AllTypeListRequest;
import cn.telvobex.feparks.model.protocol.AllTypeListResponse;
import cn.telvobex.feparks.model.protocol.resource.ResourcesAppealSaveRequest;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.WheelView;

import java.util.ArrayList;

public class AppealPublishActivity extends BaseFragment<ActivityAppealPublishBinding> {
    /**
     * Filled from the type list response in the order received; the wheel shows these names.
     */
    private ArrayList<String> typeNames = new ArrayList<>();
    /**
     * Index into typeNames of the last wheel choice; it starts at 0 and sets the wheel's initial
     * position.
     */
    private int selectedIndex;



    @Override
    public int getLayout() {
        return R.layout.appeal_publish_activity;
    }

    @Override
    public void initFragment() {
        setTitle(getString(R.string.res_appeal_publish));
        AllTypeListRequest request = new AllTypeListRequest();
        request.setType("5");
        request(request, AllTypeListResponse.class);

        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 300, e.g. 12 characters give "12/300".
                binding.countText.setText(binding.contentEdit.getText().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.typeText.setOnClickListener(this::onTypeFieldClick);
        binding.typeSelectBtn.setOnClickListener(this::onTypePickerClick);
        binding.submitBtn.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // The parent's handling runs first; then the request's class picks the branch.
        super.onResponse(request, response);
        if (request instanceof AllTypeListRequest) {
            AllTypeListResponse res = (AllTypeListResponse) response;
            // Names are appended, so each type list response adds to the names already held.
            for (TypeVO type : res.getTypeList()) {
                typeNames.add(type.getName());
            }
        } else if (request instanceof ResourcesAppealSaveRequest) {
            ToastUtils.show("发布成功,等待审核");
            getActivity().finish();
        }
    }

    private void onTypeFieldClick(View view) {
        showTypePicker();
    }

    private void onTypePickerClick(View view) {
        showTypePicker();
    }

    /**
     * Returns early while no type names have arrived. A new wheel and dialog are built on each
     * call, and the wheel listener writes the chosen name into typeText as soon as a selection is
     * made.
     */
    private void showTypePicker() {
        if (typeNames.size() == 0) return;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.wheel_view, null);
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view_wv);
        wheelView.setItems(typeNames);
        wheelView.setSeletion(selectedIndex);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String type) {
                selectedIndex = position;
                binding.typeText.setText(type);
            }
        });

        // The button colour is set on the result of show(), because the dialog's buttons exist
        // only once it is shown.
        new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom))
                .setTitle(getString(R.string.res_type_select))
                .setView(view)
                .setPositiveButton(getString(R.string.ok), this::onTypeConfirmed)
                .show().getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(DrawableUtil.getAttrColor(getActivity().getTheme(), R.attr.primary_color));
    }

    // 未滚动选择时，确认即取第一项
    private void onTypeConfirmed(DialogInterface dialog, int which) {
        // Any other index was already written to typeText by the wheel listener, so only index 0
        // needs filling here.
        if (selectedIndex == 0) {
            binding.typeText.setText(typeNames.get(selectedIndex));
        }
    }

    private void onSubmitClick(View view) {
        submitAppeal();
    }

    private void submitAppeal() {
        // Only title and content are checked; the type sent is whatever typeText holds, even if no
        // type was picked.
        if (StringUtils.isBlank(binding.titleEdit.getText().toString())
                || StringUtils.isBlank(binding.contentEdit.getText().toString())) {
            ToastUtils.show("请输入完整信息...");
            return;
        }
        // The loading dialog is shown before the request is sent.
        showLoadingDialog();
        ResourcesAppealSaveRequest request = new ResourcesAppealSaveRequest();
        request.setRes_type(binding.typeText.getText().toString());
        request.setTitle(binding.titleEdit.getText().toString());
        request.setCont(binding.contentEdit.getText().toString());
        request(request, Response.class);
    }
}
