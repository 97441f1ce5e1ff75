/*
 * Feeds result intents to a TakePhotoHandler bound to a bare activity and watches what its
 * image-picker callback receives. Two content URIs are backed by byte streams in Robolectric's
 * resolver and packed into one ClipData. A result under a foreign request code must leave the
 * callback unset. The same result under REQUEST_PICK must yield two local file paths, the first
 * holding the three bytes of the first URI.
 */
package cn.telvobex.support.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Picked pictures reach the screen as files it can upload; other results are ignored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TakePhotoHandlerTest {

    @Test
    public void pickedPicturesArriveAsCachedFiles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TakePhotoHandler handler = new TakePhotoHandler(activity);
        AtomicReference<List<String>> picked = new AtomicReference<>();
        // The cast picks the ImagePickerCallback form of setCallback, and the delivered list is
        // stored for the assertions.
        handler.setCallback((TakePhotoHandler.ImagePickerCallback) picked::set);

        Uri first = Uri.parse("content://media/external/images/1");
        Uri second = Uri.parse("content://media/external/images/2");
        shadowOf(activity.getContentResolver()).registerInputStream(first, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity.getContentResolver()).registerInputStream(second, new ByteArrayInputStream(new byte[]{4}));
        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("photos", first);
        clip.addItem(new ClipData.Item(second));
        data.setClipData(clip);

        // Only the request code differs from the later call; the result code and the data are the
        // same.
        handler.onActivityResult(12345, Activity.RESULT_OK, data, activity);
        assertNull("a result of another request is not taken", picked.get());

        handler.onActivityResult(TakePhotoHandler.REQUEST_PICK, Activity.RESULT_OK, data, activity);
        assertEquals(2, picked.get().size());
        File copy = new File(picked.get().get(0));
        assertTrue(copy.exists());
        // Three bytes match only the first URI's stream, so this shows the copy came from it and
        // that the list keeps clip order.
        assertEquals(3, copy.length());
    }
}
