/*
 * Builds a bus ticket payment request. The constructor stores the encoded open key and sets the
 * path /mobile/bus/busPay, and callers fill in the line, start and end sites, count, pay type and
 * order date.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/busPay), with the fields its callers read and set. */
public class BusPayRequest extends Request4RESTful {
    /**
     * An alternative path: passing this constant to setUrl replaces the default, so the same
     * fields go to the biz endpoint instead.
     */
    public static final String URL_4_BIZ = "/mobile/bus/biz/busPay";
    private String bc_id;
    private String line_end_site_id;
    private String line_id;
    private String line_start_site_id;
    /**
     * num is a String and no count check happens here, so "0" or a negative value passes through
     * unchanged.
     */
    private String num;
    private String pay_type;
    private String openKey;
    private String order_date;

    public BusPayRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/busPay";
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setLine_end_site_id(String line_end_site_id) {
        this.line_end_site_id = line_end_site_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setLine_start_site_id(String line_start_site_id) {
        this.line_start_site_id = line_start_site_id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }
}
