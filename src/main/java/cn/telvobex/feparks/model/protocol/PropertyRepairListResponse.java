/*
 * Wraps the repair order list in one field; the getter returns the stored list itself, which is
 * null if never assigned.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.PropertyRepairVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of PropertyRepairListRequest: the user's repair orders. */
public class PropertyRepairListResponse extends Response {
    private List<PropertyRepairVO> repairList;

    public List<PropertyRepairVO> getRepairList() {
        return repairList;
    }
}
