/*
 * Carries a scan-code check call to the bus service. The constructor fixes the endpoint and open
 * key, and callers fill the other fields through setters before sending. Only device_id and
 * e_ticket can be read back.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/scanCodeCheck), with the fields its callers read and set. */
public class ScanCodeCheckRequest extends Request4RESTful {
    private String device_id;
    private String e_ticket;
    private String nonce_str;
    private String requestId;
    private String sign;
    private String openKey;

    public ScanCodeCheckRequest() {
        // Evaluated once, at construction, so the value stays fixed for this instance.
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/scanCodeCheck";
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getE_ticket() {
        return e_ticket;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setE_ticket(String e_ticket) {
        this.e_ticket = e_ticket;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * sign is never computed in this class; the caller supplies it finished, like nonce_str and
     * requestId.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }
}
