package cn.telvobex.feparks.model.protocol.door;

import cn.telvobex.support.http.base.Response;

/** Reply of GetDoorInfoRequest: the user's account on the door service, which DoorApi logs in with. */
public class GetDoorInfoResponse extends Response {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
