/*
 * Lists the current user's topics in a recycler fragment whose base class loads pages using the
 * request, response class and list extractor returned here. Row actions send delete or follow
 * requests. onResponse then patches the adapter with the id and follow value that were sent,
 * without reloading the list.
 */
package cn.telvobex.feparks.function.topicv4.fragment;

import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.perhomev4.adapter.TopicListAdapter;
import cn.telvobex.feparks.model.protocol.topic.MyTopicListRequest;
import cn.telvobex.feparks.model.protocol.topic.MyTopicListResponse;
import cn.telvobex.feparks.model.protocol.topic.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class MyTopicFragment extends BaseRecyclerFragment {

    private TopicListAdapter adapter;

    /**
     * The value goes into the fragment arguments under PARAM, where getRequestObj reads it back,
     * so the fragment needs to be created through this method.
     */
    public static MyTopicFragment newInstance(String param) {
        MyTopicFragment mFragment = new MyTopicFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("PARAM", param);
        mFragment.setArguments(mBundle);
        return mFragment;
    }


    @Override
    protected void afterBindView() {
        super.afterBindView();
        setBackgroundColor(R.color.bg_3);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        // The adapter is kept in a field so onResponse can update it in place after delete and
        // follow calls.
        adapter = new TopicListAdapter(getActivity());
        adapter.setOnTopicActionListener(new TopicListAdapter.OnTopicActionListener() {
            @Override
            public void onDeleteTopic(TopicVO topic) {
                // The topic id travels as the dialog tag and comes back to onConfirm, which sends
                // the delete.
                showConfirmDialog(getString(R.string.del_topic_confirm), 0, topic.getId());
            }

            @Override
            public void onEditTopic(TopicVO topic) {
                // Toggle the follow state of the topic
                TopicFollowRequest request = new TopicFollowRequest();
                request.setTid(topic.getId());
                // Sends the opposite of the current state: "1" becomes "0", and any other value,
                // null included, becomes "1".
                request.setIs_follow("1".equals(topic.getIs_follow()) ? "0" : "1");
                request(request, Response.class);
                showLoadingDialog();
            }
        });
        return adapter;
    }


    @Override
    public Request getRequestObj() {
        return new MyTopicListRequest(getArguments().getString("PARAM"));
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return MyTopicListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        return ((MyTopicListResponse) response).getTopicList();
    }

    @Override
    public void onConfirm(int action, Object tag) {
        super.onConfirm(action, tag);
        TopicDelRequest request = new TopicDelRequest();
        // Only the tag is read here; the action code is not checked.
        request.setTid(tag.toString());
        request(request, Response.class);
        showLoadingDialog();
    }


    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (request instanceof TopicDelRequest) {
            hiddenLoadingDialog();
            ToastUtils.showToast(response.getErrorMessage());
            // The row is removed by the id taken from the sent request, after the response message
            // has been shown.
            adapter.removeTopicById(((TopicDelRequest) request).getTid());
        } else if (request instanceof TopicFollowRequest) {
            hiddenLoadingDialog();
            TopicFollowRequest followRequest = (TopicFollowRequest) request;
            // The adapter gets the value that was sent, so the row shows the new state without a
            // reload.
            adapter.updateFollowState(followRequest.getTid(), followRequest.getIs_follow());
        }
    }
}
