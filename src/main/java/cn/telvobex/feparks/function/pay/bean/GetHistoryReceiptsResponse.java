package cn.telvobex.feparks.function.pay.bean;

import cn.telvobex.support.http.base.Response;

/**
 * Reply of GetHistoryReceiptsRequest: the receipts of a card, by month.
 */
public final class GetHistoryReceiptsResponse extends Response {
    private GetHistoryReceiptsDataVo data;

    public final GetHistoryReceiptsDataVo getData() {
        return data;
    }
}
