/*
 * Builds the splash screen's start report and advert requests while no user is signed in. It
 * checks the path, the HTTPS flag, the computed device fields and the open key that each request
 * carries. The report is serialized with Gson and parsed back, so its fields are read by their
 * JSON names as they would be sent.
 */
package cn.telvobex.feparks.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import cn.telvobex.feparks.model.protocol.AdvertRequest;
import cn.telvobex.feparks.model.protocol.ReportStartRequest;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.Utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The splash's requests fill in the device, system and app fields themselves; signed out, the device-only open key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestFieldsTest {

    @Test
    public void startReportAndAdvertRequestsComputeTheirFields() {
        // Utils is initialized with the Robolectric application before any request is built.
        Utils.init(RuntimeEnvironment.getApplication());
        ReportStartRequest report = new ReportStartRequest();
        JsonObject json = JsonParser.parseString(new Gson().toJson(report)).getAsJsonObject();
        assertEquals("/reportStart", report.getUrl());
        assertTrue(report.isWithHttps());
        // The expected device name joins manufacturer and model with one space. For example,
        // manufacturer "X" and model "Y" give "X Y".
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, json.get("deviceName").getAsString());
        assertEquals("Android", json.get("os").getAsString());
        assertEquals("ANDROID", json.get("appType").getAsString());
        assertEquals(OpenKeyUtils.getEncodedOpenKey(), report.getOpenKey());

        AdvertRequest advert = new AdvertRequest(AdvertRequest.TYPE_KP);
        assertEquals("/mobile/advert/", advert.getUrl());
        // TYPE_KP must map to the advert code "4".
        assertEquals("4", advert.getCode());
        assertEquals(OpenKeyUtils.getEncodedOpenKey(), advert.getOpenKey());
    }
}
