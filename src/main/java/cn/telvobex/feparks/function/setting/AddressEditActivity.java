/*
 * Adds a new delivery address or edits or deletes an existing one, chosen by whether an AddressVO
 * arrived under the "PARAM" extra. onCreate sets up the form, and the area picker fragment and the
 * contact picker result fill the area ids and the receiver fields. Save runs a chain of checks
 * before sending an add or an update request, and delete asks for confirmation first. Any
 * successful request ends the screen with RESULT_OK, and a delete also posts an AddressDeleteEvent
 * on the EventBus.
 */
package cn.telvobex.feparks.function.setting;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SettingAddressEditBinding;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.model.event.AddressDeleteEvent;
import cn.telvobex.feparks.model.protocol.setting.AddAddressRequest;
import cn.telvobex.feparks.model.protocol.setting.DelAddressRequest;
import cn.telvobex.feparks.model.protocol.setting.UpdateAddressRequest;
import cn.telvobex.feparks.model.vo.rushbuy.AreaVO;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.view.address.AddressPickerFragment;
import cn.telvobex.support.view.dialog.ConfirmDialogFragment;
import de.greenrobot.event.EventBus;

public class AddressEditActivity extends BaseActivity {

    private SettingAddressEditBinding binding;

    /**
     * Null means add mode and non-null means edit mode; the delete menu item, the title and the
     * request type all depend on this.
     */
    private AddressVO address;

    /**
     * String flag sent as is_default: "1" means default and "0" means not; changeAddressStatus
     * keeps it in step with the checkbox.
     */
    private String isDefault = "0";
    /**
     * These three ids come from the edited address or from the last picker selection, and they are
     * passed back into the picker so it opens on the current choice.
     */
    private String areaId;
    private String cityId;
    private String areaParentId;

    private ConfirmDialogFragment confirmDialog;

    /**
     * Builds an AddAddressRequest in add mode or an UpdateAddressRequest carrying the address id
     * in edit mode, with the same field values in both. The texts are sent without trimming,
     * although validation trimmed them.
     */
    private void onTopicLoaded() {
        Request request;
        if (address == null) {
            AddAddressRequest addressRequest = new AddAddressRequest();
            addressRequest.setCity_id(cityId);
            addressRequest.setArea_id(areaId);
            addressRequest.setAddress(binding.addressDetailEt.getText().toString());
            addressRequest.setTrue_name(binding.receiverNameEt.getText().toString());
            addressRequest.setMob_phone(binding.phoneEt.getText().toString());
            addressRequest.setIs_default(isDefault);
            request = addressRequest;
        } else {
            UpdateAddressRequest updateRequest = new UpdateAddressRequest();
            updateRequest.setId(address.getId());
            updateRequest.setCity_id(cityId);
            updateRequest.setArea_id(areaId);
            updateRequest.setAddress(binding.addressDetailEt.getText().toString());
            updateRequest.setTrue_name(binding.receiverNameEt.getText().toString());
            updateRequest.setMob_phone(binding.phoneEt.getText().toString());
            updateRequest.setIs_default(isDefault);
            request = updateRequest;
        }
        // The success is handled in onRequestSucceeded, which closes the screen.
        sendRequest(request, Response.class);
        showDefaultLoading();
    }

    private void onDeleteClicked(View view) {
        showDeleteConfirm(address);
    }

    /**
     * The first failing check wins, so only one message is shown. For example, with both the name
     * and the phone empty, only "请填写收货人" appears. When every check passes, the request is sent and
     * the method returns before the toast.
     */
    private void onSaveClicked(View view) {
        String errorMsg = "";
        if (StringUtils.isEmpty(binding.receiverNameEt.getText().toString().trim())) {
            errorMsg = "请填写收货人";
        } else {
            String phoneNum = binding.phoneEt.getText().toString().trim();
            if (StringUtils.isEmpty(phoneNum)) {
                errorMsg = "请填写手机号码";
            } else {
                // The trimmed phone number must match StyleUtils.matchesPattern.
                if (!StyleUtils.matchesPattern(phoneNum)) {
                    errorMsg = "请填写正确的手机号码";
                } else {
                    // The area is checked through the text shown in areaTv, which is filled in
                    // onCreate's binding or by the picker callback, not through the ids.
                    if (StringUtils.isEmpty(binding.areaTv.getText().toString().trim())) {
                        errorMsg = "请选择所在地区";
                    } else {
                        if (StringUtils.isEmpty(binding.addressDetailEt.getText().toString().trim())) {
                            errorMsg = "请填写详细地址";
                        } else {
                            onTopicLoaded();
                            return;
                        }
                    }
                }
            }
        }
        ToastUtils.showToast(errorMsg);


    }

    /**
     * deleteAddress runs only when the user confirms; the lambda captures the address passed in.
     */
    private void showDeleteConfirm(AddressVO address) {
        confirmDialog = new ConfirmDialogFragment()
                .setTitle("删除信息后无法撤销\n请再次确认")
                .setCancelButtonVisible(true)
                .setConfirmListener(() -> deleteAddress(address));
        confirmDialog.show(getSupportFragmentManager(), "addressEdit");
    }

    /**
     * Needs a non-null address. The only path here is the delete action, which onCreateOptionsMenu
     * shows only in edit mode.
     */
    private void deleteAddress(AddressVO address) {
        DelAddressRequest addressRequest = new DelAddressRequest();
        addressRequest.setId(address.getId());
        sendRequest(addressRequest, Response.class);
        showDefaultLoading();
    }

