package cn.telvobex.support.gallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import cn.telvobex.feparks.R;

/** The album picker that a web page's chooseFile opens answers with the chosen paths. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GalleryActivityTest {

    @Test
    public void okAnswersWithTheSelection() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = GalleryActivity.Companion.createIntentWithMax(host, 3);
        GalleryActivity picker = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();

        picker.findViewById(R.id.tv_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertNotNull(shadowOf(picker).getResultIntent().getStringArrayListExtra("extra_result_selection_path"));
    }
}
