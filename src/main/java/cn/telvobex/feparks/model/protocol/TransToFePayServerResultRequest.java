/*
 * Carries an action and an out-trade number under the shared "TransToFePayServerRequest"
 * namespace, with an open key read at construction. action and outTradeNo are left for the caller
 * to set.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TransToFePayServerResultRequest extends Request {
    private String action;
    /**
     * Null until setOutTradeNo is called, since the constructor sets only the namespace and the
     * key.
     */
    private String outTradeNo;

    public String getAction() {
        return action;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    private String openKey;

    public TransToFePayServerResultRequest() {
        setNamespace("TransToFePayServerRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }
}
