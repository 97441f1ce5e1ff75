/*
 * Shows one tab of topics as a paged list built on BaseRvvpFragment. It supplies the list request,
 * built from the type and tag id in its arguments, along with the HomeSquareResponse class, the
 * list extraction and a TopicAdapter2. Adapter actions send follow or delete requests, each
 * opening a loading dialog, and onResponse handles the result based on the request. A static
 * pendingTopic, shared by all instances, carries a follow change to be applied on the next
 * onResume.
 */
package cn.telvobex.feparks.function.main.floor;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.RvvpFragmentBinding;
import cn.telvobex.feparks.function.topicv4.adapter.TopicAdapter2;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.event.TopicHolder;
import cn.telvobex.feparks.model.protocol.homepage.HomeSquareResponse;
import cn.telvobex.feparks.model.protocol.topic.DelTopicCommentReplyRequest;
import cn.telvobex.feparks.model.protocol.topic.DelTopicCommentRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.protocol.topic.TopictabListRequest;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseRvvpFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.GlobalStore;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class TopicListFragment extends BaseRvvpFragment implements TopicAdapter2.TopicAdapterCallback {

    private static final String TAG = TopicListFragment.class.getSimpleName();

    /**
     * Keys under which newInstance stores the fragment arguments.
     */
    public static String TYPE_KEY = "PRAM_TYPE";
    public static String TYPE_VO_KEY = "PRAM_TYPE_VO";
    public static String ID_KEY = "PRAM_ID";
    public static String PAGE_ID_KEY = "PRAM_PAGEID";

    private TopicAdapter2 adapter;
    private TopictabListRequest listRequest;

    private int topicType;
    private String topicTagId;
    private String pageId;

    /**
     * Static, so any instance can set it and the first instance to resume applies it and clears
     * it.
     */
    private static TopicHolder pendingTopic;

    public static TopicListFragment newInstance(int topicType, String topicTagId, String pageId) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, topicType);
        bundle.putString(ID_KEY, topicTagId);
        bundle.putString(PAGE_ID_KEY, pageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List getResponseList(Response response) {
        return ((HomeSquareResponse) response).getTopicList();
    }

    @Override
    protected void beforeBindView() {
        super.beforeBindView();
        // This needs the fragment to have been made through newInstance. Otherwise getArguments()
        // returns null.
        topicType = getArguments().getInt(TYPE_KEY);
        topicTagId = getArguments().getString(ID_KEY);
        pageId = getArguments().getString(PAGE_ID_KEY);
    }

    public void setPendingTopic(TopicHolder pendingTopic) {
        TopicListFragment.pendingTopic = pendingTopic;
    }

    @Override
    public Request getRequestObj() {
        // A new request object is made on each call and kept, so onResponse can match it by
        // identity. Replies to older list requests match no branch and are dropped.
        listRequest = new TopictabListRequest();
        listRequest.setType(topicType);
        listRequest.setTopicTagId(topicTagId);
        return listRequest;
    }

    @Override
    protected void afterBindView() {
        super.afterBindView();
        // The sum unboxes an Integer stored in GlobalStore under pageId and fails if none is
        // stored. For example, an offset of 72 and a stored 300 give a maxY of 372.
        int maxY = DisplayUtil.getTopOffset() + (Integer) GlobalStore.getInstance().get(pageId);
        ((RvvpFragmentBinding) binding).recyclerView.getListView().setMaxY(maxY);

    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return HomeSquareResponse.class;
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        adapter = new TopicAdapter2(getActivity(), new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        adapter.setCallback(this);
        adapter.setListener(new TopicAdapter2.TopicActionListener() {
            @Override
            public void onTopicClick(TopicVO vo) {
                // Request code 0 and the topic id are passed as data, and onConfirm reads the id
                // back to build the delete request.
                showConfirmDialog(getString(R.string.del_topic_confirm), 0, vo.getId());
            }

            @Override
            public void onTopicSelected(TopicVO vo) {
                TopicFollowRequest request = new TopicFollowRequest();
                request.setTid(vo.getId());
                // Toggles the follow state: "1" becomes "0", and any other value, null included,
                // becomes "1".
                request.setIs_follow("1".equals(vo.getIs_follow()) ? "0" : "1");
                request(request, Response.class);
                showLoadingDialog();
            }
        });

        return adapter;
    }

    @Override
    public void onConfirm(int requestCode, Object data) {
        super.onConfirm(requestCode, data);
        TopicDelRequest request = new TopicDelRequest();
        request.setTid(data.toString());
        request(request, Response.class);
        showLoadingDialog();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // Only the latest list request's response is taken; the rest dispatch on request type.
        // Every branch except the list one closes the loading dialog opened when its request was sent.
        if (request == listRequest) {
            handleForNewTopicResponse(response);
        } else if (request instanceof TopicFollowRequest) {
            hiddenLoadingDialog();
            TopicFollowRequest followRequest = (TopicFollowRequest) request;
            // The adapter gets the tid and is_follow values that were sent in the request, since
            // the plain Response carries no follow state.
            adapter.updateFollowState(followRequest.getTid(), followRequest.getIs_follow());
        } else if (request instanceof DelTopicCommentRequest
                || request instanceof DelTopicCommentReplyRequest) {
            hiddenLoadingDialog();
            ToastUtils.show(response.getErrorMessage());
            refresh();
            // The list is reloaded, and a DelayedEvent is posted on EventBus for other
            // subscribers.
            de.greenrobot.event.EventBus.getDefault().post(new DelayedEvent(5));
        } else if (request instanceof TopicDelRequest) {
            hiddenLoadingDialog();
            ToastUtils.show(response.getErrorMessage());
            // The deleted topic's id, taken from the request, is passed to adapter.addTopicById.
            adapter.addTopicById(((TopicDelRequest) request).getTid());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingTopic != null) {
            // Applies the follow state saved by setPendingTopic, then clears it so it is applied
            // only once.
            adapter.updateFollowState(pendingTopic.getTopic().getId(), pendingTopic.getTopic().getIs_follow());
            pendingTopic = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


}
