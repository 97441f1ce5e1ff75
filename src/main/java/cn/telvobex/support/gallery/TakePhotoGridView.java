/*
 * Non-scrolling photo grid that wires a TakePhotoHandler to a TakePhotoGridAdapter. The
 * constructor sizes the columns from the screen width, reads the photo cap and registers this view
 * as the handler's picker callback. Picked images then flow from onImagesSelected into the
 * adapter, and the remaining getters and setters forward to the adapter.
 */
package cn.telvobex.support.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.NoScrollGridView;

import java.util.List;

public class TakePhotoGridView extends NoScrollGridView implements TakePhotoHandler.ImagePickerCallback {

    private Context context;
    TakePhotoHandler photoHandler;

    TakePhotoGridAdapter adapter;

    public TakePhotoGridView(Context context) {
        this(context, null);
    }

    public TakePhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TakePhotoGridView, 0, 0);
        // Index 1 of the styleable holds the cap; 6 is used when the attribute is absent.
        int maxCount = ta.getInteger(1, 6);
        ta.recycle();
        // Each column is 30% of the screen width less 90 pixels, e.g. a 1080 px screen gives (1080
        // - 90) × 0.3 = 297.
        int columnWidth = (int) ((getScreenWidth(context) - 90) * 0.3);
        setColumnWidth(columnWidth);
        // The context must be an Activity because the handler takes one; any other context makes
        // this cast throw.
        photoHandler = new TakePhotoHandler((Activity) context);
        photoHandler.setImagePickerCallback(this);

        adapter = new TakePhotoGridAdapter(context, columnWidth, maxCount, photoHandler);
        setAdapter(adapter);
    }

    // 获取屏幕宽度
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    @Override
    public void onImagesSelected(List<String> list) {
        setPhotos(list);
    }

    public void setPhotos(List<String> photos) {
        adapter.addPhotos(photos);
    }

    public List<String> getAllPhotoPath() {
        return adapter.getPhotos();
    }

    public void clear() {
        adapter.clear();
    }

    public void setMaxSize(int maxSize) {
        adapter.setMaxCount(maxSize);
    }

    public TakePhotoHandler getTakePhotoHandler() {
        return photoHandler;
    }
}
