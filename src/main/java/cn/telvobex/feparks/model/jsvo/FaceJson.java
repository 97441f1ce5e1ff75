package cn.telvobex.feparks.model.jsvo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class FaceJson implements Serializable {
    private String callbackFunction;

    public String getCallbackFunction() {
        return callbackFunction;
    }
}
