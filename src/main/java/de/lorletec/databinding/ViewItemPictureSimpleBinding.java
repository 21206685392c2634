/*
 * Binds the view_item_picture_simple layout, a CardView containing one image with id firstImage.
 * bind finds the image, then reuses the root as the news field, so news and getRoot refer to the
 * same object. A missing image produces a NullPointerException naming firstImage.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemPictureSimpleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView news;

  private ViewItemPictureSimpleBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView image, @NonNull CardView news) {
    this.rootView = rootView;
    this.image = image;
    this.news = news;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPictureSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPictureSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. It is added to parent only when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_item_picture_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPictureSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast happens only after the image is found; a root that is not a CardView throws
      // ClassCastException here.
      CardView news = (CardView) rootView;

      return new ViewItemPictureSimpleBinding((CardView) rootView, image, news);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
