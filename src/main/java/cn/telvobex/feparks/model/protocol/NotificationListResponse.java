package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.NotificationVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class NotificationListResponse extends Response {
    private List<NotificationVO> notificationList;

    public List<NotificationVO> getNotificationList() {
        return notificationList;
    }
}
