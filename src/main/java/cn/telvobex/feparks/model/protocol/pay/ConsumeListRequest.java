/*
 * Requests the user's consumption list filtered by type and protime. The open key is set at
 * construction, and the caller sets both filters.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ConsumeListRequest extends Request4RESTful {
    private static String URL = "sellerinfo/getCosumeOfMine";

    /**
     * type is an int, so getType returns 0 when setType is never called, while protime stays null
     * in that case.
     */
    private int type;
    private String protime;
    private String openKey;

    public ConsumeListRequest() {
        this.url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getProtime() {
        return protime;
    }

    public int getType() {
        return type;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setProtime(String protime) {
        this.protime = protime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
