/*
 * Lays out three image views as a collage, with one filling the left half and two stacked in the
 * right half, and draws a mask view over them. The mask fills the whole area with fillPaint and
 * then clears a circle as wide as the view, touching its top and sides, through a CLEAR transfer
 * mode on its own software layer. Images are set either one by one through the setters, which
 * store the URL and load it at once, or from a list of profiles, which takes up to three avatar
 * URLs and hides the views left without one.
 */
package de.lorletec.ui.view;

import app.util.EmptyUtils;

import app.image.MediaImageUrls;

import app.image2.ImageLoader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that holds 3 images and draws a collage from them
 */
public class CollageView extends ViewGroup {

    private ImageView majorImageView; //big one
    private ImageView topImageView; //small top one
    private ImageView bottomImageView; //small bottom one
    /**
     * Colour of the mask around the circle; it starts as opaque white and is changed by
     * setBackgroundPaint.
     */
    private Paint fillPaint;
    /**
     * Anti-aliased CLEAR paint; whatever it draws turns transparent in the mask's layer, so the
     * images beneath show through.
     */
    private Paint clearPaint;
    private String majorImageUrl, topImageUrl, bottomImageUrl;

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void loadImage(ImageView v, String url) {
        if (v != null && !EmptyUtils.isEmptyString(url)) {
            ImageLoader.loadImage(this.getContext(), url, v, false);
        }
    }

    private void init(AttributeSet attrs) {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStyle(Paint.Style.FILL);

        majorImageView = new ImageView(this.getContext());
        majorImageView.setId(generateViewId());
        majorImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topImageView = new ImageView(this.getContext());
        topImageView.setId(generateViewId());
        topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bottomImageView = new ImageView(this.getContext());
        bottomImageView.setId(generateViewId());
        bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The add order matters: onMeasure and onLayout reach the mask as child 3, so it must be
        // added last, which also draws it above the images.
        this.addView(majorImageView);
        this.addView(topImageView);
        this.addView(bottomImageView);
        this.addView(new MaskView(this.getContext()));
        loadImage(majorImageView, majorImageUrl);
        loadImage(topImageView, topImageUrl);
        loadImage(bottomImageView, bottomImageUrl);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // For a 200×100 view, the major image spans (0,0)-(100,100), the top one (100,0)-(200,50),
        // the bottom one (100,50)-(200,100), and the mask covers everything.
        majorImageView.layout(0, 0, majorImageView.getMeasuredWidth(), majorImageView.getMeasuredHeight());
        topImageView.layout(majorImageView.getMeasuredWidth(), 0, this.getMeasuredWidth(), topImageView.getMeasuredHeight());
        bottomImageView.layout(majorImageView.getMeasuredWidth(), topImageView.getMeasuredHeight(), this.getMeasuredWidth(), this.getMeasuredHeight());
        getChildAt(3).layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure fixes this view's own size first, and the child specs are derived from
        // it; with an odd width the halves lose a pixel to integer division, but layout extends
        // the right column to the full width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        majorImageView.measure(MeasureSpec.makeMeasureSpec(this.getMeasuredWidth() / 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), MeasureSpec.EXACTLY));
        topImageView.measure(MeasureSpec.makeMeasureSpec(this.getMeasuredWidth() / 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.getMeasuredHeight() / 2, MeasureSpec.EXACTLY));
        bottomImageView.measure(MeasureSpec.makeMeasureSpec(this.getMeasuredWidth() / 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.getMeasuredHeight() / 2, MeasureSpec.EXACTLY));
        getChildAt(3).measure(MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), MeasureSpec.EXACTLY));
        setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    public void setBackgroundPaint(int backrgound) {
        // Changes the mask's fill colour, which the mask uses the next time it draws.
        fillPaint.setColor(backrgound);
    }

    public void setBottomImage(String bottomImage) {
        // An empty URL is not loaded, so the view keeps whatever image it showed before.
        bottomImageUrl = bottomImage;
        loadImage(bottomImageView, bottomImageUrl);
    }

    public void setMajorImage(String majorImage) {
        majorImageUrl = majorImage;
        loadImage(majorImageView, majorImageUrl);
    }

    public void setProfilesAvatars(List<Profile> profiles) {
        // A list that EmptyUtils reports as empty returns at once and leaves all three views as
        // they were.
        if(EmptyUtils.isEmptyCollection(profiles)) {
            return;
        }
        int imagesCount = 0;
        List<String> urls = new ArrayList<>();
        String imageUrl = null;
        for(Profile profile : profiles) {
            imageUrl = MediaImageUrls.getContainerPlainImageUrl(profile.getSafeMedia());
            // Profiles without an image URL are skipped, and the loop stops once three URLs have
            // been collected.
            if(!EmptyUtils.isEmptyString(imageUrl)) {
                urls.add(imageUrl);
                imagesCount++;
                if(imagesCount >= 3) {
                    break;
                }
            }
        }
        // With two usable URLs the major and top views show them and the bottom view is hidden;
        // with none, all three are hidden. The single setters never change visibility.
        if(imagesCount > 0) {
            majorImageView.setVisibility(VISIBLE);
            loadImage(majorImageView, urls.get(0));
            if(imagesCount > 1) {
                topImageView.setVisibility(VISIBLE);
                loadImage(topImageView, urls.get(1));
                if(imagesCount > 2) {
                    bottomImageView.setVisibility(VISIBLE);
                    loadImage(bottomImageView, urls.get(2));
                } else {
                    bottomImageView.setVisibility(GONE);
                }
            } else {
                topImageView.setVisibility(GONE);
                bottomImageView.setVisibility(GONE);
            }
        } else {
            majorImageView.setVisibility(GONE);
            topImageView.setVisibility(GONE);
            bottomImageView.setVisibility(GONE);
        }
    }

    public void setTopImage(String topImage) {

        topImageUrl = topImage;
        loadImage(topImageView, topImageUrl);
    }

    /**
     * View that draws the mask over the collage view
     */
    class MaskView extends View {
        public MaskView(Context context) {
            super(context);
            // A software layer gives the mask its own buffer, so the CLEAR circle erases only the
            // mask's pixels and the images underneath show through.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(new RectF(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight()), fillPaint);
            // The circle's centre is at half the width on both axes and its radius is half the
            // width, so in a wide view it touches the top edge and both sides.
            canvas.drawCircle(this.getMeasuredWidth() / 2, this.getMeasuredWidth() / 2, this.getMeasuredWidth() / 2, clearPaint);
        }
    }
}
