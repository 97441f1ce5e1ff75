package cn.telvobex.feparks.model.vo;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class EnergyVO implements Serializable {
    private String name;
    private List<EnergyVO.ValueVO> value;

    public String getName() {
        return name;
    }

    public List<EnergyVO.ValueVO> getValue() {
        return value;
    }

    public static class ValueVO implements Serializable {
        private float data;
        private String month;

        public float getData() {
            return data;
        }

        public String getMonth() {
            return month;
        }
    }
}
