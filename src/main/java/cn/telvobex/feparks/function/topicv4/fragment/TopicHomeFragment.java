/*
 * Shows the square's newest topics in a refreshable list, using one HomeSquareRequest type for
 * both the header and the list and taking rows from getNewTopicList. The header response is handed
 * to the adapter and to TopicMainFragment2's square types, and it decides whether the add button
 * shows. Two copies of the two-tab strip exist, one in this fragment's binding and one in the
 * adapter's tab binding; switching a tab recolors both and scrolls the list to that section.
 * Delete goes through a confirm dialog and then a TopicDelRequest, while follow toggling sends a
 * TopicFollowRequest. Both replies are applied to the adapter by topic id in onResponse, and
 * DelayedEvent codes arriving over EventBus scroll the list to the top and refresh it.
 */
package cn.telvobex.feparks.function.topicv4.fragment;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicMainListBinding;
import cn.telvobex.feparks.function.perhomev4.adapter.TopicAdapter;
import cn.telvobex.feparks.function.topicv4.TopicAddActivity;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.homepage.HomeSquareRequest;
import cn.telvobex.feparks.model.protocol.homepage.HomeSquareResponse;
import cn.telvobex.feparks.model.protocol.topic.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.vo.TypeVO;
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
import de.greenrobot.event.EventBus;

import java.util.List;

public class TopicHomeFragment extends RefreshListFragment {
    /**
     * Argument keys read in onViewReady; the Bundle built by handleListFailure holds neither, so
     * with it typeVo and typeName come back null.
     */
    public static String typeKey="PRAM_TYPE";
    public static String typeVoKey="PRAM_TYPE_VO";
        private TopicAdapter topicAdapter;
        /**
         * Added to 2 in getScrollPosition to find the adapter position of the second section.
         */
        private int headerCount;
        private String typeName;
        private TypeVO typeVo;
        private void onSecondTabClick(View view) {
            switchTab(1);
        }

        /**
         * Scrolls first and then recolors, so both tab strips end up showing the section just
         * scrolled to.
         */
        private void switchTab(int position) {
            scrollToTab(position);
            updateTabColors(position);
        }

        private void onFirstTabClick(View view) {
            switchTab(0);
        }

