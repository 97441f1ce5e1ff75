/*
 * Fills a slide row that holds a single banner view. bind sizes the view from the widget's styles,
 * passes it the type and page name, binds the slide data with the shared listener, then sets the
 * view's background color. onResume and onPause start and stop the banner's timer.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FloorBannerSimpleBaseBinding;
import cn.telvobex.feparks.function.main.base.WidgetSlide;
import cn.telvobex.feparks.function.main.base.WidgetStyles;
import cn.telvobex.feparks.function.perhomev4.floorview.FloorBannerView;

public final class SlideWidgetHolder extends WidgetHolder<WidgetSlide, FloorBannerSimpleBaseBinding> {

    public static final Factory FACTORY = new Factory();

    private SlideWidgetHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(WidgetSlide widget, int position) {
        FloorBannerSimpleBaseBinding binding = getBinding();
        FloorBannerView floorBannerView = binding.floorBannerView;

        // The params object is changed in place. When heightL is 0 or there are no styles, the
        // view keeps whatever height its params already hold, which for a reused holder is the
        // height set by an earlier bind.
        ViewGroup.LayoutParams layoutParams = floorBannerView.getLayoutParams();
        if (widget != null && widget.getStyles() != null && widget.getStyles().getHeightL() != 0) {
            WidgetStyles styles = widget != null ? widget.getStyles() : null;
            layoutParams.height = styles.getHeightL();
        }
        FloorBannerSimpleBaseBinding binding2 = getBinding();
        FloorBannerView floorBannerView2 = binding2.floorBannerView;
        // Setting the params back asks the view to lay out again with the new height.
        floorBannerView2.setLayoutParams(layoutParams);
        FloorBannerSimpleBaseBinding binding3 = getBinding();
        FloorBannerView floorBanner = binding3.floorBannerView;
        // Module type and page name are set before bindSlide, so they are in place when the banner
        // receives the slide data.
        floorBanner.setModuleType(widget.getType());
        FloorBannerSimpleBaseBinding binding4 = getBinding();
        FloorBannerView floorBanner1 = binding4.floorBannerView;
        floorBanner1.setPageName(getPageName());
        FloorBannerSimpleBaseBinding binding5 = getBinding();
        FloorBannerView floorBanner2 = binding5.floorBannerView;
        floorBanner2.bindSlide(widget, getListener());
        FloorBannerSimpleBaseBinding binding6 = getBinding();
        FloorBannerView floorBannerView1 = binding6.floorBannerView;
        // This default is used when the widget, its styles or its background color is null.
        String string = "#f7f7f7";
        if (widget != null) {
            WidgetStyles widgetStyles = widget.getStyles();
            if (widgetStyles != null) {
                String backgroundColor = widgetStyles.getBackgroundColor();
                string = backgroundColor != null ? backgroundColor : "#f7f7f7";
            }
        }
        // Color.parseColor takes "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
        // anything else, an empty string included. The default "#f7f7f7" gives the opaque value
        // 0xFFF7F7F7.
        int bgColor = Color.parseColor(string);
        floorBannerView1.setBackgroundColor(bgColor);
    }

    @Override
    public void onResume() {
        Log.i("widget", "-->>>>resume--->");
        FloorBannerSimpleBaseBinding binding = getBinding();
        if (binding != null) {
            FloorBannerView floorBannerView = binding.floorBannerView;
            if (floorBannerView != null) {
                // The banner's timer runs only while the host is resumed. onPause stops it again.
                floorBannerView.startTimer();
            }
        }
    }

    @Override
    public void onPause() {
        Log.i("widget", "-->>>>pause");
        FloorBannerSimpleBaseBinding binding = getBinding();
        if (binding != null) {
            FloorBannerView floorBannerView = binding.floorBannerView;
            if (floorBannerView != null) {
                floorBannerView.stopTimer();
            }
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public final SlideWidgetHolder create(ViewGroup parent) {
            // Inflates the slide layout into the parent's context and wraps the resulting view in
            // a new holder.
            return new SlideWidgetHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_slide_holder_layout));
        }
    }
}
