package cn.telvobex.feparks.function.pointmall.contract;

import cn.telvobex.feparks.model.vo.pointmall.CheckInBean;
import cn.telvobex.support.callback.BaseResponse;
import cn.telvobex.support.view.swiperefresh.restful.RestfulContract;

/**
 * The points mall home: a paged goods list under a header with the user's points and the daily
 * sign-in (HomePagePresenter drives PointMallFragment).
 */
public interface HomePageContract {

    interface View extends RestfulContract.ViewContract {
        void showEmpty(boolean empty);

        void showCheckInLoading();

        void hideCheckInLoading();

        void showCheckInResult(CheckInBean data);

        void showHomePage(BaseResponse data);

        void showHomePageError();
    }

    interface Presenter extends RestfulContract.PresenterContract {
        void checkIn();
    }
}
