/*
 * Records a user's recently used function. The constructor fills the path, the open key and the
 * HTTPS flag, while the caller sets overlying_column_id and overlying_type, which otherwise remain
 * null.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class SaveRecentlyUsedFunRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/saveUserFunRelativeOverlying";

    /**
     * Both identifiers are plain strings that are stored exactly as given, and nothing in this
     * class checks them.
     */
    private String overlying_column_id;
    private String overlying_type;
    private String openKey;

    public SaveRecentlyUsedFunRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getOverlying_column_id() {
        return overlying_column_id;
    }

    public String getOverlying_type() {
        return overlying_type;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setOverlying_column_id(String overlying_column_id) {
        this.overlying_column_id = overlying_column_id;
    }

    public void setOverlying_type(String overlying_type) {
        this.overlying_type = overlying_type;
    }
}
