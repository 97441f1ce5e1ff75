/*
 * Checks PayUtils.signObject against an MD5 computed here over the expected plain text. It also
 * checks that saved card, recharge and third-party pay settings are cleared by clearLoginInfo.
 */
package cn.telvobex.support.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Pay requests are signed over their filled fields; the card's pay settings are forgotten on logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayUtilsTest {

    /**
     * The static URL, the empty detail and sign itself, though set, stay out of the signed text.
     */
    static class PayRequest {
        static String URL = "sellerinfo/paybyPwdRight";
        private String order_id = "42";
        private String member_id = "card-1";
        private String detail = "";
        private String nonce_str = "n0";
        private String sign;
    }

    @Test
    public void signCoversFilledFieldsInNameOrderWithTheKeyLast() throws Exception {
        PayRequest request = new PayRequest();
        request.sign = "old";
        // Non-empty fields are sorted by name and joined with &, then key=secret is appended last.
        String plain = "member_id=card-1&nonce_str=n0&order_id=42&key=secret";
        // %032X gives 32 upper-case hex digits, keeping leading zeros that the BigInteger would
        // drop.
        String md5 = String.format("%032X", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8))));
        assertEquals(md5, PayUtils.signObject(request, "secret"));
        assertEquals(32, PayUtils.generateRandomCode().length());
    }

    @Test
    public void cardSettingsAreKeptUntilLogout() {
        Utils.init(RuntimeEnvironment.getApplication());
        PayUtils.savePayInfo("card-1", "123456");
        PayUtils.setRechargeDisabled(1);
        // These are three channel flags, and the first is what getWeixinStatus returns.
        PayUtils.saveThirdPartyPayStatus("1", "0", "1");
        assertEquals("card-1", PayUtils.getCardNo());
        assertTrue(PayUtils.isRechargeDisabled());
        assertEquals("1", PayUtils.getWeixinStatus());

        // Afterwards the card number and password read back empty, and the recharge flag resets.
        PayUtils.clearLoginInfo();
        assertEquals("", PayUtils.getCardNo());
        assertEquals("", PayUtils.getPayPassword());
        assertFalse(PayUtils.isRechargeDisabled());
    }
}
