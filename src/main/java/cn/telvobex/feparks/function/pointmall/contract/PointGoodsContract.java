/*
 * Pairs a goods-detail view with its presenter: the presenter loads goods by id and answers the
 * view through onGoodsLoaded or onLoadFailed.
 */
package cn.telvobex.feparks.function.pointmall.contract;

import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.callback.BaseView;

/**
 * A points goods detail: PointGoodsPresenter loads it for GoodsDetailActivity.
 */
public interface PointGoodsContract {

    interface View extends BaseView<Presenter> {
        void onGoodsLoaded(PointGoodsVO goods);

        void onLoadFailed();
    }

    interface Presenter {
        void onDestroy();

        void loadGoodsDetail(String id);
    }
}
