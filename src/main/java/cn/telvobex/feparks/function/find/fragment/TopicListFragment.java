/*
 * Lists topics in one of two modes chosen by the arguments. In type mode it loads topics of one
 * type; in homepage mode it loads one user's topics. The isHomepage flag decides the request, the
 * response class and how the list is pulled out of the response, so those three always agree.
 * Tapping a topic opens its publisher's home page. Deleting sends a TopicDelRequest, and the list
 * reloads when its response arrives; a Sentinel posted on EventBus also reloads it.
 */
package cn.telvobex.feparks.function.find.fragment;

import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.adapter.TopicListAdapter;
import cn.telvobex.feparks.function.personalhome.HomePageActivity;
import cn.telvobex.feparks.model.event.Sentinel;
import cn.telvobex.feparks.model.protocol.PersonTopicListRequest;
import cn.telvobex.feparks.model.protocol.PersonTopicListResponse;
import cn.telvobex.feparks.model.protocol.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.TopicListRequest;
import cn.telvobex.feparks.model.protocol.TopicListResponse;
import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TopicListFragment extends BaseRecyclerFragment
        implements TopicListAdapter.OnTopicClickListener, TopicListAdapter.OnTopicDeleteListener, TopicListAdapter.OnTopicItemListener {


    private String topicType;
    private static String TOPIC_TYPE_KEY = "topicType";
    private static String USER_ID_KEY = "userid";
    /**
     * newInstance never stores this key, so getBoolean reads false for fragments it creates.
     */
    private static String HOMEPAGE_KEY = "isHomepage";
    private String userId;
    private boolean isHomepage = false;

    /**
     * Stores only the type, so userId is null and type mode is used.
     */
    public static TopicListFragment newInstance(String topicType) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TopicListFragment.TOPIC_TYPE_KEY, topicType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passing false here gives type mode with a null type. Example: newHomepageInstance("u1",
     * false) sends TopicListRequest(null, "1").
     */
    public static TopicListFragment newHomepageInstance(String userId, boolean isHomepage) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TopicListFragment.USER_ID_KEY, userId);
        bundle.putBoolean(TopicListFragment.HOMEPAGE_KEY, isHomepage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onTopicClick(TopicVO topicVO) {
        startActivity(HomePageActivity.createIntent(getActivity(), topicVO.getReleaseuserid()));
    }

    @Override
    protected void afterBindView() {
        super.afterBindView();
        // Sets the list background after the base view is bound.
        setBackgroundColor(R.color.activity_background);
    }

    @Override
    public void onTopicDelete(TopicVO vo) {
        TopicDelRequest delRequest = new TopicDelRequest();
        // The delete is sent with type "1" and the topic's id, and onResponse reloads the list
        // after it.
        delRequest.setType("1");
        delRequest.setId(vo.getId());
        request(delRequest, Response.class);
    }

    @Override
    protected void beforeBindView() {
        super.beforeBindView();
        this.isHomepage = getArguments().getBoolean(TopicListFragment.HOMEPAGE_KEY);
        this.userId = getArguments().getString(TopicListFragment.USER_ID_KEY);
        this.topicType = getArguments().getString(TopicListFragment.TOPIC_TYPE_KEY);
        // Registering with EventBus lets onEventMainThread receive posted Sentinel events.
        EventBus.getDefault().register(this);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        TopicListAdapter adapter = new TopicListAdapter(getActivity());
        adapter.setDeleteListener(this);
        // This fragment also serves as the adapter's foot listener, through OnTopicItemListener.
        adapter.setFootListener(this);
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        // The isHomepage check here matches the checks in getResponseClz and getResponseList, so
        // each response is cast to the class that was requested.
        if (isHomepage) {
            return new PersonTopicListRequest(userId, "1");
        }
        return new TopicListRequest(this.topicType, "1");
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        if (isHomepage) {
            return PersonTopicListResponse.class;
        }
        return TopicListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        if (isHomepage) {
            return ((PersonTopicListResponse) response).getTopicList();
        }
        return ((TopicListResponse) response).getTopicList();
    }

    /**
     * Under greenrobot EventBus naming, this method runs on the main thread for each posted
     * Sentinel and reloads the list.
     */
    public void onEventMainThread(Sentinel sentinel) {
        refresh();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // The base class handles the response first, and the list reloads only after a delete
        // request.
        super.onResponse(request, response);
        if (request instanceof TopicDelRequest) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
