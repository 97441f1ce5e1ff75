package cn.telvobex.feparks.function.pay.bean;

import java.util.List;

/**
 * Body of GetHistoryReceiptsResponse: one item per month.
 */
public final class GetHistoryReceiptsDataVo {
    private List<GetHistoryReceiptsItemVo> month_list;

    public final List<GetHistoryReceiptsItemVo> getMonth_list() {
        return month_list;
    }
}
