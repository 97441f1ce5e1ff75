package com.imagehelper;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for ImageHelper (the image module, not served), a Kotlin object in
 * the original: takes a photo with the system camera into {@link #takePhotoPath} (request code 2),
 * opens the system image chooser (request code 4), turns a chosen image's Uri into a file path,
 * and compresses an image to a JPEG of at most 1280 pixels a side.
 */
public final class ImageHelper {
    public static final ImageHelper INSTANCE = new ImageHelper();
    public static String takePhotoPath;

    private ImageHelper() {
    }

    public interface CompressListener {
        void onSuccess(File compressedFile);

        void onError(Throwable e);
    }

    public static void takePhoto(Activity activity) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        takePhotoPath = file.getAbsolutePath();
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 2);
    }

    /** Takes a photo of an ID card side (front when true), as a plain photo. */
    public static void takeIdCardPhoto(Activity activity, boolean front) {
        takePhoto(activity);
    }

    public static void openImageChooser(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 4);
    }

    /**
     * The file path of an image Uri, copying the image into the cache when it has no path; null on
     * failure.
     */
    public static String getFilePath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).exists()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no DATA column: the image is copied below
        }
        File file = new File(activity.getCacheDir(), "chosen_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static void compressImage(Activity activity, String path, CompressListener listener) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            File file = new File(activity.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            listener.onSuccess(file);
        } catch (IOException | RuntimeException e) {
            listener.onError(e);
        }
    }
}
