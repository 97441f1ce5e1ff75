/*
 * Turns a server list of floors into stacked views inside a container. addFloorViews can clear the
 * container first, then appends one view per FloorVO in list order, each full width with
 * wrap-content height and an optional 10 dp gap below. showBanner and both showOverlyList
 * overloads forward to it, the latter always clearing first. createFloorView picks the view class
 * from the floor's type string and hands it the floor, and findFloorView later looks a built view
 * up by class.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feparks.function.perhomev4.floorview.BusParkingFloorView;
import cn.telvobex.feparks.function.perhomev4.floorview.FloorBannerView;
import cn.telvobex.feparks.function.perhomev4.floorview.FunctionGridFloorView;
import cn.telvobex.feparks.function.perhomev4.floorview.GenericFloorView;
import cn.telvobex.feparks.function.perhomev4.floorview.HorizonScrollFloorView;
import cn.telvobex.feparks.function.perhomev4.floorview.HotInfoFloorView;
import cn.telvobex.feparks.function.perhomev4.floorview.InfoFloorView;
import cn.telvobex.feparks.function.perhomev4.floorview.IntegralFloorView;
import cn.telvobex.feparks.function.perhomev4.floorview.PayCardView;
import cn.telvobex.feparks.function.perhomev4.floorview.PropertyBillView;
import cn.telvobex.feparks.function.perhomev4.floorview.ResOrderView;
import cn.telvobex.feparks.model.vo.FloorVO;

import java.util.List;

/**
 * Builds the floors ("overly" list) of the home, service and recharge pages into a container, one
 * floor view per FloorVO chosen by its type; an unknown type gets the plain module grid. The type
 * codes are this app's table:
 * 101 banner, 102 function grid, 103 module grid, 104 horizontal scroll, 105 hot news, 106 messages,
 * 107 points, 108 pay card, 109 property bill, 110 bookings, 111 parking and bus.
 */
public class BannerUtils {

    public static void addFloorViews(Context context, List<FloorVO> floors, ViewGroup container,
                                     boolean clearFirst, boolean withMargins) {
        if (clearFirst) {
            container.removeAllViews();
        }
        // A null list counts as empty, after the clearing, so clearFirst still empties the
        // container.
        if (floors == null) {
            return;
        }
        for (FloorVO floor : floors) {
            // The container's current width goes to the banner; it is 0 before the container's
            // first layout.
            View view = createFloorView(context, floor, container.getWidth());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (withMargins) {
                // The gap goes below every floor, the last one included.
                params.setMargins(0, 0, 0, DisplayUtil.dpToPxInt(10));
            }
            container.addView(view, params);
        }
    }

    public static void showBanner(Context context, List<FloorVO> floors, ViewGroup container,
                                  boolean clearFirst, boolean withMargins) {
        addFloorViews(context, floors, container, clearFirst, withMargins);
    }

    public static void showOverlyList(Context context, List<FloorVO> floors, ViewGroup container,
                                      boolean withMargins) {
        // Always clears, so repeated calls replace the floors instead of piling them up.
        addFloorViews(context, floors, container, true, withMargins);
    }

    public static void showOverlyList(Context context, List<FloorVO> floors, ViewGroup container) {
        // Margins are on by default.
        showOverlyList(context, floors, container, true);
    }

    /**
     * The first floor view of this class in the container, or null.
     */
    public static <T extends View> T findFloorView(ViewGroup container, Class<T> viewClass) {
        // Only direct children are scanned, in order; nested views are not searched.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (viewClass.isInstance(child)) {
                return viewClass.cast(child);
            }
        }
        return null;
    }

    private static View createFloorView(Context context, FloorVO floor, int containerWidth) {
        // A null type becomes empty, which no case matches. It then reaches the default branch
        // instead of making the string switch throw.
        String type = floor.getType() == null ? "" : floor.getType();
        switch (type) {
            case "101":
                FloorBannerView banner = new FloorBannerView(context);
                // The banner gets the container width, or the screen width while the container is
                // still unmeasured (width 0). For example, a 1080 px container passes 1080.
                banner.bindFloor(floor, containerWidth > 0 ? containerWidth : DisplayUtil.getScreenWidth());
                return banner;
            case "102":
                FunctionGridFloorView grid = new FunctionGridFloorView(context);
                grid.setFloorVO(floor);
                return grid;
            case "104":
                HorizonScrollFloorView scroll = new HorizonScrollFloorView(context);
                scroll.setFloorVO(floor);
                return scroll;
            case "105":
                HotInfoFloorView hotInfo = new HotInfoFloorView(context);
                hotInfo.setFloorVO(floor);
                return hotInfo;
            case "106":
                InfoFloorView info = new InfoFloorView(context);
                info.setFloorVO(floor);
                return info;
            case "107":
                IntegralFloorView integral = new IntegralFloorView(context);
                integral.setFloorVO(floor);
                return integral;
            case "108":
                PayCardView payCard = new PayCardView(context, true);
                payCard.setFloorVO(floor);
                return payCard;
            case "109":
                PropertyBillView bill = new PropertyBillView(context);
                bill.setFloorVO(floor);
                return bill;
            case "110":
                ResOrderView orders = new ResOrderView(context);
                orders.setFloorVO(floor);
                return orders;
            case "111":
                BusParkingFloorView parking = new BusParkingFloorView(context);
                parking.setFloorVO(floor);
                return parking;
            // Covers 103, any unlisted code and a missing type alike.
            default:
                GenericFloorView generic = new GenericFloorView(context);
                generic.setFloorVO(floor);
                return generic;
        }
    }
}
