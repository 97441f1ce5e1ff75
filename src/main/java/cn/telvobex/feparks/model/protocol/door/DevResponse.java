package cn.telvobex.feparks.model.protocol.door;

import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class DevResponse extends Response {
    private List<DevVO> data;

    public List<DevVO> getData() {
        return data;
    }
}
