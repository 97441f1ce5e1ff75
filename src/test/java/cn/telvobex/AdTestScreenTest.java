/*
 * Builds the ad test activity under Robolectric, clicks its four ad buttons, runs the main looper
 * until idle, and checks that the feed list goes from hidden to shown while holding no ads.
 */
package cn.telvobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import cn.telvobex.feparks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ad test screen asks the ad SDK stand-in for each kind of ad; with no ad served the feed list shows empty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdTestScreenTest {

    @Test
    public void adButtonsLoadThroughTheStandInAndTheFeedListShowsNoAd() {
        TestKSSdkActivity activity = Robolectric.buildActivity(TestKSSdkActivity.class).setup().get();
        // Before any button is pressed, the feed list must be hidden.
        assertEquals(View.GONE, activity.getFeedList().getVisibility());

        activity.findViewById(R.id.btn_kaiping).performClick();
        activity.findViewById(R.id.btn_chaping).performClick();
        activity.findViewById(R.id.btn_jilivideo).performClick();
        activity.findViewById(R.id.btn_xinxiliu).performClick();
        // Running the main looper until idle delivers what the clicks posted; without it the
        // checks below could read the state from before the loads ran.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.getFeedList().getVisibility());
        assertTrue(activity.getFeedAds().isEmpty());
    }
}
