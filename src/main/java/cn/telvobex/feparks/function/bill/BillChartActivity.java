/*
 * Loads a cost report list into a vertical `RecyclerView` behind a loading mask. `initFragment`
 * sets up the adapter, shows the loading state, registers a reload action and sends the first
 * `CostReportListRequest`; the reload action sends the same request again. A response reaches
 * `renderCostReport`, which fills the adapter or shows the empty state. A failure shows the error
 * state, from which the reload action can retry.
 */
package cn.telvobex.feparks.function.bill;

import android.support.v7.widget.LinearLayoutManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BillChartBinding;
import cn.telvobex.feparks.function.homepage.adapter.CostReportAdapter;
import cn.telvobex.feparks.model.protocol.CostReportListRequest;
import cn.telvobex.feparks.model.protocol.CostReportListResponse;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

public class BillChartActivity extends BaseFragment<BillChartBinding> {
    private CostReportAdapter costAdapter;

    /**
     * Adapter and mask change only for a non-empty list. A null or empty list shows the empty
     * state and leaves rows from any earlier response in the adapter.
     */
    private void renderCostReport(Response response) {
        CostReportListResponse reportListResponse = (CostReportListResponse) response;
        if (reportListResponse.getCostReportList() != null && reportListResponse.getCostReportList().size() != 0) {
            costAdapter.setReports(reportListResponse.getCostReportList());
            costAdapter.setFootState(1);
            binding.loadingMaskView.hide();
        } else {
            binding.loadingMaskView.showEmpty();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.bill_chart_activity;
    }

    @Override
    public void initFragment() {
        setTitle("");
        costAdapter = new CostReportAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(costAdapter);
        binding.loadingMaskView.showLoading();
        binding.loadingMaskView.setReloadListener(() ->
                request(new CostReportListRequest(), CostReportListResponse.class));
        request(new CostReportListRequest(), CostReportListResponse.class);
    }

    /**
     * Calls super first, then replaces the mask with the default error view.
     */
    @Override
    protected void onFailure(Request request, String errorMessage, String errorCode) {
        super.onFailure(request, errorMessage, errorCode);
        binding.loadingMaskView.showErrorDefault();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        renderCostReport(response);
    }
}
