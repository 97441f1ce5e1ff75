/*
 * Describes one entry of an apply list as a serializable bean of five strings, nested in a
 * Response subclass; the outer class declares nothing besides this nested type.
 */
package cn.telvobex.feparks.model.vo.gongzuotai;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ApplyMarketV2Response extends Response {

    public static class ApplyListBean implements Serializable {
        private String elmEnable;
        private String name;
        private String paseId;
        private String url;
        private String notH5;

        public String getElmEnable() {
            return elmEnable;
        }

        public String getName() {
            return name;
        }

        public String getPaseId() {
            return paseId;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Returns the raw string despite the is-prefix, so callers compare text rather than test a
         * boolean.
         */
        public String isNotH5() {
            return notH5;
        }
    }
}
