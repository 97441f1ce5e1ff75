package cn.telvobex.feparks.model.vo.resourcev5;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class CommentVO implements Serializable {
    private OrderItemVO itemVO;
    private String score;

    public OrderItemVO getItemVO() {
        return itemVO;
    }

    public String getScore() {
        return score;
    }
}
