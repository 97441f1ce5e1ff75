/*
 * Generic variant of the paged list activity, where the subclass supplies the layout id and the
 * typed binding. It also supplies accessors that return the loading mask and the
 * SwipeRefreshRecyclerView from that binding. onCreate binds the layout, wires the adapter and
 * listeners, runs onInit and then loadData. Loading, response routing by request identity, the
 * 10-item end-of-data rule and page rollback on failure work as in the non-generic version. The
 * default onInit delegates to initialize.
 */
package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.List;

/**
 **自定义VDB的RecyclerViewActivity
 ** 使用时定义：
 ** 1. 列表对象的类,继承自：Response
 ** 2. 可选实现onHeaderLoaded,创建头布局
 */
public abstract class CustomRecyclerViewActivity<VDB extends ViewDataBinding>
        extends BaseActivity
        implements LoadingMaskView.OnReloadListener, SwipeRefreshRecyclerView.RefreshListener{

    /**
     * Must name a data-binding layout whose generated class is VDB, because the setContentView
     * result is stored as VDB.
     */
    public abstract int getLayoutRes();
    // 0. 创建视图
    public abstract LoadMoreAdapter createAdapter();
    /**
     * An override of onInit that skips super also skips initialize.
     */
    protected void onInit(){ initialize(); };
    // The name some screens give onInit.
    protected void initialize(){}
    // 1. 创建请求
    public abstract Request createListRequest();
    protected Request createHeaderRequest(){return null;}
    public abstract Class<? extends Response> getResponseClass();
    protected Class<? extends Response> getHeaderResponseClass(){return null;}
    // 5. 解析回调
    public abstract List parseList(Response response);
    protected void onHeaderLoaded(Response response) {}

    /**
     * Called again on every mask update, so it should keep returning the same view for the same
     * binding.
     */
    public abstract LoadingMaskView getLoadingMaskView(VDB binding);
    public abstract SwipeRefreshRecyclerView getRecyclerView(VDB binding);

    private boolean firstLoad = true;
    private boolean hasMore = true;
    private boolean hasHeaderData = false;
    protected VDB binding;
    private SwipeRefreshRecyclerView recyclerView;
    protected LoadMoreAdapter adapter;
    private Request headerRequest;
    private Request listRequest;
    private boolean loadingFlag =false;
    protected int pageNumber = 1;
    /**
     * Sets the list background from a color resource id, looking up the view through
     * getRecyclerView.
     */
    public void canCheck(int res){
        getRecyclerView(binding).setBackgroundColor(getResources().getColor(res));
    }
    public void loadData(){
        // createHeaderRequest is evaluated here and again in loadHeader; only the second result is
        // kept and matched.
        if(createHeaderRequest()!=null && getHeaderResponseClass()!= null){
            loadHeader();
        }else {
            loadPage();
        }
    };

    public void loadPage(){
        // The single listRequest instance is reused with a new page string, so responses keep
        // matching by reference.
        listRequest.setPageNumber(pageNumber+"");
        sendRequest(listRequest, getResponseClass());
    };

    protected void loadHeader(){
        headerRequest = createHeaderRequest();
        sendRequest(headerRequest, getHeaderResponseClass());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the binding exists, so accessors that need binding cannot be used in
        // onTopicLoaded.
        onTopicLoaded();
        binding = DataBindingUtil.setContentView(this, getLayoutRes());
        recyclerView = getRecyclerView(binding);

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // Must be set before loadData at the end of onCreate, because loadPage dereferences it.
        listRequest = createListRequest();
        getLoadingMaskView(binding).setReloadListener(this);
        recyclerView.setListener(this);
        bindToolbar(binding, true);
        onInit();
        loadData();
    }

    /**
     * 在创建视图之前调用
     */
    protected void onTopicLoaded() {};

    @Override
    protected void onRequestSucceeded(final Request request, final Response response) {
        if(request == headerRequest){
            handleHeader(response);
        }else if(request == listRequest){
            handleListResponse(response);
        }
    }

    private void handleHeader(Response response) {
        onHeaderLoaded(response);
        loadPage();
    }

    private void handleListResponse(Response response) {
        if (firstLoad){
            getLoadingMaskView(binding).hide();
            firstLoad = false;
        }
        List list = parseList(response);
        if (pageNumber == 1) {
            // The first page is shown when it has items, when a header was ever requested, or when
            // hasHeaderData is set; otherwise the empty state appears.
            if((list!=null && list.size() != 0) || headerRequest!= null || hasHeaderData){
                getLoadingMaskView(binding).hide();
                adapter.replaceAll(list);
            }else {
                getLoadingMaskView(binding).showEmpty();
            }
        }else {
            adapter.appendItems(list);
        }
        recyclerView.updateFootState(true);
        // A page shorter than 10 items, an empty or null page, or hasMore being false ends
        // load-more; exactly 10 items keeps it enabled.
        if (list==null || list.size() == 0 || list.size() < 10 || !hasMore) {
            recyclerView.setNoMoreData();
        }
    }

    @Override
    protected void onRequestFailed(final Request request, String errorCode, String errorMessage) {
        super.onRequestFailed(request, errorCode, errorMessage);
        if(request == headerRequest){
            showError(errorCode, errorMessage);
        }else if(request == listRequest){
            handleListError();
        }
    }
    private void handleListError() {
        if (firstLoad){
            getLoadingMaskView(binding).showErrorDefault();
        }else if(pageNumber!=1){
            // Undoes the onLoading increment, so the next load-more retries the same page.
            pageNumber--;
            recyclerView.updateFootState(false);
        }else {
            recyclerView.updateFootState(false);
        }
    }

    private void showError(String errorCode, String errorMessage) {
        // Only code "-99" surfaces the message text; other codes show the default error.
        if("-99".equals(errorCode)) {
            getLoadingMaskView(binding).showError(errorMessage);
        }else {
            getLoadingMaskView(binding).showErrorDefault();
        }
    }

    @Override
    public void onLoading() {
        pageNumber++;
        loadPage();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and goes through loadData, which also refetches the header when one is
        // configured.
        pageNumber = 1;
        loadData();
    }

    @Override
    public void onReloadClick() {
        loadData();
    }

    public void scrollToTopAndReload(){
        RecyclerView.LayoutManager layoutManager = recyclerView.getListView().getLayoutManager();
        // Only linear managers, including their subclasses, are scrolled to the top; others just
        // refresh.
        if(layoutManager instanceof LinearLayoutManager){
            ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(0,0);
        }
        recyclerView.autoRefresh();
        pageNumber = 1;
        loadData();
    };
}
