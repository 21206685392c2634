/*
 * Binds the item_checkin_history_detail layout. inflate builds the view tree, and bind fetches its
 * two text views by id, throwing a NullPointerException that names the first id not found. The
 * root is cast to FrameLayout, and the item field is filled from the view with id dateView.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCheckinHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView item;

  @NonNull
  public final AppCompatTextView time;

  private ItemCheckinHistoryDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView item, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.item = item;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckinHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckinHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately after inflation, so bind always receives the layout's own
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkin_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckinHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dateView, then time. A break leaves id set to the missing one, so if both views
    // are absent the message names dateView.
    missingId: {
      id = R.id.dateView;
      AppCompatTextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found, so a root of another type
      // throws ClassCastException here.
      return new ItemCheckinHistoryDetailBinding((FrameLayout) rootView, item, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
