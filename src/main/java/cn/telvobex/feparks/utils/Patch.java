/*
 * Holder of patch metadata with getters only; no constructor or setter here assigns the fields, so
 * in this class they keep Java defaults.
 */
package cn.telvobex.feparks.utils;

public class Patch {

    private String patchUrl;
    private int patchVersion;
    private int release;
    private int versionCode;
    private String versionName;

    public String getPatchUrl() {
        return patchUrl;
    }

    public int getPatchVersion() {
        return patchVersion;
    }

    public int getRelease() {
        return release;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
