package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class AllTypeListResponse extends Response {
    private List<TypeVO> typeList;

    public List<TypeVO> getTypeList() {
        return typeList;
    }
}
