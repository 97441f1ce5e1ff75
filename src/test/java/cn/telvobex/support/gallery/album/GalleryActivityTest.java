/*
 * Drives GalleryActivity through the intent its companion builds, with a limit of three, as a web
 * page's chooseFile would open it. One test presses OK and expects RESULT_OK with a path list. The
 * other swaps in the Pictures provider under the media authority and waits for the grid to fill.
 * Pictures answers every query with one row shaped by the caller's projection, with its type
 * column left null.
 */
package cn.telvobex.support.gallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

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
        // Runs work already posted to the main thread before the button is pressed.
        ShadowLooper.idleMainLooper();

        picker.findViewById(R.id.tv_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The list may be empty, since nothing was chosen; only its presence under this key is
        // required.
        assertNotNull(shadowOf(picker).getResultIntent().getStringArrayListExtra("extra_result_selection_path"));
    }

    @Test
    public void aPictureOfNoKnownTypeIsListed() throws Exception {
        Robolectric.buildContentProvider(Pictures.class).create("media");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GalleryActivity picker = Robolectric.buildActivity(GalleryActivity.class, GalleryActivity.Companion.createIntentWithMax(host, 3)).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv);
        // Loading completes off the test thread, so this sleeps 20 ms and drains the main looper
        // up to 100 times, about two seconds, and stops once the adapter has an item.
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /** The phone's pictures: one photo whose type the media store doesn't know. */
    public static class Pictures extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // The _data column gets a camera path, bucket_display_name gets an album name,
                // mime_type gets null, and any other requested column gets the integer 1.
                row[i] = "_data".equals(projection[i]) ? "/sdcard/DCIM/Camera/a.jpg"
                        : "bucket_display_name".equals(projection[i]) ? "Camera"
                        : "mime_type".equals(projection[i]) ? null : 1;
            }
            rows.addRow(row);
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
