/*
 * Binds the train_together_filter_dialog layout, whose root is a LinearLayout, to nine typed
 * fields: apply and reset buttons, two auto-complete fields, a search field, a spinner, an image
 * button and two nested linear layouts. inflate builds the tree, and bind resolves each child by
 * id in field order, throwing a NullPointerException that names the first id not found. Several
 * fields come from ids with other names: dateLl from linearLayout, interestAc from editText3,
 * locationIc from iconImage, resetB from button1 and searchLl from itemWrapper.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrainTogetherFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton applyB;

  @NonNull
  public final LinearLayout dateLl;

  @NonNull
  public final AppCompatAutoCompleteTextView interestAc;

  @NonNull
  public final AppCompatImageButton locationIc;

  @NonNull
  public final Spinner radius;

  @NonNull
  public final Button resetB;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final AppCompatEditText searchQuery;

  @NonNull
  public final AppCompatAutoCompleteTextView typeAc;

  private TrainTogetherFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton applyB, @NonNull LinearLayout dateLl,
      @NonNull AppCompatAutoCompleteTextView interestAc,
      @NonNull AppCompatImageButton locationIc, @NonNull Spinner radius, @NonNull Button resetB,
      @NonNull LinearLayout searchLl, @NonNull AppCompatEditText searchQuery,
      @NonNull AppCompatAutoCompleteTextView typeAc) {
    this.rootView = rootView;
    this.applyB = applyB;
    this.dateLl = dateLl;
    this.interestAc = interestAc;
    this.locationIc = locationIc;
    this.radius = radius;
    this.resetB = resetB;
    this.searchLl = searchLl;
    this.searchQuery = searchQuery;
    this.typeAc = typeAc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainTogetherFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainTogetherFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always gets the layout's own root. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.train_together_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainTogetherFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is applyB, linearLayout, editText3, iconImage, radius, button1,
    // itemWrapper, searchQuery, typeAc. Only the first gap is reported: if iconImage and typeAc
    // are both missing, the exception names iconImage and the later ids are never looked up.
    missingId: {
      id = R.id.applyB;
      MaterialButton applyB = ViewBindings.findChildViewById(rootView, id);
      if (applyB == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout dateLl = ViewBindings.findChildViewById(rootView, id);
      if (dateLl == null) {
        break missingId;
      }

      id = R.id.editText3;
      AppCompatAutoCompleteTextView interestAc = ViewBindings.findChildViewById(rootView, id);
      if (interestAc == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageButton locationIc = ViewBindings.findChildViewById(rootView, id);
      if (locationIc == null) {
        break missingId;
      }

      id = R.id.radius;
      Spinner radius = ViewBindings.findChildViewById(rootView, id);
      if (radius == null) {
        break missingId;
      }

      id = R.id.button1;
      Button resetB = ViewBindings.findChildViewById(rootView, id);
      if (resetB == null) {
        break missingId;
      }

      id = R.id.itemWrapper;
      // The view with id itemWrapper must be a LinearLayout here. findChildViewById is generic, so
      // a view of another type surfaces as a ClassCastException at this assignment rather than as
      // a missing view.
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.searchQuery;
      AppCompatEditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      id = R.id.typeAc;
      AppCompatAutoCompleteTextView typeAc = ViewBindings.findChildViewById(rootView, id);
      if (typeAc == null) {
        break missingId;
      }

      // The LinearLayout cast runs after every lookup succeeds; a root of another type throws
      // ClassCastException.
      return new TrainTogetherFilterDialogBinding((LinearLayout) rootView, applyB, dateLl,
          interestAc, locationIc, radius, resetB, searchLl, searchQuery, typeAc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
