/*
 * Writes a boolean, an int, a long and a string through PreferenceHelper and reads each back with
 * a default of the same type. It then checks the default for a missing key, for a key of another
 * type and for a key set to null. The helper and the classes in the prefs and storage packages
 * must share one store.
 */
package cn.telvobex.support.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.telvobex.support.utils.Utils;

/** Settings such as debug_url, PROTOCOL_READ and WAIT_SECOND keep their type between put and get. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferenceHelperTest {

    @Test
    public void valuesKeepTheirTypeAndMissingOrOtherTypedKeysGiveTheDefault() {
        Utils.init(RuntimeEnvironment.getApplication());
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        prefs.put("PROTOCOL_READ", true);
        prefs.put("WAIT_SECOND", 7);
        prefs.put("downloadId", 42L);
        prefs.putString("debug_url", "http://127.0.0.1:8080");

        assertTrue(prefs.get("PROTOCOL_READ", false));
        assertEquals(7, prefs.getInt("WAIT_SECOND", 5));
        assertEquals(42L, (long) prefs.get("downloadId", -1L));
        assertEquals("http://127.0.0.1:8080", prefs.getString("debug_url", ""));
        assertEquals("0", prefs.get("GUIDE_STATE_V4_WELCOME", "0"));
        // WAIT_SECOND holds 7 as an int, so a string read gives the default rather than "7".
        assertEquals("", prefs.getString("WAIT_SECOND", ""));

        prefs.put("debug_url", null);
        // After null is put, the key reads as its default.
        assertEquals("", prefs.getString("debug_url", ""));
        // the other package names read the same store
        assertTrue(cn.telvobex.support.prefs.PreferencesHelper.getInstance().get("PROTOCOL_READ", false));
        assertSame(prefs, cn.telvobex.support.storage.PreferenceStore.getInstance());
    }
}
