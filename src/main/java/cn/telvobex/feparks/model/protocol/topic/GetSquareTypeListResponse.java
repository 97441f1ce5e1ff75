package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.support.http.base.Response;
import java.util.ArrayList;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class GetSquareTypeListResponse extends Response {
    private ArrayList<SquareTypeVO> squareTypeList;

    public ArrayList<SquareTypeVO> getSquareTypeList() {
        return squareTypeList;
    }
}
