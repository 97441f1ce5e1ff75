/*
 * The reply for the bus line list: banners, lines and three text fields, exposed through getters
 * only.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.feparks.model.vo.bus.BusBannerVO;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class BCListResponse extends Response {
    /**
     * Both lists are returned by reference and are null when absent.
     */
    private List<BusBannerVO> bannerList;
    private String ccxy;
    private List<BusLineVO> lineList;
    /**
     * This is kept as raw text, so any date or time format is whatever arrived; nothing here
     * parses it.
     */
    private String update_time;
    private String yhxz;

    public List<BusBannerVO> getBannerList() {
        return bannerList;
    }

    public String getCcxy() {
        return ccxy;
    }

    public List<BusLineVO> getLineList() {
        return lineList;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getYhxz() {
        return yhxz;
    }
}
