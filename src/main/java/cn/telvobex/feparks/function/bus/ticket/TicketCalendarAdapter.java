/*
 * Supplies day cells for a ticket-booking calendar, colouring and labelling each day of the
 * current month from that day's sell record. The adapter hands the same sell-record list to every
 * DayViewHolder it creates, and bindMonthDay looks up the day's record and ticket count through
 * TicketCalculator. Days of the previous and next months only show their number.
 */
package cn.telvobex.feparks.function.bus.ticket;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.TicketSellInfo;
import cn.telvobex.support.utils.StringUtils;

import com.tubb.calendarselector.adapter.DayCellAdapter;
import com.tubb.calendarselector.adapter.DayCellHolder;
import com.tubb.calendarselector.library.Day;

import java.util.List;

public class TicketCalendarAdapter extends DayCellAdapter {
    /**
     * Every holder receives this same list reference, so cells show the list's contents at the
     * time they are bound.
     */
    private List<TicketSellInfo> ticketSellInfos;
    private Context context;

    public TicketCalendarAdapter(Context context, List<TicketSellInfo> ticketSellInfos) {
        super(context);
        this.context = context;
        this.ticketSellInfos = ticketSellInfos;
    }

    @Override
    public DayCellHolder createDayHolder(final ViewGroup parent) {
        final View convertView = inflater.inflate(R.layout.bus_order_day_view_custom, parent, false);
        return new DayViewHolder(convertView, ticketSellInfos);
    }

    public static class DayViewHolder extends DayCellHolder {
        protected TextView dayText;
        protected TextView ticketText;
        protected View container;
        protected View dotView;

        private int disabledTextColor;
        private int defaultTextColor;
        private List<TicketSellInfo> ticketInfos;

        public DayViewHolder(View itemView, List<TicketSellInfo> ticketInfos) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.tvDay);
            container = itemView.findViewById(R.id.container);
            ticketText = (TextView) itemView.findViewById(R.id.ticket_tv);
            dotView = itemView.findViewById(R.id.dot_view);
            this.ticketInfos = ticketInfos;
            defaultTextColor = ContextCompat.getColor(context, R.color.c_999999);
            disabledTextColor = ContextCompat.getColor(context, R.color.c_999999);
        }

        @Override
        public void bindPrevMonthDay(Day date) {
            dayText.setTextColor(defaultTextColor);
            dayText.setText(String.valueOf(date.getDay()));
        }

        @Override
        public void bindMonthDay(Day date, boolean isSelect) {
            // The count string is compared as text first, so "-1", "-3", "0" and "-2" each pick
            // their own style and label before any numeric check.
            String tickets = TicketCalculator.getTicketCount(ticketInfos, date);
            TicketSellInfo ticketSellInfo = TicketCalculator.findTicketSellInfo(date, ticketInfos);


            dayText.setVisibility(View.VISIBLE);
            dayText.setText(String.valueOf(date.getDay()));
            dotView.setVisibility(View.GONE);


            // Codes "-1" and "-3" use the invalid style; the label is "停运" for "-1" and "已抢" for
            // "-3".
            if ("-1".equals(tickets) || "-3".equals(tickets)) {
                container.setBackgroundResource(R.drawable.bus_order_invalid_day_view_bg);
                ticketText.setBackgroundResource(R.drawable.bus_order_invalid_ticket_view_bg);
                ticketText.setText("-1".equals(tickets) ? "停运" : "已抢");
            } else if ("0".equals(tickets) || "-2".equals(tickets)) {
                container.setBackgroundResource(R.drawable.bus_order_over_sell_day_view_bg);
                ticketText.setBackgroundResource(R.drawable.bus_order_over_sell_ticket_view_bg);
                ticketText.setText("0".equals(tickets) ? "售罄" : "已发车");
            } else {
                //普通
                if (StringUtils.parseInt(tickets) <= 0) {
                    dayText.setTextColor(Color.parseColor("#999999"));
                    ticketText.setVisibility(View.INVISIBLE);
                    return;
                }
                ticketText.setVisibility(View.VISIBLE);  //有票
                // Reached only when the count is positive, which requires a found record, so
                // ticketSellInfo is not null here.
                if ("1".equals(ticketSellInfo.getIs_discount())) {
                    dotView.setVisibility(View.VISIBLE);
                }
                getItemView().setBackgroundColor(Color.parseColor("#FFFFFF"));
                container.setBackgroundResource(R.drawable.bus_order_valid_day_view_bg);
                ticketText.setBackgroundResource(R.drawable.bus_order_valid_ticket_view_bg);
                dayText.setTextColor(Color.parseColor("#000000"));
                // The selected state drives the drawables' state and turns the label from the
                // count into "已选".
                container.setSelected(isSelect);
                ticketText.setSelected(isSelect);
                ticketText.setText(isSelect ? "已选" : tickets + "张");
                return;
            }

            // Shared tail for the four coded states: the label is shown in white on a white item
            // background.
            ticketText.setVisibility(View.VISIBLE);
            ticketText.setTextColor(Color.parseColor("#FFFFFF"));
            getItemView().setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        @Override
        public void bindNextMonthDay(Day date) {
            dayText.setTextColor(disabledTextColor);
            dayText.setText(String.valueOf(date.getDay()));
        }
    }
}
