/*
 * Switches the launcher icon by enabling one of several launcher components and disabling the
 * rest, each keyed by a short style name. The singleton is built on first use from whatever
 * activity ActivityUtils reports as current, which supplies the component names, the
 * PackageManager and the application context. switchIcon maps unknown styles to the default key
 * and skips work when the style matches the one AppLogoHelper records. Otherwise it records the
 * new style, flips the component states and kills the launcher's background processes.
 * updateIconByDate picks the holiday style inside a fixed time window and the configured style
 * otherwise.
 */
package cn.telvobex.support.view.launcher;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import cn.telvobex.support.utils.ActivityUtils;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppIconSwitcher {

    private PackageManager packageManager;
    private Map<String, ComponentName> componentMap = new HashMap<>();
    private Context appContext;
    /**
     * Read when the instance is created, before the constructor body runs. It is cleared at the
     * end of the constructor, so the long-lived singleton keeps only the application context.
     */
    Activity currentActivity = ActivityUtils.getCurrentActivity();
    private ComponentName welcomeComponent;//默认
    private ComponentName mainAliasComponent;
    private ComponentName happyNewYearComponent;//过年节日

    private AppIconSwitcher() {
        componentMap.clear();

        // With no current activity the map stays empty and packageManager stays null. Because the
        // holder creates the instance only once, switchIcon then returns early for as long as the
        // class stays loaded.
        if (currentActivity == null)
            return;

        welcomeComponent = new ComponentName(currentActivity.getBaseContext(), "cn.telvobex.feparks.function.login.WelcomeActivity");
        componentMap.put("nr", welcomeComponent);

        mainAliasComponent = new ComponentName(currentActivity.getBaseContext(), "cn.telvobex.feparks.MainActivityAlias1");
        componentMap.put("qh", mainAliasComponent);

        happyNewYearComponent = new ComponentName(currentActivity.getBaseContext(), "cn.telvobex.feparks.HappyNewYear");
        componentMap.put("happynewyear", happyNewYearComponent);

        packageManager = currentActivity.getApplicationContext().getPackageManager();
        appContext = currentActivity.getApplicationContext();
        currentActivity = null;
    }

    /**
     * Holder单例
     */
    private static class SingletonHolder {
        /**
         * Created when getInstance first touches the holder class. Class initialization guarantees
         * this happens once, even across threads.
         */
        private static AppIconSwitcher instance = new AppIconSwitcher();
    }

    /**
     * 获取AppIconSwitcher.
     *
     * @return AppIconSwitcher
     */
    public static AppIconSwitcher getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 启用组件
     */
    private void enableComponent(ComponentName componentName) {
        // DONT_KILL_APP keeps the app's own process running while the component state changes.
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * 禁用组件
     */
    private void disableComponent(ComponentName componentName) {
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * 切换图标后杀死系统启动器的后台进程
     */
    private void killHomeProcesses() {
        // Resolves every home-screen activity and asks the system to kill each one's package in
        // the background after the icon change.
        Intent homeIntent = new Intent("android.intent.action.MAIN");
        homeIntent.addCategory("android.intent.category.HOME");
        homeIntent.addCategory("android.intent.category.DEFAULT");
        List<ResolveInfo> homeActivities = packageManager.queryIntentActivities(homeIntent, 0);
        Iterator<ResolveInfo> iterator = homeActivities.iterator();

        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = iterator.next();
            if (resolveInfo.activityInfo != null) {
                ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
                activityManager.killBackgroundProcesses(resolveInfo.activityInfo.packageName);
            }
        }
    }

    /**
     * 切换图标总入口
     */
    public void switchIcon(String iconStyle) {
        // The guards run in order. Empty input does nothing, and a switcher that was never set up
        // does nothing. An unknown key falls back to "nr", and a key equal to the stored current
        // logo returns before any component is touched.
        if (StringUtils.isEmpty(iconStyle)) {
            return;
        }
        if (packageManager == null || appContext == null)
            return;
        if (!componentMap.containsKey(iconStyle))
            iconStyle = "nr";
        if (StringUtils.isEqualNonEmpty(iconStyle, AppLogoHelper.getCurrentLogo())) {
            return;
        }
        // One entry is enabled and all the others are disabled; the fallback above guarantees the
        // chosen key is present. For example, "qh" records "qh", enables mainAliasComponent and
        // disables the "nr" and "happynewyear" components.
        for (Map.Entry<String, ComponentName> entry : componentMap.entrySet()) {
            if (iconStyle.equals(entry.getKey())) {
                AppLogoHelper.setCurrentLogo(iconStyle);
                enableComponent(entry.getValue());
            } else {
                disableComponent(entry.getValue());
            }
        }

        killHomeProcesses();
    }

    /**
     * 指定时间段内切换为新年图标，否则切换为AppLogoHelper提供的图标
     */
    public void updateIconByDate() {
        // Inside the fixed window the holiday icon takes priority over the configured one. Outside
        // it, the configured style goes through switchIcon, so an empty value does nothing and an
        // unknown one falls back to "nr".
        boolean isHappyNewYear = DateUtils.isCurrentTimeBetween("2021-02-08 00:00", "2021-02-27 00:00", "yyyy-MM-dd HH:mm");
        if (isHappyNewYear)
            switchIcon("happynewyear");
        else
            switchIcon(AppLogoHelper.getConfiguredLogo());
    }

}
