package me.iwf.photopicker;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Stand-in for PhotoPicker (me.iwf.photopicker, not served): the photo viewer. It shows the photo
 * at "current_item" of the "photos" paths and closes on a tap.
 */
public class PhotoPagerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ArrayList<String> photos = getIntent().getStringArrayListExtra("photos");
        int current = getIntent().getIntExtra("current_item", 0);
        if (photos != null && current >= 0 && current < photos.size()) {
            image.setImageBitmap(BitmapFactory.decodeFile(photos.get(current)));
        }
        image.setOnClickListener(v -> finish());
        setContentView(image);
    }
}
