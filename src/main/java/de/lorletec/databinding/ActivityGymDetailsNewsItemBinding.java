/*
 * Binds one news item card from R.layout.activity_gym_details_news_item, with a CardView root, an
 * image and two text views. inflate builds the card and passes it to bind, which finds three
 * children in order and throws NullPointerException naming the first one missing. The card is held
 * twice, as the private root and as the public cardview field.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import de.lorletec.R;

public final class ActivityGymDetailsNewsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under R.id.dateView.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * Found under R.id.firstImage.
   */
  @NonNull
  public final RoundedImageView imgNews;

  /**
   * Not a child lookup: this is the cast root, the same object getRoot returns.
   */
  @NonNull
  public final CardView cardview;

  /**
   * Found under R.id.messageText.
   */
  @NonNull
  public final TextView titleText;

  private ActivityGymDetailsNewsItemBinding(@NonNull CardView rootView, @NonNull TextView subtitle,
      @NonNull RoundedImageView imgNews, @NonNull CardView cardview, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.imgNews = imgNews;
    this.cardview = cardview;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymDetailsNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymDetailsNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the card itself. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_gym_details_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymDetailsNewsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateView;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.firstImage;
      RoundedImageView imgNews =
          (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.firstImage);
      if (imgNews == null) {
        break missingId;
      }

      // Cast without a null check; a root of another class throws ClassCastException once the
      // first two lookups have passed.
      CardView cardview = (CardView) rootView;

      id = R.id.messageText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.messageText);
      if (titleText == null) {
        break missingId;
      }

      // cardview is passed for both the root and the cardview field.
      return new ActivityGymDetailsNewsItemBinding(cardview, subtitle, imgNews, cardview,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
