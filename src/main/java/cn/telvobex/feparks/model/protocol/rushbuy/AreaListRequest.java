/*
 * Builds an area list request: the constructor fixes the openKey and namespace, and callers set
 * whichever of the parent area, city and province ids they need, leaving the rest null.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class AreaListRequest extends Request {
    private String area_parent_id;
    private String city_id;
    private String province_id;
    private String openKey;

    public AreaListRequest() {
        // Read once here, so the key reflects the moment of construction.
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("AreaListRequest");
    }

    public void setArea_parent_id(String area_parent_id) {
        this.area_parent_id = area_parent_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }
}
