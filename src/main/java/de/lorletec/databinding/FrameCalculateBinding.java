/*
 * Inflates or wraps the frame_calculate layout, a CardView with one required button. bind looks up
 * only calculateButton, and the card field is the root itself. A missing button therefore yields a
 * NullPointerException naming calculateButton, and a root that is not a CardView yields a
 * ClassCastException.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

public final class FrameCalculateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final CardView cardView;

  private FrameCalculateBinding(@NonNull CardView rootView, @NonNull MaterialButton button,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind receives the inflated root rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frame_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameCalculateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calculateButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      CardView cardView = (CardView) rootView;

      return new FrameCalculateBinding((CardView) rootView, button, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
