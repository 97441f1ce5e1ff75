package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourcrV5OrderTypeListResponse extends Response {
    private List types;

    public List getTypes() {
        return types;
    }
}
