/*
 * Exercises five shared views on a fresh activity per test. These are LoadingMaskView's error and
 * reload states, ClickListenerWrapper's one-second tap filter, and XBanner's page loading, taps
 * and position wrap. The other two are MultiRowsRadioGroup keeping one checked button across
 * nested rows and SwipeRefreshListView's load-more footer. Each test attaches plain listeners that
 * count or record calls, then asserts on those counts along with view visibility and text.
 */
package cn.telvobex.support.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.ClickListenerWrapper;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshListView;

/** Rules of the shared views that every list and web screen rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseViewsTest {

    /**
     * Because this is a field initialiser, JUnit builds a new activity for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadingMaskErrorTapAsksForReloadAndShowsLoading() {
        LoadingMaskView mask = new LoadingMaskView(activity);
        AtomicInteger reloads = new AtomicInteger();
        mask.setReloadListener(reloads::incrementAndGet);

        mask.showErrorDefault();
        View tip = mask.findViewById(R.id.tip_text);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(activity.getString(R.string.load_error), ((android.widget.TextView) tip).getText().toString());

        // In the error state a tap asks for one reload and swaps the tip for the loading
        // animation.
        mask.performClick();
        assertEquals(1, reloads.get());
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(View.VISIBLE, mask.findViewById(R.id.loading_anim).getVisibility());

        mask.hide();
        assertEquals(View.GONE, mask.getVisibility());
    }

    @Test
    public void wrappedClicksDropASecondTapWithinASecond() {
        // Five seconds go on the clock first, so the first tap cannot fall within a second of time
        // zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Button button = new Button(activity);
        AtomicInteger clicks = new AtomicInteger();
        button.setOnClickListener(v -> clicks.incrementAndGet());
        // Bound after the listener is set; the counts below show that this listener still runs
        // through the wrapper.
        ClickListenerWrapper.bind(button);

        button.performClick();
        button.performClick();
        assertEquals(1, clicks.get());

        // Two seconds after the last accepted tap, the next one passes again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        button.performClick();
        assertEquals(2, clicks.get());
    }

    @Test
    public void bannerPagesLoadThroughTheAdapterAndReportTaps() {
        cn.telvobex.support.view.banner.XBanner banner = new cn.telvobex.support.view.banner.XBanner(activity);
        java.util.List<Object> loaded = new java.util.ArrayList<>();
        java.util.List<Object> tapped = new java.util.ArrayList<>();
        banner.loadImage((b, model, view, position) -> loaded.add(model));
        banner.setOnItemClickListener((b, model, view, position) -> tapped.add(position + ":" + model));
        banner.setBannerData(java.util.Arrays.asList("a", "b", "c"));
        // Attaching to the window and draining the looper lays out the pages and triggers
        // loadImage.
        activity.setContentView(banner);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertTrue(loaded.contains("a"));
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        // The first page's view is tapped and reported as position 0 with model a.
        pager.getChildAt(0).performClick();
        assertEquals("0:a", tapped.get(0));
        // With three pages, position 4 maps to 1, as 4 mod 3 gives.
        assertEquals(1, banner.getBurPos(4));
    }

    @Test
    public void rowsOfRadioButtonsKeepOneChoice() {
        // The buttons sit inside row layouts rather than directly in the group, yet only one may
        // stay checked.
        MultiRowsRadioGroup group = new MultiRowsRadioGroup(activity);
        android.widget.LinearLayout row1 = new android.widget.LinearLayout(activity);
        android.widget.LinearLayout row2 = new android.widget.LinearLayout(activity);
        group.addView(row1);
        group.addView(row2);
        android.widget.RadioButton a = new android.widget.RadioButton(activity);
        android.widget.RadioButton b = new android.widget.RadioButton(activity);
        row1.addView(a);
        row2.addView(b);
        AtomicInteger changes = new AtomicInteger();
        group.setOnCheckedChangeListener((g, id) -> changes.incrementAndGet());

        a.setChecked(true);
        b.setChecked(true);
        assertEquals(b.getId(), group.getCheckedRadioButtonId());
        assertTrue(!a.isChecked());
        // Each of the two checks reports one change.
        assertEquals(2, changes.get());

        group.clearCheck();
        // clearCheck leaves no button checked and reports NO_ID.
        assertEquals(View.NO_ID, group.getCheckedRadioButtonId());
        assertTrue(!b.isChecked());
    }

    @Test
    public void listAsksForNextPageUntilNoMoreData() {
        SwipeRefreshListView list = new SwipeRefreshListView(activity);
        AtomicInteger pages = new AtomicInteger();
        list.setOnRefreshListener(new SwipeRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                pages.incrementAndGet();
            }
        });
        list.setAdapter(new BaseListAdapter<String>(activity) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return new View(activity);
            }
        });
        ListAdapter adapter = list.getListView().getAdapter();
        // The last position of the list view's adapter is the footer that asks for the next page.
        View foot = adapter.getView(adapter.getCount() - 1, null, list.getListView());

        foot.performClick();
        foot.performClick();
        assertEquals("a page load in flight is not asked twice", 1, pages.get());

        // finishLoading ends the pending load, and setNoMoreData then makes the footer ignore taps
        // and show the no_data text.
        list.finishLoading(true);
        list.setNoMoreData();
        foot.performClick();
        assertEquals(1, pages.get());
        assertTrue(activity.getString(R.string.no_data).contentEquals(((android.widget.TextView) foot).getText()));
    }
}
