/*
 * Shows one QR page for each e-ticket code passed in the intent, in a swipeable pager, and checks
 * the visible ticket against a scanned device id. scanCheck builds and signs a
 * ScanCodeCheckRequest for the current page's code. It uses a request id from a static map that
 * stays the same across retries for that code and is removed after success.
 * ShowTicketQR4MemberActivity shares that map through getRequestId and removeRequestId. Leaving by
 * back, by home or through a DelayedEvent with code 7 posts DelayedEvent(6), which makes
 * MyTicketListActivity reload.
 */
package cn.telvobex.feparks.function.bus;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseTabBinding;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.protocol.bus.ScanCodeCheckRequest;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.VerifiCodeSigner;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 功能：票码滑动显示
 */

public class ShowTicketQRMainActivity extends BaseActivity {

    private BaseTabBinding binding;
    /**
     * Ticket codes from the "PARAM" extra; page index i shows tickets[i], and scanCheck relies on
     * that match.
     */
    private String[] tickets;
    /**
     * Static, so it outlives any single activity and is shared by both QR screens; keys are ticket
     * codes and values are request ids.
     */
    private static Map<String, String> ticketRequestIds = new HashMap<>();

    public static Intent createIntent(Context context, String[] tickets, String line_name, String target_name) {
        Intent intent = new Intent(context, ShowTicketQRMainActivity.class);
        intent.putExtra("PARAM", tickets);
        intent.putExtra("PARAM_1", line_name);
        intent.putExtra("PARAM_2", target_name);
        return intent;
    }

    public static String getRequestId(String e_ticket) {
        // Example: the first call for code "A" stores a new random UUID, a retry returns that same
        // UUID, and after removeRequestId("A") the next call creates a new one; an empty stored id
        // is replaced as well.
        String requestId = ticketRequestIds.get(e_ticket);
        if (StringUtils.isEmpty(requestId)) {
            requestId = UUID.randomUUID().toString();
            ticketRequestIds.put(e_ticket, requestId);
        }
        return requestId;
    }

    private void setupPages(String[] tickets) {
        SystemUtils.setWindowBrightness(this, 1.0f);
        // A limit equal to the page count keeps every ticket page alive.
        binding.viewPager.setOffscreenPageLimit(tickets.length);

        binding.tabLayout.setupWithViewPager(binding.viewPager);

        TicketQRPagerAdapter adapter = new TicketQRPagerAdapter(getFragmentManager());
        String line_name = getIntent().getStringExtra("PARAM_1");
        String target_name = getIntent().getStringExtra("PARAM_2");
        for (int i = 0; i < tickets.length; i++) {
            // Each page gets a position label such as "2/3" for the second of three tickets, plus
            // the line and target names from the intent; titles stay empty because the tab bar is
            // hidden.
            adapter.addFragment(TicketQrFragment.newInstance((i + 1) + "/" + tickets.length, tickets[i], line_name, target_name), "");
        }
        binding.viewPager.setAdapter(adapter);
    }

    public static void removeRequestId(String e_ticket) {
        ticketRequestIds.remove(e_ticket);
    }

    private void scanCheck(String deviceId) {
        int pos = binding.viewPager.getCurrentItem();
        // Relies on page position matching the array index, as setupPages arranges.
        String e_ticket = tickets[pos];
        ScanCodeCheckRequest request = new ScanCodeCheckRequest();
        request.setDevice_id(deviceId);
        request.setE_ticket(e_ticket);
        request.setNonce_str(PayUtils.generateRandomCode());
        request.setRequestId(getRequestId(e_ticket));
        // Signed last, after every other field is filled.
        request.setSign(PayUtils.signObject(request, VerifiCodeSigner.readSignatureText(this)));
        sendRequest(request, Response.class);
        showLoading(false, 0);
    }

    @Override
    public void onConfirm(int type, Object param) {
        super.onConfirm(type, param);
        scanCheck(param.toString());
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (request instanceof ScanCodeCheckRequest) {
            removeRequestId(((ScanCodeCheckRequest) request).getE_ticket());
            // The last argument is true only when a single ticket was shown.
            startActivity(TicketCheckResultActivity.createIntent(this, true, response.getErrorMessage(), tickets.length == 1));
        }
    }

    @Override
    protected void onRequestFailed(Request request, String code, String message) {
        super.onRequestFailed(request, code, message);
        if (request instanceof ScanCodeCheckRequest) {
            // Only code "100" offers a retry; the dialog hands the device id back to onConfirm,
            // which checks whichever page is current at that moment.
            if ("100".equals(code)) {
                showConfirmDialog("验票失败，是否重试", 0, ((ScanCodeCheckRequest) request).getDevice_id());
            } else {
                startActivity(TicketCheckResultActivity.createIntent(this, false, message, false));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text is used as the device id for the current page's ticket.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            scanCheck(scanResult);
        }
    }

    @Override
    public void onBackPressed() {
        // Posted before leaving so that the ticket list reloads.
        EventBus.getDefault().post(new DelayedEvent(6));
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.base_tab_activity);
        bindToolbar(binding, true);
        setStatusBarColorCompat(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarBackground(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setTitleColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        setNavigationColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        binding.toolbar.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
        setTitleText("电子车票");

        // With the tabs hidden, pages change only by swiping.
        binding.tabContainer.setVisibility(View.GONE);

        tickets = getIntent().getStringArrayExtra("PARAM");
        binding.loadingMaskView.hide();
        setupPages(tickets);

        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(DelayedEvent event) {
        switch (event.getCode()) {
            case 7:
                // Posts 6 so the list reloads, then closes, as back does.
                EventBus.getDefault().post(new DelayedEvent(6));
                finish();
                break;
        }
    }

    /**
     * The same parallel-list pattern as the other pager adapter, but built on framework Fragments
     * and the v13 adapter, which matches the getFragmentManager call in setupPages.
     */
    static class TicketQRPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TicketQRPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String pageTitle) {
            fragments.add(fragment);
            titles.add(pageTitle);
        }

        @Override
        public Fragment getItem(int index) {
            return fragments.get(index);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int index) {
            return titles.get(index);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home posts 6 and still lets the base class handle the item.
            EventBus.getDefault().post(new DelayedEvent(6));
        }
        return super.onOptionsItemSelected(item);
    }
}
