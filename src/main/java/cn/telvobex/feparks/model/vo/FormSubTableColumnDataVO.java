package cn.telvobex.feparks.model.vo;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class FormSubTableColumnDataVO implements Serializable {
    private String columnDesc;
    private List<String> dataDisplayList;
    private List<String> dataList;

    public String getColumnDesc() {
        return columnDesc;
    }

    public List<String> getDataDisplayList() {
        return dataDisplayList;
    }

    public List<String> getDataList() {
        return dataList;
    }
}
