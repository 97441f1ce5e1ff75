/*
 * Fragment that acts as a pay-type chooser. The panel slides up and the shadow fades in, and up to
 * four options (wx, zfb, yft, ywt) are shown, each by its own argument flag. payType holds the
 * current code: 1 for zfb, 2 for wx, 3 for yft, 4 for ywt. The code is set first by updateViews
 * and then by option clicks. Confirm passes the code to the listener and pops the back stack,
 * while cancel or a background tap only pops it. The factories pass every setting through PARAM_n
 * argument keys that updateViews reads back.
 */
package cn.telvobex.feparks.function.bill;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderPayTypeChooseViewBinding;
import cn.telvobex.support.component.BaseFragment;

public class PayMethodDialog extends BaseFragment<OrderPayTypeChooseViewBinding> implements View.OnClickListener {

    /**
     * Starts as 3. If no option flag is set, updateViews leaves it unchanged, so confirm then
     * reports 3.
     */
    private int payType = 3;

    /**
     * Sets no badge or fee keys, so PARAM_7 reads 0 and hides the badge. PARAM_13 reads false, so
     * the fee row stays visible and feeText gets the missing PARAM_12 value, which is null.
     */
    public static PayMethodDialog newInstance(String title, String wxDiscount, String zfbDiscount, boolean showWx, boolean showZfb, boolean showYft, boolean showYwt) {
        PayMethodDialog payMethodDialog = new PayMethodDialog();
        Bundle b = new Bundle();
        b.putString("PARAM_1", wxDiscount);
        b.putString("PARAM_2", zfbDiscount);
        b.putBoolean("PARAM_3", showWx);
        b.putBoolean("PARAM_4", showZfb);
        b.putBoolean("PARAM_5", showYft);
        b.putBoolean("PARAM_6", showYwt);
        b.putString("title", title);

        payMethodDialog.setArguments(b);
        return payMethodDialog;

    }

    /**
     * Same as the first factory plus PARAM_7. A non-zero badge is shown as text in badgeLayout.
     */
    public static PayMethodDialog newInstance(String title, String wxDiscount, String zfbDiscount, boolean showWx, boolean showZfb, boolean showYft, boolean showYwt, int badge) {
        PayMethodDialog payMethodDialog = new PayMethodDialog();
        Bundle b = new Bundle();
        b.putString("PARAM_1", wxDiscount);
        b.putString("PARAM_2", zfbDiscount);
        b.putBoolean("PARAM_3", showWx);
        b.putBoolean("PARAM_4", showZfb);
        b.putBoolean("PARAM_5", showYft);
        b.putBoolean("PARAM_6", showYwt);
        b.putString("title", title);
        b.putInt("PARAM_7", badge);

        payMethodDialog.setArguments(b);
        return payMethodDialog;
    }

    /**
     * Sets no show flags, so all four option layouts stay hidden. The fee is fixed at "0.00" and
     * is hidden entirely when hideFee is true.
     */
    public static PayMethodDialog newInstance(String title, String wxDiscount, String zfbDiscount, boolean hideFee) {
        PayMethodDialog payMethodDialog = new PayMethodDialog();
        Bundle b = new Bundle();
        b.putString("PARAM_1", wxDiscount);
        b.putString("PARAM_2", zfbDiscount);
        b.putString("PARAM_12", "0.00");
        b.putBoolean("PARAM_13", hideFee);
        b.putString("title", title);

        payMethodDialog.setArguments(b);
        return payMethodDialog;

    }

