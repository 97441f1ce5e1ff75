/*
 * Describes a WeChat payment payload: callback function name, data, intent and type strings.
 * Mini-program settings are held twice, as the raw mpSetting string and as a structured MPSetting.
 */
package cn.telvobex.feparks.model.jsvo;

public class WXPayJson {

    private String callbackFunction;

    private String data;

    private String intent;

    /**
     * A plain string; the parsed form is the separate setting field, and this class never converts
     * between them.
     */
    private String mpSetting;


    private String type;

    private MPSetting setting;

    public String getCallbackFunction() {
        return callbackFunction;
    }

    public String getData() {
        return data;
    }

    public String getIntent() {
        return intent;
    }

    public String getMpSetting() {
        return mpSetting;
    }

    public MPSetting getSetting() {
        return setting;
    }

    public String getType() {
        return type;
    }

    public void setSetting(MPSetting setting) {
        this.setting = setting;
    }

    /**
     * Launch parameters for a mini-program. Every field has only a getter here and stays null
     * until filled from outside this class.
     */
    public static class MPSetting {
        /**
         * appId
         */

        private String appId;

        private String gid;

        /**
         * extraData
         */
        private String extraData;

        /**
         * 环境
         */
        private String envVersion;

        /**
         * path
         * <p>
         * 小程序的路径
         */
        private String path;

        public String getAppId() {
            return appId;
        }

        public String getEnvVersion() {
            return envVersion;
        }

        public String getExtraData() {
            return extraData;
        }

        public String getGid() {
            return gid;
        }

        public String getPath() {
            return path;
        }
    }


}
