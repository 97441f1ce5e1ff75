/*
 * Loads the point-mall home page and handles the daily check-in for a HomePageContract view.
 * Paging comes from RestfulPresenter, which takes a request from fetchPage and then pulls the
 * goods list out of each response through getPageList. refresh instead zips the description
 * request with the first home page request, so the view gets one HomePageBean with the
 * descriptions merged in. checkIn pairs the check-in request with a timer and turns the view's
 * loading state on and off around the result. Every request sends the encoded open key and goes
 * through an ApiTransformer bound to the view.
 */
package cn.telvobex.feparks.function.pointmall.presenter;

import cn.telvobex.feparks.api.ApiTransformer;
import cn.telvobex.feparks.api.ResponseObserver;
import cn.telvobex.feparks.function.pointmall.contract.HomePageContract;
import cn.telvobex.feparks.model.vo.pointmall.CheckInBean;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.feparks.model.vo.pointmall.IntegralPageDescBean;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.callback.BaseResponse;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.restful.RestfulPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomePagePresenter extends RestfulPresenter implements HomePageContract.Presenter {

    /**
     * Kept beside the reference handed to super so this class can call HomePageContract-specific
     * methods such as showEmpty, showCheckInLoading and showHomePage.
     */
    private HomePageContract.View view;

    public HomePagePresenter(HomePageContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public Observable<? extends BaseResponse> fetchPage(int page) {
        // Only builds the request for the given page; the base class subscribes to it.
        return HttpApiManager.getDefaultApi()
                .getHomePage(OpenKeyUtils.getEncodedOpenKey(), page);
    }

    @Override
    public List getPageList(int page, BaseResponse response) {
        // The cast expects every response from getHomePage to be a HomePageBean; any other type
        // throws ClassCastException here.
        HomePageBean bean = (HomePageBean) response;
        List<PointGoodsVO> list = bean.getIgList();
        // Only the first page sets the empty state, so a short or empty later page does not hide
        // goods already on screen.
        if (page == 1) {
            view.showEmpty(list == null || list.size() == 0);
        }
        return list;
    }

    @Override
    public void checkIn() {
        view.showCheckInLoading();

        // the timer keeps the loading state visible for at least 1.2 seconds
        Observable.zip(HttpApiManager.getDefaultApi().checkIn(OpenKeyUtils.getEncodedOpenKey()),
                Observable.timer(1200, TimeUnit.MILLISECONDS),
                (CheckInBean response, Long aLong) -> combineCheckIn(response, aLong))
                .compose(new ApiTransformer(view))
                .subscribe(new ResponseObserver<CheckInBean>() {
                    @Override
                    public void onSuccess(CheckInBean data) {
                        // Loading is hidden before the result is shown, so the two never appear
                        // together.
                        view.hideCheckInLoading();
                        view.showCheckInResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideCheckInLoading();
                        ToastUtils.show("");
                    }
                });
    }

    /**
     * The zip combiner returns the check-in response unchanged and ignores the timer's tick value,
     * because the timer is only there to delay.
     */
    private static CheckInBean combineCheckIn(CheckInBean response, Long time) throws Exception {
        CheckInBean paRes = response;
        return paRes;
    }

    @Override
    public Observable<? extends BaseResponse> createObservable() {
        // Makes the same request as fetchPage(1), and refresh uses it as the second zip source.
        return HttpApiManager.getDefaultApi().getHomePage(OpenKeyUtils.getEncodedOpenKey(), 1);
    }

    @Override
    public void refresh() {
        // Both requests run at the same time and give one emission. If either one fails, the whole
        // refresh fails and showHomePageError runs, even when the other request succeeded.
        Observable.zip(HttpApiManager.getDefaultApi().getIntegralPageDesc(OpenKeyUtils.getEncodedOpenKey()),
                createObservable(), new BiFunction<IntegralPageDescBean, BaseResponse, HomePageBean>() {
                    @Override
                    public HomePageBean apply(IntegralPageDescBean response, BaseResponse homePageResponse) throws Exception {
                        HomePageBean paRes = (HomePageBean) homePageResponse;
                        // With no description data, the home page's own desc fields stay as they
                        // are.
                        if (response.getData() == null) {
                            return paRes;
                        }
                        String desc1 = response.getData().getDesc1();
                        String desc2 = response.getData().getDesc2();
                        // Only non-empty values overwrite, so if desc1 is empty and desc2 is "x",
                        // only desc2 is replaced.
                        if (StringUtils.isNotEmpty(desc1)) {
                            paRes.setDesc1(desc1);
                        }
                        if (StringUtils.isNotEmpty(desc2)) {
                            paRes.setDesc2(desc2);
                        }
                        return paRes;
                    }
                })
                .compose(new ApiTransformer(view))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        super.onSuccess(data);
                        view.showHomePage(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        view.showHomePageError();
                    }
                });
    }
}
