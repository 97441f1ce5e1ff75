package cn.telvobex.feparks.model.vo.rushbuy;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class OneYuanGoodsTypeVO implements Serializable {
    private String type;

    public String getType() {
        return type;
    }
}
