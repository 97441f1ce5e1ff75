/*
 * Builds a three-part horizontal date picker with Today, Tomorrow and a custom-date item, each
 * taking an equal share of the width. Only one item is highlighted at a time, shown by a bold
 * title and a visible underline. highlightDateItem handles Today and Tomorrow, and resetDateStyles
 * handles the custom-date item. A tap restyles the items and then tells the listener "今天", "明天" or
 * "0". selectDate accepts the same three strings, so callers can restore a selection without
 * firing the listener.
 */
package cn.telvobex.feparks.function.resourcev5.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.DisplayUtil;

public class ResourceDateShowView extends LinearLayout {

    private TextView todayTitle;
    private TextView todaySubtitle;
    private TextView tomorrowTitle;
    private TextView tomorrowSubtitle;
    private TextView chooseDateTitle;
    private View todayLine;
    private View tomorrowLine;
    private View chooseDateLine;

    /**
     * A default Paint measures the "今天" text, and that width sets the underline length for both
     * the Today and Tomorrow items.
     */
    Paint paint = new Paint();
    String todayText = "今天";
    int textWidth;
    private DateSelectListener listener;

    /**
     * This is set only by the attribute constructor, which is also the only constructor that
     * builds the child items.
     */
    private Context context;

    public ResourceDateShowView(Context context) {
        super(context);
    }

    public ResourceDateShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout(context);
    }

    private View createChooseDateItem() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The custom-date item's title starts with the layout's own text until setChooseDate
        // replaces it.
        View view = inflater.inflate(R.layout.res_v5_date_item2, null);
        chooseDateTitle = (TextView) view.findViewById(R.id.title);
        chooseDateLine = view.findViewById(R.id.date_line);
        view.setOnClickListener(v -> onResetClick(v));
        return view;
    }

    /**
     * Index 0 builds the Today item, which starts bold with its underline shown. Any other index
     * builds the Tomorrow item. The index is stored as the view tag for the click handler.
     */
    private View createDateItem(int i) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.res_v5_date_item, null);
        TextView firstTitle = (TextView) view.findViewById(R.id.date_title);
        if (i == 0) {
            todayTitle = firstTitle;
            TextView firstSubTitle = (TextView) view.findViewById(R.id.date_second_title);
            todayTitle.setText("今天");
            todaySubtitle = firstSubTitle;
            // The subtitles show the dates from DateUtils under the fixed Today and Tomorrow
            // labels.
            todaySubtitle.setText(DateUtils.getTodayDate());
            todayTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            todaySubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            tomorrowTitle = firstTitle;
            TextView firstSubTitle = (TextView) view.findViewById(R.id.date_second_title);
            tomorrowTitle.setText("明天");
            tomorrowSubtitle = firstSubTitle;
            tomorrowSubtitle.setText(DateUtils.getTomorrowDate());
        }
        View dateLine = view.findViewById(R.id.date_line);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dateLine.getLayoutParams();
        textWidth = (int) (paint.measureText(todayText));
        // The underline is 30 dp wider than the measured text width, and dip2px converts the sum
        // to pixels.
        params.width = DisplayUtil.dip2px(textWidth + 30);
        if (i == 0) {
            view.findViewById(R.id.date_line).setVisibility(View.VISIBLE);
            todayLine = dateLine;
        } else {
            tomorrowLine = dateLine;
        }

        view.setTag(i);
        view.setOnClickListener(v -> onDateItemClick(view, v));
        return view;
    }

    private void initLayout(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        // The order of these calls sets the left-to-right order: Today, Tomorrow, then the custom
        // date.
        addView(createDateItem(0), params);
        addView(createDateItem(1), params);
        addView(createChooseDateItem(), params);
    }

    /**
     * Tapping the custom-date item always reports "0" and does not pass the date shown in its
     * title.
     */
    private void onResetClick(View v) {
        resetDateStyles();
        if (listener != null) {
            listener.onDateSelect("0");
        }
    }

    /**
     * The view and v parameters are the same clicked item. The value sent to the listener is the
     * current text of the Today or Tomorrow title.
     */
    private void onDateItemClick(View view, View v) {
        highlightDateItem((int) view.getTag());
        if (listener != null) {
            listener.onDateSelect(((int) view.getTag()) == 0 ? todayTitle.getText().toString() : tomorrowTitle.getText().toString());
        }
    }

    /**
     * Highlights the custom-date item and removes the bold style and underline from Today and
     * Tomorrow.
     */
    private void resetDateStyles() {
        todayTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        todaySubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tomorrowTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tomorrowSubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        chooseDateTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        chooseDateLine.setVisibility(View.VISIBLE);
        todayLine.setVisibility(View.INVISIBLE);
        tomorrowLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Any position other than 0 is treated as Tomorrow. In both cases the custom-date item loses
     * its bold style and underline.
     */
    private void highlightDateItem(int position) {
        if (position == 0) {
            todayTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            todaySubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tomorrowTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tomorrowSubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            chooseDateTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            todayLine.setVisibility(View.VISIBLE);
            tomorrowLine.setVisibility(View.INVISIBLE);
        } else {
            todayTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            todaySubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tomorrowTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tomorrowSubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            chooseDateTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            todayLine.setVisibility(View.INVISIBLE);
            tomorrowLine.setVisibility(View.VISIBLE);
        }
        chooseDateLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Any string other than the three listed leaves the current highlight unchanged.
     */
    public void selectDate(String date) {
        if (TextUtils.equals("今天", date)) {
            highlightDateItem(0);
        } else if (TextUtils.equals("明天", date)) {
            highlightDateItem(1);
        } else if (TextUtils.equals("0", date)) {
            resetDateStyles();
        }
    }

    public void setChooseDate(String date) {
        chooseDateTitle.setText(date);
    }

    public void setOnDateItemClick(DateSelectListener listener) {
        this.listener = listener;
    }

    public interface DateSelectListener {
        void onDateSelect(String date);
    }
}
