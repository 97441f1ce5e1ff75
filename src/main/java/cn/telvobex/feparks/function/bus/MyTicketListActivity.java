/*
 * Lists the user's bus orders through the BaseRecyclerViewActivity template. createListRequest
 * supplies a BusOrderListRequest, getResponseClass names the type the base class parses, and
 * parseList pulls the order list out of it for the adapter built in createAdapter. Tapping an
 * order opens a BusFlightDialog for its trip. The screen listens on the EventBus and reloads from
 * the top when a DelayedEvent with code 6 arrives, which ShowTicketQRMainActivity posts when it
 * closes.
 */
package cn.telvobex.feparks.function.bus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.bus.adapter.BusTicketAdapter;
import cn.telvobex.feparks.function.bus.dialog.BusFlightDialog;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.bus.BusOrderListRequest;
import cn.telvobex.feparks.model.protocol.bus.BusOrderListResponse;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusOrderVO;
import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.listener.OnTicketActionListener;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 功能：我的车票
 */
public class MyTicketListActivity extends BaseRecyclerViewActivity {

    private BusTicketAdapter ticketAdapter;

    @Override
    public Request createListRequest() {
        return new BusOrderListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return BusOrderListResponse.class;
    }

    @Override
    public List parseList(Response response) {
        // The cast holds because getResponseClass names BusOrderListResponse.
        return ((BusOrderListResponse) response).getOrderList();
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        ticketAdapter = new BusTicketAdapter(
                this,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked view carries its BusOrderVO as its tag, so the adapter must
                        // set that tag for this cast to succeed.
                        BusOrderVO order = (BusOrderVO) v.getTag();
                        // Only the line id, plus the order's bc_id as the flight id, are copied,
                        // so the dialog works from a partly filled BusFlightVO.
                        BusFlightVO flight = new BusFlightVO();
                        flight.setLine_id(order.getLine_id());
                        flight.setId(order.getBc_id());
                        showQrDialog(flight);
                    }
                },
                new OnTicketActionListener<BusTicketVO>() {
                    @Override
                    public void onAction(BusTicketVO ticket) {
                    }
                }
        );
        return ticketAdapter;
    }

    public void showQrDialog(BusFlightVO flight) {
        BusFlightDialog.newInstance(flight, false, true).show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onBackPressed() {
        // Pops the framework fragment back stack first, so back closes an open fragment before it
        // leaves the screen.
        int c = getFragmentManager().getBackStackEntryCount();
        if (c > 0)
            getFragmentManager().popBackStack();
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.sy_gxbswdcp));

        setStatusBarColorCompat(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarBackground(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setTitleColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        setNavigationColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        binding.toolbar.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);

        // Registration is what lets onEventMainThread receive events; because delivery is on the
        // main thread, the reload can touch the list directly.
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(DelayedEvent event) {
        switch (event.getCode()) {
            // All other event codes are ignored.
            case 6:
                scrollToTopAndReload();
                break;
        }
    }
}
