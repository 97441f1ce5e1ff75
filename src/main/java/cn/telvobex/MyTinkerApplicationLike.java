/*
 * Tinker delegate that holds the real app startup code. Before onCreate it installs MultiDex and
 * Bugly's Tinker hook. onCreate stores the Application in a static context, reads the version
 * info, opens the disk cache keyed by that version and sets up Utils. Push, Bugly and ads start
 * only after the PROTOCOL_READ preference is true. The static getters return null until onCreate
 * has run. getCache also returns null if opening the cache failed.
 */
package cn.telvobex;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.multidex.MultiDex;

import cn.telvobex.support.cache.CacheStore;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.push.JPushUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.utils.Utils;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushReceiver;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.io.File;
import java.util.UUID;

public class MyTinkerApplicationLike extends DefaultApplicationLike {
    public static final String TAG = "MyTinkerApplicationLike";
    /**
     * Null until initVersionInfo succeeds.
     */
    static String VERSION_NAME;//获取版本名字
    /**
     * Stays 0 if the package lookup fails.
     */
    public static int VERSION_CODE;//获取版本号
    /**
     * initJPush and initBugly use this context, so calling them before onCreate has stored it
     * fails.
     */
    private static Context context;
    private static CacheStore cache;
    /**
     * Set only by initJPush, so it stays null when the protocol gate is closed.
     */
    public static String DEVICE_TOKEN;//设备唯一标识

    public MyTinkerApplicationLike(Application application, int tinkerFlags,
                                   boolean tinkerLoadVerifyFlag,
                                   long applicationStartElapsedTime,
                                   long applicationStartMillisTime,
                                   Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex must be installed before code from secondary dex files is loaded, so it comes
        // before Beta.installTinker.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplication();
        // Must run before initCache, which passes VERSION_CODE as the cache version. The other
        // order would always pass 0.
        initVersionInfo();
        initCache();
        Utils.init(context);
        // Push, crash reporting and ads wait until the protocol preference is true.
        if (PreferenceHelper.getInstance().getBoolean("PROTOCOL_READ", false)) {
            initJPush();
            initBugly();
            AdManager.initSdk();
        }

    }

    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    public static CacheStore getCache() {
        return cache;
    }

    public static Context getContext() {
        return context;
    }

    public static void initBugly() {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
        // Debug mode is inferred from a stored debug_url.
        if (isDebugMode()) {
            Bugly.setIsDevelopmentDevice(context, true);
        }

        // The crash report is tied to the user only when a user id is present.
        if (StringUtils.isNotEmpty(UserManager.getInstance().getUser().getUserID())) {
            CrashReport.setUserId(UserManager.getInstance().getUser().getUserID());
        }
    }

    /**
     * 获得缓存目录
     */
    private File getDiskCacheDir(Context context, String uniqueName) {
        // Uses SystemUtils' cache dir when external storage is mounted or not removable, and the
        // app's internal cache dir otherwise. "DiskCache" is then appended as a subfolder.
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !SystemUtils.isStorageRemovable()) {
            //外部存储可用，存入外部存储的缓存文件夹
            cachePath = SystemUtils.getCacheDir(context).getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        //返回缓存目录
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * 创建缓存目录
     */
    private void initCache() {
        try {
            // The size limit is 10 × 1024 × 1024 = 10,485,760 bytes. A failure is only printed,
            // which leaves cache null.
            cache = CacheStore.open(getDiskCacheDir(getApplication(), "DiskCache"), VERSION_CODE, 10 * 1024 * 1024L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initJPush() {
        // One receiver is registered twice with two filters. Package broadcasts carry package:
        // data URIs, so the second filter needs the "package" scheme to match them.
        PushReceiver pushReceiver = new PushReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.jpush.android.intent.NOTIFICATION_RECEIVED_PROXY");
        // The category is this process's name.
        filter.addCategory(context.getApplicationInfo().processName);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(pushReceiver, filter);
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);//接收安装广播
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);//接收卸载广播
        packageFilter.addDataScheme("package");
        context.registerReceiver(pushReceiver, packageFilter);
        JPushInterface.init(context);
        // The token is created once and saved, and later starts reuse the stored value.
        DEVICE_TOKEN = PreferenceHelper.getInstance().getString("DEVICE_TOKEN", "");
        if ("".equals(DEVICE_TOKEN)) {
            DEVICE_TOKEN = newRandomUUID();
            PreferenceHelper.getInstance().putString("DEVICE_TOKEN", DEVICE_TOKEN);
        }
        JPushUtil.getJPushUtil().setJPushAlias();
    }

    //获取版本号和号码名字
    private void initVersionInfo() {
        PackageManager packageManager = getApplication().getPackageManager();
        PackageInfo packageInfo;
        try {
            // Flags 0 ask for the basic package info, which already includes the version name and
            // code.
            packageInfo = packageManager.getPackageInfo(getApplication().getPackageName(), 0);
            VERSION_NAME = packageInfo.versionName;
            VERSION_CODE = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    //本地测试的IP地址不为空默认为调试模式
    private static boolean isDebugMode() {
        return StringUtils.isNotEmpty(PreferenceHelper.getInstance().getString("debug_url", ""));
    }

    //创建设备唯一标识
    public static String newRandomUUID() {
        String uuidRaw = UUID.randomUUID().toString();
        // Removing the four hyphens turns the 36-character UUID string into 32 hex characters.
        return uuidRaw.replaceAll("-", "");
    }

}
