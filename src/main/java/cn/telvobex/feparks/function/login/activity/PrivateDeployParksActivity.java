/*
 * Shows the private-deployment park that arrived in the "data" intent extra, putting its name in a
 * text field and loading its logo when one is set. The nested launcher puts a park into that extra
 * and starts this screen. On confirm, the screen saves a preference flag, posts a
 * PrivateDeployEvent over EventBus, opens the login screen and finishes itself.
 */
package cn.telvobex.feparks.function.login.activity;


import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PrivateDeployMainParksActivityBinding;
import cn.telvobex.feparks.function.login.base.PrivateDeployParksInfo;
import cn.telvobex.feparks.function.login.event.PrivateDeployEvent;
import cn.telvobex.feparks.function.login.util.ImageLoader;
import cn.telvobex.support.component.NewBaseActivity;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.DisplayUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 描述:确认园区
 */
public final class PrivateDeployParksActivity extends NewBaseActivity<PrivateDeployMainParksActivityBinding> {

    /**
     * Single shared launcher instance, used as in start(context, park) to open this screen.
     */
    public static final PrivateDeployParksLauncher companion = new PrivateDeployParksLauncher(null);

    /**
     * Null when the screen was started without a "data" extra; every later read checks for null
     * before using it.
     */
    private PrivateDeployParksInfo parkInfo;

    private final String addHttpPrefix(String url) {
        if (url.startsWith("http://")) {
        } else if (!url.startsWith("https://")) {
            return "http://" + url;
        }
        return url;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.private_deploy_main_parks_activity;
    }

    @Override
    public void initViews() {
        setTitleText("确认园区");
        // Hides the divider line inside the toolbar layout on this screen.
        View findViewById = ((PrivateDeployMainParksActivityBinding) this.binding).toolbarLayout.findViewById(R.id.toolbar_divider);
        findViewById.setVisibility(View.GONE);
        Intent intent = getIntent();
        // Reads the same "data" key that PrivateDeployParksLauncher.start writes, so the two key
        // strings must stay identical.
        this.parkInfo = intent != null ? (PrivateDeployParksInfo) intent.getParcelableExtra("data") : null;
        ((PrivateDeployMainParksActivityBinding) this.binding).btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Saves the flag first, then posts the event, then opens login. finish() runs last
                // so that Back from login does not return to this confirmation screen.
                PreferenceHelper.getInstance().put("PRIVATE_PARK_SAVE", true);
                de.greenrobot.event.EventBus.getDefault().post(new PrivateDeployEvent(true));
                PrivateDeployParksActivity.this.startActivity(LoginActivity.companion.newIntent(PrivateDeployParksActivity.this));
                PrivateDeployParksActivity.this.finish();
            }
        });
        TextView textView = ((PrivateDeployMainParksActivityBinding) this.binding).etParks;
        PrivateDeployParksInfo privateDeployParksInfo = this.parkInfo;
        // With no park, the text is set to null, which leaves the field empty.
        textView.setText(privateDeployParksInfo != null ? privateDeployParksInfo.getName() : null);
        PrivateDeployParksInfo privateDeployParksInfo2 = this.parkInfo;
        // The logo is loaded only when it is non-empty, which also keeps addHttpPrefix from being
        // handed null.
        if (!TextUtils.isEmpty(privateDeployParksInfo2 != null ? privateDeployParksInfo2.getLogo() : null)) {
            Context context = this;
            PrivateDeployMainParksActivityBinding parksBinding = (PrivateDeployMainParksActivityBinding) this.binding;
            ImageView imageView = parksBinding != null ? parksBinding.ivLogo : null;
            PrivateDeployParksInfo privateDeployParksInfo3 = this.parkInfo;
            String logo = privateDeployParksInfo3 != null ? privateDeployParksInfo3.getLogo() : null;
            // The size argument is 65 dp converted to pixels for the current display.
            ImageLoader.loadImage(context, imageView, addHttpPrefix(logo), DisplayUtil.dpToPxInt(65));
        }
    }

    /**
     * Builds and fires the intent that this activity reads back in initViews.
     */
    public static final class PrivateDeployParksLauncher {
        private PrivateDeployParksLauncher() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public PrivateDeployParksLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, PrivateDeployParksInfo privateDeployParksInfo) {
            Intent intent = new Intent(context, PrivateDeployParksActivity.class);
            // The cast picks the Parcelable overload of putExtra, matching the getParcelableExtra
            // call that reads the value back.
            intent.putExtra("data", (Parcelable) privateDeployParksInfo);
            context.startActivity(intent);
        }
    }
}
