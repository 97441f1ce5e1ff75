/*
 * Abstract activity for a paged, pull-to-refresh list screen that can load an optional header
 * first. onCreate inflates the layout, wires the adapter and listeners, runs onInit and then
 * loadData. loadData sends the header request only when both createHeaderRequest and
 * getHeaderResponseClass are non-null, and a successful header response then requests the first
 * list page. Responses are routed by comparing object identity with the stored header and list
 * requests. pageNumber is the shared cursor that onLoading, onRefresh and the list-failure handler
 * move.
 */
package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseRecyclerViewBinding;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.List;

/**
 ** 支持自定义规则的刷新界面
 ** 使用时定义：
 ** 1. 列表对象的类,继承自：Response
 ** 2. 可选实现onHeaderLoaded,创建头布局
 */
public abstract class BaseRecyclerViewActivity extends BaseActivity implements LoadingMaskView.OnReloadListener, SwipeRefreshRecyclerView.RefreshListener{

    // 0. 创建视图
    public abstract LoadMoreAdapter createAdapter();
    protected void onInit(){};
    // 1. 创建请求
    public abstract Request createListRequest();
    protected Request createHeaderRequest(){return null;};
    public abstract Class<? extends Response> getResponseClass();
    protected Class<? extends Response> getHeaderResponseClass(){return null;};
    // 5. 解析回调
    public abstract List parseList(Response response);
    protected void onHeaderLoaded(Response response) {};

    /**
     * Stays true until the first list response, and decides whether a list failure covers the
     * screen with the error mask or only resets the footer.
     */
    private boolean firstLoad = true;
    public BaseRecyclerViewBinding binding;
    private SwipeRefreshRecyclerView recyclerView;
    protected LoadMoreAdapter adapter;
    private Request headerRequest;
    private Request listRequest;
    protected int pageNumber = 1;
    /**
     * Set by subclasses; when false, every list response marks the end of data, even a full page.
     */
    private boolean hasMore = true;
    /**
     * Lets an empty first page still replace the adapter contents instead of showing the empty
     * state.
     */
    private boolean hasHeaderData = false;

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHasHeaderData(boolean hasHeaderData) {
        this.hasHeaderData = hasHeaderData;
    }

    public void loadData(){
        // createHeaderRequest is called here and again in loadHeader; only the second result is
        // stored and matched against responses.
        if(createHeaderRequest()!=null&& getHeaderResponseClass()!= null){
            loadHeader();
        }else {
            loadPage();
        }
    };

    public void loadPage(){
        // The same listRequest instance is reused for every page, with only its page string
        // changing (page 3 sends "3"); responses are matched by reference, so it must not be
        // replaced.
        listRequest.setPageNumber(pageNumber+"");
        sendRequest(listRequest, getResponseClass());
    };

    protected void loadHeader(){
        headerRequest = createHeaderRequest();
        sendRequest(headerRequest, getHeaderResponseClass());
    }

    public SwipeRefreshRecyclerView getRecyclerView(){
        return recyclerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so binding and recyclerView are still null inside
        // onTopicLoaded.
        onTopicLoaded();
        binding = DataBindingUtil.setContentView(this, R.layout.base_recycler_view_activity);
        recyclerView = binding.recyclerView;
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // Must be assigned before loadData below, because loadPage dereferences listRequest.
        listRequest = createListRequest();
        binding.loadingMaskView.setReloadListener(this);
        binding.recyclerView.setListener(this);
        bindToolbar(binding, true);
        onInit();
        loadData();
    }
    public void setListBackground(int res){
        binding.recyclerView.setBackgroundColor(getResources().getColor(res));
    }
    /**
     * 在创建视图之前调用
     */
    protected void onTopicLoaded() {
    }

    @Override
    protected void onRequestSucceeded(final Request request, final Response response) {
        // Reference comparison; a response for any other request falls through and is ignored.
        if(request == headerRequest){
            handleHeader(response);
        }else if(request == listRequest){
            handleListResponse(response);
        }
    }

    private void handleHeader(Response response) {
        onHeaderLoaded(response);
        // The list page is requested only after the header succeeds, so the header callback always
        // runs before the first list result.
        loadPage();
    }

    private void handleListResponse(Response response) {
        if (firstLoad){
            binding.loadingMaskView.hide();
            firstLoad = false;
        }
        List list = parseList(response);
        if (pageNumber == 1) {
            // 这里如果有列表数据或者有头部数据,都要显示出来
            if((list!=null && list.size() != 0) || headerRequest!= null || hasHeaderData){
                binding.loadingMaskView.hide();
                adapter.replaceAll(list);
            }else {
                binding.loadingMaskView.showEmpty();
            }
        }else {
            adapter.appendItems(list);
        }
        recyclerView.updateFootState(true);
        // Ten acts as the page size: a page of 8 items ends paging, while exactly 10 keeps
        // load-more enabled unless hasMore is false.
        if (list==null || list.size() == 0 || list.size() < 10 || !hasMore) {
            recyclerView.setNoMoreData();
        }
    }

    @Override
    protected void onRequestFailed(final Request request, String errorCode, String errorMessage) {
        super.onRequestFailed(request, errorCode, errorMessage);
        if(request == headerRequest){
            // A header failure shows the mask error, and the list is not requested.
            showError(errorCode, errorMessage);
        }else if(request == listRequest){
            handleListError();
        }
    }
    private void handleListError() {
        if (firstLoad){
            binding.loadingMaskView.showErrorDefault();
        }else if(pageNumber != 1){
            // Rolls back the increment made by onLoading, so the next load-more asks for the same
            // page again; a failed page 3 returns the cursor to 2.
            pageNumber--;
            recyclerView.updateFootState(false);
        }else {
            recyclerView.updateFootState(false);
        }
    }

    private void showError(String errorCode, String errorMessage) {
        // Only error code "-99" shows the message text; any other code shows the default error.
        if("-99".equals(errorCode)) {
            binding.loadingMaskView.showError(errorMessage);
        }else {
            binding.loadingMaskView.showErrorDefault();
        }
    }

    @Override
    public void onLoading() {
        // Advances the cursor before sending, which is why a failed page is rolled back in
        // handleListError.
        pageNumber += 1;
        loadPage();
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        // Goes through loadData, so a refresh also reloads the header when one is configured.
        loadData();
    }

    @Override
    public void onReloadClick() {
        loadData();
    }

    public void scrollToTopAndReload(){
        RecyclerView.LayoutManager layoutManager = recyclerView.getListView().getLayoutManager();
        // Only a LinearLayoutManager, or a subclass of it, is scrolled; other managers skip the
        // scroll but still refresh.
        if(layoutManager instanceof LinearLayoutManager){
            ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(0,0);
        }
        recyclerView.autoRefresh();
        pageNumber = 1;
        loadData();
    };
}
