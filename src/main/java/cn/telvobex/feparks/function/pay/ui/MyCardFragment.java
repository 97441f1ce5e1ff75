/*
 * Shows the signed-in user's member card page and routes its buttons to other in-app pages through
 * WidgetEventMapper item codes. initFragment wires the buttons, shows the park name and sends
 * MemberCardInfoRequest; the loading mask's reload listener repeats that request after a failure.
 * onResponse either sends users without an open card to another page and finishes, or binds the
 * card data. The scan button starts the library's CaptureActivity and onActivityResult passes its
 * decoded text to QrResultRouter.
 */
package cn.telvobex.feparks.function.pay.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MemberCardBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.protocol.MemberCardInfoRequest;
import cn.telvobex.feparks.model.protocol.MemberCardInfoResponse;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.QrResultRouter;
import cn.telvobex.support.utils.UserManager;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import cn.telvobex.support.annotation.ActivityConfig;

@ActivityConfig(
        hideTitle = true
        , fullScreen = true
)
public class MyCardFragment extends BaseFragment<MemberCardBinding> {

    @Override
    public int getLayout() {
        return R.layout.pay_my_card_main;
    }

    @Override
    public void initFragment() {
        setTitle(getString(R.string.union_card));
        bindListeners();
        // Requires a signed-in user, since getUser() is used directly.
        binding.parkNameText.setText("(" + UserManager.getInstance().getUser().getParkName() + ")");
        request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);
        // The pay button and the settings menu item both launch item code 605.
        binding.payButton.setOnClickListener(this::openSettingsPage);
    }

    private void bindListeners() {
        // Reload after an error runs the same member card request as the first load.
        binding.loadingMaskView.setReloadListener(this::loadMemberCard);
        binding.consumeListText.setOnClickListener(this::openDetailPage);
        binding.rechargeButton.setOnClickListener(this::openRechargePage);
        binding.scanButton.setOnClickListener(this::startScan);
        binding.transferButton.setOnClickListener(this::openCardPage);
        binding.serviceAgreementView.setOnClickListener(this::showServiceAgreement);
    }

    // 服务协议
    private void showServiceAgreement(View view) {
        // Opens the service agreement as a web page built from the API base URL, with a fixed
        // title and sharing off.
        new WidgetEventMapper.WidgetEventBuilder(getContext())
                .setItemCodeFromInt(0)
                .setUrl(HttpApiManager.getBaseUrl() + "/admin/platformTabAttr/previewServiceContent?type=2&platformCode=zhyq")
                .setTitle(getString(R.string.yft_yftfwjxkxy))
                .setShare2(false)
                .putExtra("isFixedTitle", true)
                .launch();
    }

    private void loadMemberCard() {
        request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);
    }

    private void openCardPage(View view) {
        new WidgetEventMapper.WidgetEventBuilder(getContext())
                .setItemCodeFromInt(6041)
                .launch();
    }

    // 开始扫描
    private void startScan(View v) {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        // 0x14 is the request code that onActivityResult checks before routing the result.
        startActivityForResult(intent, 0x14);
    }

    private void openRechargePage(View view) {
        new WidgetEventMapper.WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(600)
                .launch();
    }

    private void openDetailPage(View view) {
        new WidgetEventMapper.WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(603)
                .launch();
    }

    // 打开卡设置页面
    private void openSettingsPage(View view) {
        new WidgetEventMapper.WidgetEventBuilder(getContext())
                .setItemCodeFromInt(605)
                .launch();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        MemberCardInfoResponse res = (MemberCardInfoResponse) response;
        // An isOpenCard of "0" launches item 601 and closes this page, so the card view is never
        // shown.
        if ("0".equals(res.getIsOpenCard())) {
            new WidgetEventMapper.WidgetEventBuilder(getActivity())
                    .setItemCodeFromInt(601)
                    .launch();
            getActivity().finish();
        } else {
            binding.loadingMaskView.hide();
            binding.setMemberCard(res);
            // Otherwise the card is bound to the layout and its max pay value is stored through
            // PayUtils.saveVerifyCode.
            PayUtils.saveVerifyCode(res.getMaxPay());
        }
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        // Shows the mask's default error, from which its reload listener calls loadMemberCard.
        binding.loadingMaskView.showErrorDefault();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled here and returns true; other items fall back to the base class.
        if (item.getItemId() == R.id.action_setting_btn) {
            new WidgetEventMapper.WidgetEventBuilder(getContext())
                    .setItemCodeFromInt(605)
                    .launch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_my_card, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 0x14 is handled; its "result" extra goes to
        // QrResultRouter.
        if (requestCode == 0x14 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            QrResultRouter.route(getContext(), result);
        }
    }
}
