/*
 * Two loopers work together: this handler runs on the main looper, and a HandlerThread does the
 * decoding. Each cycle asks the camera for one preview frame, posts the bytes to the decode
 * thread, then posts the outcome back to the main looper. There the code is either delivered and
 * scanning stops, or the next frame is requested, so only one frame is in decoding at a time.
 * running, cleared by a result or by quit, ends the cycle.
 */
package cn.telvobex.support.zxing;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.xys.libzxing.zxing.camera.CameraManager;

import cn.telvobex.feparks.function.pay.ui.CaptureFragment;

/**
 * Runs a code scan for the scan screen: it takes camera preview frames one at a time, decodes the
 * centre square (at most maxSize pixels a side) on a thread of its own, and hands the first code
 * found to the screen.
 */
public class CaptureHandler extends Handler {
    private final CaptureFragment fragment;
    private final CameraManager cameraManager;
    private final int maxSize;
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running = true;

    public CaptureHandler(CaptureFragment fragment, CameraManager cameraManager, int maxSize) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
        this.cameraManager = cameraManager;
        this.maxSize = maxSize;
        // The decode thread must be started before its looper can be taken for decodeHandler.
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        Camera camera = cameraManager.getCamera();
        if (camera != null) {
            camera.startPreview();
            requestFrame();
        }
    }

    private void requestFrame() {
        Camera camera = cameraManager.getCamera();
        if (running && camera != null) {
            // A one-shot callback delivers a single frame, so a new frame is requested only after
            // the previous one has been decoded.
            camera.setOneShotPreviewCallback((data, cam) -> decodeHandler.post(() -> decode(data)));
        }
    }

    private void decode(byte[] data) {
        int width = cameraManager.getCameraResolution().x;
        int height = cameraManager.getCameraResolution().y;
        // The crop is a centred square; for example, a 1280x720 preview with maxSize 600 gives a
        // 600 square at left 340, top 60, while any maxSize above 720 gives a 720 square at left
        // 280, top 0.
        int size = Math.min(maxSize, Math.min(width, height));
        Result result = null;
        if (data != null && size > 0) {
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                        (width - size) / 2, (height - size) / 2, size, size, false);
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (NotFoundException | RuntimeException e) {
                // no code in this frame
            } finally {
                // The reader is reset after every frame, whether a code was found or not, so no
                // state carries into the next decode.
                reader.reset();
            }
        }
        Result found = result;
        post(() -> {
            // Outcomes that arrive after quit, or after a code was already found, are dropped.
            if (!running) {
                return;
            }
            if (found != null) {
                // running is cleared before the fragment is told, so any outcome still queued is
                // ignored and no further frame is requested.
                running = false;
                fragment.onScanResult(found, new Bundle());
            } else {
                requestFrame();
            }
        });
    }

    /**
     * Stops scanning; frames still being decoded are dropped.
     */
    public void quit() {
        running = false;
        Camera camera = cameraManager.getCamera();
        if (camera != null) {
            camera.stopPreview();
        }
        // Quitting the decode thread discards decode jobs not yet started, and removing this
        // handler's messages discards outcomes already posted back.
        decodeThread.quit();
        removeCallbacksAndMessages(null);
    }
}
