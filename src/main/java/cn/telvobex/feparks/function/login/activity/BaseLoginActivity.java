/*
 * Hosts the login screens as fragments in one container and keeps them behind consent to the user
 * protocol. Fragments are created on demand by numeric id, cached, and switched by hiding the
 * visible one and showing the next. Consent is stored under PROTOCOL_READ. onResume shows a
 * ProtocolDialogFragment until consent is given, and setProtocolChecked shows or hides a blocking
 * overlay and posts a LoginCheckProtocolEvent. Five quick taps on the tab bar or the forget button
 * open a debug settings dialog, and a successful LoginSuccessEvent closes the screen.
 */
package cn.telvobex.feparks.function.login.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActLoginEnterpriseBinding;
import cn.telvobex.feparks.function.login.dialog.ProtocolDialogFragment;
import cn.telvobex.feparks.function.login.event.LoginCheckProtocolEvent;
import cn.telvobex.feparks.function.login.event.LoginSuccessEvent;
import cn.telvobex.feparks.function.login.fragment.DebugSettingFragment;
import cn.telvobex.feparks.function.login.fragment.LoginPasswordFragment;
import cn.telvobex.feparks.function.login.fragment.LoginUserPasswordFragment2;
import cn.telvobex.feparks.function.login.fragment.RetrieveAccountFragment;
import cn.telvobex.feparks.function.login.fragment.ForgetPasswordFragment;
import cn.telvobex.feparks.function.login.fragment.LoginVerifiCodeFragment;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.StatusBarUtils;

