package cn.telvobex.feparks.model.protocol;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class TransToFePayServerResultesponse implements Serializable {
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }
}
