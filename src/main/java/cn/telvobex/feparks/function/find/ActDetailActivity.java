/*
 * Drives an event-detail screen built on a child ActDetailFragmentNew, which loads the detail and
 * its comments. This fragment owns the header toolbar and a footer of share, comment, like and
 * join controls. When the child reports a loaded detail, the footer counts, like state and join
 * button are filled in. Footer clicks send share, like, save-comment or delete-comment requests,
 * and onResponse refreshes the child on success. Vertical scroll from the child's list is summed
 * into scrollOffset to fade the header in and switch toolbar colours, and EventBus events for
 * joins, some IntHolder values and NameSetter also trigger refreshes or share records.
 */
package cn.telvobex.feparks.function.find;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CommonItemBinding;
import cn.telvobex.feparks.function.find.adapter.ActDetailAdapter;
import cn.telvobex.feparks.function.find.base.ActivityCommentDelRequest;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.feparks.function.find.base.ActivityLikeRequest;
import cn.telvobex.feparks.function.find.base.ActivitySaveCommentRequest;
import cn.telvobex.feparks.function.find.base.ActivityShareRequest;
import cn.telvobex.feparks.function.find.fragment.ActDetailFragmentNew;
import cn.telvobex.feparks.function.find.join.NewActJoinActivity;
import cn.telvobex.feparks.model.event.ActivityJoinEvent;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.event.NameSetter;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.share.helper.ShareHelper;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.ParkHelper;
import cn.telvobex.support.utils.StatusBarUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.ConfirmDialog;
import cn.telvobex.support.view.ReplyDialog;

import de.greenrobot.event.EventBus;

public class ActDetailActivity extends BaseFragment<CommonItemBinding> implements ActDetailAdapter.CommentClickListener, ActDetailFragmentNew.ActDetailListener, ConfirmDialog.ConfirmCallback {

    /**
     * Event id taken from the launching event in initFragment; sent with the share, like and
     * save-comment requests.
     */
    private String actId;
    /**
     * Set only when the loaded detail allows sharing; onShareClick refuses to share while this or
     * adapter is null.
     */
    private ActivityDetailResponse activityDetail;
    private ActDetailAdapter adapter;
    private UserVO currentUser;
    private ActDetailFragmentNew fragment;


    /**
     * Running sum of vertical scroll deltas from the child list; reset to 0 after refreshes that
     * reload the list, so the toolbar style restarts from the top.
     */
    private int scrollOffset = 0;
    /**
     * Alpha units per pixel of scroll, 200 / screen width, so the header reaches alpha 200 as
     * scrollOffset reaches one screen width.
     */
    private float scrollScale = 0;

    private ReplyDialog replyDialog;
    /**
     * Comment picked for deletion; stored when the confirm dialog opens and read by onConfirm2.
     */
    private CommentVO selectedComment;


    private void onBackClick(View view) {
        getActivity().finish();
    }

