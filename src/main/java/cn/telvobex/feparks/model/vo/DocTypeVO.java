package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** A document type: its name, the code that its document list asks for, and whether it is selected (status 1). */
public class DocTypeVO implements Serializable {
    private String name;
    private String code;
    private int status;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
