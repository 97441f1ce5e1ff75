package cn.telvobex.support.gallery;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets pictures for a screen: from the gallery (one or several) or from the camera. The chosen
 * pictures are copied to the app's cache and their file paths handed to the callback, ready to
 * upload. The host passes its onActivityResult here.
 */
public class TakePhotoHandler {
    public static final int REQUEST_PICK = 0x5101;
    public static final int REQUEST_CAMERA = 0x5102;

    /**
     * Receives the file paths of the chosen pictures.
     */
    public interface ImagePickerCallback {
        void onImagesSelected(List<String> images);
    }

    /**
     * A fragment hosting a photo grid starts the picker itself, so that the result comes back to
     * its onActivityResult; the grid itself receives the pictures.
     */
    public interface TakePhotoCallback {
        default void startPhotoActivityForResult(Intent intent, int requestCode) {
            launchActivityForResult(intent, requestCode);
        }

        // The name some hosts give startPhotoActivityForResult.
        default void launchActivityForResult(Intent intent, int requestCode) {
        }
    }

    private final Activity activity;
    private ImagePickerCallback imageCallback;
    private TakePhotoCallback photoCallback;
    private boolean allowCamera = true;
    private boolean multiSelect = true;

    public TakePhotoHandler(Activity activity) {
        this.activity = activity;
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.imageCallback = callback;
    }

    public void setCallback(ImagePickerCallback callback) {
        setImagePickerCallback(callback);
    }

    /**
     * A screen hosting a photo grid registers here; the pictures still go to the grid.
     */
    public void setCallback(TakePhotoCallback callback) {
        this.photoCallback = callback;
    }

    public void setTakePhotoCallback(TakePhotoCallback callback) {
        setCallback(callback);
    }

    /**
     * @param allowCamera offer the camera beside the gallery
     * @param multiSelect let the gallery return several pictures
     */
    public void configure(boolean allowCamera, boolean multiSelect) {
        this.allowCamera = allowCamera;
        this.multiSelect = multiSelect;
    }

    public void setOptions(boolean allowCamera, boolean multiSelect) {
        configure(allowCamera, multiSelect);
    }

    public void setOption(boolean allowCamera) {
        this.allowCamera = allowCamera;
    }

    public void setAllowCamera(boolean allowCamera) {
        this.allowCamera = allowCamera;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * Opens the gallery chooser, with the camera offered too when allowed.
     */
    public void showPicker() {
        pickPhotos(multiSelect ? Integer.MAX_VALUE : 1);
    }

    public void pickPhotos(int maxCount) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect && maxCount > 1);
        Intent chooser = Intent.createChooser(pick, null);
        if (allowCamera) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startForResult(chooser, REQUEST_PICK);
    }

    public void takePhoto() {
        startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    private void startForResult(Intent intent, int requestCode) {
        if (photoCallback != null) {
            photoCallback.startPhotoActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity host) {
        onActivityResult(requestCode, resultCode, data, host);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity host) {
        if ((requestCode != REQUEST_PICK && requestCode != REQUEST_CAMERA) || resultCode != Activity.RESULT_OK
                || data == null || imageCallback == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addCopy(paths, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addCopy(paths, data.getData());
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            addBitmap(paths, (Bitmap) data.getExtras().get("data"));
        }
        if (!paths.isEmpty()) {
            imageCallback.onImagesSelected(paths);
        }
    }

    private File newCacheFile() {
        File dir = new File(activity.getCacheDir(), "photos");
        dir.mkdirs();
        return new File(dir, "img_" + System.nanoTime() + ".jpg");
    }

    private void addCopy(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        File out = newCacheFile();
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while (in != null && (n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            paths.add(out.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addBitmap(List<String> paths, Bitmap bitmap) {
        File out = newCacheFile();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            paths.add(out.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
