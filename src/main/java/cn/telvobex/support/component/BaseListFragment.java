/*
 * Turns a subclass's request, response type, list parser and adapter into a paged list with
 * pull-to-refresh and load-more. initFragment builds the adapter and a single request object, then
 * loadPage stamps the current page number on that object and sends it; refresh and pull-down reset
 * to page 1, and load-more advances the page. Results arrive in onResponse and onFailure, which
 * ignore any request other than the held one. Page 1 replaces the adapter's items and later pages
 * append to them. firstPage keeps the loading mask in charge until the first matching success.
 */
package cn.telvobex.support.component;

import android.widget.ListView;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ListFragmentBinding;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshListView;

import java.util.List;

/**
 * 功能：带有SwipRefresh功能的自适应列表基类，在其基础之上做了一系列的封装
 */

public abstract class BaseListFragment extends BaseFragment<ListFragmentBinding> implements LoadingMaskView.OnReloadListener {
    /**
     * Stays true until the first matching response, so failures before then show the mask's error
     * view rather than ending the list's loading indicator.
     */
    private boolean firstPage = true;       //标记刚进界面，无数据时，显示loadingview
    /**
     * When false, every successful load marks the list as having no more data.
     */
    private boolean pagingEnabled = true;//是否分页

    private SwipeRefreshListView listView;

    private Request request;// 列表请求的请求实体
    /**
     * One-based page counter, shared by refresh, load-more and reload; loadPage sends it as a
     * string.
     */
    private int pageNumber = 1;
    protected BaseListAdapter adapter;

    public SwipeRefreshListView.OnRefreshListener refreshListener = new SwipeRefreshListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNumber = 1;
            loadPage();
        }

        @Override
        public void onLoadMore() {
            // Advanced before the request is sent; onFailure steps it back if this page fails.
            pageNumber++;
            loadPage();
        }
    };

    /**
     * 列表的请求Request
     */
    public abstract Request createRequest();

    /**
     * 发送请求的请求返回Response的类型
     */
    public abstract Class<? extends Response> getResponseClass();

    /**
     * 解析response中的列表，需要用户定义
     */
    public abstract List parseList(Response response);

    /**
     * 列表的适配器，起到适配列表数据和view之间的桥梁作用
     */
    public abstract BaseListAdapter createAdapter();

    /**
     * 界面初始化操作之前
     */
    protected void onPrepare() {
    }

    /**
     * 界面初始化操作之后
     */
    protected void afterInit() {
    }

    @Override
    public void onReloadClick() {
        // Retries whatever page number is current, without resetting it.
        loadPage();
    }

    public ListView getListView() {
        return listView.getListView();
    }

    @Override
    public int getLayout() {
        return R.layout.base_list_fragment;
    }

    public void refresh() {
        listView.showRefreshing();
        pageNumber = 1;
        loadPage();
    }

    @Override
    public void initFragment() {
        onPrepare();
        binding.setFragment(this);

        listView = binding.listView;
        adapter = createAdapter();
        listView.setAdapter(adapter);

        // The same request object is reused for every page, with only its page number changed, so
        // the identity checks in onResponse and onFailure keep matching it.
        request = createRequest();

        binding.loadingMaskView.setReloadListener(this);
        afterInit();
        loadPage();
    }

    public void loadPage() {
        request.setPageNumber(pageNumber + "");
        request(request, getResponseClass());
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        // Results for any other request object sent through this fragment are left alone here.
        if (request != this.request) {
            return;
        }
        if (firstPage) {
            binding.loadingMaskView.showErrorDefault();
        } else {
            // Example: load-more moves the page from 2 to 3 and fails, so it returns to 2 and the
            // next load-more asks for 3 again; page 1 is never lowered.
            if (pageNumber != 1) {
                pageNumber--;
            }
            listView.finishLoading(false);
        }
        if (StringUtils.isNotEmpty(errorMessage)) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (request != this.request) {
            return;
        }
        if (firstPage) {
            binding.loadingMaskView.hide();
            firstPage = false;
        }

        List list = parseList(response);
        // On page 1 an empty or null list shows the empty view and leaves the adapter's old items
        // in place.
        if (pageNumber == 1) {
            if (list == null || list.size() == 0) {
                binding.loadingMaskView.showEmpty();
            } else {
                binding.loadingMaskView.hide();
                adapter.resetItems(list);
            }
        } else {
            adapter.addItems(list);
        }

        listView.finishLoading(true);
        // A page with fewer than 10 items counts as the last one; for example, 7 items stop
        // load-more, while a full page of 10 leaves it on.
        if (list == null || list.size() == 0 || list.size() < 10 || !pagingEnabled) {
            listView.setNoMoreData();
        }
    }
}
