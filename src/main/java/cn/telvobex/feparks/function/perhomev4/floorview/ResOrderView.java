/*
 * Shows a reservation floor made of a half-circle gauge of meeting room occupancy, a status label
 * coloured by room status, free and occupancy percentages, and a room count. init inflates the
 * layout once and wires three order buttons to WidgetEventMapper item codes. setFloorVO fills the
 * views from the floor's model map, and each getter falls back to 0 when a value is missing or
 * cannot be read.
 */
package cn.telvobex.feparks.function.perhomev4.floorview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.progress.HalfCircleProgressView;

public class ResOrderView extends LinearLayout {

    private HalfCircleProgressView progressView;
    /**
     * Found once in init and rewritten by every setFloorVO.
     */
    private TextView titleText,statusText,freeText,enterText,roomText;
    private Context context;

    public ResOrderView(Context context) {
        this(context,null);
    }

    public ResOrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        init(context);
    }

    /**
     * The View argument is unused; the three openers differ only in the item code they launch.
     */
    private static void openMeetingOrder(Context context,View v){
        new WidgetEventMapper.WidgetEventBuilder(context).setItemCodeFromInt(31).launch();
    }

    private static void openHotelOrder(Context context,View v){
        new WidgetEventMapper.WidgetEventBuilder(context).setItemCodeFromInt(32).launch();
    }

    private static void openPlaceOrder(Context context,View v){
        new WidgetEventMapper.WidgetEventBuilder(context).setItemCodeFromInt(30).launch();
    }

    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's own layout params are dropped and replaced by
        // those passed to addView below.
        View view = inflater.inflate(R.layout.home_floor_res_order_view, null);
        progressView = (HalfCircleProgressView)view.findViewById(R.id.progress_view);
        titleText = (TextView)view.findViewById(R.id.floor_title);
        enterText = (TextView)view.findViewById(R.id.enter_percent_tv);
        statusText = (TextView) view.findViewById(R.id.status_tv);
        freeText = (TextView)view.findViewById(R.id.meeting_free_tv);
        roomText = (TextView)view.findViewById(R.id.meeting_room_tv);
        // The lambdas capture the context passed to init.
        view.findViewById(R.id.meeting_order).setOnClickListener(v -> openMeetingOrder(context,v));
        view.findViewById(R.id.hotel_order).setOnClickListener(v -> openHotelOrder(context,v));
        view.findViewById(R.id.place_order).setOnClickListener(v -> openPlaceOrder(context,v));
        addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Any exception, including one from a missing model map, yields 0, which setFloorVO shows as
     * the idle state.
     */
    private int getRoomStatus(FloorVO floorVO){
        try {
            int status = StringUtils.parseInt(floorVO.getModelMap().getMeeting_room_status());
            return status;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same fallback as getRoomStatus: an unreadable free_percent becomes 0.
     */
    private int getFreePercent(FloorVO floorVO){
        try {
            int status = StringUtils.parseInt(floorVO.getModelMap().getFree_percent());
            return status;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A null enter_percent gives "0", but an empty string is passed through, unlike getRoomNum,
     * which checks isNotEmpty.
     */
    private String getEnterPercent(FloorVO floorVO){
        try {
            if(floorVO.getModelMap().getEnter_percent()!=null)
                return floorVO.getModelMap().getEnter_percent();
            else
                return "0";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    private String getRoomNum(FloorVO floorVO){
        try {
            if(StringUtils.isNotEmpty(floorVO.getModelMap().getMeeting_room_num()))
                return floorVO.getModelMap().getMeeting_room_num();
            else
                return "0";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Status 1 switches the label to busy (紧张) in colorEnd, status 2 to full (已满) in colorRed; any
     * other value keeps idle (空闲) in colorStart. The gauge gets the occupied share 100 - percent,
     * so free 30 shows 70. floorVO itself must be non-null, since getTitle runs before the guarded
     * getters.
     */
    public void setFloorVO(FloorVO floorVO){
        titleText.setText(floorVO.getTitle());
        int percent = getFreePercent(floorVO);
        int status = getRoomStatus(floorVO);
        int color = ContextCompat.getColor(context, R.color.colorStart);
        statusText.setText("空闲");
        if(status==1){
            statusText.setText("紧张");
            color = ContextCompat.getColor(context, R.color.colorEnd);
        }else if(status==2){
            statusText.setText("已满");
            color = ContextCompat.getColor(context, R.color.colorRed);
        }

        progressView.setData("会议室预订", 100-percent,color);
        statusText.setTextColor(color);
        freeText.setText(percent+"%");
        enterText.setText("入住率:"+getEnterPercent(floorVO)+"%");
        roomText.setText(getRoomNum(floorVO));
    }
}
