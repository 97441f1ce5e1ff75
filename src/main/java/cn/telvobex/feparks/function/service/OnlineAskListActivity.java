/*
 * Hosts an AskListFragment below a toolbar. The fragment gives BaseRecyclerFragment the four
 * things it asks for: the row adapter, a new request, the response class to parse into, and how to
 * pull the rows out of a parsed response. The nested request and response types carry that
 * exchange, and the response's askList becomes the rows of OnlineAskAdapter.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintFormMainBinding;
import cn.telvobex.feparks.function.service.adapter.OnlineAskAdapter;
import cn.telvobex.feparks.model.vo.AskVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * The user's own questions of the online consultation, opened from its publish screen; a row
 * opens the question with its replies.
 */
public class OnlineAskListActivity extends BaseActivity {

    /** Asks for a page of the user's questions. */
    public static class OnlineAskListRequest extends Request {
        private String openKey;

        public OnlineAskListRequest() {
            setNamespace("OnlineAskListRequest");
            openKey = OpenKeyUtils.getEncodedOpenKey();
        }
    }

    /** Reply to OnlineAskListRequest. */
    public static class OnlineAskListResponse extends Response {
        private List<AskVO> askList;

        public List<AskVO> getAskList() {
            return askList;
        }
    }

    /** The question list, paged by BaseRecyclerFragment. */
    public static class AskListFragment extends BaseRecyclerFragment {
        @Override
        public LoadMoreAdapter getRecyclerAdapter() {
            return new OnlineAskAdapter(getActivity());
        }

        @Override
        public Request getRequestObj() {
            // A new request is built on each call, so each one asks OpenKeyUtils for the key at
            // that moment.
            return new OnlineAskListRequest();
        }

        @Override
        public Class<? extends Response> getResponseClz() {
            return OnlineAskListResponse.class;
        }

        @Override
        public List getResponseList(Response response) {
            // Returns the parsed list as it is, which is null when the response's askList was
            // never filled.
            return ((OnlineAskListResponse) response).getAskList();
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, OnlineAskListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComplaintFormMainBinding binding = DataBindingUtil.setContentView(this, R.layout.complaint_form_main);
        bindToolbar(binding, true);
        setTitleText("我的提问");
        toolbar.setNavigationOnClickListener(v -> finish());
        // The shared layout's own mask is hidden so it does not cover the fragment placed in the
        // container.
        binding.getRoot().findViewById(R.id.loading_mask_view).setVisibility(View.GONE);
        // The container's id is the target, so the list fills the area under the toolbar.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(), new AskListFragment())
                .commitAllowingStateLoss();
    }
}
