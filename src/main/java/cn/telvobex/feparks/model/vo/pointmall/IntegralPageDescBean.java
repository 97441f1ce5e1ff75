package cn.telvobex.feparks.model.vo.pointmall;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class IntegralPageDescBean implements Serializable {
    private IntegralPageDescBean.DataBean data;

    public IntegralPageDescBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String desc1;
        private String desc2;

        public String getDesc1() {
            return desc1;
        }

        public String getDesc2() {
            return desc2;
        }
    }
}
