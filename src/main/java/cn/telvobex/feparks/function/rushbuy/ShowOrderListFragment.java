/*
 * Lists the show-order posts for one goods item by filling the hooks of BaseRecyclerFragment. It
 * supplies the adapter, a request carrying the goods id taken from the arguments, the response
 * type to parse into, and how to pull the row list out of a parsed response.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.os.Bundle;

import cn.telvobex.feparks.function.rushbuy.adapter.ShowOrderAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsShowOrderListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsShowOrderListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ShowOrderListFragment extends BaseRecyclerFragment {

    public static String paramKey = "PARAM";
    private ShowOrderAdapter adapter;

    public static ShowOrderListFragment newInstance(String goodsID) {
        ShowOrderListFragment fragment = new ShowOrderListFragment();
        Bundle args = new Bundle();
        args.putString(paramKey, goodsID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        // Also keeps the adapter in a field so this fragment holds a reference to the instance it
        // returned.
        adapter = new ShowOrderAdapter(getActivity());
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        OneYuanGoodsShowOrderListRequest request = new OneYuanGoodsShowOrderListRequest();
        // The goods id stored by newInstance becomes the request id, so this fragment needs to be
        // created through newInstance.
        request.setId(getArguments().getString(paramKey));
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return OneYuanGoodsShowOrderListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        // The cast matches the class returned by getResponseClz, so the parsed response always has
        // this type.
        return ((OneYuanGoodsShowOrderListResponse) response).getShowOrderList();
    }
}
