package cn.telvobex.feparks.function.login.event;

/** Posted when the agreement check box changes: whether the user has agreed, which logins need. */
public final class LoginCheckProtocolEvent {
    private final boolean agree;

    public LoginCheckProtocolEvent(boolean agree) {
        this.agree = agree;
    }

    public boolean isAgree() {
        return agree;
    }
}
