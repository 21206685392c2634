/*
 * Binds the view_item_home_screen_news_thin layout, a CardView holding an image and a title. bind
 * looks up the image by id firstImage and the title by id messageText, throwing a
 * NullPointerException that names the first one missing. The news field is not looked up: it is
 * the root itself, so news and getRoot return the same CardView.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemHomeScreenNewsThinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView news;

  @NonNull
  public final TextView title;

  private ViewItemHomeScreenNewsThinBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView image, @NonNull CardView news, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.news = news;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemHomeScreenNewsThinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHomeScreenNewsThinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. If attachToParent is true it must be non-null, because
    // addView runs on it.
    View root = inflater.inflate(R.layout.view_item_home_screen_news_thin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHomeScreenNewsThinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A root that is not a CardView but has the
      // image throws ClassCastException before the title is checked, while a missing image gives
      // the missing-view message first.
      CardView news = (CardView) rootView;

      id = R.id.messageText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewItemHomeScreenNewsThinBinding((CardView) rootView, image, news, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
