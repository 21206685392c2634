/*
 * Launches a media picker, turns its result into a file, uri or item list for a listener, and
 * loads images into views or thumbnails decoded at a reduced sample size. Every loader follows the
 * same path: it gets bounds from the Image model or a bounds-only decode, passes them through
 * computeSampleSize and calculateInSampleSize, decodes, and then fixes orientation through
 * applyExifRotation, rotateByExif, readExifOrientationFrom, applyOrientation and rotateBitmap.
 * prepareUploadFile checks the minimum size, reads the EXIF orientation, decodes through
 * prepareBounds and decodeBitmap, and writes a rotated JPEG, updating the dimensions in
 * UploadServiceParams. Video frames come from MediaMetadataRetriever. BitmapOverlay carries the
 * geometry for the overlay and circle-crop drawing methods, and its width and height must be set
 * before setOffset.
 */
package app.image;

import contract.ThemeColors;
import app.contract.ThemeView;
import de.lorletec.R;
import app.core.ui.ThemeManager;
import app.imagepicker.ImagePicker;
import app.model2.Dimensions;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import de.lorletec.core.jobs.AuthenticatedJob;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import media.MediaItem;
import files.FileUtils;
import logging.Logger;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import de.lorletec.core.exception.PictureSizeException;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.utils.ImageCompat;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Every method is static; the only state held across calls is the static jobService field.
 */
public class ImageUtils {

    /**
     * handleActivityResult fills this in two ways: picker results pass only the item list with
     * file and uri null, and the other paths pass exactly one of file or uri with a null list.
     */
    public interface UploadResultListener {
        void onImageSelected(File file, Uri uri, List<MediaItem> items, int requestCode);
    }

    /**
     * Fixes the options to single selection with both images and videos; the colors come from
     * configuration(themeConfig) before delegating.
     */
    public static void showUploadDialogWithConfig(Fragment fragment, ThemeManager themeConfig) {
        BaseImageUploadDialogFragment.MediaUploadParams params = new BaseImageUploadDialogFragment.MediaUploadParams();
        params.allowMultipleItems = false;
        params.showImages = true;
        params.showVideo = true;
        params.configuration(themeConfig);
        showUploadDialog(fragment, params);
    }

    /**
     * Copies each MediaUploadParams flag and color onto the picker builder; the title is always
     * the select_file string.
     */
    public static void showUploadDialog(Fragment fragment, BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams) {
        ImagePicker.withFragment(fragment)
                .title(R.string.select_file)
                .showImages(mediaUploadParams.showImages)
                .showVideo(mediaUploadParams.showVideo)
                .allowMultiple(mediaUploadParams.allowMultipleItems)
                .primaryColor(mediaUploadParams.primaryColor)
                .accentColor(mediaUploadParams.accentColor)
                .start();
    }

    /**
     * Offers images only, with single selection, and takes the colors from ThemeColors; the result
     * goes to the given callback through the launcher.
     */
    public static void showPickerWithConfig(ActivityResultCaller activity, ThemeColors file, ActivityResultCallback<ActivityResult> listener) {
        ImagePicker.withLauncher(activity, listener)
                .title(R.string.select_file)
                .showImages(true)
                .showVideo(false)
                .allowMultiple(false)
                .primaryColor(file.primaryColor())
                .accentColor(file.accentColor())
                .start();
    }

    /**
     * Works like showPickerWithConfig, except that every option comes from the MediaUploadParams.
     */
    public static void showPicker(ActivityResultCaller activity, BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams, ActivityResultCallback<ActivityResult> listener) {
        ImagePicker.withLauncher(activity, listener)
                .title(R.string.select_file)
                .showImages(mediaUploadParams.showImages)
                .showVideo(mediaUploadParams.showVideo)
                .allowMultiple(mediaUploadParams.allowMultipleItems)
                .primaryColor(mediaUploadParams.primaryColor)
                .accentColor(mediaUploadParams.accentColor)
                .start();
    }

