package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class HouseVO implements Serializable {
    private String zwcs02;
    private String zwcs03;
    private String zwcs05;
    private String zwcs10;
    private String zwcs13;

    public String getZwcs02() {
        return zwcs02;
    }

    public String getZwcs03() {
        return zwcs03;
    }

    public String getZwcs05() {
        return zwcs05;
    }

    public String getZwcs10() {
        return zwcs10;
    }

    public String getZwcs13() {
        return zwcs13;
    }
}
