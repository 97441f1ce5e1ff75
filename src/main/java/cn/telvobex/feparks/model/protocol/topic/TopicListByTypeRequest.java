/*
 * Asks a fixed RESTful path for topics keyed by two caller-chosen strings, type and data_type,
 * which the constructor stores after fixing the path, reading the encoded open key and clearing
 * the isWithHttps flag.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicListByTypeRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/topicListByType";

    private String openKey;
    private String type;
    private String data_type;

    /**
     * Both arguments are stored as given, nulls included; the setters can replace either later
     * without touching the key.
     */
    public TopicListByTypeRequest(String type, String data_type) {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = false;
        this.type = type;
        this.data_type = data_type;
    }

    public String getData_type() {
        return data_type;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getType() {
        return type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setType(String type) {
        this.type = type;
    }
}
