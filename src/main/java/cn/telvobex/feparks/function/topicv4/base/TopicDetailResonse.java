/*
 * Carries a plaza topic's detail as read-only fields: text, picture and page addresses, the
 * attention count as a string, and star and vote state with the vote options.
 */
package cn.telvobex.feparks.function.topicv4.base;

import java.util.List;

import cn.telvobex.support.http.base.Response;

/** A plaza topic's detail (/mobile/topicPlaza/topicDetail): text, picture or page, star state and vote options. */
public class TopicDetailResonse extends Response {
    private String title;
    private String content;
    private String imgUrl;
    private String htmlUrl;
    private String attentionCount;
    /**
     * Both flags are boxed Booleans and may be null, so check them before unboxing.
     */
    private Boolean isStar;
    private Boolean voted;
    private String voteType;
    private List<VoteOperations> voteOperations;

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getImgUrl() { return imgUrl; }
    public String getHtmlUrl() { return htmlUrl; }
    public String getAttentionCount() { return attentionCount; }
    public Boolean isStar() { return isStar; }
    public Boolean getVoted() { return voted; }
    public String getVoteType() { return voteType; }
    public List<VoteOperations> getVoteOperations() { return voteOperations; }
}
