package cn.telvobex.feparks.model.vo.floor;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class FloorModelMapVO implements Serializable {
    private String balance;
    private String billDate;
    private String billMoney;
    private String billStatus;
    private String card_no;
    private String isOpenCard;
    private String isOpenPay;
    private String isUse;
    private String sourceId;
    private String sourceType;
    private String title_name1;
    private String title_name2;
    private String title_value1;
    private String title_value1_color;
    private String title_value2;
    private String title_value2_color;

    public String getBalance() {
        return balance;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillMoney() {
        return billMoney;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getIsOpenCard() {
        return isOpenCard;
    }

    public String getIsOpenPay() {
        return isOpenPay;
    }

    public String getIsUse() {
        return isUse;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTitle_name1() {
        return title_name1;
    }

    public String getTitle_name2() {
        return title_name2;
    }

    public String getTitle_value1() {
        return title_value1;
    }

    public String getTitle_value1_color() {
        return title_value1_color;
    }

    public String getTitle_value2() {
        return title_value2;
    }

    public String getTitle_value2_color() {
        return title_value2_color;
    }
}
