/*
 * Turns a query string into a JSON object, and returns null for empty input.
 */
package cn.telvobex.support.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The WeChat mini-program callback turns its query string into JSON through this rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrlParamsUtilsTest {

    @Test
    public void queryAfterQuestionMarkBecomesJsonAndRepeatedKeyKeepsLastValue() {
        // Text before ? is dropped and novalue and =skip are skipped. The later a=2 overwrites
        // a=1, and c=x=y splits at its first =.
        assertEquals("{\"a\":\"2\",\"c\":\"x=y\"}",
                UrlParamsUtils.parseQueryToJson("page?a=1&novalue&=skip&a=2&c=x=y"));
        assertNull(UrlParamsUtils.parseQueryToJson(""));
    }
}
