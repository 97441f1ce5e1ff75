/*
 * Shows a topic's detail as a header above a flat list of its comments and replies. The
 * "topicType" intent extra is used as the key for the detail request, the comment list request and
 * the praise request. Each comment becomes a type 5 row followed by one type 6 row per reply. Taps
 * on the header, rows and praise avatars open the matching user's home page. addComment puts a
 * newly posted comment or reply straight into the adapter's list without reloading.
 */
package cn.telvobex.feparks.function.find.fragment;

import cn.telvobex.feparks.function.find.adapter.TopicDetailAdapter;
import cn.telvobex.feparks.function.personalhome.HomePageActivity;
import cn.telvobex.feparks.model.protocol.TopicCommentListRequest;
import cn.telvobex.feparks.model.protocol.TopicCommentListResponse;
import cn.telvobex.feparks.model.protocol.TopicDetailRequest;
import cn.telvobex.feparks.model.protocol.TopicDetailResponse;
import cn.telvobex.feparks.model.protocol.TopicPraiseRequest;
import cn.telvobex.feparks.model.vo.CommentTypeVO;
import cn.telvobex.feparks.model.vo.ReplyVO;
import cn.telvobex.feparks.model.vo.TopicCommentVO;
import cn.telvobex.feparks.model.vo.TopicPraiseVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailFragmentNew extends BaseRecyclerFragment
        implements TopicDetailAdapter.CommentListener, TopicDetailAdapter.HeaderListener, TopicDetailAdapter.PraiseAvatarListener, TopicDetailAdapter.PraiseListener, TopicDetailAdapter.ItemClickListener {


    /**
     * Read from the intent in beforeBindView and passed to every request this fragment builds.
     */
    private String topicType;
    /**
     * Set by onHeaderResponse, and onHeaderClick reads the publisher's user id from it.
     */
    private TopicDetailResponse topicDetail;
    private TopicDetailAdapter adapter;

    public void setListener(TopicDetailListener listener) {
        this.listener = listener;
    }

    private TopicDetailListener listener;

    @Override
    public void onCommentClick(TopicCommentVO commentVO) {
        startActivity(HomePageActivity.createIntent(getActivity(), commentVO.getUserid()));
    }

    @Override
    public void onHeaderClick() {
        startActivity(HomePageActivity.createIntent(getActivity(), topicDetail.getReleaseuserid()));
    }

    @Override
    public void onItemClick(CommentTypeVO topicComment) {
        // A reply row (rep set) opens the replier's page, and a comment row opens the commenter's
        // page.
        startActivity(HomePageActivity.createIntent(getActivity(), topicComment.getRep() == null ? topicComment.getCom().getUserid() : topicComment.getRep().getReplyuserid()));
    }

    @Override
    public void onPraiseAvatarClick(TopicPraiseVO praiseVO) {
        startActivity(HomePageActivity.createIntent(getActivity(), praiseVO.getUserid()));
    }

    @Override
    protected void afterBindView() {
        super.afterBindView();
        // Relies on getRecyclerAdapter having created the adapter before afterBindView runs.
        adapter.setPraiseListener(this);
        adapter.setHeaderListener(this);
        adapter.setItemClickListener(this);
        adapter.setPraiseAvatarListener(this);
    }

    @Override
    public void onPraised() {
        TopicPraiseRequest topicPraiseRequest = new TopicPraiseRequest(this.topicType);
        // The praise request uses the plain Response class, and nothing here reacts to its result.
        request(topicPraiseRequest, Response.class);
    }

    @Override
    protected void beforeBindView() {
        super.beforeBindView();
        this.topicType = getActivity().getIntent().getStringExtra("topicType");
    }

    public String getTopicType() {
        return topicType;
    }

    @Override
    protected Request getHeaderRequestObj() {
        return new TopicDetailRequest(this.topicType);
    }

    @Override
    protected Class<? extends Response> getHeaderResponseClz() {
        return TopicDetailResponse.class;
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        adapter = new TopicDetailAdapter(getActivity());
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        return new TopicCommentListRequest(this.topicType);
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return TopicCommentListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        if (listener != null) {
            // Fires once per parsed comment page, including later pages.
            listener.onTopicLoaded();
        }

        TopicCommentListResponse commentListResponse = (TopicCommentListResponse) response;
        List<CommentTypeVO> temp = new ArrayList<>();
        List<TopicCommentVO> commentList = commentListResponse.getTopicCommentList();
        // Example: comment A with replies r1 and r2, then comment B with none, gives [A(5), r1(6),
        // r2(6), B(5)].
        for (int i = 0; i < commentList.size(); i++) {
            CommentTypeVO commentTypeVO = new CommentTypeVO(5);
            TopicCommentVO topicCommentVO = commentList.get(i);
            commentTypeVO.setCom(topicCommentVO);
            commentTypeVO.setId(topicCommentVO.getId());
            commentTypeVO.setUserID(topicCommentVO.getUserid());
            temp.add(commentTypeVO);
            if (topicCommentVO.getReplyList().size() != 0) {
                for (int m = 0; m < topicCommentVO.getReplyList().size(); m++) {
                    CommentTypeVO replyTypeVO = new CommentTypeVO(6);
                    replyTypeVO.setRep(topicCommentVO.getReplyList().get(m));
                    // A reply row carries its parent comment's id but the replier's user id.
                    replyTypeVO.setId(topicCommentVO.getId());
                    replyTypeVO.setUserID(topicCommentVO.getReplyList().get(m).getReplyuserid());
                    temp.add(replyTypeVO);
                }
            }
        }
        return temp;
    }

    @Override
    protected void onHeaderResponse(Response response) {
        topicDetail = (TopicDetailResponse) response;
        this.adapter.bindTopicDetail(topicDetail);
    }

    public TopicDetailAdapter getAdapter() {
        return adapter;
    }

    /**
     * Adds the current user's new comment with a null replyTo, or a reply under the row replyTo.
     * The creation time shows the fixed text "刚刚" until the list reloads.
     */
    public void addComment(String commentId, String content, CommentTypeVO replyTo) {
        UserVO userVO = UserManager.getInstance().getUser();
        if (replyTo == null) {
            CommentTypeVO commentTypeVO = new CommentTypeVO(5);
            // 加在列表开头
            TopicCommentVO topicCommentVO = new TopicCommentVO();
            topicCommentVO.setId(commentId);
            topicCommentVO.setContent(content);
            topicCommentVO.setUsername(userVO.getNickName());
            topicCommentVO.setUserid(userVO.getUserID());
            topicCommentVO.setUserimg(userVO.getHeaderIcon());
            topicCommentVO.setCreatetime("刚刚");

            commentTypeVO.setId(commentId);
            commentTypeVO.setCom(topicCommentVO);
            commentTypeVO.setUserID(userVO.getUserID());

            //add到列表开头
            this.adapter.getItems().add(0, commentTypeVO);
        } else {
            // 回复评论
            int pos = this.adapter.getItems().indexOf(replyTo);

            CommentTypeVO commentTypeVO = new CommentTypeVO(6);
            ReplyVO replyVO = new ReplyVO();
            replyVO.setId(commentId);
            replyVO.setReplyuserid(userVO.getUserID());
            replyVO.setReplyusername(userVO.getNickName());

            // A comment row means the reply is addressed to the comment's author, whose user id
            // goes into the commentid field.
            if (replyTo.getRep() == null) {
                replyVO.setCommentusername(replyTo.getCom().getUsername());
                replyVO.setCommentid(replyTo.getCom().getUserid());
            } else {
                // In both branches the new reply is addressed to the replier of the reply being
                // answered.
                if ("".equals(replyTo.getRep().getCommentusername())) {
                    replyVO.setCommentusername(replyTo.getRep().getReplyusername());
                    replyVO.setCommentid(replyTo.getRep().getReplyuserid());
                } else {
                    replyVO.setCommentusername(replyTo.getRep().getReplyusername());
                    replyVO.setCommentid(replyTo.getRep().getReplyuserid());
                }
            }

            replyVO.setContent(content);
            replyVO.setCreatetime("刚刚");
            // Unlike parsed reply rows, which carry the parent comment id, this row carries the
            // new reply's own id.
            commentTypeVO.setId(commentId);
            commentTypeVO.setRep(replyVO);
            commentTypeVO.setUserID(userVO.getUserID());

            // Inserts right after the row being answered. Example: answering comment A at index 0,
            // which already has a reply at index 1, puts the new reply at index 1, above the older
            // one.
            this.adapter.getItems().add(pos + 1, commentTypeVO);
        }
        // Rebinds the whole list, since rows were inserted directly into the adapter's items.
        this.adapter.notifyDataSetChanged();
    }

    public interface TopicDetailListener {
        void onTopicLoaded();
    }
}
