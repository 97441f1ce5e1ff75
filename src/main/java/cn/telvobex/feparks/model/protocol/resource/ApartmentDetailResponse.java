/*
 * Carries address, home_img, home_type, less_desc, title and unit_price as six Strings read
 * through getters only.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ApartmentDetailResponse extends Response {
    private String address;
    private String home_img;
    private String home_type;
    private String less_desc;
    private String title;
    /**
     * unit_price is a String, not a number, so any arithmetic needs parsing first and must handle
     * null.
     */
    private String unit_price;

    public String getAddress() {
        return address;
    }

    public String getHome_img() {
        return home_img;
    }

    public String getHome_type() {
        return home_type;
    }

    public String getLess_desc() {
        return less_desc;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit_price() {
        return unit_price;
    }
}
