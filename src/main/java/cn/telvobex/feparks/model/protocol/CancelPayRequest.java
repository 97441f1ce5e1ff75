package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class CancelPayRequest extends Request {
    private String out_trade_no;
    private String openKey;

    public CancelPayRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("CancelPayRequest");
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
