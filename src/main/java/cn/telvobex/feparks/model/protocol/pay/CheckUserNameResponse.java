package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class CheckUserNameResponse extends Response implements Serializable {
    private String max_transfer_amount;
    private String to_card_no;
    private String to_nickname;
    private String to_userid;
    private String to_userimage;
    private String to_username;

    public String getMax_transfer_amount() {
        return max_transfer_amount;
    }

    public String getTo_card_no() {
        return to_card_no;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getTo_userid() {
        return to_userid;
    }

    public String getTo_userimage() {
        return to_userimage;
    }

    public String getTo_username() {
        return to_username;
    }
}
