/*
 * Shows the topics for one tag, built from the type and TopicMainListTabVO passed through
 * newInstance, and takes rows from HomeSquareResponse.getTopicList without paging. A TabLayout in
 * the binding is filled from an AllApplicationResponse's ohList and kept in step with the
 * adapter's own tab layout: each one's selection selects the matching tab in the other. Selecting
 * a tab by hand scrolls the list to that section. Scrolling by hand maps the first visible row
 * back to a tab and selects it, and the scrollTriggeredSelect flag tells the tab listener not to
 * scroll back. Delete and follow actions travel through confirm dialogs, requests and onResponse,
 * and are applied to the adapter by topic id.
 */
package cn.telvobex.feparks.function.topicv4.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicTabFragmentBinding;
import cn.telvobex.feparks.function.topicv4.adapter.TopicAdapter2;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.homepage.AllApplicationResponse;
import cn.telvobex.feparks.model.protocol.homepage.HomeSquareResponse;
import cn.telvobex.feparks.model.protocol.topic.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.protocol.topic.TopictabListRequest;
import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.feparks.model.vo.TopicMainListTabVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.RefreshListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TopicTabFragment2 extends RefreshListFragment implements TopicAdapter2.TopicAdapterCallback {
    private TopicMainListTabVO tabInfo;
    private int fragmentType;
    /**
     * One request object is reused, and createListRequest overwrites its fields on every load.
     */
    private TopictabListRequest tabListRequest=new TopictabListRequest();
    private TopicAdapter2 tabAdapter;
    /**
     * Stays false until the first onScrolled call, which is ignored.
     */
    private boolean skipFirstScroll;
    public static String typeKey="PRAM_TYPE";
    public static String typeVoKey="PRAM_TYPE_VO";

    /**
     * Set just before a scroll-driven tab.select() and cleared at the end of onTabSelected, so it
     * applies to exactly one selection.
     */
    private boolean scrollTriggeredSelect=false;
    /**
     * The type is stored as an int and the tab VO as a Serializable; beforeInit reads both back
     * under the same keys.
     */
    public static TopicTabFragment2 newInstance(int type, TopicMainListTabVO topicMainListTabVO) {
        TopicTabFragment2 fragment = new TopicTabFragment2();

        Bundle args = new Bundle();
        args.putInt(typeKey, type);
        args.putSerializable(typeVoKey,topicMainListTabVO);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Resets skipTabSelect so the selection TabLayout fires for the first added tab is ignored.
     * The listener is attached before the tabs are added, and each tab is tagged with its index
     * 0..n-1, which onTabSelected uses as the section index. A null or empty ohList leaves the
     * layout with no tabs.
     */
    private void setupTabs(AllApplicationResponse response) {
        skipTabSelect = false;
        ((TopicTabFragmentBinding) binding).tabLayout.removeAllTabs();
        ArrayList<ServiceHallVO> ohList=response.getOhList();
        if(ohList !=null && ohList.size()!=0){
            ((TopicTabFragmentBinding) binding).tabLayout.setOnTabSelectedListener(tabSelectedListener);
            ((TopicTabFragmentBinding) binding).tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            ((TopicTabFragmentBinding) binding).tabLayout.setTabTextColors(DrawableUtil.createColorStateList(DrawableUtil.getThemeColor(), getResources().getColor(R.color.secondary_text)));
            ((TopicTabFragmentBinding) binding).tabLayout.setSelectedTabIndicatorColor(DrawableUtil.getThemeColor());
            int  index=0;
            for(ServiceHallVO tabVO:ohList){
                ((TopicTabFragmentBinding) binding).tabLayout.addTab(  ((TopicTabFragmentBinding) binding).tabLayout.newTab().setText(tabVO.getItemname()).setTag(index) );
                index++;
            }
        }
    }

    /**
     * Checks the second attached child of the list against a 40dp line. For example, with first
     * visible row 5, tab 3 matches when that child sits below 40dp. With first visible row 4, tab
     * 3 matches when the child sits above 40dp. A child exactly at 40dp matches neither case.
     */
    private boolean isTabInView(int i, int tabIndex) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ((TopicTabFragmentBinding) binding).recyclerView.getListView().getLayoutManager();
        View v = linearLayoutManager.getChildAt(1);
        try {
            // getChildAt returns null when fewer than two children are attached, so the log call
            // can throw; the try block keeps that from escaping.
            Log.e("Test", "firstIndex=" + i + "  tabIndex=" + tabIndex + "   v.getY()==" + v.getY());

        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((i - 2 == tabIndex) && v != null && v.getY() > DisplayUtil.dpToPx(40)) {
            return true;
        }
        if (i - 1 == tabIndex && v != null && v.getY() < DisplayUtil.dpToPx(40)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the lowest tab index that isTabInView accepts, or -1 when none does or when there
     * are no tabs.
     */
    public int getTabPosition(int firstIndex) {
        int index = -1;
        for (int i = 0; i < ((TopicTabFragmentBinding) binding).tabLayout.getTabCount(); i++) {
            boolean isIn = isTabInView(firstIndex, i);
            Log.e("getTabPosition", "i===" + i + "   isIn=" + isIn);
            if (isIn) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public LoadingMaskView getLoadingView(ViewDataBinding binding) {
        return getLoadingMask((TopicTabFragmentBinding) binding);
    }

    public SwipeRefreshRecyclerView getRecyclerView(TopicTabFragmentBinding binding) {
        return binding.recyclerView;
    }

    @Override
    public List parseList(Response response) {
        return ((HomeSquareResponse) response).getTopicList();
    }

    /**
     * Arguments must be read here because createListRequest depends on tabInfo and fragmentType.
     * The flags tell the base class there are no further pages, that header data is used, and that
     * loading is lazy.
     */
    @Override
    protected void beforeInit() {
        super.beforeInit();
        tabInfo = (TopicMainListTabVO) getArguments().getSerializable(typeVoKey);
        fragmentType = getArguments().getInt(typeKey);

        setHasMore(false);
        setHasHeaderData(true);
        setLazyLoad(true);
    }

    @Override
    public int getContentLayout() {
        return R.layout.topic_tab_main_fragment;
    }

    /**
     * Tab index n maps to adapter position n + 2, e.g. tab 3 scrolls to position 5, which matches
     * the i - 2 case in isTabInView.
     */
    public int getScrollPosition(int index) {
        return index + 2;
    }

    public LoadingMaskView getLoadingMask(TopicTabFragmentBinding binding) {
        return binding.loadingMask;

    }

    @Override
    public SwipeRefreshRecyclerView createRefreshView(ViewDataBinding binding) {
        return getRecyclerView((TopicTabFragmentBinding) binding);
    }


    /**
     * Copies the fragment type, the tag id and the tag's type into the shared request before each
     * load.
     */
    @Override
    public Request createListRequest() {
        tabListRequest.setType(fragmentType);
        tabListRequest.setTopicTagId(tabInfo.getId());
        tabListRequest.setTopSquareId(tabInfo.getType());
        return tabListRequest;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return HomeSquareResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Mirrors a selection made in the adapter's tab layout onto the binding's tab at the same
        // position. The isSelected guard keeps the two layouts from selecting each other back and
        // forth.
        tabAdapter = new TopicAdapter2(getActivity(), new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.Tab matchingTab = ((TopicTabFragmentBinding) binding).tabLayout.getTabAt(tab.getPosition());
                if(matchingTab!=null && !matchingTab.isSelected()){
                    matchingTab.select();
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabAdapter.setCallback(this);
        tabAdapter.setListener(new TopicAdapter2.TopicActionListener() {
            @Override
            public void onTopicClick(TopicVO item) {
                showConfirmDialog(getString(R.string.del_topic_confirm), 0, item.getId());
            }

            @Override
            public void onTopicSelected(TopicVO item) {
                TopicFollowRequest followRequest = new TopicFollowRequest();
                followRequest.setTid(item.getId());
                followRequest.setIs_follow("1".equals(item.getIs_follow()) ? "0" : "1");
                request(followRequest, Response.class);
                showLoadingDialog();
            }
        });
        return tabAdapter;
    }

    /**
     * False until the first onTabSelected after setupTabs, which only flips it to true.
     */
    boolean skipTabSelect = false;


    @Override
    protected void onViewReady() {
        super.onViewReady();
        // RecyclerView also reports onScrolled after a layout pass, so the first call is skipped
        // before any tab syncing.
        getRecyclerView((TopicTabFragmentBinding) binding).getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!skipFirstScroll) {
                    //默认跳过第一次onScrolled
                    skipFirstScroll = true;
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int i = linearLayoutManager.findFirstVisibleItemPosition();
                Log.e("Test", "first===" + i + "   firstAll==" + linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                if (i >= 1) {
                    ((TopicTabFragmentBinding) binding).tabLayout.setVisibility(View.VISIBLE);
                } else {
                    ((TopicTabFragmentBinding) binding).tabLayout.setVisibility(View.INVISIBLE);
                }
                ((TopicTabFragmentBinding) binding).tabLayout.setVisibility(View.GONE);
                // A tab is selected only when it is not already selected, and
                // scrollTriggeredSelect is set first so the listener leaves the scroll position
                // alone.
                int index = getTabPosition(i);
                if (index != -1) {
                    TabLayout.Tab tab = ((TopicTabFragmentBinding) binding).tabLayout.getTabAt(index);
                    if (!tab.isSelected()) {
                        scrollTriggeredSelect=true;
                        tab.select();
                    }
                }

            }
        });
    }

    /**
     * Stops any fling, then codes 5 and 8 both scroll to the top and refresh; other codes only
     * stop the scroll.
     */
    public void onEventMainThread(DelayedEvent event) {
        ((TopicTabFragmentBinding) binding).recyclerView.getListView().stopScroll();
        switch (event.getCode()) {
            case 5:
                scrollToTopAndRefresh();
                break;
            case 8:
                ((TopicTabFragmentBinding) binding).recyclerView.getListView().stopScroll();
                scrollToTopAndRefresh();
                break;
        }

    }

    @Override
    public void onConfirm(int requestCode, Object obj) {
        super.onConfirm(requestCode, obj);
        TopicDelRequest delRequest = new TopicDelRequest();
        delRequest.setTid(obj.toString());
        request(delRequest, Response.class);
        showLoadingDialog();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        if(response instanceof AllApplicationResponse){
            setupTabs((AllApplicationResponse)response);
        }
        hiddenLoadingDialog();
        if (request instanceof TopicDelRequest) {
            ToastUtils.show(response.getErrorMessage());
            tabAdapter.addTopicById(((TopicDelRequest) request).getTid());
        } else if (request instanceof TopicFollowRequest) {
            hiddenLoadingDialog();
            tabAdapter.updateFollowState(((TopicFollowRequest) request).getTid(),
                    ((TopicFollowRequest) request).getIs_follow());
        }
    }

    /**
     * Drives both the mirroring into the adapter's tab layout and the list scrolling for the
     * binding's tabs.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The first selection after setupTabs is the automatic one for the first tab, so it is
            // dropped.
            if (!skipTabSelect) {///初始化进入会触发，不处理
                skipTabSelect = true;
                return;
            }
            // The tag is the index set in setupTabs, so pos is the section index.
            int pos = (int) tab.getTag();
          if (tabAdapter != null && tabAdapter.getTabLayout().getTabAt(pos) != null) {
                tabAdapter.getTabLayout().getTabAt(pos).select();
          }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ((TopicTabFragmentBinding) binding).recyclerView.getListView().getLayoutManager();
            ///如果是滑动触发的tab选中，不滚动列表
            if(!scrollTriggeredSelect) {
                linearLayoutManager.scrollToPositionWithOffset(getScrollPosition(pos), DisplayUtil.dpToPx(40));
            }
            // Cleared whether or not the list scrolled, so the next user-chosen tab will scroll
            // again.
            scrollTriggeredSelect=false;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();

    }

}
