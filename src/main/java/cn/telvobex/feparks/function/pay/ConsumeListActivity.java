/*
 * A recycler fragment that lists either consumption or transfer records, depending on the int
 * "zztype" read from the event bundle. The base class drives it through hooks. The header request
 * and response go to the adapter, and list pages are requested with a ConsumeListRequest. That
 * request carries the last item's protime as a paging cursor, which is cleared on refresh. The
 * chart menu item opens a monthly bill web page.
 */
package cn.telvobex.feparks.function.pay;

import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AddressListFragmentBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pay.adapter.ConsumeListAdapter;
import cn.telvobex.feparks.model.protocol.pay.ConsumeListHeaderRequest;
import cn.telvobex.feparks.model.protocol.pay.ConsumeListHeaderResponse;
import cn.telvobex.feparks.model.protocol.pay.ConsumeListRequest;
import cn.telvobex.feparks.model.protocol.pay.ConsumeListResponse;
import cn.telvobex.feparks.model.protocol.pay.ConsumeTransferListHeaderRequest;
import cn.telvobex.feparks.model.vo.ConsumeVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/***
 * 消费记录
 */
public class ConsumeListActivity extends BaseRecyclerFragment {

    /**
     * Kept as a field so the cursor written in getResponseList carries into the next page; it is
     * created in getRequestObj.
     */
    private ConsumeListRequest request;
    private ConsumeListAdapter adapter;
    /**
     * 1 selects transfer records; any other value, including the default 0, selects consumption
     * records.
     */
    private int type;

    @Override
    public void initFragment() {
        // Without an event nothing below runs, including super.initFragment.
        if (event == null) return;
        // Set before super.initFragment, so any request the base builds during its initialization
        // already sees the type.
        type = event.getBundleInt("zztype", 0);
        super.initFragment();
        setTitle(getString(type == 1 ? R.string.yft_zzjl : R.string.yft_xfmx));
        ((AddressListFragmentBinding) binding).toolbar.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);//隐藏底部黑线
        getRecyclerView().setBackgroundColor(getResources().getColor(R.color.pay_recharge_bg));
    }

    @Override
    public Class<? extends Response> getHeaderResponseClz() {
        return ConsumeListHeaderResponse.class;
    }

    @Override
    public Request getHeaderRequestObj() {
        return type == 1 ? new ConsumeTransferListHeaderRequest() : new ConsumeListHeaderRequest();
    }

    @Override
    public void onHeaderResponse(Response response) {
        // adapter is assigned in getRecyclerAdapter, so the header response must arrive after the
        // adapter is created.
        adapter.setHeaderResponse((ConsumeListHeaderResponse) response);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        // Assigns and returns in one step so the fragment keeps the adapter for header data and
        // the empty state.
        return adapter = new ConsumeListAdapter(getActivity(), ConsumeListActivity::onConsumeClicked);
    }

    @Override
    public Request getRequestObj() {
        request = new ConsumeListRequest();
        request.setType(type);//0 消费明细，1转账记录
        return request;
    }

    @Override
    public void onRefresh() {
        // Clearing the cursor before the base refresh makes the next request start again from the
        // newest records.
        request.setProtime("");//刷新时protime传空
        super.onRefresh();
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return ConsumeListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        List<ConsumeVO> datas = ((ConsumeListResponse) response).getDatas();
        // The protime of the last record on this page becomes the cursor: a page ending with
        // protime T makes the next request ask for records after T.
        if (datas.size() > 0) {//获取最后一条数据的时间
            request.setProtime(datas.get(datas.size() - 1).getProtime());
        }

        // Only an empty first page switches the adapter to its chart content; an empty later page
        // just returns no items.
        if (mPage == 1 && datas.size() == 0) {
            adapter.showChartContent();
        }
        return datas;
    }

    /**
     * Item clicks do nothing.
     */
    private static void onConsumeClicked(ConsumeVO data) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_chart_btn) {
            // The web page URL is built from the API base URL plus the encoded open key. The page
            // opens with a fixed title and sharing off.
            new WidgetEventMapper.WidgetEventBuilder(getContext())
                    .setItemCodeFromInt(50)
                    .setUrl(HttpApiManager.getBaseUrl() + "/mobiles/monthBill.html?openKey=" + OpenKeyUtils.getEncodedOpenKey())
                    .setTitle("月账单")
                    .setShare2(false)
                    .putExtra("isFixedTitle", true)
                    .launch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
