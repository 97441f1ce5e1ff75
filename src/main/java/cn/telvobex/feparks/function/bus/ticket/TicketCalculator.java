/*
 * Static helpers for bus ticket booking: availability checks, price totals and date strings.
 * Prices arrive as yuan strings and are converted with yuanToFen, so totals are integers that
 * buildPriceText formats with formatCentsToMoney. Sell records for each day are matched to
 * calendar days by comparing their date string with formatDate's zero-padded year-month-day text,
 * which is also the format parseDate splits and joinDates concatenates. calcTotalAmount picks one
 * of three pricing paths from the flight's discount and buying types.
 */
package cn.telvobex.feparks.function.bus.ticket;

import android.util.Log;

import cn.telvobex.feparks.model.protocol.bus.GetTicketDateResponse;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.DiscountInfoVO;
import cn.telvobex.feparks.model.vo.bus.TicketSellInfo;
import cn.telvobex.support.utils.StringUtils;

import com.tubb.calendarselector.library.Day;

import java.util.ArrayList;
import java.util.List;

public class TicketCalculator {

    /**
     * True as soon as one record parses to a positive ticket count; null or empty lists give
     * false.
     */
    public static boolean anyTicketsAvailable(List<TicketSellInfo> ticketSellInfoList) {
        if (ticketSellInfoList == null || ticketSellInfoList.size() == 0) {
            return false;
        } else {
            for (TicketSellInfo item : ticketSellInfoList) {
                if (StringUtils.parseInt(item.getTickets()) > 0) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns the discount price of the first tier whose prev_count..end_count range, both ends
     * inclusive, contains ticketCount. Example: tiers 1-4 and 5-10 with ticketCount 6 pick the
     * second tier; with no match or an empty list the default price is returned.
     */
    public static final String findDiscountPrice(int ticketCount, List<DiscountInfoVO> discountInfoVOList, String defaultTicketPrice) {
        DiscountInfoVO selectedDiscountInfo = null;
        for (DiscountInfoVO item : discountInfoVOList) {
            if (ticketCount >= StringUtils.parseIntSafe(item.getPrev_count()) && ticketCount <= StringUtils.parseIntSafe(item.getEnd_count())) {
                selectedDiscountInfo = item;
                break;
            }
        }
        if (selectedDiscountInfo == null) {
            return defaultTicketPrice;
        } else {
            return selectedDiscountInfo.getDiscount_price();
        }
    }

    public static int calcTotalPrice(int buyingCount, BusFlightVO busFlightVO) {
        return buyingCount * StringUtils.yuanToFen(busFlightVO.getCost_price());
    }

    /**
     * Sums day by day: a day whose sell record has is_discount "1" uses that record's discount
     * price, and any other day, including one with no record, uses the flight's cost price.
     */
    private static int calcDiscountedTotal(int buyingCount, List<Day> selectedDays, ArrayList<TicketSellInfo> ticketSellInfos, BusFlightVO busFlightVO) {
        int total = 0;
        int defaultTicketPrice = StringUtils.yuanToFen(busFlightVO.getCost_price());
        for (Day day : selectedDays) {

            TicketSellInfo ticketSellInfo = findTicketSellInfo(day, ticketSellInfos);
            if (ticketSellInfo != null && "1".equals(ticketSellInfo.getIs_discount())) {
                total += buyingCount * StringUtils.yuanToFen(ticketSellInfo.getDiscount_price());
            } else {
                total += buyingCount * defaultTicketPrice;
            }
        }
        return total;
    }

    /**
     * Zero buyingCount, a null flight or null days yield 0.
     */
    public static int calcTotalAmount(int buyingCount, List<Day> selectedDays, BusFlightVO busFlightVO, GetTicketDateResponse ticketDate) {
        if (buyingCount == 0 || busFlightVO == null || selectedDays == null) {
            return 0;
        }

        // Tiered pricing counts tickets across all days: 2 tickets over 3 days make 6, and the
        // tier containing 6 sets the unit price.
        int totalCount = buyingCount * selectedDays.size();

        String price = busFlightVO.getCost_price();
        if ("1".equals(busFlightVO.getDiscount_type())) {
            price = findDiscountPrice(totalCount, ticketDate.getDiscountList(), busFlightVO.getCost_price());
        } else if ("2".equals(busFlightVO.getDiscount_type()) || "1".equals(busFlightVO.getBuying_type())) {
            return calcDiscountedTotal(buyingCount, selectedDays, ticketDate.getTicketDateList(), busFlightVO);
        }
        return totalCount * StringUtils.yuanToFen(price);

    }

    /**
     * Returns the first record whose date equals the day's formatted string, or null when none
     * matches or the list is null.
     */
    public static TicketSellInfo findTicketSellInfo(Day day, List<TicketSellInfo> ticketSellInfoList) {
        if (ticketSellInfoList == null) {
            return null;
        }
        for (TicketSellInfo ticketSellInfo : ticketSellInfoList) {
            if (formatDate(day).equals(ticketSellInfo.getDate())) {
                return ticketSellInfo;
            }
        }
        return null;
    }

    public static boolean hasTickets(Day day, List<TicketSellInfo> ticketSellInfoList) {
        return StringUtils.parseInt(getTicketCount(ticketSellInfoList, day)) > 0;
    }

    public static String getTicketCount(List<TicketSellInfo> ticketSellInfoList, Day day) {
        TicketSellInfo ticketSellInfo = findTicketSellInfo(day, ticketSellInfoList);
        if (ticketSellInfo == null) {
            // The negative value makes hasTickets false and puts the calendar cell on its plain
            // path for days without a record.
            return "-1000";
        }
        return ticketSellInfo.getTickets();
    }

    public static boolean hasEnoughTickets(int buyingCount, Day day, List<TicketSellInfo> ticketSellInfoList) {
        TicketSellInfo ticketSellInfo = findTicketSellInfo(day, ticketSellInfoList);
        if (ticketSellInfo == null) {
            return false;
        }
        // A missing record counts as not enough; otherwise the count must be at least buyingCount.
        return StringUtils.parseIntSafe(ticketSellInfo.getTickets()) >= buyingCount;
    }

    /**
     * Returns the days that lack enough tickets for buyingCount, not the ones that have them; null
     * input gives an empty list.
     */
    public static List<Day> filterAvailableDays(int buyingCount, List<Day> days, List<TicketSellInfo> ticketSellInfoList) {
        List<Day> ret = new ArrayList<>();
        if (days != null && ticketSellInfoList != null) {
            Log.e("Test", "isDaysTicketEnough selected days " + days.toString());
            for (Day day : days) {
                if (!hasEnoughTickets(buyingCount, day, ticketSellInfoList)) {
                    ret.add(day);
                }
            }
        }
        return ret;
    }

    public static void removeTicketByDate(ArrayList<TicketSellInfo> ticketSellInfos, String date) {
        for (TicketSellInfo item : ticketSellInfos) {
            if (item.getDate().equals(date)) {
                // The break right after remove ends the loop before the iterator moves on over the
                // changed list; only the first match is removed.
                ticketSellInfos.remove(item);
                break;
            }
        }
    }

    public static String buildPriceText(int buyingCount, List<Day> selectedDates, BusFlightVO data, GetTicketDateResponse ticketDateList) {
        int total = calcTotalAmount(buyingCount, selectedDates, data, ticketDateList);
        String totalStr = StringUtils.formatCentsToMoney(total);
        StringBuffer sb = new StringBuffer();
        if ("1".equals(data.getBuying_type())) {
            sb.append("员工支付 ¥");
            sb.append(totalStr);
            // For buying type "1" the company share is the full cost price for all tickets minus
            // the employee total.
            int workerDiscount = calcTotalPrice(buyingCount * selectedDates.size(), data) -
                    total;
            sb.append(",企业支付 ¥" + StringUtils.formatCentsToMoney(workerDiscount));

        } else {
            sb.append("支付 ¥");
            sb.append(totalStr);
            // Any discount type other than "0", including null, adds the saving against full
            // price.
            if (!"0".equals(data.getDiscount_type())) {
                int youHui = calcTotalPrice(buyingCount * selectedDates.size(), data) - total;
                sb.append(",已优惠 ¥" + StringUtils.formatCentsToMoney(youHui));
            }
        }
        return sb.toString();
    }

    public static Day parseDate(String ticketDate) {
        String[] parts = ticketDate.split("-");
        // Expects exactly year, month and day separated by "-", the format formatDate produces.
        return new Day(StringUtils.parseIntSafe(parts[0]), StringUtils.parseIntSafe(parts[1]), StringUtils.parseIntSafe(parts[2]));
    }

    /**
     * Example: 7 gives "07" and 12 gives "12".
     */
    public static String padTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    public static String formatDate(Day day) {
        return day.getYear() + "-" + padTwoDigits(day.getMonth()) + "-" + padTwoDigits(day.getDay());
    }

    public static String joinDates(List<Day> dates) {
        if (dates == null || dates.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dates.size(); i++) {
            sb.append(formatDate(dates.get(i)));
            sb.append(",");
        }
        // Drops the comma appended after the last date.
        return sb.substring(0, sb.length() - 1);
    }
}
