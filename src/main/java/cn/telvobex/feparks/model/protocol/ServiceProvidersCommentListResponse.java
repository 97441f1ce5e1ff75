package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ServiceProvidersCommentListResponse extends Response {
    private List<CommentVO> commentList;

    public List<CommentVO> getCommentList() {
        return commentList;
    }
}
