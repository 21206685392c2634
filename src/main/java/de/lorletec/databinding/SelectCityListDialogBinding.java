/*
 * Gives typed access to the select_city_list_dialog layout: a button, a RecyclerView and a title.
 * inflate creates the tree, and bind fetches the three children by id, failing with a
 * NullPointerException that names the first missing id. The title field is bound to the view with
 * id messageText, and the root must be a ConstraintLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectCityListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueB;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private SelectCityListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueB, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.continueB = continueB;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and attaches afterwards, so bind receives the inflated root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.select_city_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a break exits the block, id still identifies
    // the missing view. With list absent, the message names list even if messageText is also
    // absent.
    missingId: {
      id = R.id.continueB;
      Button continueB = ViewBindings.findChildViewById(rootView, id);
      if (continueB == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new SelectCityListDialogBinding((ConstraintLayout) rootView, continueB, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
