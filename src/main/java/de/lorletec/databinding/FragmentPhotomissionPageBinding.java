/*
 * Gives typed access to one photomission page, a CardView and an ImageView under a FrameLayout
 * root. inflate builds R.layout.fragment_photomission_page and passes the root to bind. bind looks
 * up card, then icon, and only when both exist hands them to the private constructor; otherwise it
 * throws, naming the missing id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

/**
 * Views of one photomission card, layout fragment_photomission_page.
 * Every field is non-null because bind throws when a view is missing.
 */
public final class FragmentPhotomissionPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  /**
   * Stores the found views; the null checks live in bind.
   */
  private FragmentPhotomissionPageBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotomissionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotomissionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a requested attach is then done
    // by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photomission_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotomissionPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is searched first, so if both ids are missing, the message names only the card.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root has to be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentPhotomissionPageBinding((FrameLayout) rootView, card, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
