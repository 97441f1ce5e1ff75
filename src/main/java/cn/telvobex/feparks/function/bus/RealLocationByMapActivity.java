package cn.telvobex.feparks.function.bus;

import cn.telvobex.support.component.WebViewActivity;

/**
 * The bus's live location map (widget code -789), opened from a ticket or a flight with its
 * map_location_url: the web page at the event's url, shown like any web widget.
 */
public class RealLocationByMapActivity extends WebViewActivity {
}
