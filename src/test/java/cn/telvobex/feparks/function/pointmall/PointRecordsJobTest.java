package cn.telvobex.feparks.function.pointmall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointHomeBaseBinding;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The points mall (code 19): a day's sign-in shows in the user's points records, signed in on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class PointRecordsJobTest extends SignedInJobs {

    @Test
    public void aSignInShowsInThePointsRecords() throws Exception {
        Activity mall = openCode(19, null);
        mall.findViewById(R.id.check_in_tv).performClick();
        pump(2500);
        PointHomeBaseBinding header = DataBindingUtil.findBinding(mall.findViewById(R.id.check_in_tv));
        header.recordButton.performClick();
        Activity records = AppLauncher.runUntil(mall, RecordListActivity.class, 5000);
        pump(1500);
        assertNotNull(server.last("/mobilev2/integral/integralRecordList"));
        assertTrue(AppLauncher.shows(AppLauncher.root(records), "签到 +5"));
    }
}
