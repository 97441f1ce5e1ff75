/*
 * Needs no parameter besides the encoded open key: the constructor sets the fixed relative path,
 * reads the key once and clears isWithHttps, so an instance is complete as soon as it is built.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetSquareTypeListRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/getSquareTypeList";

    private String openKey;


    public GetSquareTypeListRequest() {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
