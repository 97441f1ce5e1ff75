package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class AutoLoginVO implements Serializable {
    private String account;
    private String isNew;
    private String pwd;

    public String getAccount() {
        return account;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getPwd() {
        return pwd;
    }
}
