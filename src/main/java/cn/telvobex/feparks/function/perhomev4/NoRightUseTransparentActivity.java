/*
 * Opens as a transparent overlay, asks the server for the user's staff state, and then either
 * replays a pending navigation or shows a notice. The target to replay is put into static fields
 * by startWithEvent or startWithBanner before the activity starts. State 1 replays that target
 * after 500 ms and finishes at once. States 0 and 2 dim the background and show the icon and
 * buttons, and state 2 hides the cancel button. A failed request just finishes. gotoComplete opens
 * a profile page only in state 0 and then closes.
 */
package cn.telvobex.feparks.function.perhomev4;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActionDialogBaseBinding;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.protocol.StaffStateRequest;
import cn.telvobex.feparks.model.protocol.topic.StaffStateResponse;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.banner.BannerVO;

import java.lang.reflect.Method;

public class NoRightUseTransparentActivity extends BaseActivity {

    public ActionDialogBaseBinding binding;
    /**
     * Staff state from the server; it stays 0 until a successful reply arrives, so a press of
     * gotoComplete before then acts as state 0.
     */
    private int staffState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes come before the layout is set, so the layout draws behind the system
        // bars on a transparent window.
        setFullScreenTransparent(this);
        makeTranslucent(NoRightUseTransparentActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.per_home_no_right_user_activity);
        // Nothing on screen changes until this request answers in onRequestSucceeded or
        // onRequestFailed.
        sendRestRequestWithKey(new StaffStateRequest(), StaffStateResponse.class, HttpApiManager.getBaseUrl());
    }

    /**
     * Clears the window and decor backgrounds, then calls Activity's non-public getActivityOptions
     * and convertToTranslucent through reflection to make the window translucent at runtime. The
     * listener type is found by matching the simple names of Activity's nested classes. Any
     * failure along the way is printed and ignored, which leaves only the cleared backgrounds.
     */
    private void makeTranslucent(Activity activity) {
        try {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.getWindow().getDecorView().setBackground(null);
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // The listener argument is null, so no callback arrives when the conversion completes.
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void setFullScreenTransparent(Activity activity) {
        if (null == activity) {
            return;
        }
        try {
            // Below KitKat the window is left unchanged; Lollipop and later paint the bars
            // transparent, while KitKat uses the translucent bar flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                final Window window = activity.getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (null != window) {
                        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the
                        // status bar while the insets given to the layout stay stable.
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status and
                        // navigation bar colors set next to take effect.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.TRANSPARENT);
                        window.setNavigationBarColor(Color.TRANSPARENT);
                    }
                } else {
                    if (null != window) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        if (null != attributes) {
                            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                            window.setAttributes(attributes);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (response instanceof StaffStateResponse) {
            StaffStateResponse staffStateResponse = (StaffStateResponse) response;
            // A non-zero code leaves the overlay as it is, with no notice and no finish.
            if (staffStateResponse.getCode() == 0) {
                staffState = staffStateResponse.getResult().getIsStaff();
                if (staffState == 1) {
                    // The runnable is posted before finish and still runs 500 ms later, launching
                    // from this already-finishing activity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // When neither target is set nothing is replayed and the overlay just
                            // closes.
                            if (pendingEvent != null) {
                                new WidgetEventMapper.WidgetEventBuilder(NoRightUseTransparentActivity.this)
                                        .setWidgetEvent(pendingEvent)
                                        .setNoRightUse(false)
                                        .launch();
                            } else if (pendingBanner != null) {
                                pendingBanner.setIsUse("1");
                                ModuleNavigator.openBanner(NoRightUseTransparentActivity.this, pendingBanner);
                            }
                        }
                    }, 500);
                    finish();
                } else if (staffState == 2) {
                    // "#99000000" is black at alpha 0x99, about 60 percent opaque, so the screen
                    // below shows through dimmed.
                    binding.rootLayout.setBackgroundColor(Color.parseColor("#99000000"));
                    binding.iconView.setVisibility(View.VISIBLE);
                    binding.buttonLayout.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the space the cancel button takes up in the
                    // layout.
                    binding.cancelButton.setVisibility(View.INVISIBLE);
                    binding.iconView.setImageResource(R.drawable.no_right_bg3);
                    binding.completeButton.setText("确认");
                } else if (staffState == 0) {
                    binding.rootLayout.setBackgroundColor(Color.parseColor("#99000000"));
                    binding.iconView.setVisibility(View.VISIBLE);
                    binding.buttonLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onRequestFailed(Request request, String responseStr, String exceptionMessage) {
        super.onRequestFailed(request, responseStr, exceptionMessage);
        // Any request failure closes the overlay without replaying the pending target.
        finish();
    }

    public void close(View view) {
        finish();
    }

    public void gotoComplete(View view) {
        // Only state 0 leads to the profile page; in state 2 the confirm button just closes.
        if (staffState == 0) {
            new WidgetEventMapper.WidgetEventBuilder(this)
                    .setItemCodeFromInt(0)
                    .setUrl(HttpApiManager.getBaseUrl() + "/mobiles/ncov/index.html")
                    .setTitle("完善资料")
                    .launch();
        }
        close(view);
    }

    /**
     * The intent factories hand their target to onRequestSucceeded through these static fields.
     * Each factory clears the other field, so only the most recently set target is replayed.
     */
    private static WidgetEvent pendingEvent = null;
    /**
     * Static, so the value set by a factory is still there when onRequestSucceeded runs in the new
     * instance, and it stays set after this activity finishes.
     */
    private static BannerVO pendingBanner = null;

    public static Intent startWithEvent(Context context, WidgetEvent event) {
        pendingEvent = event;
        pendingBanner = null;
        return new Intent(context, NoRightUseTransparentActivity.class);
    }

    public static Intent startWithBanner(Context context, BannerVO banner) {
        pendingBanner = banner;
        pendingEvent = null;
        return new Intent(context, NoRightUseTransparentActivity.class);
    }
}
