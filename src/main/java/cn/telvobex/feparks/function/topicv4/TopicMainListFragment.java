/*
 * Hosts a topic list whose mode comes from a page name, taken from the inherited event or, when
 * the "more" argument is true, from the "title" argument. createAdapter maps that name to a tab
 * index and stores the title. initFragment then styles the toolbar with the title and starts a
 * TopicSquarePresenter for that index, so createAdapter must have run first. Responses reach
 * onDataReceived as a HomePageBean that fills the adapter header, and setEmpty toggles that
 * header. Tapping a topic opens a typed topic list, returns the topic to a listener, or launches a
 * widget event, depending on the title.
 */
package cn.telvobex.feparks.function.topicv4;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointHotTopicListBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pointmall.view.PointMallView;
import cn.telvobex.feparks.function.topicv4.adapter.HotTopicAdapter;
import cn.telvobex.feparks.function.topicv4.workspace.TopicListContract;
import cn.telvobex.feparks.function.topicv4.workspace.TopicSquarePresenter;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.vo.TopicMainListTabVO;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.support.callback.BaseResponse;
import cn.telvobex.support.utils.StatusBarUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.support.view.swiperefresh.restful.BindingRecyclerViewFragment;
import cn.telvobex.support.view.swiperefresh.restful.RestfulContract;

import de.greenrobot.event.EventBus;

public class TopicMainListFragment extends BindingRecyclerViewFragment<ViewDataBinding> implements HotTopicAdapter.OnTopicClickListener, TopicListContract.ListView2 {

    private int pageIndex = 0;
    private int tabIndex;
    private String pageTitle;

    private HomePageBean homePage;

    private HotTopicAdapter hotTopicAdapter;

    private PointMallView pointMallView;

    private TopicListContract.ListRequester listRequester;

    /**
     * Receives the chosen topic in the selection branch of onTopicClick; while it is null, a click
     * in that branch does nothing, not even popping the fragment.
     */
    private OnTopicSelectedListener listener;

    public interface OnTopicSelectedListener {
        void onTopicSelected(TopicMainListTabVO data);
    }


    @Override
    public int getLayoutId() {
        return R.layout.point_hot_topic_list;
    }

    @Override
    public LoadingMaskView getLoadingMaskView(ViewDataBinding binding) {
        return findLoadingMask((PointHotTopicListBinding) binding);
    }

    @Override
    public SwipeRefreshRecyclerView createRecyclerView(ViewDataBinding binding) {
        return findRecyclerView((PointHotTopicListBinding) binding);
    }

    public SwipeRefreshRecyclerView findRecyclerView(PointHotTopicListBinding binding) {
        return binding.c;
    }

