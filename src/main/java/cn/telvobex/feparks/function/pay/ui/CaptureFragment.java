/*
 * Runs a camera barcode scanner inside a full-screen fragment and returns the decoded text to the
 * host activity. On resume it builds a new CameraManager and opens the camera at once if the
 * preview surface exists, or later from surfaceCreated; initCamera then creates the CaptureHandler
 * and maps the on-screen crop view into camera coordinates. On a result, onScanResult packs the
 * text and crop size into the activity result, posts it on the EventBus and finishes. onPause
 * stops the handler before closing the camera.
 */
package cn.telvobex.feparks.function.pay.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CaptureBinding;
import cn.telvobex.feparks.model.event.PublicText;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.zxing.CaptureHandler;

import com.google.zxing.Result;
import com.xys.libzxing.zxing.camera.CameraManager;
import com.xys.libzxing.zxing.utils.AmbientLightManager;
import com.xys.libzxing.zxing.utils.InactivityTimer;

import java.io.IOException;
import java.lang.reflect.Field;

import cn.telvobex.support.annotation.ActivityConfig;

@ActivityConfig(
        hideTitle = true
        , fullScreen = true
        , translucentStatusBar = true
)
public final class CaptureFragment extends BaseFragment<CaptureBinding> implements SurfaceHolder.Callback {

    private static final String TAG = CaptureFragment.class.getSimpleName();

    /**
     * Created in initCamera and set to null on each resume and pause, so each resume builds one
     * for the new camera.
     */
    private CaptureHandler handler;
    /**
     * Tracks whether the preview surface is alive; it is kept across pause, so resume can open the
     * camera directly.
     */
    private boolean hasSurface = false;
    private CameraManager camera;
    /**
     * Crop area in camera coordinates; null until updateFramingRect runs after the camera opens.
     */
    private Rect framingRect = null;
    private boolean flashOn;
    private InactivityTimer inactivityTimer;
    private AmbientLightManager ambientLightManager;

    public static void setStatusBarTransparent(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // statusColor does not affect the result.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

    }

    @Override
    public int getLayout() {
        return R.layout.new_fragment_capture;
    }

    private void onCameraErrorCancel(DialogInterface dialog) {
        getActivity().finish();
    }

    private void onCameraErrorOk(DialogInterface dialog, int which) {
        getActivity().finish();
    }

    /**
     * Opens the camera on the given surface; a second call while open only logs. IO or runtime
     * failures show an error dialog whose button and cancel both finish the activity.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        } else if (this.camera.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
        } else {
            try {
                this.camera.open(surfaceHolder);
                if (this.handler == null) {
                    this.handler = new CaptureHandler(this, camera, 768);
                }

                // The resolution is read from the opened camera, so the crop mapping must come
                // after open.
                this.updateFramingRect();
            } catch (IOException e) {
                Log.w(TAG, e);
                this.showCameraError();
            } catch (RuntimeException e) {
                Log.w(TAG, "Unexpected error initializing camera", e);
                this.showCameraError();
            }

        }
    }

    @Override
    public void initFragment() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setStatusBarTransparent(getActivity(), R.color.black);
        binding.flashLight.setOnClickListener(this::toggleFlash);
        binding.back.setOnClickListener(this::onBackClick);
        inactivityTimer = new InactivityTimer(getActivity());
        ambientLightManager = new AmbientLightManager(getActivity());
        // The scan line slides from 30% above to 90% down the parent's height, restarting every 3
        // seconds forever.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.3f, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        binding.scanLine.startAnimation(animation);
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    private void toggleFlash(View view) {
        if (flashOn) {
            turnOffFlash();
            binding.flashLight.setBackgroundResource(R.drawable.icon_light_on);
        } else {
            turnOnFlash();
            binding.flashLight.setBackgroundResource(R.drawable.icon_light_off);
        }
    }

    private void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("Camera error");
        builder.setPositiveButton("OK", this::onCameraErrorOk);
        builder.setOnCancelListener(this::onCameraErrorCancel);
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh CameraManager each resume, since onPause closes the previous one; the handler is
        // reset so initCamera builds a new one for it.
        camera = new CameraManager(getActivity());
        handler = null;
        // If the surface survived the pause, open now; otherwise wait for surfaceCreated.
        if (hasSurface) {
            initCamera(binding.surfaceView.getHolder());
        } else {
            binding.surfaceView.getHolder().addCallback(this);
        }
        inactivityTimer.onResume();
    }

    @Override
    public void onPause() {
        // Quit the decode handler before closing the camera it was built with.
        if (handler != null) {
            handler.quit();
            handler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.close();
        camera.close();
        // Only when the surface never arrived is the callback removed; once it has, it stays
        // registered so surfaceDestroyed can clear hasSurface.
        if (!hasSurface) {
            binding.surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * Maps the scanCrop view's position and size from container pixels to camera pixels: view x
     * and width scale by the resolution's y, view y and height by its x, with integer division.
     * Example: resolution 1920x1080, container 720x1280, crop at (100, 400) with a 60 px status
     * bar, size 500x500: left 100*1080/720=150, top 340*1920/1280=510, width 750, height 750,
     * giving Rect(150, 510, 900, 1260).
     */
    private void updateFramingRect() {
        int[] size = new int[2];
        int height = camera.getCameraResolution().y;
        int width = camera.getCameraResolution().x;
        binding.scanCrop.getLocationInWindow(size);
        int x = size[0];
        // The location is in window coordinates, so the status bar height is taken off y.
        int y = size[1] - getStatusBarHeight();
        int sizeW = binding.scanCrop.getWidth();
        int sizeH = binding.scanCrop.getHeight();
        int left = x;
        int top = y;
        int right = sizeW;
        int bottom = sizeH;
        int w = binding.scanContainer.getWidth();
        int h = binding.scanContainer.getHeight();
        // A container with zero width or height, as before layout, would divide by zero here.
        left = left * height / w;
        top = top * width / h;
        right = right * height / w;
        bottom = bottom * width / h;
        framingRect = new Rect(left, top, left + right, top + bottom);
    }

    /**
     * Reads the status_bar_height id from the hidden com.android.internal.R$dimen class by
     * reflection and resolves it through this fragment's resources; any failure prints the stack
     * trace and yields 0.
     */
    private int getStatusBarHeight() {
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object o = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged; initCamera then throws IllegalStateException for it.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Ignores repeat callbacks once the surface is known.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Writes the crop size and decoded text into the given bundle, returns it as RESULT_OK, also
     * posts the text as a PublicText event, then finishes; framingRect must already be set.
     */
    public void onScanResult(Result rawResult, Bundle bundle) {
        inactivityTimer.onActivity();
        ambientLightManager.start();
        Intent resultIntent = new Intent();
        bundle.putInt("width", framingRect.width());
        bundle.putInt("height", framingRect.height());
        bundle.putString("result", rawResult.getText());
        resultIntent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        de.greenrobot.event.EventBus.getDefault().post(new PublicText(rawResult.getText()));
        getActivity().finish();
    }

    public CameraManager getCameraManager() {
        return camera;
    }

    /**
     * Switches the torch on; any exception is printed and leaves flashOn unchanged.
     */
    private void turnOnFlash() {
        try {
            Camera mCamera = camera.getCamera();
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameters);
            mCamera.startPreview();
            flashOn = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void turnOffFlash() {
        try {
            Camera mCamera = camera.getCamera();
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
            flashOn = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Rect getFramingRect() {
        return framingRect;
    }

}