    /**
     * Picks the preselected option by priority yft, then wx, then zfb, then ywt. For example, with
     * wx and zfb shown and yft hidden, wx is checked and payType becomes 2.
     */
    private void updateViews() {
        binding.wechatDiscount.setText(getArguments().getString("PARAM_1"));
        binding.alipayDiscount.setText(getArguments().getString("PARAM_2"));
        boolean payTypeWx = getArguments().getBoolean("PARAM_3");
        boolean payTypeZfb = getArguments().getBoolean("PARAM_4");
        boolean payTypeYft = getArguments().getBoolean("PARAM_5");
        boolean payTypeYL = getArguments().getBoolean("PARAM_6");
        int badge = getArguments().getInt("PARAM_7");
        binding.wechatPayLayout.setVisibility(payTypeWx ? View.VISIBLE : View.GONE);
        binding.aliPayLayout.setVisibility(payTypeZfb ? View.VISIBLE : View.GONE);
        binding.yftPayLayout.setVisibility(payTypeYft ? View.VISIBLE : View.GONE);
        binding.ywtPayLayout.setVisibility(payTypeYL ? View.VISIBLE : View.GONE);

        // Hidden first, so a zero badge leaves it gone.
        binding.badgeLayout.setVisibility(View.GONE);
        if (badge != 0) {
            binding.badgeLayout.setVisibility(View.VISIBLE);
            binding.setBadge(badge + "");
        }

        if (payTypeYft) {
            payType = 3;
            binding.wechatPayCheck.setChecked(false);
            binding.aliPayCheck.setChecked(false);
            binding.yftPayCheck.setChecked(true);
            binding.ywtPayCheck.setChecked(false);
            binding.payTypeText.setText(getActivity().getResources().getString(R.string.yft));
        } else if (payTypeWx) {
            payType = 2;
            binding.wechatPayCheck.setChecked(true);
            binding.aliPayCheck.setChecked(false);
            binding.yftPayCheck.setChecked(false);
            binding.ywtPayCheck.setChecked(false);
            binding.payTypeText.setText(getActivity().getResources().getString(R.string.wx));

        } else if (payTypeZfb) {
            payType = 1;
            binding.wechatPayCheck.setChecked(false);
            binding.aliPayCheck.setChecked(true);
            binding.yftPayCheck.setChecked(false);
            binding.ywtPayCheck.setChecked(false);
            binding.payTypeText.setText(getActivity().getResources().getString(R.string.zfb));
        } else if (payTypeYL) {
            payType = 4;
            binding.wechatPayCheck.setChecked(false);
            binding.aliPayCheck.setChecked(false);
            binding.yftPayCheck.setChecked(false);
            binding.ywtPayCheck.setChecked(true);
            binding.payTypeText.setText(getActivity().getResources().getString(R.string.ywt));
        } else {
            binding.payTypeText.setText("");
        }

        // A missing PARAM_13 reads false, which leaves the fee row visible.
        if (getArguments().getBoolean("PARAM_13")) {
            binding.feeLayout.setVisibility(View.GONE);
        } else {
            binding.feeText.setText(getArguments().getString("PARAM_12"));
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch sets the code, checks one box, unchecks the other three and updates the
        // label, so exactly one box stays checked. Clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.wechat_pay_layout:
                payType = 2;
                binding.wechatPayCheck.setChecked(true);
                binding.aliPayCheck.setChecked(false);
                binding.yftPayCheck.setChecked(false);
                binding.ywtPayCheck.setChecked(false);
                binding.payTypeText.setText(this.getActivity().getResources().getString(R.string.wx));
                break;
            case R.id.ali_pay_layout:
                payType = 1;
                binding.aliPayCheck.setChecked(true);
                binding.wechatPayCheck.setChecked(false);
                binding.yftPayCheck.setChecked(false);
                binding.ywtPayCheck.setChecked(false);
                binding.payTypeText.setText(this.getActivity().getResources().getString(R.string.zfb));
                break;
            case R.id.yft_pay_layout:
                payType = 3;
                binding.yftPayCheck.setChecked(true);
                binding.wechatPayCheck.setChecked(false);
                binding.aliPayCheck.setChecked(false);
                binding.ywtPayCheck.setChecked(false);
                binding.payTypeText.setText(this.getActivity().getResources().getString(R.string.yft));
                break;
            case R.id.ywt_pay_layout:
                payType = 4;
                binding.ywtPayCheck.setChecked(true);
                binding.wechatPayCheck.setChecked(false);
                binding.aliPayCheck.setChecked(false);
                binding.yftPayCheck.setChecked(false);
                binding.payTypeText.setText(this.getActivity().getResources().getString(R.string.ywt));
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.order_pay_type_choose_view;
    }

    @Override
    public void initFragment() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏虚拟键盘
        if (imm.isActive()) {
            View v = getActivity().getCurrentFocus();
            if (v != null)
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        //显示面板动画
        binding.panel.startAnimation(createSlideInAnimation());
        //显示阴影动画
        binding.shadow.startAnimation(createFadeInAnimation());

        //阻止穿透点击
        binding.panel.setOnClickListener(v -> onEmptyClick(v));

        //背景点击
        binding.shadow.setOnClickListener(v -> onBackgroundClick(v));


        //点击取消按钮关闭
        binding.cancelBtn.setOnClickListener(v -> onCancelClick(v));

        // All four option rows share onClick, which tells them apart by view id.
        binding.wechatPayLayout.setOnClickListener(this);
        binding.aliPayLayout.setOnClickListener(this);
        binding.yftPayLayout.setOnClickListener(this);
        binding.ywtPayLayout.setOnClickListener(this);
        // The title is replaced only when it is non-empty, otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(getArguments().getString("title"))) {
            binding.titleText.setText(getArguments().getString("title"));
        }


        binding.confirmBtn.setOnClickListener(v -> onConfirm(v));

        // Runs last, so the initial selection and visibility come from the arguments.
        updateViews();

    }

    /**
     * The listener is optional; the chooser closes whether or not a code was delivered.
     */
    private void onConfirm(View view) {
        if (listener != null) {
            listener.onPayTypeChoose(payType);
        }
        closeSelf();
    }

    /**
     * 构建面板出场动画
     */
    private Animation createSlideInAnimation() {
        // Moves the panel up from one of its own heights below its place to its final place, over
        // 200 ms.
        int duration = 200;
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * 构建面板退场动画
     */
    private Animation createSlideOutAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(200);
        // Keeps the panel at the end position, one height down, once the animation finishes.
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * 构建背景显示动画
     */
    private Animation createFadeInAnimation() {
        int duration = 300;
        // Fades the shadow from fully transparent to opaque over 300 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(duration);
        return alphaAnimation;
    }

    /**
     * 构建背景隐藏动画
     */
    private Animation createFadeOutAnimation() {
        int duration = 300;
        final AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Consumes clicks on the panel, so they don't reach the shadow's close handler.
     */
    private static void onEmptyClick(View view) {
        //阻止穿透点击
    }

    private void onBackgroundClick(View view) {
        closeSelf();
    }

    private void onCancelClick(View view) {
        closeSelf();
    }

    /**
     * Assumes the chooser was added to the back stack. Any exception from the pop is printed and
     * swallowed, which leaves the chooser on screen.
     */
    private void closeSelf() {
        try {
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the exit animations on the panel and shadow before the base class tears the view
     * down.
     */
    @Override
    public void onDestroyView() {
        Log.e("", "onDestroyView=========");
        //隐藏面板动画
        binding.panel.startAnimation(createSlideOutAnimation());
        //隐藏阴影动画
        binding.shadow.startAnimation(createFadeOutAnimation());

        super.onDestroyView();
    }

    private PayTypeListener listener;

    public interface PayTypeListener {
        void onPayTypeChoose(int type); //1:支付宝 2：微信 3：粤付通
    }

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    /**
     * Another name for setListener; the two replace the same single listener.
     */
    public void setOnPayMethodSelectedListener(PayTypeListener listener) {
        setListener(listener);
    }

}
