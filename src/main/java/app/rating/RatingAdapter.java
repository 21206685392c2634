/*
 * Backs a list of rating bars with one RatingItem per RatingType. Values enter from a
 * RatingDetailed through setDetailed, which copies each category's average, or from a Ratings
 * object through applyRatings. Drags on a bar write the new value back into its item, and
 * toRatingDetailed rounds the current item values into a Ratings object.
 */
package app.rating;

import adapters2.RecyclerAdapterController;
import app.util.StringUtils;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.api.modelnoproguard.activity.Ratings;
import de.lorletec.core.model.RatingType;

import java.util.ArrayList;

/**
 * Renders rating items with a title, a rating bar and a value text.
 */
public class RatingAdapter extends RecyclerAdapterController.BaseListAdapter<RatingItem, RatingAdapter.RatingViewHolder> {

  /**
   * Last RatingDetailed accepted by setDetailed, kept so an equal one passed again is ignored.
   */
  private RatingDetailed detailed;

  public RatingAdapter(Context ctx, RatingDetailed detailed, int layout) {
    super(layout);

    // Items follow RatingType declaration order and all start at value 0.
    items = new ArrayList<>(RatingType.values().length);
    for (RatingType rt : RatingType.values()) {
      items.add(new RatingItem(ctx, rt, 0));
    }
    // No notify here because nothing has been bound yet.
    setDetailed(detailed, false);
  }

  /**
   * convert rate bar values into a {@link Ratings}
   */
  public Ratings toRatingDetailed() {
    Ratings r = new Ratings();
    for (RatingItem ri : items) {
      switch (ri.type) {
        case accessibility_parking:
          r.accessibility = Math.round(ri.value);
          break;
        case atmosphere:
          r.atmosphere = Math.round(ri.value);
          break;
        case cleanliness:
          r.cleanliness = Math.round(ri.value);
          break;
        case general_impression:
          r.impression = Math.round(ri.value);
          break;
        case personal_suppport:
          r.personal = Math.round(ri.value);
          break;
        case price_value:
          r.price = Math.round(ri.value);
          break;
        case recommendation:
          r.recommendation = Math.round(ri.value);
          break;
      }
    }
    return r;
  }

  @Override
  public void bindItem(RatingViewHolder holder, int position, RatingItem item) {
    holder.getTitleView().setText(item.title);
    holder.getValueView().setText(item.valueText);
    holder.getRatingBar().setRating(item.value);
  }

  @Override
  public RatingViewHolder createViewHolderByConstructor(View view, int type) {
    return new RatingViewHolder(view);
  }

  /**
   * applies received ratings to the correct rating bar item
   */
  public void applyRatings(Ratings r, boolean notify) {
    if (r == null) {
      return;
    }
    for (RatingItem item : items) {
      switch (item.type) {
        case accessibility_parking:
          item.value = r.getAccessibility();
          break;
        case atmosphere:
          item.value = r.getAtmosphere();
          break;
        case cleanliness:
          item.value = r.getCleanliness();
          break;
        case general_impression:
          item.value = r.getImpression();
          break;
        case personal_suppport:
          item.value = r.getPersonal();
          break;
        case price_value:
          item.value = r.getPrice();
          break;
        case recommendation:
          item.value = r.getRecommendation();
          break;
      }
      item.valueText = StringUtils.formatRating(item.value);
    }
    if (notify) {
      notifyDataSetChanged();
    }
  }

  /**
   * Each item is compared with the matching field of the new object; a differing rating, or a null
   * rating facing a non-null field, counts as a change. The item is then updated through
   * applyRating, which leaves it unchanged when the field is null.
   */
  public void setDetailed(RatingDetailed detailed, boolean notify) {

    // ignore missing or unchanged ratings
    if (detailed == null || detailed.equals(this.detailed)) {
      return;
    }

    // Stored before comparing, so a later call with an equal object exits at the check above.
    this.detailed = detailed;
    // some of the items changed ?
    boolean hasChange = false;
    for (RatingItem item : items) {
      switch (item.type) {
        case accessibility_parking:
          if ((item.rating != null && !item.rating.equals(detailed.accessibility)) || (item.rating == null && detailed.accessibility != null)) {
            item.applyRating(detailed.accessibility);
            hasChange = true;
          }
          break;
        case atmosphere:
          if ((item.rating != null && !item.rating.equals(detailed.atmosphere)) || (item.rating == null && detailed.atmosphere != null)) {
            item.applyRating(detailed.atmosphere);
            hasChange = true;
          }
          break;
        case cleanliness:
          if ((item.rating != null && !item.rating.equals(detailed.cleanliness)) || (item.rating == null && detailed.cleanliness != null)) {
            item.applyRating(detailed.cleanliness);
            hasChange = true;
          }
          break;
        case general_impression:
          if ((item.rating != null && !item.rating.equals(detailed.impression)) || (item.rating == null && detailed.impression != null)) {
            item.applyRating(detailed.impression);
            hasChange = true;
          }
          break;
        case personal_suppport:
          if ((item.rating != null && !item.rating.equals(detailed.personal)) || (item.rating == null && detailed.personal != null)) {
            item.applyRating(detailed.personal);
            hasChange = true;
          }
          break;
        case price_value:
          if ((item.rating != null && !item.rating.equals(detailed.price)) || (item.rating == null && detailed.price != null)) {
            item.applyRating(detailed.price);
            hasChange = true;
          }
          break;
        case recommendation:
          if ((item.rating != null && !item.rating.equals(detailed.recommendation)) || (item.rating == null && detailed.recommendation != null)) {
            item.applyRating(detailed.recommendation);
            hasChange = true;
          }
          break;
      }
    }

    // A refresh happens only when at least one item was updated and the caller asked for it.
    if (hasChange && notify) {
      notifyDataSetChanged();
    }
  }

  public class RatingViewHolder extends RecyclerAdapterController.BaseViewHolder {

    private final TextView titleView;
    private final RatingBar ratingBar;
    private final TextView valueView;

    public RatingViewHolder(View itemView) {
      super(itemView);
      this.titleView = (TextView) itemView.findViewById(R.id.textTitle);
      this.ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
      this.valueView = (TextView) itemView.findViewById(R.id.valueText);
      // Writes the user's new rating back into the item at this holder's position so it survives
      // rebinding.
      ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
          // setRating in bindItem also fires this callback with fromUser false; returning here
          // keeps rebinding from looping.
          if (!fromUser) {
            return;
          }
          int pos = getAdapterPosition();
          // A negative position means the holder is no longer bound to an adapter position, so
          // there is no item to update.
          if (pos < 0) {
            return;
          }
          RatingItem item = items.get(pos);
          item.value = rating;
          item.valueText = StringUtils.formatRating(rating);
          // Rebinds the row so the value text shows the new number.
          notifyItemChanged(pos);
        }
      });
    }

    TextView getTitleView() {
      return titleView;
    }

    TextView getValueView() {
      return valueView;
    }

    RatingBar getRatingBar() {
      return ratingBar;
    }
  }
}
