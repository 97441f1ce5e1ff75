/*
 * An abstract base for a topic detail screen on BaseRecyclerFragment. A header request loads the
 * topic detail, and a paged list request loads its comments five at a time. initFragment reads
 * topicId and topicType from the widget event, and every request the class builds carries them:
 * detail, reply list, reply, topic agree, comment agree and delete. User actions arrive through
 * the TopicCommentActions and CommentClickListener callbacks, open reply or confirm dialogs, and
 * end in requests. onResponse handles those results by hiding the loading dialog, showing toasts,
 * refreshing the list and posting CommentAnchor events on EventBus. Subclasses receive the parsed
 * detail through onDetailLoaded.
 */
package cn.telvobex.feparks.function.topicv4.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.topicv4.base.CommentListItem;
import cn.telvobex.feparks.function.topicv4.base.TopicAgreeRequest;
import cn.telvobex.feparks.function.topicv4.base.TopicAgreeResponse;
import cn.telvobex.feparks.function.topicv4.base.TopicCommentAgreeRequest;
import cn.telvobex.feparks.function.topicv4.base.TopicDeleteReplyRequest;
import cn.telvobex.feparks.function.topicv4.base.TopicDeleteReplyResponse;
import cn.telvobex.feparks.function.topicv4.base.TopicDetailRequest;
import cn.telvobex.feparks.function.topicv4.base.TopicDetailResonse;
import cn.telvobex.feparks.function.topicv4.base.TopicReplyInfoRequest;
import cn.telvobex.feparks.function.topicv4.base.TopicReplyInfoResonse;
import cn.telvobex.feparks.function.topicv4.base.TopicReplyRequest;
import cn.telvobex.feparks.function.topicv4.base.TopicReplyResponse;
import cn.telvobex.feparks.function.topicv4.comment.CommentAnchor;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.ReplyDialogFragment;
import cn.telvobex.support.view.dialog.ConfirmDialogFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class TopicDetailFragment2
        extends BaseRecyclerFragment
        implements TopicCommentActions, CommentClickListener {
    /**
     * Both ids start as empty strings, but initFragment sets them to null when there is no event.
     */
    private String topicType = "";
    private String topicId = "";
    /**
     * The dialogs are kept so their callbacks can dismiss them; onDestroy drops both references.
     */
    private ReplyDialogFragment replyDialog = null;
    private ConfirmDialogFragment confirmDialog = null;
    private TopicHeaderListener headerListener;
    private HashMap cache;

    protected final String getTopicId() {
        return this.topicId;
    }

    /**
     * These static accessors let the anonymous listeners below reach private state;
     * forwardSubmitReply routes into sendReply.
     */
    public static final ConfirmDialogFragment getConfirmDialog(TopicDetailFragment2 fragment) {
        return fragment.confirmDialog;
    }

    public static final void forwardSubmitReply(TopicDetailFragment2 fragment, String content, String parentId) {
        fragment.sendReply(content, parentId);
    }

    public static final String getTopicType(TopicDetailFragment2 fragment) {
        return fragment.topicType;
    }

    public abstract void onDetailLoaded(TopicDetailResonse topicDetailResonse);

    /**
     * This request is used as the header request; subclasses may override it to change what the
     * header loads.
     */
    protected TopicDetailRequest buildDetailRequest() {
        return new TopicDetailRequest(this.topicId, this.topicType);
    }

    public TopicReplyInfoRequest buildReplyInfoRequest() {
        // This request is used for every page of the comment list through getRequestObj.
        return new TopicReplyInfoRequest(this.topicId, this.topicType, null, 4, null);
    }

    public void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Checks that content has something besides whitespace before posting. A blank reply shows a
     * toast and returns with the dialog still open.
     */
    private final void sendReply(String content, String parentId) {
        CharSequence text = String.valueOf(content);
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        // trims characters up to ' ' from both ends
        while (start <= end) {
            // In the first phase start moves right past characters <= ' '. Once a non-blank
            // character is found, end moves left instead. For "  hi " this gives start 2 and end
            // 3, so the trimmed text is "hi".
            boolean isBlank = text.charAt(startFound ? end : start) <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                end--;
            }
        }
        if (StringUtils.isEmpty(text.subSequence(start, end + 1).toString())) {
            ToastUtils.showToast("");
            return;
        }
        // Closes the reply dialog before sending, but only once the text has passed the blank
        // check.
        ReplyDialogFragment replyDialogFragment = this.replyDialog;
        if (replyDialogFragment != null) {
            replyDialogFragment.dismiss();
        }
        // Sends the untrimmed content. parentId is the replied-to comment's id, or null for a
        // reply to the topic itself.
        request(new TopicReplyRequest(this.topicId, this.topicType, content, parentId, null, 16, null), TopicReplyResponse.class);
    }

    private final void agreeComment(String type, String commentId) {
        // The loading dialog is hidden again in onResponse when any response arrives.
        showLoadingDialog();
        request(new TopicCommentAgreeRequest(this.topicType, type, commentId), TopicAgreeResponse.class);
    }

    /**
     * Returns a one-item list whose single row has type "empty", so the adapter has a row to draw
     * for an empty state.
     */
    private final List<CommentListItem> emptyCommentList() {
        List<CommentListItem> arrayList = new ArrayList();
        CommentListItem commentListItem = new CommentListItem();
        commentListItem.setType("empty");
        arrayList.add(commentListItem);
        return arrayList;
    }

    @Override
    public void finishActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void replyToComment(CommentListItem commentListItem) {
        // A null item replies with null comment id and user name, so the reply targets the topic
        // rather than a comment.
        showReplyDialog(commentListItem != null ? commentListItem.getCommentId() : null, commentListItem != null ? commentListItem.getCommentUser() : null);
    }

    @Override
    public void onCommentAgree(CommentListItem commentListItem, boolean isAgree) {
        // A null item sends a null comment id.
        agreeComment(isAgree ? "" : "", commentListItem != null ? commentListItem.getCommentId() : null);
    }

    @Override
    public void onEmptyData() {
    }

    public final void setHeaderListener(TopicHeaderListener topicHeaderListener) {
        this.headerListener = topicHeaderListener;
    }

    public final void agreeTopic(String type) {
        showLoadingDialog();
        request(new TopicAgreeRequest(this.topicId, this.topicType, type), TopicAgreeResponse.class);
    }

    /**
     * The dialog's text callback captures commentId and passes it to sendReply through
     * forwardSubmitReply. The show call assumes getActivity() is non-null.
     */
    public final void showReplyDialog(final String commentId, String userName) {
        this.replyDialog = new ReplyDialogFragment().setUserName(userName).setReplyListener(new ReplyDialogFragment.ReplyTextListener() {
            @Override
            public final void onReplyText(String replyText) {
                TopicDetailFragment2.forwardSubmitReply(TopicDetailFragment2.this, replyText, commentId);
            }
        });
        ReplyDialogFragment replyDialogFragment = this.replyDialog;
        if (replyDialogFragment != null) {
            FragmentActivity activity = getActivity();
            replyDialogFragment.show(activity.getSupportFragmentManager(), "actDetail");
        }
    }


    @Override
    public void confirmDeleteComment(final CommentListItem commentListItem) {
        String title;
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        FragmentManager manager = null;
        // Picks the title by comparing the special type, as text, with the item's type; a null
        // item compares against null.
        if (String.valueOf(TopicUserStore.Companion.getSpecialType()).equals(commentListItem != null ? commentListItem.getType() : null)) {
            title = "";
        } else {
            title = "";
        }
        this.confirmDialog = confirmDialogFragment
                .setTitle(title)
                .setCancelButtonVisible(true)
                .setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public final void OnConfirm() {
                        // Looks up the dialog through the static accessor, dismisses it, then
                        // shows loading and sends the delete request for this comment's id.
                        ConfirmDialogFragment dialog = TopicDetailFragment2.getConfirmDialog(TopicDetailFragment2.this);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        TopicDetailFragment2 fragment = TopicDetailFragment2.this;
                        fragment.showLoadingDialog();
                        fragment.request(new TopicDeleteReplyRequest(fragment.getTopicId(), TopicDetailFragment2.getTopicType(TopicDetailFragment2.this), commentListItem != null ? commentListItem.getCommentId() : null), TopicDeleteReplyResponse.class);
                    }
                });
        ConfirmDialogFragment dialog = this.confirmDialog;
        if (dialog != null) {
            FragmentActivity activity = getActivity();
            // Without an activity the dialog is shown with a null manager.
            dialog.show(activity != null ? activity.getSupportFragmentManager() : manager, "confirmDialog");
        }
    }

    @Override
    public Request getHeaderRequestObj() {
        return buildDetailRequest();
    }

    @Override
    protected Class<TopicDetailResonse> getHeaderResponseClz() {
        return TopicDetailResonse.class;
    }

    @Override
    public Request getRequestObj() {
        return buildReplyInfoRequest();
    }

    @Override
    public Class<TopicReplyInfoResonse> getResponseClz() {
        return TopicReplyInfoResonse.class;
    }

    @Override
    public List<CommentListItem> getResponseList(Response response) {
        List<CommentListItem> emptyList;
        if (response instanceof TopicReplyInfoResonse) {
            TopicReplyInfoResonse topicReplyInfoResonse = (TopicReplyInfoResonse) response;
            // A placeholder row is returned only for an empty first page. Empty later pages return
            // the response's own list, so nothing extra is appended. Any other response type also
            // yields the placeholder.
            if (CollectionUtils.isEmpty((Collection<?>) topicReplyInfoResonse.getComments()) && this.mPage == 1) {
                emptyList = emptyCommentList();
                return emptyList;
            }
            emptyList = topicReplyInfoResonse.getComments();
            return emptyList;
        }
        emptyList = emptyCommentList();
        return emptyList;
    }

    @Override
    public void initFragment() {
        WidgetEvent event = this.event;
        // Both values are null when there is no event; later requests carry them as they are.
        this.topicId = event != null ? event.getBundleString("topicId") : null;
        WidgetEvent widgetEvent = this.event;
        this.topicType = widgetEvent != null ? widgetEvent.getBundleString("topicType") : null;
        // This enables the header slot that getHeaderRequestObj and getHeaderResponseClz supply.
        // It is set before the base initialisation runs.
        setHasHeader(true);
        super.initFragment();
    }

    @Override
    public int limit() {
        // Page size for the comment list.
        return 5;
    }

    @Override
    public void onDestroy() {
        // Drops the dialog references so they are not held past this fragment's lifetime.
        super.onDestroy();
        if (this.confirmDialog != null) {
            this.confirmDialog = null;
        }
        if (this.replyDialog != null) {
            this.replyDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    protected void onHeaderResponse(Response response) {
        super.onHeaderResponse(response);
        // The listener receives the star flag, with null treated as false, and the attention
        // count. onDetailLoaded runs for every detail response, whether or not a listener is set.
        if (response instanceof TopicDetailResonse) {
            if (this.headerListener != null) {
                TopicHeaderListener topicHeaderListener = this.headerListener;
                if (topicHeaderListener != null) {
                    TopicDetailResonse topicDetailResonse = (TopicDetailResonse) response;
                    Boolean isStar = topicDetailResonse.isStar();
                    topicHeaderListener.setAgreeStatus(isStar == null ? Boolean.valueOf(false) : isStar, topicDetailResonse.getAttentionCount());
                }
            }
            onDetailLoaded((TopicDetailResonse) response);
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Runs for every response, including reply responses that never showed a loading dialog.
        hiddenLoadingDialog();
        if (response instanceof TopicAgreeResponse) {
            // Only a TRUE result acts. The header text is updated only for topic-level agree
            // requests; postCommentChanged then posts an event only when the request was a comment
            // agree.
            if (Boolean.TRUE.equals(((TopicAgreeResponse) response).getResult())) {
                if (request instanceof TopicAgreeRequest && this.headerListener != null) {
                    TopicHeaderListener topicHeaderListener = this.headerListener;
                    if (topicHeaderListener != null) {
                        topicHeaderListener.setAgreeText("");
                    }
                }
                postCommentChanged(request);
                return;
            }
            return;
        }

        String message = "";
        if (response instanceof TopicReplyResponse) {
            TopicReplyResponse topicReplyResponse = (TopicReplyResponse) response;
            // On a non-empty result the list is refreshed, and a CommentAnchor with code 10
            // carrying the new comment is posted only when it has no parent id, that is, a
            // top-level comment.
            if (!topicReplyResponse.isEmpty()) {
                ToastUtils.showToast(message);
                refresh();
                CommentListItem results = topicReplyResponse.getResults();
                if (results != null && TextUtils.isEmpty(results.getCommentParentId())) {
                    EventBus.getDefault().post(new CommentAnchor(results.getCommentId(), 10, results));
                }
            } else {
                ToastUtils.showToast(message);
            }
        } else if (response instanceof TopicDeleteReplyResponse) {
            // A successful delete posts a code 11 anchor before refreshing, so listeners learn of
            // the change even while the reload is under way.
            if (Boolean.TRUE.equals(((TopicDeleteReplyResponse) response).getResult())) {
                postCommentChanged(request);
                ToastUtils.showToast(message);
                refresh();
                return;
            }
            ToastUtils.showToast(message);
        }
    }

    /**
     * Maps the request to an anchor code: comment agree gives 12 and delete gives 11. Any other
     * request, including a topic agree, posts nothing.
     */
    private final void postCommentChanged(Request request) {
        if (request instanceof TopicCommentAgreeRequest) {
            EventBus.getDefault().post(
                    new CommentAnchor(((TopicCommentAgreeRequest) request).getCommentId(), 12, null, 4, null)
            );
        } else if (request instanceof TopicDeleteReplyRequest) {
            EventBus.getDefault().post(new CommentAnchor(((TopicDeleteReplyRequest) request).getCommentId(), 11, null, 4, null));
        }
    }
}
