/*
 * Shows a payment sheet for the order described by the CommonPayVO in the arguments. initFragment
 * reads that value, starts the entry animations, wires the clicks and asks the server which pay
 * methods the business supports. showPayTypes submits at once when exactly one method is
 * supported; otherwise it shows the choices and waits for the submit click. submitOrder picks the
 * response class from payType. Order responses go to YftPayHelper and close the sheet as a
 * success, while cancel and close post Spacer instead.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CommonPayBinding;
import cn.telvobex.feparks.model.event.Spacer;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.pay.CommonPayOrderRequest;
import cn.telvobex.feparks.model.protocol.pay.CommonPayTypeRequest;
import cn.telvobex.feparks.model.protocol.pay.CommonPayTypeResponse;
import cn.telvobex.feparks.model.protocol.pay.YftOrderResponse;
import cn.telvobex.feparks.model.vo.CommonPayVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.feparks.wxapi.WXPayEntryActivity;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.pay.YftPayHelper;
import cn.telvobex.support.utils.StringUtils;

import de.greenrobot.event.EventBus;

public class CommonPayFragment extends BaseFragment<CommonPayBinding> implements View.OnClickListener{

	private CommonPayVO payVO;
	private YftPayHelper payHelper;

	/**
	 * Invoked with a null view whenever closePage runs, on success or not. Set only through the
	 * second newInstance and held in this field, not in the arguments Bundle.
	 */
	public View.OnClickListener dismissListener;
	/** 支付方式，1支付宝，2微信，3易付通 */
	private int payType = 3;
	/**
	 * True when resolvePayType chose the method without user input. It suppresses the loading
	 * dialog in submitOrder, leaves o shown after the type response, and makes any later failure
	 * show o's error state.
	 */
	private boolean typeSelected = false;

	public static CommonPayFragment newInstance(CommonPayVO payVO) {
		CommonPayFragment fragment = new CommonPayFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("PARAM_1", payVO);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static CommonPayFragment newInstance(CommonPayVO payVO, View.OnClickListener dismissListener) {
		CommonPayFragment fragment = new CommonPayFragment();
		fragment.dismissListener = dismissListener;
		Bundle bundle = new Bundle();
		bundle.putParcelable("PARAM_1", payVO);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayout() {
		return R.layout.pay_common_fragment;
	}

	@Override
	public void initFragment() {
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			View focusView = getActivity().getCurrentFocus();
			if (focusView != null) {
				imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
			}
		}

		// payVO must be read before requestPayType, which reads its business name.
		payVO = getArguments().getParcelable("PARAM_1");
		payHelper = new YftPayHelper(getActivity());
		binding.p.startAnimation(createSlideInAnimation());
		binding.j.startAnimation(createFadeInAnimation());
		// An empty listener still makes p clickable, so taps on it are consumed there.
		binding.p.setOnClickListener(CommonPayFragment::onMaskClick);
		binding.j.setOnClickListener(this::onCancelClick);
		binding.d.setOnClickListener(this::onCloseClick);
		binding.x.setOnClickListener(this);
		binding.c.setOnClickListener(this);
		binding.y.setOnClickListener(this);
		binding.z.setOnClickListener(this);
		binding.e.setOnClickListener(this::onSubmitClick);
		requestPayType();
		binding.o.setReloadListener(this::requestPayType);
	}

	private static void onMaskClick(View v) {}

	private void onCancelClick(View v) {
		closePage(false);
	}

	/**
	 * Spacer is posted only when the close is not a success. Exceptions from popping the back
	 * stack are only logged, so the dismiss listener is still called afterwards.
	 */
	private void closePage(boolean isSuccess) {
		try {
			if (!isSuccess) {
				EventBus.getDefault().post(new Spacer());
			}
			getFragmentManager().popBackStack();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (dismissListener != null) dismissListener.onClick(null);
	}

	private void onCloseClick(View v) {
		closePage(false);
	}

	private void requestPayType() {
		CommonPayTypeRequest request = new CommonPayTypeRequest();
		request.setBusiness_name(payVO.getBusiness_name());
		request(request, CommonPayTypeResponse.class);
	}

	private void onSubmitClick(View v) {
		submitOrder();
	}

	private void submitOrder() {
		// Copies every order field from payVO unchanged and sends payType as a string. For 2 the
		// reply is read as GetPrepayIdResponse, for 1 as GenerateOrderResponse and for 3 as
		// YftOrderResponse. The loading dialog is shown only when the user started the submit.
		CommonPayOrderRequest payOrderRequest = new CommonPayOrderRequest();
		payOrderRequest.setBody(payVO.getBody());
		payOrderRequest.setBusiness_name(payVO.getBusiness_name());
		payOrderRequest.setOrder_no(payVO.getOrder_no());
		payOrderRequest.setPay_type("" + payType);
		payOrderRequest.setTotal_fee("" + payVO.getTotal_fee());
		payOrderRequest.setNonce_str(payVO.getNonce_str());
		payOrderRequest.setSign(payVO.getSign());
		payOrderRequest.setBiz_info(payVO.getBiz_info());
		if (payType == 2) {
			request(payOrderRequest, GetPrepayIdResponse.class);
		}
		else if (payType == 1) {
			request(payOrderRequest, GenerateOrderResponse.class);
		}
		else if (payType == 3) {
			request(payOrderRequest, YftOrderResponse.class);
		}

		if (!typeSelected) showLoadingDialog();
	}

	private void showPayTypes(boolean isWechat, boolean isAli, boolean isYft) {
		// With no supported method the sheet closes as a failure and a toast says so.
		if (!isWechat && !isAli && !isYft) {
			closePage(false);
			ToastUtils.show("未找到可用的支付方式");
			return;
		}

		// For example, only YFT supported resolves to 3, so the order is sent straight away and
		// the choices are never shown.
		int tempPayType = resolvePayType(isWechat, isAli, isYft);
		if (tempPayType != -1) {
			payType = tempPayType;
			typeSelected = true;
			submitOrder();
		}
		else {
			// Two or more methods: shows the amount through StringUtils.formatCentsToMoney, the
			// body, and the rows of the supported methods. When YFT is not among them, payType
			// falls from its default 3 to 2 and the matching state is checked.
			binding.p.setVisibility(View.VISIBLE);
			binding.v.setText("¥" + StringUtils.formatCentsToMoney(payVO.getTotal_fee()));
			binding.w.setText(payVO.getBody());

			if (isWechat) binding.x.setVisibility(View.VISIBLE);
			if (isAli) binding.c.setVisibility(View.VISIBLE);
			if (isYft) binding.y.setVisibility(View.VISIBLE);
			binding.z.setVisibility(View.GONE);
			if (!isYft) {
				payType = 2;
				binding.g.setChecked(true);
				binding.f.setChecked(false);
				binding.h.setChecked(false);
				binding.i.setChecked(false);
			}
		}
	}

	/**
	 * Returns a code only when exactly one flag is set: (false,false,true) gives 3,
	 * (true,false,false) gives 2 and (false,true,false) gives 1. Any mix of two or more flags, or
	 * none, gives -1.
	 */
	public int resolvePayType(boolean isWechat, boolean isAli, boolean isYft) {
		if (isYft && !isWechat && !isAli) {
			return 3;
		}
		else if (isWechat && !isAli && !isYft) {
			return 2;
		}
		else if (isAli && !isWechat && !isYft) {
			return 1;
		}
		else {
			return -1;
		}
	}

	@Override
	public void onClick(View v) {
		// Each row sets payType, checks one of g, f, h or i and clears the other three, so only
		// the last tapped row stays checked. The ywt row sets 4.
		switch (v.getId()) {
			case R.id.wechat_pay_layout:
				payType = 2;
				binding.g.setChecked(true);
				binding.f.setChecked(false);
				binding.h.setChecked(false);
				binding.i.setChecked(false);
				break;
			case R.id.ali_pay_layout:
				payType = 1;
				binding.f.setChecked(true);
				binding.g.setChecked(false);
				binding.h.setChecked(false);
				binding.i.setChecked(false);
				break;
			case R.id.ywt_pay_layout:
				payType = 4;
				binding.i.setChecked(true);
				binding.g.setChecked(false);
				binding.f.setChecked(false);
				binding.h.setChecked(false);
				break;
			case R.id.yft_pay_layout:
				payType = 3;
				binding.h.setChecked(true);
				binding.g.setChecked(false);
				binding.f.setChecked(false);
				binding.i.setChecked(false);
				break;
		}
	}

	private Animation createSlideInAnimation() {
		// Moves the view from one of its own heights below its place up to its place over 200 ms.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1,
				Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(200);
		return animation;
	}

	private Animation createFadeInAnimation() {
		AlphaAnimation animation = new AlphaAnimation(0, 1);
		animation.setDuration(300);
		return animation;
	}

	private Animation createFadeOutAnimation() {
		// fillAfter keeps the end state once the exit animation stops.
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(300);
		animation.setFillAfter(true);
		return animation;
	}

	private Animation createSlideOutAnimation() {
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1);
		animation.setDuration(200);
		animation.setFillAfter(true);
		return animation;
	}

	@Override
	public void onDestroyView() {
		Log.e("BUG", "onDestroyView=========");
		binding.p.startAnimation(createSlideOutAnimation());
		binding.j.startAnimation(createFadeOutAnimation());
		super.onDestroyView();
	}

	@Override
	protected void onFailure(Request request, String errorCode, String errorMessage) {
		super.onFailure(request, errorCode, errorMessage);
		// Errors from the pay-type request, or from any request once the method was auto-chosen,
		// show o's error state. Its reload runs requestPayType again, which restarts the whole
		// flow.
		if (request instanceof CommonPayTypeRequest || typeSelected) {
			binding.o.showErrorDefault();
		}
	}

	@Override
	protected void onResponse(Request request, Response response) {
		super.onResponse(request, response);
		// The dialog is hidden for every response, before its type is checked.
		hiddenLoadingDialog();

		if (response instanceof CommonPayTypeResponse) {
			CommonPayTypeResponse payTypeResponse = (CommonPayTypeResponse) response;
			showPayTypes("1".equals(payTypeResponse.getIs_support_wechat()), "1".equals(payTypeResponse.getIs_support_ali()), "1".equals(payTypeResponse.getIs_support_yft()));
			// When the order was auto-submitted, o is left as it is while that order is pending.
			if (!typeSelected) binding.o.hide();
		}
		else {
			// Each order response is handed to payHelper, and the sheet then closes as a success,
			// so no Spacer is posted. Any other response type returns without closing.
			if (response instanceof  GenerateOrderResponse) {
				GenerateOrderResponse orderResponse = (GenerateOrderResponse) response;
				payHelper.handleGenerateOrder(orderResponse);
			}
			else if (response instanceof GetPrepayIdResponse) {
				GetPrepayIdResponse prepayIdResponse = (GetPrepayIdResponse) response;
				payHelper.payWithPrepayId(prepayIdResponse, WXPayEntryActivity.GENERAL);
			}
			else if (response instanceof YftOrderResponse) {
				YftOrderResponse yftOrderResponse = (YftOrderResponse) response;
				payHelper.handleYftOrder(yftOrderResponse);
			}
			else {
				return;
			}
			closePage(true);
		}
	}
}
