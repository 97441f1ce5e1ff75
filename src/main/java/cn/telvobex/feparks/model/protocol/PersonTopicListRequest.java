/*
 * Pages through one user's topics. The constructor sets the user id and open key, and hands the
 * page number to the base Request through setPageNumber, so the paging state lives in the base
 * class. To fetch another page, build a new instance or call setPageNumber on this one.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 个人话题列表
 */
public class PersonTopicListRequest extends Request {

    private String openKey;
    private String userid;

    public PersonTopicListRequest(String userid, String pageNumber) {
        super.setNamespace("PersonTopicListRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.userid = userid;
        super.setPageNumber(pageNumber);
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getUserid() {
        return userid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
