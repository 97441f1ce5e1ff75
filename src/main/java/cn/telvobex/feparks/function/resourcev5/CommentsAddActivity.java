/*
 * Lets the user rate the items of an order and submits all ratings in one request. The order
 * items, order id and type arrive as intent extras. On the first resume, each item becomes a
 * CommentAddVO with a default score of 5.0 and is shown in the list. Submitting serialises the
 * whole comments list to JSON. A success toasts the server message, posts a Stub event and closes
 * the screen.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CommentsAddBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.CommentAddAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.OrderAdapter;
import cn.telvobex.feparks.model.event.Stub;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5CommentAddRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5CommentAddResponse;
import cn.telvobex.feparks.model.vo.resourcev5.CommentAddVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CommentsAddActivity extends BaseActivity {
    /**
     * One entry per order item, built once by onTopicLoaded and sent as JSON on submit.
     */
    ArrayList<CommentAddVO> comments = new ArrayList<>();
    private CommentsAddBinding binding;
    private OrderAdapter orderAdapter;
    private RecyclerView recyclerView;
    private LoadMoreAdapter listAdapter;
    /**
     * Guards onTopicLoaded so that resuming again does not append the items a second time.
     */
    public boolean loaded = false;
    /**
     * Time of the last accepted submit; starting at 0 lets the first tap through.
     */
    private long lastSubmitTime = 0;

    public static Intent createIntent(Context context, ArrayList<OrderItemVO> lastOrderItem, String orderid, String type) {
        Intent intent = new Intent(context, CommentsAddActivity.class);
        intent.putParcelableArrayListExtra("list", lastOrderItem);
        intent.putExtra("id",orderid);
        intent.putExtra("type",type);
        return intent;
    }

    private void onTopicLoaded() {
        if (loaded) {
            return;
        } else {
            loaded = true;
        }
        // A missing or empty list leaves the screen with no rows.
        ArrayList<OrderItemVO> array = getIntent().getParcelableArrayListExtra("list");
        if (array != null  && array.size() > 0) {
            for(OrderItemVO vo:array){
                CommentAddVO comment = new CommentAddVO();
                if (StringUtils.isNotEmpty(vo.getImg())) {
                    // Only the first image of a comma-separated list is kept, so "a.jpg,b.jpg"
                    // gives "a.jpg". An empty image string leaves it unset.
                    comment.setImg(vo.getImg().split(",")[0]);
                }
                comment.setRes_name(vo.getTitle());
                comment.setTimes(vo.getTimes());
                comment.setScore("5.0");
                comment.setRes_id(vo.getRes_id());
                comment.setVenues_id(vo.getParentId());
                // Every comment carries the type passed to createIntent.
                comment.setType(getIntent().getStringExtra("type"));
                comments.add(comment);
            }
            showComments(comments);
        }
    }

    private void onSubmitClick(View view) {
        // Ignore repeated taps within two seconds
        if(System.currentTimeMillis() - lastSubmitTime < 2000){
            return;
        }
        submitComments();
        // The time is recorded after sending. So taps at 0 ms and 1500 ms send once, while a
        // further tap at 2000 ms sends again.
        lastSubmitTime = System.currentTimeMillis();
    }

    private void submitComments() {
        showDefaultLoading();
        // The order id from createIntent names the order, and detail carries every comment at
        // once.
        ResourcrV5CommentAddRequest request = new ResourcrV5CommentAddRequest(getIntent().getStringExtra("id"));
        request.setDetail(JsonUtils.toJson(comments));
        sendRequest(request, ResourcrV5CommentAddResponse.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        dismissLoadingDialog();
        // Every response is cast to the comment-add type, since this screen sends only that
        // request.
        ResourcrV5CommentAddResponse addResponse = (ResourcrV5CommentAddResponse) response;
        ToastUtils.show(addResponse.getMsg());
        // Subscribers learn that comments were added before this screen closes.
        EventBus.getDefault().post(new Stub());
        finish();
    }

    /**
     * 绑定评论列表
     *
     * @param commentList 评论列表
     */
    public void showComments(ArrayList<CommentAddVO> commentList) {
        // onCreate sets listAdapter first, so this only creates one if it is still null. Rows are
        // replaced with whichever list is passed in.
        if (listAdapter == null) {
            listAdapter = new CommentAddAdapter(this);
        }
        this.listAdapter.setFootState(2);
        this.listAdapter.replaceAll(commentList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_comments_add_activity);
        bindToolbar(binding, true);
        setTitleText("评价");
        orderAdapter = new OrderAdapter(this);
        orderAdapter.setFootState(2);
        recyclerView = binding.commentList;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        listAdapter = new CommentAddAdapter(this);
        recyclerView.setAdapter(listAdapter);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        binding.submitButton.setOnClickListener(view -> onSubmitClick(view));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but the loaded flag limits item building to the first.
        onTopicLoaded();
    }
}
