/*
 * Shows an event's detail in a collapsing app bar above a paged comment list, with a reply box,
 * comment deletion and a join action. Loading is a chain: requestActivityDetail fetches the
 * detail, onActivityDetailLoaded binds it and requests the comment page held in pageNumber, and
 * onCommentListLoaded replaces or appends comments and reveals the content on the first load.
 * Pull-to-refresh, reload, successful posts and deletes, and matching join events restart this
 * chain from page 1, while load-more only advances pageNumber and fetches comments.
 * onRequestSucceeded and onRequestFailed route each server result by request or response type.
 */
package cn.telvobex.feparks.function.find;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.transition.Transition;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityRefreshListBinding;
import cn.telvobex.feparks.function.find.adapter.WebHeaderAdapter;
import cn.telvobex.feparks.function.find.base.ActivityCommentDelRequest;
import cn.telvobex.feparks.function.find.base.ActivityCommentListRequest;
import cn.telvobex.feparks.function.find.base.ActivityCommentListResponse;
import cn.telvobex.feparks.function.find.base.ActivityDetailRequest;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.feparks.function.find.base.ActivitySaveCommentRequest;
import cn.telvobex.feparks.function.find.join.NewActJoinActivity;
import cn.telvobex.feparks.model.event.ActivityJoinEvent;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.ClickListenerWrapper;
import cn.telvobex.support.component.callback.OffsetChangedListener;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ActDetailActivity2 extends BaseActivity implements WebHeaderAdapter.OnItemClickListener {

    public static String JOIN_COUNT_KEY = "JOIN_COUNT";
    public static String EXTRA_ACT_ID = "ACT_ID";
    public static String EXTRA_ACT_IMG_URL = "ACT_IMG_URL";

    private ActivityRefreshListBinding binding;
    private WebHeaderAdapter commentAdapter;
    private String actId;
    private String actImgUrl;
    private ActivityDetailResponse activityDetail;
    private UserVO currentUser;
    /**
     * Comment page to request next; page 1 replaces the list, later pages append.
     */
    private int pageNumber = 1;
    /**
     * True until the first comment page is shown; while true, any failure shows the error mask
     * instead of partial content.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras come from the launching intent; the image URL is bound to the layout before
        // any data loads.
        actId = getIntent().getStringExtra(EXTRA_ACT_ID);
        actImgUrl = getIntent().getStringExtra(EXTRA_ACT_IMG_URL);

        binding = DataBindingUtil.setContentView(this, R.layout.act_detail2);
        binding.setTitle(actImgUrl);

        bindToolbar(binding, true);
        setTitleText("");

        currentUser = UserManager.getInstance().getUser();
        EventBus.getDefault().register(this);

        ClickListenerWrapper.setupClicks(binding.appBarBinding.joinButton, new View[0]);
        // The toolbar title shows act_detail only while the app bar is fully collapsed; every
        // other state clears it.
        binding.appBarLayout.addOnOffsetChangedListener(new OffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, State state) {
                String titleText = "";

                switch (state) {
                    case COLLAPSED:
                        titleText = getString(R.string.act_detail);
                        break;
                }

                setTitleText(titleText);
            }
        });

        binding.loadingMaskView.setReloadListener(new LoadingMaskView.OnReloadListener() {
            @Override
            public void onReloadClick() {
                // Retry after a first-load failure restarts the full chain from page 1.
                onTopicLoaded();
            }
        });

        // Shared-element transitions exist only from Lollipop, so the return listener is attached
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupSharedElementTransition();
        }

        commentAdapter = new WebHeaderAdapter(this);
        binding.recyclerView.setAdapter(commentAdapter);
        commentAdapter.bindFootHolder(this);
        binding.recyclerView.setListener(refreshListener);

        // Starts the chain; the comment list is requested only after the detail arrives.
        requestActivityDetail();
    }

    private void onCommentListLoaded(ActivityCommentListResponse response) {
        List<CommentVO> list = response.getCommentList();

        if (pageNumber == 1) {// 如果是第一页则直接替换所有。
            commentAdapter.replaceAll(list);
        } else {
            commentAdapter.appendItems(list);// 更多数据
        }

        binding.recyclerView.updateFootState(true);
        // A null page or one with fewer than 10 comments is taken as the last; for example, 7
        // comments on page 2 stops further load-more.
        if (list == null || list.size() < 10) binding.recyclerView.setNoMoreData();
        // Only the first call reveals content; later pages return early inside showContent.
        showContent();
    }

    private void onActivityDetailLoaded(ActivityDetailResponse detail) {
        activityDetail = detail;
        binding.appBarBinding.setActivityDetail(detail);
        // The adapter gets the detail first; the comments follow from requestCommentList.
        commentAdapter.loadContent(detail);
        requestCommentList();
    }

    /**
     * On return, the list and app bar content are hidden as the transition starts, leaving the
     * shared element as the moving view.
     */
    private void setupSharedElementTransition() {
        // 处理返回
        getWindow().getSharedElementReturnTransition().addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.recyclerView.getListView().setVisibility(View.GONE);
                binding.appBarBinding.getRoot().setVisibility(View.GONE);
            }

            @Override
            public void onTransitionEnd(Transition transition) {

            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
    }

    private void requestActivityDetail() {
        ActivityDetailRequest detailRequest = new ActivityDetailRequest();
        detailRequest.setId(actId);
        sendRequest(detailRequest, ActivityDetailResponse.class);
    }

    private void confirmDeleteComment(CommentVO comment) {
        // Confirming dismisses the dialog and sends the delete; cancelling only dismisses.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        dialogBuilder.setMessage(getString(R.string.del_comment_confirm));
        dialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                deleteComment(comment);
            }
        });

        dialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    private void requestCommentList() {
        ActivityCommentListRequest request = new ActivityCommentListRequest();
        request.setId(actId);
        // The page number goes to the server as a string.
        request.setPageNumber(pageNumber + "");

        sendRequest(request, ActivityCommentListResponse.class);
    }

    /**
     * Clears and unfocuses the input and hides the keyboard, then reloads from page 1 so the new
     * comment appears.
     */
    private void onReplySuccess() {
        binding.refreshBinding.replyInput.setText("");
        binding.refreshBinding.replyInput.clearFocus();
        SystemUtils.hideKeyboard(this, binding.refreshBinding.replyInput);
        Toast.makeText(this, getString(R.string.reply_success), Toast.LENGTH_SHORT).show();
        onTopicLoaded();
    }

    /**
     * onRefresh reloads the detail and page 1; onLoading advances pageNumber and fetches just that
     * comment page.
     */
    public SwipeRefreshRecyclerView.RefreshListener refreshListener = new SwipeRefreshRecyclerView.RefreshListener() {

        @Override
        public void onRefresh() {
            pageNumber = 1;
            requestActivityDetail();
        }

        @Override
        public void onLoading() {
            pageNumber++;
            requestCommentList();
        }
    };

    private void showContent() {
        // The reveal and animations run once; later loads return here.
        if (!isFirstLoad) {
            return;
        }

        // 恢复提前隐藏的可视对象
        isFirstLoad = false;
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.recyclerView.getListView().setVisibility(View.VISIBLE);
        //在这里实现自己的动画效果
        binding.appBarBinding.coverImage.setVisibility(View.VISIBLE);
        binding.refreshBinding.getRoot().setVisibility(View.VISIBLE);
        binding.loadingMaskView.hide();

        // The cover fades from alpha 0 to 1 over the platform's medium animation time, while the
        // list and reply bar slide in with push_up_in lasting 200 ms longer; both views share one
        // Animation instance.
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.appBarBinding.coverImage, "alpha", 0, 1);
        anim.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        anim.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
        animation.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime) + 200);
        binding.recyclerView.startAnimation(animation);
        binding.refreshBinding.getRoot().startAnimation(animation);
    }

    /**
     * Resets the list's paging state and restarts the chain at page 1.
     */
    public void onTopicLoaded() {
        binding.recyclerView.resetState();
        pageNumber = 1;
        requestActivityDetail();
    }

    public void deleteComment(CommentVO comment) {
        ActivityCommentDelRequest request = new ActivityCommentDelRequest();
        request.setId(comment.getId());
        sendRequest(request, Response.class);
        // The loading indicator stays until onRequestSucceeded dismisses it after a successful
        // delete.
        showDefaultLoading();
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        // The two checks are independent: the response type handles loads, and the request type
        // handles writes, whose responses are requested as plain Response and so skip this first
        // block.
        if (response instanceof ActivityCommentListResponse) {
            onCommentListLoaded((ActivityCommentListResponse) response);
        } else if (response instanceof ActivityDetailResponse) {
            onActivityDetailLoaded((ActivityDetailResponse) response);
        }

        if (request instanceof ActivitySaveCommentRequest) {
            dismissLoadingDialog();
            onReplySuccess();
        } else if (request instanceof ActivityCommentDelRequest) {
            dismissLoadingDialog();
            onTopicLoaded();
            // The toast text is the server's message from the delete response.
            Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onRequestFailed(Request request, String mark, String message) {
        // Before the first content, any failure shows the error mask, whose reload calls
        // onTopicLoaded.
        if (isFirstLoad) {
            binding.loadingMaskView.showErrorDefault();
        } else if (request instanceof ActivityCommentListRequest) {// 加载更多数据失败
            // Steps back the failed page so the next onLoading retries it: failing on page 3
            // leaves pageNumber at 2, and the next load-more asks for 3 again.
            if (pageNumber != 1) pageNumber--;
            binding.recyclerView.updateFootState(false);
        } else {
            // Other failures after the first load go to the base handling.
            super.onRequestFailed(request, mark, message);
        }
    }

    /**
     * Empty input shakes the tapped view and sends nothing; otherwise the text is posted, and
     * onReplySuccess runs when the post succeeds.
     */
    public void addComment(View view) {
        if (StringUtils.isEmpty(binding.refreshBinding.replyInput.getText().toString())) {
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
            return;
        }
        ActivitySaveCommentRequest saveCommentRequest = new ActivitySaveCommentRequest();
        saveCommentRequest.setId(actId);
        saveCommentRequest.setContent(binding.refreshBinding.replyInput.getText().toString());
        sendRequest(saveCommentRequest, Response.class);
        showDefaultLoading();
    }

    @Override
    public void onItemClicked(CommentVO comment) {
        // Only comments whose user id matches the signed-in user can be deleted.
        if (comment.getUserid().equals(currentUser.getUserID())) {
            confirmDeleteComment(comment);
        }
    }

    /**
     * Needs activityDetail, so it assumes the detail has loaded. Checks run in order: cancelled,
     * ended, already enrolled, then range 1 with user type 1. Only when none match does the join
     * screen open, with mode 9 for user type 1 and 8 otherwise.
     */
    public void join(View view) {
        if ("1".equals(activityDetail.getActiveStatus())) {
            Toast.makeText(this, getString(R.string.act_cancel), Toast.LENGTH_SHORT).show();
            return;
        }

        if ("0".equals(activityDetail.getActiveStatus())) {
            Toast.makeText(this, getString(R.string.act_end), Toast.LENGTH_SHORT).show();
            return;
        }

        if ("1".equals(activityDetail.getIsEnroll())) {
            Toast.makeText(this, getString(R.string.already_join), Toast.LENGTH_SHORT).show();
            return;
        }

        if ("1".equals(activityDetail.getActiveRange()) && "1".equals(currentUser.getUserType())) {
            Toast.makeText(this, getString(R.string.error_general_act), Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(NewActJoinActivity.createIntent(this, activityDetail, "1".equals(currentUser.getUserType()) ? 9 : 8));
    }

    public void onEventMainThread(ActivityJoinEvent message) {
        // Reloads only for this screen's event id.
        if (message.getActId().equals(actId)) {
            onTopicLoaded();
        }
    }
}
