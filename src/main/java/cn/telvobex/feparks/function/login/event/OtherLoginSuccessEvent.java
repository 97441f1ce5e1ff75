/*
 * Wraps a single code string, set at construction and replaceable through setCode.
 */
package cn.telvobex.feparks.function.login.event;

public final class OtherLoginSuccessEvent {
    private String code;

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public OtherLoginSuccessEvent(String code) {
        this.code = code;
    }
}
