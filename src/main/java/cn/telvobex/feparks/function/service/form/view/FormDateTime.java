/*
 * Date and time form field driven by the model's format pattern. onBuildView converts the pattern
 * with DateUtils.convertFormat and prepares a date dialog, plus a time dialog when the pattern has
 * hours. A tap opens the date dialog; onDateSet builds the date part, then either shows it or
 * opens the time dialog, and onTimeSet joins the date part and the time into the displayed text.
 * The field value is the string form of DateUtils.parseDate applied to that text with the same
 * format, or an empty string when nothing is shown.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public class FormDateTime extends BaseFormView implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    TextView desc;
    TextView date;
    ImageView icon;
    View isMustInputTip;
    private DatePickerDialog dateDialog;
    private TimePickerDialog timeDialog;
    //格式化
    private String dateFormat;
    /**
     * Date part kept between onDateSet and onTimeSet when a time is also picked.
     */
    private String dayInfo;

    public FormDateTime(Context context) {
        super(context);
    }

    @Override
    protected String getFieldDisplayValue() {
        return date.getText().toString();
    }

    @Override
    public String getFieldValue() {
        // An empty display gives an empty value; otherwise the shown text is parsed back with
        // dateFormat, so the text and the format have to agree.
        return (StringUtils.isEmpty(date.getText().toString()) ? "" : (DateUtils.parseDate(date.getText().toString(),dateFormat) + ""));
    }

    @Override
    public void init(Context context) {
        super.init(context);
        View view = LayoutInflater.from(context).inflate(R.layout.form_view_date_time, null);
        date = (TextView) view.findViewById(R.id.content);
        desc = (TextView) view.findViewById(R.id.content_desc);
        icon = (ImageView) view.findViewById(R.id.icon);
        isMustInputTip = view.findViewById(R.id.is_must_input_tip);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, DisplayUtil.dip2px(10));
        addView(view, params);
        // Taps on the whole row open the picker; setViewReadOnly removes this listener.
        this.setOnClickListener(this);
    }

    private boolean is24Time() {
        return StringUtils.isNotEmpty(dateFormat) && dateFormat.contains("HH");
    }

    private boolean isNeedDay() {
        return StringUtils.isNotEmpty(dateFormat) && dateFormat.contains("dd");
    }

    private boolean isNeedMinute() {
        return StringUtils.isNotEmpty(dateFormat) && dateFormat.contains("mm");
    }

    /**
     * Unlike the other checks, this one reads the model's raw format, not the converted
     * dateFormat.
     */
    private boolean isNeedMonth(FormViewVO viewModel) {
        return StringUtils.isNotEmpty(viewModel.getFormat()) && viewModel.getFormat().contains("MM");
    }

    private boolean isNeedSecond() {
        return StringUtils.isNotEmpty(dateFormat) && dateFormat.contains("ss");
    }

    /**
     * Lowercase "hh" also asks for a time dialog, but is24Time turns on 24-hour mode only for
     * "HH".
     */
    private boolean isNeedTime() {
        return StringUtils.isNotEmpty(dateFormat) && (dateFormat.contains("HH") || dateFormat.contains("hh"));
    }

    @Override
    public void onBuildView(FormViewVO viewModel) {
        desc.setText(viewModel.getColumnDesc());
        dateFormat = DateUtils.convertFormat(viewModel.getFormat());
        Log.e("Test","dateFormat=="+dateFormat+"   viewVO.getFormat()="+viewModel.getFormat());
        // Both dialogs start on today's date; the time dialog starts at 9:00:00.
        final Calendar calendar = Calendar.getInstance();
        dateDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.setAccentColor(getResources().getColor(R.color.primary));
        dateDialog.setTitle(viewModel.getColumnDesc());
        // Without a day in the format, the dialog opens on the year picker first.
        if (!isNeedDay()) {
            dateDialog.showYearPickerFirst(true);
        }
        if (isNeedTime()) {
            timeDialog = TimePickerDialog.newInstance(this, 9, 0, 0, is24Time());
            timeDialog.setAccentColor(getResources().getColor(R.color.primary));
            timeDialog.enableMinutes(isNeedMinute());
            timeDialog.enableSeconds(isNeedSecond());
        }
    }

    @Override
    public void onClick(View view) {
        // The context must be an Activity, since the dialog is shown through its fragment manager.
        dateDialog.show(((Activity) getContext()).getFragmentManager(), "day");
    }

    /**
     * Builds the year, then "-" and month if the format has "MM", then "-" and day if it has "dd".
     * month + 1 turns the zero-based month into a calendar month, so index 2 becomes 3 before
     * padZero.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(year);
        if (isNeedMonth(formViewVO)) {
            stringBuffer.append("-");
            stringBuffer.append(DateUtils.padZero(month + 1));
        }
        if (isNeedDay()) {
            stringBuffer.append("-");
            stringBuffer.append(DateUtils.padZero(day));
        }
        dayInfo = stringBuffer.toString();
        // With a time dialog the text waits for onTimeSet; without one the date part alone is
        // shown.
        if (timeDialog != null) {
            timeDialog.show(((Activity) getContext()).getFragmentManager(), "time");
        } else {
            date.setText(dayInfo);
        }
    }

    @Override
    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute, int second) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(DateUtils.padZero(hourOfDay));
        if (isNeedMinute()) {
            stringBuffer.append(":");
            stringBuffer.append(DateUtils.padZero(minute));
        }
        if (isNeedSecond()) {
            stringBuffer.append(":");
            stringBuffer.append(DateUtils.padZero(second));
        }
        date.setText(dayInfo + " " + stringBuffer.toString());
    }

    @Override
    public void setMustInputStatus() {
        isMustInputTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewReadOnly() {
        // Removing the listener stops the picker from opening, and the icon is hidden.
        this.setOnClickListener(null);
        icon.setVisibility(View.GONE);
    }

    @Override
    public void showDefaultValue() {
        // An empty default shows the current time in dateFormat; otherwise the default is
        // reformatted with dateFormat.
        date.setText(StringUtils.isNotEmpty(formViewVO.getDefaultValue()) ? DateUtils.formatDate(formViewVO.getDefaultValue(),dateFormat) : DateUtils.formatNow(dateFormat));
    }

}
