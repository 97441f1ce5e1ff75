/*
 * Shows the current and the next month as two tappable calendars and returns the day the user taps
 * as a "year-month-day" string with RESULT_OK. An optional day count in the LIMIT extra sets a
 * last bookable day; taps after it show a toast instead. A date passed in SELECE_DATE is marked as
 * selected in both months. After the calendars are set up, today's weekday is highlighted in the
 * week header. A tap that passes the checks stores the day and calls confirmSelection, which
 * closes the screen.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SingleDaychooseBinding;
import cn.telvobex.feparks.function.resourcev5.utils.CustomCalendarAdapter;
import cn.telvobex.feparks.function.resourcev5.utils.SelectedDayDrawable;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;

import com.tubb.calendarselector.library.MonthView;
import com.tubb.calendarselector.library.Day;
import com.tubb.calendarselector.library.DateHelper;
import com.tubb.calendarselector.library.Month;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 单个时间选择页面
 */

public class SingleDateChooseActivity extends BaseActivity {

    /**
     * Set in onCreate and used by the click listeners and highlightToday, so it must be bound
     * before either runs.
     */
    private SingleDaychooseBinding binding;
    Month startMonth;
    Month endMonth;
    /**
     * Holds the last accepted tap. It stays null until a listener accepts a day.
     */
    Day selectedDate;
    /**
     * Last bookable day: today plus the LIMIT days. It stays null when no limit is given, and then
     * no upper bound is checked.
     */
    Day limitDate;

    /**
     * The date string must be numeric year, month and day joined by "-", because onCreate splits
     * it on "-" and parses each part.
     */
    public static Intent createIntent(Context context, String selecedDate) {
        Intent intent = new Intent(context, SingleDateChooseActivity.class);
        intent.putExtra("SELECE_DATE", selecedDate);
        return intent;
    }

    /**
     * The limit is a decimal day count as a string. It is parsed with Integer.parseInt and also
     * handed to both calendar adapters.
     */
    public static Intent createIntent(Context context, String limit, String selecedDate) {
        Intent intent = new Intent(context, SingleDateChooseActivity.class);
        intent.putExtra("LIMIT", limit);
        intent.putExtra("SELECE_DATE", selecedDate);
        return intent;
    }

    /**
     * Picks the header cell from the Chinese weekday label returned by DateUtils.getWeekDay. Any
     * label that does not match falls through to the Sunday cell.
     */
    private void highlightToday() {
        String week = DateUtils.getWeekDay(new Date());
        TextView textViewSend;
        switch (week) {
            case "周一":
                textViewSend = binding.weekHeader.findViewById(R.id.day_mon);
                break;
            case "周二":
                textViewSend = binding.weekHeader.findViewById(R.id.day_tue);
                break;
            case "周三":
                textViewSend = binding.weekHeader.findViewById(R.id.day_wed);
                break;
            case "周四":
                textViewSend = binding.weekHeader.findViewById(R.id.day_thu);
                break;
            case "周五":
                textViewSend = binding.weekHeader.findViewById(R.id.day_fri);
                break;
            case "周六":
                textViewSend = binding.weekHeader.findViewById(R.id.day_sat);
                break;
            case "周日":
            default:
                textViewSend = binding.weekHeader.findViewById(R.id.day_sun);
                break;
        }
        textViewSend.setBackground(new SelectedDayDrawable());
    }

