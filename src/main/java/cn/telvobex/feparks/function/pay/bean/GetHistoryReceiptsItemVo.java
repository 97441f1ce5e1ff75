package cn.telvobex.feparks.function.pay.bean;

import java.util.List;

/**
 * One month of receipts: the month and its receipts.
 */
public final class GetHistoryReceiptsItemVo {
    private String month;
    private List<GetHistoryReceiptsDetailDataVo> info_list;

    public final String getMonth() {
        return month;
    }

    public final List<GetHistoryReceiptsDetailDataVo> getInfo_list() {
        return info_list;
    }
}
