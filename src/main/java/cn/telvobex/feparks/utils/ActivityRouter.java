/*
 * Decides whether a navigation intent may go straight to its target or must first detour through
 * login, card application or pay-password setup. routeIntent resolves the target class, reads its
 * ActivityConfig annotation, and dispatchIntent runs the login, card and pay-password checks in
 * that order, acting only on the first one that blocks. The login and pay-password detours pack
 * the original intent and its extras into the detour intent. forwardActivity reads the same
 * "activity" and "Start_For_Result" keys back to continue to the original target and close the
 * detour page.
 */
package cn.telvobex.feparks.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.login.LoginForVisitorActivity;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pay.ApplyCardActivity;
import cn.telvobex.feparks.function.pay.AuthCardActivity;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据注解，判断跳转界面所需要的条件
 */
public class ActivityRouter {
    /**
     * Classes handled as if their annotation asked for login, card or pay password;
     * CaptureActivity is in all three lists, so opening it passes all three checks even without
     * the annotation.
     */
    private static List<Class> visitorClasses = new ArrayList<>();
    private static List<Class> cardClasses = new ArrayList<>();
    private static List<Class> payClasses = new ArrayList<>();

    static {
        visitorClasses.add(CaptureActivity.class);
        cardClasses.add(CaptureActivity.class);
        payClasses.add(CaptureActivity.class);
    }

    /**
     * Returns null for a null class or for a class without ActivityConfig; the checks then rely
     * only on the class lists.
     */
    private static ActivityConfig findRouteAnnotation(Class clazz) {
        return clazz == null ? null : (ActivityConfig) clazz.getAnnotation(ActivityConfig.class);
    }

