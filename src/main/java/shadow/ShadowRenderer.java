package shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

/**
 * Draws soft shadow gradients for arcs and straight edges in one color at the three fixed alphas
 * set by setBaseColor.
 */
public class ShadowRenderer {
  /* package */ static final int COLOR_START_ALPHA = 68;
  /* package */ static final int COLOR_MID_ALPHA = 20;
  /* package */ static final int COLOR_END_ALPHA = 0;

  private static final float RADIAL_START_AREA = 0f;
  private static final float RADIAL_MID_AREA = 0f;
  private static final float RADIAL_END_AREA = 0.5f;
  private static final float RADIAL_MAX_AREA = 1f;
  private final Path arcPath = new Path();

  /* Transparent paint used to draw the arc path after clipping */
  private final Paint strokePaint = new Paint();

  /* Stores the base paint, which carries the start shadow color */
  private final Paint basePaint = new Paint();
  /* Stores the radial gradient paint */
  private final Paint radialPaint;
  private int shadowColor;
  /* Stores the linear gradient paint */
  private final Paint linearPaint;
  private int tintColor;
  private int midColor;
  private static final float LINEAR_START_AREA = 0f;
  private static final float LINEAR_MID_AREA = 0.5f;
  private static final float LINEAR_END_AREA = 1f;
  /**
   * Shared by every instance and refilled on each drawArcShadow call just before its shader is
   * built.
   */
  private static final int[] radialColors = new int[4];
  /**
   * Entries 1 and 2 are overwritten on every arc draw, so RADIAL_MID_AREA and RADIAL_END_AREA only
   * hold until the first call.
   */
  private static final float[] radialPositions = new float[]{
          RADIAL_START_AREA, RADIAL_MID_AREA, RADIAL_END_AREA, RADIAL_MAX_AREA
  };
  private static final int[] linearColors = new int[3];
  private static final float[] linearPositions = new float[]{
          LINEAR_START_AREA, LINEAR_MID_AREA, LINEAR_END_AREA
  };

  /**
   * Creates a default Shadow Renderer that draws black shadows.
   */
  public ShadowRenderer() {
    this(Color.BLACK);
  }

  /**
   * Creates a ShadowRenderer that renders colored shadows.
   */
  public ShadowRenderer(int shadowColor) {
    // Only basePaint may be touched here, because radialPaint and linearPaint are assigned below.
    setBaseColor(shadowColor);
    strokePaint.setColor(Color.TRANSPARENT);
    radialPaint = new Paint(Paint.DITHER_FLAG);
    radialPaint.setStyle(Paint.Style.FILL);
    // Copies radialPaint's dither flag and fill style, so it has to come after they are set.
    linearPaint = new Paint(radialPaint);
  }

