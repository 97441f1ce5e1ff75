package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class BankVO implements Serializable {
    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }
}
