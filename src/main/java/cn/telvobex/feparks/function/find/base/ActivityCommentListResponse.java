/*
 * Holds the page of comments parsed from the server's reply.
 */
package cn.telvobex.feparks.function.find.base;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.support.http.base.Response;

/** A page of an activity's comments (ActivityCommentListRequest). */
public class ActivityCommentListResponse extends Response {
    /**
     * Starts as an empty list, so a freshly built response reads as zero comments rather than
     * null.
     */
    private List<CommentVO> commentList = new ArrayList<>();

    public List<CommentVO> getCommentList() { return commentList; }
}
