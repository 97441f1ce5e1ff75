package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class TransferAccountsResponse extends Response {
    private String total_fee;
    private String transfer_no;

    public String getTotal_fee() {
        return total_fee;
    }

    public String getTransfer_no() {
        return transfer_no;
    }
}
