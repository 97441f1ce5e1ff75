/*
 * Drives the forgot-password form, where the user fills an enterprise field, a phone number, a
 * verification code and a new password. initFragment shows the enterprise row and attaches its
 * listeners. Each edit of the enterprise field toggles its clear button and passes the four-field
 * check from checkPrivateDeploy to navigateToHome. Focus changes decide which clear button is
 * visible. The submit button reads the trimmed enterprise, code and phone and hands them to
 * validateVerifiCode with the forgot-password request type. Inner listeners reach the binding
 * through the static getBinding accessor, and Companion.create builds new instances.
 */
package cn.telvobex.feparks.function.login.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.databinding.ForgetPasswordBinding;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * RetrieveAccountFragment subclass whose accessors read the enterprise, phone and password fields
 * of a ForgetPasswordBinding.
 */
public final class ForgetPasswordFragment extends RetrieveAccountFragment {

    public static final Factory Companion = new Factory(null);
    /**
     * Emptied by clearCache when non-null.
     */
    private HashMap viewCache;

    @Override
    public void showError(int errorType) {
        super.showError(errorType);
        ForgetPasswordBinding forgetPasswordBinding = binding;
        // binding is null until the view is bound, so this and the other accessors throw
        // NullPointerException if called before then.
        if (forgetPasswordBinding == null) {
            Intrinsics.throwNpe();
        }
        ImageView cleanEnterprise = forgetPasswordBinding.cleanEnterpise;
        Intrinsics.checkExpressionValueIsNotNull(cleanEnterprise, "binding!!.cleanEnterpise");
        cleanEnterprise.setEnabled(LoginBaseFragment.Companion.getLoadingState() != errorType);
    }

    @Override
    public int getLoginType() {
        return 5;
    }

    @Override
    public String getPhoneNumber() {
        ForgetPasswordBinding forgetPasswordBinding = binding;
        if (forgetPasswordBinding == null) {
            Intrinsics.throwNpe();
        }
        EditText etPhone = forgetPasswordBinding.etPhone;
        Intrinsics.checkExpressionValueIsNotNull(etPhone, "binding!!.etPhone");
        return getTrimmedText(etPhone);
    }

    @Override
    public String getUserName() {
        // The user name here is the enterprise field, so getUserName and getPhoneNumber read
        // different inputs.
        ForgetPasswordBinding forgetPasswordBinding = binding;
        if (forgetPasswordBinding == null) {
            Intrinsics.throwNpe();
        }
        EditText etEnterpise = forgetPasswordBinding.etEnterpise;
        Intrinsics.checkExpressionValueIsNotNull(etEnterpise, "binding!!.etEnterpise");
        return getTrimmedText(etEnterpise);
    }

    @Override
    public String getPassword() {
        ForgetPasswordBinding forgetPasswordBinding = binding;
        if (forgetPasswordBinding == null) {
            Intrinsics.throwNpe();
        }
        EditText etPassword = forgetPasswordBinding.etPassword;
        Intrinsics.checkExpressionValueIsNotNull(etPassword, "binding!!.etPassword");
        // The password is trimmed like the other fields, so leading or trailing spaces typed into
        // it are dropped.
        return getTrimmedText(etPassword);
    }

