/*
 * Shows one of two paged lists of rush-buy draws, chosen by the type string passed in the intent:
 * "2" gives the upcoming list, and any other value gives the latest-announced list. The type sets
 * the title, the request's type field and which adapter is built. A goods tap in either adapter
 * opens a widget event.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.rushbuy.adapter.LatestWinningAdapter;
import cn.telvobex.feparks.function.rushbuy.adapter.UpcomingWinningAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanWinningListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanWinningListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * 最新揭晓、即将揭晓
 */
public class OneYuanWinningListActivity extends BaseRecyclerViewActivity implements UpcomingWinningAdapter.UpcomingWinningItemListener, LatestWinningAdapter.LatestWinningItemListener {

    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent(context, OneYuanWinningListActivity.class);
        intent.putExtra("PARAM", type);
        return intent;
    }

    /**
     * Assigned only in onTopicLoaded. onCreate, createListRequest and createAdapter all read it,
     * so they depend on that hook having run first. While it is null, the title and the adapter
     * fall back to the latest list.
     */
    private String listType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("2".equals(listType) ? "即将揭晓" : "最新揭晓");
    }

    @Override
    public List parseList(Response response) {
        OneYuanWinningListResponse res = (OneYuanWinningListResponse) response;
        return res.getWinningList();
    }

    @Override
    public void onTopicLoaded() {
        listType = getIntent().getStringExtra("PARAM");
    }

    @Override
    public void onGoodsClick(OneYuanGoodsVO vo) {
        // Uses item code 1501 with the goods id as the second biz id.
        new WidgetEventMapper.WidgetEventBuilder(this)
                .setItemCodeFromInt(Integer.valueOf(1501))
                .setBizId2(vo.getId())
                .launch();
    }

    @Override
    public Request createListRequest() {
        OneYuanWinningListRequest request = new OneYuanWinningListRequest();
        // The type string goes to the server unchanged, null included.
        request.setType(listType);
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return OneYuanWinningListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Both adapters report taps to this activity, which implements both listener interfaces.
        if ("2".equals(listType)) {
            UpcomingWinningAdapter adapter = new UpcomingWinningAdapter(this);
            adapter.setUpcomingItemListener(this);
            return adapter;
        }
        LatestWinningAdapter adapter = new LatestWinningAdapter(this);
        adapter.setLatestItemListener(this);
        return adapter;
    }
}
