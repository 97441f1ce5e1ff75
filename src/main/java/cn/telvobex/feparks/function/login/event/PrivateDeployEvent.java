package cn.telvobex.feparks.function.login.event;

/** Posted when a private-deployment park has been chosen, so that the deployment screen closes. */
public final class PrivateDeployEvent {
    private final boolean success;

    public PrivateDeployEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
