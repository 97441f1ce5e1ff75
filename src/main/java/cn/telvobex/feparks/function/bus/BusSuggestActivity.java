/*
 * Collects a suggested bus route from a form and submits it as a BusTripDemandRequest. The submit
 * button runs validateInput, and only when it passes does it open a confirm dialog. Confirming
 * lands in onConfirm, which calls onTopicLoaded to validate again, build the request from the
 * bound fields and send it behind a loading indicator. Two time pickers write hour:minute text
 * into the start and end fields, and collectWorkDays turns the seven day checkboxes into a comma
 * list. A successful reply is toasted and closes the screen.
 */
package cn.telvobex.feparks.function.bus;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusSuggestBinding;
import cn.telvobex.feparks.function.bus.ticket.TicketCalculator;
import cn.telvobex.feparks.model.protocol.bus.BusTripDemandRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

/**
 * 功能：班线建议
 */

public class BusSuggestActivity extends BaseActivity {

    /**
     * Set once in onCreate; every other method reads the form through it, so none of them may run
     * before setContentView.
     */
    BusSuggestBinding binding;

    /**
     * Built once in onCreate and afterwards only shown, by showTimeSelector and showTimeSelector2.
     */
    private TimePickerDialog startTimePicker;
    private TimePickerDialog endTimePicker;

    public static Intent createIntent(Context context) {
        return new Intent(context, BusSuggestActivity.class);
    }

    private void onTopicLoaded() {
        // Validated again here because this path runs on confirmation rather than on the click; on
        // failure a toast is shown and nothing is sent.
        if (validateInput()) {
            String depart_point = binding.startPoint.getText().toString();
            String arrive_point = binding.endPoint.getText().toString();
            BusTripDemandRequest request = new BusTripDemandRequest();
            request.setStart_point(depart_point);
            request.setEnd_point(arrive_point);
            // Time fields are sent as whatever text the pickers last wrote, or as empty text if a
            // picker was never used; validateInput does not check them.
            request.setStart_time(binding.startTime.getText().toString());
            request.setEnd_time(binding.endTime.getText().toString());
            request.setMark(binding.mark.getText().toString());
            request.setEnterprise_name(binding.enterpriseName.getText().toString());
            // Example: with days 1 and 3 checked this sends "1,3".
            request.setWork_time(collectWorkDays());
            sendRequest(request, Response.class);
            // The loading indicator is dismissed in onRequestSucceeded.
            showDefaultLoading();
        }
    }

    private boolean validateInput() {
        String depart_point = binding.startPoint.getText().toString();
        String arrive_point = binding.endPoint.getText().toString();
        String enterprise_name = binding.enterpriseName.getText().toString();

        String tips;
        // Checks run in a fixed order and stop at the first failure, so only one toast appears:
        // pickup point, then drop-off point, then company name, then riding days. The trim check
        // makes whitespace-only text count as empty.
        if (StringUtils.isEmpty(depart_point) || StringUtils.isEmpty(depart_point.trim())) {
            tips = "请填写上车地点";
        } else if (StringUtils.isEmpty(arrive_point) || StringUtils.isEmpty(arrive_point.trim())) {
            tips = "请填写下车地点";
        } else if (StringUtils.isEmpty(enterprise_name) || StringUtils.isEmpty(enterprise_name.trim())) {
            tips = "请填写公司名称";
        } else {
            String work_time = collectWorkDays();
            // collectWorkDays returns null when no day box is checked.
            if (StringUtils.isEmpty(work_time)) {
                tips = "请选择乘车日期";
            } else {
                return true;
            }
        }
        // Reached only on failure, because the passing branch returns true before this point.
        ToastUtils.show(tips);
        return false;
    }

    // 勾选的乘车日序号(0-6)，以逗号分隔；未勾选时返回 null
    private String collectWorkDays() {
        // Each checked box appends its index and a comma in order 0 to 6, so a non-empty result
        // always ends in a comma that the final substring strips.
        StringBuffer sb = new StringBuffer();
        if (binding.workDay0.isChecked()) {
            sb.append("0,");
        }
        if (binding.workDay1.isChecked()) {
            sb.append("1,");
        }
        if (binding.workDay2.isChecked()) {
            sb.append("2,");
        }
        if (binding.workDay3.isChecked()) {
            sb.append("3,");
        }
        if (binding.workDay4.isChecked()) {
            sb.append("4,");
        }
        if (binding.workDay5.isChecked()) {
            sb.append("5,");
        }
        if (binding.workDay6.isChecked()) {
            sb.append("6,");
        }
        // Example: boxes 2 and 5 checked build "2,5,", which has length 4, so substring(0, 3)
        // returns "2,5".
        if (sb.toString().length() > 0)
            return sb.substring(0, sb.length() - 1);
        else return null;
    }

    @Override
    public void onConfirm(int type, Object param) {
        // type is ignored, so any confirmation on this screen triggers submission; the submit
        // button opens the dialog with type 1.
        super.onConfirm(type, param);
        onTopicLoaded();
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        // The server's message text is shown as the toast even on success, and finish then closes
        // the form.
        dismissLoadingDialog();
        ToastUtils.show(response.getErrorMessage());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bus_suggest);
        bindToolbarDefault(binding);
        setTitleText("班线建议");

        // The same teal colour is used for the status bar, the toolbar and the picker accents.
        setStatusBarColorCompat(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarBackground(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setTitleColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        setNavigationColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        binding.toolbar.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);

        // Opens at 08:00 in 24-hour mode with seconds disabled; the chosen hour and minute go
        // through padTwoDigits, are joined with a colon and are written to startTime.
        startTimePicker = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute, int second) {
                String time = TicketCalculator.padTwoDigits(hourOfDay) + ":" + TicketCalculator.padTwoDigits(minute);
                binding.startTime.setText(time);
            }
        }, 8, 0, 0, true);
        startTimePicker.setAccentColor(Color.parseColor("#7ADCDD"));
        startTimePicker.enableMinutes(true);
        startTimePicker.enableSeconds(false);

        // Opens at 18:00 with the same format and writes to endTime.
        endTimePicker = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute, int second) {
                String time = TicketCalculator.padTwoDigits(hourOfDay) + ":" + TicketCalculator.padTwoDigits(minute);
                binding.endTime.setText(time);
            }
        }, 18, 0, 0, true);
        endTimePicker.setAccentColor(Color.parseColor("#7ADCDD"));
        endTimePicker.enableMinutes(true);
        endTimePicker.enableSeconds(false);

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    showConfirmDialog("是否确认提交?", 1, "");
                }
            }
        });
    }

    /**
     * Takes a View so it can act as a click handler; "time" is the tag of the dialog fragment.
     */
    public void showTimeSelector(View view) {
        startTimePicker.show(getFragmentManager(), "time");
    }

    public void showTimeSelector2(View view) {
        endTimePicker.show(getFragmentManager(), "time2");
    }
}