    /**
     * Returns true only when the listener was called. A result that is not RESULT_OK is rejected
     * before any request code is looked at. For example, request code 208 with an existing file at
     * pathForCameraPictures calls onImageSelected(file, null, null, 208) and returns true.
     */
    public static boolean handleActivityResult(final Context context, int requestCode, int resultCode, Intent data, String pathForCameraPictures, UploadResultListener uploadResultListener) {
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }

        // Picker results are recognised before the request-code branches, so they report their
        // item list instead of a single file or uri.
        if (ImagePicker.isPickerResult(requestCode, resultCode, data)) {
            uploadResultListener.onImageSelected(null, null, ImagePicker.getPickedImages(data), requestCode);
            return true;
        }

        File file = null;
        Uri uri = null;
        if (requestCode == 207) {
            // picture picked with an implicit intent
            if (data != null) {
                uri = data.getData();
            }
        } else if (requestCode == 208) {
            // picture taken with an implicit intent
            // in this case there is no place to store the photo, so we have specified the path
            file = new File(pathForCameraPictures);
            // The camera path is reported only when a file was actually written at the given path;
            // otherwise both values stay null and the method returns false.
            if (!file.exists()) {
                file = null;
            }
        } else if ((requestCode == 210 || requestCode == 209) &&
                data != null && data.getData() != null && data.getClipData() == null) {
            // single media item picked with an implicit intent, keep read access to it
            uri = data.getData();
            context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // Unknown request codes and multi-item results, which carry clip data, leave both file and
        // uri null and fall through to false.
        if ((file != null || uri != null) && uploadResultListener != null) {
            uploadResultListener.onImageSelected(file, uri, null, requestCode);
            return true;
        }

        return false;
    }

    /**
     * Rotates a bitmap
     * @param source bitmap to rotate
     * @param angle in degrees
     * @return new bitmap or the source if it cannot be rotated
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        if (source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The rotation is about the origin, but createBitmap with a matrix sizes the output to the
        // rotated bounds, so a 400x300 bitmap turned 90 degrees comes out 300x400; the true flag
        // enables filtering.
        matrix.postRotate(angle);
        try {
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } catch (Exception e) {
            Logger.error(e);
            // The caller gets the unrotated source back and cannot tell the rotation failed.
            return source;
        }
    }

    /**
     * While the view has not been laid out (width 0), a small preset dimension is used as both the
     * target width and height. Otherwise 0 is passed, which tells loadUriScaled to measure the
     * view itself.
     */
    public static void loadUri(Context context, ImageView iv, Uri uri, Image i) {
        int width;
        if (iv.getWidth() == 0) {
            width = context.getResources().getDimensionPixelSize(R.dimen.com_facebook_profilepictureview_preset_size_small);
        } else {
            width = 0;
        }
        loadUriScaled(context, iv, uri, i, width, width);
    }

