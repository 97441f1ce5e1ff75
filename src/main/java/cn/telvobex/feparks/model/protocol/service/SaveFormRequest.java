package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import java.util.Map;

/** Request of the park server protocol, with the fields its callers read and set. */
public class SaveFormRequest extends Request {
    private Map<String,Map<String,Map<String,Map<String,Map<String,Map<String,String>>>>>> valueMap;

    public SaveFormRequest() {
        setNamespace("SaveFormRequest");
    }

    public Map<String,Map<String,Map<String,Map<String,Map<String,Map<String,String>>>>>> getValueMap() {
        return valueMap;
    }
}
