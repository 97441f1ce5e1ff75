package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import me.iwf.photopicker.PhotoPickerActivity;

/**
 * Stand-in for PhotoPicker (me.iwf.photopicker, not served): the intent that opens the picker,
 * carrying how many photos may be picked.
 */
public class PhotoPickerIntent extends Intent {
    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    /** The most photos that can be picked. */
    public void setPhotoCount(int photoCount) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }

    /** Whether the picker offers the camera. */
    public void setShowCamera(boolean showCamera) {
    }

    /** Whether GIFs are offered. */
    public void setShowGif(boolean showGif) {
    }
}
