/*
 * Builds the request for article type categories. The constructor fills both the encoded open key
 * and the park code, so a caller need set nothing before use.
 */
package cn.telvobex.feparks.model.protocol.find;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 发现的文章类别列表请求
 */

public class ArticleTypeListRequest extends Request {
    private String openKey;
    private String parkscode;

    public ArticleTypeListRequest() {
        super.setNamespace("ArticleTypeListRequest");
        // Both values are snapshots taken at construction time; the setters below are the only way
        // to replace them afterwards.
        openKey = OpenKeyUtils.getEncodedOpenKey();
        parkscode = UserManager.getInstance().getParkCode2();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}
