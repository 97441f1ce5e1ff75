/*
 * Describes a payment payload: a callback function name, a body string, a type, and a nested Body
 * holding a pay URL and a QR type.
 */
package cn.telvobex.feparks.model.jsvo;

public class AliPayJson {

    /**
     * This is separate from the body string below; setting is the only field here with a setter.
     */
    private Body setting;

    private String callbackFunction;
    private String body;

    private String type;

    public String getBody() {
        return body;
    }

    public String getCallbackFunction() {
        return callbackFunction;
    }

    public Body getSetting() {
        return setting;
    }

    public String getType() {
        return type;
    }

    public void setSetting(Body setting) {
        this.setting = setting;
    }

    public static class Body {

        private String payUrl;

        private String qrType;

        public String getPayUrl() {
            return payUrl;
        }

        public String getQrType() {
            return qrType;
        }
    }

}
