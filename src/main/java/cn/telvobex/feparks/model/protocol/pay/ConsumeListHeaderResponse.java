/*
 * Carries consume and income sums as Strings, plus a nested list of DataVO month-and-total
 * entries, read through getters only.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ConsumeListHeaderResponse extends Response {
    /**
     * Two levels deep: get(0).get(1) is the second DataVO of the first inner list.
     */
    private List<List<ConsumeListHeaderResponse.DataVO>> dataList;
    private String sumConsume;
    private String sumIncome;

    public List<List<ConsumeListHeaderResponse.DataVO>> getDataList() {
        return dataList;
    }

    public String getSumConsume() {
        return sumConsume;
    }

    public String getSumIncome() {
        return sumIncome;
    }

    /**
     * Serializable so entries can be stored or passed with Java serialization.
     */
    public static class DataVO implements Serializable {
        private String month;
        private String totalfee;

        public String getMonth() {
            return month;
        }

        public String getTotalfee() {
            return totalfee;
        }
    }
}