import de.greenrobot.event.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseLoginActivity extends BaseActivity implements ProtocolDialogFragment.ProtocolListener {

    /**
     * Fragments cached by item id. Each id is added to the container once; later calls only show
     * the cached fragment.
     */
    private final Map<Integer, BaseFragment<?>> fragments = new LinkedHashMap<>();
    private ActLoginEnterpriseBinding binding;
    /**
     * Never changed in this class, so the rapid-click listeners are always attached.
     */
    private boolean showTabs = true;
    /**
     * The visible fragment. It is used to skip a switch to itself and to hide the old fragment on
     * a switch.
     */
    private Fragment currentFragment;
    private long lastClickTime;
    private int clickCount;
    private ProtocolDialogFragment protocolDialog;

    public final ActLoginEnterpriseBinding getBinding() {
        return binding;
    }

    public final void showFragment(int itemId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        showFragmentInTransaction(transaction, itemId);
        // Runs the switch synchronously and does not throw if state has already been saved.
        transaction.commitNowAllowingStateLoss();
    }

    private void showFragmentInTransaction(FragmentTransaction transaction, int id) {
        BaseFragment<?> nextFragment = fragments.get(id);

        // Asking for the id of the fragment already visible does nothing.
        if (currentFragment != null && currentFragment.equals(nextFragment))
            return;

        if (nextFragment == null) {
            // Ids with no case in canCheck get the default: ids 1 or 7, for example, each get
            // their own LoginPasswordFragment cached under that id.
            nextFragment = canCheck(id);

            transaction.add(binding.frgContainer.getId(), nextFragment);
            fragments.put(id, nextFragment);
        }

        if (currentFragment != null)
            transaction.hide(currentFragment);
        transaction.show(nextFragment);
        currentFragment = nextFragment;
    }

    /**
     * Id 2 gives the verification-code fragment, 3 LoginUserPasswordFragment2, 4 retrieve account,
     * 5 forget password, and any other id LoginPasswordFragment.
     */
    private BaseFragment<? extends ViewDataBinding> canCheck(int itemId) {
        switch (itemId) {
            case 2:
                return LoginVerifiCodeFragment.Companion.create();
            case 3:
                return LoginUserPasswordFragment2.Companion.newInstance();
            case 4:
                return RetrieveAccountFragment.Companion.newInstance();
            case 5:
                return ForgetPasswordFragment.Companion.create();
            default:
                return LoginPasswordFragment.Companion.createFragment();
        }
    }

    @Override
    public void onCancel() {
        if (protocolDialog != null) {
            protocolDialog.dismissAllowingStateLoss();
        }
        finish();
    }

    @Override
    public void onConfirm() {
        if (protocolDialog != null) {
            protocolDialog.dismissAllowingStateLoss();
        }
        PreferenceHelper.getInstance().put("PROTOCOL_READ", true);
        if (binding != null) {
            binding.protocolCheckBox.setSelected(true);
        }
        setProtocolChecked(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        StatusBarUtils.setImmersive(this, null);
        StatusBarUtils.setImmersive(this);
        binding = DataBindingUtil.setContentView(this, R.layout.login_main_activity);
        binding.headerLayout.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.deployButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens private deployment and closes this screen.
                startActivity(new Intent(BaseLoginActivity.this, PrivateDeployActivity.class));
                finish();
            }
        });

        // Toggles the box and stores its new state as the consent. Unticking the box clears
        // PROTOCOL_READ and brings the overlay back.
        binding.protocolCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActLoginEnterpriseBinding binding = getBinding();
                if (binding != null) {
                    binding.protocolCheckBox.setSelected(!(binding != null && binding.protocolCheckBox != null
                            ? binding.protocolCheckBox.isSelected() : false));
                }
                PreferenceHelper.getInstance().put("PROTOCOL_READ",
                        binding != null && binding.protocolCheckBox != null
                                ? binding.protocolCheckBox.isSelected() : false);
                boolean checked = binding != null && binding.protocolCheckBox != null && binding.protocolCheckBox.isSelected();
                setProtocolChecked(checked);
            }
        });

        if (showTabs) {
            binding.headTabLayout.setTabListener(v -> countRapidClicks());
            binding.forgetButton.setOnClickListener(v -> countRapidClicks());
        }
    }

    /**
     * Counts taps less than 200 ms apart, and a slower tap restarts the count at 1. Example: taps
     * at 0, 150, 300, 450 and 600 ms give counts 1 to 5, and the fifth opens the dialog. A sixth
     * quick tap makes the count 6 and opens nothing.
     */
    private void countRapidClicks() {
        long currentTime = System.currentTimeMillis();
        long time = currentTime - lastClickTime;

        if (time < 200) {
            clickCount += 1;
        } else {
            clickCount = 1;
        }

        lastClickTime = currentTime;

        if (clickCount == 5) {
            DebugSettingFragment fragment = DebugSettingFragment.newInstance();
            // LoginResultCallback applies the URL chosen in the dialog.
            fragment.setListener4(LoginResultCallback.INSTANCE);
            fragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (protocolDialog != null) {
            protocolDialog = null;
        }
    }

    /**
     * EventBus calls this on the main thread because of the method's name. Only a successful login
     * closes the screen.
     */
    public final void onEventMainThread(LoginSuccessEvent event) {
        if (event.isSuccess()) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Boolean isRead = PreferenceHelper.getInstance().getBoolean("PROTOCOL_READ", false);
        // A protocol dialog is shown on resume until consent is stored, unless one is already showing.
        if (!isRead && (protocolDialog == null || !protocolDialog.isAdded())) {
            protocolDialog = new ProtocolDialogFragment().setListener(this);
            if (protocolDialog != null) {
                protocolDialog.show(getSupportFragmentManager(), "protocol");
            }
        }
        // Applied on every resume so the overlay and the box follow the stored value.
        setProtocolChecked(isRead);
        if (binding != null) {
            binding.protocolCheckBox.setSelected(isRead);
        }
    }

    /**
     * Assumes binding is set, as it is after onCreate. While consent is missing, the overlay has a
     * do-nothing click listener and takes focus, so taps on it trigger nothing.
     */
    private void setProtocolChecked(boolean isRead) {
        if (isRead) {
            binding.protocolLayout.setVisibility(View.GONE);
        } else {
            binding.protocolLayout.setOnClickListener(EmptyClickListener.INSTANCE);
            binding.protocolLayout.requestFocus();
            binding.protocolLayout.setFocusable(true);
            binding.protocolLayout.setFocusableInTouchMode(true);
            binding.protocolLayout.setVisibility(View.VISIBLE);
        }
        // Posted on every call, whether or not the state changed.
        EventBus.getDefault().post(new LoginCheckProtocolEvent(isRead));
    }
}
