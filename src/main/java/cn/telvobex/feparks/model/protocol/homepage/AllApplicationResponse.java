/*
 * Carries ohList of ServiceHallVO and overlyList of FloorVO, each with a getter and a setter so
 * callers can replace them.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.support.http.base.Response;
import java.util.ArrayList;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class AllApplicationResponse extends Response {
    private ArrayList<ServiceHallVO> ohList;
    private List<FloorVO> overlyList;

    public ArrayList<ServiceHallVO> getOhList() {
        return ohList;
    }

    public List<FloorVO> getOverlyList() {
        return overlyList;
    }

    /**
     * Takes an ArrayList, not any List, because the field is typed so; the list is stored as
     * given.
     */
    public void setOhList(ArrayList<ServiceHallVO> ohList) {
        this.ohList = ohList;
    }

    public void setOverlyList(List<FloorVO> overlyList) {
        this.overlyList = overlyList;
    }
}
