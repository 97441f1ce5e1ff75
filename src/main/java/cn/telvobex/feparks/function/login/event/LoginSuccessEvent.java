package cn.telvobex.feparks.function.login.event;

/** Posted when a login has finished, so that the login screens close. */
public final class LoginSuccessEvent {
    private final boolean success;

    public LoginSuccessEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
