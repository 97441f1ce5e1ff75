/*
 * Shows one activity's detail as a header above its comment list. The id taken from the launching
 * intent feeds both the detail (header) request and the comment (list) request. The header
 * response is kept in detailResponse and bound into the adapter. When the adapter reports its
 * content loaded, the share item is shown or hidden from the detail's share flag, and the listener
 * gets the detail and the adapter. Selecting a menu item shares the activity's name, share URL,
 * the adapter's content text and its poster.
 */
package cn.telvobex.feparks.function.find.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.adapter.ActDetailAdapter;
import cn.telvobex.feparks.function.find.base.ActivityCommentListRequest;
import cn.telvobex.feparks.function.find.base.ActivityCommentListResponse;
import cn.telvobex.feparks.function.find.base.ActivityDetailRequest;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.share.helper.ShareHelper;
import cn.telvobex.support.utils.ParkHelper;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * 新活动详情。
 */
public class ActDetailFragmentNew extends BaseRecyclerFragment {

    /**
     * Stays null until onCreateOptionsMenu runs, so updateShareMenu checks it before use.
     */
    private MenuItem shareMenuItem;

    /**
     * Stays null when the intent has no "event" extra, and is then sent as null in both requests.
     */
    private String bizId;
    private ActDetailAdapter adapter;
    /**
     * Set only by onHeaderResponse and read by the share action, the listener callbacks and
     * updateShareMenu.
     */
    private ActivityDetailResponse detailResponse;

    /**
     * onDetailLoaded fires each time a comment page is parsed; onDetailAndAdapterLoaded fires each
     * time the adapter signals that its content is loaded.
     */
    public interface ActDetailListener {
        void onDetailLoaded(ActivityDetailResponse detail);

        void onDetailAndAdapterLoaded(ActivityDetailResponse detail, ActDetailAdapter adapter);
    }

    private ActDetailListener listener;

    public void setListener(ActDetailListener listener) {
        this.listener = listener;
    }

    public ActDetailAdapter getAdapter() {
        return adapter;
    }

    public ActivityDetailResponse getDetailResponse() {
        return detailResponse;
    }

    @Override
    protected void beforeBindView() {
        super.beforeBindView();
        // Either the activity or its intent can be absent, and in that case bizId keeps its
        // current value.
        if (getActivity() != null && getActivity().getIntent() != null) {
            WidgetEvent event = getActivity().getIntent().getParcelableExtra("event");
            if (event != null) {
                bizId = event.getBizId();
            }
        }
    }

    @Override
    public Request getHeaderRequestObj() {
        ActivityDetailRequest request = new ActivityDetailRequest();
        request.setId(bizId);
        return request;
    }

    @Override
    public Class<? extends Response> getHeaderResponseClz() {
        return ActivityDetailResponse.class;
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        // The adapter is created here, and onHeaderResponse, onDestroy and the share action all
        // use this field afterwards.
        adapter = new ActDetailAdapter(getActivity());
        adapter.setFootListener(new ActDetailAdapter.ActDetailListener() {
            @Override
            public void onCommentAction(CommentVO comment) {
            }

            @Override
            public void onContentLoaded() {
                // The share flag is read from the detail that onHeaderResponse stored.
                updateShareMenu();

                if (listener != null) {
                    listener.onDetailAndAdapterLoaded(detailResponse, adapter);
                }
            }
        });

        return adapter;
    }

    @Override
    public Request getRequestObj() {
        ActivityCommentListRequest request = new ActivityCommentListRequest();
        request.setId(bizId);
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return ActivityCommentListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        // The listener gets whatever detail is stored when this comment page is parsed.
        if (listener != null)
            listener.onDetailLoaded(detailResponse);

        ActivityCommentListResponse listResponse = (ActivityCommentListResponse) response;

        // When ParkHelper.isBeforeCutoff() is true, the comment list is cleared in place, so the
        // same list object comes back empty.
        if (ParkHelper.isBeforeCutoff()) {
            listResponse.getCommentList().clear();
        }

        return listResponse.getCommentList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getRecyclerView().getListView().setBackgroundColor(Color.parseColor("#F6F6F6"));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_webview_share, menu);
        shareMenuItem = menu.findItem(R.id.menu_share);
        // The share item stays hidden and disabled until updateShareMenu runs with a detail whose
        // share flag is "1".
        shareMenuItem.setEnabled(false);
        shareMenuItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        // The adapter's web view is released before the adapter reference is dropped.
        adapter.releaseWebView();
        adapter = null;
        super.onDestroy();
    }

    @Override
    public void onHeaderResponse(Response response) {
        detailResponse = (ActivityDetailResponse) response;
        // Storing the detail first lets later callbacks such as onContentLoaded and the share
        // action read it.
        adapter.bindActivityDetail(detailResponse);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (detailResponse != null) {
            ShareHelper.getInstance().share(getActivity(),
                    detailResponse.getActiveName(),
                    detailResponse.getShareUrl(),
                    adapter.getContentText(),
                    detailResponse.getActivePosterUrl());
        }
        // Returns true for every item, so each selection counts as handled, even when there is no
        // detail yet and nothing is shared.
        return true;
    }

    /**
     * 是否可以分享
     */
    private void updateShareMenu() {
        if (shareMenuItem != null) {
            // Only the exact string "1" enables and shows the item; any other value, including
            // null, hides it.
            shareMenuItem.setEnabled("1".equals(detailResponse.getIsShare()));
            shareMenuItem.setVisible("1".equals(detailResponse.getIsShare()));
        }
    }


}
