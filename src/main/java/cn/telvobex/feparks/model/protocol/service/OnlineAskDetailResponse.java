/*
 * Carries one online question's title, content and date plus its replies, read through getters
 * only.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.AskReplyVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OnlineAskDetailResponse extends Response {
    private String content;
    private String date;
    /**
     * An int, so it reads 0 when the reply omits it, and nothing here ties it to the size of
     * replyList.
     */
    private int replyCount;
    private List<AskReplyVO> replyList;
    private String title;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public List<AskReplyVO> getReplyList() {
        return replyList;
    }

    public String getTitle() {
        return title;
    }
}