    private void onShareClick(View view) {
        if (activityDetail == null || adapter == null) {
            ToastUtils.show("");
            return;
        }
        // Shares the title, share URL, the adapter's content text and the poster; the callback
        // records the share with the server only when sharing completes.
        ShareHelper.getInstance().share(getContext(), activityDetail.getActiveName(), activityDetail.getShareUrl(), adapter.getContentText(), activityDetail.getActivePosterUrl(), new ShareHelper.ShareCallback() {

            @Override
            public void onShare() {
                ActivityShareRequest request = new ActivityShareRequest();
                request.setId(actId);
                request.setType("1");
                // Success is handled in onResponse, which refreshes the child fragment so the
                // share count updates.
                request(request, Response.class);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void onLikeClick(View view) {
        // A checkbox has already toggled itself when its click listener runs, so isChecked is the
        // new state: type 1 asks to like, 0 to unlike. A failed request flips it back in
        // onFailure.
        boolean isLiked = ((CommonItemBinding) binding).checkBox.isChecked();
        ActivityLikeRequest activityLikeRequest = new ActivityLikeRequest();
        activityLikeRequest.setId(actId);
        activityLikeRequest.setType(isLiked ? "1" : "0");
        request(activityLikeRequest, Response.class);
    }

    private void onCommentClick(View view) {
        replyDialog = new ReplyDialog().setOnReplyListener(content -> replyComment(content));
        // The entered text goes through replyComment to sendComment, which rejects empty input.
        replyDialog.show(getActivity().getSupportFragmentManager(), "actDetail");
    }

    private void onJoinClick(View view) {
        // Reads the detail from the child fragment, so this assumes the detail has loaded; the
        // branches below also need currentUser.
        ActivityDetailResponse detailResponse = fragment.getDetailResponse();
        int strId = -1;
        // Checks run in order, so a status of 1 or 0 blocks with its message before the range rule
        // is tested; for example, status 1 with range 1 shows only act_cancel.
        if ("1".equals(detailResponse.getActiveStatus()))
            strId = R.string.act_cancel;
        else if ("0".equals(detailResponse.getActiveStatus()))
            strId = R.string.act_end;
        else if ("1".equals(detailResponse.getActiveRange()) && "1".equals(currentUser.getUserType())) {
            strId = R.string.error_general_act;
        }
        // strId stays -1 when nothing blocks; resource ids are positive, so any id set above stops
        // the join here.
        if (strId > 0) {
            ToastUtils.show(strId);
            return;
        }
        // Opens the join screen with a mode code chosen by enrollment and by whether the user type
        // is 1: enrolled with type 1 gives 13, not enrolled with any other type gives 8.
        if ("1".equals(detailResponse.getIsEnroll()))
            startActivity(NewActJoinActivity.createIntent(getContext(), detailResponse, "1".equals(currentUser.getUserType()) ? 13 : 12));
        else
            startActivity(NewActJoinActivity.createIntent(getContext(), detailResponse, "1".equals(currentUser.getUserType()) ? 9 : 8));
    }

    @Override
    public int getLayout() {
        return R.layout.act_detail;
    }


    @Override
    public void initFragment() {
        // With no event, actId stays null.
        if (event != null) {
            actId = event.getBizId();
        }
        // The child fragment is declared in the layout under R.id.content and must exist here,
        // since its listener, adapter listener and list are wired at once.
        fragment = (ActDetailFragmentNew) getChildFragmentManager().findFragmentById(R.id.content);
        fragment.setListener(this);
        fragment.getAdapter().setCommentClickListener(this);
        currentUser = UserManager.getInstance().getUser();
        // Registration lets the onEventMainThread methods receive posted events on the main
        // thread.
        EventBus.getDefault().register(this);
        int screenWidth = DisplayUtil.getScreenWidth();
        // Example: on a 1080-pixel-wide screen scrollScale is about 0.185, so 540 px of scroll
        // gives header alpha 100.
        scrollScale = 200f / screenWidth;
        fragment.getRecyclerView().getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling back up, so the sum tracks the offset from where
                // counting last restarted.
                scrollOffset += dy;
                // Past one screen width of scroll the toolbar switches to its opaque white style
                // with dark icons; below it the header stays white with alpha rising with
                // scrollOffset.
                updateToolbarStyle(scrollOffset > screenWidth);
                Log.e("Test", "overallYScroll==" + scrollOffset);
            }
        });

        StatusBarUtils.setStatusBarStyle(getActivity(), null);
        ((CommonItemBinding) binding).nameView.setOnClickListener(view -> onShareClick(view));
        ((CommonItemBinding) binding).timeView.setOnClickListener(view -> onCommentClick(view));
        ((CommonItemBinding) binding).checkBox.setOnClickListener(view -> onLikeClick(view));
        ((CommonItemBinding) binding).titleView.setOnClickListener(view -> onJoinClick(view));
        ((CommonItemBinding) binding).arrowView.setOnClickListener(view -> onBackClick(view));
        // Hides the whole footer bar when ParkHelper.isBeforeCutoff() is true, leaving only the
        // header controls.
        if (ParkHelper.isBeforeCutoff()) {
            ((CommonItemBinding) binding).footerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (replyDialog != null)
            replyDialog = null;
    }


    /**
     * Reloads only when the join event names this screen's event; resetting the offset keeps the
     * toolbar style aligned with the reloaded list.
     */
    public void onEventMainThread(ActivityJoinEvent message) {
        if (message.getActId().equals(actId)) {
            fragment.refresh();
            scrollOffset = 0;
        }
    }

    /**
     * Values 1 and 2 refresh the detail; other values are ignored.
     */
    public void onEventMainThread(IntHolder h) {
        int v = h.getValue();
        if (v == 2 || v == 1) {
            fragment.refresh();
        }
    }

    /**
     * Records a share for this event whenever a NameSetter event arrives, apart from the share
     * button; the response refreshes the counts.
     */
    public void onEventMainThread(NameSetter message) {
        ActivityShareRequest request = new ActivityShareRequest();
        request.setId(actId);
        request.setType("1");
        request(request, Response.class);
    }

    /**
     * Empty content shows the input_reply toast and sends nothing; otherwise a loading dialog
     * stays up until onResponse hides it on success.
     */
    private void sendComment(String content) {
        if (!StringUtils.isEmpty(content)) {
            ActivitySaveCommentRequest saveCommentRequest = new ActivitySaveCommentRequest();
            saveCommentRequest.setId(actId);
            saveCommentRequest.setContent(content);
            request(saveCommentRequest, Response.class);
            showLoadingDialog();
        } else
            ToastUtils.show(R.string.input_reply);
    }

    @Override
    protected void onFailure(Request request, String mark, String message) {
        super.onFailure(request, mark, message);
        // Revert the like toggle when the request fails
        if (request instanceof ActivityLikeRequest) {
            ((CommonItemBinding) binding).checkBox.setChecked(!((CommonItemBinding) binding).checkBox.isChecked());
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Branches by request type; each successful write reloads the child fragment so counts and
        // comments match the server.
        if (request instanceof ActivitySaveCommentRequest) {
            hiddenLoadingDialog();
            // The reply dialog is closed only after the save succeeds, so a failed post leaves it
            // open.
            if (replyDialog != null)
                replyDialog.dismiss();
            ToastUtils.show(R.string.reply_success);
            fragment.refresh();
            scrollOffset = 0;
        } else if (request instanceof ActivityCommentDelRequest) {
            hiddenLoadingDialog();
            fragment.refresh();
            scrollOffset = 0;
            // The delete success message comes from the server response.
            ToastUtils.show(response.getErrorMessage());
        } else if (request instanceof ActivityLikeRequest) {
            ToastUtils.show(((CommonItemBinding) binding).checkBox.isChecked() ? "" : "");
            fragment.refresh();
        } else if (request instanceof ActivityShareRequest)
            fragment.refresh();
    }

    /**
     * Fills the footer from the loaded detail: the like frame is hidden when no like value is
     * sent, and the like state and counts are copied in. The join button is then set by status 0,
     * by status 1, or otherwise by enrollment.
     */
    @Override
    public void onDetailLoaded(ActivityDetailResponse mData) {
        ((CommonItemBinding) binding).titleView.setBackgroundResource(R.drawable.activity_detail_no_join_bg);
        ((CommonItemBinding) binding).actionFrame.setVisibility(TextUtils.isEmpty(mData.getLike()) ? View.GONE : View.VISIBLE);
        ((CommonItemBinding) binding).checkBox.setChecked(TextUtils.equals("1", mData.getLike()));
        ((CommonItemBinding) binding).nameView.setText(mData.getShareNumber() + "");
        ((CommonItemBinding) binding).timeView.setText(mData.getCommentNumber() + "");
        ((CommonItemBinding) binding).checkBox.setText(mData.getLikeNumber() + "");


        if (TextUtils.equals(mData.getActiveStatus(), "0"))
            ((CommonItemBinding) binding).titleView.setText(getString(R.string.sy_yjs));
        else if (TextUtils.equals(mData.getActiveStatus(), "1"))
            ((CommonItemBinding) binding).titleView.setText("");
        else {
            if (TextUtils.equals(mData.getIsEnroll(), "1")) {
                ((CommonItemBinding) binding).titleView.setBackgroundResource(R.drawable.activity_detail_join_bg);
                ((CommonItemBinding) binding).titleView.setText("");
            } else {
                ((CommonItemBinding) binding).titleView.setBackgroundResource(R.drawable.activity_detail_join_bg);
                ((CommonItemBinding) binding).titleView.setText("");
            }
        }
    }

    @Override
    public void onDetailAndAdapterLoaded(ActivityDetailResponse mData, ActDetailAdapter adapter) {
        // A null detail counts as not shareable and hides the share badge; only a shareable detail
        // is kept for onShareClick.
        boolean isShare = mData != null && "1".equals(mData.getIsShare());
        if (!isShare)
            ((CommonItemBinding) binding).badgeFrame.setVisibility(View.GONE);
        else {
            this.activityDetail = mData;
            this.adapter = adapter;
            ((CommonItemBinding) binding).badgeFrame.setVisibility(View.VISIBLE);
        }
    }

    // Toolbar background alpha grows with the scroll distance
    private int computeToolbarAlpha() {
        // Truncated to an int; for offsets from 0 to one screen width this gives 0 to 200.
        return (int) (scrollOffset * scrollScale);
    }

    /**
     * Called on every scroll event, so each call reapplies the whole style, including the status
     * bar mode.
     */
    private void updateToolbarStyle(boolean isDark) {
        if (isDark) {
            ((CommonItemBinding) binding).descriptionView.setTextColor(Color.parseColor(""));
            ((CommonItemBinding) binding).arrowView.setBackgroundResource(R.drawable.toolbar_new_black_back);
            StatusBarUtils.setDarkStatusBar(getActivity());
            ((CommonItemBinding) binding).headerLayout.setBackgroundColor(Color.WHITE);
        } else {
            ((CommonItemBinding) binding).descriptionView.setTextColor(Color.parseColor(""));
            ((CommonItemBinding) binding).arrowView.setBackgroundResource(R.drawable.toolbar_new_white_back);
            StatusBarUtils.setLightStatusBar(getActivity());
            ((CommonItemBinding) binding).headerLayout.setBackgroundColor(Color.argb(computeToolbarAlpha(), 255, 255, 255));
        }
    }

    @Override
    public void onCommentClicked(CommentVO comment) {
        // Only the signed-in user's own comments open the delete confirmation; taps on other
        // comments do nothing.
        if (comment.getUserid().equals(currentUser.getUserID())) {
            confirmDeleteComment(comment);
        }
    }

    private void confirmDeleteComment(CommentVO comment) {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.showConfirm(getString(R.string.del_comment_confirm));
        dialog.setCallback(this);
        // A later tap on another own comment replaces this before confirmation.
        selectedComment = comment;
    }

    /**
     * Runs when the confirm dialog is accepted; sends a delete for selectedComment and shows
     * loading until onResponse.
     */
    @Override
    public void onConfirm2() {
        ActivityCommentDelRequest request = new ActivityCommentDelRequest();
        request.setId(selectedComment.getId());
        request(request, Response.class);
        showLoadingDialog();
    }

    @Override
    public void onCancel() {

    }

    private void replyComment(String content) {
        sendComment(content);
    }

}
