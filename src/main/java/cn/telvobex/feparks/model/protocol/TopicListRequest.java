/*
 * Lists topics of one column for the user's current park, one page at a time. The constructor
 * takes the column id and the value for the inherited page number.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

public class TopicListRequest extends Request{
    private String columnid;  //专栏ID
    private String parkscode;

    public TopicListRequest(String columnid,String startRow) {
        setNamespace("TopicListRequest");
        this.parkscode= UserManager.getInstance().getParkCode2();
        this.columnid=columnid;
        // startRow is passed unchanged to the base class's setPageNumber.
        setPageNumber(startRow);
    }

    public String getColumnid() {
        return columnid;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}
