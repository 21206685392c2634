/*
 * Holds one rating category's title, its numeric value, the formatted text for it and a source
 * rating; applyRating copies a rating's average into value and text.
 */
package app.rating;

import app.util.StringUtils;

import android.content.Context;

import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.core.model.RatingType;

/**
 * used as item data for {@link RatingAdapter}
 */
public class RatingItem {


  public String title;

  public RatingType type;

  public float value;

  public String valueText;

  public Rating rating;

  public RatingItem(Context ctx, RatingType type, float value) {
    this.title = type.getTitle(ctx);
    this.type = type;
    this.value = value;
    this.valueText = StringUtils.formatRating(value);
  }

  /**
   * A null rating leaves value and text unchanged; only value and valueText are written, never the
   * rating field.
   */
  public void applyRating(Rating r) {
    if (r == null) {
      return;
    }
    value = r.getAverage();
    valueText = StringUtils.formatRating(value);
  }
}
