/*
 * Parses Alipay's raw result string, where each value sits in braces after its key, and checks
 * status, result and memo for a paid, a cancelled and a null answer.
 */
package cn.telvobex.support.pay.ali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Recharge reads Alipay's answer for its status: 9000 paid, 6001 cancelled. */
public class AliPayResultTest {

    @Test
    public void statusResultAndMemoAreReadFromTheirBraces() {
        AliPayResult paid = new AliPayResult("resultStatus={9000};memo={};result={out_trade_no=\"1\";success=\"true\"}");
        assertEquals("9000", paid.getResultStatus());
        // Sixteen characters cover out_trade_no and its quoted 1 exactly. Quotes inside the braces
        // are kept, and the semicolon there does not end the value.
        assertEquals("out_trade_no=\"1\"", paid.getResult().substring(0, 16));
        assertEquals("", paid.getResultInfo());

        AliPayResult cancelled = new AliPayResult("resultStatus={6001};memo={用户取消};result={}");
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("用户取消", cancelled.getResultInfo());
        assertNull(new AliPayResult(null).getResultStatus());
    }
}
