/*
 * Defines the two-way contract between list hosts and their presenter. The view side receives page
 * results, refresh results and failures, and reports whether empty-view mode is on. The presenter
 * side loads numbered pages, extracts each page's rows and runs the separate refresh request.
 */
package cn.telvobex.support.view.swiperefresh.restful;

import cn.telvobex.support.callback.BaseResponse;
import cn.telvobex.support.callback.BaseView;
import cn.telvobex.support.callback.Callback2;

import java.util.List;

/**
 * 【R】estful 下拉刷新 + 上拉加载
 */
@SuppressWarnings("unchecked")
public class RestfulContract {

    public interface ViewContract extends BaseView<PresenterContract> {

        void onPageLoaded(int page, BaseResponse data);

        void onRefreshSuccess(BaseResponse response);

        boolean isEmptyViewShown();

        void onLoadFailed();

        void onLoadMoreFailed();
    }

    public interface PresenterContract extends Callback2 {

        /**
         * A true isRefresh restarts paging from page 1, while false continues from the next page.
         */
        void loadData(boolean isRefresh);

        List getPageList(int page, BaseResponse data);

        void refresh();
    }

}
