package com.torrorex.photo.privacylib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface view that opens a camera when its surface is created and frees it when the surface is
 * destroyed. The camera field is set and cleared by CameraSurfaceCallback.
 */
public class CameraPreview extends SurfaceView {
    Camera camera = null;
    private SurfaceHolder holder = null;

    @SuppressLint("NewApi")
    public CameraPreview(Context context) {
        super(context);
        holder = getHolder();
        try {
            // The callback owns the camera's lifecycle, so it must be registered before the
            // surface exists.
            holder.addCallback(new CameraSurfaceCallback(this));
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public void takePicture(Camera.PictureCallback paramJpegCallback) {
        // camera is null before the surface is created, after it is destroyed, or after opening
        // failed. In that case the call does nothing.
        if (camera != null) {
            try {
                try {
                    // The shutter and raw callbacks are null, so only the JPEG callback receives
                    // image data.
                    camera.takePicture(null, null, paramJpegCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } finally {
            }
        }
    }

}
