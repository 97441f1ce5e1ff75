package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class TopicMainTabVO implements Serializable {
    private TopicMainListTabVO columns;

    public TopicMainListTabVO getColumns() {
        return columns;
    }
}
