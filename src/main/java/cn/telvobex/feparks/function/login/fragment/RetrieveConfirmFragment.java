/*
 * Shows a screen where the user types a password twice, keeps the submit button dimmed and
 * disabled until both fields hold text, and on click compares the two entries before sending an
 * RsaRequest. initFragment reads the phone from the arguments written by Companion.newInstance,
 * sets the button's starting state and calls checkPrivateDeploy to attach the listeners. The two
 * text watchers update hasPassword and hasNewPassword, then call requestRsaKey, which turns those
 * flags into the button's alpha and enabled state. LoginRequest failures are shown in the inline
 * toast view; other failures go to the base class.
 */
package cn.telvobex.feparks.function.login.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LoginRetrieveConfirmFragmentBinding;
import cn.telvobex.feparks.function.login.base.RsaRequest;
import cn.telvobex.feparks.function.login.base.RsaResponse;
import cn.telvobex.feparks.function.login.event.LoginCheckProtocolEvent;
import cn.telvobex.feparks.model.protocol.LoginRequest;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.SystemUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class RetrieveConfirmFragment extends BaseLoginFragment<LoginRetrieveConfirmFragmentBinding> {
    private HashMap viewCache;
    /**
     * hasPassword and hasNewPassword track whether each field is non-empty; requestRsaKey reads
     * both to decide whether the button is enabled.
     */
    private boolean hasPassword;
    private boolean hasNewPassword;
    /**
     * Phone from the "phone" argument; after initFragment it is never null, since String.valueOf
     * turns a missing value into the text "null".
     */
    private String phone;
    public static final RetrieveConfirmFragment.Companion Companion = new RetrieveConfirmFragment.Companion(null);

    @Override
    public String getPassword() {
        EditText passwordView = this.binding.etPassword;
        return this.getTrimmedText(passwordView);
    }

    @Override
    public int getLoginType() {
        return 4;
    }

    @Override
    public String getUserName() {
        // User name and phone number both return the phone argument set in initFragment.
        return this.phone;
    }

    @Override
    public String getPhoneNumber() {
        return this.phone;
    }

    @Override
    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public int getLayout() {
        return R.layout.login_retrieve_confirm_fragment;
    }

    @Override
    public void initFragment() {
        super.initFragment();
        // Registers with EventBus so that onEventMainThread receives LoginCheckProtocolEvent
        // posts.
        EventBus.getDefault().register(this);
        Bundle arguments = this.getArguments();
        this.phone = String.valueOf(arguments != null ? arguments.getString("phone") : null);
        TextView loginView = this.binding.login;
        // The button starts dimmed to 0.6 and disabled, the same state requestRsaKey uses when a
        // field is empty.
        loginView.setAlpha(0.6F);
        loginView = this.binding.login;
        loginView.setEnabled(false);
        this.binding.login.setText("");
        loginView = this.binding.accountLogin;
        loginView.setVisibility(View.GONE);
        String phoneNumber = this.phone;

        // hasNewPassword starts true whenever the phone text is non-empty, so until the second
        // field's watcher first fires, the first field alone decides whether the button enables.
        this.hasNewPassword = !TextUtils.isEmpty(phoneNumber);
        this.checkPrivateDeploy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views so they are not kept after the view hierarchy is gone.
        this.clearCachedViews();
    }

    @Override
    public void onFailure(Request request, String errorCode, String message) {
        // Login errors stay on this screen as inline text; every other request type falls back to
        // the base handling.
        if (request instanceof LoginRequest) {
            TextView toastView = this.binding.toast;
            toastView.setText(message);
        } else {
            super.onFailure(request, errorCode, message);
        }

    }

    /**
     * EventBus calls this on the main thread for LoginCheckProtocolEvent posts; the body takes no
     * action.
     */
    public final void onEventMainThread(LoginCheckProtocolEvent event) {
    }

    // Wires up the login button, both password fields and their clear and visibility toggles.
    private final void checkPrivateDeploy() {
        // Dims the button on press and restores full opacity on release; returning false lets the
        // click listener still fire. Android calls touch listeners only on enabled views, so this
        // never lifts a disabled button out of its 0.6 alpha.
        this.binding.login.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                TextView loginView;
                float alpha;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    loginView = RetrieveConfirmFragment.this.binding.login;
                    alpha = 0.6F;
                } else {
                    if (event.getAction() != MotionEvent.ACTION_UP) {
                        return false;
                    }

                    loginView = RetrieveConfirmFragment.this.binding.login;
                    alpha = 1.0F;
                }

                loginView.setAlpha(alpha);
                return false;
            }
        });
        this.binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Hides the keyboard, then compares the two entries as returned by getTrimmedText;
                // TextUtils.equals needs identical characters, so "abc" and "abd" take the
                // mismatch branch.
                SystemUtils.hideSoftKeyboard((Activity) RetrieveConfirmFragment.this.getActivity());
                EditText passwordView = RetrieveConfirmFragment.this.binding.etPassword;
                CharSequence password = RetrieveConfirmFragment.this.getTrimmedText(passwordView);
                EditText newPasswordView = RetrieveConfirmFragment.this.binding.etNewPassword;
                if (!TextUtils.equals(password, RetrieveConfirmFragment.this.getTrimmedText(newPasswordView))) {
                    TextView toastView = RetrieveConfirmFragment.this.binding.toast;
                    // A mismatch only sets the toast text and sends no request.
                    toastView.setText("\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165\u65b0\u5bc6\u7801");
                } else {
                    // Matching entries start an RsaRequest whose reply is expected as an
                    // RsaResponse.
                    RetrieveConfirmFragment.this.request((Request) (new RsaRequest()), RsaResponse.class);
                }

            }
        });

        // Function1 adapter handed to createTextWatcher; invoke casts the text to CharSequence and
        // returns Unit.
        final class PasswordWatcher extends Lambda implements Function1 {
            PasswordWatcher() {
                super(1);
            }

            @Override
            public Object invoke(Object text) {
                this.onTextChanged((CharSequence) text);
                return Unit.INSTANCE;
            }

            /**
             * Records whether the first field has text, recomputes the button state, and shows the
             * clear icon only while the field is non-empty.
             */
            public final void onTextChanged(CharSequence it) {
                RetrieveConfirmFragment.this.hasPassword = it.length() > 0;
                RetrieveConfirmFragment.this.requestRsaKey();
                boolean visible;
                if (it.length() > 0) {
                    visible = true;
                } else {
                    visible = false;
                }

                ImageView cleanView = RetrieveConfirmFragment.this.binding.imgCleanPassword;
                cleanView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

        this.binding.etPassword.addTextChangedListener(this.createTextWatcher(new PasswordWatcher()));

        final class NewPasswordWatcher extends Lambda implements Function1 {
            NewPasswordWatcher() {
                super(1);
            }

            @Override
            public Object invoke(Object text) {
                this.onTextChanged((CharSequence) text);
                return Unit.INSTANCE;
            }

            /**
             * Works like the first watcher, but for the second field with its own flag and clear
             * icon.
             */
            public final void onTextChanged(CharSequence it) {
                RetrieveConfirmFragment.this.hasNewPassword = it.length() > 0;
                RetrieveConfirmFragment.this.requestRsaKey();
                boolean visible;
                if (it.length() > 0) {
                    visible = true;
                } else {
                    visible = false;
                }

                ImageView cleanView = RetrieveConfirmFragment.this.binding.imgCleanNewPassword;
                cleanView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

        this.binding.etNewPassword.addTextChangedListener(this.createTextWatcher(new NewPasswordWatcher()));
        EditText editText = this.binding.etPassword;
        // Each field gets a focus listener built from the field, its clear icon and its divider.
        editText.setOnFocusChangeListener(this.createFocusChangeListener(this.binding.etPassword, (View) this.binding.imgCleanPassword, this.binding.passwordDivider));
        editText = this.binding.etNewPassword;
        editText.setOnFocusChangeListener(this.createFocusChangeListener(this.binding.etNewPassword, (View) this.binding.imgCleanNewPassword, this.binding.newPasswordDivider));
        // Clear icons empty their field; the resulting text change runs the watcher, which hides
        // the icon and disables the button.
        this.binding.imgCleanPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RetrieveConfirmFragment.this.binding.etPassword.setText("");
            }
        });
        this.binding.imgCleanNewPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RetrieveConfirmFragment.this.binding.etNewPassword.setText("");
            }
        });
        // The eye toggle flips its selected state: selected shows plain text through
        // HideReturnsTransformationMethod, and unselected switches the input type back to a text
        // password.
        this.binding.imgPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                boolean selected = !it.isSelected();
                it.setSelected(selected);
                if (it.isSelected()) {
                    RetrieveConfirmFragment.this.binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    RetrieveConfirmFragment.this.binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                EditText passwordView = RetrieveConfirmFragment.this.binding.etPassword;
                // After the toggle, the cursor is placed at the end of the text; an empty field is
                // left alone.
                if (!TextUtils.isEmpty(passwordView.getText())) {
                    RetrieveConfirmFragment.this.binding.etPassword.setSelection(RetrieveConfirmFragment.this.binding.etPassword.length());
                }

            }
        });
        // Same toggle for the second field.
        this.binding.imgNewPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                boolean selected = !it.isSelected();
                it.setSelected(selected);
                if (it.isSelected()) {
                    RetrieveConfirmFragment.this.binding.etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    RetrieveConfirmFragment.this.binding.etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                EditText newPasswordView = RetrieveConfirmFragment.this.binding.etNewPassword;
                if (!TextUtils.isEmpty(newPasswordView.getText())) {
                    RetrieveConfirmFragment.this.binding.etNewPassword.setSelection(RetrieveConfirmFragment.this.binding.etNewPassword.length());
                }

            }
        });
    }

    // Enables the login button only when both password fields are filled.
    private final void requestRsaKey() {
        TextView loginView;
        boolean enabled;
        // Both flags must be true; either field being empty leaves the button at 0.6 alpha and
        // disabled.
        if (this.hasPassword && this.hasNewPassword) {
            loginView = this.binding.login;
            loginView.setAlpha(1.0F);
            loginView = this.binding.login;
            enabled = true;
        } else {
            loginView = this.binding.login;
            loginView.setAlpha(0.6F);
            loginView = this.binding.login;
            enabled = false;
        }

        loginView.setEnabled(enabled);
    }

    @Override
    public void onFocusChanged(EditText etText, boolean focus) {
    }

    public static final class Companion {
        /**
         * Stores the phone under "phone", the key initFragment reads back.
         */
        public static RetrieveConfirmFragment newInstance(String phone) {
            RetrieveConfirmFragment fragment = new RetrieveConfirmFragment();
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        /**
         * This public constructor takes the marker and delegates to the private one; the static
         * Companion field is built through it with null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
