package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

/**
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, not served): the liveness-check
 * screen. Face detection needs the SDK's camera engine, which can't be had here: the screen shows a
 * blank background and no check ever completes.
 */
public class FaceLivenessActivity extends Activity {
    /** Whether the check completed with a face image. */
    protected boolean mIsCompletion;
    /** The face image as Base64 text. */
    protected String mBmpStr;
    /** The background shown behind a reminder. */
    protected View mViewBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mViewBg = new View(this);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    /** Told when a check ends. */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageMap,
                                     HashMap<String, ImageInfo> bestImageMap, int uid) {
    }
}
