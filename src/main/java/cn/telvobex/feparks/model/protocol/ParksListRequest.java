/*
 * Asks for a parks list around a point: the constructor sets the encoded open key and namespace,
 * and callers set the request type and coordinates.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ParksListRequest extends Request {
    private String requestType;
    /**
     * Primitive doubles, so coordinates never set stay 0.0, not null.
     */
    private double lat;
    private double lng;
    private String openKey;

    public ParksListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ParksListRequest");
    }

    public String getRequestType() {
        return requestType;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
