package cn.telvobex.feparks.function.login.base;

/** The private-deployment park found by code or place: state is "" when found, else the reason. */
public final class PrivateDeployParksResponse {
    private String state;
    private PrivateDeployParksInfo data;

    public String getState() {
        return state;
    }

    public PrivateDeployParksInfo getData() {
        return data;
    }
}
