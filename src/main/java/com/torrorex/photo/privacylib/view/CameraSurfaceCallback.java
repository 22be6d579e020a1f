package com.torrorex.photo.privacylib.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;

/**
 * Opens, previews and releases the camera of the CameraPreview in step with its surface.
 */
class CameraSurfaceCallback implements SurfaceHolder.Callback {
    final CameraPreview preview;

    CameraSurfaceCallback(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {
        if (preview.camera != null) {
            Camera.Parameters localParameters = preview.camera.getParameters();
            // Sets the rotation written into captured JPEGs, separate from the display orientation
            // set in surfaceCreated.
            localParameters.setRotation(270);
            preview.camera.setParameters(localParameters);
            // The preview starts only here, once the surface size is known, and never in
            // surfaceCreated.
            preview.camera.startPreview();
        }
    }

    @Override
    @SuppressLint("NewApi")
    @TargetApi(9)
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (Build.VERSION.SDK_INT >= 9) {
                // Looks for a front-facing camera. This path runs only on API 9 and above, where
                // multiple cameras can be queried.
                for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        preview.camera = Camera.open(i);
                    }
                }
            }
            // 没有前置摄像头的情况,开启后置摄像头
            if (preview.camera == null) {
                // Camera.open() with no argument opens the first back-facing camera.
                preview.camera = Camera.open();
            }
            // Rotates the preview by 90 degrees for portrait display.
            preview.camera.setDisplayOrientation(90);
            preview.camera.setPreviewDisplay(holder);
        } catch (Exception localException) {
            // On any failure, the camera is released and cleared so that later surface and capture
            // calls skip it.
            if (preview.camera != null) {
                preview.camera.release();
            }
            preview.camera = null;
            localException.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview and releases the camera so it is free once the surface is gone.
        // Clearing the field makes takePicture a no-op.
        if (preview.camera != null) {
            preview.camera.stopPreview();
            preview.camera.release();
            preview.camera = null;
        }
    }
}