    //点击提交
    public void confirmSelection() {
        if (selectedDate != null) {
            Intent intent = new Intent();
            // Month and day are zero-padded to two digits, so month 3 and day 5 become "03" and
            // "05". This matches the split-and-parse format that onCreate reads back.
            String data = String.format("%d-%02d-%02d", selectedDate.getYear(),  selectedDate.getMonth(), selectedDate.getDay());
            intent.putExtra("SELECE_DATE", data);
            setResult(RESULT_OK, intent);
        }
        // Runs whether or not a day was picked. With no setResult call, the caller gets Android's
        // default canceled result.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_single_daychoose_activity);
        bindToolbar(binding, true);
        setTitleText("时间选择");
        if(savedInstanceState != null){
            startMonth = savedInstanceState.getParcelable("month");
            endMonth = savedInstanceState.getParcelable("month");
        }


        // The limit is counted from today's date as reported by the calendar library's DateHelper.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("LIMIT"))) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, the calendar library's are one-based
            calendar.set(DateHelper.currentYear(), DateHelper.currentMonth() - 1, DateHelper.currentDay());
            // Calendar.add rolls over month and year ends, so adding 15 days to the 20th of a
            // 30-day month gives the 5th of the next month.
            calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(getIntent().getStringExtra("LIMIT")));
            limitDate = new Day(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        //当前日历的月
        if(startMonth == null){
            // Without saved state, the first calendar always opens on the current year and month.
            startMonth = new Month(DateHelper.currentYear(), DateHelper.currentMonth(), 1);
        }
        //下一个月的月
        if(endMonth == null){
            // When DateHelper.currentMonth() is 12, the year argument is increased by one and the
            // month restarts at 1.
            endMonth = (DateHelper.currentMonth() == 12) ?
                    new Month(DateHelper.currentYear() + 1, 1, 1) :
                    new Month(DateHelper.currentYear(), DateHelper.currentMonth() + 1, 1);
        }

        if (getIntent().getStringExtra("SELECE_DATE") != null) {
            // Assumes exactly three numeric parts. A string in any other form makes the split or
            // the parseInt calls throw here.
            String[] dates = getIntent().getStringExtra("SELECE_DATE").split("-");
            Day initialDate = new Day(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]));
            List<Day> selectedDays = new ArrayList<>();
            selectedDays.add(initialDate);
            // The same one-element list goes to both months, so whichever view contains the day
            // shows it as selected.
            startMonth.setSelectedDays(selectedDays);
            endMonth.setSelectedDays(selectedDays);
        }

        //当前时间日历
        binding.currentMonthTitle.setText(String.format("%d年%d月", startMonth.getYear(), startMonth.getMonth()));
        // Each view gets its own adapter, both built from the same LIMIT string.
        binding.currentMonthView.showMonth(startMonth, new CustomCalendarAdapter(this, getIntent().getStringExtra("LIMIT")));
        binding.currentMonthView.setMonthDayClickListener(new MonthView.OnMonthDayClickListener() {
            @Override
            public void onMonthDayClick(Day date) {
                // Ignores taps on days before today when the month number equals the current
                // month. The year is not compared.
                if (date.getMonth() == DateHelper.currentMonth() && date.getDay() < DateHelper.currentDay()) {
                    return;
                }
                // 限制选择时间
                if (limitDate != null && (date.getMonth() == limitDate.getMonth() && date.getDay() > limitDate.getDay())) {
                    ToastUtils.show("不能预订未开放的时间");
                    return;
                }
                // Both views are cleared before one is marked, so at most one day is selected
                // across the two months.
                binding.currentMonthView.clearSelection();
                binding.nextMonthView.clearSelection();
                binding.currentMonthView.selectDay(date);
                selectedDate = date;
                confirmSelection();
            }
        });

        //下个月日历
        binding.nextMonthTitle.setText(String.format("%d年%d月", endMonth.getYear(), endMonth.getMonth()));
        binding.nextMonthView.showMonth(endMonth, new CustomCalendarAdapter(this, getIntent().getStringExtra("LIMIT")));
        binding.nextMonthView.setMonthDayClickListener(new MonthView.OnMonthDayClickListener() {
            @Override
            public void onMonthDayClick(Day date) {
                // The same past-day guard as the first month, again comparing only month and day.
                if (date.getMonth() == DateHelper.currentMonth() && date.getDay() < DateHelper.currentDay()) {
                    return;
                }
                // Unlike the first month, this compares year, month and day, so any day after
                // limitDate is rejected.
                if (limitDate != null && (date.getYear() * 10000 + date.getMonth() * 100 + date.getDay()
                        > limitDate.getYear() * 10000 + limitDate.getMonth() * 100 + limitDate.getDay())) {
                    ToastUtils.show("不能预订未开放的时间");
                    return;
                }
                binding.currentMonthView.clearSelection();
                binding.nextMonthView.clearSelection();
                binding.nextMonthView.selectDay(date);
                selectedDate = date;
                confirmSelection();
            }
        });
        // Called last because it looks up views inside binding.weekHeader, which exists only after
        // setContentView.
        highlightToday();
    }
}
