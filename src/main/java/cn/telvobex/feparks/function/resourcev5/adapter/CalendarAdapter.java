/*
 * Shows a list of months for a date-range calendar, each row a title above a MonthView. Each bind
 * shows the row's month in its MonthView and binds that view to the shared CalendarSelector, so a
 * selection made in any month is kept in one place. The rows are built in code, without a layout
 * file.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.resourcev5.utils.CustomCalendarAdapter;

import com.tubb.calendarselector.library.CalendarSelector;
import com.tubb.calendarselector.library.MonthView;
import com.tubb.calendarselector.library.Month;

import java.util.List;

/**
 * The months of the date-range calendar: a title and a month view per month, every month view
 * joined to the one selector that keeps the chosen range.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MonthViewHolder> {
    private final Context context;
    private final List<Month> months;
    private final CalendarSelector selector;

    public CalendarAdapter(Context context, List<Month> months, RecyclerView recyclerView, CalendarSelector selector) {
        this.context = context;
        this.months = months;
        this.selector = selector;
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Uses RecyclerView.LayoutParams with full width and wrap-content height, so each month
        // row takes the height its weeks need.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        // The padding values are raw pixels, not dp.
        title.setPadding(24, 24, 24, 24);
        MonthView monthView = new MonthView(context);
        layout.addView(title);
        layout.addView(monthView);
        return new MonthViewHolder(layout, title, monthView);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        Month month = months.get(position);
        // The title joins the year and the month with the Chinese year and month characters.
        holder.title.setText(month.getYear() + "年" + month.getMonth() + "月");
        holder.monthView.showMonth(month, new CustomCalendarAdapter(context, null));
        // Binding on every bind keeps a recycled MonthView, which now shows a different month,
        // tied to the selector.
        selector.bind(holder.monthView);
    }

    @Override
    public int getItemCount() {
        // A null month list counts as empty, so the calendar shows no rows.
        return months == null ? 0 : months.size();
    }

    static class MonthViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final MonthView monthView;

        MonthViewHolder(LinearLayout itemView, TextView title, MonthView monthView) {
            super(itemView);
            this.title = title;
            this.monthView = monthView;
        }
    }
}
