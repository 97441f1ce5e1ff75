/*
 * Holds one service provider's details for display: name, image, contact person, phone and two
 * introduction texts, all Strings readable only through getters; a field never assigned reads
 * null.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ServiceProvidersDetailResponse extends Response {
    private String compIntroduce;
    private String img;
    /**
     * Kept apart from compIntroduce; the two texts are never merged here.
     */
    private String introduce;
    private String name;
    private String person;
    private String phone;

    public String getCompIntroduce() {
        return compIntroduce;
    }

    public String getImg() {
        return img;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getPerson() {
        return person;
    }

    public String getPhone() {
        return phone;
    }
}
