/*
 * Binds a fixed RESTful path and the encoded open key at construction, plus a flag string passed
 * in by the caller.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class MyTopicListRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/myTopicList";

    private String openKey;
    /**
     * Set only through the constructor; the class offers no getter or setter for it.
     */
    private String flag;


    public MyTopicListRequest(String flag) {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = false;
        this.flag = flag;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