        /**
         * Position 0 highlights the first tab and any other value highlights the second, in both
         * the fragment binding and the adapter's tab binding so the two strips agree; any
         * exception is printed and skips the remaining color updates.
         */
        private void updateTabColors(int position) {
            try {
                if (position == 0) {
                    // 新贴
                    TopicMainListBinding listBinding = ((TopicMainListBinding) binding);
                    listBinding.secondTabIndicator.setVisibility(View.GONE);
                    listBinding.firstTabIndicator.setVisibility(View.VISIBLE);
                    listBinding.firstTabText.setTextColor(DrawableUtil.getThemeColor());
                    listBinding.secondTabText.setTextColor(
                            getResources().getColor(R.color.secondary_text));
                    topicAdapter.getTabBinding().secondTabIndicator.setVisibility(View.GONE);
                    topicAdapter.getTabBinding().firstTabIndicator.setVisibility(View.VISIBLE);
                    topicAdapter.getTabBinding().firstTabText.setTextColor(DrawableUtil.getThemeColor());
                    topicAdapter.getTabBinding().secondTabText.setTextColor(
                            getResources().getColor(R.color.secondary_text));
                } else {
                    TopicMainListBinding listBinding = ((TopicMainListBinding) binding);

                    listBinding.firstTabIndicator.setVisibility(View.GONE);
                    listBinding.secondTabIndicator.setVisibility(View.VISIBLE);
                    listBinding.firstTabText.setTextColor(
                            getResources().getColor(R.color.secondary_text));
                    listBinding.secondTabText.setTextColor( DrawableUtil.getThemeColor());
                    topicAdapter.getTabBinding().firstTabIndicator.setVisibility(View.GONE);
                    topicAdapter.getTabBinding().secondTabIndicator.setVisibility(View.VISIBLE);
                    topicAdapter.getTabBinding().firstTabText.setTextColor(
                            getResources().getColor(R.color.secondary_text));
                    topicAdapter.getTabBinding().secondTabText.setTextColor( DrawableUtil.getThemeColor());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The view id R.id.tab_new maps to tab 0, and every other id maps to tab 1.
         */
        private void onTabClick(View view) {
            switchTab(view.getId() == R.id.tab_new ? 0 : 1);
        }

        /**
         * The target row is placed 40dp below the list top, e.g. position 1 with headerCount 3
         * scrolls adapter position 5 to 40dp.
         */
        private void scrollToTab(int position) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ((TopicMainListBinding) binding).recyclerView.getListView().getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(getScrollPosition(position), DisplayUtil.dpToPx(40));
        }

        private void onAddTopicClick(View view) {
            startActivity(TopicAddActivity.newIntent(getActivity()));
        }
    /**
     * 创建实例
     */
    public static TopicHomeFragment handleListFailure() {
        Bundle bundle = new Bundle();
        TopicHomeFragment fragment=new TopicHomeFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

        /**
         * Starts with the first tab highlighted before any click listener is attached.
         */
        private void initTabs() {

            updateTabColors(0);
            ((TopicMainListBinding) binding).firstTabText.setOnClickListener(view -> {
                onFirstTabClick(view);
            });
            ((TopicMainListBinding) binding).secondTabText.setOnClickListener(view -> {
                onSecondTabClick(view);
            });
        }

        /**
         * Index 0 maps to adapter position 2; any other index maps to headerCount + 2.
         */
        public int getScrollPosition(int index) {
            if (index == 0) {
                return 2;
            } else {
                return headerCount + 2;
            }
        }

        @Override
        public LoadingMaskView getLoadingView(ViewDataBinding binding) {
            return getLoadingMask((TopicMainListBinding) binding);
        }

        public SwipeRefreshRecyclerView getRecyclerView(TopicMainListBinding binding) {
            return binding.recyclerView;
        }

        @Override
        public List parseList(Response response) {
            return ((HomeSquareResponse) response).getNewTopicList();
        }

        @Override
        public int getContentLayout() {
            return R.layout.per_topic_main_list;
        }

        public LoadingMaskView getLoadingMask(TopicMainListBinding binding) {
            return binding.loadingMask;
        }

        @Override
        public SwipeRefreshRecyclerView createRefreshView(ViewDataBinding binding) {
            return getRecyclerView((TopicMainListBinding) binding);
        }

        @Override
        protected void onHeaderLoaded(Response response) {
            super.onHeaderLoaded(response);
            HomeSquareResponse squareResponse = (HomeSquareResponse) response;
            topicAdapter.setHomeResponse(squareResponse);
            TopicMainFragment2.setSquareTypes(squareResponse.getSquareTypeList());
            ((TopicMainListBinding) binding).addButton.setVisibility("1".equals(squareResponse.getPark_open_topic()) ? View.VISIBLE : View.GONE);
        }


        @Override
        public Request createListRequest() {
            return new HomeSquareRequest();
        }

        @Override
        public Class<? extends Response> getResponseClass() {
            return HomeSquareResponse.class;
        }

        @Override
        public LoadMoreAdapter createAdapter() {
            topicAdapter = new TopicAdapter(getActivity(), view -> {
                onTabClick(view);
            });
            topicAdapter.setListener(new TopicAdapter.OnTopicActionListener() {
                @Override
                public void onTopicClick(TopicVO item) {
                    // Opens a confirm dialog with type 0 and the topic id as its object; onConfirm
                    // then turns that id into a delete request.
                    showConfirmDialog(getString(R.string.del_topic_confirm), 0, item.getId());
                }

                @Override
                public void onTopicComment(TopicVO item) {
                    TopicFollowRequest followRequest = new TopicFollowRequest();
                    followRequest.setTid(item.getId());
                    // Flips the follow flag: "1" becomes "0", and anything else, null included,
                    // becomes "1".
                    followRequest.setIs_follow("1".equals(item.getIs_follow()) ? "0" : "1");
                    request(followRequest, Response.class);
                    showLoadingDialog();
                }
            });
            return topicAdapter;
        }

        @Override
        protected void onViewReady() {
            super.onViewReady();

            // Arguments are read only here, after the base view setup has run.
            typeVo=(TypeVO)getArguments().getParcelable(typeVoKey);
            typeName=getArguments().getString(typeKey);
            EventBus.getDefault().register(this);

            ((TopicMainListBinding) binding).addButton.setOnClickListener(view -> {
                onAddTopicClick(view);
            });

            ((TopicMainListBinding) binding).addButton.setBackgroundTintList(DrawableUtil.createColorStateList(Color.parseColor("#1b4f60"), DrawableUtil.getThemeColor()));

            initTabs();
        }

        @Override
        protected Class<? extends Response> getHeaderResponseClass() {
            return HomeSquareResponse.class;
        }

        @Override
        protected Request createHeaderRequest() {
            return new HomeSquareRequest();
        }

        @Override
        public void onConfirm(int type, Object obj) {
            super.onConfirm(type, obj);
            TopicDelRequest request = new TopicDelRequest();
            request.setTid(obj.toString());
            request(request, Response.class);
            showLoadingDialog();

        }

        /**
         * Any running fling is stopped first, so the scroll to the top is not overridden. Code 5
         * scrolls to the top and refreshes, code 8 also resets the tabs to the first one, and any
         * other code only stops the scroll.
         */
        public void onEventMainThread(DelayedEvent event) {
            ((TopicMainListBinding) binding).recyclerView.getListView().stopScroll();
            switch (event.getCode()) {
                case 5:
                    scrollToTopAndRefresh();
                    break;
                case 8:

                    ((TopicMainListBinding) binding).recyclerView.getListView().stopScroll();
                    updateTabColors(0);
                    scrollToTopAndRefresh();
                    break;
            }
        }

        @Override
        protected void onResponse(Request request, Response response) {
            super.onResponse(request, response);
            hiddenLoadingDialog();
            if (request instanceof TopicDelRequest) {
                ToastUtils.show(response.getErrorMessage());
                topicAdapter.addTopicById(((TopicDelRequest) request).getTid());
            } else if (request instanceof TopicFollowRequest) {
                hiddenLoadingDialog();
                topicAdapter.updateFollowState(((TopicFollowRequest) request).getTid(),
                        ((TopicFollowRequest) request).getIs_follow());
            }

        }
    }
