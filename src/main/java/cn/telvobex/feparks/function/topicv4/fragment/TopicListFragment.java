/*
 * Shows one tab's topic list in a paged recycler, created by newInstance from a tab type, tab VO,
 * list position and square id stored as arguments. getRequestObj turns those arguments into a
 * TopictabListRequest, and getResponseList pulls topics from HomeSquareResponse and hands them to
 * an optional DataListener with the list position attached. Adapter actions drive follow toggles
 * and topic deletion after a confirm dialog; onResponse then patches the adapter or refreshes the
 * list, posting a DelayedEvent for follow and comment-deletion results.
 */
package cn.telvobex.feparks.function.topicv4.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.homepage.HomeSquareResponse;
import cn.telvobex.feparks.model.protocol.topic.DelTopicCommentReplyRequest;
import cn.telvobex.feparks.model.protocol.topic.DelTopicCommentRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.protocol.topic.TopictabListRequest;
import cn.telvobex.feparks.model.vo.TopicMainListTabVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.feparks.function.perhomev4.SpaceItemDecoration;
import cn.telvobex.feparks.function.topicv4.adapter.TopicAdapter2;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：话题片段
 */

public class TopicListFragment extends BaseRecyclerFragment implements TopicAdapter2.TopicAdapterCallback,
        ScrollableHelper.ScrollableContainer {

    /**
     * Bundle keys shared by newInstance and getRequestObj; idKey is read but newInstance never
     * writes it, so it yields null unless another caller sets it.
     */
    public static String typeKey = "PRAM_TYPE";
    public static String typeVoKey = "PRAM_TYPE_VO";
    public static String idKey = "PRAM_ID";


    private TopicAdapter2 adapter;
    private TopictabListRequest request = new TopictabListRequest();
    private TopicMainListTabVO tabVO;

    private String topicTagId;

    public static TopicListFragment newInstance(int type, TopicMainListTabVO tabVO, int pos, String topSquareId) {
        TopicListFragment fragment = new TopicListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(typeKey, type);
        bundle.putSerializable(typeVoKey, tabVO);
        bundle.putInt("listNum",pos);
        bundle.putString("topSquareId", topSquareId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        // Returns null before the recycler view exists, so the scrollable container must cope with
        // a missing view.
        if(getRecyclerView() == null){
            Log.e("Test","null???????????????????????????????????????????????????????????");
            return null;
        }
        return getRecyclerView().getListView();
    }


    public interface DataListener {
        void getDate(List<TopicVO> topicVOS);
    }

    public interface LikeListener {
        void DianZan(TopicVO vo);
    }

    private LikeListener likeListener;

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    private DataListener dataListener;

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    protected void afterBindView() {
        super.beforeBindView();


         GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1 );




        getRecyclerView().setLayoutManager(gridLayoutManager);
        int Spac = DisplayUtil.dip2px(0);
        getRecyclerView().getListView().addItemDecoration(new SpaceItemDecoration(1, Spac, false));
        // Nested scrolling lets the list take part in scrolling of an enclosing scrollable layout.
        getRecyclerView().getListView().setNestedScrollingEnabled(true);

        getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private List<TopicVO> topics = new ArrayList<>();

    public List<TopicVO> getTopics() {
        return topics;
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
        adapter.setStatsEnabled(false);
        adapter.setListener(new TopicAdapter2.TopicActionListener() {
            @Override
            public void onTopicClick(TopicVO vo) {
                // Action id 0 and the topic id go into the confirm dialog; onConfirm later uses
                // that id to build the delete request.
                showConfirmDialog(getString(R.string.del_topic_confirm), 0, vo.getId());
            }

            @Override
            public void onTopicSelected(TopicVO vo) {
                TopicFollowRequest request = new TopicFollowRequest();
                request.setTid(vo.getId());
                // Toggles follow: a topic whose is_follow is "1" sends "0", and any other value,
                // null included, sends "1".
                request.setIs_follow("1".equals(vo.getIs_follow()) ? "0" : "1");
                request(request, Response.class);
                showLoadingDialog();
            }
        });
        return adapter;
    }


    @Override
    public Request getRequestObj() {


        // Type and tag id are set from arguments on each call; a non-null tab VO then overrides
        // the tag id with its own id and sets the square id from its type, so the topSquareId
        // argument is not read here.
        request.setType(getArguments().getInt(typeKey));
        topicTagId = getArguments().getString(idKey);
        request.setTopicTagId(topicTagId);
        tabVO = (TopicMainListTabVO) getArguments().getSerializable(typeVoKey);


        if(tabVO != null){

            request.setTopicTagId(tabVO.getId());
            request.setTopSquareId(tabVO.getType());
        }


        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return HomeSquareResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        HomeSquareResponse homeSquareResponse = (HomeSquareResponse) response;
        topics.clear();
        // The cleared list is replaced by the response's list, so getTopics returns the most
        // recent page.
        topics = homeSquareResponse.getTopicList();

        if(topics.size() > 0){
            // Only the first topic is tagged with the listNum argument before the list goes to the
            // DataListener.
            topics.get(0).setListNum(getArguments().getInt("listNum"));

            if(dataListener != null){
                dataListener.getDate(topics);
            }

        }else {

            // An empty page still notifies the listener, with a single blank TopicVO holding just
            // the list position.
            List<TopicVO> topicVOList = new ArrayList<>();
            TopicVO vo = new TopicVO();
            vo.setListNum(getArguments().getInt("listNum"));
            topicVOList.add(vo);

            if(dataListener != null){
                dataListener.getDate(topicVOList);
            }
        }






        // The base class receives the response's list, not the placeholder list built for an empty
        // page.
        return homeSquareResponse.getTopicList();
    }

    @Override
    protected void more() {
        // After the base class loads more, the like listener is called with null rather than a
        // topic.
        super.more();

        if (likeListener != null){
            likeListener.DianZan(null);
        }
    }

    @Override
    public void onConfirm(int action_id, Object o) {
        super.onConfirm(action_id, o);
        TopicDelRequest request = new TopicDelRequest();
        request.setTid(o.toString());
        request(request, Response.class);
        showLoadingDialog();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // Dispatch by request type; list results go to handleForNewTopicResponse, and each action
        // branch hides the loading dialog shown when its request was sent.
        if (request instanceof TopictabListRequest) {
            handleForNewTopicResponse(response);
        } else if (request instanceof TopicFollowRequest) {
            de.greenrobot.event.EventBus.getDefault().post(new DelayedEvent(5));
            hiddenLoadingDialog();
            TopicFollowRequest followRequest = (TopicFollowRequest) request;
            // The adapter gets the follow value that was requested, not one read from the
            // response.
            adapter.updateFollowState(followRequest.getTid(), followRequest.getIs_follow());
        } else if (request instanceof DelTopicCommentRequest || request instanceof DelTopicCommentReplyRequest) {
            hiddenLoadingDialog();
            ToastUtils.show(response.getErrorMessage());
            // Comment deletions reload the whole list, whereas follows and topic deletions update
            // the adapter in place.
            refresh();
            de.greenrobot.event.EventBus.getDefault().post(new DelayedEvent(5));
        } else if (request instanceof TopicDelRequest) {
            hiddenLoadingDialog();
            ToastUtils.show(response.getErrorMessage());
            TopicDelRequest delRequest = (TopicDelRequest) request;
            // The adapter is updated by the deleted topic id through addTopicById after the
            // server's message is shown in a toast.
            adapter.addTopicById(delRequest.getTid());
        }
    }

}
