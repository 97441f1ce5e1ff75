/*
 * Shows the days of a calendar month and greys out days that cannot be picked. The adapter only
 * builds a DayViewHolder from the custom day layout and passes it the offset string. Each holder
 * then decides, day by day, whether a day is shown as active with a selection state or as grey
 * with its link view hidden. A non-empty offset sets a cut-off day counted forward from today, and
 * the holder computes it once on first use.
 */
package cn.telvobex.feparks.function.resourcev5.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.StringUtils;

import com.tubb.calendarselector.adapter.DayCellAdapter;
import com.tubb.calendarselector.adapter.DayCellHolder;
import com.tubb.calendarselector.library.Day;

import java.util.Calendar;

/**
 * 自定义日历表格，除了过去的时间，将所有时间都展示
 */
public class CustomCalendarAdapter extends DayCellAdapter {

    /**
     * Day offset as text. A blank value means no cut-off day; otherwise it must parse as an
     * integer.
     */
    private String offset;

    public CustomCalendarAdapter(Context context, String offset) {
        super(context);
        this.offset = offset;
    }

    @Override
    public DayCellHolder createDayHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.v5_time_day_custom, parent, false);
        return new DayViewHolder(view, offset);
    }

    /**
     * Holder objects are reused across cells, so every bind method sets the text and colour again
     * rather than relying on earlier state.
     */
    public static class DayViewHolder extends DayCellHolder {

        protected TextView dayText;
        protected View linkView;

        private int grayColor;
        private int lightGrayColor;
        private ColorStateList normalTextColors;
        private int normalLinkVisibility;
        private Day limitDay;
        private String offsetDays;

        public DayViewHolder(View itemView, String offset) {
            super(itemView);
            linkView = itemView.findViewById(R.id.linkView);
            dayText = (TextView) itemView.findViewById(R.id.tvDay);
            // The layout's own colours and link visibility are saved here so that an active day
            // can be restored after the holder was last bound to a greyed day.
            normalTextColors = dayText.getTextColors();
            normalLinkVisibility = linkView.getVisibility();
            grayColor = ContextCompat.getColor(context, R.color.c_999999);
            lightGrayColor = ContextCompat.getColor(context, R.color.c_dddddd);
            offsetDays = offset;
        }

        @Override
        public void bindPrevMonthDay(Day day) {
            dayText.setTextColor(grayColor);
            dayText.setText(String.valueOf(day.getDay()));
        }

        @Override
        public void bindMonthDay(Day day, boolean isSelect) {
            int dayMonth = day.getMonth();
            int currentMonth = com.tubb.calendarselector.library.DateHelper.currentMonth();
            int dayOfMonth = day.getDay();
            int currentDay = com.tubb.calendarselector.library.DateHelper.currentDay();

            // Only the month and day are compared with today. Any day in another month, or today
            // or later in this month, goes on to the cut-off check; an earlier day in this month
            // falls through to the grey style at the end.
            if ((dayMonth != currentMonth || dayOfMonth >= currentDay)) {
                // The cut-off is computed once per holder and cached in limitDay. A non-numeric
                // offset makes Integer.parseInt throw NumberFormatException here.
                if (StringUtils.isNotEmpty(offsetDays) && limitDay == null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(com.tubb.calendarselector.library.DateHelper.currentYear(), com.tubb.calendarselector.library.DateHelper.currentMonth(),
                            com.tubb.calendarselector.library.DateHelper.currentDay());
                    // Calendar.add carries over month and year boundaries. For example, an offset
                    // of "7" from the 28th of a 31-day month gives the 4th of the next month.
                    calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(offsetDays));
                    limitDay = new Day(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                }

                // With no cut-off, every day that reaches this point is active. Otherwise the day
                // is active only when countDays for the day and the cut-off returns at least 1.
                if (limitDay == null || com.tubb.calendarselector.library.DateHelper.countDays(day.getYear(), day.getMonth(), day.getDay(),
                        limitDay.getYear(), limitDay.getMonth(), limitDay.getDay()) - 1 >= 0) {
                    boolean oldSelect = dayText.isSelected();
                    dayText.setTextColor(normalTextColors);
                    linkView.setVisibility(normalLinkVisibility);
                    dayText.setText(String.valueOf(day.getDay()));
                    dayText.setSelected(isSelect);
                    // The bounce, which scales from half size to full size over 500 ms, plays only
                    // when this cell changes from unselected to selected, not on every rebind of a
                    // selected day.
                    if (!oldSelect && isSelect) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setInterpolator(
                                AnimationUtils.loadInterpolator(context, android.R.anim.bounce_interpolator));
                        animatorSet.play(ObjectAnimator.ofFloat(dayText, "scaleX", 0.5f, 1))
                                .with(ObjectAnimator.ofFloat(dayText, "scaleY", 0.5f, 1));
                        animatorSet.setDuration(500).start();
                    }
                    return;
                }
            }
            // Grey style for days that cannot be picked. Hiding the link view also clears any
            // range link left from an earlier bind.
            dayText.setTextColor(Color.parseColor("#999999"));
            dayText.setText(String.valueOf(day.getDay()));
            linkView.setVisibility(View.GONE);
        }

        @Override
        public void bindNextMonthDay(Day day) {
            dayText.setTextColor(lightGrayColor);
            dayText.setText(String.valueOf(day.getDay()));
        }
    }
}
