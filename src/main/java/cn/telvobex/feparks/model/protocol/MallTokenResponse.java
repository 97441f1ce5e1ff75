/*
 * Plain holder for a mall-token reply. It does not extend the package's Response base and declares
 * its own envelope fields. It exposes only getters, with no setters or constructor, so its values
 * can only arrive by writing the fields directly.
 */
package cn.telvobex.feparks.model.protocol;

public class MallTokenResponse {

    private String code;
    /**
     * success and timestamp are boxed types, so they read null, not false or 0, when absent.
     * Unboxing a null, as in if (getSuccess()), throws NullPointerException.
     */
    private Boolean success;
    private String msg;
    /**
     * The Object-typed fields hold whatever structure was written into them, so callers must
     * inspect or cast them before use.
     */
    private Object data;
    private Object page;
    private Integer timestamp;
    private Object token;
    private Object openKey;
    private Object extra;
    private String message;
    private Object data2;
    private Object result;
    private String mallToken;

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public Object getData2() {
        return data2;
    }

    public Object getExtra() {
        return extra;
    }

    public String getMallToken() {
        return mallToken;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public Object getOpenKey() {
        return openKey;
    }

    public Object getPage() {
        return page;
    }

    public Object getResult() {
        return result;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public Object getToken() {
        return token;
    }
}
