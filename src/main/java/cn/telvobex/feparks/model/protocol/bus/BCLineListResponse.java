/*
 * The reply for one bus line query: a single detail bean holding an id and the list of sites, read
 * through getters only.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.feparks.model.vo.bus.BusLineSiteVO;
import cn.telvobex.support.http.base.Response;
import java.io.Serializable;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class BCLineListResponse extends Response {
    private BCLineListResponse.BcDetailBean bcDetail;

    public BCLineListResponse.BcDetailBean getBcDetail() {
        return bcDetail;
    }

    /**
     * This bean implements Serializable, and getSiteList returns the stored list itself, which is
     * null if none was set.
     */
    public static class BcDetailBean implements Serializable {
        private String id;
        private List<BusLineSiteVO> siteList;

        public String getId() {
            return id;
        }

        public List<BusLineSiteVO> getSiteList() {
            return siteList;
        }
    }
}
