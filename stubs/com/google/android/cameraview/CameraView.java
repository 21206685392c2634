// Stand-in for CameraView (com.google.android.cameraview, a fork; not served): a plain view with no camera behind it, so it never opens, shoots or records, and its callbacks never fire.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;

public class CameraView extends FrameLayout {
    private int facing;
    private int flash;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(Callback callback) {
    }

    /** Opens the camera: there is none. */
    public void start() {
    }

    public void stop() {
    }

    public boolean isCameraOpened() {
        return false;
    }

    public void startPreview() {
    }

    public void setPreviewActive(boolean active) {
    }

    public void startRecordingVideo(File output, int maxDurationMs, int maxFileSizeBytes, boolean recordAudio) {
    }

    public void stopRecordingVideo() {
    }

    /** 0 back, 1 front. */
    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    /** 0 off, 1 on, 2 torch. */
    public int getFlash() {
        return flash;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void setAutoFocus(boolean autoFocus) {
    }

    public abstract static class Callback {

        public void onCameraOpened(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data, int width, int height, int orientation) {
        }

        public void onVideoRecordingStarted() {
        }

        public void onVideoRecorded(CameraView cameraView, File file, int errorWhat) {
        }
    }
}
