package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class NotificationDetailListResponse extends Response {
    private List messageList;

    public List getMessageList() {
        return messageList;
    }
}
