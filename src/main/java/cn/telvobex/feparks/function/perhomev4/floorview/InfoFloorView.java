/*
 * Shows a message entry card with a title and two tap targets, each with a count badge. setFloorVO
 * fills the title and both badges from the floor's model map. setCounts refreshes the badges from
 * raw strings without a FloorVO, and both paths end in setDotCounts. Each tap launches a
 * WidgetEventBuilder event with a fixed item code; the click handlers are set in init, so taps
 * work before any data is bound.
 */
package cn.telvobex.feparks.function.perhomev4.floorview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.utils.StringUtils;

/**
 * 首页消息显示
 */
 
public class InfoFloorView extends LinearLayout {

    private TextView titleText,dotView1,dotView2;
    private View noticeView,newsView;
    private Context context;

    public InfoFloorView(Context context) {
        this(context, null);
    }

    public InfoFloorView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * A missing model map is caught and counted as 0, which hides the first badge.
     */
    private int getNoticeCount2(FloorVO floorVO) {
        try {
            int noticeCount = StringUtils.parseInt(floorVO.getModelMap().getNoticeCount());
            return noticeCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * A count of zero or less makes the badge INVISIBLE rather than GONE, so it keeps its space
     * and the layout does not shift. For example, (3, 0) shows "3" on the first badge and hides
     * the second.
     */
    private void setDotCounts(int noticeCount, int newsCount) {
        if (noticeCount > 0) {
            dotView1.setVisibility(VISIBLE);
            dotView1.setText(noticeCount + "");
        } else {
            dotView1.setVisibility(INVISIBLE);
        }

        if (newsCount > 0) {
            dotView2.setVisibility(VISIBLE);
            dotView2.setText(newsCount + "");
        } else {
            dotView2.setVisibility(INVISIBLE);
        }
    }

    /**
     * Launches an event carrying only item code 8.
     */
    private void onNoticeClick(View view){
        new WidgetEventBuilder(context)
                .setItemCodeFromInt(8)
                .launch();
    }

    /**
     * Same fallback as getNoticeCount2: any exception, including a missing model map, yields 0.
     */
    private int getNewsCount2(FloorVO floorVO) {
        try {
            int newsCount = StringUtils.parseInt(floorVO.getModelMap().getNewsCount());
            return newsCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Launches an event carrying only item code 6.
     */
    private void onNewsClick(View view){
        new WidgetEventBuilder(context)
                .setItemCodeFromInt(6)
                .launch();
    }

    public void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.home_floor_info_view, null);

        titleText = (TextView) view.findViewById(R.id.floor_title);
        dotView1 = (TextView) view.findViewById(R.id.dot_view_1);
        dotView2 = (TextView) view.findViewById(R.id.dot_view_2);
        noticeView = view.findViewById(R.id.notice_view);
        newsView = view.findViewById(R.id.news_view);

        noticeView.setOnClickListener(v -> onNewsClick(v));
        newsView.setOnClickListener(v -> onNoticeClick(v));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(view, layoutParams);
    }

    /**
     * Updates only the badges; the title keeps whatever setFloorVO last wrote.
     */
    public void setCounts(String noticeCount,String newsCount){
        setDotCounts(StringUtils.parseInt(noticeCount),StringUtils.parseInt(newsCount));
    }

    public void setFloorVO(FloorVO floorVO) {
        titleText.setText(floorVO.getTitle());
        setDotCounts(getNoticeCount2(floorVO), getNewsCount2(floorVO));
    }



}
