/*
 * One pager page that shows a single image URL, or a media preview when the loader reports a
 * video. newInstance stores the URL in the arguments and onCreate reads it back. onCreateView
 * starts ImageLoader.downloadFileWithPath, and its callback onImageLoaded hides the progress bar
 * and either loads the image into the PhotoView or swaps in a MediaPreviewFragment. Tapping the
 * photo finishes the hosting activity.
 */
package cn.telvobex.support.gallery;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.telvobex.feparks.R;
import cn.telvobex.support.photoview.PhotoView;
import cn.telvobex.support.utils.ImageLoader;

/**
 * 一页图片
 */

public class ImagePageFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the URL and onCreate reads it.
     */
    private static final String IMG_URL = "ARG_IMG_URL";

    private String imageUrl;

    private PhotoView photoView;
    private ProgressBar progressBar;

    public static ImagePageFragment newInstance(String imageUrl) {
        final ImagePageFragment f = new ImagePageFragment();
        final Bundle args = new Bundle();
        args.putString(IMG_URL, imageUrl);
        f.setArguments(args);
        return f;
    }

    private void onPhotoTap(View view, float x, float y) {
        getActivity().finish();
    }

    /**
     * For images, the original URL is displayed rather than the returned path, with R.color.black
     * passed to the loader.
     */
    private void onImageLoaded(boolean isVideo, String path) {
        if (isVideo) {
           progressBar.setVisibility(View.GONE);
           showChildFragment(path);
        } else {
            progressBar.setVisibility(View.GONE);
            ImageLoader.displayImage((ImageView) photoView, (Object) imageUrl, R.color.black);
        }
    }

    private void showChildFragment(String path) {
        photoView.setVisibility(View.GONE);
        // The preview replaces whatever is in the child container. commitAllowingStateLoss lets
        // the change go through even if the load finishes after the fragment's state was saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.child, MediaPreviewFragment.newInstance(path))
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrl = getArguments().getString(IMG_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.gallery_item, viewGroup, false);
        photoView = (PhotoView) v.findViewById(R.id.item_imgv);
        photoView.setOnViewTapListener(this::onPhotoTap);
        // Retrieves the progressbar.
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        // Tints the spinner with the primary colour by multiplying it over the drawable.
        progressBar.getIndeterminateDrawable().
                setColorFilter(ContextCompat.getColor(getActivity(), R.color.primary), PorterDuff.Mode.MULTIPLY);
        ImageLoader.downloadFileWithPath(getContext(), imageUrl, this::onImageLoaded);
        return v;
    }

}