    /**
     * Decodes twice through one descriptor: once for bounds if needed and once subsampled. It then
     * reads EXIF from a separate input stream and sets the bitmap on the view. A null descriptor,
     * a failed decode or an IOException all end in setImageURI.
     */
    public static void loadUriScaled(Context context, ImageView iv, Uri uri, Image i, int w, int h) {
        ParcelFileDescriptor descriptor;
        FileDescriptor fd;
        Bitmap image;
        ContentResolver contentResolver = context.getContentResolver();
        InputStream is = null;
        try {
            descriptor = contentResolver.openFileDescriptor(uri, "r");
            if (descriptor != null) {
                fd = descriptor.getFileDescriptor();

                BitmapFactory.Options o = new BitmapFactory.Options();
                // Only the width is checked; a positive i.width means i.height is taken as given,
                // which skips the bounds decode.
                if (i != null && i.width > 0) {
                    o.outWidth = i.width;
                    o.outHeight = i.height;
                } else {
                    // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                    o.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(fd, null, o);
                }

                // A w of 0 means use the view's measured size. A height of 0 becomes MAX_VALUE so
                // that only the width limits sampling. Example: a 4000x3000 image in a view 1000
                // wide gives inSampleSize 4, because 4000/2 = 2000 is still over 1000 and 4000/4 =
                // 1000 is not.
                if (w == 0) {
                    w = iv.getWidth();
                    h = iv.getHeight();
                    if (h == 0) {
                        h = Integer.MAX_VALUE;
                    }
                }
                o.inSampleSize = computeSampleSize(o, w, h);
                // Cleared so that the second decode returns pixels instead of only bounds.
                o.inJustDecodeBounds = false;

                image = BitmapFactory.decodeFileDescriptor(fd, null, o);
                descriptor.close();

                is = contentResolver.openInputStream(uri);
                // readExifOrientationFrom closes this stream itself; the finally block closes it
                // again quietly.
                image = applyExifRotation(image, is, null);
                if (image != null) {
                    iv.setImageBitmap(image);
                    return;
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        } finally {
            FileUtils.closeQuietly(is);
        }
        // fall back to letting the view load the uri itself
        iv.setImageURI(uri);
    }

    /**
     * Source precedence is file, then uri, then a non-empty filePath; when none is set, nothing is
     * loaded.
     */
    public static void loadImage(Context context, ImageView imageView, Image i) {
        if (i == null || imageView == null) {
            return;
        }
        if (i.file != null) {
            loadFile(context, imageView, i.file, i);
        } else if (i.uri != null) {
            loadUri(context, imageView, i.uri, i);
        } else if (!EmptyUtils.isEmptyString(i.filePath)) {
            loadFile(context, imageView, new File(i.filePath), i);
        }
    }

    /**
     * Uses the same sizing rule as loadUri: the preset size while the view is unmeasured,
     * otherwise 0 so the view's own size is used.
     */
    public static void loadFile(Context context, ImageView iv, File file, Image i) {
        //get drawing area setup for interactive decoding and sizing
        int width;
        if (iv.getWidth() == 0) {
            width = context.getResources().getDimensionPixelSize(R.dimen.com_facebook_profilepictureview_preset_size_small);
        } else {
            width = 0;
        }
        loadFileScaled(iv, file, i, width, width);
    }

    /**
     * Follows the same path as loadUriScaled but decodes straight from the file path, with EXIF
     * read from that path. Here a view height of 0 is passed on unchanged.
     */
    public static void loadFileScaled(ImageView iv, File file, Image i, int width, int height) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        String path = file.getAbsolutePath();
        if (i != null && i.width > 0) {
            o.outHeight = i.height;
            o.outWidth = i.width;
        } else {
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
        }

        // A width of 0 is the signal to take both dimensions from the view.
        if (width == 0) {
            width = iv.getWidth();
            height = iv.getHeight();
        }
        o.inSampleSize = computeSampleSize(o, width, height);
        o.inJustDecodeBounds = false;


        Bitmap b = BitmapFactory.decodeFile(path, o);
        // applyExifRotation returns the decoded bitmap itself when no rotation applies, so b is
        // null here only when the decode failed.
        b = applyExifRotation(b, null, path);
        if (b != null) {
            iv.setImageBitmap(b);
        } else {
            // Reached only after a null first decode; it decodes again with the same options.
            b = BitmapFactory.decodeFile(path, o);
            iv.setImageBitmap(b);
        }
    }

    /**
     * Returns a file only when auto-rotation produced a rotated bitmap. It returns null when no
     * rotation is needed, auto-rotation is off, decoding fails or writing fails. With validation
     * on, any side under 500 throws; for example, 480x640 throws. The check runs before decoding
     * when the size is already known, and again after prepareBounds may have filled it in.
     */
    public static File prepareUploadFile(Context context, UploadServiceParams p) throws PictureSizeException {
        if (p.validateMinImageSize) {
            if (p.width > 0 && p.height > 0) {
                Logger.debug("Uploaded image height " + p.height + " image width " + p.width);
                if (p.height < 500 || p.width < 500) {
                    throw new PictureSizeException(context, 500);
                }
            }
        }
        int orientation = 0;
        if (p.autoRotateImage) {
            try {
                orientation = readExifOrientation(context, p.file, p.filePath, p.uri);
            } catch (IOException e) {
                // A failure to read EXIF is rethrown unchecked, so callers cannot get an unrotated
                // upload silently.
                throw new RuntimeException(e);
            }
        }
        // prepareBounds may overwrite p.width and p.height with the decoded size, which is why the
        // size check is repeated.
        Bitmap b = prepareBounds(context, p.file, p.filePath, p.uri, orientation, p);
        if (p.validateMinImageSize) {
            Logger.debug("Uploaded image height " + p.height + " image width " + p.width);
            if (p.height < 500 || p.width < 500) {
                throw new PictureSizeException(context, 500);
            }
        }
        // b is null when neither bounds nor rotation needed a decode, when the decode was
        // bounds-only, or when decoding failed.
        if (b == null) {
            return null;
        }
        Bitmap image = null;
        FileOutputStream fos = null;
        try {
            if (p.autoRotateImage) {
                //autorotate and save the file if needed
                image = applyOrientation(b, orientation);
                if (image != null) {
                    // Overwrites the caller's file when one was given; a uri or path source gets a
                    // new temp file with the Autorotated_ prefix instead.
                    File f = p.file == null ? FileUtils.createTempFile(context, "Autorotated_", Environment.DIRECTORY_PICTURES) : p.file;

                    fos = new FileOutputStream(f);
                    image.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                    // The params take the rotated size, so 90 and 270 degree turns swap width and
                    // height.
                    p.width = image.getWidth();
                    p.height = image.getHeight();

                    return f;
                }
            }
        } catch (IOException e) {
            Logger.error(e);
        } finally {
            // Only the rotated copy is recycled here, after it has been written.
            FileUtils.closeQuietly(fos);
            if (image != null) {
                image.recycle();
            }
        }

        return null;
    }

    /**
     * Applies rotation to a bitmap if needed by reading the exif of the file.
     * If additional info is known about rotation use {@link #applyOrientation(Bitmap, int)}
     */
    public static Bitmap applyExifRotation(Bitmap b, InputStream inputStream, String filePath) {
        // The result is the input bitmap whenever no rotation applies or the orientation could not
        // be read.
        Bitmap rotated = rotateByExif(b, inputStream, filePath);
        return rotated != null ? rotated : b;
    }

    /**
     * Produces a width of three quarters of the screen width and a height of 0.
     */
    public static Dimensions createScaledConfig(int screenWidth) {
        return new Dimensions(scaleDimension(screenWidth), 0);
    }

    public static Dimensions createScaledConfigFromResources(Resources r) {
        return createScaledConfig(
                AndroidUtils.getScreenWidth(r));
    }

    /**
     * Finds the smallest power of two at which both dimensions fit the request. Example: 4000x3000
     * into 1000x1000 goes 1, then 2 (2000x1500, too big), then 4 (1000x750, fits), giving 4. If
     * the image already fits, or its dimensions are zero or negative, the result stays 1.
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // double the sample size until both dimensions fit into the requested size
            while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Reads outWidth and outHeight, which were set either by a bounds decode or copied from the
     * Image model.
     */
    public static int computeSampleSize(BitmapFactory.Options options, int width, int height) {
        int h = options.outHeight;
        int w = options.outWidth;
        return calculateInSampleSize(w, h, width, height);
    }

    /**
     * Source precedence is file, then filePath, then uri; a context is needed only for the uri
     * case. With inJustDecodeBounds set in o, this returns null but still fills the out fields,
     * and prepareBounds and readImageSize rely on that. An IOException is logged and gives null.
     */
    public static Bitmap decodeBitmap(Context context, File file, String filePath, Uri uri,
                                      BitmapFactory.Options o) {
        if (file != null) {
            return BitmapFactory.decodeFile(file.getAbsolutePath(), o);
        } else if (filePath != null) {
            return BitmapFactory.decodeFile(filePath, o);
        } else if (uri != null && context != null) {
            InputStream is = null;
            try {
                is = FileUtils.openInputStream(context, uri);
                return BitmapFactory.decodeStream(is, null, o);
            } catch (IOException e) {
                Logger.errorWithTag(e, "DBG.ImageUtils.getBitmap");
            } finally {
                FileUtils.closeQuietly(is);
            }
        }

        return null;
    }

    /**
     * The result is truncated toward zero: 1080 gives 810, and 1081 gives 810.75, which becomes
     * 810.
     */
    public static int scaleDimension(int screenLength) {
        final float landscapeWeight = 0.75f;
        return (int) (landscapeWeight * screenLength);
    }

    /**
     * A null result means leave the bitmap as is; this covers NORMAL, UNDEFINED and any value not
     * listed, such as FLIP_HORIZONTAL. Mirrored orientations are mapped to a plain rotation only;
     * for example, TRANSPOSE rotates 90 degrees and no flip is applied.
     */
    public static Bitmap applyOrientation(final Bitmap b, int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
            case ExifInterface.ORIENTATION_UNDEFINED:
                return null;
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return rotateBitmap(b, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return rotateBitmap(b, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return rotateBitmap(b, 270);
        }
        return null;
    }

    /**
     * Rotates a bitmap based on the orientation read from the file.
     *
     * @return a new bitmap or null if no rotation is needed or the orientation cannot be read
     */
    public static Bitmap rotateByExif(final Bitmap b, InputStream inputStream, String filePath) {
        // No File is passed, so the orientation comes from the stream if one is given, otherwise
        // from filePath. An IOException is logged and turned into null, which applyExifRotation
        // treats as no rotation.
        int orientation;
        try {
            orientation = readExifOrientationFrom(null, inputStream, filePath);
        } catch (IOException e) {
            Logger.error(e);
            return null;
        }

        return applyOrientation(b, orientation);
    }

    /**
     * Decodes the image (bounds only when no rotation is needed) and stores its dimensions in the params.
     */
    private static Bitmap prepareBounds(Context context, File file, String filePath, Uri uri,
                                        int orientation, UploadServiceParams p) {
        // There are three cases. When neither flag holds, nothing is decoded. Bounds alone give a
        // bounds-only decode, which returns null but fills p. Rotation gives a full decode, and
        // its bitmap is returned. After any decode, p.width and p.height are overwritten with the
        // decoder's out values.
        boolean readBounds = p.validateMinImageSize && p.width == 0 && p.height == 0;
        boolean readRotation = p.autoRotateImage && orientation != 0;

        if (!readBounds && !readRotation) {
            return null;
        }

        BitmapFactory.Options o = new BitmapFactory.Options();
        if (readBounds && !readRotation) {
            o.inJustDecodeBounds = true;
        }

        Bitmap b = decodeBitmap(context, file, filePath, uri, o);
        p.width = o.outWidth;
        p.height = o.outHeight;
        return b;
    }

    /**
     * Does a bounds-only decode whenever either stored dimension is 0; the result is written into
     * p and the bitmap is discarded.
     */
    public static void readImageSize(Context context, File file, String filePath, Uri uri, UploadServiceParams p) {
        if (p.width != 0 && p.height != 0) {
            return;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decodeBitmap(context, file, filePath, uri, o);
        p.width = o.outWidth;
        p.height = o.outHeight;
    }

    /**
     * Uses a square width x width target, so the sample size is limited by the longer side;
     * otherwise it follows loadFileScaled but returns the bitmap instead of setting a view.
     */
    public static Bitmap loadThumbnail(int width, File file, Image i) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        String path = file.getAbsolutePath();
        if (i != null && i.width > 0) {
            o.outHeight = i.height;
            o.outWidth = i.width;
        } else {
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
        }

        o.inSampleSize = computeSampleSize(o, width, width);
        o.inJustDecodeBounds = false;


        Bitmap b = BitmapFactory.decodeFile(path, o);
        b = applyExifRotation(b, null, path);
        if (b != null) {
            return b;
        }
        // Reached only when the first decode returned null.
        return BitmapFactory.decodeFile(path, o);
    }

    /**
     * Follows the same descriptor-then-stream path as loadUriScaled with a square target. It
     * returns null for a null descriptor or an IOException, and may return null when decoding
     * fails.
     */
    public static Bitmap loadUriThumbnail(Context context, int width, Uri uri, Image i) {
        ParcelFileDescriptor descriptor;
        FileDescriptor fd;
        Bitmap image;
        ContentResolver contentResolver = context.getContentResolver();
        InputStream is = null;
        try {
            descriptor = contentResolver.openFileDescriptor(uri, "r");
            if (descriptor == null) {
                return null;
            }
            fd = descriptor.getFileDescriptor();

            BitmapFactory.Options o = new BitmapFactory.Options();
            if (i != null && i.width > 0) {
                o.outWidth = i.width;
                o.outHeight = i.height;
            } else {
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(fd, null, o);
            }

            o.inSampleSize = computeSampleSize(o, width, width);
            o.inJustDecodeBounds = false;

            image = BitmapFactory.decodeFileDescriptor(fd, null, o);
            descriptor.close();

            is = contentResolver.openInputStream(uri);
            image = applyExifRotation(image, is, null);
            return image;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(is);
        }
        return null;
    }

    /**
     * Uses the same source precedence as loadImage, with the target size always the small preset
     * dimension and never a view size.
     */
    public static Bitmap loadThumbnailForImage(Context context, Image i) {
        if (i == null) {
            return null;
        }

        // get drawing area setup for interactive decoding and sizing
        int width = context.getResources().getDimensionPixelSize(R.dimen.com_facebook_profilepictureview_preset_size_small);

        if (i.file != null) {
            return loadThumbnail(width, i.file, i);
        } else if (i.uri != null) {
            return loadUriThumbnail(context, width, i.uri, i);
        } else if (!EmptyUtils.isEmptyString(i.filePath)) {
            return loadThumbnail(width, new File(i.filePath), i);
        }

        return null;
    }

    /**
     * A stream is opened only when neither file nor filePath is given, so a context is needed only
     * for uri sources. A missing orientation tag reads as 0.
     */
    private static int readExifOrientation(Context context, File file, String filePath, Uri uri) throws IOException {
        InputStream is = file == null && filePath == null ? FileUtils.openInputStream(context, uri) : null;
        try {
            ExifInterface ei = file != null ? new ExifInterface(file) :
                    filePath != null ? new ExifInterface(filePath) :
                            new ExifInterface(is);
            return ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } finally {
            FileUtils.closeQuietly(is);
        }
    }

    /**
     * Reads the orientation exif tag from either the input stream or the input file.
     *
     * @return 0 if undefined, the exif orientation value otherwise
     */
    public static int readExifOrientationFrom(File fileToCheck, InputStream inputStream, String filePath) throws IOException {
        ExifInterface exif;
        if (inputStream != null) {
            exif = new ExifInterface(inputStream);
            inputStream.close();
        } else if (fileToCheck != null) {
            exif = new ExifInterface(fileToCheck);
        } else {
            exif = new ExifInterface(filePath);
        }

        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
    }


    /**
     * Returns null for a null or empty container, or when pickMedia finds no entry; otherwise an
     * ImageCompat is filled from the chosen Media and the dimensions.
     */
    public static Image toImage(MediaContainer container, Dimensions dimensions) {
        if (container == null || container.isEmpty()) {
            return null;
        }

        Media m = MediaImageUrls.pickMedia(container, false);
        if (m == null) {
            return null;
        }

        ImageCompat i = new ImageCompat();
        i.fillMedia(m, dimensions);

        return i;
    }

    /**
     * A single static instance is shared by all callers; getJobService returns it as it is.
     */
    private static AuthenticatedJob jobService;

    public static AuthenticatedJob getJobService() {
        return jobService;
    }

    /**
     * Returns the frame getFrameAtTime picks when called without a time. An invalid source's
     * IllegalArgumentException is logged and gives null. The retriever is released in every case,
     * including when other exceptions propagate.
     */
    public static Bitmap getVideoFrame(Context context, Uri uri) {
        MediaMetadataRetriever mdr = new MediaMetadataRetriever();
        try {
            mdr.setDataSource(context, uri);
            return mdr.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            Logger.error(e);
        } finally {
            releaseRetriever(mdr);
        }
        return null;
    }

    /**
     * Release errors are logged and swallowed, so they cannot replace the frame or exception
     * coming out of the calling method's finally block.
     */
    private static void releaseRetriever(MediaMetadataRetriever mdr) {
        try {
            mdr.release();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The uri takes precedence; the file is used only when the uri is null.
     */
    public static Bitmap getVideoThumbnail(Context context, Uri uri, File file) {
        if (uri != null) {
            return getVideoFrame(context, uri);
        } else {
            return getVideoFrameFromFile(file);
        }
    }

    public static Bitmap getVideoFrameFromFile(File videoFile) {
        MediaMetadataRetriever mdr = new MediaMetadataRetriever();
        try {
            mdr.setDataSource(videoFile.getAbsolutePath());
            return mdr.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            Logger.error(e);
        } finally {
            releaseRetriever(mdr);
        }
        return null;
    }

    /**
     * Stretches the base over a new bo.width x bo.height bitmap, then draws the overlay into an
     * overlaySize square at the offset using bo.paint, which may carry a tint. Example: width 200
     * with setOffset(0.1, 0.1) gives a destination from (20,20) to (180,180).
     */
    public static Bitmap drawOverlay(BitmapOverlay bo) {
        Bitmap bmOverlay = Bitmap.createBitmap(bo.width, bo.height, bo.base.getConfig());
        Canvas c = new Canvas(bmOverlay);
        Rect src = new Rect(0, 0, bo.base.getWidth(), bo.base.getHeight());
        Rect dst = new Rect(0, 0, bo.width, bo.height);
        c.drawBitmap(bo.base, src, dst, null);

        src = new Rect(0, 0, bo.overlay.getWidth(), bo.overlay.getHeight());
        dst = new Rect((int) bo.offsetX, (int) bo.offsetY, (int) bo.offsetX + bo.overlaySize, (int) bo.offsetY + bo.overlaySize);

        c.drawBitmap(bo.overlay, src, dst, bo.paint);

        return bmOverlay;
    }

    /**
     * margin is the circle diameter. Example: 200x200 with offsetX 20 gives margin 160 and radius
     * 80. The circle is drawn first, and SRC_IN then keeps overlay pixels only where the circle
     * is. The result is drawn onto a copy of base at the offset, so bo.base itself is left
     * unchanged.
     */
    public static Bitmap circleCrop(BitmapOverlay bo) {
        if (bo.overlay == null || bo.overlay.isRecycled()) {
            return null;
        }
        int margin = (int) (Math.min(bo.width, bo.height) - bo.offsetX * 2);
        int radius = margin / 2;

        float ratio = (float) bo.overlay.getWidth() / (float) bo.overlay.getHeight();

        Bitmap output = Bitmap.createBitmap(margin, margin, bo.base.getConfig());

        Canvas c = new Canvas(output);
        // anti-aliased and filtered paint for smooth circle edges
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The circle only serves as a coverage mask; with SRC_IN, the visible color comes from the
        // overlay, not from this paint color.
        p.setColor(Color.GREEN);

        c.drawColor(Color.TRANSPARENT);
        c.drawCircle(radius, radius, radius, p);

        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        Rect src = new Rect(0, 0, bo.overlay.getWidth(), bo.overlay.getHeight());
        // The overlay is scaled to the full margin height and keeps its aspect ratio, anchored at
        // the left. A ratio of 1.5 gives a 240x160 destination, and everything past x = 160 falls
        // outside the bitmap.
        Rect destFaceCenterCrop = new Rect(0, 0, Math.round(ratio * margin), margin);
        c.drawBitmap(bo.overlay, src, destFaceCenterCrop, p);

        Bitmap dest = bo.base.copy(bo.base.getConfig(), true);
        Canvas c2 = new Canvas(dest);
        c2.drawBitmap(output, new Rect(0,0, margin, margin), new Rect((int)bo.offsetX, (int)bo.offsetY, margin + (int)bo.offsetX, margin + (int)bo.offsetY), bo.paint);

        output.recycle();
        return dest;
    }

    /**
     * Paints a circle filled by a shader instead of masking. The matrix applies in this order: it
     * center-crops the overlay to a square, scales it to the diameter, then moves it by the
     * offsets. Example: a 300x200 overlay with diameter 160 gives dx -50 and scale 0.8, so the
     * central 200x200 maps onto 160x160.
     */
    public static Bitmap cropCircleWithShader(BitmapOverlay bo) {
        if (bo.overlay == null || bo.overlay.isRecycled()) {
            return null;
        }
        int w = bo.overlay.getWidth();
        int h = bo.overlay.getHeight();

        Bitmap output = bo.base.copy(bo.base.getConfig(), true);
        Canvas can = new Canvas(output);

        float diameter = Math.min(bo.width, bo.height) - bo.offsetX * 2;
        float size = Math.min(w, h);
        float scale = diameter / size;
        Matrix matrix = new Matrix();

        if (w > h) {
            float dx = -(w - h) / 2f;
            matrix.preTranslate(dx, 0);
        } else if (w < h) {
            float dy = -(h - w) / 2f;
            matrix.preTranslate(0, dy);
        }

        matrix.postScale(scale, scale);
        matrix.postTranslate(bo.offsetX, bo.offsetY);

        BitmapShader shader = new BitmapShader(bo.overlay, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        p.setShader(shader);
        p.setColor(Color.GREEN);

        // For width 200 with offsets of 20, the center is (100, 100), since size * scale / 2
        // equals diameter / 2, and the radius is 100 - 20 = 80.
        can.drawCircle(bo.width / 2f, size * scale / 2f + bo.offsetY, bo.width / 2f - Math.max(bo.offsetX, bo.offsetY), p);


        return output;
    }

    /**
     * Mutable drawing parameters shared by the overlay and crop methods. width and height must be
     * set before setOffset, because the offsets and overlaySize are derived from them.
     */
    public static class BitmapOverlay {
        public Bitmap base;
        public Bitmap overlay;
        public int width;
        public int height;
        public float offsetX;
        public float offsetY;
        public int overlaySize;
        public int tintColor;
        public Paint paint;
        private PorterDuff.Mode tintMode;


        /**
         * Offsets are rounded to whole pixels even though they are stored as floats, and
         * overlaySize depends on the width only. Example: width 200 with ratio 0.1 gives offsetX
         * 20 and overlaySize 160.
         */
        public void setOffset(float offsetXRatio, float offsetYRatio) {
            offsetX = Math.round(offsetXRatio * width);
            offsetY = Math.round(offsetYRatio * height);

            overlaySize =  (int) (width - (offsetX * 2));
        }

        /**
         * With a context, color is treated as a color resource id and resolved; without one, it is
         * used as a raw color value. A new Paint replaces any earlier one, so only the latest tint
         * applies.
         */
        public void setTint(Context context, int color, PorterDuff.Mode mode) {
            paint = new Paint();
            this.tintMode = mode;
            if (context == null) {
                this.tintColor = color;
            } else {
                this.tintColor = ContextCompat.getColor(context, color);
            }
            paint.setColorFilter(new PorterDuffColorFilter(tintColor, mode));
        }
    }

    /**
     * This is the Activity counterpart of showUploadDialogWithConfig, with the same fixed options.
     */
    public static void showActivityUploadDialogWithConfig(Activity activity, ThemeView themeConfig) {
        BaseImageUploadDialogFragment.MediaUploadParams params = new BaseImageUploadDialogFragment.MediaUploadParams();
        params.allowMultipleItems = false;
        params.showImages = true;
        params.showVideo = true;
        params.configuration(themeConfig);
        showActivityUploadDialog(activity, params);
    }

    /**
     * Builds the picker from the activity instead of a fragment or launcher and copies each
     * MediaUploadParams option.
     */
    public static void showActivityUploadDialog(Activity activity, BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams) {
        ImagePicker.with(activity)
                .title(R.string.select_file)
                .showImages(mediaUploadParams.showImages)
                .showVideo(mediaUploadParams.showVideo)
                .primaryColor(mediaUploadParams.primaryColor)
                .accentColor(mediaUploadParams.accentColor)
                .allowMultiple(mediaUploadParams.allowMultipleItems)
                .start();
    }
}
