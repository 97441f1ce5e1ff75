/*
 * Paged list of past winners for one id passed as an argument. BaseRecyclerFragment builds the
 * request from getRequestObj, parses the reply as getResponseClz, takes the rows from getPastList,
 * and a tapped winner launches a widget event with code 1501 and that winner's id.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.os.Bundle;

import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.function.rushbuy.adapter.OneYuanPastWinnersAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsPastListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsPastListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * 往期中奖Fragment
 */
public class OneYuanPastWinnersFragment extends BaseRecyclerFragment {

    private OneYuanPastWinnersAdapter adapter;

    /**
     * The id is stored under "PARAM", which getRequestObj reads back.
     */
    public static OneYuanPastWinnersFragment newInstance(String id) {
        OneYuanPastWinnersFragment fragment = new OneYuanPastWinnersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        adapter = new OneYuanPastWinnersAdapter(getActivity());
        // A method reference is used as the listener, so the fragment implements no listener
        // interface.
        adapter.setItemListener(this::onWinnerClick);
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        OneYuanGoodsPastListRequest request = new OneYuanGoodsPastListRequest();
        request.setId(getArguments().getString("PARAM"));
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return OneYuanGoodsPastListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        return ((OneYuanGoodsPastListResponse) response).getPastList();
    }

    /**
     * Same launch as an item tap, with the winner's own id as bizId2.
     */
    private void onWinnerClick(OneYuanGoodsWinnerVO vo) {
        new WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(1501)
                .setBizId2(vo.getId())
                .launch();
    }
}
