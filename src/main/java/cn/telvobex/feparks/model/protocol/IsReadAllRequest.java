/*
 * Request model for the "IsReadAllRequest" namespace; the constructor fills the encoded open key,
 * and the caller picks the content category with setType.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class IsReadAllRequest extends Request {
    /**
     * Candidate values for setType, e.g. setType(TYPE_NEWS) sends "2"; setType accepts any string,
     * not only these.
     */
    public static final String TYPE_NOTICE = "1";
    public static final String TYPE_NEWS = "2";
    public static final String TYPE_POLICY = "3";
    public static final String TYPE_ACTIVITY = "4";

    public IsReadAllRequest() {
        super.setNamespace("IsReadAllRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    private String openKey;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
