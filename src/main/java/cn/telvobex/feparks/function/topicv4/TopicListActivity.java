/*
 * Shows the topics of one square type passed in the launch intent, building the list request from
 * that type's id and model id and reading rows out of TopicListByTypeResponse. Row actions from
 * the adapter become follow or delete requests, and their successful responses are applied back
 * onto the adapter in place, without a reload. The type is read in onTopicLoaded and then used by
 * onInit and createListRequest, so that hook has to run before either of them. A DelayedEvent with
 * code 5, received through EventBus, scrolls to the top and reloads the list.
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
import cn.telvobex.feparks.model.protocol.topic.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicListByTypeRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicListByTypeResponse;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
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

public class TopicListActivity extends CustomRecyclerViewActivity {

    private TopicListAdapter topicAdapter;
    private SquareTypeVO squareType;

    /**
     * The type is stored under the "PARAM" key, the same key onTopicLoaded reads back.
     */
    public static Intent createIntent(Context context, SquareTypeVO type) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("PARAM", type);
        return intent;
    }

    /**
     * Adds a "pageName" extra next to the same "PARAM" type; within this class only "PARAM" is
     * read back.
     */
    public static Intent createIntentWithPage(Context context, SquareTypeVO type, String pageName) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("PARAM", type);
        intent.putExtra("pageName", pageName);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.per_topic_list_by_type;
    }

    @Override
    public Request createListRequest() {
        // Dereferences squareType, so it throws a NullPointerException if the intent carried no
        // "PARAM" extra.
        return new TopicListByTypeRequest(squareType.getId(), squareType.getModel_id());
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return TopicListByTypeResponse.class;
    }

    @Override
    public SwipeRefreshRecyclerView getRecyclerView(ViewDataBinding binding) {
        return findRecyclerView((TopicListBinding) binding);
    }

    public SwipeRefreshRecyclerView findRecyclerView(TopicListBinding binding) {
        return binding.recyclerView;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // The adapter is kept in a field because onRequestSucceeded later edits its rows.
        topicAdapter = new TopicListAdapter(this);
        topicAdapter.setOnTopicActionListener(
                new TopicListAdapter.OnTopicActionListener() {
                    @Override
                    public void onEditTopic(TopicVO topic) {
                        TopicFollowRequest request = new TopicFollowRequest();
                        request.setTid(topic.getId());
                        // Toggles from the topic's current state: "1" sends "0", and any other
                        // value, including null, sends "1".
                        boolean followed = "1".equals(topic.getIs_follow());
                        request.setIs_follow(followed ? "0" : "1");
                        sendRequest(request, Response.class);
                        showDefaultLoading();
                    }

                    @Override
                    public void onDeleteTopic(TopicVO topic) {
                        // The topic id travels as the dialog's object and comes back in onConfirm
                        // as the id to delete.
                        showConfirmDialog(getString(R.string.del_topic_confirm), 0, topic.getId());
                    }
                }
        );
        return topicAdapter;
    }

    public LoadingMaskView findLoadingMask(TopicListBinding binding) {
        return binding.loadingMaskView;
    }

    @Override
    public LoadingMaskView getLoadingMaskView(ViewDataBinding binding) {
        return findLoadingMask((TopicListBinding) binding);
    }

    @Override
    public List parseList(Response response) {
        return ((TopicListByTypeResponse) response).getTopicList();
    }


    @Override
    protected void onInit() {
        super.onInit();
        canCheck(R.color.bg_2);
        setTitleText(squareType.getName());
        // Registering lets onEventMainThread receive DelayedEvent posts on the main thread.
        EventBus.getDefault().register(this);
        // The add button is shown and wired only when is_allow_topic is exactly "1"; any other
        // value, null included, removes it from the layout.
        if ("1".equals(squareType.getIs_allow_topic())) {
            ((TopicListBinding) binding).addButton.setVisibility(View.VISIBLE);
            ((TopicListBinding) binding).addButton.setOnClickListener(this::onAddClick);
        } else {
            ((TopicListBinding) binding).addButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onTopicLoaded() {
        super.onTopicLoaded();
        squareType = getIntent().getParcelableExtra("PARAM");
    }

    @Override
    public void onConfirm(int which, Object object) {
        super.onConfirm(which, object);
        TopicDelRequest request = new TopicDelRequest();
        // The object is the topic id handed over by onDeleteTopic, turned back into a string for
        // the request.
        request.setTid(object.toString());
        sendRequest(request, Response.class);
        showDefaultLoading();
    }

    @Override
    protected void onRequestSucceeded(Request what, Response response) {
        super.onRequestSucceeded(what, response);
        dismissLoadingDialog();
        if (what instanceof TopicDelRequest) {
            ToastUtils.showToast(response.getErrorMessage());
            // Removes the row by the id that was sent in the request, so it disappears without
            // reloading the list.
            topicAdapter.removeTopicById(((TopicDelRequest) what).getTid());
        } else if (what instanceof TopicFollowRequest) {
            dismissLoadingDialog();
            TopicFollowRequest request = (TopicFollowRequest) what;
            // The new follow state comes from the request that was sent, not from the response
            // body.
            topicAdapter.updateFollowState(request.getTid(), request.getIs_follow());
        }
    }

    private void onAddClick(View v) {
        startActivity(TopicAddActivity.newIntent(this, squareType));
    }

    public void onEventMainThread(DelayedEvent event) {
        // Event codes other than 5 are ignored.
        if (event.getCode() == 5) {
            scrollToTopAndReload();
        }
    }
}
