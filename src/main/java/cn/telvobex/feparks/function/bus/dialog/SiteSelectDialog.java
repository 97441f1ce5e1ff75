package cn.telvobex.feparks.function.bus.dialog;

import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.function.bus.adapter.BusLineSiteAdapter;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;

/**
 * A bus flight's stops where one stop is picked (the rider's stop): its name and how many stops it lies
 * past the last marked one go back to the line list.
 */
public class SiteSelectDialog extends BusFlightDialog {

    public interface OnSiteSelectedListener {
        void onSiteSelected(String siteName, int siteNumber);
    }

    private OnSiteSelectedListener siteListener;

    public static SiteSelectDialog newInstance(BusFlightVO flight, boolean showMapButton, boolean locateCurrent) {
        return new SiteSelectDialog().init(flight, showMapButton, locateCurrent);
    }

    public void setListener(OnSiteSelectedListener siteListener) {
        this.siteListener = siteListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        siteAdapter().armSiteSelection();
    }

    @Override
    public void onSiteSelected(String stopName, int stopsBack) {
        dismiss();
        if (siteListener != null) siteListener.onSiteSelected(stopName, stopsBack);
    }
}
