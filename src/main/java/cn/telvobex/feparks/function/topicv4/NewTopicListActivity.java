/*
 * Lists the topics for one tag through the base recycler activity, which builds the request,
 * parses the response and drives paging. Intent extras carry the tag id, the page title and an
 * optional type. Row actions from TopicListAdapter become either a delete, after a confirm dialog,
 * or a follow toggle, and onRequestSucceeded patches the matching item in place instead of
 * reloading. EventBus events from other screens either reload the list (code 5) or copy a topic's
 * follow state into the row shown here.
 */
package cn.telvobex.feparks.function.topicv4;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicListBinding;
import cn.telvobex.feparks.function.perhomev4.adapter.TopicListAdapter;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.event.TopicHolder;
import cn.telvobex.feparks.model.protocol.topic.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicListByTypeResponse;
import cn.telvobex.feparks.model.protocol.topic.TopictabListRequest;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.CustomRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NewTopicListActivity extends CustomRecyclerViewActivity {

    private int               type;
    private TopicListAdapter  adapter;


    @Override
    protected void onInit() {
        super.onInit();
        canCheck(R.color.bg_2);
        setTitleText(getIntent().getStringExtra("pageName"));
        // Registering lets EventBus deliver DelayedEvent and TopicHolder to the onEventMainThread
        // methods below.
        EventBus.getDefault().register(this);
        ((TopicListBinding) binding).headerLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.per_topic_list_by_type;
    }



    @Override
    public Request createListRequest() {
        TopictabListRequest request = new TopictabListRequest();
        type = getIntent().getIntExtra("type", 0);
        // A missing or zero type is sent as 2. For example, createIntent, which puts no type,
        // sends 2, while createIntentWithType with type 3 sends 3.
        request.setType(type == 0 ? 2 : type);
        request.setTopicTagId(getIntent().getStringExtra("PARAM"));
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return TopicListByTypeResponse.class;
    }

    @Override
    public List parseList(Response response) {
        return ((TopicListByTypeResponse) response).getTopicList();
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new TopicListAdapter(this, false, false);
        // The adapter receives the same tag id that createListRequest sends.
        adapter.setTagId(getIntent().getStringExtra("PARAM"));
        adapter.setOnTopicActionListener(new TopicListAdapter.OnTopicActionListener() {
            @Override
            public void onDeleteTopic(TopicVO item) {
                // The topic id travels as the dialog's value and comes back in onConfirm, which
                // builds the delete request from it.
                showConfirmDialog(getString(R.string.del_topic_confirm), 0, item.getId());
            }

            @Override
            public void onEditTopic(TopicVO item) {
                TopicFollowRequest request = new TopicFollowRequest();
                request.setTid(item.getId());
                // Toggles the state: a topic currently marked "1" sends "0", and any other value
                // sends "1".
                request.setIs_follow("1".equals(item.getIs_follow()) ? "0" : "1");
                sendRequest(request, Response.class);
                showDefaultLoading();
            }
        });

        return adapter;
    }

    @Override
    protected void initialize() {
        super.initialize();
    }

    @Override
    public LoadingMaskView getLoadingMaskView(ViewDataBinding binding) {
        return getLoadingMaskView((TopicListBinding) binding);
    }

    public LoadingMaskView getLoadingMaskView(TopicListBinding binding) {
        return binding.loadingMaskView;
    }

    @Override
    public SwipeRefreshRecyclerView getRecyclerView(ViewDataBinding binding) {
        return getRecyclerView((TopicListBinding) binding);
    }

    public SwipeRefreshRecyclerView getRecyclerView(TopicListBinding binding) {
        return binding.recyclerView;
    }

    @Override
    public void onConfirm(int code, Object value) {
        // Every confirmation is handled as a delete; 0 is the only code this class passes to
        // showConfirmDialog.
        super.onConfirm(code, value);
        TopicDelRequest request = new TopicDelRequest();
        request.setTid(value.toString());
        sendRequest(request, Response.class);
        showDefaultLoading();
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        dismissLoadingDialog();
        // The request that was sent is handed back here, and its own tid and is_follow identify
        // and update the row, so no full reload is needed.
        if (request instanceof TopicDelRequest) {
            ToastUtils.showToast(response.getErrorMessage());
            adapter.removeTopicById(((TopicDelRequest) request).getTid());
        } else if (request instanceof TopicFollowRequest) {
            dismissLoadingDialog();
            final TopicFollowRequest topicFollowRequest = (TopicFollowRequest) request;
            adapter.updateFollowState(topicFollowRequest.getTid(), topicFollowRequest.getIs_follow());
        }
    }

    /**
     * These extra keys must match the ones read in onInit, createListRequest and createAdapter.
     */
    public static Intent createIntent(Context context, String tagId, String pageName) {
        Intent intent = new Intent(context, NewTopicListActivity.class);
        intent.putExtra("PARAM", tagId);
        intent.putExtra("pageName", pageName);
        return intent;
    }

    public static Intent createIntentWithType(Context context, String tagId, String pageName, int type) {
        Intent intent = new Intent(context, NewTopicListActivity.class);
        intent.putExtra("PARAM", tagId);
        intent.putExtra("pageName", pageName);
        intent.putExtra("type", type);
        return intent;
    }


    /**
     * Code 5 is the only DelayedEvent code acted on here; any other code is ignored.
     */
    public void onEventMainThread(DelayedEvent event) {
        int code = event.getCode();
        if (code == 5) {
            scrollToTopAndReload();
        }
    }

    /**
     * Copies the follow count and follow state of a topic changed elsewhere into the row with the
     * same id, then refreshes only that row. It stops at the first match and does nothing when the
     * id is null or not in the list.
     */
    public void onEventMainThread(TopicHolder event) {
        if (adapter == null || event == null) {
            return;
        }
        TopicVO topic = event.getTopic();
        List<TopicVO> topicVOList = adapter.getItems();
        if (topic == null || topicVOList == null || topicVOList.size() <= 0) {
            return;
        }
        for (int i = 0; i < topicVOList.size(); i++) {
            String id = event.getTopic().getId();
            String tId = topicVOList.get(i).getId();
            if (id != null && id.equals(tId)) {
                topicVOList.get(i).setFollow_count(topic.getFollow_count());
                topicVOList.get(i).setIs_follow(topic.getIs_follow());
                adapter.refreshItem(i);
                break;
            }
        }
    }
}
