package cn.telvobex.feparks.model.vo.rushbuy;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class OneYuanGoodsRecordVO implements Serializable {
    private String create_time;
    private String joinCount;
    private String username;
    private String userid;

    public String getCreate_time() {
        return create_time;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public String getUsername() {
        return username;
    }

    public String getUserid() {
        return userid;
    }
}
