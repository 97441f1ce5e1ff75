/*
 * Wraps a bill reply as nested beans. BillInfoBean holds the count, the BillDetailVO rows and a
 * ClientInfoBean whose only field is the bank list. The nested classes are static and
 * Serializable, so a bean can be passed on without its outer response.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.BankVO;
import cn.telvobex.feparks.model.vo.BillDetailVO;
import cn.telvobex.support.http.base.Response;
import java.io.Serializable;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class CheckBillResponse extends Response {
    private CheckBillResponse.BillInfoBean billInfo;

    public CheckBillResponse.BillInfoBean getBillInfo() {
        return billInfo;
    }

    public static class BillInfoBean implements Serializable {
        private CheckBillResponse.BillInfoBean.ClientInfoBean clientInfo;
        /**
         * A string kept apart from detailList; nothing here ties it to that list's size.
         */
        private String count;
        private List<BillDetailVO> detailList;

        public CheckBillResponse.BillInfoBean.ClientInfoBean getClientInfo() {
            return clientInfo;
        }

        public String getCount() {
            return count;
        }

        public List<BillDetailVO> getDetailList() {
            return detailList;
        }

        public static class ClientInfoBean implements Serializable {
            /**
             * The banks sit one level down, in clientInfo, so a null clientInfo leaves no way to
             * reach them.
             */
            private List<BankVO> bankList;

            public List<BankVO> getBankList() {
                return bankList;
            }
        }
    }
}
