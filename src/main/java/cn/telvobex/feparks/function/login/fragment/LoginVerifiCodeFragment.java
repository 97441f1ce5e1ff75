/*
 * Drives the first step of verification-code login, where the user enters a phone number and asks
 * for a code. initFragment registers with EventBus and prefills the phone field from the cached
 * current user. It then calls requestRsaKey to attach the phone watcher, focus and clear
 * listeners, and finally wires the submit and switch buttons. The submit button's enabled state
 * comes from two things. checkPrivateDeploy only asks that the phone be non-blank, and
 * protocolAgreed is updated by onEventMainThread from each LoginCheckProtocolEvent. showError and
 * navigateToHome both rewrite the submit label, so whichever runs last decides the text shown.
 */
package cn.telvobex.feparks.function.login.fragment;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.VerifiCodeBinding;
import cn.telvobex.feparks.function.login.activity.LoginEnterpriseActivity;
import cn.telvobex.feparks.function.login.event.LoginCheckProtocolEvent;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.user.LoginUserManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 验证码登录提交手机号
 */
public final class LoginVerifiCodeFragment extends LoginBaseFragment<VerifiCodeBinding> {


    public static final Factory Companion = new Factory(null);
    private HashMap viewCache;
    /**
     * Holds the last agreement received from a LoginCheckProtocolEvent. It starts true, so edits
     * made before any event need only a phone number.
     */
    private boolean protocolAgreed = true;

