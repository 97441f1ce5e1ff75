/*
 * Keeps the whole payload in the nested DataBean: the RecharegItemVO items plus colors, stroke
 * widths and the bageImg image. Callers reach everything through getData, which returns null while
 * data is unset.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;
import cn.telvobex.feparks.model.vo.RecharegItemVO;
import java.io.Serializable;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class RechargePrepareResponse extends Response {
    private RechargePrepareResponse.DataBean data;

    public RechargePrepareResponse.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String bageImg;
        private String bgColor;
        private List<RecharegItemVO> items;
        private String strokeColor;
        /**
         * The widths are primitive floats, so an unset width reads as 0.0f, not null, unlike the
         * String fields.
         */
        private float strokeWidth;
        /**
         * Each un-prefixed field pairs with a plain one: unBgColor with bgColor, unStrokeColor
         * with strokeColor, unStrokeWidth with strokeWidth.
         */
        private String unBgColor;
        private String unStrokeColor;
        private float unStrokeWidth;

        public String getBageImg() {
            return bageImg;
        }

        public String getBgColor() {
            return bgColor;
        }

        public List<RecharegItemVO> getItems() {
            return items;
        }

        public String getStrokeColor() {
            return strokeColor;
        }

        public float getStrokeWidth() {
            return strokeWidth;
        }

        public String getUnBgColor() {
            return unBgColor;
        }

        public String getUnStrokeColor() {
            return unStrokeColor;
        }

        public float getUnStrokeWidth() {
            return unStrokeWidth;
        }
    }
}
