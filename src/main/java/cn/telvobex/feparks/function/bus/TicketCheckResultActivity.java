/*
 * Shows the result of a phone ticket check: a success or failure image, the message passed in, and
 * a tinted toolbar. On a success launched with the refresh flag, it posts DelayedEvent(7) on the
 * default EventBus so other screens can react.
 */
package cn.telvobex.feparks.function.bus;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusTicketCheckResultBinding;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.support.component.BaseActivity;

import de.greenrobot.event.EventBus;

public class TicketCheckResultActivity extends BaseActivity {

    /**
     * Extras are read back in onCreate under the same keys.
     */
    public static Intent createIntent(Context context, boolean checkSuccess, String checkMessage, boolean notifyRefresh) {
        Intent intent = new Intent(context, TicketCheckResultActivity.class);
        intent.putExtra("PARAM_1", checkSuccess);
        intent.putExtra("PARAM_2", checkMessage);
        intent.putExtra("PARAM_3", notifyRefresh);
        return intent;
    }

    private BusTicketCheckResultBinding binding;

    public void close(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bus_ticket_check_result);
        bindToolbar(binding, true);

        toolbar.setBackgroundColor(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setStatusBarColorCompat(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        this.binding.toolbar.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
        setTitleText("手机验票");

        // A missing success flag counts as success; a missing refresh flag counts as no refresh.
        boolean checkSuccess = getIntent().getBooleanExtra("PARAM_1", true);
        boolean notifyRefresh = getIntent().getBooleanExtra("PARAM_3", false);
        this.binding.resultImage.setImageResource(checkSuccess ? R.drawable.bus_check_success : R.drawable.bus_check_fail);
        this.binding.resultText.setText(getIntent().getStringExtra("PARAM_2"));
        // The event goes out once, when the screen is created.
        if (checkSuccess && notifyRefresh) {
            EventBus.getDefault().post(new DelayedEvent(7));
        }
    }

}
