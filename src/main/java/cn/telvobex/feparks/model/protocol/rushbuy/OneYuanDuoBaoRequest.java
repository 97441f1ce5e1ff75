/*
 * Builds a purchase request: after construction fixes the openKey and namespace, callers set num,
 * periods, pid and pay_type. num, periods and pid can also be read back, while pay_type is
 * write-only.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class OneYuanDuoBaoRequest extends Request {
    private String num;
    private String periods;
    private String pid;
    /**
     * Has a setter but no getter, so once set it can't be read back through this class.
     */
    private String pay_type;
    private String openKey;

    public OneYuanDuoBaoRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("OneYuanDuoBaoRequest");
    }

    public String getNum() {
        return num;
    }

    public String getPeriods() {
        return periods;
    }

    public String getPid() {
        return pid;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