  /**
   * Draws an arc shadow
   * <p>
   * This draws a simulated penumbra (shadow) for an arbitrary arc using a radial gradient.
   * <p>
   * The passed in RectF is modified.
   *
   * @param canvas          The canvas to draw the shadow on
   * @param parentMatrix    The parent transform that is applied to the arc
   * @param arcBounds       The un-drawn arc bounds that represent the shadow
   * @param arcRadiusPixels The radius of the shadow to be drawn
   * @param startAngle      The start angle of the shadow arc, in degrees
   * @param sweepAngle      The sweep angle of the shadow arc, in degrees
   */
  public void drawArcShadow(Canvas canvas, Matrix parentMatrix,
                            RectF arcBounds, int arcRadiusPixels,
                            float startAngle, float sweepAngle) {
    // A negative sweep takes the inside case: no clip, no inset, and colors run from transparent
    // at the center to the alpha-68 color at the rim.
    final boolean isCompletelyInsideArc = sweepAngle < 0f;

    final int[] shadowColors;
    final Path shadowPath = arcPath;
    if (isCompletelyInsideArc) {
      shadowColors = radialColors;
      shadowColors[0] = 0;
      shadowColors[1] = shadowColor;
      shadowColors[2] = midColor;
      shadowColors[3] = tintColor;
    } else {
      // The one arcPath is reused, so the previous call's contents are cleared first.
      shadowPath.rewind();
      shadowPath.moveTo(arcBounds.centerX(), arcBounds.centerY());
      shadowPath.arcTo(arcBounds, startAngle, sweepAngle);
      shadowPath.close();
      // The path is built before this inset, so it still covers only the arc's own area; bounds
      // 100 wide with a radius of 10 become 120 wide.
      arcBounds.inset(-arcRadiusPixels, -arcRadiusPixels);

      shadowColors = radialColors;
      shadowColors[0] = 0;
      shadowColors[1] = tintColor;
      shadowColors[2] = midColor;
      shadowColors[3] = shadowColor;
    }
    final float radius = arcBounds.width() / 2f;
    // Zero or negative width ends the call before the divisions by radius and width below.
    if (radius <= 0f) {
      return;
    }

    // The fade fills the outer ring; with radius 60 and arcRadiusPixels 10, startRatio is 0.833
    // and the mid stop 0.917.
    final float startRatio = 1f - ((float) arcRadiusPixels / radius);
    radialPositions[1] = startRatio;
    radialPositions[2] = startRatio + ((1f - startRatio) / 2f);

    final RadialGradient shader = new RadialGradient(arcBounds.centerX(), arcBounds.centerY(),
            radius, shadowColors, radialPositions, Shader.TileMode.CLAMP);

    radialPaint.setShader(shader);

    // Paired with restore so the matrix, scale and clip stay local to this draw.
    canvas.save();
    canvas.concat(parentMatrix);

    // Height over width, applied vertically after the parent matrix; 120 wide by 60 tall gives
    // 0.5.
    final float widthScale = arcBounds.height() / arcBounds.width();
    canvas.scale(1f, widthScale);

    if (!isCompletelyInsideArc) {
      // Exclude the arc's own area from the shadow
      canvas.clipPath(shadowPath, Region.Op.DIFFERENCE);
      canvas.drawPath(shadowPath, strokePaint);
    }
    // useCenter true fills a wedge from the center out to the arc.
    canvas.drawArc(arcBounds, startAngle, sweepAngle, true, radialPaint);
    canvas.restore();
  }

  /**
   * Draws a linear shadow
   * <p>
   * This draws a simulated penumbra (shadow) under a rectangle with a linear gradient, utilizing
   * the parent matrix as an affine transform.
   * <p>
   * The passed in RectF is modified.
   *
   * @param canvas          The canvas to draw the shadow on
   * @param parentMatrix    The parent transform that is applied to the rect
   * @param edgeBounds      The un-drawn rect bounds that represent the shadow
   * @param edgeRadiusPixels The radius of the shadow to be drawn
   */
  public void drawLinearShadow(Canvas canvas, Matrix parentMatrix,
                               RectF edgeBounds, int edgeRadiusPixels) {
    // Top moves up by the radius while the bottom stays; top 10, bottom 20, radius 5 give top 5,
    // bottom 20.
    edgeBounds.bottom += (float) edgeRadiusPixels;
    edgeBounds.offset(0f, -edgeRadiusPixels);
    linearColors[0] = shadowColor;
    linearColors[1] = midColor;
    linearColors[2] = tintColor;

    // Vertical gradient: alpha 0 at the top, 20 midway, 68 at the bottom.
    final Shader shader = new LinearGradient(edgeBounds.left, edgeBounds.top,
            edgeBounds.left, edgeBounds.bottom,
            linearColors, linearPositions, Shader.TileMode.CLAMP);

    linearPaint.setShader(shader);

    canvas.save();
    canvas.concat(parentMatrix);
    canvas.drawRect(edgeBounds, linearPaint);
    canvas.restore();
  }

  /**
   * @return the base paint for the overall shadow system.
   */
  public Paint getBasePaint() {
    return basePaint;
  }

  /**
   * Sets the base color of the shadow renderer.
   *
   * @param shadowColor the color to set.
   */
  public void setBaseColor(int shadowColor) {
    // The incoming alpha is discarded; for black, tintColor becomes 0x44000000, midColor
    // 0x14000000 and shadowColor fully transparent.
    this.tintColor = ColorUtils.setAlphaComponent(shadowColor, ShadowRenderer.COLOR_START_ALPHA);
    this.midColor = ColorUtils.setAlphaComponent(shadowColor, ShadowRenderer.COLOR_MID_ALPHA);
    this.shadowColor = ColorUtils.setAlphaComponent(shadowColor, ShadowRenderer.COLOR_END_ALPHA);
    basePaint.setColor(tintColor);
  }
}