    /**
     * Attaches the phone field's watcher, focus listener and clear button, then sets the initial
     * submit state.
     */
    private void requestRsaKey() {
        // Shows the clear button only while the phone field has text
        final class PhoneTextWatcher extends Lambda implements Function1 {
            PhoneTextWatcher() {
                super(1);
            }

            /**
             * Clearing the phone field hides cleanUserName and recomputes the submit button from
             * checkPrivateDeploy and the last protocol agreement.
             */
            public final void onTextChanged(CharSequence it) {
                ImageView cleanUserName = getBinding(LoginVerifiCodeFragment.this).cleanUserName;
                cleanUserName.setVisibility(it.length() > 0 ? View.VISIBLE : View.GONE);
                LoginVerifiCodeFragment fragment = LoginVerifiCodeFragment.this;
                fragment.navigateToHome(fragment.checkPrivateDeploy().booleanValue() && fragment.protocolAgreed);
            }

            @Override
            public Object invoke(Object o) {
                onTextChanged((CharSequence) o);
                return Unit.INSTANCE;
            }
        }
        ((VerifiCodeBinding) binding).etPhone.addTextChangedListener(createTextWatcher(new PhoneTextWatcher()));
        EditText etPhone = ((VerifiCodeBinding) binding).etPhone;
        Intrinsics.checkExpressionValueIsNotNull(etPhone, "binding.etPhone");
        EditText etPhone2 = ((VerifiCodeBinding) binding).etPhone;
        Intrinsics.checkExpressionValueIsNotNull(etPhone2, "binding.etPhone");
        etPhone.setOnFocusChangeListener(createFocusChangeListener(etPhone2, ((VerifiCodeBinding) binding).cleanUserName));
        ((VerifiCodeBinding) binding).cleanUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Setting empty text fires the phone watcher. checkPrivateDeploy then returns
                // false, so the watcher hides this button and navigateToHome disables submit.
                getBinding(LoginVerifiCodeFragment.this).etPhone.setText("");
            }
        });

        // This initial state ignores protocolAgreed and depends only on whether the prefilled
        // phone is non-blank; a cached phone gives an enabled button.
        navigateToHome(checkPrivateDeploy().booleanValue());
    }

    @Override
    public void showError(int errorType) {
        TextView tvSubmit;
        boolean enableState;
        // A loading errorType shows the in-progress label and disables submit and the phone clear
        // button, so the request cannot be sent again while it runs. Any other value shows the
        // failure label and enables both again for a retry.
        if (LoginBaseFragment.Companion.getLoadingState() == errorType) {
            tvSubmit = ((VerifiCodeBinding) binding).tvSubmit;
            Intrinsics.checkExpressionValueIsNotNull(tvSubmit, "binding!!.tvSubmit");
            tvSubmit.setText("获取中...");
            ((VerifiCodeBinding) binding).tvSubmit.setEnabled(false);
            tvSubmit = ((VerifiCodeBinding) binding).tvSubmit;
            Intrinsics.checkExpressionValueIsNotNull(tvSubmit, "binding!!.tvSubmit");
            tvSubmit.setEnabled(false);
            enableState = false;
        } else {
            tvSubmit = ((VerifiCodeBinding) binding).tvSubmit;
            Intrinsics.checkExpressionValueIsNotNull(tvSubmit, "binding!!.tvSubmit");
            tvSubmit.setText("获取失败");
            ((VerifiCodeBinding) binding).tvSubmit.setEnabled(true);
            tvSubmit = ((VerifiCodeBinding) binding).tvSubmit;
            Intrinsics.checkExpressionValueIsNotNull(tvSubmit, "binding!!.tvSubmit");
            tvSubmit.setEnabled(true);
            enableState = true;
        }
        ImageView imageView = ((VerifiCodeBinding) binding).cleanUserName;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "binding!!.cleanUserName");
        imageView.setEnabled(enableState);
    }

    public void navigateToHome(boolean enableState) {
        // Always restores the default request-code label, so the first phone edit after showError
        // replaces the failure text.
        TextView tvSubmit = (TextView) ((VerifiCodeBinding) binding).tvSubmit;
        tvSubmit.setText("获取验证码");
        tvSubmit.setEnabled(enableState);
    }

    @Override
    public int getLoginType() {
        return 2;
    }

    @Override
    public void clearCache() {
        HashMap _$_findViewCache = this.viewCache;
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.login_verifi_code_phone_fragment;
    }

    public Boolean checkPrivateDeploy() {
        // Only the trimmed phone counts, so "  " is blank and gives false, while submit later
        // sends the untrimmed text.
        EditText etPhone = ((VerifiCodeBinding) binding).etPhone;
        Intrinsics.checkExpressionValueIsNotNull(etPhone, "binding.etPhone");
        return !TextUtils.isEmpty(getTrimmedText(etPhone));
    }

    @Override
    public void initFragment() {
        super.initFragment();
        // Registering lets onEventMainThread receive LoginCheckProtocolEvent posts.
        EventBus.getDefault().register(this);
        EditText etPhone = ((VerifiCodeBinding) binding).etPhone;

        // The cache, the current user and the phone may each be null; any of these gives an empty
        // field instead of an exception.
        LoginUserManager userManager = getLoginInfoCache();
        UserVO vo = userManager == null ? null :userManager.getCurrentUser();
        String phone  = vo == null ? "" : vo.getPhone();
        etPhone.setText(phone==null ? "" : phone);
        EditText $receiver = ((VerifiCodeBinding) binding).etPhone;
        // The phone is read again to place the cursor after its last character. n stays 0 when the
        // field is missing or no phone is cached.
        int n = 0;
        if ($receiver != null) {
            LoginUserManager userManager1 = getLoginInfoCache();
            UserVO vo1 = userManager1 == null ? null : userManager1.getCurrentUser();
            String phone1 = vo1 == null ? "" : vo1.getPhone();
            n = phone1 == null ? 0 : phone1.length();
            $receiver.setSelection(n);
        }
        // Runs after the prefill, so setting the text above fires no watcher; the final
        // navigateToHome in requestRsaKey sets the initial state instead.
        requestRsaKey();

        ((VerifiCodeBinding) binding).tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditText etPhone = ((VerifiCodeBinding) binding).etPhone;
                Intrinsics.checkExpressionValueIsNotNull(etPhone, "binding!!.etPhone");
                // Sends the raw text, not the trimmed value that checkPrivateDeploy tested, with
                // the login request type and an empty enterprise.
                sendVerifiCode(etPhone.getText().toString(),
                        VerifiCodeRequest.TYPE_LOGIN, "");
            }
        });

        ((VerifiCodeBinding) binding).tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LoginEnterpriseActivity.Companion.start(getContext());
                // The current activity is finished after the enterprise login starts, but only
                // while the fragment is attached, because getActivity returns null otherwise.
                FragmentActivity $receiver = getActivity();
                if ($receiver != null) {
                    $receiver.finish();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    public final void onEventMainThread(LoginCheckProtocolEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        EditText etPhone = ((VerifiCodeBinding) binding).etPhone;
        Intrinsics.checkExpressionValueIsNotNull(etPhone, "binding.etPhone");
        // Storing the flag makes later phone edits also require agreement. Submit is enabled only
        // when the phone is non-blank and the event agrees, so agree false disables it even with a
        // phone entered; the label is left unchanged.
        protocolAgreed = event.isAgree();
        etPhone.setCursorVisible(event.isAgree());
        TextView tvSubmit = ((VerifiCodeBinding) binding).tvSubmit;
        Intrinsics.checkExpressionValueIsNotNull(tvSubmit, "binding.tvSubmit");
        tvSubmit.setEnabled(checkPrivateDeploy() && event.isAgree());
    }

    /**
     * Static accessor that the inner listeners use to read binding as a VerifiCodeBinding.
     */
    public static final VerifiCodeBinding getBinding(LoginVerifiCodeFragment $this) {
        return (VerifiCodeBinding) $this.binding;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new fragment on each call; no instance is reused.
         */
        public final LoginVerifiCodeFragment create() {
            return new LoginVerifiCodeFragment();
        }
    }
}
