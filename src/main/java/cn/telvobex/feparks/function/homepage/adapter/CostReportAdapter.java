/*
 * Turns a list of cost report records into one histogram bar per row of a load-more RecyclerView.
 * setReports parses each record's value, computes one axis maximum from all of them, and replaces
 * the adapter's items with HistogramView.HistogramVO objects. onBindItemViewHolder then hands each
 * item to its row's HistogramView, which sizes the bar as value over that maximum.
 */
package cn.telvobex.feparks.function.homepage.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CostReportItemBinding;
import cn.telvobex.feparks.function.homepage.view.HistogramView;
import cn.telvobex.feparks.model.vo.CostReportVO;
import cn.telvobex.support.utils.AxisScaleUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class CostReportAdapter extends LoadMoreAdapter<HistogramView.HistogramVO> {
    private Context context;

    public CostReportAdapter(Context context) {
        super(context);
        this.context = context;
        setFootState(2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // item views itself.
        CostReportItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.home_main_chart_item, parent, false);
        CostReportHolder holder = new CostReportHolder(binding.getRoot());
        // Keeping the binding on the holder lets onBindItemViewHolder reach histogramView without
        // a view lookup on each bind.
        holder.binding = binding;
        return holder;
    }

    /**
     * The holder cast matches onCreateItemViewHolder, which only creates CostReportHolder
     * instances. executePendingBindings flushes pending data-binding work at once.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((CostReportHolder) viewHolder).binding.histogramView.setHistogramViewVO(getItem(position));
        ((CostReportHolder) viewHolder).binding.executePendingBindings();

    }

    public static class CostReportHolder extends RecyclerView.ViewHolder {
        public CostReportItemBinding binding;

        public CostReportHolder(View itemView) {
            super(itemView);
        }
    }

    public void setReports(List<CostReportVO> reports) {
        // Null or empty input returns early and leaves the items already shown in place.
        if (reports == null || reports.size() == 0) return;
        double[] data = new double[reports.size()];
        // maxValueIndex is only the write position into data and goes up once per report; it does
        // not track the largest value.
        int maxValueIndex = 0;
        for (CostReportVO report : reports) {
            data[maxValueIndex++] = StringUtils.parseDouble(report.getValue());
        }

        // every bar is scaled against the same axis maximum
        int maxValue = AxisScaleUtils.computeAxisMax(data);

        List<HistogramView.HistogramVO> datas = new ArrayList<>();

        for (CostReportVO report : reports) {
            // Each value is parsed a second time here. For example, values 30 and 90 against an
            // axis maximum of 120 fill a quarter and three quarters of their bars.
            datas.add(
                    new HistogramView.HistogramVO(report.getName(),
                            report.getMonth(), StringUtils.parseDouble(report.getValue()), maxValue));
        }

        replaceAll(datas);
    }
}
