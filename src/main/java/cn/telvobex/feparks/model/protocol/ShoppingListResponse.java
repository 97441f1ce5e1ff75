package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ShoppingVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ShoppingListResponse extends Response {
    private List<ShoppingVO> data;
    private String detailsAddress;

    public List<ShoppingVO> getData() {
        return data;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }
}
