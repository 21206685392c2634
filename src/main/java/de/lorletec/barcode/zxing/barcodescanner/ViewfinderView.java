/*
 * Draws an overlay above a CameraPreview: a mask outside the framing rectangle, and inside it
 * either a bitmap or a pulsing laser line with candidate result points. attachCamera registers a
 * state listener that refreshes the framing rectangle when the preview is sized and shows or hides
 * the torch button as the camera opens, stops or fails. Points arrive through
 * addPossibleResultPoint into one list. Each draw paints that list, then swaps it into a second
 * list that the next draw paints with smaller circles and clears, leaving a short trail. While no
 * bitmap is set, each draw schedules another redraw 80 ms later, which drives the animation.
 */
package de.lorletec.barcode.zxing.barcodescanner;

import de.lorletec.R;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;


import com.journeyapps.barcodescanner.Size;

/**
 * This view is overlaid on top of the camera preview.
 * It adds the viewfinder rectangle and partial transparency outside of it, as well as the laser scanner animation,
 * result points and the torch button.
 */
public class ViewfinderView extends View {
    /**
     * One entry is used per draw, so with the 80 ms redraw delay a full fade in and out of the
     * eight steps takes at least 640 ms.
     */
    protected static final int[] PULSE_ALPHAS = {
        0, 64, 128, 192, 255, 192, 128, 64
    };
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * When set, onDraw paints this bitmap inside the frame instead of the laser and points, and
     * the mask uses bitmapMaskColor.
     */
    protected Bitmap bitmap;
    protected CameraPreview cameraPreview;
    /**
     * Two lists swapped on each draw: the first collects new points, the second holds the previous
     * frame's points for the trail.
     */
    protected List<ResultPoint> possibleResultPoints;
    protected List<ResultPoint> lastPossibleResultPoints;
    protected Rect framingRect;
    protected Size previewSize;
    protected int maskColor;
    protected final int laserColor;
    protected final int resultPointColor;
    protected final int bitmapMaskColor;
    private ImageView torchView;
    protected boolean laserVisible;
    protected int pulseIndex;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = getResources();

        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
        maskColor = styledAttributes.getColor(R.styleable.ViewfinderView_maskColor, resources.getColor(R.color.mask_color));
        bitmapMaskColor = styledAttributes.getColor(R.styleable.ViewfinderView_bitmapMaskColor, resources.getColor(R.color.bitmap_mask_color));
        laserColor = styledAttributes.getColor(R.styleable.ViewfinderView_laserColor, resources.getColor(R.color.laser_color));
        resultPointColor = styledAttributes.getColor(R.styleable.ViewfinderView_resultPointColor, resources.getColor(R.color.result_point_color));
        laserVisible = styledAttributes.getBoolean(R.styleable.ViewfinderView_laserVisible, true);
        styledAttributes.recycle();

