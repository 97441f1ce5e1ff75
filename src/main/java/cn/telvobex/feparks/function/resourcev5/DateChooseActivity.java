/*
 * Lets the user pick a date range across the current and next month and returns it to the caller
 * as result extras. onCreate builds the month list, reads the maximum span from the SELECTDAY
 * extra and wires a CalendarSelector whose intercept callbacks veto past days and over-long
 * ranges. It then marks today's weekday in the header. The chosen endpoints live in
 * DateSelection's static fields, which the callbacks and returnSelectedDates share, and the
 * selector is saved and restored across recreation. A valid range finishes the activity with
 * RESULT_OK right away.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.DateChooseBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.CalendarAdapter;
import cn.telvobex.feparks.function.resourcev5.utils.DateSelection;
import cn.telvobex.feparks.function.resourcev5.utils.SelectedDayDrawable;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.DateUtils;

import com.tubb.calendarselector.library.CalendarSelector;
import com.tubb.calendarselector.library.Day;
import com.tubb.calendarselector.library.Month;
import com.tubb.calendarselector.library.RangeSelectListener;

import java.util.Date;
import java.util.List;

public class DateChooseActivity extends BaseActivity {

    public DateChooseBinding binding;
    /**
     * Extra keys: SELECTDAY carries the maximum span in. The others return the start and end as
     * year-month-day text, the range label and the day-count label.
     */
    public static String selectDayKey = "SELECTDAY";
    public static String selectDayStartKey = "SELECTDAY1";
    public static String selectDayEndKey = "SELECTDAY2";
    public static String selectDayLabelKey = "SELECTDAY3";
    public static String selectDayCountKey = "SELECTDAY4";

    CalendarSelector calendarSelector;

    RecyclerView recyclerView;

    List<Month> calendarDays;

    CalendarAdapter calendarAdapter;
    /**
     * Longest range accepted, read from the SELECTDAY extra with a default of 1.
     */
    private int maxDays;

    public static Intent createIntent(Context context, int defaultDay) {
        Intent intent = new Intent(context, DateChooseActivity.class);
        intent.putExtra(selectDayKey, defaultDay);
        return intent;
    }

    /**
     * Maps today's weekday label from DateUtils to its header cell; any unmatched label falls to
     * Sunday through the shared default case.
     */
    private void highlightToday() {
        String curday = DateUtils.getWeekDay(new Date());
        TextView todayView;
        switch (curday) {
            case "周日":
            default:
                todayView = binding.weekBar.findViewById(R.id.day_sun);
                break;
            case "周一":
                todayView = binding.weekBar.findViewById(R.id.day_mon);
                break;
            case "周二":
                todayView = binding.weekBar.findViewById(R.id.day_tue);
                break;
            case "周三":
                todayView = binding.weekBar.findViewById(R.id.day_wed);
                break;
            case "周四":
                todayView = binding.weekBar.findViewById(R.id.day_thu);
                break;
            case "周五":
                todayView = binding.weekBar.findViewById(R.id.day_fri);
                break;
            case "周六":
                todayView = binding.weekBar.findViewById(R.id.day_sat);
                break;
        }
        todayView.setBackground(new SelectedDayDrawable());
    }

    private void initCalendar() {
        calendarDays = onTopicLoaded();
        if (calendarSelector == null) {
            // Created only when none was restored from the saved state.
            calendarSelector = new CalendarSelector(calendarDays, 1);
        }
        calendarSelector.setRangeSelectListener(new RangeSelectListener() {
            @Override
            public boolean onInterceptSelect(Day date) {
                Log.d("dd", "onInterceptSelect 1111111" + date.toString());
                // Only days before today in the current month are rejected, by returning true;
                // every day of the next month passes.
                if (date.getMonth() == com.tubb.calendarselector.library.DateHelper.currentMonth()
                        && date.getDay() < com.tubb.calendarselector.library.DateHelper.currentDay()) {
                    return true;
                }
                // A first tap records the start. A tap after a complete range starts a new one by
                // moving the start here and clearing the end.
                if (DateSelection.startDay == null) {
                    DateSelection.startDay = date;
                }

                if (DateSelection.startDay != null && DateSelection.endDay != null) {
                    DateSelection.startDay = date;
                    DateSelection.endDay = null;
                }

                return super.onInterceptSelect(date);
            }

            @Override
            public boolean onInterceptSelect(Day startDate, Day endDate) {
                Log.d("dd", "onInterceptSelect 2222222");

                int maxDateDiff = com.tubb.calendarselector.library.DateHelper.countDays(
                        startDate.getYear(), startDate.getMonth(), startDate.getDay(),
                        endDate.getYear(), endDate.getMonth(), endDate.getDay());

                // The limit tests the raw countDays value, while the returned label subtracts one
                // from that same value.
                if (maxDateDiff > maxDays) {
                    ToastUtils.show("选择日期不能超过" + maxDays + "天");
                    return true;
                }

                // An accepted range is stored and returned at once through returnSelectedDates,
                // which finishes the activity.
                DateSelection.startDay = startDate;
                DateSelection.endDay = endDate;

                returnSelectedDates();

                return super.onInterceptSelect(startDate, endDate);
            }

            @Override
            public void onRangeSelected(Day startDate, Day endDate) {

            }

            @Override
            public void onStartSelected(Day date) {
                super.onStartSelected(date);
            }
        });
        calendarAdapter = new CalendarAdapter(this, calendarDays,
                recyclerView, calendarSelector);
        recyclerView.setAdapter(calendarAdapter);
    }

    /**
     * Months from the current one through the next; in December the end rolls to month 1 of the
     * following year.
     */
    public List<Month> onTopicLoaded() {
        int year1 = com.tubb.calendarselector.library.DateHelper.currentYear();
        int month1 = com.tubb.calendarselector.library.DateHelper.currentMonth();

        int year2 = com.tubb.calendarselector.library.DateHelper.currentYear();
        int month2 = com.tubb.calendarselector.library.DateHelper.currentMonth() + 1;
        if (month1 == 12) {
            year2 = year2 + 1;
            month2 = 1;
        }

        return com.tubb.calendarselector.library.DateHelper.monthsBetween(year1, month1,year2, month2);


    }

    /**
     * A missing end shows a toast and returns without a result, keeping the screen open. Day
     * numbers are zero-padded while the label month is not: month 3 day 7 gives 03-07 in the
     * dash-separated value but 3月07日 in the label. The count label is countDays minus one.
     */
    public void returnSelectedDates() {
        Intent intent = new Intent();
        if(DateSelection.startDay !=null){
            String startStr = String.format("%d-%02d-%02d", DateSelection.startDay.getYear(), DateSelection.startDay.getMonth(), DateSelection.startDay.getDay());
            intent.putExtra(selectDayStartKey, startStr);
        }
        if(DateSelection.endDay !=null){
            String endStr = String.format("%d-%02d-%02d", DateSelection.endDay.getYear(), DateSelection.endDay.getMonth(), DateSelection.endDay.getDay());
            intent.putExtra(selectDayEndKey, endStr);
        } else {
            ToastUtils.show("至少要选择1天");
            return;
        }


        if(DateSelection.startDay !=null && DateSelection.endDay !=null){
            String startStr = String.format("%d月%02d日", DateSelection.startDay.getMonth(), DateSelection.startDay.getDay());
            String endStr = String.format("%d月%02d日", DateSelection.endDay.getMonth(), DateSelection.endDay.getDay());
            String rangeStr = startStr + " 至 " + endStr;
            intent.putExtra(selectDayLabelKey, rangeStr);

            int daycount = com.tubb.calendarselector.library.DateHelper.countDays(
                    DateSelection.startDay.getYear(),DateSelection.startDay.getMonth(),DateSelection.startDay.getDay(),
                    DateSelection.endDay.getYear(),DateSelection.endDay.getMonth(),DateSelection.endDay.getDay());
            intent.putExtra(selectDayCountKey, "共" + (daycount - 1) + "天");
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_daychoose_activity);
        bindToolbar(binding, true);
        setTitleText("时间选择");

        if (savedInstanceState != null) {
            // initCalendar keeps this restored value later in onCreate.
            calendarSelector = savedInstanceState.getParcelable("selector");
        }

        recyclerView=(RecyclerView) findViewById(R.id.rvCalendar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 避免修改或刷新某个 item 时的闪烁.
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        calendarDays = onTopicLoaded();
        // Read before initCalendar, whose range callback compares against it.
        maxDays = getIntent().getIntExtra(selectDayKey, 1);
        initCalendar();
        highlightToday();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The selector is written as a Parcelable under "selector", the same key onCreate reads
        // back.
        outState.putParcelable("selector", calendarSelector);
        super.onSaveInstanceState(outState);
    }
}
