/*
 * Paged list of items filtered by the type and status arguments. BaseRecyclerFragment calls these
 * overrides for the adapter, request, reply class and list, and tapping an item launches a widget
 * event with item code 1501 and the item's id.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.os.Bundle;

import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.function.rushbuy.adapter.UpcomingWinningAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class OneYuanGoodsListFragment extends BaseRecyclerFragment implements UpcomingWinningAdapter.UpcomingWinningItemListener {

    /**
     * Built by getRecyclerAdapter; the fragment is its item listener.
     */
    private UpcomingWinningAdapter adapter;

    /**
     * Stores status and type under the keys that getRequestObj reads back.
     */
    public static OneYuanGoodsListFragment newInstance(String status, String type) {
        OneYuanGoodsListFragment fragment = new OneYuanGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TYPE", type);
        bundle.putString("PARAM_STATUS", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        adapter = new UpcomingWinningAdapter(getActivity());
        adapter.setUpcomingItemListener(this);
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        // The arguments are read again each time the base class asks for a request object.
        OneYuanGoodsListRequest request = new OneYuanGoodsListRequest();
        request.setType(getArguments().getString("PARAM_TYPE"));
        request.setStatus(getArguments().getString("PARAM_STATUS"));
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return OneYuanGoodsListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        // The rows come from getOygList of the list reply.
        return ((OneYuanGoodsListResponse) response).getOygList();
    }

    @Override
    public void onGoodsClick(OneYuanGoodsVO vo) {
        // Uses the same item code 1501 and bizId2 launch as the other item taps.
        new WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(1501)
                .setBizId2(vo.getId())
                .launch();
    }
}
