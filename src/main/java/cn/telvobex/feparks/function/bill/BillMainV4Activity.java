/*
 * Despite the Activity suffix, this is a BaseRecyclerFragment that loads one month's enterprise
 * costs, starting with the current month in "yyyy-MM" form. The BillDetailAdapter gets this class
 * as both its click listener and its item-selected listener. Picking another month there
 * re-requests with the new date. Each response fills the adapter's header, stores the cost URL and
 * returns the detail rows. A click opens the stored URL in a web widget.
 */
package cn.telvobex.feparks.function.bill;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.telvobex.feparks.function.bill.detail.BillDetailAdapter;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.protocol.homepage.GetEnterpriseCostRequest;
import cn.telvobex.feparks.model.protocol.homepage.GetEnterpriseCostResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class BillMainV4Activity extends BaseRecyclerFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    private BillDetailAdapter billAdapter;

    private GetEnterpriseCostRequest costRequest;

    private String costUrl;

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        // Kept in a field because getResponseList pushes header data into it, so this must run
        // before the first response.
        billAdapter = new BillDetailAdapter(getContext(), this, this);
        return billAdapter;
    }

    @Override
    public Request getRequestObj() {
        costRequest = new GetEnterpriseCostRequest();
        // The first load always uses the current month; onItemSelected changes the date on this
        // same request object.
        costRequest.setDate(DateUtils.getCurrentDate("yyyy-MM"));
        return costRequest;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return GetEnterpriseCostResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        // Hides the loading dialog that onItemSelected shows for month changes.
        hiddenLoadingDialog();

        GetEnterpriseCostResponse costResponse = (GetEnterpriseCostResponse) response;
        // The third argument is true when the detail cost list is null or empty, so the adapter
        // knows there are no rows.
        billAdapter.setData(costResponse.getDetailList(), costResponse.getCount(),
                costResponse.getDetailCostList() == null || costResponse.getDetailCostList().size() == 0);
        costUrl = costResponse.getCostUrl();
        setHasHeader(true);
        // The list may be null when the response has no rows.
        return costResponse.getDetailCostList();
    }

    @Override
    public void initFragment() {
        super.initFragment();
        setTitle("");
        // Turns off load-more, so each month is fetched in a single request.
        setNeedLoadingMore(false);
    }

    @Override
    public void onBackPressed() {
        // Pops a fragment stacked above this one if there is one, and otherwise passes the back
        // press to the hosting activity.
        if(getFragmentManager().getBackStackEntryCount() > 0){
            getFragmentManager().popBackStack();
        }else{
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if(StringUtils.isNotEmpty(costUrl)){
            new WidgetEventMapper.WidgetEventBuilder(getActivity())
                    .setItemCodeFromInt(0)
                    .setUrl(costUrl)
                    .setTitle("")
                    .launch();
        }else{
            ToastUtils.show("");
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Assumes the selected item view is a TextView holding a "yyyy-MM" month. Re-selecting the
        // month already requested doesn't reload.
        String currDate = ((TextView) view).getText().toString();
        if(!currDate.equals(costRequest.getDate())){
            costRequest.setDate(currDate);
            request();
            showLoadingDialog();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