    /**
     * Any failure, such as a null intent, no component or an unknown class name, is caught and
     * yields null, so nothing blocks and routeIntent returns false.
     */
    private static Class resolveTargetClass(Intent intent) {
        try {
            String componentClass = intent.getComponent().getClassName();
            String className = intent.getStringExtra("class");
            // The "class" extra is used only when the intent targets ParticularIntentActivity; for
            // every other component, the component's own class is checked.
            if (!TextUtils.isEmpty(className) && TextUtils.equals(componentClass, ParticularIntentActivity.class.getCanonicalName())) {
                return Class.forName(className);
            } else {
                return Class.forName(componentClass);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Continues to the class named by the "activity" extra and carries over every extra of this
     * activity's intent. In result mode it only reports RESULT_OK and does not start the target;
     * otherwise it starts the target. In both cases this activity finishes, unless the class
     * cannot be loaded, in which case it returns and stays open.
     */
    public static void forwardActivity(Activity activity) {
        Intent defaultIntent = activity.getIntent();
        String targetClassName = defaultIntent.getStringExtra("activity");
        Class targetClass = loadClass(targetClassName);
        if (targetClass == null) {
            return;
        }

        Intent targetIntent = new Intent(activity, targetClass);
        copyExtras(defaultIntent, targetIntent);
        boolean isStartForResult = defaultIntent.getBooleanExtra("Start_For_Result", false);
        if (isStartForResult) {
            activity.setResult(Activity.RESULT_OK);
        } else {
            activity.startActivity(targetIntent);
        }
        activity.finish();
    }

    private static void startRedirectActivity(Activity activity, Intent originIntent, Intent nativeIntent, boolean isStartForResult) {
        // The original intent travels whole under "Redirect", and its component name is stored
        // under "activity", the key that forwardActivity loads.
        nativeIntent.putExtra("Redirect", originIntent);
        String targetName = originIntent.getComponent().getClassName();
        nativeIntent.putExtra("activity", targetName);
        // Extras are copied after "activity" is set, so an original extra with that key would
        // replace it; "Start_For_Result" is written last so the caller's flag always wins.
        copyExtras(originIntent, nativeIntent);
        nativeIntent.putExtra("Start_For_Result", isStartForResult);
        if (isStartForResult) {
            activity.startActivityForResult(nativeIntent, 9999);
        } else {
            activity.startActivity(nativeIntent);
        }
    }

    private static void copyExtras(Intent originIntent, Intent nativeIntent) {
        Bundle bundle = originIntent.getExtras();
        if (bundle == null) {
            return;
        }

        nativeIntent.putExtras(bundle);
    }

    /**
     * Returns true when the intent was diverted to a detour page, so the caller should not start
     * it itself; false means nothing blocked it. "Is_Filter_Key" defaults to true, so the checks
     * run unless a caller sets it to false.
     */
    public static boolean routeIntent(Activity activity, Intent intent, boolean isStartForResult) {
        Class<?> targetClass = resolveTargetClass(intent);
        ActivityConfig activityConfig = findRouteAnnotation(targetClass);
        boolean isFilterCondition = intent == null || intent.getBooleanExtra("Is_Filter_Key", true);
        return dispatchIntent(activity, intent, isStartForResult, activityConfig, targetClass, isFilterCondition);
    }

    private static boolean dispatchIntent(Activity activity, Intent intent, boolean isStartForResult, ActivityConfig activityConfig, Class<?> targetClass, boolean isFilterCondition) {
        // The order is fixed: a visitor missing login, card and pay password is sent to login
        // only.
        if (isVisitorBlocked(isFilterCondition, targetClass, activityConfig)) {
            redirectToLogin(activity, intent, isStartForResult);
        } else if (isCardBlocked(isFilterCondition, targetClass, activityConfig)) {
            redirectToApplyCard(activity, intent, isStartForResult);
        } else if (isPayPasswordBlocked(isFilterCondition, targetClass, activityConfig)) {
            redirectToPayPassword(activity, intent, isStartForResult);
        } else {
            return false;
        }

        return true;
    }

    private static boolean isVisitorBlocked(boolean isFilterCondition, Class targetClass, ActivityConfig activityConfig) {
        try {
            // && binds tighter than ||, so this reads as (annotation present and needLogin) or a
            // listed class.
            boolean needLogin = activityConfig != null && activityConfig.needLogin() || visitorClasses.contains(targetClass);
            // Only user type "3" is blocked; if the user lookup throws, the catch treats the page
            // as open.
            return needLogin && "3".equals(UserManager.getInstance().getUser().getUserType()) && isFilterCondition;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void openPromptPage(Activity activity) {
        new WidgetEventMapper.WidgetEventBuilder(activity)
                .setItemCodeFromInt(601)
                .launch();
    }

    private static void redirectToLogin(Activity activity, Intent originIntent, boolean isStartForResult) {
        ToastUtils.show(R.string.error_no_login);
        Intent loginIntent = LoginForVisitorActivity.createIntent(activity);
        startRedirectActivity(activity, originIntent, loginIntent, isStartForResult);
    }

    private static boolean isCardBlocked(boolean isFilterCondition, Class targetClass, ActivityConfig activityConfig) {
        try {
            boolean needCard = activityConfig != null && activityConfig.needCard() || cardClasses.contains(targetClass);
            // Blocks when no card number is stored, as judged by StringUtils.isEmpty.
            return needCard && isFilterCondition && StringUtils.isEmpty(PayUtils.getCardNo());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the no-card toast and opens the prompt page from openPromptPage; the original intent
     * and isStartForResult are not passed on.
     */
    private static void redirectToApplyCard(Activity activity, Intent originIntent, boolean isStartForResult) {
        ToastUtils.show(R.string.error_no_card);
        ApplyCardActivity.newIntent(activity);
        openPromptPage(activity);
    }

    private static boolean isPayPasswordBlocked(boolean isFilterCondition, Class targetClass, ActivityConfig activityConfig) {
        try {
            boolean needPayPassword = activityConfig != null && activityConfig.needPayPassword() || payClasses.contains(targetClass);
            // Reached only after the login and card checks pass; blocks when no pay password is
            // stored.
            return needPayPassword && isFilterCondition && StringUtils.isEmpty(PayUtils.getPayPassword());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The pay-password detour goes to AuthCardActivity and carries the original intent, like the
     * login detour.
     */
    private static void redirectToAuthCard(Activity activity, Intent originIntent, boolean isStartForResult) {
        ToastUtils.show(R.string.error_no_pay_password);
        Intent authCardIntent = AuthCardActivity.newIntent(activity);
        startRedirectActivity(activity, originIntent, authCardIntent, isStartForResult);
    }

    private static void redirectToPayPassword(Activity activity, Intent originIntent, boolean isStartForResult) {
        redirectToAuthCard(activity, originIntent, isStartForResult);
    }
}
