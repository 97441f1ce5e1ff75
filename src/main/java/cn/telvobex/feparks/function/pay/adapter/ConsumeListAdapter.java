/*
 * Shows a paged list of consumption records in a RecyclerView, under a header that draws a monthly
 * line chart. setHeaderResponse stores the header data and renders the expense series. The
 * header's switch view then flips between the first inner list of getDataList (expense) and the
 * second (income), and records the choice in currentTab. renderChart turns each month's total fee
 * into a chart point whose x is its list position, and MonthValueFormatter maps that x back to the
 * month label. Item rows alternate a selected flag and pick a background by whether the next row
 * starts a new month.
 */
package cn.telvobex.feparks.function.pay.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ConsumeItemBinding;
import cn.telvobex.feparks.databinding.ConsumeListHeaderBinding;
import cn.telvobex.feparks.model.protocol.pay.ConsumeListHeaderResponse;
import cn.telvobex.feparks.model.vo.ConsumeVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class ConsumeListAdapter extends LoadMoreAdapter<ConsumeVO> {

    /**
     * Used by loadDrawable to fetch the chart fill drawables.
     */
    private Context context;
    /**
     * Receives the record of a tapped row.
     */
    private OnItemClickListener listener;
    // 1: expense chart shown, 2: income chart shown
    private int currentTab = 1;

    /**
     * Stays null until setHeaderResponse runs; while it is null, showExpense and showIncome return
     * before touching the views.
     */
    private ConsumeListHeaderResponse headerResponse;
    /**
     * Assigned only in createHeaderView, so the header must be created before setHeaderResponse is
     * given non-empty data or showChartContent is called.
     */
    private ConsumeListHeaderBinding headerBinding;
    public interface OnItemClickListener {
        void onItem(ConsumeVO vo);
    }

    public ConsumeListAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Uses the theme-less Resources.getDrawable(int) lookup.
     */
    private Drawable loadDrawable(int id) {
        return context.getResources().getDrawable(id);
    }




    /**
     * Turns an x-axis value into a month label by truncating it to an int and indexing dataList.
     * This works because renderChart uses list positions as x values, so 2.0 yields the third
     * entry's month. A bad index is caught and logged, and gives an empty label.
     */
    static class MonthValueFormatter implements IAxisValueFormatter {

        private List<ConsumeListHeaderResponse.DataVO> dataList;

        MonthValueFormatter(List<ConsumeListHeaderResponse.DataVO> dataList) {
            this.dataList = dataList;
        }


        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            try {
                return dataList.get((int) value).getMonth();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        public int getDecimalDigits() {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        ConsumeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pay_consume_list_item, parent, false);
        ConsumeViewHolder viewHolder = new ConsumeViewHolder(binding.getRoot());
        // Keeps the binding on the holder, so onBindItemViewHolder can reach the views without
        // looking them up again.
        viewHolder.binding = binding;
        return viewHolder;
    }

    /**
     * Builds one filled bezier line from dataVOS, styles both axes, and starts a Y animation. Each
     * call replaces the chart's data, which is why switching tabs fully redraws it.
     */
    private void renderChart(ConsumeListHeaderBinding binding, List<ConsumeListHeaderResponse.DataVO> dataVOS, int color, Drawable background) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        List<Entry> values = new ArrayList<>();
        int index = 0;
        for (ConsumeListHeaderResponse.DataVO monthVO : dataVOS) {
            // Each month becomes the point (position, parsed total fee). For example, the totals
            // "12.5", "0", "30" give (0,12.5), (1,0) and (2,30).
            values.add(new Entry(index, StringUtils.parseFloat(monthVO.getTotalfee())));
            index++;
        }
        LineDataSet dataSet = new LineDataSet(values, "");
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1.0f);
        // A zero radius with no hole hides the point markers, leaving only the line and its fill.
        dataSet.setCircleRadius(0f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(9f);
        dataSet.setValueTextColor(Color.parseColor(""));
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(background);
        dataSet.setFillAlpha(150);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setDrawValues(true);
        // Labels each point with its raw y value plus a trailing space, so 12.5 is drawn as "12.5
        // ".
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return entry.getY() + " ";
            }
        });
        dataSets.add(dataSet);

        LineData data = new LineData(dataSets);
        binding.lineChart.setData(data);
        binding.lineChart.getDescription().setText("");
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setGridColor(Color.parseColor(""));
        // Forcing exactly one label per month over the range 0..n-1 puts the labels on whole
        // indexes. With 3 months they fall at 0, 1 and 2, which MonthValueFormatter resolves to
        // month names.
        xAxis.setLabelCount(dataVOS.size(), true);
        xAxis.setTextColor(Color.parseColor(""));
        xAxis.setAxisLineColor(Color.parseColor(""));
        xAxis.setValueFormatter(new MonthValueFormatter(dataVOS));
        YAxis axisRight = binding.lineChart.getAxisRight();
        axisRight.setDrawLabels(false);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawAxisLine(false);

        YAxis yAxis = binding.lineChart.getAxisLeft();
        // Pins the bottom of the left axis at zero, so the fill always reaches a zero baseline.
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(false);
        yAxis.setLabelCount(5, true);
        yAxis.setDrawLabels(false);

        binding.lineChart.getLegend().setEnabled(false); // 设置是否显示图例

        binding.lineChart.setScaleEnabled(false);// 不可缩放
        // Flushes pending binding changes before the animation starts.
        binding.executePendingBindings();
        binding.lineChart.animateY(1500);
    }

    public static class ConsumeViewHolder extends RecyclerView.ViewHolder {

        public ConsumeViewHolder(View itemView) {
            super(itemView);
        }

        public ConsumeItemBinding binding;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        // The header binding is kept in a field because the show methods later rewrite its title,
        // total and chart.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pay_consume_list_header, parent, false);
        headerBinding.switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tab other than 2 counts as expense, so a click from the initial state
                // switches to income.
                if (ConsumeListAdapter.this.currentTab == 2) {
                    showExpense();
                } else {
                    showIncome();
                }
            }
        });
        return headerBinding.getRoot();
    }

    private void showExpense() {
        // currentTab is set before the data guard, so clicks keep alternating even when there is
        // nothing to draw.
        currentTab = 1;
        // Expense needs at least one inner list; otherwise the header is left untouched.
        if (headerResponse == null || headerResponse.getDataList() == null || headerResponse.getDataList().size() == 0) {
            return;
        }
        headerBinding.titleText.setText(AppInfo.getContext().getString(R.string.yft_zzcm));
        headerBinding.totalText.setText(StringUtils.formatTwoDecimals(headerResponse.getSumConsume()));
        List<ConsumeListHeaderResponse.DataVO> list = headerResponse.getDataList().get(0);
        renderChart(headerBinding, list, Color.parseColor(""), loadDrawable(R.drawable.consume_list_head_chart_a));
    }

    private void showIncome() {
        currentTab = 2;
        // Income needs a second inner list. With only one, currentTab becomes 2 while the header
        // still shows expense, and the next click shows expense.
        if (headerResponse == null || headerResponse.getDataList() == null || headerResponse.getDataList().size() < 2) {
            return;
        }
        headerBinding.titleText.setText(AppInfo.getContext().getString(R.string.yft_zsrm));
        headerBinding.totalText.setText(StringUtils.formatTwoDecimals(headerResponse.getSumIncome()));
        List<ConsumeListHeaderResponse.DataVO> list = headerResponse.getDataList().get(1);
        renderChart(headerBinding, list, Color.parseColor(""), loadDrawable(R.drawable.consume_list_head_chart_b));
    }

    /**
     * Shows both placeholder views and removes the chart from layout (GONE frees its space).
     * invisibleView is hidden but still takes up space.
     */
    public void showChartContent() {
        headerBinding.visibleView.setVisibility(View.VISIBLE);
        headerBinding.secondVisibleView.setVisibility(View.VISIBLE);
        headerBinding.lineChart.setVisibility(View.GONE);
        headerBinding.invisibleView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ConsumeViewHolder viewHolder = (ConsumeViewHolder) holder;
        // Even positions (0, 2, 4, …) get the selected flag, which gives alternating row styling.
        viewHolder.binding.setSelected(position % 2 == 0);
        ConsumeVO vo = getItems().get(position);
        viewHolder.binding.setConsume(vo);
        viewHolder.binding.executePendingBindings();

        // The click re-reads the item at the bound position when tapped, so it reports whatever
        // the list holds at that position then.
        viewHolder.binding.payLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItem(getItems().get(position));
            }
        });
        // A row gets a plain white background when a next item exists and has an empty month
        // title, that is, the same month continues. Otherwise it gets the rounded-bottom
        // background. For example, with titles ["Jan", "", "Feb"], row 0 is white and rows 1 and 2
        // are rounded.
        if (getItems().size() > (position + 1) && StringUtils.isEmpty(getItems().get(position + 1).getMonthTitle())) {
            viewHolder.binding.payLayout.setBackgroundColor(Color.WHITE);
        } else {
            viewHolder.binding.payLayout.setBackgroundResource(R.drawable.my_comments_rounded_bottom_bg);
        }
    }

    /**
     * Every new header response resets the view to the expense tab, whichever tab was shown
     * before.
     */
    public void setHeaderResponse(ConsumeListHeaderResponse headerResponse) {
        this.headerResponse = headerResponse;
        showExpense();
    }
}
