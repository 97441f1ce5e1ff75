package me.iwf.photopicker.d;

import android.content.Context;
import android.content.Intent;

import me.iwf.photopicker.PhotoPickerActivity;

/**
 * Stand-in for PhotoPicker (me.iwf.photopicker, not served), obfuscated name the app uses: the
 * intent that opens the picker (PhotoPickerIntent), carrying how many photos may be picked.
 */
public class d extends Intent {
    public d(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    /** The most photos that can be picked. */
    public void a(int photoCount) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }

    /** Whether the picker offers the camera. */
    public void a(boolean showCamera) {
    }

    /** Whether GIFs are offered. */
    public void b(boolean showGif) {
    }
}
