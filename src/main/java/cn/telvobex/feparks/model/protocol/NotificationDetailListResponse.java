package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.NotificationDetailVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class NotificationDetailListResponse extends Response {
    private List<NotificationDetailVO> messageList;

    public List<NotificationDetailVO> getMessageList() {
        return messageList;
    }
}
