/*
 * Carries a HotelVO list through one getter, which returns the stored list itself, or null if it
 * was never set.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.feparks.model.vo.HotelVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

/** Reply of HotelListRequest. */
public class HotelListResponse extends Response {
    private List<HotelVO> hotelList;

    public List<HotelVO> getHotelList() {
        return hotelList;
    }
}
