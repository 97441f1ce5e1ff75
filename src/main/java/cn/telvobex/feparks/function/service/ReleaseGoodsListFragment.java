/*
 * Lists released goods with a ReleaseGoodsAdapter, building a new ReleaseGoodsListRequest for each
 * load and reading getReleaseGoodsList from the reply. After the views are bound it sets the
 * background and joins the EventBus. A DelayedEvent with code 3, which ReleaseGoodsPublishFragment
 * posts after a publish, then refreshes the list.
 */
package cn.telvobex.feparks.function.service;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.ReleaseGoodsAdapter;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.ReleaseGoodsListRequest;
import cn.telvobex.feparks.model.protocol.service.ReleaseGoodsListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 商品投放
 */

public class ReleaseGoodsListFragment extends BaseRecyclerFragment {

    public static ReleaseGoodsListFragment newInstance() {
        return new ReleaseGoodsListFragment();
    }

    @Override
    protected void afterBindView() {
        // Registering here rather than in onCreate means events posted before the views are bound
        // are not received.
        super.afterBindView();
        setBackgroundColor(R.color.activity_background);
        EventBus.getDefault().register(this);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        return new ReleaseGoodsAdapter(getActivity());
    }

    @Override
    public Request getRequestObj() {
        return new ReleaseGoodsListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return ReleaseGoodsListResponse.class;
    }

    @Override
    public List getResponseList(Response responseContent) {
        return ((ReleaseGoodsListResponse) responseContent).getReleaseGoodsList();
    }

    @Override
    public void initFragment() {
        super.initFragment();
        // Set after super.initFragment, so this value is the one left in place.
        isAddStatus = false;
    }

    public void onEventMainThread(DelayedEvent event) {
        // Acts on code 3 only; codes 2 and 4 go to the publicity and visiting lists.
        if (event.getCode() == 3) {
            refresh();
        }
    }
}
