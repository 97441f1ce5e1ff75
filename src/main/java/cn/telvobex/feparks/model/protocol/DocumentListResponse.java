package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class DocumentListResponse extends Response {
    private List<DocVO> docList;

    public List<DocVO> getDocList() {
        return docList;
    }
}
