/*
 * Shows one service provider's details and its comment list, with a reply bar for adding comments.
 * Loading is done by a ProviderDetailFragmentNew found in the layout. This activity registers
 * itself as that fragment's list listener and as its adapter's long-click listener. As a result,
 * the reply bar appears once comments load, and users can long-press their own comments to delete
 * them. Adding and deleting both go through sendRequest. onRequestSucceeded tells the two apart by
 * request class and then refreshes the fragment, so the list shows the change.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ProviderDetailBinding;
import cn.telvobex.feparks.function.service.adapter.ProviderDetailAdapter;
import cn.telvobex.feparks.model.protocol.ServiceProvidersDelRequest;
import cn.telvobex.feparks.model.protocol.ServiceProvidersSaveCommentRequest;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.feparks.model.vo.ProviderVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 供应商详情
 */

public class ProviderDetailActivity extends BaseActivity implements
        ProviderDetailFragmentNew.CommentListListener, ProviderDetailAdapter.CommentLongClickListener {

    /**
     * Key for the ProviderVO extra, used by createIntent and onCreate. The fragment reads the same
     * intent with its own EXTRA_PROVIDER constant, so the two keys must match. Otherwise the
     * fragment finds no provider and falls back to a blank id.
     */
    public static String EXTRA_PROVIDER = "";// 供应商Vo

    public static Intent createIntent(Context context, ProviderVO providerVO) {
        Intent intent = new Intent(context, ProviderDetailActivity.class);
        intent.putExtra(EXTRA_PROVIDER, providerVO);
        return intent;
    }

    private ProviderDetailFragmentNew fragment;
    private ProviderDetailBinding detailBinding;
    /**
     * Read once in onCreate. onCommentLongClick compares comment authors against this user's ID.
     */
    private UserVO currentUser; // 当前用户
    /**
     * Needed by addComment, which tags each new comment with this provider's id.
     */
    private ProviderVO provider; // 供应商信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailBinding = DataBindingUtil.setContentView(this, R.layout.service_provider_detail);
        // The fragment is declared in the layout, so it exists right after setContentView. The
        // listener and the adapter's long-click hook are set on it here.
        fragment = (ProviderDetailFragmentNew) getSupportFragmentManager().findFragmentById(R.id.content);
        fragment.setListener5(this);
        fragment.getAdapter().setCommentLongClickListener(this);

        bindToolbar(detailBinding, true);
        provider = (ProviderVO) getIntent().getParcelableExtra(EXTRA_PROVIDER);
        setTitleText(getString(R.string.park_resource_detail));
        currentUser = UserManager.getInstance().getUser();
    }

    /**
     * Called from the fragment's getResponseList for every comment page, refreshes included. The
     * reply bar goes from hidden to shown once and then stays shown.
     */
    @Override
    public void onTopicLoaded() {
        if (detailBinding.replyBar.getVisibility() == View.GONE) {
            detailBinding.replyBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCommentLongClick(CommentVO commentVO) {
        // Only a comment's author may delete it. Long-presses on other users' comments are ignored
        // without any message.
        if (commentVO.getUserid().equals(currentUser.getUserID())) {
            showDeleteConfirm(commentVO);
        }
    }

    /**
     * Builds the dialog inside a ContextThemeWrapper so it uses AlertDialogCustom. OK dismisses
     * the dialog and then sends the delete; Cancel only dismisses.
     */
    private void showDeleteConfirm(CommentVO commentVO) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this,
                R.style.AlertDialogCustom));
        builder.setMessage(getString(R.string.del_comment_confirm));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteComment(commentVO);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog deleteDialog = builder.create();
        deleteDialog.show();
    }

    /**
     * Each branch hides the loading dialog shown by addComment or deleteComment and refreshes the
     * fragment's lists. Any other request type is left to the base handler alone.
     */
    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (request instanceof ServiceProvidersSaveCommentRequest) {// 回复
            dismissLoadingDialog();
            // Clears and unfocuses the input and hides the keyboard, so the bar is ready for the
            // next reply.
            detailBinding.replyInput.setText("");
            detailBinding.replyInput.clearFocus();
            SystemUtils.hideKeyboard(this, detailBinding.replyInput);
            ToastUtils.showToast(R.string.reply_success);
            fragment.refresh();
        } else if (request instanceof ServiceProvidersDelRequest) {// 删除
            dismissLoadingDialog();
            fragment.refresh();
            ToastUtils.showToast(response.getErrorMessage());
        }
    }

    /**
     * Public with a View argument, which is the shape of a layout onClick handler. The empty check
     * uses untrimmed text, so a reply of only spaces passes and is sent.
     */
    public void addComment(View view) {
        if (StringUtils.isEmpty(detailBinding.replyInput.getText().toString())) {
            ToastUtils.showToast(R.string.input_reply);
            return;
        }
        ServiceProvidersSaveCommentRequest saveCommentRequest = new ServiceProvidersSaveCommentRequest();

        saveCommentRequest.setId(provider.getId());
        saveCommentRequest.setContent(detailBinding.replyInput.getText().toString());
        sendRequest(saveCommentRequest, Response.class);
        showDefaultLoading();
    }

    /**
     * Sends the comment's own id, not the provider's. It is reached only after the author check
     * and the confirm dialog.
     */
    public void deleteComment(CommentVO vo) {
        ServiceProvidersDelRequest request = new ServiceProvidersDelRequest();
        request.setId(vo.getId());
        sendRequest(request, Response.class);
        showDefaultLoading();
    }
}
