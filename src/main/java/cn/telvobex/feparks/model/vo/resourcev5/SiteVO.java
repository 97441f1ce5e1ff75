package cn.telvobex.feparks.model.vo.resourcev5;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class SiteVO implements Serializable {
    private List<SiteTimeVO> afternoon;
    private List<SiteTimeVO> evening;
    private List<SiteTimeVO> morning;

    public List<SiteTimeVO> getAfternoon() {
        return afternoon;
    }

    public List<SiteTimeVO> getEvening() {
        return evening;
    }

    public List<SiteTimeVO> getMorning() {
        return morning;
    }
}
