/*
 * Fetches the detail of one point-goods item by id and passes it to a PointGoodsContract view. The
 * constructor registers this presenter with the view, so creating it is enough to link the two.
 * loadGoodsDetail sends the encoded open key with the id and routes success to onGoodsLoaded and
 * failure to onLoadFailed, after the shared observer's own handling.
 */
package cn.telvobex.feparks.function.pointmall.presenter;

import cn.telvobex.feparks.api.ApiTransformer;
import cn.telvobex.feparks.api.ResponseObserver;
import cn.telvobex.feparks.function.pointmall.contract.PointGoodsContract;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.utils.OpenKeyUtils;

public class PointGoodsPresenter implements PointGoodsContract.Presenter {

    private PointGoodsContract.View view;

    public PointGoodsPresenter(PointGoodsContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * No subscription is stored, so there is nothing here to cancel.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void loadGoodsDetail(String id) {
        HttpApiManager.getDefaultApi()
                .getGoodsDetail(OpenKeyUtils.getEncodedOpenKey(), id)
                .compose(new ApiTransformer(view))
                .subscribe(new ResponseObserver<PointGoodsVO>() {
                    @Override
                    public void onSuccess(PointGoodsVO data) {
                        super.onSuccess(data);
                        view.onGoodsLoaded(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadFailed();
                    }
                });
    }
}
