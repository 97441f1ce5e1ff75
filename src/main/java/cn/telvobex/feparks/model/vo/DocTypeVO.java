package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class DocTypeVO implements Serializable {
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
