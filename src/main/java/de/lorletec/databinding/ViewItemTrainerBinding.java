/*
 * Gives typed access to the view_item_trainer layout, whose RelativeLayout root contains a
 * RoundedImageView, a ShadowLayout and a TextView. bind looks the three up under R.id.firstImage,
 * R.id.shadowLayout and R.id.bioView and builds the binding only when all of them are found.
 * inflate inflates the layout detached, adds it to parent only when asked, and then calls bind.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;
import de.lorletec.view.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemTrainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView nameText;

  private ViewItemTrainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.shadowLayout = shadowLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false applies parent's layout params without adding the root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTrainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view. If R.id.shadowLayout is
    // absent, id keeps that value when break leaves the block, the avatar already found is
    // dropped, and the exception names shadowLayout's resource entry.
    missingId: {
      id = R.id.firstImage;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.bioView;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ViewItemTrainerBinding((RelativeLayout) rootView, avatar, shadowLayout, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
