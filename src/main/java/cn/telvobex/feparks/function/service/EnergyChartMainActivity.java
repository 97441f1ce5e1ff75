/*
 * Builds a page with a tappable year line over a chart pane, and swaps a new EnergyExpendFragment
 * into the pane each time a year is shown. showYear handles both the first display (the current
 * calendar year, from initFragment) and later choices from YearPickerDialog. It keeps the year as
 * a string in the year line's tag, and pickYear reads the tag back as the dialog's starting year.
 * The pane's view id is generated at runtime and kept in a field, so each replace targets the same
 * container.
 */
package cn.telvobex.feparks.function.service;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintFormMainBinding;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.utils.DisplayUtil;

import java.util.Calendar;

/**
 * Energy use (code 59): a chart per energy kind for the chosen year, this year at first; the year
 * line opens the year picker. The tile's id names the energy type that the list asks for.
 */
public class EnergyChartMainActivity extends BaseFragment<ComplaintFormMainBinding> {

    private TextView yearText;
    private int chartPaneId;

    @Override
    public int getLayout() {
        return R.layout.complaint_form_main;
    }

    @Override
    public void initFragment() {
        // The shared layout's own loading mask is hidden so it does not cover the page built
        // below.
        binding.getRoot().findViewById(R.id.loading_mask_view).setVisibility(View.GONE);
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        yearText = new TextView(getContext());
        yearText.setId(R.id.energy_year);
        yearText.setGravity(Gravity.CENTER);
        yearText.setTextColor(getResources().getColor(R.color.doc_type_selected));
        yearText.setBackgroundColor(getResources().getColor(R.color.white));
        yearText.setOnClickListener(v -> pickYear());
        page.addView(yearText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(44)));
        FrameLayout chartPane = new FrameLayout(getContext());
        chartPaneId = View.generateViewId();
        chartPane.setId(chartPaneId);
        // A height of 0 with weight 1 lets the chart pane take all the height left under the 44dp
        // year line.
        page.addView(chartPane, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        binding.container.addView(page);
        showYear(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }

    private void pickYear() {
        // The tag is set by showYear, which initFragment calls before any tap can reach here, so
        // parsing finds a year string.
        YearPickerDialog dialog = YearPickerDialog.newInstance(Integer.parseInt(yearText.getTag().toString()));
        dialog.setOnYearSelectedListener(this::showYear);
        dialog.show(getActivity().getFragmentManager(), "year");
    }

    private void showYear(String year) {
        yearText.setTag(year);
        yearText.setText(getString(R.string.energy_year, year));
        // commitAllowingStateLoss lets the swap go through even after the host's state was saved,
        // and that swap is then not restored. When event is null, a null id is passed to the
        // chart.
        getChildFragmentManager().beginTransaction()
                .replace(chartPaneId, EnergyExpendFragment.newInstance(year, event != null ? event.getBizId() : null))
                .commitAllowingStateLoss();
    }
}