    @Override
    public void clearCache() {
        HashMap _$_findViewCache = this.viewCache;
        // The null check makes this a no-op when the map was never created.
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public boolean checkPrivateDeploy() {
        EditText etEnterpise = ((ForgetPasswordBinding) this.binding).etEnterpise;
        Intrinsics.checkExpressionValueIsNotNull(etEnterpise, "binding.etEnterpise");
        boolean allFilled = false;
        if (!TextUtils.isEmpty(getTrimmedText(etEnterpise))) {
            // The etEnterpise variable is reused to hold the phone and then the code field; only
            // the text being tested matters.
            etEnterpise = ((ForgetPasswordBinding) this.binding).etPhone;
            Intrinsics.checkExpressionValueIsNotNull(etEnterpise, "binding.etPhone");
            if (!TextUtils.isEmpty(getTrimmedText(etEnterpise))) {
                etEnterpise = ((ForgetPasswordBinding) this.binding).etCode;
                Intrinsics.checkExpressionValueIsNotNull(etEnterpise, "binding.etCode");
                if (!TextUtils.isEmpty(getTrimmedText(etEnterpise))) {
                    EditText etPassword = ((ForgetPasswordBinding) this.binding).etPassword;
                    Intrinsics.checkExpressionValueIsNotNull(etPassword, "binding.etPassword");
                    if (!TextUtils.isEmpty(getTrimmedText(etPassword))) {
                        allFilled = true;
                    }
                }
            }
        }
        return Boolean.valueOf(allFilled);
    }

    @Override
    public void initFragment() {
        super.initFragment();
        // The enterprise row and its divider are made visible here, so this form shows them
        // whatever the layout sets by default.
        LinearLayout enterpriseLayout = ((ForgetPasswordBinding) this.binding).enterpriseLayout;
        Intrinsics.checkExpressionValueIsNotNull(enterpriseLayout, "binding.enterpriseLayout");
        enterpriseLayout.setVisibility(View.VISIBLE);
        View enterpriseLine = ((ForgetPasswordBinding) this.binding).enterpriseLine;
        Intrinsics.checkExpressionValueIsNotNull(enterpriseLine, "binding.enterpriseLine");
        enterpriseLine.setVisibility(View.VISIBLE);

        // Shows the clear button while the enterprise field has text, otherwise hides the other clear buttons
        final class EnterpriseTextWatcher extends Lambda implements Function1 {
            /**
             * Arity 1 matches invoke, which takes one argument: the changed text.
             */
            EnterpriseTextWatcher() {
                super(1);
            }

            /**
             * Runs on every edit of the enterprise field. With text, it shows cleanEnterprise.
             * When the field is cleared, it hides imgCleanPassword and cleanEnterprise.
             */
            public final void onTextChanged(CharSequence it) {
                int visibility = View.VISIBLE;
                ImageView cleanButton;
                // Uses the raw length, so a field holding only spaces still shows the clear button
                // even though checkPrivateDeploy treats it as blank.
                if (it.length() > 0) {
                    cleanButton = getBinding(ForgetPasswordFragment.this).cleanEnterpise;
                } else {
                    ImageView imgCleanPassword = getBinding(ForgetPasswordFragment.this).imgCleanPassword;
                    visibility = View.GONE;
                    imgCleanPassword.setVisibility(View.GONE);
                    cleanButton = getBinding(ForgetPasswordFragment.this).cleanEnterpise;
                }
                cleanButton.setVisibility(visibility);
                ForgetPasswordFragment fragment = ForgetPasswordFragment.this;
                // Each edit re-runs the four-field check and passes its result to navigateToHome.
                fragment.navigateToHome(fragment.checkPrivateDeploy());
            }

            @Override
            public Object invoke(Object o) {
                // Adapts the Kotlin function type expected by createTextWatcher; the cast expects
                // the changed text as the argument.
                onTextChanged((CharSequence) o);
                return Unit.INSTANCE;
            }
        }
        ((ForgetPasswordBinding) this.binding).etEnterpise.addTextChangedListener(createTextWatcher(new EnterpriseTextWatcher()));

        EditText etEnterpise = ((ForgetPasswordBinding) this.binding).etEnterpise;
        Intrinsics.checkExpressionValueIsNotNull(etEnterpise, "binding.etEnterpise");
        etEnterpise.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                ImageView cleanEnterprise;
                // On gaining focus, the enterprise clear button appears only if the trimmed text
                // is non-empty. cleanUserName and imgCleanPassword are hidden in either case.
                if (hasFocus) {
                    EditText etEnterpise = ForgetPasswordFragment.this.getBinding(ForgetPasswordFragment.this).etEnterpise;
                    Intrinsics.checkExpressionValueIsNotNull(etEnterpise, "binding.etEnterpise");
                    if ((ForgetPasswordFragment.this.getTrimmedText(etEnterpise)).length() > 0) {
                        cleanEnterprise = ForgetPasswordFragment.this.getBinding(ForgetPasswordFragment.this).cleanEnterpise;
                        Intrinsics.checkExpressionValueIsNotNull(cleanEnterprise, "binding.cleanEnterpise");
                        cleanEnterprise.setVisibility(View.VISIBLE);
                    }
                    cleanEnterprise = ForgetPasswordFragment.this.getBinding(ForgetPasswordFragment.this).cleanUserName;
                    Intrinsics.checkExpressionValueIsNotNull(cleanEnterprise, "binding.cleanUserName");
                    cleanEnterprise.setVisibility(View.GONE);
                    cleanEnterprise = ForgetPasswordFragment.this.getBinding(ForgetPasswordFragment.this).imgCleanPassword;
                    Intrinsics.checkExpressionValueIsNotNull(cleanEnterprise, "binding.imgCleanPassword");
                    cleanEnterprise.setVisibility(View.GONE);
                    return;
                }
                // Losing focus always hides the enterprise clear button, whatever the text.
                cleanEnterprise = ForgetPasswordFragment.this.getBinding(ForgetPasswordFragment.this).cleanEnterpise;
                Intrinsics.checkExpressionValueIsNotNull(cleanEnterprise, "binding.cleanEnterpise");
                cleanEnterprise.setVisibility(View.GONE);
            }
        });

        ((ForgetPasswordBinding) this.binding).tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The password is not read here. Only enterprise, code and phone are passed, in
                // the order phone, code, enterprise, then the request type.
                String enterprise = getTrimmedText(getBinding(ForgetPasswordFragment.this).etEnterpise);
                String code = getTrimmedText(getBinding(ForgetPasswordFragment.this).etCode);
                String phone = getTrimmedText(getBinding(ForgetPasswordFragment.this).etPhone);
                ForgetPasswordFragment $receiver = ForgetPasswordFragment.this;
                String forgetPassword = VerifiCodeRequest.TYPE_FORGET_PASSWORD;
                Intrinsics.checkExpressionValueIsNotNull(forgetPassword, "VerifiCodeRequest.TYPE_FORGET_PASSWORD");
                $receiver.validateVerifiCode(phone, code, enterprise, forgetPassword);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, so the view cache is emptied once the view is gone.
        clearCache();
    }

    /**
     * Static accessor that the inner listeners use to read binding as a ForgetPasswordBinding.
     */
    public static final ForgetPasswordBinding getBinding(ForgetPasswordFragment $this) {
        return $this.binding;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker argument is ignored; this constructor lets the Companion field be built with
         * new Factory(null).
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new fragment on each call; no instance is reused.
         */
        public final ForgetPasswordFragment create() {
            return new ForgetPasswordFragment();
        }
    }
}
