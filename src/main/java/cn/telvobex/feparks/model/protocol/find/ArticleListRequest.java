/*
 * Builds an article list request under a namespace named after the class. The constructor fills
 * the park code from the current user, and the article type is left for the caller to set.
 */
package cn.telvobex.feparks.model.protocol.find;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

/**
 * 资讯列表获取请求
 */

public class ArticleListRequest extends Request {
    private String parkscode;
    private String type;

    public ArticleListRequest() {
        super.setNamespace("ArticleListRequest");
        // The park code is read once here, so later changes in UserManager do not reach an
        // existing request; use setParkscode or build a new one.
        parkscode = UserManager.getInstance().getParkCode2();
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
