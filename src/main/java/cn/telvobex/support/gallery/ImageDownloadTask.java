/*
 * Runs one HTTP request on the calling thread and decodes the response body into a bitmap. It then
 * re-encodes that bitmap as JPEG into a new file named from the clock. Every listener call happens
 * on that same thread: onBitmapLoaded comes before the write, then onFileSaved follows, or
 * onFailed on error.
 */
package cn.telvobex.support.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a picture from the web to the phone (run on a worker thread): downloads it, reports the
 * picture, writes it to the app's pictures folder and reports the file, or reports a failure.
 */
public class ImageDownloadTask implements Runnable {

    public interface DownloadListener2 {
        void onBitmapLoaded(Bitmap bitmap);

        void onFailed();

        void onFileSaved(File file);
    }

    private final Context context;
    private final String url;
    private final DownloadListener2 listener;

    public ImageDownloadTask(Context context, String url, DownloadListener2 listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            Bitmap bitmap;
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                // Disconnecting in finally releases the connection whether decoding succeeds or
                // throws.
                connection.disconnect();
            }
            // decodeStream returns null when the data is not a decodable image, and that counts as
            // a failure.
            if (bitmap == null) {
                listener.onFailed();
                return;
            }
            listener.onBitmapLoaded(bitmap);
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when shared storage is unavailable, so the app's
            // internal files folder is used instead.
            if (dir == null) {
                dir = context.getFilesDir();
            }
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                // The picture is always saved as JPEG at quality 95 whatever its source format,
                // e.g. a PNG download becomes IMG_<millis>.jpg.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            listener.onFileSaved(file);
        } catch (Exception e) {
            // Any exception lands here, including one from the save after onBitmapLoaded, so a
            // listener can receive onBitmapLoaded and then onFailed.
            listener.onFailed();
        }
    }
}
