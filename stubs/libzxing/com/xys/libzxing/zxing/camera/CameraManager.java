package com.xys.libzxing.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for libzxing (com.xys.libzxing, not served): the camera manager on
 * android.hardware.Camera.
 */
public class CameraManager {
    private Camera camera;
    private final Point resolution = new Point();

    public CameraManager(Context context) {
    }

    /** Whether the camera is open. */
    public boolean isOpen() {
        return camera != null;
    }

    /** Opens the camera onto the surface and reads its preview size. */
    public void open(SurfaceHolder holder) throws IOException {
        Camera opened = Camera.open();
        if (opened == null) {
            throw new IOException("no camera");
        }
        camera = opened;
        camera.setPreviewDisplay(holder);
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size != null) {
            resolution.set(size.width, size.height);
        }
    }

    /** Closes the camera. */
    public void close() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** The camera's preview resolution. */
    public Point getCameraResolution() {
        return resolution;
    }

    public Camera getCamera() {
        return camera;
    }
}
