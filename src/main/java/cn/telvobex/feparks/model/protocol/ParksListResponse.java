package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.support.http.base.Response;
import java.util.ArrayList;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ParksListResponse extends Response {
    private List<ParkVO> nearbyParksList;
    private ArrayList<ParkVO> parksList;

    public List<ParkVO> getNearbyParksList() {
        return nearbyParksList;
    }

    public ArrayList<ParkVO> getParksList() {
        return parksList;
    }
}
