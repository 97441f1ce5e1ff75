/*
 * Shows one topic's detail and its comments and replies in a refreshable list, with a comment bar
 * for posting, replying, deleting and following; the class is a RefreshListFragment. The base
 * class issues createHeaderRequest and createListRequest, both keyed by the inherited event's biz
 * id, and passes their results to onHeaderLoaded and parseList. Adapter actions open a
 * CommentDialogFragment whose CommentDialogListener callbacks return here to copy text, delete or
 * set a reply target. replyCommentId and replyUserId decide whether sending posts a comment or a
 * reply. After each save or delete, onResponse refreshes the list and posts DelayedEvent(5).
 */
package cn.telvobex.feparks.function.topicv4;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicDetailBinding4;
import cn.telvobex.feparks.function.topicv4.adapter.TopicCommentAdapter2;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.topic.DelTopicCommentReplyRequest;
import cn.telvobex.feparks.model.protocol.topic.DelTopicCommentRequest;
import cn.telvobex.feparks.model.protocol.topic.SaveTopicCommentReplyRequest;
import cn.telvobex.feparks.model.protocol.topic.SaveTopicCommentRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicCommentListRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicCommentListResponse;
import cn.telvobex.feparks.model.protocol.topic.TopicDetailRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicDetailResponse;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.vo.square.CommentAndReplyVO;
import cn.telvobex.feparks.model.vo.square.TopicCommentVO;
import cn.telvobex.feparks.model.vo.square.TopicReplyVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.RefreshListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailActivity extends RefreshListFragment implements CommentDialogFragment.CommentDialogListener {

    /**
     * Comment id and user id of the current reply target. Both are set by onReply and cleared
     * after a successful save; while either is empty, the send button posts a plain comment.
     */
    private String replyCommentId = null;
    private String replyUserId = null;
    private TopicCommentAdapter2 adapter;
    /**
     * The dialog last opened from the adapter. The listener callbacks dismiss it, so they rely on
     * it having been created in createAdapter's listeners.
     */
    private CommentDialogFragment dialogFragment;

    /**
     * type is 5 for a comment and 6 for a reply, matching CommentAndReplyVO. replyuserid is used
     * only for replies.
     */
    private void showDeleteConfirm(final int type, String id, String replyuserid) {
        Context wrapper = new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(wrapper);

        dialogBuilder.setMessage(getString(R.string.del_comment_confirm));
        // The delete request is sent only from the positive button; Cancel just closes the dialog.
        dialogBuilder.setPositiveButton(getString(R.string.ok), (dialog, which) -> onDeleteConfirmed(type, id, replyuserid, dialog, which));
        dialogBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dismissDialog(dialog, which));
        dialogBuilder.create().show();
    }

    private void onDeleteConfirmed(int type, String id, String replyuserid, DialogInterface dialog, int which) {
        dialog.dismiss();
        Request4RESTful request = null;
        // Type 6 deletes a reply by its id and replyuserid. Any other type deletes a comment by
        // its id within the current topic.
        if (type == 6) {
            DelTopicCommentReplyRequest deleteReplyRequest = new DelTopicCommentReplyRequest();
            deleteReplyRequest.setRid(id);
            deleteReplyRequest.setReplyuserid(replyuserid);
            request = deleteReplyRequest;
        } else {
            DelTopicCommentRequest deleteCommentRequest = new DelTopicCommentRequest();
            deleteCommentRequest.setCommentid(id);
            deleteCommentRequest.setTid(event.getBizId());
            request = deleteCommentRequest;
        }
        request(request, Response.class);
        // The loading dialog is hidden again in onResponse when the delete response arrives.
        showLoadingDialog();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onSendClick(View view) {
        // Both reply fields must be non-empty to post a reply; otherwise a new top-level comment
        // is posted.
        if (StringUtils.isNotEmpty(replyCommentId) && StringUtils.isNotEmpty(replyUserId)) {
            submitReply();
        } else {
            submitComment();
        }
    }

    private void copyToClipboard(String text) {
        // Uses the older ClipboardManager.setText, which stores plain text.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
    }

    @Override
    public LoadingMaskView getLoadingView(ViewDataBinding viewDataBinding) {
        // Casts the binding to the topic_v4_detail layout binding and returns its loading mask.
        return getLoadingView((TopicDetailBinding4) viewDataBinding);
    }

    @Override
    public SwipeRefreshRecyclerView createRefreshView(ViewDataBinding viewDataBinding) {
        return getRecyclerView((TopicDetailBinding4) viewDataBinding);
    }

    @Override
    public List parseList(Response response) {
        // Flattens comments and replies into one list: each comment becomes a type 5 row, followed
        // by its replies as type 6 rows.
        TopicCommentListResponse commentListResponse = (TopicCommentListResponse) response;
        List<CommentAndReplyVO> list = new ArrayList<>();

        List<TopicCommentVO> responseList = commentListResponse.getTopicCommentList();
        Gson gson = new Gson();
        String json = gson.toJson(commentListResponse);
        for (int i = 0; i < responseList.size(); i++) {
            TopicCommentVO commentVO = responseList.get(i);
            CommentAndReplyVO crVO = new CommentAndReplyVO();
            crVO.setType(5);
            crVO.setCom(commentVO);
            list.add(crVO);
            // A comment with a null or empty reply list adds only its own row.
            if (commentVO.getReplyList() == null || commentVO.getReplyList().size() == 0)
                continue;
            for (int j = 0; j < commentVO.getReplyList().size(); j++) {
                CommentAndReplyVO crrVO = new CommentAndReplyVO();
                crrVO.setType(6);
                crrVO.setRep(commentVO.getReplyList().get(j));
                // For example, a comment C with replies A and B yields the rows C(5), A(6, first)
                // and B(6, last). A single reply is marked both first and last.
                if (j == 0) {
                    crrVO.setFirstItem(true);
                }
                if (j == commentVO.getReplyList().size() - 1) {
                    crrVO.setLastItem(true);
                }
                list.add(crrVO);
            }
        }

        return list;
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        // Marks the list as able to load more before the base class initialises.
        this.setHasMore(true);
    }

    @Override
    public int getContentLayout() {
        return R.layout.topic_v4_detail;
    }

    public SwipeRefreshRecyclerView getRecyclerView(TopicDetailBinding4 detailBinding) {
        return detailBinding.recyclerView;
    }

    public LoadingMaskView getLoadingView(TopicDetailBinding4 detailBinding) {
        return detailBinding.loadingMaskView;
    }


    @Override
    public void onCommentLongPress(CommentAndReplyVO vo) {
        // Dismisses the action dialog, then copies the comment or reply text. Other types and
        // empty text copy nothing.
        dialogFragment.dismiss();
        String message = null;
        if (vo.getType() == 5) {
            message = vo.getCom().getContent();
        } else if (vo.getType() == 6) {
            message = vo.getRep().getContent();
        }

        if (StringUtils.isNotEmpty(message)) {
            copyContent(message);
        }
    }

    @Override
    protected void onHeaderLoaded(Response response) {
        TopicDetailResponse detailResponse = (TopicDetailResponse) response;
        // Binds the topic to the adapter. The comment bar is shown only when is_reply equals "1"
        // and is hidden for any other value, including null.
        adapter.bindTopic(detailResponse.getTopicDetail());
        Gson gson = new Gson();
        String json = gson.toJson(detailResponse);
        if ("1".equals(detailResponse.getTopicDetail().getIs_reply())) {
            ((TopicDetailBinding4) binding).commentBar.setVisibility(View.VISIBLE);
        } else {
            ((TopicDetailBinding4) binding).commentBar.setVisibility(View.GONE);
        }
    }

    public void copyContent(String content) {
        // Shows the toast before placing the text on the clipboard.
        Toast.makeText(getActivity(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
        copyToClipboard(content);
    }

    @Override
    public void onReply(CommentAndReplyVO vo) {
        dialogFragment.dismiss();
        // Replying to a comment targets that comment and its author. Replying to a reply keeps the
        // reply's comment id and targets the reply's user. The hint names the person addressed.
        if (vo.getType() == 5) {
            TopicCommentVO tc = vo.getCom();
            this.replyCommentId = tc.getId();
            this.replyUserId = tc.getUserid();
            ((TopicDetailBinding4) binding).commentEdit.setHint("回复" + tc.getUsername());
        } else {
            TopicReplyVO tr = vo.getRep();
            replyCommentId = tr.getCommentid();
            replyUserId = tr.getReplyuserid();
            ((TopicDetailBinding4) binding).commentEdit.setHint("回复" + tr.getReplyusername());
        }

        // Opens the keyboard on the comment field.
        SystemUtils.showKeyboardDelayed(getActivity(), ((TopicDetailBinding4) binding).commentEdit);
    }


    @Override
    protected Request createHeaderRequest() {
        TopicDetailRequest detailRequest = new TopicDetailRequest();
        detailRequest.setTid(event.getBizId());
        return detailRequest;
    }


    @Override
    public Request createListRequest() {
        // Loads the comment list for the same topic id as the header request.
        return new TopicCommentListRequest(event.getBizId());
    }

    @Override
    public void onCommentDelete(CommentAndReplyVO vo) {
        dialogFragment.dismiss();
        // Comments are deleted without a reply user id; replies pass theirs on to the confirmation
        // dialog.
        if (vo.getType() == 5) {
            this.showDeleteConfirm(5, vo.getCom().getId(), "");
        } else {
            this.showDeleteConfirm(6, vo.getRep().getId(), vo.getRep().getReplyuserid());
        }
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return TopicCommentListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Each adapter action opens a new CommentDialogFragment and registers this class as its
        // listener. Only the reply action turns on reply mode.
        adapter = new TopicCommentAdapter2(getContext());
        adapter.setListener(
                new TopicCommentAdapter2.OnCommentActionListener() {
                    @Override
                    public void onReply(CommentAndReplyVO vo) {
                        dialogFragment = CommentDialogFragment.newInstance();
                        dialogFragment.setData(vo);
                        dialogFragment.setReplyMode(true);
                        dialogFragment.show(getFragmentManager(), "TopicDeatailDialogFragment");
                        dialogFragment.setListener(TopicDetailActivity.this);
                    }

                    @Override
                    public void onTopicClick(TopicVO vo) {
                        // For a shared topic, the tag opens NewTopicListActivity with the tag and
                        // topic ids; otherwise the host activity is finished.
                        if (event.isShare()) {
                            getActivity().startActivity(NewTopicListActivity.createIntent(getActivity(), vo.getTopic_tag_id(), vo.getTopic_v2_id()));
                        } else {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFollowChange(String isFollow) {
                        // isFollow is passed through unchanged as the follow request's is_follow
                        // value.
                        TopicDetailActivity.this.followTopic(isFollow);
                    }

                    @Override
                    public void onCommentLongPress(CommentAndReplyVO vo) {
                        dialogFragment = CommentDialogFragment.newInstance();
                        dialogFragment.setData(vo);
                        dialogFragment.show(getFragmentManager(), "TopicDeatailDialogFragment");
                        dialogFragment.setListener(TopicDetailActivity.this);
                    }
                }
        );
        return adapter;
    }


    @Override
    public void onDismiss() {
        // Called by the dialog to close itself through the stored reference.
        dialogFragment.dismiss();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setTitle(getString(R.string.fx_xq));
    }

    @Override
    public void initFragment() {
        super.initFragment();
        ((TopicDetailBinding4) binding).sendBtn.setOnClickListener((view) -> this.onSendClick(view));

    }

    public void submitComment() {
        // Empty text is rejected with a toast before any request is made.
        if (StringUtils.isEmpty(((TopicDetailBinding4) binding).commentEdit.getText().toString())) {
            ToastUtils.show("评论内容不能为空");
            return;
        }

        SaveTopicCommentRequest request = new SaveTopicCommentRequest();
        request.setTid(event.getBizId());
        request.setContent(((TopicDetailBinding4) binding).commentEdit.getText().toString());
        request(request, Response.class);
        this.showLoadingDialog();
    }

    public void submitReply() {
        if (StringUtils.isEmpty(((TopicDetailBinding4) binding).commentEdit.getText().toString())) {
            ToastUtils.show("回复内容不能为空");
            return;
        }
        SaveTopicCommentReplyRequest replyRequest = new SaveTopicCommentReplyRequest();
        // The target ids are the ones set by onReply.
        replyRequest.setCommentid(this.replyCommentId);
        replyRequest.setCommentuserid(this.replyUserId);
        replyRequest.setContent(((TopicDetailBinding4) binding).commentEdit.getText().toString());
        request(replyRequest, Response.class);
        this.showLoadingDialog();
    }

    public void followTopic(String type) {
        // The loading dialog shown after sending is hidden when onResponse handles the
        // TopicFollowRequest.
        TopicFollowRequest request = new TopicFollowRequest();

        request.setTid(event.getBizId());
        request.setIs_follow(type);
        request(request, Response.class);
        this.showLoadingDialog();
    }

    @Override
    protected Class<? extends Response> getHeaderResponseClass() {
        return TopicDetailResponse.class;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // After a comment or reply is saved, the keyboard is hidden and the field and hint are
        // reset. The reply target is cleared so the next send is a plain comment. The server
        // message is shown, the list is reloaded from the top, and DelayedEvent(5) is posted.
        if (request instanceof SaveTopicCommentRequest || request instanceof SaveTopicCommentReplyRequest) {
            hiddenLoadingDialog();
            SystemUtils.hideSoftKeyboard(getActivity());
            ((TopicDetailBinding4) binding).commentEdit.setText("");
            ((TopicDetailBinding4) binding).commentEdit.setHint(R.string.reply_hint);
            this.replyCommentId = null;
            this.replyUserId = null;
            ToastUtils.show(response.getErrorMessage());
            scrollToTopAndRefresh();
            EventBus.getDefault().post(new DelayedEvent(5));
        } else if (request instanceof DelTopicCommentRequest || request instanceof DelTopicCommentReplyRequest) {
            hiddenLoadingDialog();
            ToastUtils.show(response.getErrorMessage());
            scrollToTopAndRefresh();
            EventBus.getDefault().post(new DelayedEvent(5));
        } else if (request instanceof TopicFollowRequest) {
            this.hiddenLoadingDialog();
            // A follow response flips the adapter's follow state; no message is shown.
            adapter.toggleFollow();
        }
    }
}
