/*
 * Binds the views of the frame_personal_coach_promo layout, namely the dividers, an image, an
 * avatar, two description texts, two spacers and a title, to typed final fields. The inflate
 * methods build the tree and pass its root to bind. bind finds each child by id in a fixed order,
 * and a single missing child aborts the whole binding with an error that names its resource. The
 * root must be a ConstraintLayout; it is returned by getRoot() and is also exposed as section1.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FramePersonalCoachPromoBinding implements ViewBinding {
  /**
   * The same object as section1, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View firstDivider;

  /**
   * Found under the id image2. It is a plain AppCompatImageView, unlike avatar, which is a
   * RoundedImageView.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Filled from the id description2, while description1 comes from the id of the same name. Keep
   * this pairing in mind when editing the layout.
   */
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView description1;

  /**
   * The two spacers come from the ids space12 and space22, not space1 and space2.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  /**
   * Looked up under the id title3.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * Not looked up by id: this is the root view, cast in bind.
   */
  @NonNull
  public final ConstraintLayout section1;

  private FramePersonalCoachPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View divider7, @NonNull View firstDivider, @NonNull AppCompatImageView image,
      @NonNull RoundedImageView avatar, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView description1, @NonNull Space space1, @NonNull Space space2,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout section1) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.firstDivider = firstDivider;
    this.image = image;
    this.avatar = avatar;
    this.description = description;
    this.description1 = description1;
    this.space1 = space1;
    this.space2 = space2;
    this.title = title;
    this.section1 = section1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramePersonalCoachPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramePersonalCoachPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not the parent, and addView attaches it
    // afterwards when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.frame_personal_coach_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramePersonalCoachPromoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The checks run from the dividers down to title, and the first absent id is the one reported.
    // For example, if both avatar and title are missing, the error names avatar.
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description2;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description1;
      AppCompatTextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.space12;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space22;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast only after all lookups succeed, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only once every child exists.
      ConstraintLayout section1 = (ConstraintLayout) rootView;
      return new FramePersonalCoachPromoBinding(section1, divider4, divider5, divider6, divider7,
          firstDivider, image, avatar, description, description1, space1, space2, title,
          section1);
    }
    // The message carries the full resource name, such as "<package>:id/space22", rather than the
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
