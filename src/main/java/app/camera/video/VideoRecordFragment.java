/*
 * A camera screen that records video while the user holds the record button and stops when the
 * finger lifts. A long press starts a short grow pulse, and only after that pulse ends does a
 * single background thread create or reuse the target file and start the recording. The camera
 * callback then starts a once-a-second timer and a progress ring that runs for the same three
 * minutes as the recording limit. Releasing the button runs a shrink pulse whose end calls
 * stopRecordingVideo(). The saved file's first frame is grabbed on the background thread and shown
 * as a thumbnail with a video MediaItem attached. The recordState, recording and recordRequested
 * flags are what let these animation callbacks ignore steps that arrive late.
 */
package app.camera.video;

import app.util.PermissionUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;

import de.lorletec.view.CircularProgressBar;

import androidx.appcompat.content.res.AppCompatResources;

import media.MediaItem;

import media.preview.VideoPlayerController;

import de.lorletec.R;

import files.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Extends CameraFragment, which supplies cameraView, the buttons, photo, livePreview and the base
 * camera start/stop used here.
 */
public class VideoRecordFragment extends CameraFragment {

    /**
     * Main-looper handler, created lazily in startRecording just before the executor; the
     * background tasks post their view updates through it.
     */
    private Handler handler;
    /**
     * Created per frame grab and released right after, so it is null between grabs.
     */
    private MediaMetadataRetriever retriever;
    protected ImageView thumbnailView;

    private TextView timerText;
    public Drawable recordIcon;

    /**
     * True from the long press until stopCamera runs; stopCamera returns early when it is false,
     * so repeated ACTION_UP events stop only once.
     */
    private boolean recording;
    /**
     * Drive the timer label; tickTimer shows the current value and then advances it.
     */
    private long minutes, seconds;
    private VideoPlayerController cameraHelper;

    /**
     * Tells whether the latest pulse is a start (START) or a stop (STOP); each pulse's end
     * callback acts only if the state still matches its own step, then sets IDLE.
     */
    private int recordState;
    private ValueAnimator progressAnimator;

    private static final int RECORD_STATE_IDLE = 0, RECORD_STATE_START = 1, RECORD_STATE_STOP = 2;

    protected boolean permissionRequested2;

    private ScheduledFuture<?> timerFuture;
    private ScheduledThreadPoolExecutor executor;
    /**
     * recordRequested blocks a second start and marks that stopRecordingVideo() is still owed;
     * permissionGranted is passed to startRecordingVideo.
     */
    private boolean recordRequested, permissionGranted;
    private void updateTimerIcon(boolean icon) {
        // Cancels a pending hint fade-out so its end listener cannot hide the label once recording
        // shows it.
        timerText.animate().setListener(null).cancel();
        if (timerText.getVisibility() == View.INVISIBLE)
            timerText.setVisibility(View.VISIBLE);
        if (icon)
            timerText.setCompoundDrawablesRelativeWithIntrinsicBounds(recordIcon, null, null, null);
        else
            timerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        if (timerText.getAlpha() == 0f)
            timerText.setAlpha(1f);
    }

    private void resetPreview() {
        thumbnailView.setVisibility(View.INVISIBLE);
        cameraView.setVisibility(View.VISIBLE);
        cameraHelper.bindMedia(null, false);
        showIdleButton();
    }

    /**
     * With value going 0 to 1, scale = 1.3 - 0.3 * value, so 1.3 at the start, 1.15 halfway and
     * 1.0 at the end; in idle mode the timer label fades out at the same pace.
     */
    private void onPulseUpdate(boolean idle, ValueAnimator animation) {
        float value = ((float) animation.getAnimatedValue());
        float scale = 1.3f - 0.3f * value;
        retakeButton.setScaleX(scale);
        retakeButton.setScaleY(scale);
        if (idle) {
            if (timerText.getVisibility() == View.VISIBLE)
                timerText.setAlpha(1f - value);
        }
    }

    private void showIdleButton() {
        flashButton.setVisibility(View.VISIBLE);
        switchButton.setImageResource(R.drawable.ic_switch_camera);
        switchButton.setVisibility(View.VISIBLE);
    }

