/*
 * Renders a parking summary card. init inflates the layout once and caches its title, place-count,
 * monthly-car, gauge, status and three button views; setFloorVO later fills them from one FloorVO.
 * Each value comes from the floor's model map through a helper that falls back to a zero-like
 * default when the map is missing or the field is empty, so a sparse payload still renders. The
 * status code picks one colour shared by the half-circle gauge and the status text. The floor's
 * banner list is wired, in order, onto the three buttons.
 */
package cn.telvobex.feparks.function.perhomev4.floorview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.progress.HalfCircleProgressView;

import java.util.List;

/**
 * 停车模块
 */
 
public class BusParkingFloorView extends LinearLayout {

    private TextView titleText;
    private TextView placeInfoText;
    private View progressBtn,parkBtn1,parkBtn2;
    private TextView monthCarText;
    private HalfCircleProgressView progressView;
    private TextView statusText;
    /**
     * Kept because click listeners and colour lookups run after construction and need a Context
     * outside init's parameter.
     */
    private Context context;

    public BusParkingFloorView(Context context) {
        this(context, null);
    }

    public BusParkingFloorView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * Maps a banner position to a button: 0 is the progress button, 1 the first park button, and
     * every other index, including 3 or more, falls through to parkBtn2.
     */
    private View getParkButton(int index){
        if(index == 0){
            return progressBtn;
        }else if(index == 1){
            return parkBtn1;
        }else
            return parkBtn2;
    }

    /**
     * Returns the place text, or "0/0" when it is empty; a null model map raises a
     * NullPointerException inside the try, which is caught and also yields "0/0".
     */
    private String getPlaceText(FloorVO floorVO) {
        try {
            String defaultText = "0/0";
            String result = floorVO.getModelMap().getPlace();
            return StringUtils.isNotEmpty(result) ? result : defaultText;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0/0";
    }

    /**
     * Unlike getPlaceText, only a null value is replaced by "0"; an empty string passes through
     * and shows as blank.
     */
    private String getMonthCarText(FloorVO floorVO) {
        try {
            String defaultText = "0";
            String result = floorVO.getModelMap().getMonth_car();
            return null == result ? defaultText : result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Any exception from a missing model map or from parsing is caught and reported as status 0,
     * which setFloorVO treats as the default colour.
     */
    private int getPlaceStatus(FloorVO floorVO) {
        try {
            int result = StringUtils.parseInt(floorVO.getModelMap().getPlace_status());
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Same fallback to 0 as getPlaceStatus; the value goes to the gauge unchecked, so any range
     * handling rests with HalfCircleProgressView.
     */
    private int getPlacePercent(FloorVO floorVO) {
        try {
            int result = StringUtils.parseInt(floorVO.getModelMap().getPlace_percent());
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Binds banners to buttons by list position. For example, three banners go to progressBtn,
     * parkBtn1 and parkBtn2. With four, the fourth replaces the third's listener on parkBtn2. With
     * fewer than three, the remaining buttons keep whatever listener they had.
     */
    private void setupListener(FloorVO floorVo){
        List<BannerVO> buttons = floorVo.getOdList();
        if(buttons != null && buttons.size() > 0){
            int index = 0;
            // The loop variable is final so the anonymous listener captures the banner of this
            // iteration.
            for(final  BannerVO banner : buttons){
                getParkButton(index).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModuleNavigator.openBanner(context,banner);
                    }
                });
                index += 1;
            }
        }
    }


    public void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so it is added below with explicit full-width, wrap-content
        // parameters.
        final View view = inflater.inflate(R.layout.home_floor_bus_parking_view, null);

        titleText = (TextView) view.findViewById(R.id.floor_title);
        placeInfoText = (TextView) view.findViewById(R.id.place_info);
        monthCarText = (TextView) view.findViewById(R.id.month_car_tv);

        progressBtn = view.findViewById(R.id.park_progress_btn);
        parkBtn1 = view.findViewById(R.id.park_btn_1);
        parkBtn2 = view.findViewById(R.id.park_btn_2);

        progressView = (HalfCircleProgressView) view.findViewById(R.id.progress_view);
        statusText = (TextView)view.findViewById(R.id.status_tv);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(view, layoutParams);
    }

    public void setFloorVO(FloorVO floorVO) {
        titleText.setText(floorVO.getTitle());

        setupListener(floorVO);//按钮跳转

        int percent = getPlacePercent(floorVO);
        int status = getPlaceStatus(floorVO);

        // Status 0, or any value other than 1 and 2, keeps the start colour; 1 selects the end
        // colour and 2 selects red.
        int statusColor = ContextCompat.getColor(context,R.color.colorStart);
        statusText.setText("");
        if(status == 1){
            statusText.setText("");
            statusColor = ContextCompat.getColor(context,R.color.colorEnd);
        }else if(status == 2){
            statusText.setText("");
            statusColor = ContextCompat.getColor(context,R.color.colorRed);
        }

        // The same colour drives both the gauge and the status text, so the two always match.
        progressView.setData("", percent, statusColor);
        statusText.setTextColor(statusColor);

        placeInfoText.setText(getPlaceText(floorVO));
        monthCarText.setText(""+getMonthCarText(floorVO)+"");
    }
}
