// Stand-in for a recolourable vector drawable library (VectorMaster-like, not served): draws a vector drawable resource's paths, each by its name recolourable.
package body;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Xml;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import shapes.BodyPart;

/**
 * Reads the vector XML once in the constructor into BodyPart entries (name, path, fill color) and
 * the size and viewport; draw scales the viewport to the bounds and fills each part in XML order,
 * scaling its color's alpha by the drawable's alpha.
 */
public class BodyDrawable extends Drawable {
    // Sorted, as obtainAttributes needs them.
    private static final int[] VECTOR_ATTRS = {android.R.attr.height, android.R.attr.width, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    private static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<BodyPart> parts = new ArrayList<>();
    private int alpha = 255;
    private int width;
    private int height;
    private float viewportWidth;
    private float viewportHeight;

    public BodyDrawable(Context context, int drawableRes) {
        Resources res = context.getResources();
        try (XmlResourceParser parser = res.getXml(drawableRes)) {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("vector".equals(parser.getName())) {
                    TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), VECTOR_ATTRS);
                    height = (int) a.getDimension(0, 0);
                    width = (int) a.getDimension(1, 0);
                    viewportWidth = a.getFloat(2, width);
                    viewportHeight = a.getFloat(3, height);
                    a.recycle();
                } else if ("path".equals(parser.getName())) {
                    TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), PATH_ATTRS);
                    parts.add(new BodyPart(a.getString(0), PathParser.createPathFromPathData(a.getString(2)), a.getColor(1, 0), this));
                    a.recycle();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new Resources.NotFoundException("vector drawable " + drawableRes + ": " + e.getMessage());
        }
    }

    /** The path of that name, or null. */
    public BodyPart findPart(String name) {
        for (BodyPart part : parts) {
            if (name.equals(part.getName())) {
                return part;
            }
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int saved = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / viewportWidth, bounds.height() / viewportHeight);
        // Unlike Android's VectorDrawable, this ignores group transforms, strokes and fillAlpha in
        // the XML, and only fills each path.
        for (BodyPart part : parts) {
            paint.setColor(part.getColor());
            paint.setAlpha(Color.alpha(part.getColor()) * alpha / 255);
            canvas.drawPath(part.getPath(), paint);
        }
        canvas.restoreToCount(saved);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
