package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.crop.CropRegion;
import app.crop.GridKey;
import files.FileUtils;

/**
 * Applies an edit state to an image and writes the result as JPEG: the crop rectangle (image
 * pixels) when one is set, else a centred cut to the aspect ratio (width / height) when that is
 * above 0, then the rotation. The size of the result goes to the state's gridKey.
 */
public final class ImageCropper {

    private ImageCropper() {
    }

    /**
     * The source is read from path, else file, else uri. Returns false when it cannot be read or
     * the result cannot be written.
     */
    public static boolean crop(Context context, CropRegion state, String path, File file, Uri uri, String outputPath) {
        if (state == null || outputPath == null) {
            return false;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = open(context, path, file, uri);
        if (in == null) {
            return false;
        }
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            FileUtils.closeQuietly(in);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        Rect rect = cropRect(state, bounds.outWidth, bounds.outHeight);
        Bitmap bitmap;
        in = open(context, path, file, uri);
        if (in == null) {
            return false;
        }
        try {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(in, false);
            bitmap = decoder.decodeRegion(rect, new BitmapFactory.Options());
            decoder.recycle();
        } catch (IOException | IllegalArgumentException e) {
            return false;
        } finally {
            FileUtils.closeQuietly(in);
        }
        if (bitmap == null) {
            return false;
        }
        Float rotation = state.getRotation();
        if (rotation != null && rotation % 360f != 0f) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            bitmap = rotated;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(outputPath);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        } finally {
            FileUtils.closeQuietly(out);
        }
        GridKey size = state.gridKey != null ? state.gridKey : new GridKey();
        size.width = bitmap.getWidth();
        size.height = bitmap.getHeight();
        state.gridKey = size;
        bitmap.recycle();
        return true;
    }

    private static Rect cropRect(CropRegion state, int width, int height) {
        Rect rect = new Rect(0, 0, width, height);
        if (state.getCropRect() != null) {
            state.getCropRect().round(rect);
            if (!rect.intersect(0, 0, width, height) || rect.isEmpty()) {
                rect.set(0, 0, width, height);
            }
        } else if (state.aspectRatio > 0f) {
            // For example a 4000x3000 image cut to 1 keeps the centred 3000x3000.
            int cutWidth = Math.min(width, Math.round(height * state.aspectRatio));
            int cutHeight = Math.min(height, Math.round(cutWidth / state.aspectRatio));
            int left = (width - cutWidth) / 2;
            int top = (height - cutHeight) / 2;
            rect.set(left, top, left + cutWidth, top + cutHeight);
        }
        return rect;
    }

    private static InputStream open(Context context, String path, File file, Uri uri) {
        try {
            if (path != null) {
                return new FileInputStream(path);
            }
            if (file != null) {
                return new FileInputStream(file);
            }
            if (uri != null) {
                return context.getContentResolver().openInputStream(uri);
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
