package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.DocTypeVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class DocumentTypeListResponse extends Response {
    private List<DocTypeVO> docTypeList;

    public List<DocTypeVO> getDocTypeList() {
        return docTypeList;
    }
}
