package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.MeetingRoomVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourceV5MeetingRoomListResponse extends Response {
    private List<MeetingRoomVO> rooms;

    public List<MeetingRoomVO> getRooms() {
        return rooms;
    }
}
