/*
 * Records the app and device identity at construction: a fixed app type and OS label, the version
 * name from AppInfo and the Android release string from Build.VERSION. All fields are final, so an
 * instance never changes after it is built.
 */
package cn.telvobex.support.viewtracker.data;

import android.os.Build;

import cn.telvobex.AppInfo;

public final class Env {
    private final String appType;
    private final String appVersion;
    private final String os;
    private final String osVersion;

    public final String getAppType() {
        return this.appType;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getOs() {
        return this.os;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public Env() {
        this.appType = "ANDROID";
        this.appVersion = AppInfo.getVersionName();
        this.osVersion = Build.VERSION.RELEASE;
        this.os = "Android";
    }
}
