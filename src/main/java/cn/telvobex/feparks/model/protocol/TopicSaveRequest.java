/*
 * Request to submit a new topic. The caller sets its name, column and image URL, and the
 * constructor reads the open key and the user's current park code.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 申请话题
 */
public class TopicSaveRequest extends Request{

    private String topicname;
    private String columnid;
    private String parkscode;
    private String imgurl;
    private String openKey;

    public TopicSaveRequest() {
        setNamespace("TopicSaveRequest");
        this.openKey=OpenKeyUtils.getEncodedOpenKey();
        // The park code is read from UserManager once. setParkscode can replace it, for example to
        // submit under a park other than the one that was current at construction.
        this.parkscode= UserManager.getInstance().getParkCode2();
    }

    public String getColumnid() {
        return columnid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getTopicname() {
        return topicname;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setTopicname(String topicname) {
        this.topicname = topicname;
    }
}
