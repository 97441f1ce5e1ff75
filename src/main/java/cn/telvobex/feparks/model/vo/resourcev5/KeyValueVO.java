package cn.telvobex.feparks.model.vo.resourcev5;

import java.io.Serializable;

/** A named value of a resource's detail list. */
public class KeyValueVO implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
