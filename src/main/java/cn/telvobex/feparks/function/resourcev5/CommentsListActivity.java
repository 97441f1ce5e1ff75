/*
 * Opens with a resource type and venue id, requests that resource's comments and shows them in a
 * CommentAdapter list. The reply is read into the nested CommentListResponse. An empty or missing
 * list shows the empty state; otherwise the rows replace the adapter's content. The loading mask
 * goes from loading in onCreate to empty or hidden on success.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseRecyclerViewBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.CommentAdapter;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5CommentListRequest;
import cn.telvobex.feparks.model.vo.resourcev5.CommentVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments on a bookable resource (meeting room, apartment or venue), opened from its booking
 * page or from a finished order.
 */
public class CommentsListActivity extends BaseActivity {

    /** Reply of viewComment: the resource's comments. */
    public static class CommentListResponse extends Response {
        /**
         * May be null, and onRequestSucceeded treats null the same as an empty list.
         */
        private List<CommentVO> comments;

        public List<CommentVO> getComments() {
            return comments;
        }
    }

    private BaseRecyclerViewBinding binding;
    private CommentAdapter adapter;

    public static void start(Context context, String resType, String venuesId) {
        // Same as the four-argument start, with a null list of order items.
        start(context, resType, venuesId, null);
    }

    public static void start(Context context, String resType, String venuesId, ArrayList<OrderItemVO> orderItems) {
        Intent intent = new Intent(context, CommentsListActivity.class);
        intent.putExtra("type", resType);
        intent.putExtra("venuesid", venuesId);
        // A null list from the three-argument start is stored as a null extra under "list".
        intent.putParcelableArrayListExtra("list", orderItems);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.base_recycler_view_activity);
        bindToolbar(binding, true);
        setTitleText("评价");
        adapter = new CommentAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.loadingMaskView.showLoading();
        ResourcrV5CommentListRequest request = new ResourcrV5CommentListRequest(getIntent().getStringExtra("type"));
        request.setRes_type(getIntent().getStringExtra("type"));
        request.setVenues_id(getIntent().getStringExtra("venuesid"));
        // The reply is read into CommentListResponse, and the cast in onRequestSucceeded relies on
        // that class.
        sendRequest(request, CommentListResponse.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        // A null comment list and an empty one both end in the empty state.
        List<CommentVO> comments = ((CommentListResponse) response).getComments();
        if (comments == null || comments.isEmpty()) {
            binding.loadingMaskView.showEmpty();
        } else {
            binding.loadingMaskView.hide();
            adapter.replaceAll(comments);
        }
        // Set on both the empty path and the filled path; no further page is requested in this
        // screen.
        adapter.setFootState(2);
    }
}
