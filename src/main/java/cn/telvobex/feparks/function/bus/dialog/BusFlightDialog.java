/*
 * Shows a bus flight's stops in one of two modes, chosen by whether a flight was set before the
 * view is built. With a flight, onCreateView fills the title and map button and creates the site
 * adapter with this dialog as its listener. It then sends a BCLineListRequest, and
 * onRequestSuccess fills the adapter from the answer. The adapter's range callback dismisses the
 * dialog and forwards the boarding and alighting stops. Without a flight, the dialog inflates the
 * symptom form and reports the checked radio button's text instead. Subclasses reach the adapter
 * through siteAdapter.
 */
package cn.telvobex.feparks.function.bus.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.bus.adapter.BusLineSiteAdapter;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.protocol.bus.BCLineListRequest;
import cn.telvobex.feparks.model.protocol.bus.BCLineListResponse;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusLineSiteVO;
import cn.telvobex.support.component.HttpDialogFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

/**
 * A bus flight's stops, fetched by line and flight: picking a boarding and an alighting stop hands the
 * range on to order a ticket; the live map opens from it when asked. Built without a flight it asks
 * the rider's health state before a "901" registration instead.
 */
@SuppressWarnings("unchecked")
public class BusFlightDialog extends HttpDialogFragment implements BusLineSiteAdapter.OnSiteSelectListener {

    /**
     * Receives the boarding and alighting stops once the adapter reports a range. It is called
     * after the dialog has been dismissed.
     */
    public interface OnRangeSelectedListener {
        void onRangeSelected(BusLineSiteVO start, BusLineSiteVO end);
    }

    /**
     * Receives the text of the checked symptom button, or null when no button is checked.
     */
    public interface OnSymptomSelectedListener {
        void onSymptomSelected(String symptom);
    }

    private OnRangeSelectedListener listener;
    private OnSymptomSelectedListener symptomListener;
    private BusLineSiteAdapter adapter;
    private BusFlightVO flight;
    private boolean showMapButton;
    private boolean locateCurrent;

    /**
     * Null until onCreateView has run with a flight, because the adapter is created there.
     */
    protected BusLineSiteAdapter siteAdapter() {
        return adapter;
    }

    public static BusFlightDialog newInstance(BusFlightVO flight, boolean showMapButton, boolean locateCurrent) {
        return new BusFlightDialog().init(flight, showMapButton, locateCurrent);
    }

    /**
     * The generic return lets a subclass's factory get its own type back without a cast, as
     * SiteSelectDialog.newInstance does. It must run before the view is created, since
     * onCreateView reads these fields.
     */
    protected <D extends BusFlightDialog> D init(BusFlightVO flight, boolean showMapButton, boolean locateCurrent) {
        this.flight = flight;
        this.showMapButton = showMapButton;
        this.locateCurrent = locateCurrent;
        return (D) this;
    }

    /**
     * Leaves flight null, which makes onCreateView build the symptom form instead of the stop
     * list.
     */
    public static BusFlightDialog newInstance() {
        return new BusFlightDialog();
    }

    public void setListener(OnRangeSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnSymptomSelectedListener(OnSymptomSelectedListener symptomListener) {
        this.symptomListener = symptomListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (flight == null) {
            View view = inflater.inflate(R.layout.bus_symptom_dialog, container, false);
            RadioGroup group = view.findViewById(R.id.symptom_group);
            view.findViewById(R.id.ok_button).setOnClickListener(v -> {
                // With no button checked, the group returns -1, findViewById finds nothing, and
                // the listener is given null.
                View checked = view.findViewById(group.getCheckedRadioButtonId());
                if (symptomListener != null) {
                    symptomListener.onSymptomSelected(checked instanceof TextView ? ((TextView) checked).getText().toString() : null);
                }
            });
            return view;
        }
        View view = inflater.inflate(R.layout.bus_flight_dialog, container, false);
        ((TextView) view.findViewById(R.id.title_text)).setText(flight.getLine_name());
        // This dialog is passed in as the adapter's listener, so stop taps come back through
        // onSiteSelected and onRangeSelected below.
        adapter = new BusLineSiteAdapter(getContext(), true, this, null);
        ((ListView) view.findViewById(R.id.site_list)).setAdapter(adapter);
        View mapButton = view.findViewById(R.id.map_button);
        mapButton.setVisibility(showMapButton ? View.VISIBLE : View.GONE);
        mapButton.setOnClickListener(v -> new WidgetEventMapper.WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(-789).setUrl(flight.getMap_location_url()).launch());
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dismiss());
        BCLineListRequest request = new BCLineListRequest();
        request.setLine_id(flight.getLine_id());
        request.setBc_id(flight.getId());
        // Sent as the string "1" or "0", not as a boolean.
        request.setNeed_location(locateCurrent ? "1" : "0");
        // The answer arrives in onRequestSuccess, which fills the adapter created above.
        request(request, BCLineListResponse.class);
        return view;
    }

    @Override
    protected void onRequestSuccess(Request request, Response response) {
        // A response without flight detail leaves the list as it was.
        if (response instanceof BCLineListResponse && ((BCLineListResponse) response).getBcDetail() != null) {
            adapter.setDataSet(((BCLineListResponse) response).getBcDetail().getSiteList());
        }
    }

    /**
     * Single-stop picks are ignored here. SiteSelectDialog overrides this method to report them.
     */
    @Override
    public void onSiteSelected(String stopName, int stopsBack) {
    }

    @Override
    public void onRangeSelected(BusLineSiteVO from, BusLineSiteVO to) {
        // Dismisses first, then forwards the range if a listener is set. Without a listener the
        // choice is dropped.
        dismiss();
        if (listener != null) listener.onRangeSelected(from, to);
    }
}
