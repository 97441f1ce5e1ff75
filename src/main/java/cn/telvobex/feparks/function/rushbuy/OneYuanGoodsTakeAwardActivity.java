/*
 * Lets a winner claim a prize in one of three ways, chosen by the consum type: "2" picks a
 * delivery address, "1" shows a QR code, and any other value takes an exchange code the user types
 * in. The layout is inflated first, from the intent's type or from a preloaded detail. The
 * matching setup runs once the detail is at hand. All network replies come back through
 * onRequestSucceeded, which tells them apart by request class, and a successful save ends the
 * screen with RESULT_OK.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AbstractAddressSelectBinding;
import cn.telvobex.feparks.databinding.ExchangeBinding;
import cn.telvobex.feparks.databinding.MyWinningDetailBinding;
import cn.telvobex.feparks.function.setting.AddressListActivity;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.feparks.model.protocol.rushbuy.SaveExchangeInfoRequest;
import cn.telvobex.feparks.model.protocol.setting.DefaultAddressRequest;
import cn.telvobex.feparks.model.protocol.setting.DefaultAddressResponse;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.share.helper.ShareHelper;
import cn.telvobex.support.utils.DrawableUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;

import com.xys.libzxing.zxing.encoding.EncodingUtils;

public class OneYuanGoodsTakeAwardActivity extends BaseActivity implements View.OnClickListener, LoadingMaskView.OnReloadListener {

    /**
     * Passes a detail that is already loaded, so onCreate skips the fetch; onCreate reads it back
     * with getSerializableExtra.
     */
    public static Intent createIntent(Context context, MyWinningDetailResponse response) {
        Intent intent = new Intent(context, OneYuanGoodsTakeAwardActivity.class);
        intent.putExtra("PARAM", response);
        return intent;
    }

    /**
     * Used when only ids are known. winningId drives the detail fetch, and consumType only picks
     * the layout before the detail arrives. Each setup method touches only the binding inflated
     * for its type, so consumType needs to agree with the detail's consum_type.
     */
    public static Intent createIntentByIds(Context context, String winningId, String consumType) {
        Intent intent = new Intent(context, OneYuanGoodsTakeAwardActivity.class);
        intent.putExtra("PARAM_1", winningId);
        intent.putExtra("PARAM_2", consumType);
        return intent;
    }

    /**
     * inflateAwardLayout sets exactly one of these three bindings and leaves the other two null;
     * loadWinningDetail and showError null-check each one to reach whichever loading mask exists.
     */
    private AbstractAddressSelectBinding takeAwardBinding;
    private MyWinningDetailBinding qrBinding;
    private ExchangeBinding exchangeBinding;

    private String consumType;
    private String winningId;
    private MyWinningDetailResponse winningDetail;
    /**
     * Delivery address for the claim, filled by the default-address reply or by the address
     * picker; the address exchange button refuses to save while it is empty.
     */
    private String addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        winningDetail = (MyWinningDetailResponse) getIntent().getSerializableExtra("PARAM");
        winningId = getIntent().getStringExtra("PARAM_1");
        consumType = getIntent().getStringExtra("PARAM_2");
        // Without a preloaded detail, the intent type picks the layout and the detail is fetched;
        // with one, the detail's own consum_type picks the layout and setup runs at once.
        if (winningDetail == null) {
            inflateAwardLayout(consumType);
            loadWinningDetail();
        } else {
            inflateAwardLayout(winningDetail.getConsum_type());
            onWinningDetailLoaded();
        }
        // Runs after inflateAwardLayout has set the content view and bound the toolbar.
        setTitleText("兑奖");
    }

    private void onWinningDetailLoaded() {
        // A reply with no id shows the mask's error state and leaves the view without any setup.
        if (StringUtils.isEmpty(winningDetail.getId())) {
            showError("记录不存在");
            return;
        }

        if ("2".equals(winningDetail.getConsum_type())) {
            // 地址
            setupAddressView();
            return;
        }

        // Any type other than "2" or "1", null included, falls through to the exchange-code view.
        if ("1".equals(winningDetail.getConsum_type())) {
            // 二维码
            setupQrCodeView();
            return;
        }

        // 兑换码
        setupExchangeView();
    }

    private void inflateAwardLayout(String consumType) {
        LoadingMaskView loadingMaskView;
        if ("2".equals(consumType)) {
            // 地址
            takeAwardBinding = DataBindingUtil.setContentView(this, R.layout.rush_buy_one_yuan_goods_take_award);
            bindToolbar(takeAwardBinding, true);
            loadingMaskView = takeAwardBinding.loadingMaskView;
        } else if ("1".equals(consumType)) {
            // 二维码
            qrBinding = DataBindingUtil.setContentView(this, R.layout.rush_buy_one_yuan_goods_take_award_2);
            bindToolbar(qrBinding, true);
            loadingMaskView = qrBinding.loadingMask;
        } else {
            // 兑换码
            exchangeBinding = DataBindingUtil.setContentView(this, R.layout.rush_buy_one_yuan_goods_take_award_3);
            bindToolbar(exchangeBinding, true);
            loadingMaskView = exchangeBinding.loadingMaskView;
        }
        // Whichever layout was inflated, its mask reports reload taps to onReloadClick.
        loadingMaskView.setReloadListener(this);
    }

    private void loadWinningDetail() {
        if (takeAwardBinding != null) {
            takeAwardBinding.loadingMaskView.showLoading();
        }
        if (qrBinding != null) {
            qrBinding.loadingMask.showLoading();
        }
        if (exchangeBinding != null) {
            exchangeBinding.loadingMaskView.showLoading();
        }

        // The reply arrives in onRequestSucceeded, which stores it in winningDetail and runs
        // onWinningDetailLoaded.
        MyWinningDetailRequest request = new MyWinningDetailRequest();
        request.setWid(winningId);
        sendRequest(request, MyWinningDetailResponse.class);
    }

    private void showError(String message) {
        if (takeAwardBinding != null) {
            takeAwardBinding.loadingMaskView.showError(message);
        }
        if (qrBinding != null) {
            qrBinding.loadingMask.showError(message);
        }
        if (exchangeBinding != null) {
            exchangeBinding.loadingMaskView.showError(message);
        }
    }

    private void setupAddressView() {
        // All four address views share onClick, which opens the address picker only while the
        // prize is still unclaimed.
        takeAwardBinding.addressHintText.setOnClickListener(this);
        takeAwardBinding.trueNameText.setOnClickListener(this);
        takeAwardBinding.phoneText.setOnClickListener(this);
        takeAwardBinding.addressText.setOnClickListener(this);
        takeAwardBinding.exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves with the detail's wid as id, the chosen addressId and consum type "2"; on
                // success, onRequestSucceeded closes the screen.
                if (StringUtils.isEmpty(addressId)) {
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }
                SaveExchangeInfoRequest request = new SaveExchangeInfoRequest();
                request.setId(winningDetail.getWid());
                request.setAddress_id(addressId);
                request.setConsum_type("2");
                sendRequest(request, Response.class);
                showDefaultLoading();
            }
        });

        takeAwardBinding.setWinningDetail(winningDetail);
        takeAwardBinding.loadingMaskView.hide();

        // A has_exchange of "0" is the editable, unclaimed state (as in setupExchangeView). An
        // address is fetched when the prize is unclaimed or the detail already names one. With an
        // address_id the request asks for that address; otherwise no id is set. Example:
        // has_exchange "1" with an empty address_id sends no request.
        if ("0".equals(winningDetail.getHas_exchange()) || StringUtils.isNotEmpty(winningDetail.getAddress_id())) {
            DefaultAddressRequest request = new DefaultAddressRequest();
            if (StringUtils.isNotEmpty(winningDetail.getAddress_id())) {
                request.setAddress_id(winningDetail.getAddress_id());
            }
            sendRequest(request, DefaultAddressResponse.class);
            // onRequestSucceeded dismisses this loading dialog once any reply succeeds.
            showDefaultLoading();
        }
    }

    private void setupQrCodeView() {
        // crownImage has no width or height until it is laid out, so the QR bitmap is built in a
        // global layout callback and sized to the view. The listener removes itself first, so the
        // bitmap is encoded once and not on every layout pass.
        qrBinding.crownImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                qrBinding.crownImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Encodes the detail's qrcode string at the image's size and passes the launcher
                // icon bitmap as the last argument.
                Bitmap qrBitmap = EncodingUtils.createQRCode(winningDetail.getQrcode(), qrBinding.crownImage.getWidth(), qrBinding.crownImage.getHeight(), DrawableUtils.resourceToBitmap(OneYuanGoodsTakeAwardActivity.this, R.drawable.ic_launcher));
                qrBinding.crownImage.setImageBitmap(qrBitmap);
            }
        });
        qrBinding.loadingMask.hide();
        qrBinding.setMyWinningDetail(winningDetail);
    }

    private void setupExchangeView() {
        exchangeBinding.setWinningDetail(winningDetail);
        exchangeBinding.loadingMaskView.hide();
        // Any value other than "0" means the prize is already claimed: the field is locked and
        // shows the saved exchange_info.
        if (!"0".equals(winningDetail.getHas_exchange())) {
            // 不可编辑状态
            exchangeBinding.userNoEdit.setEnabled(false);
            exchangeBinding.userNoEdit.setText(winningDetail.getExchange_info());
        }

        exchangeBinding.exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or blank entry shows the detail's leaveDesc as a toast. The check trims
                // the text, but the request sends it as typed, surrounding spaces included.
                if (StringUtils.isEmpty(exchangeBinding.userNoEdit.getText().toString().trim())) {
                    ToastUtils.showToast(winningDetail.getLeaveDesc());
                    return;
                }
                SaveExchangeInfoRequest request = new SaveExchangeInfoRequest();
                request.setId(winningDetail.getWid());
                request.setExchange_info(exchangeBinding.userNoEdit.getText().toString());
                request.setConsum_type("0");
                sendRequest(request, Response.class);
                showDefaultLoading();
            }
        });
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        // Each success closes the loading dialog opened by showDefaultLoading; the reply is then
        // routed by request class.
        dismissLoadingDialog();
        if (request instanceof DefaultAddressRequest) {
            // The address reply applies only to the address layout. Its id becomes addressId,
            // which the exchange button needs before it saves.
            if (takeAwardBinding != null) {
                DefaultAddressResponse resp = (DefaultAddressResponse) response;
                takeAwardBinding.setAddress(resp);
                addressId = resp.getId();
            }
            return;
        }
        if (request instanceof SaveExchangeInfoRequest) {
            // RESULT_OK lets the caller refresh; OneYuanMyWinningListActivity reloads its list on
            // it.
            setResult(RESULT_OK, new Intent());
            finish();
            return;
        }
        if (request instanceof MyWinningDetailRequest) {
            winningDetail = (MyWinningDetailResponse) response;
            onWinningDetailLoaded();
        }
    }

    @Override
    protected void onRequestFailed(Request request, String erroCode, String message) {
        super.onRequestFailed(request, erroCode, message);
        // Any failed request, including a save or an address fetch, puts up the error mask with no
        // message. Reload fetches the detail by winningId, or shows a preloaded detail again.
        showError(null);
    }

    @Override
    public void onReloadClick() {
        // The stored detail is reused only when no winningId was passed, as with createIntent. A
        // screen opened by ids always refetches, even if a detail was loaded before.
        if (StringUtils.isEmpty(winningId) && winningDetail != null) {
            onWinningDetailLoaded();
            return;
        }
        loadWinningDetail();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 201 is the request code used by onClick. The picker returns the chosen AddressVO under
		// "PARAM", which replaces the default address in the three text fields and in addressId.
		if (requestCode == 201 && resultCode == RESULT_OK) {
			AddressVO vo = data.getParcelableExtra("PARAM");
			takeAwardBinding.trueNameText.setText(vo.getTrue_name());
			takeAwardBinding.phoneText.setText(vo.getMob_phone());
			takeAwardBinding.addressText.setText(vo.getAddress());
			addressId = vo.getId();
		}
	}

	@Override
    public void onClick(View view) {
		// Once the prize is claimed (has_exchange not "0"), taps do nothing, so the shown address
		// can't be changed.
		if ("0".equals(winningDetail.getHas_exchange())) {
			Intent intent = AddressListActivity.createIntent(this, false);
			startActivityForResult(intent, 201);
		}
    }

    /**
     * 分享
     */
    public void shareAward(View view) {
        // Does nothing until a detail is present; the share title, url, content and images all
        // come straight from it.
        if (winningDetail != null) {
            ShareHelper.getInstance().share(this, winningDetail.getShare_title(), winningDetail.getShare_url(), winningDetail.getShare_content(), winningDetail.getImgs(), "10");
        }
    }
}
