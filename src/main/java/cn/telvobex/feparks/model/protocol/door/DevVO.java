package cn.telvobex.feparks.model.protocol.door;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class DevVO implements Serializable {
    private List<ReaderVO> reader;
    private String show_name;

    public List<ReaderVO> getReader() {
        return reader;
    }

    public String getShow_name() {
        return show_name;
    }
}
