/*
 * Carries an address between callers. The detail, id and name can only be read out, while address,
 * name and phone can only be written in, since no getter returns them.
 */
package cn.telvobex.feparks.model.event;

import java.io.Serializable;

/** The event its callers pass around, with the fields they read and set. */
public class AddressEvent implements Serializable {
    private String addressDetail;
    private String addressId;
    private String addressName;
    /**
     * Set through setAddress but read by no method here, unlike addressName above.
     */
    private String address;
    private String name;
    private String phone;

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
