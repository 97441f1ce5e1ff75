/*
 * Finds which of a resource's office-time slots to scroll to for a given start or end clock time.
 * Both finders put today's date in front of the slot time and the target so DateUtils compares
 * them as full "yyyy-MM-dd HH:mm" values. They skip slots whose status is 1 and fall back to index
 * 0.
 */
package cn.telvobex.feparks.function.resource.availability;

import cn.telvobex.feparks.model.vo.ResOrderVO;
import cn.telvobex.feparks.model.vo.ResVO;
import cn.telvobex.support.utils.DateUtils;

import java.util.List;

public class ResScrollHelper {

    /**
     * Returns the first slot for which DateUtils.isAfter(slot start, target) is false; an
     * exception and no match both give 0, so callers cannot tell them apart.
     */
    public static int findStartIndex(ResVO selectedRES, String startTimeStamp) {
        try {
            String datePrefix = DateUtils.today() + " ";
            List<ResOrderVO> officeTimes = selectedRES.getOfficetime();
            for (int i = 0; i < officeTimes.size(); i++) {
                ResOrderVO e = officeTimes.get(i);
                if (!DateUtils.isAfter(datePrefix + e.getStarttime(), datePrefix + startTimeStamp, "yyyy-MM-dd HH:mm") && e.getStatus() != 1) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same scan as findStartIndex, but tests each slot's end time against endTimeStamp.
     */
    public static int findEndIndex(ResVO selectedRES, String endTimeStamp) {
        try {
            String datePrefix = DateUtils.today() + " ";
            List<ResOrderVO> officeTimes = selectedRES.getOfficetime();
            for (int i = 0; i < officeTimes.size(); i++) {
                ResOrderVO e = officeTimes.get(i);
                if (!DateUtils.isAfter(datePrefix + e.getEndtime(), datePrefix + endTimeStamp, "yyyy-MM-dd HH:mm") && e.getStatus() != 1) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
