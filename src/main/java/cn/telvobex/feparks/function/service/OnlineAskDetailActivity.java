/*
 * Shows one consultation question and its replies. load covers the page with the mask and sends an
 * OnlineAskDetailRequest built from the id in the launching intent, and the result arrives in
 * onRequestSucceeded or onRequestFailed. On success the whole response is bound to the page and
 * the reply list gets a fresh adapter. On failure the error is shown on the mask, whose reload
 * hook runs load again. load reads the id only from EXTRA_ID, which createIntent puts there.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AskReplyItemBinding;
import cn.telvobex.feparks.databinding.OnlineAskDetailBinding;
import cn.telvobex.feparks.model.vo.AskReplyVO;
import cn.telvobex.feparks.model.protocol.service.OnlineAskDetailResponse;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

/**
 * One question of the online consultation with its reply count and its replies, fetched by its id.
 */
public class OnlineAskDetailActivity extends BaseActivity {
    public static final String EXTRA_ID = "id";

    /** Asks for one question by id. */
    public static class OnlineAskDetailRequest extends Request {
        private String id;
        private String openKey;

        public OnlineAskDetailRequest(String id) {
            setNamespace("OnlineAskDetailRequest");
            this.id = id;
            // The key is fetched when the request is built, so each load, reloads included, asks
            // OpenKeyUtils again.
            openKey = OpenKeyUtils.getEncodedOpenKey();
        }
    }

    private OnlineAskDetailBinding binding;

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, OnlineAskDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.online_ask_detail);
        binding.loadingMaskView.setReloadListener(this::load);
        load();
    }

    private void load() {
        binding.loadingMaskView.showLoading();
        sendRequest(new OnlineAskDetailRequest(getIntent().getStringExtra(EXTRA_ID)), OnlineAskDetailResponse.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        OnlineAskDetailResponse detail = (OnlineAskDetailResponse) response;
        binding.setDetail(detail);
        // A new adapter is set on every success, so a reload replaces the old rows instead of
        // appending to them.
        binding.replyList.setAdapter(new BaseListAdapter<AskReplyVO>(this, detail.getReplyList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row already carries its binding, so getBinding recovers it instead of
                // inflating a new row.
                AskReplyItemBinding item = convertView == null
                        ? DataBindingUtil.inflate(getLayoutInflater(), R.layout.ask_reply_item, parent, false)
                        : DataBindingUtil.getBinding(convertView);
                item.setReply(getItem(position));
                // Runs the binding now, so the returned row shows this reply at once rather than
                // on a later frame, and a recycled row does not briefly show the previous reply.
                item.executePendingBindings();
                return item.getRoot();
            }
        });
        // The detail is applied before the mask is hidden, so the page is never uncovered with
        // stale fields.
        binding.executePendingBindings();
        binding.loadingMaskView.hide();
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String errorMessage) {
        super.onRequestFailed(request, errorCode, errorMessage);
        binding.loadingMaskView.showError(errorMessage);
    }
}
