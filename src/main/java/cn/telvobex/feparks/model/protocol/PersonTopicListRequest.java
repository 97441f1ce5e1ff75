package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 个人话题列表
 */
public class PersonTopicListRequest extends Request {

    private String opneKey;
    private String userid;

    /**
     * pageNumber goes to the base paging setting as a string; the open key is captured at
     * construction.
     */
    public PersonTopicListRequest(String userid, String pageNumber) {
        super.setNamespace("PersonTopicListRequest");
        this.opneKey = OpenKeyUtils.getEncodedOpenKey();
        this.userid = userid;
        super.setPageNumber(pageNumber);
    }

    public String getOpneKey() {
        return opneKey;
    }

    public String getUserid() {
        return userid;
    }

    public void setOpneKey(String opneKey) {
        this.opneKey = opneKey;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
