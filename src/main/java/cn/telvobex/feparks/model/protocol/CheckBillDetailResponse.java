/*
 * Carries a bill's detail reply in three nested levels. The response holds the bill link and a
 * BillDetailInfoBean, which holds a CountBean and the BillDetailInfoVO rows. Any level may be
 * null, so reading the count through getBillDetailInfo().getCount().getCount() needs a check at
 * each step.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.http.base.Response;
import java.io.Serializable;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class CheckBillDetailResponse extends Response {
    private CheckBillDetailResponse.BillDetailInfoBean billDetailInfo;
    private String billUrl;

    public CheckBillDetailResponse.BillDetailInfoBean getBillDetailInfo() {
        return billDetailInfo;
    }

    public String getBillUrl() {
        return billUrl;
    }

    public static class BillDetailInfoBean implements Serializable {
        private CheckBillDetailResponse.BillDetailInfoBean.CountBean count;
        private List<BillDetailInfoVO> list;

        public CheckBillDetailResponse.BillDetailInfoBean.CountBean getCount() {
            return count;
        }

        public List<BillDetailInfoVO> getList() {
            return list;
        }

        public static class CountBean implements Serializable {
            /**
             * The count is a string inside its own object rather than an int, so it has to be
             * parsed before any arithmetic.
             */
            private String count;

            public String getCount() {
                return count;
            }
        }
    }
}
