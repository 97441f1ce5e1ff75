/*
 * Holds a patch upgrade reply: a success flag and a PatchInfo with the patch number, version,
 * description, enable flag and file location. Unlike the other responses here, it does not extend
 * Response, and only data and success have getters.
 */
package cn.telvobex.feparks.model.protocol;

public class AppUpgradePatchResponse {

    private Object code;
    private PatchInfo data;
    private Object data2;
    private Object extra;
    private Object message;
    private Object msg;
    private Object page;
    private Object result;
    /**
     * Primitive, so it reads false when never assigned.
     */
    private boolean success;
    private int timestamp;
    private Object token;

    public PatchInfo getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class PatchInfo {

        private String appName;
        private String enable;
        private String fileUrl;
        private String id;
        private String packageName;
        private String patchNo;
        private String updateDesc;
        private String versionName;
        private String versionNo;

        public String getEnable() {
            return enable;
        }

        /**
         * Returns the fileUrl field.
         */
        public String getFileCode() {
            return fileUrl;
        }

        public String getPatchNo() {
            return patchNo;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }

        public String getVersionNo() {
            return versionNo;
        }


        public void setPatchNo(String patchNo) {
            this.patchNo = patchNo;
        }

        /**
         * versionName can be set, but this class has no getter for it.
         */
        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

    }
}
