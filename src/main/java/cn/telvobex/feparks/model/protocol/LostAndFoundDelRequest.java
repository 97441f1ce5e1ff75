package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class LostAndFoundDelRequest extends Request {
    private String id;
    private String openKey;

    public LostAndFoundDelRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("LostAndFoundDelRequest");
    }

    public LostAndFoundDelRequest(String id) {
        this();
        this.id = id;
    }
}
