/*
 * Shows one line chart per energy item in a load-more list. bindChart turns the item's values into
 * chart points whose x value is the value's position, and MonthAxisFormatter uses that same
 * position to read the month label. An item with no values clears the chart and shows a no-data
 * message.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.EnergyItemBinding;
import cn.telvobex.feparks.model.vo.EnergyVO;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class EnergyAdapter extends LoadMoreAdapter<EnergyVO> {


    /**
     * Labels x-axis positions with month text from the same list the chart points were built from.
     */
    static class MonthAxisFormatter implements IAxisValueFormatter {

        private List<EnergyVO.ValueVO> months;

        MonthAxisFormatter(List<EnergyVO.ValueVO> months) {
            this.months = months;
        }

        @Override
        public String getFormattedValue(float v, AxisBase axisBase) {
            try {
                // The axis value is cast to an index into the list, so point x = 2 shows the third
                // value's month.
                return months.get((int) (v)).getMonth();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returned when the lookup throws, e.g. for an axis value outside the list.
            return "月";
        }

        @Override
        public int getDecimalDigits() {
            return 1;
        }
    }

    public static class EnergyViewHolder extends RecyclerView.ViewHolder {
        public EnergyItemBinding binding;

        public EnergyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public EnergyAdapter(Context context) {
        super(context);
    }

    private void bindChart(EnergyItemBinding binding, EnergyVO energyVO) {
        // Data is set to null because the holder may be reused from a row that had a chart; the
        // no-data text is shown instead.
        if (CollectionUtils.isEmpty(energyVO.getValue())) {
            binding.lineChart.setData(null);
            binding.lineChart.getDescription().setText("");
            binding.lineChart.setNoDataText("数据为空，刷新试一下");
            binding.lineChart.invalidate();
            return;
        }

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        List<Entry> entries = new ArrayList<Entry>();
        int index = 0;
        for (EnergyVO.ValueVO value : energyVO.getValue()) {
            // Each point's x is its position (0, 1, 2, …), which is what MonthAxisFormatter reads
            // back as a list index.
            entries.add(new Entry(index++, value.getData()));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(Color.argb(255, 82, 207, 255));
        dataSet.setCircleColor(Color.argb(255, 82, 207, 255));
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(0);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(9f);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(Color.argb(255, 82, 207, 255));
        dataSet.setFillAlpha(150);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawValues(true);


        lineDataSets.add(dataSet);

        LineData lineData = new LineData(lineDataSets);

        binding.lineChart.setData(lineData);
        binding.lineChart.getDescription().setText("");
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Forcing the label count to the number of values gives one label per point, e.g. 6 values
        // give 6 month labels.
        xAxis.setLabelCount(energyVO.getValue().size(), true);
        xAxis.setValueFormatter(new MonthAxisFormatter(energyVO.getValue()));

        YAxis rightYAxis = binding.lineChart.getAxisRight();
        rightYAxis.setDrawLabels(false);
        rightYAxis.setDrawGridLines(false);

        YAxis leftYAxis = binding.lineChart.getAxisLeft();
        // The left axis starts at zero with five evenly spaced labels; the right axis draws no
        // labels or grid lines.
        leftYAxis.setAxisMinimum(0);
        leftYAxis.setLabelCount(5, true);

        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.setScaleEnabled(false);
        binding.executePendingBindings();
        // The y-axis animation runs for 1500 ms each time a row is bound, including when a
        // recycled row is rebound.
        binding.lineChart.animateY(1500);

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        EnergyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.service_energy_list_item, parent, false);
        EnergyViewHolder holder = new EnergyViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        EnergyViewHolder viewHolder = (EnergyViewHolder) holder;
        // The chart is rebuilt on every bind because rows are recycled between different energy
        // items.
        bindChart(viewHolder.binding, getItem(position));

        viewHolder.binding.nameText.setText(getItem(position).getName());
        viewHolder.binding.executePendingBindings();
    }
}
