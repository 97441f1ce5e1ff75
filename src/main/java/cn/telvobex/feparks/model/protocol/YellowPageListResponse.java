package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.YellowPageVO;
import cn.telvobex.feparks.model.vo.YellowPageTypeVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class YellowPageListResponse extends Response {
    private List<YellowPageVO> yellowPageList;
    private List<YellowPageTypeVO> yellowPageTypeList;

    public List<YellowPageVO> getYellowPageList() {
        return yellowPageList;
    }

    public List<YellowPageTypeVO> getYellowPageTypeList() {
        return yellowPageTypeList;
    }
}
