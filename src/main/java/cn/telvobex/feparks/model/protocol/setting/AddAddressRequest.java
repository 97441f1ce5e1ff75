/*
 * Holds the fields for one add-address call on the namespace-based Request base: the constructor
 * picks the namespace and takes the encoded open key, and callers fill the other fields through
 * setters before the request is used.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class AddAddressRequest extends Request {

    private String address;
    private String area_id;
    private String city_id;
    /**
     * Kept as a String, not a boolean, so whatever text the caller sets is held as given.
     */
    private String is_default;
    private String mob_phone;
    private String openKey;
    private String true_name;

    /**
     * The key is read once here, so a later change to the key reaches this object only through
     * setOpenKey.
     */
    public AddAddressRequest() {
        super.setNamespace("AddAddressRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getAddress() {
        return address;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTrue_name() {
        return true_name;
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

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }
}
