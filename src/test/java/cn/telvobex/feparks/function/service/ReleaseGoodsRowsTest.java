/*
 * Checks the goods release list end to end: the signed-in list loads its rows from the server, and
 * a tap on a row starts the detail screen. The tap's intent is then taken from the application's
 * queue of started activities. The test checks it and uses it by hand to build the detail, so the
 * Parcelable row is read once from the extra and once by the detail screen itself.
 */
package cn.telvobex.feparks.function.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ReleaseGoodsVO;
import cn.telvobex.launch.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The goods release list (service.release) against the park-server stand-in: the reply's rows are
 * ReleaseGoodsVO rows, and a tapped row opens the detail screen with the Parcelable row it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseGoodsRowsTest {

    /**
     * A depth-first search by exact text: returns the first TextView, with children visited in
     * order, whose whole text equals the string, or null if none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void listRowOpensItsReleaseDetail() throws Exception {
        AppLauncher.serve();
        cn.telvobex.launch.SignedInJobs.signIn();
        Activity list = Robolectric.buildActivity(ReleaseListActivity.class,
                ReleaseListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Lets the list screen run for up to 3000 ms so that its rows have arrived before the
        // search.
        list = AppLauncher.runUntil(list, null, 3000);
        View row = find(AppLauncher.root(list), "办公桌椅两套");
        assertNotNull(row);
        while (row.getId() != cn.telvobex.feparks.R.id.container) row = (View) row.getParent();
        cn.telvobex.launch.SignedInJobs.tapShown(row);

        // The tap's intent is read from the application's started-activity queue, then used to
        // build the detail.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReleaseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row travels as a Parcelable extra under EXTRA_RELEASE; its contact is what the
        // detail screen must show.
        ReleaseGoodsVO release = next.getParcelableExtra(ReleaseDetailActivity.EXTRA_RELEASE);
        assertEquals("张三", release.getContacts());
        Activity detail = Robolectric.buildActivity(ReleaseDetailActivity.class, next).setup().get();
        assertNotNull(find(detail.getWindow().getDecorView(), "张三"));
    }
}
