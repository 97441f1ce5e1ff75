package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;
import java.util.Map;

/** Request of the park server protocol, with the fields its callers read and set. */
public class SaveFormRequest extends Request {
    private String openKey;
    private Map<String,Map<String,Map<String,Map<String,Map<String,Map<String,String>>>>>> valueMap;

    public SaveFormRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("SaveFormRequest");
    }

    public Map<String,Map<String,Map<String,Map<String,Map<String,Map<String,String>>>>>> getValueMap() {
        return valueMap;
    }
}
