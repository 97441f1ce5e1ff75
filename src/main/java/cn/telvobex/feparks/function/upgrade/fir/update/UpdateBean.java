/*
 * Gson target for the latest-build response; its fields are matched by name to JSON keys, so
 * renaming a field changes what gets filled. FirUpdateUtils reads only version, parsed as an
 * integer against the installed version code, and installUrl as the download address.
 */
package cn.telvobex.feparks.function.upgrade.fir.update;

import cn.telvobex.support.callback.BaseResponse;

public class UpdateBean extends BaseResponse {

    private String name;
    private String version;
    private String changelog;
    private String versionShort;
    private String build;
    /**
     * installUrl and install_url are separate fields, each filled only from the JSON key with its
     * exact spelling.
     */
    private String installUrl;
    private String install_url;
    private String update_url;
    private BinaryBean binary;

    public BinaryBean getBinary() {
        return binary;
    }

    public String getBuild() {
        return build;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public String getInstall_url() {
        return install_url;
    }

    public String getName() {
        return name;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionShort() {
        return versionShort;
    }

    public void setBinary(BinaryBean binary) {
        this.binary = binary;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    public void setInstall_url(String install_url) {
        this.install_url = install_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionShort(String versionShort) {
        this.versionShort = versionShort;
    }

    /**
     * Nested object holding the binary size as an int, filled from the key fsize.
     */
    public static class BinaryBean {

        private int fsize;

        public int getFsize() {
            return fsize;
        }

        public void setFsize(int fsize) {
            this.fsize = fsize;
        }
    }
}
