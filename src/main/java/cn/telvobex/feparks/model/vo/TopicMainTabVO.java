package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class TopicMainTabVO implements Serializable {
    private TopicMainTabVO.ColumnsBean columns;

    public TopicMainTabVO.ColumnsBean getColumns() {
        return columns;
    }

    public static class ColumnsBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
