/*
 * Builds a bus payment request that carries line, sites, count and order date like BusPayRequest,
 * but adds is_vip plus a nonce and sign. It offers no setUrl, so it keeps the constructor's
 * /mobile/bus/busVipPay path.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/busVipPay), with the fields its callers read and set. */
public class BusVipPayRequest extends Request4RESTful {
    private String bc_id;
    /**
     * A String flag; this class defines no fixed values for it.
     */
    private String is_vip;
    private String line_end_site_id;
    private String line_id;
    private String line_start_site_id;
    /**
     * nonce_str and sign are stored as given, and no signature is built or checked here, so the
     * caller must supply both.
     */
    private String nonce_str;
    private String num;
    private String sign;
    private String openKey;
    private String order_date;

    public BusVipPayRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/busVipPay";
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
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

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }
}