        pulseIndex = 0;
        // Capacity 20 matches the cap in addPossibleResultPoint, so the lists never need to grow.
        possibleResultPoints = new ArrayList<ResultPoint>(20);
        lastPossibleResultPoints = new ArrayList<ResultPoint>(20);
    }

    public void addPossibleResultPoint(ResultPoint point) {
        // Points past the twentieth are dropped until the next draw empties the list.
        if (possibleResultPoints.size() < 20) {
            possibleResultPoints.add(point);
        }
    }

    protected void updateFramingRect() {
        if (cameraPreview == null) return;
        
        Rect frame = cameraPreview.getFramingRect();
        Size previewSize = cameraPreview.getPreviewSize();
        // Frame and size are replaced together or not at all, so onDraw never pairs a new frame
        // with an old size.
        if (frame == null || previewSize == null) {
            return;
        }
        framingRect = frame;
        this.previewSize = previewSize;
    }

    /**
     * Binds this view to the camera preview and the torch button.
     */
    public void attachCamera(final CameraPreview preview, ImageView icon){

        this.cameraPreview = preview;
        this.torchView = icon;
        // The listener keeps the framing rectangle and torch button in step with the preview's
        // life cycle.
        preview.addStateListener(new CameraPreview.StateListener() {
            @Override
            public void onPreviewSized() {

                updateFramingRect();
                invalidate();
            }

            @Override
            public void onPreviewStopped() {

                hideTorch();
            }

            @Override
            public void onPreviewStarted() {

            }

            @Override
            public void onCameraOpened() {

                setupTorch();
            }

            @Override
            public void onCameraError(Exception e) {

                hideTorch();
            }
        });
    }

    private void hideTorch(){

        if(torchView != null){

            torchView.setVisibility(GONE);
        }
    }

    private void setupTorch(){

        if(torchView == null) return;

        // The torch button appears only if the camera has a torch; otherwise it stays gone.
        if(!cameraPreview.hasTorch()){

            torchView.setVisibility(GONE);
        }
        else{

            torchView.setVisibility(VISIBLE);
            torchView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The icon changes only when setTorch reports success, so it keeps showing the
                    // torch's actual state.
                    if(cameraPreview.isTorchOn()){

                        if(cameraPreview.setTorch(false)){

                            torchView.setImageResource(R.drawable.torch_off);
                        }
                    }
                    else{

                        if(cameraPreview.setTorch(true)){

                            torchView.setImageResource(R.drawable.torch_on);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rectangle is refreshed on every draw, and nothing is drawn until both frame and
        // preview size are known.
        updateFramingRect();
        Rect frame = framingRect;
        if (frame == null) {
            return;
        }
        
        Size previewSize = this.previewSize;
        if (previewSize == null) {
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the opaque area
        paint.setColor(bitmap != null ? bitmapMaskColor : maskColor);
        // Four bands cover everything outside the frame; the +1 offsets leave the frame's right
        // and bottom edges unmasked, so with left 100 and right 300 columns 100 to 300 stay clear.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // With a bitmap set, no further redraw is scheduled. Otherwise the branch ends by
        // invalidating the frame plus a 6-pixel margin after 80 ms, which keeps the laser pulsing.
        if (bitmap != null) {
            // Draw the bitmap semi-transparent inside the frame
            paint.setAlpha(160);
            canvas.drawBitmap(bitmap, null, frame, paint);
        } else {

            // Draw a pulsing "laser scanner" line through the middle
            if (laserVisible) {
                paint.setColor(laserColor);
                paint.setAlpha(PULSE_ALPHAS[pulseIndex]);
                // The index wraps, so after index 7 the next draw starts again at 0.
                pulseIndex = (pulseIndex + 1) % PULSE_ALPHAS.length;
                // With top 100 and height 200 the middle is 200, and the line covers rows 199 to
                // 201, three pixels tall.
                int middle = frame.height() / 2 + frame.top;
                canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);
            }

            // Points arrive in preview coordinates; with a 1080-pixel-wide view and a 720-wide
            // preview scaleX is 1.5, so x 100 is drawn at 150.
            float scaleX = this.getWidth() / (float) previewSize.width;
            float scaleY = this.getHeight() / (float) previewSize.height;

            // draw the last possible result points
            if (!lastPossibleResultPoints.isEmpty()) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                for (ResultPoint point : lastPossibleResultPoints) {
                    // Last frame's points are drawn as small circles of radius 3 and then
                    // discarded.
                    canvas.drawCircle((int) (point.getX() * scaleX),
                                      (int) (point.getY() * scaleY),
                                      3.0f,
                                      paint);
                }
                lastPossibleResultPoints.clear();
            }

            // draw the current possible result points
            if (!possibleResultPoints.isEmpty()) {
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : possibleResultPoints) {
                    // Current points are drawn as circles of radius 6 before the swap moves them
                    // into the trail list.
                    canvas.drawCircle((int) (point.getX() * scaleX),
                                      (int) (point.getY() * scaleY),
                                      6.0f,
                                      paint);
                }

                // swap and clear buffers
                List<ResultPoint> temp = possibleResultPoints;
                // After the swap the just-drawn points become the trail for the next draw, and the
                // emptied list collects new points.
                possibleResultPoints = lastPossibleResultPoints;
                lastPossibleResultPoints = temp;
                possibleResultPoints.clear();
            }

            // Redraw the frame area after the animation interval
            postInvalidateDelayed(80L,
                                  frame.left - 6,
                                  frame.top - 6,
                                  frame.right + 6,
                                  frame.bottom + 6);
        }
    }

    /**
     * Should laser scanning line be visible?
     *
     * @param laserVisibility true for visible, false for invisible
     */
    public void setLaserVisibility(boolean laserVisibility) {
        // Only the flag changes; the line appears or disappears on the next draw.
        this.laserVisible = laserVisibility;
    }

    /**
     * Set the mask color.
     *
     * @param maskColor The new mask color.
     */
    public void setMaskColor(int maskColor) {
        // The new color is used from the next draw on; no redraw is requested here.
        this.maskColor = maskColor;
    }
}
