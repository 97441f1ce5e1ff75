/*
 * Shows the service hall as one refreshable list of halls and keeps two tab bars in step with it:
 * one inside the list, owned by ServiceHallTabAdapter, and a floating one in this fragment's
 * layout that appears once the list scrolls past its first item. Each load sends the same
 * AllApplicationRequest. parseList moves the floors that follow a type "116" floor out of the
 * overlay list into new halls at the front and builds the info header, and onResponse rebuilds the
 * floating tabs. Selecting a tab in either bar selects the other and can scroll the list, and
 * scrolling the list selects the matching floating tab; skipTabScroll and tabInitialized stop
 * these from feeding back into each other. Module clicks open their target and record it as
 * recently used.
 */
package cn.telvobex.feparks.function.main.floor;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ServiceHallMainFragmentBinding;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.function.perhomev4.NoRightUseTransparentActivity;
import cn.telvobex.feparks.function.perhomev4.floorview.InfoFloorView;
import cn.telvobex.feparks.function.service.adapter.ServiceHallTabAdapter;
import cn.telvobex.feparks.model.protocol.homepage.AllApplicationRequest;
import cn.telvobex.feparks.model.protocol.homepage.AllApplicationResponse;
import cn.telvobex.feparks.model.protocol.homepage.InfoMsgCountRefreshRequest;
import cn.telvobex.feparks.model.protocol.homepage.InfoMsgCountRefreshResponse;
import cn.telvobex.feparks.model.protocol.homepage.SaveRecentlyUsedFunRequest;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.support.component.RefreshListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ServiceHallFragment extends RefreshListFragment implements ServiceHallTabAdapter.OnModuleClickListener {

    /**
     * Holds the list's own tab bar, which the floating tab listener reaches through getTabLayout;
     * it stays null until createAdapter runs.
     */
    private ServiceHallTabAdapter hallAdapter;
    /**
     * One request object is reused for every refresh, since createListRequest returns this same
     * instance.
     */
    private AllApplicationRequest allAppRequest = new AllApplicationRequest();
    /**
     * Set by parseList. While it is null, onResume sends no count refresh and count responses are
     * ignored.
     */
    private InfoFloorView infoFloorView;
    /**
     * Lets the scroll listener ignore its first callback, so only later scroll events drive the
     * floating bar's visibility and selection.
     */
    private boolean firstScrollHandled;
    /**
     * Set just before the scroll listener selects a floating tab, so the resulting onTabSelected
     * syncs the bars without scrolling the list again; the tab listener clears it after every
     * selection it handles.
     */
    private boolean skipTabScroll = false;

    private boolean hasLoaded = false;

    @Override
    protected void beforeInit() {
        super.beforeInit();
        // All halls arrive in one response, so no load-more paging is offered.
        setHasMore(false);
        setHasHeaderData(true);
        setLazyLoad(true);
    }

    @Override
    public int getContentLayout() {
        return R.layout.service_hall_main_fragment;
    }

    public static ServiceHallFragment newInstance() {
        return new ServiceHallFragment();
    }


    @Override
    public LoadingMaskView getLoadingView(ViewDataBinding viewBinding) {
        return getLoadingMaskView((ServiceHallMainFragmentBinding) viewBinding);
    }

    public LoadingMaskView getLoadingMaskView(ServiceHallMainFragmentBinding viewBinding) {
        return viewBinding.loadingMask;
    }

    @Override
    public SwipeRefreshRecyclerView createRefreshView(ViewDataBinding viewBinding) {
        return getRefreshView((ServiceHallMainFragmentBinding) viewBinding);
    }

    public SwipeRefreshRecyclerView getRefreshView(ServiceHallMainFragmentBinding viewBinding) {
        return viewBinding.recyclerView;
    }

    @Override
    public Request createListRequest() {
        return allAppRequest;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return AllApplicationResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // When a tab in the list's own bar is selected, the floating bar selects the tab at the
        // same position; the isSelected check avoids selecting a tab that is already selected.
        hallAdapter = new ServiceHallTabAdapter(getActivity(), new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.Tab tabAt = ((ServiceHallMainFragmentBinding) binding).tabLayout.getTabAt(tab.getPosition());
                if (tabAt != null && !tabAt.isSelected()) {
                    tabAt.select();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        hallAdapter.setModuleClickListener(this);
        return hallAdapter;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        getRecyclerView().getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!firstScrollHandled) {
                    firstScrollHandled = true;
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                int firstAll = layoutManager.findFirstCompletelyVisibleItemPosition();
                Log.e("Test", "first===" + first + "   firstAll==" + firstAll);

                ((ServiceHallMainFragmentBinding)binding).tabLayout.setVisibility(first >= 1 ? View.VISIBLE : View.INVISIBLE);
                // Maps the top of the list to a hall index, or -1 when no hall lines up with the
                // 40dp line.
                int tabIndex = findTabPosition(first);

                if (tabIndex != -1) {
                    TabLayout.Tab tabAt = ((ServiceHallMainFragmentBinding) binding).tabLayout.getTabAt(tabIndex);
                    if (!tabAt.isSelected()) {
                        // Marks this selection as scroll-driven so the tab listener does not
                        // scroll the list back to the start of the tab's hall.
                        skipTabScroll = true;
                        tabAt.select();
                    }
                }
            }
        });
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        // The floating tabs are rebuilt from the response's hall list after the base class has
        // handled the response; parseList edits this same object, so any halls it merged in appear
        // as tabs once it has run on it.
        if (response instanceof AllApplicationResponse) {
            AllApplicationResponse res = (AllApplicationResponse) response;
            setupTabs(res);
        }

        // Count responses come from the refresh sent in onResume and only update the header's
        // notice and news counters.
        if (response instanceof InfoMsgCountRefreshResponse) {
            if (infoFloorView != null) {
                InfoMsgCountRefreshResponse countRefreshResponse = (InfoMsgCountRefreshResponse) response;
                infoFloorView.setCounts(countRefreshResponse.getNoticeCount(), countRefreshResponse.getNewsCount());
            }
        }
    }

    @Override
    public void onModuleClick(ModuleVO module) {
        // An isUse of "0" opens the no-right screen instead, and nothing is recorded.
        if ("0".equals(module.getIsUse())) {
            startActivity(NoRightUseTransparentActivity.startWithEvent(getActivity(), event));
        } else {
            SaveRecentlyUsedFunRequest saveRecentlyUsedFunRequest = new SaveRecentlyUsedFunRequest();
            // Modules built from banners in mergeFloorsIntoHalls carry their BannerVO, so they
            // take this branch and are recorded with type "0" and the banner id.
            if (module.getBannerVO() != null) {
                ModuleNavigator.openBanner(getActivity(), module.getBannerVO());
                saveRecentlyUsedFunRequest.setOverlying_column_id(module.getBannerVO().getId());
                saveRecentlyUsedFunRequest.setOverlying_type("0");
            } else if (TextUtils.equals(module.getId(), "-1")) {
                return;
            } else {
                // Other modules launch through the widget event builder with item code 101 and are
                // recorded with type "1" and their item code.
                new WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(101)
                        .setModuleVo2(module)
                        .launch();
                saveRecentlyUsedFunRequest.setOverlying_column_id(module.getItemcod());
                saveRecentlyUsedFunRequest.setOverlying_type("1");
            }
            // The reply is parsed as a plain Response, which neither type check in onResponse
            // matches.
            request(saveRecentlyUsedFunRequest, Response.class);
        }
    }

    /**
     * Stays false until the first onTabSelected after setupTabs. Adding the first tab to an empty
     * TabLayout selects it, and that automatic selection must neither scroll the list nor change
     * the adapter's bar.
     */
    boolean tabInitialized = false;

    private void setupTabs(AllApplicationResponse response) {
        // Reset before rebuilding, so the automatic selection of the new first tab is skipped
        // again.
        tabInitialized = false;
        ((ServiceHallMainFragmentBinding) binding).tabLayout.removeAllTabs();
        ArrayList<ServiceHallVO> hallList = response.getOhList();
        // With a null or empty hall list the floating bar is left with no tabs and tabInitialized
        // stays false.
        if (hallList != null && hallList.size() != 0) {

            ((ServiceHallMainFragmentBinding) binding).tabLayout.setOnTabSelectedListener(tabSelectedListener);
            ((ServiceHallMainFragmentBinding) binding).tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            ((ServiceHallMainFragmentBinding) binding).tabLayout.setTabTextColors(
                    DrawableUtil.createColorStateList(DrawableUtil.getThemeColor(), getResources().getColor(R.color.secondary_text)));
            ((ServiceHallMainFragmentBinding) binding).tabLayout.setSelectedTabIndicatorColor(DrawableUtil.getThemeColor());
            int index = 0;
            for(ServiceHallVO hallVO : hallList){
                TabLayout.Tab newTab = ((ServiceHallMainFragmentBinding) binding).tabLayout.newTab().setText(hallVO.getItemname());
                // The tag stores the tab's index, which the listener maps to the adapter's tab and
                // to a list position; for example the third hall gets tag 2.
                newTab.setTag(index);
                ((ServiceHallMainFragmentBinding) binding).tabLayout.addTab(newTab);
                index++;
            }
        }
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (!tabInitialized) {
                tabInitialized = true;
                return;
            }
            int tabIndex = (int) tab.getTag();
            // Mirrors the choice into the list's own tab bar when that bar has a tab at the same
            // index.
            if(hallAdapter != null && hallAdapter.getTabLayout().getTabAt(tabIndex) != null){
                hallAdapter.getTabLayout().getTabAt(tabIndex).select();
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) ((ServiceHallMainFragmentBinding) binding).recyclerView
                    .getListView().getLayoutManager();
            // A user selection scrolls hall i to list position i + 2 with its top 40dp below the
            // list's top, the same line findTabPosition tests; a scroll-driven selection only
            // syncs the bars.
            if (!skipTabScroll) {
                layoutManager.scrollToPositionWithOffset(getScrollPositionForTab(tabIndex),
                        DisplayUtil.dip2px(40));
            }
            // The flag is one-shot: it is cleared whether or not it suppressed a scroll.
            skipTabScroll = false;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Maps tab i to list position i + 2, so tab 0 scrolls to position 2; isTabMatchingPosition
     * applies the same offset in reverse.
     */
    public int getScrollPositionForTab(int tab) {
        return tab + 2;
    }

    /**
     * Returns the first tab index that isTabMatchingPosition accepts for the first visible
     * position, or -1 when none does, including when the floating bar has no tabs.
     */
    public int findTabPosition(int first) {
        for (int i = 0; i < ((ServiceHallMainFragmentBinding) binding).tabLayout.getTabCount(); i++) {
            boolean isIn = isTabMatchingPosition(first, i);
            Log.e("getTabPosition", "i===" + i + "   isIn=" + isIn);
            if (isIn) {
                return i;
            }
        }
        return -1;
    }

    private boolean isTabMatchingPosition(int first, int i) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) ((ServiceHallMainFragmentBinding) binding)
                .recyclerView.getListView().getLayoutManager();
        // Child index 1 is the attached view just below the first visible one, and its top edge
        // decides between the two candidate tabs.
        View view = layoutManager.getChildAt(1);

        try {
            Log.e("Test", "firstIndex=" + first + "  tabIndex=" + i + "   v.getY()==" + view.getY());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example with dip2px(40) = 120: first = 5 gives candidates tab 3 (its hall is the first
        // visible item) and tab 4 (its hall is the next view). If the next view's top is at y =
        // 200, tab 3 wins; at y = 80, tab 4 wins; at exactly 120 neither test holds and the
        // selection stays as it was.
        if (first - 2 == i) {
            if (view != null && view.getY() > DisplayUtil.dip2px(40)) {
                return true;
            }
        }
        if (first - 1 == i) {
            if (view != null && view.getY() < DisplayUtil.dip2px(40)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are refreshed on every resume, but only after the first load has built the info
        // header.
        if (infoFloorView != null)
            request(new InfoMsgCountRefreshRequest(), InfoMsgCountRefreshResponse.class);
    }

    @Override
    public List parseList(Response response) {
        AllApplicationResponse res = (AllApplicationResponse) response;
        // 获取到list之后先将悬浮上的数据拆分，然后获取到头布局的数据
        splitOverlyFloors(res);
        // 构建InfoFloorView
        infoFloorView = hallAdapter.buildInfoFloorView(res);
        // The hall list, including any halls merged in above, becomes the list's data.
        return res.getOhList();
    }

    /**
     * Floors before the first type "116" floor stay in the overlay list, and every later floor
     * that is not itself "116" becomes a new hall. Example: [A, 116, B, 116, C] leaves the overlay
     * list as [A] and turns B and C into halls. The "116" floors are dropped, and with no such
     * floor the overlay list is replaced by a copy of itself.
     */
    private void splitOverlyFloors(AllApplicationResponse response) {
        if (response.getOverlyList() != null && response.getOverlyList().size() != 0) {
            List<FloorVO> olFloors = new ArrayList<>();
            List<FloorVO> ohFloors = new ArrayList<>();
            boolean flag = false;
            for (FloorVO floorVO : response.getOverlyList()) {
                if ("116".equals(floorVO.getType())) {
                    flag = true;
                } else {
                    if (flag) {
                        ohFloors.add(floorVO);
                    } else {
                        olFloors.add(floorVO);
                    }
                }
            }
            response.setOverlyList(olFloors);
            if (ohFloors.size() > 0) {
                response.setOhList(mergeFloorsIntoHalls(response.getOhList(), ohFloors));
            }
        }
    }

    /**
     * Wraps each floor's banners as modules of a new hall titled after the floor, skips floors
     * without banners, and inserts these halls ahead of the existing ones in floor order. The
     * given list is changed in place, or a new list is made when it is null.
     */
    private ArrayList<ServiceHallVO> mergeFloorsIntoHalls(ArrayList<ServiceHallVO> ohList, List<FloorVO> ohFloors) {
        if (ohList == null) {
            ohList = new ArrayList<>();
        }
        ArrayList<ServiceHallVO> newHalls = new ArrayList<>();
        for (FloorVO floorVO : ohFloors) {
            if (floorVO.getOdList() == null || floorVO.getOdList().size() == 0)
                continue;
            ServiceHallVO hallVO = new ServiceHallVO();
            hallVO.setItemname(floorVO.getTitle());
            List<ModuleVO> moduleVOS = new ArrayList<>();
            for (BannerVO vo : floorVO.getOdList()) {
                ModuleVO moduleVO = new ModuleVO();
                moduleVO.setImgPath(vo.getImgPath());
                moduleVO.setItemname(vo.getItemname());
                // Keeping the banner on the module sends clicks down onModuleClick's banner
                // branch, and the copied isUse keeps the no-right check working for these modules.
                moduleVO.setIsUse(vo.getIsUse());
                moduleVO.setBannerVO(vo);
                moduleVOS.add(moduleVO);
            }
            hallVO.setChildList(moduleVOS);
            newHalls.add(hallVO);
        }
        ohList.addAll(0, newHalls);
        return ohList;
    }
}
