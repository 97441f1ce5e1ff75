/*
 * Full-screen image viewer. Callers build a launch intent with an array of image URLs, an optional
 * caption and a starting index, and the activity pages through the images in a ViewPager with one
 * ImagePageFragment per page. A counter shows the current page, counted from 1, against the total.
 * The save button downloads the current image on a background thread and reports success or
 * failure in a dialog on the main thread.
 */
package cn.telvobex.support.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.dialog.ConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 图片查看器
 */

public class GalleryAnimationActivity extends FragmentActivity {
    private ViewPager viewPager;
    private TextView contentView, positionView, saveButton, totalView;
    /**
     * Set only from the launch intent in onCreate. Its length is the page count and the total
     * shown.
     */
    private String[] imageUrls;
    private String content;
    private int position;
    /**
     * The pager adapter looks fragments up here by position; this class only reads from it.
     */
    private HashMap<Integer, ImagePageFragment> fragmentCache = new HashMap<>();

    /**
     * Single-image form: wraps the URL in a one-element array with no caption.
     */
    public static Intent newIntent(Context context, String imageUrl, int position) {
        return newIntent(context, new String[]{imageUrl}, null, position);
    }

    public static Intent newIntent(Context context, String[] imageUrls, int position) {
        return newIntent(context, imageUrls, null, position);
    }

    /**
     * onCreate reads back the three extra keys written here. A null caption means the caption view
     * is never made visible or given text.
     */
    public static Intent newIntent(Context context, String[] imageUrls, String content, int position) {
        Intent intent = new Intent();
        intent.setClass(context, GalleryAnimationActivity.class);
        intent.putExtra("IMAGE_KEY", imageUrls);
        intent.putExtra("CONTENT_KEY", content);
        intent.putExtra("POSITION_KEY", position);
        return intent;
    }

    // createIntent is the name other callers use for newIntent.
    public static Intent createIntent(Context context, String imageUrl, int position) {
        return newIntent(context, imageUrl, position);
    }

    public static Intent createIntent(Context context, String[] imageUrls, int position) {
        return newIntent(context, imageUrls, position);
    }

    public static Intent createIntent(Context context, String[] imageUrls, String content, int position) {
        return newIntent(context, imageUrls, content, position);
    }

    //<editor-fold desc="apply - 按钮事件">
    private void saveImage(String imgUrl) {
        // Logs the URL at error level under tag "BUG" before each save.
        Log.e("BUG", "url==" + imgUrl);
        // The download runs on a new plain thread, so its callbacks arrive off the main thread and
        // must move there before touching views.
        new Thread(new ImageDownloadTask(getApplicationContext(), imgUrl, new ImageDownloadTask.DownloadListener2() {
            @Override
            public void onFailed() {
                // A zero-delay timer observed on the main thread only serves to move the dialog
                // onto the UI thread; a viewer closed meanwhile shows none.
                Observable.timer(0, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    if (isFinishing() || isDestroyed()) return;
                    new ConfirmDialog.Builder(GalleryAnimationActivity.this).setContent("图片保存失败").create().show();
                });
            }

            // Bitmap delivery is ignored; only the final saved or failed outcome is reported.
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {

            }

            @Override
            public void onFileSaved(File file) {
                Observable.timer(0, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    if (isFinishing() || isDestroyed()) return;
                    new ConfirmDialog.Builder(GalleryAnimationActivity.this).setContent("图片已保存至相册").create().show();
                });
            }
        })).start();
    }
    //</editor-fold>

    //<editor-fold desc="implements - PagerAdapter">
    class PhotoPagerAdapter extends FragmentPagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public Fragment getItem(int position) {
            // A position with no cached fragment gets a new page for its URL. FragmentPagerAdapter
            // calls this only when its fragment manager does not already hold that page.
            ImagePageFragment fragment = null;
            if (fragmentCache.get(position) == null) {
                fragment = ImagePageFragment.newInstance(imageUrls[position]);
            } else {
                fragment = fragmentCache.get(position);
            }
            return fragment;
        }
    }
    //</editor-fold>

    //<editor-fold desc="Override">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_main);
        imageUrls = getIntent().getStringArrayExtra("IMAGE_KEY");
        content = getIntent().getStringExtra("CONTENT_KEY");
        // A missing position defaults to 0, the first image.
        position = getIntent().getIntExtra("POSITION_KEY", 0);

        viewPager = (ViewPager) findViewById(R.id.gallery_vpager);
        // Leaves 15 dp of gap between pages, converted to pixels for the screen density.
        viewPager.setPageMargin(DisplayUtil.dpToPx(15));
        viewPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager()));
        // The jump to the requested page happens before the page listener is attached, so it does
        // not update the counter. The counter is set directly further down instead.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float offset, int offsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {
                // Pages are numbered from 0 and the counter from 1, e.g. the third page shows "3".
                positionView.setText(String.valueOf(page + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        contentView = (TextView) findViewById(R.id.content_tv);
        positionView = (TextView) findViewById(R.id.position_tv);
        saveButton = (TextView) findViewById(R.id.save_btn);
        totalView = (TextView) findViewById(R.id.sum_tv);
        totalView.setText(String.valueOf(imageUrls.length));
        positionView.setText(String.valueOf(position + 1));
        if (StringUtils.isNotEmpty(content)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The current page decides which URL is saved. Any exception thrown while
                    // starting the save is printed and dropped.
                    saveImage(imageUrls[viewPager.getCurrentItem()]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //</editor-fold>


}
