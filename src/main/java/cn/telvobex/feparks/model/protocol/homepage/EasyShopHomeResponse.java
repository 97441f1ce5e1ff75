package cn.telvobex.feparks.model.protocol.homepage;

import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class EasyShopHomeResponse extends Response {
    private List overlyList;

    public List getOverlyList() {
        return overlyList;
    }
}