    @Override
    public void onTopicClick(TopicMainListTabVO data) {
        // The first literal title opens NewTopicListActivity with type 1. The fx_rmhtq title, only
        // when no event was supplied, hands the topic back and pops this fragment. Every other
        // case, including that title arriving through an event, launches a widget event.
        if ("热门话题".equals(pageTitle)) {
            startActivity(NewTopicListActivity.createIntentWithType(getContext(), data.getId(), data.getName(), 1));
        } else if (getString(R.string.fx_rmhtq).equals(pageTitle) && event == null) {
            if (listener != null) {
                listener.onTopicSelected(data);
                popBackStackQuietly();
            }
        } else {
            // Integer.valueOf throws NumberFormatException if star_number or release_number is not
            // a decimal integer string.
            new WidgetEventMapper.WidgetEventBuilder(getActivity())
                    .putExtra("id", data.getId())
                    .putExtra("name", data.getName())
                    .putExtra("content", data.getContent())
                    .putExtra("star_number", Integer.valueOf(data.getStar_number()))
                    .putExtra("release_number", Integer.valueOf(data.getRelease_number()))
                    .putExtra("type", Integer.valueOf(1))
                    .setShare2(Boolean.valueOf(true))
                    .setItemCodeFromInt(Integer.valueOf(5002))
                    .launch();
        }
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        setEmptyViewShown(true);
        // Registered in onPreCreate, before the view is built, so a DelayedEvent with code 5 can
        // call onRefresh.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitialized() {
        super.onInitialized();
        // A one-column grid lays the items out like a vertical list.
        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 1));
    }

    @Override
    protected void onDataReceived(BaseResponse response) {
        super.onDataReceived(response);
        // The cast throws ClassCastException if any other BaseResponse type is delivered;
        // hotTopicAdapter must already exist from createAdapter.
        homePage = (HomePageBean) response;
        hotTopicAdapter.setHeaderData(homePage);
    }


    @Override
    public void setPresenter(RestfulContract.PresenterContract presenter) {
        super.setPresenter(presenter);
        // Keeps the presenter typed as ListRequester; a presenter that does not implement it
        // throws ClassCastException here.
        listRequester = (TopicListContract.ListRequester) presenter;
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        // An empty list shows the header, and a non-empty list hides it.
        hotTopicAdapter.setHeaderVisible(isEmpty);
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // The event takes priority over the arguments. A name matching none of the three titles
        // leaves tabIndex at 0 on a fresh fragment, while pageTitle still takes that name; a name
        // equal to the third literal gives tabIndex 2.
        if (event != null) {
            if (getString(R.string.fx_rmhtq).equals(event.getPageName())) {
                tabIndex = 0;
            } else if ("热门话题".equals(event.getPageName())) {
                tabIndex = 1;
            } else if ("全部话题圈".equals(event.getPageName())) {
                tabIndex = 2;
            }
            pageTitle = event.getPageName();
        } else if (getArguments() != null && getArguments().getBoolean("more", false)) {
            if (getString(R.string.fx_rmhtq).equals(getArguments().getString("title"))) {
                tabIndex = 0;
            } else if ("热门话题".equals(getArguments().getString("title"))) {
                tabIndex = 1;
            } else if ("全部话题圈".equals(getArguments().getString("title"))) {
                tabIndex = 2;
            }
            pageTitle = getArguments().getString("title");
        }
        // The same tabIndex goes to the adapter here and later to the presenter in initFragment,
        // so both work in the same mode.
        hotTopicAdapter = new HotTopicAdapter(getContext(), tabIndex);
        hotTopicAdapter.setOnItemClickListener(this);
        return hotTopicAdapter;
    }

    public LoadingMaskView findLoadingMask(PointHotTopicListBinding binding) {
        return binding.d;
    }

    @Override
    public void initFragment() {
        super.initFragment();
        // INVISIBLE hides the shared toolbar but keeps its space, while the layout's own header
        // view g is shown in its place.
        mToolbar.setVisibility(View.INVISIBLE);
        ((PointHotTopicListBinding) binding).g.setVisibility(View.VISIBLE);
        applyToolbarStyle();
        setTitle(pageTitle);
        // Built only after createAdapter has set tabIndex and pageTitle, which setTitle and
        // applyToolbarStyle also use.
        new TopicSquarePresenter(this, tabIndex, 1).onDone();
        StatusBarUtils.applyStatusBar(getActivity(), null);
        ((PointHotTopicListBinding) binding).h.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    private void applyToolbarStyle() {
        ((PointHotTopicListBinding) binding).i.setTextColor(Color.parseColor("#000000"));
        ((PointHotTopicListBinding) binding).i.setText(pageTitle);
        ((PointHotTopicListBinding) binding).j.setBackgroundResource(R.drawable.toolbar_new_black_back);
        StatusBarUtils.applyStatusBar(getActivity());
        ((PointHotTopicListBinding) binding).g.setBackgroundColor(Color.WHITE);
    }

    private void popBackStackQuietly() {
        // Any exception from popBackStack, such as a NullPointerException when no fragment manager
        // is attached, is only logged.
        try {
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pointMallView != null) {
            pointMallView = null;
        }
    }

    public void onEventMainThread(DelayedEvent event) {
        // Code 5 refreshes the list; other codes are ignored.
        if (event.getCode() == 5) {
            onRefresh();
        }
    }

}
