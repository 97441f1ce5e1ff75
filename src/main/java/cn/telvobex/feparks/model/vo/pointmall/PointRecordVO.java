package cn.telvobex.feparks.model.vo.pointmall;

import java.io.Serializable;

/** One line of the points record: what earned or spent the points, and when. */
public class PointRecordVO implements Serializable {
    private String integral_desc;
    private String create_time;

    public String getIntegral_desc() {
        return integral_desc;
    }

    public String getCreate_time() {
        return create_time;
    }
}
