/*
 * Binds the view_item_home_screen_pois layout, a CardView holding an image with id firstImage and
 * a title with id messageText. bind resolves both by id and throws a NullPointerException naming
 * the first absent one. The news field reuses the root instead of a lookup, so it is the same
 * object getRoot returns.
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

public final class ViewItemHomeScreenPoisBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView news;

  @NonNull
  public final TextView title;

  private ViewItemHomeScreenPoisBinding(@NonNull CardView rootView,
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
  public static ViewItemHomeScreenPoisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHomeScreenPoisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation, so bind always receives the inflated root. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_item_home_screen_pois, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHomeScreenPoisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast runs before the title lookup. With the image present and a non-CardView root,
      // ClassCastException wins over any missing-title message.
      CardView news = (CardView) rootView;

      id = R.id.messageText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewItemHomeScreenPoisBinding((CardView) rootView, image, news, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
