/*
 * Loads one repair order by the id passed under "id" and binds the PropertyRepairDetailResponse to
 * property_repair_detail. The confirm button opens a rating dialog built in code, and submitting
 * it sends a PropertyEvaluateRequest for the same id. onRequestSucceeded tells the two responses
 * apart by request type. After a successful rating it resends the stored detail request so the
 * page shows the updated order.
 */
package cn.telvobex.feparks.function.property;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PropertyRepairDetailBindingBase;
import cn.telvobex.feparks.model.protocol.PropertyEvaluateRequest;
import cn.telvobex.feparks.model.protocol.PropertyRepairDetailRequest;
import cn.telvobex.feparks.model.protocol.PropertyRepairDetailResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

/**
 * One repair order (opened from a push message or the repair list): requests it by id and binds the
 * reply; a solved one is rated (speed, quality, attitude and a remark) through its status button.
 */
public class RepairDetailActivity extends BaseActivity {
    private static final String EXTRA_ID = "id";
    private PropertyRepairDetailBindingBase binding;
    /**
     * Kept so that the detail can be requested again after a rating is submitted; onCreate fills
     * it in only after the first send.
     */
    private PropertyRepairDetailRequest request;

    public static Intent createIntent(Context context, String id) {
        return new Intent(context, RepairDetailActivity.class).putExtra(EXTRA_ID, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.property_repair_detail);
        PropertyRepairDetailRequest request = new PropertyRepairDetailRequest();
        request.setId(getIntent().getStringExtra(EXTRA_ID));
        sendRequest(request, PropertyRepairDetailResponse.class);
        binding.confirmButton.setOnClickListener(v -> evaluate());
        this.request = request;
    }

    private void evaluate() {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        // Three bars in a fixed order that matches the labels in names and the speed, quality and
        // attitude fields they later fill.
        RatingBar[] bars = new RatingBar[3];
        String[] names = {"服务响应速度", "服务质量", "服务态度"};
        for (int i = 0; i < bars.length; i++) {
            TextView name = new TextView(this);
            name.setText(names[i]);
            form.addView(name);
            bars[i] = new RatingBar(this);
            bars[i].setNumStars(5);
            // Whole-star steps mean the int casts below lose nothing. Each score is 1 to 5 once
            // set, and 0 means untouched.
            bars[i].setStepSize(1);
            form.addView(bars[i], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        EditText content = new EditText(this);
        content.setHint("评价内容");
        form.addView(content);
        // The positive listener is null here and is set on the button after show(), which keeps
        // the dialog open when validation fails.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("评价").setView(form)
                .setPositiveButton("提交", null).setNegativeButton("取消", null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // If any bar is still at 0, a toast is shown and the dialog stays open until all three
            // are set.
            if (bars[0].getRating() == 0 || bars[1].getRating() == 0 || bars[2].getRating() == 0) {
                ToastUtils.show("请为每一项评分");
                return;
            }
            PropertyEvaluateRequest request = new PropertyEvaluateRequest();
            request.setPropertyid(getIntent().getStringExtra(EXTRA_ID));
            request.setSpeed(String.valueOf((int) bars[0].getRating()));
            request.setQuality(String.valueOf((int) bars[1].getRating()));
            request.setAttitude(String.valueOf((int) bars[2].getRating()));
            request.setContent(content.getText().toString());
            sendRequest(request, Response.class);
            // The dialog closes as soon as the request is sent, without waiting for the answer.
            dialog.dismiss();
        });
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        if (request instanceof PropertyEvaluateRequest) {
            ToastUtils.show("评价成功");
            // After a successful rating the detail is reloaded with the stored request instead of
            // binding the evaluate response.
            sendRequest(this.request, PropertyRepairDetailResponse.class);
            return;
        }
        // Any other successful request is the detail load, so its response is cast and bound.
        binding.setPropertyRepairDetail((PropertyRepairDetailResponse) response);
        binding.executePendingBindings();
    }
}
