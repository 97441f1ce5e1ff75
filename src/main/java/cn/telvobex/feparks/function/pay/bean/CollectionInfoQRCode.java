package cn.telvobex.feparks.function.pay.bean;

/**
 * Content of a collection (receive money) QR code: the payee's encrypted phone, the asked amount and
 * the payee's remark.
 */
public class CollectionInfoQRCode {
    private String collectPhone;
    private double collectAmount;
    private String collectRemark;

    public String getCollectPhone() {
        return collectPhone;
    }

    public double getCollectAmount() {
        return collectAmount;
    }

    public String getCollectRemark() {
        return collectRemark;
    }
}