    /**
     * animate=true runs the normal release pulse, which also fades and hides the timer;
     * onVideoSaved passes false so an error message stays on screen.
     */
    private void stopCamera(boolean animate) {
        if (!recording)
            return;
        recording = false;
        // Setting STOP here makes a grow pulse that is still running return early at its end, so a
        // quick tap-and-release never reaches the executor.
        recordState = RECORD_STATE_STOP;
        if (timerFuture != null) timerFuture.cancel(true);
        timerText.animate().setListener(null).cancel();
        retakeButton.animate().setListener(null).cancel();// pulse
        ((CircularProgressBar) retakeButton).setAnimateProgress(false);

        ((CircularProgressBar) retakeButton).setProgress(0f);
        // The animator is created once and reused; on reuse the old listeners are removed first,
        // or each stop would add another copy of them.
        if (progressAnimator == null) {// pulse: scale to 1.3f -> 1f
            progressAnimator = ValueAnimator.ofFloat(0f, 1f);
            progressAnimator.setDuration(200L);
        } else {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        progressAnimator.addUpdateListener(animation -> onPulseUpdate(animate, animation));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animate) {
                    timerText.setVisibility(View.INVISIBLE);
                    timerText.setAlpha(1f);
                }
                if (recordState != RECORD_STATE_STOP) return;
                recordState = RECORD_STATE_IDLE;

                // Only a request still marked pending triggers stopRecordingVideo(); onVideoSaved
                // clears the flag first, so the stop that follows a save does not call it again.
                if (recordRequested) {
                    recordRequested = false;
                    cameraView.stopRecordingVideo();
                }
            }
        });
        progressAnimator.start();
    }

    /**
     * Runs on the executor thread; it reads the frame nearest the start of the video and then
     * posts the view changes to the main looper.
     */
    private static class FrameGrabTask implements Runnable {
        final VideoRecordFragment fragment;

        final File videoFile;

        FrameGrabTask(VideoRecordFragment f, File file) {
            fragment = f;
            videoFile = file;
        }

        @Override
        public void run() {
            // A missing file means nothing was recorded, so the discard path runs on the main
            // thread instead of showing a thumbnail.
            if (videoFile == null || !videoFile.exists()) {
                fragment.handler.post(() -> fragment.discardPhoto());
                return;
            }
            if (fragment.retriever == null)
                fragment.retriever = new MediaMetadataRetriever();
            fragment.retriever.setDataSource(videoFile.getAbsolutePath());
            // OPTION_CLOSEST_SYNC at time 0 returns the sync frame closest to the start, which is
            // quicker to decode than an exact frame.
            Bitmap bitmap = fragment.retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            try {
                fragment.retriever.release();
            } catch (Exception ignored) {
            }
            fragment.retriever = null;
            fragment.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Applies the same mute-to-scale-type rule as showCropView, so the thumbnail
                    // matches the player's current mute state.
                    if (fragment.cameraHelper.muted)
                        fragment.thumbnailView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    else
                        fragment.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    fragment.thumbnailView.setImageBitmap(bitmap);
                    fragment.cameraView.setVisibility(View.INVISIBLE);
                    fragment.switchButton.setVisibility(View.INVISIBLE);
                    fragment.flashButton.setVisibility(View.INVISIBLE);

                    // The new item becomes photo, the value that getSelectedMedia returns and
                    // discardPhoto deletes; its uri comes from the same File that is stored on it.
                    fragment.photo = new MediaItem();
                    fragment.photo.edited = true;
                    fragment.photo.setCropped(true);
                    fragment.photo.uri = Uri.fromFile(fragment.photo.file = videoFile);
                    fragment.photo.mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                    fragment.cameraHelper.bindMedia(fragment.photo, false);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is created here because onViewCreated binds it to the view and onPause,
        // stopCamera and onDestroy use it.
        cameraHelper = new VideoPlayerController(requireContext(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cameraHelper.release();
        if (timerFuture != null)
            timerFuture.cancel(true);
        if (executor != null) {
            // Queued frame grabs are dropped and the running one is interrupted; nulling the field
            // lets startRecording build a new executor if needed.
            executor.getQueue().clear();
            executor.shutdownNow();
            executor = null;
        }
    }

    private void startRecording() {
        // A long press while a start is pending or active does nothing.
        if (recordRequested) return;
        recordState = RECORD_STATE_START;
        recordRequested = true;
        recording = true;
        livePreview = false;
        resetPreview();
        retakeButton.animate().cancel();// pulse: scale 1f -> 1.3f
        retakeButton.animate().setDuration(200L).scaleX(1.3f).scaleY(1.3f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (recordState != RECORD_STATE_START) return;
                recordState = RECORD_STATE_IDLE;
                minutes = 0L;
                // The label shows "0:00" now, and the first tick one second later shows "0:01";
                // seconds starts at 1 because tickTimer prints before it increments.
                seconds = 1L;
                updateTimerIcon(true);
                timerText.setText("0:00");
                if (executor == null) {
                    if (handler == null)
                        handler = new Handler(Looper.getMainLooper());
                    executor = new ScheduledThreadPoolExecutor(1, new CameraThreadFactory());
                    executor.setRemoveOnCancelPolicy(true);
                }
                executor.execute(() -> {// retrieve the media file
                    File file;
                    // An earlier take's file that still exists is recorded over, otherwise a new
                    // .mp4 is created under "Camera"/"Video"; this runs off the main thread.
                    if (photo != null && photo.file != null && photo.file.exists())
                        file = photo.file;
                    else
                        file = FileUtils.createMediaFile(getActivity(), "Camera", ".mp4", "Video");
                    // 3 * 60 * 1000 = 180000 ms, the same length used for the progress ring.
                    cameraView.startRecordingVideo(file, 3 * 60 * 1000, -1, permissionGranted);
                });
            }
        }).start();
    }

    @Override
    protected CameraView.Callback createCameraListener() {
        return new CameraView.Callback() {

            private void fadeInControls() {
                switchButton.animate().cancel();
                switchButton.animate().alpha(1f).setDuration(1000L).start();
                flashButton.animate().cancel();
                flashButton.animate().alpha(1f).setDuration(1000L).start();
                retakeButton.animate().cancel();
                retakeButton.animate().alpha(1f).setDuration(1000L).setListener(null).start();
            }

            @Override
            public void onCameraOpened(CameraView cameraView) {
                // fadeInControls goes through getMainHandler, so the alpha animations are started
                // from the main looper.
                getMainHandler().post(this::fadeInControls);
            }

            private void tickTimer() {
                if (!recording) return;
                updateTimerIcon(true);
                // For example minutes=1 and seconds=5 give "1:05".
                timerText.setText(String.format("%d:%02d", minutes, seconds));
                seconds++;
                // The text is set before this check, so "0:59" is followed by "1:00": seconds 60
                // rolls over to 0 and minutes goes up by one.
                if (seconds >= 60) {
                    seconds = 0;
                    minutes++;
                }
            }

            private void postTick() {
                // The scheduled task runs on the executor thread, so the view update is posted to
                // the main looper.
                handler.post(this::tickTimer);
            }

            private void startProgressAnimation() {
                ((CircularProgressBar) retakeButton).animateProgressTo(100, 3 * 60 * 1000L);
            }

            @Override
            public void onVideoRecordingStarted() {
                // Depends on startRecording having created the executor and handler; the first
                // tick fires one second after recording starts, then once a second.
                timerFuture = executor.scheduleAtFixedRate(this::postTick, 1, 1, TimeUnit.SECONDS);
                handler.post(this::startProgressAnimation);
            }

            @Override
            public void onVideoRecorded(CameraView cameraView, File file, int errorWhat) {
                onVideoSaved(file, errorWhat);
            }
        };
    }

    /**
     * Clears the start guard before stopping, so the stop pulse's end callback does not call stopRecordingVideo().
     */
    private void onVideoSaved(File file, int errorWhat) {
        recordRequested = false;
        // Both error paths stop without the fade so the message stays visible; every other value
        // takes the normal animated stop.
        if (errorWhat == 3) {
            stopCamera(false);
            updateTimerIcon(false);
            timerText.setText(R.string.record_timed_out);
        } else if (errorWhat == 2) {
            stopCamera(false);
            updateTimerIcon(false);
            timerText.setText(R.string.record_io_error);
        } else {
            stopCamera(true);
        }
        // The frame grab runs whatever the outcome, and a missing file sends it down the discard
        // path.
        executor.execute(new FrameGrabTask(VideoRecordFragment.this, file));
    }

    @Override
    protected String getPhotoDirName() {
        return "Video";
    }

    @Override
    protected void showCropView() {
        if (cameraHelper == null) return;
        // Here this toggles the player's mute state and sets the thumbnail scale type to match.
        cameraHelper.toggleMute();
        if (cameraHelper.muted)
            thumbnailView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        else
            thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    protected void toggleFlash() {
        int flash = cameraView.getFlash();
        // A flash value of 0 switches to 2 with icon 1; any other value switches to 0 with icon 0.
        cameraView.setFlash(flash == 0 ? 2 : 0);
        updateFlashIcon(flash == 0 ? 1 : 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled even when no recording is pending, so ticks never run while
        // paused.
        cameraHelper.pause2();
        if (timerFuture != null)
            timerFuture.cancel(true);
        // A recording still in progress is stopped here, the timer label is hidden and the live
        // preview comes back.
        if (recordRequested) {
            recordRequested = false;
            recording = false;
            if (timerFuture != null)
                timerFuture.cancel(true);
            timerText.setVisibility(View.INVISIBLE);
            livePreview = true;
            cameraView.stopRecordingVideo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag is set whatever the result, so startCameraIfPermitted will not ask again until
        // stopCamera() resets it.
        if (requestCode == 114) {
            permissionRequested2 = true;
            if (PermissionUtils.isGranted(requestCode, grantResults)) {
                permissionGranted = true;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        thumbnailView = view.findViewById(R.id.thumbnail);
        timerText = view.findViewById(R.id.timer);
        cameraHelper.bind(view, null);
        recordIcon = AppCompatResources.getDrawable(getContext(), R.drawable.record_indicator);
        // Returning true from the long click uses up the gesture, so the tap hint below does not
        // also show when a recording starts.
        retakeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startRecording();
                return true;
            }
        });
        retakeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting or cancelling the touch stops recording; returning false leaves the
                // event to the view's own click and long-click handling.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        stopCamera(true);
                    }
                    break;
                }
                return false;
            }
        });
        // A short tap shows a hint that fades in, stays for 1.5 s, then fades out and is hidden
        // with its alpha set back to 1.
        retakeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the record indicator that updateTimerIcon may have set.
                timerText.setCompoundDrawables(null, null, null, null);
                timerText.setText("Press and hold to record");
                timerText.setAlpha(0f);
                timerText.setVisibility(View.VISIBLE);
                timerText.animate().cancel();
                timerText.animate().alpha(1f).setStartDelay(0L).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        timerText.animate().alpha(0f).setStartDelay(1500L).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                timerText.setVisibility(View.INVISIBLE);
                                timerText.setAlpha(1f);
                            }
                        }).start();
                    }
                }).start();
            }
        });
    }

    @Override
    public boolean discardPhoto() {
        timerText.setVisibility(View.INVISIBLE);
        if (photo == null)
            return false;
        if (photo.file != null && photo.file.exists())
            photo.file.delete();
        livePreview = true;
        photo = null;
        resetPreview();
        startCameraIfPermitted();
        return true;
    }

    @Override
    public ArrayList<MediaItem> getSelectedMedia() {
        ArrayList<MediaItem> list = new ArrayList<>();
        if (photo != null) {
            photo.selected = true;
            list.add(photo);
            deleteOldFiles(photo.file);
        } else {
            deleteOldFiles(null);
        }
        return list;
    }

    @Override
    protected void startCameraIfPermitted() {
        if (PermissionUtils.hasCameraPermission(requireContext())) {
            startCamera();
            if (PermissionUtils.hasVideoPermission(this)) {
                permissionGranted = true;
            } else if (!permissionRequested2) {
                PermissionUtils.requestVideoPermission(this);
            }
        } else if (!permissionRequested) {
            PermissionUtils.requestCameraPermission(this);
        }
    }

    @Override
    public void stopCamera() {
        super.stopCamera();
        // Resetting the flag lets the next startCameraIfPermitted ask for the video permission
        // again.
        permissionRequested2 = false;
        if (cameraHelper != null) cameraHelper.pause2();
    }

    /**
     * Threads are named "camera-ui-helper", non-daemon and normal priority, whatever the creating
     * thread's settings were.
     */
    private static class CameraThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            Thread cameraThread = new Thread(r, "camera-ui-helper");
            if (cameraThread.isDaemon())
                cameraThread.setDaemon(false);
            if (cameraThread.getPriority() != Thread.NORM_PRIORITY)
                cameraThread.setPriority(Thread.NORM_PRIORITY);
            return cameraThread;
        }
    }

    @Override
    public String getTitle() {
        return "Video";
    }
}
