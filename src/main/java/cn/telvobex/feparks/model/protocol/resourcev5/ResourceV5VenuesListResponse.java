package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.SiteVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourceV5VenuesListResponse extends Response {
    private List<SiteVO> sites;

    public List<SiteVO> getSites() {
        return sites;
    }
}
