package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;
import java.util.Map;

/** Saves a filled-in form: its id and each field's value by column name (a file field's value is its upload guid). */
public class SaveFormRequest extends Request {
    private String openKey;
    private String formid;
    private Map<String, String> valueMap;

    public SaveFormRequest(String formid, Map<String, String> valueMap) {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("SaveFormRequest");
        this.formid = formid;
        this.valueMap = valueMap;
    }

    public Map<String, String> getValueMap() {
        return valueMap;
    }
}
