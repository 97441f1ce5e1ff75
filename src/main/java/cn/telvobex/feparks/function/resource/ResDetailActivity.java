/*
 * Shows one resource's time slots for a day in a horizontal list and lets the user pick several
 * and book them. The slots live in res.getOfficetime(). onOrderClick flips a slot's status between
 * 0 and 2 in place, and the adapter redraws that row. confirm gathers the slots with status 2 into
 * two comma lists: start times for the request and start-end ranges for the dialog. It sends
 * ParksResourcesBookRequest once the contact is confirmed. On success the screen posts a TextValue
 * with the day on EventBus and closes.
 */
package cn.telvobex.feparks.function.resource;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResDetailBinding;
import cn.telvobex.feparks.function.resource.adapter.ResOrderAdapter;
import cn.telvobex.feparks.function.resource.dialog.ConfirmOrderDialog;
import cn.telvobex.feparks.model.event.TextValue;
import cn.telvobex.feparks.model.protocol.resource.ParksResourcesBookRequest;
import cn.telvobex.feparks.model.vo.ResOrderVO;
import cn.telvobex.feparks.model.vo.ResVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.UserManager;

import de.greenrobot.event.EventBus;

/**
 * Booking a park resource on one day: its venue, price and time slots; a free slot (status 0) is
 * picked (status 2) or put back by a tap, and the picked ones are booked for the contact confirmed
 * in ConfirmOrderDialog. A booking refreshes that day's lists (TextValue).
 */
public class ResDetailActivity extends BaseActivity implements ResOrderAdapter.OnOrderClickListener {
    private ResDetailBinding binding;
    private ResVO res;
    private String day;
    private ResOrderAdapter adapter;

    /** position: the slot tapped in the list, picked at once; -1 when the whole card was tapped. */
    public static Intent newIntent(Context context, ResVO res, String day, int position) {
        return new Intent(context, ResDetailActivity.class).putExtra("res", res).putExtra("day", day)
                .putExtra("position", position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_detail);
        bindToolbar(binding, true);
        setTitleText(getString(R.string.res_book));
        res = getIntent().getParcelableExtra("res");
        day = getIntent().getStringExtra("day");
        binding.setRes(res);
        binding.setSubtitle(day);
        binding.loadingMaskView.hide();
        // The adapter gets the same slot list that onOrderClick changes and confirm reads, so a
        // status change shows once notifyItemChanged runs.
        adapter = new ResOrderAdapter(this, res, res.getOfficetime(), 16, 16);
        adapter.setListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.orderInfoList.setLayoutManager(manager);
        binding.orderInfoList.setAdapter(adapter);
        // Handled after the adapter is attached, so the slot tapped on the previous screen appears
        // picked. A slot whose status is neither 0 nor 2 stays unchanged.
        int position = getIntent().getIntExtra("position", -1);
        if (position >= 0) {
            onOrderClick(res, position);
        }
        binding.titleText.setOnClickListener(v -> confirm());
    }

    @Override
    public void onOrderClick(ResVO res, int position) {
        ResOrderVO order = res.getOfficetime().get(position);
        // Only statuses 0 and 2 toggle, and any other status is ignored. Example: a slot at 0
        // becomes 2 on the first tap and goes back to 0 on the second.
        if (order.getStatus() == 0 || order.getStatus() == 2) {
            order.setStatus(order.getStatus() == 0 ? 2 : 0);
            adapter.notifyItemChanged(position);
        }
    }

    private void confirm() {
        StringBuilder times = new StringBuilder();
        StringBuilder slots = new StringBuilder();
        for (ResOrderVO order : res.getOfficetime()) {
            if (order.getStatus() == 2) {
                // A comma is added only when the builder already has text. Example: picked slots
                // 09:00 to 10:00 and 14:00 to 15:00 give times "09:00,14:00" and slots
                // "09:00-10:00,14:00-15:00".
                times.append(times.length() == 0 ? "" : ",").append(order.getStarttime());
                slots.append(slots.length() == 0 ? "" : ",").append(order.getStarttime()).append("-").append(order.getEndtime());
            }
        }
        // times and slots grow together, so checking one covers both; with nothing picked, a toast
        // asks for a slot and no dialog opens.
        if (times.length() == 0) {
            ToastUtils.show("请选择预订时段");
            return;
        }
        ConfirmOrderDialog dialog = new ConfirmOrderDialog(this);
        dialog.setListener((contact, phone) -> {
            showLoading(false, 0);
            // Only the start times go to the server; the full ranges are shown in the dialog and
            // not sent.
            sendRequest(new ParksResourcesBookRequest(res.getId(), day, times.toString(), contact, phone), Response.class);
        });
        dialog.show();
        UserVO user = UserManager.getInstance().getUser();
        // The dialog shows the venue name and the resource name joined by a space, then the day
        // and the picked ranges.
        dialog.fillDetails(user.getTrue_name(), user.getPhone(), res.getVenues().getVenues_name() + " " + res.getRes_name(), day, slots.toString());
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        dismissLoadingDialog();
        ToastUtils.show("预订成功");
        // The event carries the booked day and is posted before finish, so screens listening for
        // that day can reload.
        EventBus.getDefault().post(new TextValue(day));
        finish();
    }
}
