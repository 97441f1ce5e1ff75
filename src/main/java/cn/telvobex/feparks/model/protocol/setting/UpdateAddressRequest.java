/*
 * Builds an address update from address, area_id, city_id, id, is_default, mob_phone and
 * true_name, plus the encoded open key read once in the constructor. Each setter stores its
 * argument unchanged, so is_default is whatever string the caller passes, and a field left unset
 * stays null.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class UpdateAddressRequest extends Request {
    private String address;
    private String area_id;
    private String city_id;
    /**
     * The only field naming which address is updated; the class does not require it to be set
     * before use.
     */
    private String id;
    private String is_default;
    private String mob_phone;
    private String true_name;
    private String openKey;

    public UpdateAddressRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("UpdateAddressRequest");
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }
}
