/*
 * Runs a single-photo camera screen: it shows a live CameraView preview and, once a picture is
 * taken, decodes and orients the frame on a background HandlerThread, writes it as JPEG and shows
 * it in a UCropView for cropping. Control hops between threads: the capture callback posts the
 * decode to the decode handler, which posts the result back to the main handler. The shared
 * captureCount acts as a generation number, so results from a capture that was discarded or
 * superseded are dropped. The field livePreview switches the UI between preview mode and crop
 * mode, and getSelectedMedia hands the cropped photo over and removes older files.
 */
package app.camera.video;

import de.lorletec.R;
import app.util.EmptyUtils;
import app.util.PermissionUtils;
import app.util.ViewUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.cameraview.CameraView;
import com.yalantis.ucrop.view.UCropView;

import app.util.BitmapUtils;

import media.MediaItem;

import files.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;


public class CameraFragment extends BaseFragment
{
    protected CameraView cameraView;
    protected AppCompatImageButton switchButton;
    protected AppCompatImageButton flashButton;
    protected View retakeButton;
    protected MediaItem photo;
    protected boolean permissionRequested;
    protected boolean livePreview = true;

    /**
     * Rotation in degrees reported by the last capture; it is read later on the decode thread by
     * computeCropRect and orientBitmap.
     */
    private int orientation;
    /**
     * Largest bitmap side allowed. It stays 0 until the first decode looks it up, and is then
     * reused.
     */
    private int maxSize;
    private int accentColor;
    private View cropView;
    private Handler mainHandler;
    private Handler decodeHandler;
    /**
     * Incremented by every capture and every discard. A pending decode compares its own number
     * with this value to know whether it is still wanted.
     */
    private int captureCount;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so photo, captureCount and the decode
        // thread survive a rotation.
        setRetainInstance(true);
        Bundle args = getArguments();
        if (args != null) {
            accentColor = args.getInt("EXTRA_COLOR_ACCENT");
        }
    }

    protected int getLayoutId()
    {
        return R.layout.fragment_camera;
    }

    protected Handler getMainHandler()
    {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(getLayoutId(), container, false);
        cameraView = root.findViewById(R.id.camera_view);
        cropView = root.findViewById(R.id.crop_view);
        switchButton = root.findViewById(R.id.switch_button);
        flashButton = root.findViewById(R.id.flash_button);
        retakeButton = root.findViewById(R.id.retake_button);
        // The tint is only applied when an accent colour was passed, since 0 is what the missing
        // argument yields.
        if (accentColor != 0 && retakeButton instanceof ImageView) {
            ViewUtils.setTint((ImageView) retakeButton, accentColor);
        }
        retakeButton.setOnClickListener(this::onRetakeClick);
        switchButton.setOnClickListener(this::onToggleClick);
        flashButton.setOnClickListener(this::onFlashClick);
        cameraView.addCallback(createCameraListener());
        return root;
    }

    private void onRetakeClick(View v)
    {
        resumePreview();
    }

    /**
     * The same button switches the camera while previewing and opens free cropping once a photo is
     * shown; its icon is changed to match in onPictureTaken and discardPhoto.
     */
    private void onToggleClick(View v)
    {
        if (livePreview) {
            switchFacing();
        } else {
            showCropView();
        }
    }

    private void onFlashClick(View v)
    {
        toggleFlash();
    }

    /**
     * discardPhoto already restarts the camera when it leaves crop mode, so the preview is only
     * re-activated here when it was live anyway.
     */
    protected void resumePreview()
    {
        if (discardPhoto()) return;
        livePreview = true;
        cameraView.setPreviewActive(true);
    }

    protected void showCropView()
    {
        ((UCropView) cropView).getCropImageView().setTargetAspectRatio(0f);
        ((UCropView) cropView).getCropImageView().requestLayout();
        switchButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Any mode other than 0 becomes 0, and 0 becomes 1, so repeated taps alternate between these
     * two modes.
     */
    protected void toggleFlash()
    {
        int flashMode = cameraView.getFlash();
        cameraView.setFlash(flashMode == 0 ? 1 : 0);
        updateFlashIcon(flashMode == 0 ? 1 : 0);
    }

    /**
     * Returns a list of at most one item. The photo is marked selected, so onDestroy no longer
     * deletes its file, and it gets the crop view's current edit state before the crop is applied.
     * Every other file in the photo directory is then removed.
     */
    @Override
    public ArrayList<MediaItem> getSelectedMedia()
    {
        ArrayList<MediaItem> result = new ArrayList<>(1);
        if (photo != null) {
            photo.selected = true;
            photo.processing = true;
            photo.setEditState(((UCropView) cropView).getState());
            photo.applyCrop(getContext());
            photo.edited = true;
            result.add(photo);
            deleteOldFiles(photo.file);
        } else {
            deleteOldFiles(null);
        }
        return result;
    }

    @Override
    public String getTitle()
    {
        return "Camera";
    }

    /**
     * Deletes every file in the photo media directory whose name differs from newFile. A null or
     * missing newFile deletes nothing, so older files are only removed once a new one exists.
     */
    protected void deleteOldFiles(final File newFile)
    {
        if (newFile != null && newFile.exists()) {
            File directory = FileUtils.getMediaDir(getActivity(), getPhotoDirName());
            if (directory != null && directory.exists()) {
                final String name = newFile.getName();
                File[] files = directory.listFiles((dir, s) -> !name.equals(s));
                if (EmptyUtils.isEmptyObjects(files)) return;
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    protected String getPhotoDirName()
    {
        return "Photo";
    }

    protected com.google.android.cameraview.CameraView.Callback createCameraListener()
    {
        // Both callbacks post their UI work to the main looper, so the views are only touched on
        // the UI thread, whichever thread delivers the camera event.
        return new CameraView.Callback()
        {
            @Override
            public void onCameraOpened(CameraView cameraView)
            {
                getMainHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Fades the three buttons in over 1000 ms once the camera is ready.
                        switchButton.animate().alpha(1f).setDuration(1000).start();
                        flashButton.animate().alpha(1f).setDuration(1000).start();
                        retakeButton.animate().alpha(1f).setDuration(1000).start();
                    }
                });
            }

            @Override
            public void onPictureTaken(CameraView cameraView, final byte[] data, final int width, final int height, final int orientation)
            {
                // Switches to crop mode right away, so a tap on the toggle button during decoding
                // already counts as a crop request.
                livePreview = false;
                CameraFragment.this.orientation = orientation;
                // Captures the generation number for this picture; a later capture or discard
                // makes it stale.
                final int capture = ++captureCount;
                ensureDecodeHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        File dest;
                        // A retake overwrites the current photo's file instead of creating a new
                        // one; otherwise a new .jpg media file is created.
                        if (photo != null && photo.file != null && photo.file.exists()) {
                            dest = photo.file;
                        } else {
                            dest = FileUtils.createMediaFile(getActivity(), "Camera", ".jpg", "Photo");
                        }
                        final Bitmap bitmap = decodeToFile(data, width, height, dest);
                        final MediaItem item = new MediaItem();
                        item.mediaType = 1;
                        item.file = dest;
                        item.uri = Uri.fromFile(dest);
                        item.width = width;
                        item.height = height;
                        // Both results are posted to the main looper in order, so photo is already
                        // set when the crop view shows the bitmap.
                        getMainHandler().post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // A capture that was discarded or replaced meanwhile, or could not
                                // be written, is dropped.
                                if (capture != captureCount || bitmap == null) {
                                    // The file is only deleted when it is not the one the current
                                    // photo still uses. This matters because a reused dest can be
                                    // that very file.
                                    if (photo == null || !dest.equals(photo.file)) {
                                        dest.delete();
                                    }
                                    return;
                                }
                                photo = item;
                            }
                        });
                        if (bitmap != null) {
                            getMainHandler().post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // The outer check already guarantees a bitmap here, so only
                                    // staleness is tested. Example: take picture (count 1), press
                                    // retake (count 2); the queued task sees 1 ≠ 2 and does
                                    // nothing.
                                    if (capture != captureCount) return;
                                    // The toggle button is hidden until the crop view reports the
                                    // image as loaded, and then shown again with the crop icon.
                                    switchButton.setVisibility(View.INVISIBLE);
                                    ((UCropView) cropView).setImageBitmap(bitmap, new UCropView.LoadListener()
                                    {
                                        @Override
                                        public void onLoaded()
                                        {
                                            switchButton.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onShown()
                                        {
                                        }
                                    });
                                    cropView.setVisibility(View.VISIBLE);
                                    CameraFragment.this.cameraView.setVisibility(View.INVISIBLE);
                                    flashButton.setVisibility(View.INVISIBLE);
                                    switchButton.setImageResource(R.drawable.ic_crop_free);
                                }
                            });
                        }
                    }
                });
            }
        };
    }

    public void showPreview()
    {
        // Does nothing in crop mode, so a captured photo stays on screen until it is discarded.
        if (!livePreview || cameraView == null) {
            return;
        }
        if (cropView != null) {
            cropView.setVisibility(View.INVISIBLE);
        }
        cameraView.setVisibility(View.VISIBLE);
        flashButton.setVisibility(View.VISIBLE);
        switchButton.setImageResource(R.drawable.ic_switch_camera);
        switchButton.setVisibility(View.VISIBLE);
        startCameraIfPermitted();
    }

    /**
     * Returns true only when it left crop mode and restarted the camera itself. The counter is
     * bumped even without a photo, so any decode still running is invalidated.
     */
    public boolean discardPhoto()
    {
        if (photo != null) {
            if (photo.file.exists()) {
                photo.file.delete();
            }
            photo = null;
        }
        captureCount++;
        if (!livePreview) {
            livePreview = true;
            startCameraIfPermitted();
            if (cropView != null) {
                cropView.setVisibility(View.INVISIBLE);
            }
            cameraView.setVisibility(View.VISIBLE);
            flashButton.setVisibility(View.VISIBLE);
            switchButton.setImageResource(R.drawable.ic_switch_camera);
            switchButton.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * The crop rect is computed from the crop view's current size, which is read from the decode
     * thread.
     */
    public Bitmap decodeToFile(byte[] data, int w, int h, File file)
    {
        Rect rect = computeCropRect(w, h);
        return decodeSampledBitmap(data, file, rect, w, h);
    }

    /**
     * Rotation is set first and mirroring is post-concatenated, so the flip is applied to the
     * already rotated image. Without rotation, setScale alone builds the matrix. Orientations
     * other than 90, 180 and 270 leave the image unrotated.
     */
    private Bitmap orientBitmap(Bitmap bitmap)
    {
        // 1. Rotate the image by the reported orientation.
        boolean applyRotation = false;
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 90:
            case 180:
            case 270:
                matrix.setRotate(orientation);
                applyRotation = true;
        }
        // 2. Mirror the image for front camera.
        boolean isFront = cameraView.getFacing() == 1;
        boolean applyScale = isFront;
        if (applyScale) {
            if (applyRotation) {
                matrix.postScale(-1, 1);
            } else {
                matrix.setScale(-1, 1);
            }
        }
        if (applyRotation || applyScale) {
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            // The source bitmap is recycled once the transformed copy exists, so callers must only
            // use the returned bitmap.
            bitmap.recycle();
            bitmap = rotatedBitmap;
        }
        return bitmap;
    }

    /**
     * Maps the crop view's aspect ratio onto the captured image, taking its orientation into account.
     */
    private Rect computeCropRect(int w, int h)
    {
        // The crop view's width/height ratio sets the rect's shape. The rect's width is the full
        // image side that becomes horizontal after rotation.
        float cropAspect = (float) cropView.getWidth() / cropView.getHeight();
        int cropW = w, cropH;

        if (orientation == 90 || orientation == 270) {
            cropW = h;
        }
        // Example: a 4000×3000 frame at orientation 90 with a 1080×1440 crop view gives aspect
        // 0.75, cropW = 3000 and cropH = round(3000 / 0.75) = 4000. The swap below then yields (0,
        // 0, 4000, 3000).
        cropH = Math.round(cropW / cropAspect);
        Rect rect = new Rect(0, 0, cropW, cropH);

        switch (orientation) {
            case 90:
                int tmp = rect.right;
                rect.right = rect.bottom;
                rect.bottom = tmp;
                break;
            // At 180° the rect is anchored to the bottom edge, which ends up on top after
            // rotation.
            case 180:
                rect.top = h - rect.bottom;
                rect.bottom = h;
                break;
            // At 270° the rect is anchored to the right edge of the unrotated frame.
            case 270:
                rect.right = w;
                rect.left = w - rect.bottom;
                rect.bottom = h;
                break;
        }
        return rect;
    }

    /**
     * Decodes the crop rect region of the image, orients it and writes it to the file as JPEG.
     * Falls back to decoding the whole image when the region can't be decoded.
     */
    private Bitmap decodeSampledBitmap(byte[] data, File file, Rect rect, int rotatedW, int rotatedH)
    {
        Bitmap bitmap;
        BitmapRegionDecoder decoder = null;
        FileOutputStream stream = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The device's maximum bitmap size is looked up once and cached in maxSize.
        if (maxSize == 0) {
            maxSize = BitmapUtils.getMaxBitmapSize(requireContext());
        }
        int sizeMax = maxSize * 1;

        // calculate sampling factor
        int inSamp = BitmapUtils.calculateInSampleSize(rotatedW, rotatedH, sizeMax, sizeMax);
        if (inSamp > 1) {
            options.inSampleSize = inSamp;
            options.inJustDecodeBounds = false;
        }
        try {
            // Decodes only the crop rect. If the decoder cannot be created or the rect is invalid,
            // the whole image is decoded instead with the same sampling. The decoder is recycled
            // in either case.
            decoder = BitmapRegionDecoder.newInstance(data, 0, data.length, true);
            bitmap = decoder.decodeRegion(rect, options);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } finally {
            if (decoder != null) decoder.recycle();
        }
        bitmap = orientBitmap(bitmap);

        try {
            stream = new FileOutputStream(file);
            // Written as JPEG at quality 95. The stream is closed in finally, whether or not
            // compression succeeded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
        } catch (IOException e) {
            // When writing fails, no bitmap is returned.
            e.printStackTrace();
            bitmap.recycle();
            bitmap = null;
        } finally {
            FileUtils.closeQuietly(stream);
        }
        return bitmap;
    }

    /**
     * Handler on a background thread for the decode-bitmap task.
     */
    private Handler ensureDecodeHandler()
    {
        // The thread is created on first use and reused for every later capture, so decodes run
        // one after another. onDestroy quits its looper.
        if (decodeHandler == null) {
            HandlerThread thread = new HandlerThread("camera-decode-bitmap");
            thread.start();
            decodeHandler = new Handler(thread.getLooper());
        }
        return decodeHandler;
    }

    protected void updateFlashIcon(int flashMode)
    {
        flashButton.setImageResource(
                flashMode == 0 ?
                        R.drawable.ic_flash_off
                        : R.drawable.ic_flash_on);
    }

    /**
     * The permission request is made at most once until stopCamera clears permissionRequested
     * again.
     */
    protected void startCameraIfPermitted()
    {
        if (PermissionUtils.hasCameraPermission(requireContext())) {
            startCamera();
        } else {
            if (!permissionRequested) {
                PermissionUtils.requestCameraPermission(this);
            }
        }
    }

    protected void startCamera()
    {
        // An already opened camera only restarts its preview and keeps its current facing and
        // flash settings. A fresh start resets flash to 0, facing to 0 and enables autofocus.
        if (cameraView.isCameraOpened()) {
            cameraView.startPreview();
            return;
        }
        cameraView.setFlash(0);
        cameraView.setFacing(0);
        cameraView.setAutoFocus(true);
        cameraView.start();
    }

    public void stopCamera()
    {
        if (cameraView == null) {
            return;
        }
        // Clearing the flag lets the next startCameraIfPermitted ask for the permission again.
        permissionRequested = false;
        if (cameraView.isCameraOpened()) {
            cameraView.stop();
        }
    }

    protected void switchFacing()
    {
        // Facing 1 disables the flash button. Both directions force flash to 0 and update the icon
        // to match, which keeps toggleFlash and the icon in step.
        if (cameraView.getFacing() == 0) {
            flashButton.setEnabled(false);
            cameraView.setFacing(1);
            cameraView.setFlash(0);
            updateFlashIcon(0);
        } else {
            flashButton.setEnabled(true);
            cameraView.setFacing(0);
            cameraView.setAutoFocus(true);
            cameraView.setFlash(0);
            updateFlashIcon(0);
        }
    }

    @Override
    public void onPause()
    {
        cameraView.stop();
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Quitting the looper ends the decode thread; decode tasks still queued do not run.
        if (decodeHandler != null) {
            decodeHandler.getLooper().quit();
            decodeHandler = null;
        }
        // a photo that was never handed over is removed again
        if (photo != null && !photo.selected) {
            if (photo.file != null && photo.file.exists()) {
                photo.file.delete();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Only request code 115 is handled. The flag stops startCameraIfPermitted from asking
        // again. On a grant the camera is not started here.
        if (requestCode == 115) {
            permissionRequested = true;
            if (!PermissionUtils.isCameraPermissionGranted(requestCode, grantResults)) {
                Toast.makeText(requireContext(), R.string.permission_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
