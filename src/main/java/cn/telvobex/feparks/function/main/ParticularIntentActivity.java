/*
 * Hosts one fragment chosen from a WidgetEvent. initViews reads the event from the intent. For the
 * shortcut action it first runs applyEntryGates and then swaps in the event saved in preferences;
 * an ordinary launch that routes to the pay QR code fragment saves its event for that shortcut.
 * clearPendingIntent then adds the routed fragment, and some result and permission callbacks are
 * passed on to it.
 */
package cn.telvobex.feparks.function.main;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityParticularIntentBinding;
import cn.telvobex.feparks.function.bus.BusMainActivity;
import cn.telvobex.feparks.function.login.UserGuideActivity;
import cn.telvobex.feparks.function.login.WelcomeActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.utils.WidgetRouter;
import cn.telvobex.feparks.function.pay.PayQrCodeFragment;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.component.NewBaseActivity;
import cn.telvobex.support.component.ShopWebFragment;
import cn.telvobex.support.component.ShopWebViewActivity;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;

import com.google.gson.Gson;

public final class ParticularIntentActivity extends NewBaseActivity<ActivityParticularIntentBinding> {
    public static final Companion Companion = new Companion();

    // The form the Kotlin mapper calls
    public static Intent createIntent(Context context, WidgetEvent event) {
        return Companion.createIntent(context, event);
    }

    /**
     * Set by clearPendingIntent and read by the result and permission callbacks; it stays null
     * until then, or when the router yields no fragment.
     */
    private BaseFragment<?> currentFragment;
    private WidgetEvent widgetEvent;

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context, WidgetEvent event) {
            // The event goes in as a Parcelable under the key event, which initViews reads; the
            // cast fails at run time unless WidgetEvent is Parcelable.
            Intent intent = new Intent(context, ParticularIntentActivity.class);
            intent.putExtra("event", (Parcelable) event);
            return intent;
        }
    }

    // Returns true when the user may go on; otherwise starts the needed screen and finishes
    private final boolean applyEntryGates() {
        Intent intent;
        // The gates run in this order: a guide flag still at its default 0 opens the guide, no
        // logged-in user opens WelcomeActivity, and no pay password opens
        // PersonalHomePageActivity. Only a user past all three goes on.
        if ("0".equals((String) PreferenceHelper.getInstance().get("GUIDE_STATE_V4_WELCOME", "0"))) {
            intent = UserGuideActivity.createIntent((Context) this);
            // setIntent replaces this activity's own intent with the guide intent before the guide
            // is started.
            setIntent(intent);
            intent = getIntent();
        } else {
            UserVO currentUser = new LoginUserManager().getCurrentUser();
            if (currentUser == null || !currentUser.isLogin()) {
                intent = new Intent((Context) this, WelcomeActivity.class);
            } else if (!StringUtils.isEmpty(PayUtils.getPayPassword())) {
                return true;
            } else {
                intent = PersonalHomePageActivity.createIntent((Context) this);
            }
        }
        // Each failing gate starts its screen and finishes this one, so the caller must stop its
        // setup when false comes back.
        startActivity(intent);
        finish();
        return false;
    }

    private final void clearPendingIntent() {
        FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
        this.currentFragment = WidgetRouter.Factory.getInstance().createFragment(this.widgetEvent);
        // An event the router cannot map closes the activity without adding anything, and the
        // transaction begun above is left unused.
        if (this.currentFragment == null) {
            finish();
            return;
        }
        ViewDataBinding dataBinding = (ViewDataBinding) this.binding;
        FrameLayout frameLayout = ((ActivityParticularIntentBinding) dataBinding).fragment;
        int id = frameLayout.getId();
        BaseFragment baseFragment = this.currentFragment;
        beginTransaction.add(id, (Fragment) baseFragment);
        // Committing now with state loss allowed adds the fragment synchronously and does not
        // throw if the activity state was already saved.
        beginTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.particular_intent_activity_layout;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        this.widgetEvent = intent != null ? (WidgetEvent) intent.getParcelableExtra("event") : null;
        String action = intent != null ? intent.getAction() : null;
        if (action != null && "shortcuts_yft_fkm".equals(action)) {
            if (!applyEntryGates()) {
                return;
            }
            try {
                // Gson returns null for the empty default, so when nothing has been saved yet
                // widgetEvent becomes null.
                this.widgetEvent = new Gson().fromJson((String) PreferenceHelper.getInstance().get("shortcut_qrcard_event", ""), WidgetEvent.class);
            } catch (Exception e) {
                // an unreadable stored event leaves the one from the intent
            }
        } else if ((WidgetRouter.Factory.getInstance().createFragment(this.widgetEvent) instanceof PayQrCodeFragment)) {
            // The router is asked here only to test the fragment type; clearPendingIntent asks it
            // again for the fragment it adds.
            PreferenceHelper.getInstance().put("shortcut_qrcard_event", new Gson().toJson(this.widgetEvent));
        }
        this.clearPendingIntent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        BaseFragment baseFragment = this.currentFragment;
        // With result data, any current fragment receives it. Without data, only the web-type
        // fragments are told, and they get a null intent.
        if (intent != null) {
            if (baseFragment != null) {
                baseFragment.onActivityResult(requestCode, resultCode, intent);
            }
        } else if ((baseFragment instanceof WebViewActivity) || (baseFragment instanceof ShopWebFragment) || (baseFragment instanceof ShopWebViewActivity)) {
            baseFragment = this.currentFragment;
            if (baseFragment != null) {
                baseFragment.onActivityResult(requestCode, resultCode, (Intent) null);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, strArr, grantResult);
        BaseFragment baseFragment = this.currentFragment;
        // Permission results reach the fragment only for these two types, and only after the
        // activity has handled them.
        if ((baseFragment instanceof WebViewActivity) || (baseFragment instanceof BusMainActivity)) {
            baseFragment = this.currentFragment;
            if (baseFragment != null) {
                baseFragment.onRequestPermissionsResult(requestCode, strArr, grantResult);
            }
        }
    }
}
