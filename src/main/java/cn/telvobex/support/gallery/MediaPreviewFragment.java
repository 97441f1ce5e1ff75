/*
 * Creates the fragment with the video's path in its arguments. When the view is created, it builds
 * a VideoView with playback controls and starts playing at once.
 */
package cn.telvobex.support.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays a video page of the image viewer from its local file.
 */
public class MediaPreviewFragment extends Fragment {
    private static final String ARG_PATH = "ARG_PATH";

    /**
     * The path travels in the arguments bundle, so it survives when the system recreates the
     * fragment.
     */
    public static MediaPreviewFragment newInstance(String path) {
        MediaPreviewFragment fragment = new MediaPreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoView video = new VideoView(getContext());
        video.setMediaController(new MediaController(getContext()));
        // Without arguments, an empty VideoView is returned and nothing plays.
        if (getArguments() != null) {
            video.setVideoPath(getArguments().getString(ARG_PATH));
            video.start();
        }
        return video;
    }
}
