/*
 * Lists the user's prizes in a paged list driven by BaseRecyclerViewActivity through the request,
 * reply class, parser and adapter supplied here. A prize row has two taps: the goods opens a
 * widget event, and take-award opens OneYuanGoodsTakeAwardActivity by ids. When that screen saves
 * a claim it returns RESULT_OK, and this list then scrolls to the top and reloads so the claimed
 * state shows.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.rushbuy.adapter.WinningListAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanMyWinningListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanMyWinningListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class OneYuanMyWinningListActivity extends BaseRecyclerViewActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, OneYuanMyWinningListActivity.class);
        return intent;
    }

    private WinningListAdapter winningAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的奖品");
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Sets the list background to the secondary divider color after the base initialisation.
        setListBackground(R.color.divider_color_secondary);
    }

    @Override
    public List parseList(Response response) {
        OneYuanMyWinningListResponse res = (OneYuanMyWinningListResponse) response;
        return res.getWinningList();
    }

    @Override
    public Request createListRequest() {
        return new OneYuanMyWinningListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return OneYuanMyWinningListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        winningAdapter = new WinningListAdapter(this);
        winningAdapter.setWinnerItemListener(new WinningListAdapter.WinnerItemListener() {
            @Override
            public void onWinnerGoodsClick(OneYuanGoodsWinnerVO vo) {
                // Uses item code 1501 with the goods id as the second biz id, as the other
                // rush-buy lists do.
                new WidgetEventMapper.WidgetEventBuilder(OneYuanMyWinningListActivity.this)
                        .setItemCodeFromInt(Integer.valueOf(1501))
                        .setBizId2(vo.getId())
                        .launch();
            }

            @Override
            public void onTakeAwardClick(OneYuanGoodsWinnerVO vo) {
                // Passes the row's wid and consum_type; the type only selects the claim layout
                // before the detail is fetched by wid. onActivityResult matches request code 210.
                startActivityForResult(OneYuanGoodsTakeAwardActivity.createIntentByIds(OneYuanMyWinningListActivity.this, vo.getWid(), vo.getConsum_type()), 210);
            }
        });
        return winningAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK comes only from a successful save on the claim screen; backing out returns the
        // default cancelled result, so the list does not reload.
        if (requestCode == 210 && resultCode == RESULT_OK) {
            scrollToTopAndReload();
        }
    }
}
