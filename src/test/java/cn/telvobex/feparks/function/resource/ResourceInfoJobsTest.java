/*
 * Runs the resource-info screens on a signed-in SignedInJobs base, which provides server, home,
 * openCode, open and pump. The appeal case checks that an empty submit stores nothing, then picks
 * a type from the fetched list and checks that exactly one appeal is stored with it. The detail
 * case opens two screens straight from home by intent, each followed by a pump so their data can
 * load.
 */
package cn.telvobex.feparks.function.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.resourcev5.ResourceDetailActivity;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Publishing an appeal (code 63) with a type picked from the server's resource types, an
 * enterprise resource's detail and a bookable resource's intro page by id, signed in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceInfoJobsTest extends SignedInJobs {

    @Test
    public void anAppealGoesOutWithThePickedType() throws Exception {
        Activity appeal = openCode(63, null);
        assertEquals("5", server.last("AllTypeListRequest").param("type"));
        appeal.findViewById(R.id.submit_btn).performClick();
        // A submit with nothing filled adds no appeal to the store.
        assertEquals(0, server.store().list("appeals").size());

        appeal.findViewById(R.id.type_text).performClick();
        for (int i = 0; i < 20 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) { // the picker opens once the types have come
            pump(250);
            appeal.findViewById(R.id.type_text).performClick();
        }
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming without tapping an item keeps the picker's preselected entry, which then
        // shows as "厂房".
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump(300);
        assertEquals("厂房", ((TextView) appeal.findViewById(R.id.type_text)).getText().toString());
        ((EditText) appeal.findViewById(R.id.title_edit)).setText("求租厂房");
        ((EditText) appeal.findViewById(R.id.content_edit)).setText("需要一千平米厂房");
        appeal.findViewById(R.id.submit_btn).performClick();
        pump(1500);
        assertEquals("厂房", server.last("ResourcesAppealSaveRequest").param("res_type"));
        assertEquals(1, server.store().list("appeals").size());
    }

    @Test
    public void resourceDetailsAreTheAskedOnes() throws Exception {
        // The enterprise resource er1 has is_proxy "0", so its book button row stays hidden.
        Activity business = open(home, BusinessResDetailActivity.createIntent(home, "er1"), BusinessResDetailActivity.class);
        pump(1500);
        assertTrue(AppLauncher.shows(AppLauncher.root(business), "标准厂房出租"));
        assertFalse("is_proxy \"0\": not proxied", business.findViewById(R.id.book_btn_lyr).isShown());

        Activity room = open(home, ResourceDetailActivity.newIntent(home, "1", "m1"), ResourceDetailActivity.class);
        pump(1500);
        // The detail request carries the id passed to newIntent, m1.
        assertEquals("m1", server.last("/mobile/parkresource/getResourceDetail").param("id"));
        assertTrue(AppLauncher.shows(AppLauncher.root(room), "一号会议室"));
    }
}
