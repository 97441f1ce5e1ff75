/*
 * Lists the user's own rush-buy entries in a paged list run by BaseRecyclerViewActivity. The base
 * class gets the request, the reply class, the list parser and the adapter from the overrides
 * here. Tapping an entry opens a widget event for that goods item.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.rushbuy.adapter.MyBuyingAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanMyBuyingListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanMyBuyingListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class OneYuanMyBuyingListActivity extends BaseRecyclerViewActivity implements MyBuyingAdapter.OnMyBuyingClickListener {

	private MyBuyingAdapter buyingAdapter;

	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, OneYuanMyBuyingListActivity.class);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText("我的抢购");
	}

	@Override
	public List parseList(Response response) {
		OneYuanMyBuyingListResponse res = (OneYuanMyBuyingListResponse) response;
		return res.getBuyingList();
	}

	@Override
	public void onMyBuyingClick(OneYuanGoodsVO vo) {
		new WidgetEventMapper.WidgetEventBuilder(this)
				.setItemCodeFromInt(Integer.valueOf(1501))
				.setBizId2(vo.getId())
				.launch();
	}

	@Override
	public Request createListRequest() {
		return new OneYuanMyBuyingListRequest();
	}

	@Override
	public Class<? extends Response> getResponseClass() {
		return OneYuanMyBuyingListResponse.class;
	}

	@Override
	public LoadMoreAdapter createAdapter() {
		// The activity itself receives item taps through onMyBuyingClick.
		buyingAdapter = new MyBuyingAdapter(this);
		buyingAdapter.setListener(this);
		return buyingAdapter;
	}
}
