/*
 * Fills a service-header row with a five-column grid of feature cells and a banner, and starts and
 * stops the banner's timer when the host resumes or pauses. Holders are built only through the
 * static FACTORY, which inflates the service-header layout. bind checks the params, puts a
 * PolymorphicMarketAdapter over the widget's feature set into the grid, then hands the whole
 * widget to the banner view.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FloorBannerBaseBinding;
import cn.telvobex.feparks.function.main.adapter.PolymorphicMarketAdapter;
import cn.telvobex.feparks.function.main.base.WidgetServiceHeader;
import cn.telvobex.feparks.function.main.base.WidgetServiceHeaderParams;
import cn.telvobex.feparks.function.perhomev4.floorview.FloorBannerView;

public final class ServiceHeaderWidgetHolder extends WidgetHolder<WidgetServiceHeader, FloorBannerBaseBinding> {

    /**
     * The constructor is private, so this shared factory is the only way to get a holder.
     */
    public static final Factory FACTORY = new Factory();

    private ServiceHeaderWidgetHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(WidgetServiceHeader widget, int position) {
        // A widget whose params are not WidgetServiceHeaderParams fails this cast with a
        // ClassCastException. A null widget gives null params and so reaches the throw below.
        WidgetServiceHeaderParams params = widget != null ? (WidgetServiceHeaderParams) widget.getParams() : null;
        // this widget cannot be shown without its params
        if (params == null) throw new NullPointerException();
        FloorBannerBaseBinding binding0 = getBinding();
        RecyclerView recyclerView = binding0.cellView;
        // Five cells per row, so ten features fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        FloorBannerBaseBinding binding1 = getBinding();
        RecyclerView recyclerView1 = binding1.cellView;
        // A new adapter on each bind means a reused holder shows only the current widget's
        // features. The grid and the banner share one listener.
        recyclerView1.setAdapter(new PolymorphicMarketAdapter(widget != null ? widget.getFeatureSet() : null, getListener()));

        FloorBannerBaseBinding binding2 = getBinding();
        FloorBannerView floorBanner = binding2.bannerView;
        floorBanner.bindHeader(widget, getListener());
    }

    @Override
    public void onPause() {
        Log.i("widget", "-->>>>pause");
        FloorBannerBaseBinding binding = getBinding();
        // Both null checks let the host pause or resume this holder without throwing when there is
        // no binding or banner view.
        if (binding != null) {
            FloorBannerView floorBanner = binding.bannerView;
            if (floorBanner != null) {
                floorBanner.stopTimer();
            }
        }
    }

    @Override
    public void onResume() {
        Log.i("widget", "-->>>>resume--->");
        FloorBannerBaseBinding binding = getBinding();
        if (binding != null) {
            FloorBannerView floorBanner = binding.bannerView;
            if (floorBanner != null) {
                floorBanner.startTimer();
            }
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public final ServiceHeaderWidgetHolder create(ViewGroup parent) {
            return new ServiceHeaderWidgetHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_service_header));
        }
    }
}
