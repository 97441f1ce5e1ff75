/*
 * Signs in, opens the screen for item code 2 and clicks the row showing one guide's title as a
 * list item. It then runs the app until the next screen and checks that the text it loaded holds
 * that guide's content.
 */
package cn.telvobex.feparks.function.serviceguide;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import cn.telvobex.feparks.function.setting.SettingsJobsTest;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** guide.list (code 2): a type's guides; a guide's row opens its page, served with its text. */
@RunWith(RobolectricTestRunner.class)
public class ServiceGuideJobTest extends SignedInJobs {

    @Test
    public void aGuidesRowOpensItsPage() throws Exception {
        Activity guides = openCode(2, null);
        ListView rows = SettingsJobsTest.find(AppLauncher.root(guides), ListView.class);
        View row = text(rows, "企业注册指南");
        // The click goes through the list's item-click path at the row's own position, the same
        // route a finger tap on that row takes.
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        Activity page = AppLauncher.runUntil(guides, null, 3000);
        assertTrue(loadedPage(page).contains("营业执照办理流程"));
    }
}
