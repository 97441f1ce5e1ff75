/*
 * Drives paging for a RestfulContract view. loadData requests the current page from the subclass's
 * fetchPage, reports it to the view and then advances the counter. refresh runs the separate
 * createObservable request, and its success makes the view reload from page 1. onDone chooses
 * between the two based on the view's isEmptyViewShown. Constructing a presenter attaches it to
 * the view through setPresenter.
 */
package cn.telvobex.support.view.swiperefresh.restful;

import cn.telvobex.feparks.api.ApiTransformer;
import cn.telvobex.feparks.api.ResponseObserver;
import cn.telvobex.support.callback.BaseResponse;

import io.reactivex.Observable;

/**
 * 【R】estful 下拉刷新 + 上拉加载
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class RestfulPresenter implements RestfulContract.PresenterContract {

    private RestfulContract.ViewContract view;
    // Number of the next page to request. A refresh load resets it to 1, and it advances only
    // after a page succeeds, so a failed page is requested again on the next load.
    private int page = 1;

    public RestfulPresenter(RestfulContract.ViewContract view) {
        this.view = view;
        view.setPresenter(this);
    }

    public abstract Observable<? extends BaseResponse> fetchPage(int page);

    // 供 refresh() 使用的请求，默认返回 null
    protected Observable<? extends BaseResponse> createObservable() {
        return null;
    }

    @Override
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        fetchPage(page)
                .compose(new ApiTransformer(view))
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        super.onSuccess(response);
                        // The view receives the page number that was requested. Incrementing
                        // afterwards means page 1 gets first-page handling, and the next
                        // loadData(false) asks for page 2.
                        view.onPageLoaded(page, response);
                        ++page;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // Every page failure, including a page-1 reload, is reported as a
                        // load-more failure. The view uses its first-load flag to choose between
                        // the error mask and the footer state.
                        view.onLoadMoreFailed();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to BaseResponse and passed to onSuccess.
                        onSuccess((BaseResponse) o);
                    }
                });
    }

    @Override
    public void refresh() {
        createObservable()
                .compose(new ApiTransformer(view))
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        super.onSuccess(response);
                        view.onRefreshSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // A failed refresh request is reported through onLoadFailed, separately
                        // from page failures.
                        view.onLoadFailed();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseResponse) o);
                    }
                });
    }

    @Override
    public void onDone() {
        if(view.isEmptyViewShown()) {
            refresh();
        } else {
            loadData(true);
        }
    }

}
