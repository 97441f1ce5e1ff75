/*
 * Builds the parameters for the charge success info call from the caller's trade_no and pay_type
 * plus three values read once in the constructor: the encoded open key, the park code from the
 * UserManager singleton, and the card number from PayUtils. Because these are read at
 * construction, a later change of user, park or card does not reach an existing instance.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.UserManager;

public class PaySuccessRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/getChargeSuccessInfo";

    private String openKey;
    private String parkscode;
    private String trade_no;
    private String pay_type;
    private String card_no;

    public PaySuccessRequest(String trade_no, String pay_type) {
        this.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.parkscode = UserManager.getInstance().getParkCode2();
        this.isWithHttps = false;
        this.trade_no = trade_no;
        this.pay_type = pay_type;
        // card_no has no setter, so this constructor is the only place it is assigned.
        this.card_no = PayUtils.getCardNo();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
