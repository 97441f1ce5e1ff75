/*
 * Builds a request that carries only the encoded open key, under the namespace HotelListRequest.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/** The park's hotels. */
public class HotelListRequest extends Request {
    private String openKey;

    public HotelListRequest() {
        setNamespace("HotelListRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }
}
