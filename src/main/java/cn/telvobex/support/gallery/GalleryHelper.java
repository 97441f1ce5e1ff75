package cn.telvobex.support.gallery;

import android.app.Activity;

/**
 * Picture chooser of the avatar screen: TakePhotoHandler under the names that screen uses.
 */
public class GalleryHelper extends TakePhotoHandler {

    public interface OnImagesSelectedListener extends ImagePickerCallback {
    }

    public GalleryHelper(Activity activity) {
        super(activity);
    }

    public void setOnImagesSelectedListener(OnImagesSelectedListener listener) {
        setImagePickerCallback(listener);
    }

    public void show() {
        showPicker();
    }
}
