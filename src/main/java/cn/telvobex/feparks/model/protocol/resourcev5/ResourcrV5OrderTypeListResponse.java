package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.TypeVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourcrV5OrderTypeListResponse extends Response {
    private List<TypeVO> types;

    public List<TypeVO> getTypes() {
        return types;
    }
}
