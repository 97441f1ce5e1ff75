package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ParksResourcesListResponse extends Response {
    private List parksReourcesList;

    public List getParksReourcesList() {
        return parksReourcesList;
    }
}
