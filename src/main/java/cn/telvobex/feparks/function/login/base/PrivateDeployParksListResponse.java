/*
 * Holds a list answer's state text and its parks; it extends no Response, so it has only these two
 * fields, null until parsed.
 */
package cn.telvobex.feparks.function.login.base;

import java.util.List;

/** The private-deployment parks near a place. */
public final class PrivateDeployParksListResponse {
    private String state;
    private List<PrivateDeployParksInfo> data;

    public String getState() {
        return state;
    }

    public List<PrivateDeployParksInfo> getData() {
        return data;
    }
}
