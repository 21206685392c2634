/*
 * Binds bookings_list_dialog: a ConstraintLayout root with an icon, a RecyclerView, a title text
 * and one MaterialButton. bind resolves these four children in order and throws a
 * NullPointerException naming the first id it cannot find. The binding only exposes bookingsList;
 * it sets no adapter or layout manager on it.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import de.lorletec.R;

public final class BookingsListDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconImage;

  public final RecyclerView bookingsList;

  public final AppCompatTextView titleText;

  public final MaterialButton actionButton;

  private BookingsListDialogBinding(ConstraintLayout rootView, AppCompatImageView iconImage,
      RecyclerView bookingsList, AppCompatTextView titleText, MaterialButton actionButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.bookingsList = bookingsList;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BookingsListDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  public static BookingsListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookings_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view. For example, a layout missing both list and
   * confirmButton reports list, because list is checked first.
   */
  public static BookingsListDialogBinding bind(View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    missingId: {
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // bookingsList is the RecyclerView with id list. Below, titleText is read from titleText2
      // and actionButton from confirmButton, so field names do not match ids.
      id = R.id.list;
      RecyclerView bookingsList = ViewBindings.findChildViewById(rootView, id);
      if (bookingsList == null) {
        break missingId;
      }

      id = R.id.titleText2;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root has another
      // type.
      return new BookingsListDialogBinding((ConstraintLayout) rootView, iconImage, bookingsList,
          titleText, actionButton);
    }
    // Reached only by a break; id still holds the id that was being looked up when the miss
    // occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
