/*
 * Binds the views of the frame_vc layout, namely guidelines, three images, a plain view and title
 * and description texts, to typed final fields. The root is a CardViewConstraint, returned by
 * getRoot() and exposed again as the card field. The inflate methods build the tree and pass the
 * root to bind. bind resolves the children by id in a fixed order and throws on the first missing
 * one. Guidelines are looked up like any other child, so a layout without them cannot be bound.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import de.lorletec.R;
import de.lorletec.view.cardViews.CardViewConstraint;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameVcBinding implements ViewBinding {
  /**
   * The same object as card; bind passes the cast root for both.
   */
  @NonNull
  private final CardViewConstraint rootView;

  @NonNull
  public final Guideline start;

  /**
   * Not found by id: this is the root view cast to CardViewConstraint.
   */
  @NonNull
  public final CardViewConstraint card;

  @NonNull
  public final AppCompatImageView img5;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final AppCompatImageView img7;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final AppCompatImageView img9;

  /**
   * Looked up under the id view14, typed only as View.
   */
  @NonNull
  public final View view;

  @NonNull
  public final Guideline guideLineEnd;

  /**
   * description and title come from the ids description3 and title4.
   */
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  private FrameVcBinding(@NonNull CardViewConstraint rootView, @NonNull Guideline start,
      @NonNull CardViewConstraint card, @NonNull AppCompatImageView img5,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2,
      @NonNull AppCompatImageView img7, @NonNull Guideline guideLine3,
      @NonNull AppCompatImageView img9, @NonNull View view, @NonNull Guideline guideLineEnd,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.start = start;
    this.card = card;
    this.img5 = img5;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.img7 = img7;
    this.guideLine3 = guideLine3;
    this.img9 = img9;
    this.view = view;
    this.guideLineEnd = guideLineEnd;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public CardViewConstraint getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameVcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. The optional addView then attaches it,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.frame_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameVcBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The start guideline is checked first, and a missing start is reported before the root's type
    // is examined.
    missingId: {
      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a CardViewConstraint throws
      // ClassCastException here, but only if start was found, and before any later child is
      // checked.
      CardViewConstraint card = (CardViewConstraint) rootView;

      id = R.id.img5;
      AppCompatImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guideLine2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.img7;
      AppCompatImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.guideLine3;
      Guideline guideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine3 == null) {
        break missingId;
      }

      id = R.id.img9;
      AppCompatImageView img9 = ViewBindings.findChildViewById(rootView, id);
      if (img9 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.description3;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title4;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // card fills both the rootView and card parameters, so getRoot() and card return one object.
      return new FrameVcBinding(card, start, card, img5, guideLine1, guideLine2, img7,
          guideLine3, img9, view, guideLineEnd, description, title);
    }
    // The message names the full resource, for example "<package>:id/img7", for the first id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
