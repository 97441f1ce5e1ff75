/*
 * Pages a ticket-order calendar month by month. The pager adapter hands out prebuilt MonthItem
 * fragments, and each fragment draws its month in a MonthView fed by a ticket calendar adapter.
 * All months bind their views to one shared CalendarSelector, so a day picked on any page goes
 * through the same selector. Items must be built with create, since the fields it sets are what
 * onCreateView reads.
 */
package cn.telvobex.feparks.function.bus.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.function.bus.ticket.TicketCalendarAdapter;
import cn.telvobex.feparks.model.vo.bus.TicketSellInfo;

import com.tubb.calendarselector.library.CalendarSelector;
import com.tubb.calendarselector.library.MonthView;
import com.tubb.calendarselector.library.Month;

import java.util.List;

/**
 * Pages of the bus ticket order calendar, one month each.
 */
public class MonthPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference. getCount and getItem read it directly, so a change to it needs the
     * adapter to be notified.
     */
    private final List<MonthItem> items;

    public MonthPagerAdapter(FragmentManager fm, List<MonthItem> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when its fragment manager holds none for that
        // position, so the list item is used the first time that page is shown.
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * One month: a month view joined to the order's day selector, whose day cells show the tickets
     * on sale each day.
     */
    public static class MonthItem extends Fragment {
        private Month month;
        private CalendarSelector selector;
        private List<TicketSellInfo> dates;
        private TicketCalendarAdapter adapter;

        public static MonthItem create(Month month, CalendarSelector selector, List<TicketSellInfo> dates) {
            MonthItem item = new MonthItem();
            item.month = month;
            item.selector = selector;
            item.dates = dates;
            return item;
        }

        /**
         * Returns null until onCreateView runs. Each new view replaces it with a fresh adapter.
         */
        public TicketCalendarAdapter getAdapter() {
            return adapter;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            MonthView monthView = new MonthView(inflater.getContext());
            // The adapter must exist before showMonth, which draws the day cells through it.
            adapter = new TicketCalendarAdapter(inflater.getContext(), dates);
            monthView.showMonth(month, adapter);
            // Binding after showMonth joins this month to the shared selector.
            selector.bind(monthView);
            return monthView;
        }
    }
}
