/*
 * Carries the card number, time window, sign and an encoded open key for a history-receipts query,
 * built on the library's RESTful request base. The constructor fills the three query fields and
 * fetches the open key once; the key is final while the other fields have setters. Paging is tied
 * to the window: setPageNumber passes the page to the base class and, for pages above 1,
 * overwrites both start_time and end_time with a month offset from DateUtils.
 */
package cn.telvobex.feparks.function.pay.bean;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.StringUtils;

public final class GetHistoryReceiptsRequest extends Request4RESTful {
    private String sign;
    private String card_no;
    private String start_time;
    private String end_time;
    /**
     * Set only in the constructor from OpenKeyUtils, so every request keeps the key it was created
     * with.
     */
    private final String openKey;

    public final String getCard_no() {
        return card_no;
    }

    public final void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public final String getStart_time() {
        return start_time;
    }

    public final void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public final String getEnd_time() {
        return end_time;
    }

    public final void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    @Override
    public void setPageNumber(String pageNumber) {
        try {
            super.setPageNumber(pageNumber);
            // Page 1 or below keeps the window given to the constructor or setters.
            if (StringUtils.parseInt(pageNumber) <= 1) {
                return;
            }
            // For page 3 both calls receive 1 - 3 = -2, so start and end are each set from
            // DateUtils.subMonth(-2).
            String subMonth = DateUtils.subMonth(1 - StringUtils.parseInt(pageNumber));
            this.start_time = subMonth;
            subMonth = DateUtils.subMonth(1 - StringUtils.parseInt(pageNumber));
            this.end_time = subMonth;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public GetHistoryReceiptsRequest(String card_no, String start_time, String end_time) {
        super();
        this.card_no = card_no;
        this.start_time = start_time;
        this.end_time = end_time;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public final String getSign() {
        return sign;
    }
    public final void setSign(String sign) {
        this.sign = sign;
    }

    // Rethrows checked exceptions of the called helpers, which the override cannot declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
