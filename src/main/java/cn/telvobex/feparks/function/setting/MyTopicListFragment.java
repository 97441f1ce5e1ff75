/*
 * Shows one user's topics in a paging list by filling in BaseRecyclerFragment's hooks: the
 * adapter, a MyTopicListRequest for the user id, the response class and how the topic list is
 * pulled from the response. Tapping a topic opens its publisher's home page. Deleting one sends a
 * TopicDelRequest whose response reloads the list, and a Sentinel event reloads it as well.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.find.adapter.TopicListAdapter;
import cn.telvobex.feparks.function.personalhome.HomePageActivity;
import cn.telvobex.feparks.model.event.Sentinel;
import cn.telvobex.feparks.model.protocol.MyTopicListRequest;
import cn.telvobex.feparks.model.protocol.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.TopicListResponse;
import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class MyTopicListFragment extends BaseRecyclerFragment implements TopicListAdapter.OnTopicClickListener, TopicListAdapter.OnTopicDeleteListener, TopicListAdapter.OnTopicItemListener{


    private String userId;

    public static MyTopicListFragment newInstance(String userId){
        MyTopicListFragment fg = new MyTopicListFragment();
        // The id is kept both in the field and in the arguments, because a fragment recreated by
        // the system comes back through its no-argument constructor with only its arguments
        // restored.
        fg.userId = userId;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fg.setArguments(args);
        return fg;
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        TopicListAdapter topicListAdapter = new TopicListAdapter(getActivity());
        topicListAdapter.setDeleteListener(this);
        topicListAdapter.setFootListener(this);
        topicListAdapter.setClickListener(this);
        return topicListAdapter;
    }

    @Override
    public Request getRequestObj() {
        // Falls back to the arguments when the field was lost through recreation.
        if (userId == null && getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        return new MyTopicListRequest(userId);
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return TopicListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        return  ((TopicListResponse) response).getTopicList();
    }

    @Override
    public void onTopicClick(TopicVO topic) {
        userClickTopic(topic);
    }

    private void userClickTopic(TopicVO topic) {
        // Opens the home page of the topic's release user, not of the list owner.
        Intent intent = HomePageActivity.createIntent(getActivity(), topic.getReleaseuserid());
        this.startActivity(intent);
    }

    public void onEventMainThread(Sentinel sentinel) {
        refresh();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // The base handling runs first; a finished delete then reloads the list so the removed
        // topic disappears.
        super.onResponse(request, response);

        if(request instanceof TopicDelRequest){
            refresh();
        }
    }

    @Override
    public void onTopicDelete(TopicVO topic) {
        TopicDelRequest requestObj = new TopicDelRequest();
        // The request carries type "1" and the topic id; the plain Response class is enough, since
        // onResponse only checks the request type.
        requestObj.setType("1");
        requestObj.setId(topic.getId());
        request(requestObj, Response.class);
    }
}
