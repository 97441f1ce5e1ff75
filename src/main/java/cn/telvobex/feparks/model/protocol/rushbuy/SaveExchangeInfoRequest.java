/*
 * Builds a request carrying an exchange's id, address_id, consum_type and exchange_info plus the
 * encoded open key. Each setter stores its value in a field with no getter, and a field that is
 * never set stays null.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class SaveExchangeInfoRequest extends Request {
    private String address_id;
    private String consum_type;
    private String id;
    private String exchange_info;
    private String openKey;

    public SaveExchangeInfoRequest() {
        // The open key is read once here, so a request built before the key changes still carries
        // the old value.
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("SaveExchangeInfoRequest");
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setConsum_type(String consum_type) {
        this.consum_type = consum_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setExchange_info(String exchange_info) {
        this.exchange_info = exchange_info;
    }
}