    /**
     * Every success (add, update or delete) returns RESULT_OK with an empty intent and finishes;
     * only a delete also notifies other screens through the event.
     */
    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        Intent intent = new Intent();
        if (request instanceof DelAddressRequest) {
            EventBus.getDefault().post(new AddressDeleteEvent());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Flips the checkbox and the flag together so that the sent value matches what is displayed.
     */
    public void changeAddressStatus(View view) {
        if ("1".equals(isDefault)) {
            binding.defaultCb.setChecked(false);
            isDefault = "0";
        } else {
            binding.defaultCb.setChecked(true);
            isDefault = "1";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从通讯录选择联系人后返回
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Queries the contact URI returned by the picker with no projection, selection or sort
            // order.
            Cursor cursor = this.managedQuery(data.getData(), (String[]) null, (String) null, (String[]) null, (String) null);
            SystemUtils.ContactInfo contactInfo = SystemUtils.readContact(cursor, this);

            // The error is shown only when both the name and the phone came back empty; otherwise
            // both fields are overwritten.
            if (StringUtils.isEmpty(contactInfo.phone) && StringUtils.isEmpty(contactInfo.name)) {
                ToastUtils.showToast("该联系人为空或获取联系人权限失败");
            } else {
                binding.receiverNameEt.setText(contactInfo.name);
                // Removes the spaces and then every other whitespace character, for example "123
                // 45\t67" becomes "1234567".
                binding.phoneEt.setText(contactInfo.phone.replaceAll(" ", "").replaceAll("\\s*", ""));
            }
        }
    }

    /**
     * Passing a null address opens the screen in add mode, and onCreate reads it back from the
     * same "PARAM" key.
     */
    public static Intent createIntent(Context context, AddressVO address) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        intent.putExtra("PARAM", address);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // The back key first pops the area picker that showAddressPick put on the back stack, and
        // closes the screen only when no picker remains.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.setting_address_edit);
        bindToolbar(binding, true);
        // Yields null when the intent was built with a null address, which selects add mode.
        address = getIntent().getParcelableExtra("PARAM");
        binding.defaultCb.setChecked(false);
        if (address != null) {
            setTitleText("修改地址");
            binding.setAddress(address);
            areaParentId = address.getArea_parent_id();
            cityId = address.getCity_id();
            areaId = address.getArea_id();
            // Only "1" marks the address as default; any other value leaves isDefault at its
            // initial "0".
            if ("1".equals(address.getIs_default())) {
                binding.defaultCb.setChecked(true);
                isDefault = "1";
            } else {
                binding.defaultCb.setChecked(false);
            }
        } else {
            setTitleText(getString(R.string.dz_xzshdz));
        }
        // Save is wired here, while the other click handlers are bound from the layout.
        binding.saveBtn.setOnClickListener(v -> onSaveClicked(v));
        binding.addressDetailEt.setTipMessage("门牌号超长了，请尽量简洁");
        binding.addressDetailEt.setPositiveButton("我知道了");
        // Caps the detail address at 50 characters, with the tip and button text set above; the
        // receiver name is capped at 10 the same way.
        binding.addressDetailEt.limitTextLength(this, 50);

        binding.receiverNameEt.setTipMessage("收货人名字超长了，请尽量简洁");
        binding.receiverNameEt.setPositiveButton("我知道了");
        binding.receiverNameEt.limitTextLength(this, 10);
        // The clear icon and its divider start hidden, and the watcher below shows them only while
        // the detail text is non-empty.
        binding.clearIv.setVisibility(View.GONE);
        binding.clearLine.setVisibility(View.GONE);
        binding.clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.addressDetailEt.setText("");
            }
        });
        binding.addressDetailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    binding.clearIv.setVisibility(View.VISIBLE);
                } else {
                    binding.clearIv.setVisibility(View.GONE);
                }
    
                if (TextUtils.isEmpty(s)) {
                    binding.clearLine.setVisibility(View.GONE);
                } else {
                    binding.clearLine.setVisibility(View.VISIBLE);
                }
            }
    
            @Override
            public void afterTextChanged(Editable s) {
            
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item is enabled and visible only in edit mode.
        getMenuInflater().inflate(R.menu.menu_address_edit_delect, menu);
        MenuItem item = menu.findItem(R.id.menu_delect);
        item.setEnabled(address != null);
        item.setVisible(address != null);
        // The first menu item gets a custom TextView action view that shows the delete item's
        // title and opens the delete confirmation when tapped.
        MenuItem saveItem = menu.getItem(0);
        TextView view = new TextView(this);
        view.setTextColor(Color.parseColor("#ff44baf1"));
        view.setText(item.getTitle());
        saveItem.setActionView(view);
        // Adds a 34-pixel right padding.
        view.setPadding(0, 0, 34, 0);
        view.setOnClickListener(v -> onDeleteClicked(v));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (confirmDialog != null) {
            confirmDialog = null;
        }
    }

    public void showAddressPick(View view) {
        // The picker opens on the current ids; in add mode these stay null until a first
        // selection.
        AddressPickerFragment newFragment = AddressPickerFragment.newInstance(false, areaParentId, cityId, areaId);
        newFragment.setOnAreaSelectedListener(new AddressPickerFragment.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(AreaVO provinceVO, AreaVO cityVO, AreaVO countyVO) {
                areaParentId = provinceVO.getId();
                cityId = cityVO.getId();
                areaId = countyVO.getId();
                // The three area names are joined with no separator, and this text is what the
                // save validation checks.
                binding.areaTv.setText(provinceVO.getArea_name() + cityVO.getArea_name() + countyVO.getArea_name());
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The picker is laid over the whole content area and put on the back stack, so
        // onBackPressed pops it. commitAllowingStateLoss does not throw if the state has already
        // been saved.
        transaction.add(android.R.id.content, newFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }
}
