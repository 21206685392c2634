/*
 * Wraps the item_checkin_history_month_grid layout, whose root has no child views looked up by id,
 * so contentView and the root are the same object. bind accepts any View type, because it performs
 * no cast and no lookup.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCheckinHistoryMonthGridBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View contentView;

  private ItemCheckinHistoryMonthGridBinding(@NonNull View rootView, @NonNull View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckinHistoryMonthGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckinHistoryMonthGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; otherwise addView fails.
    View root = inflater.inflate(R.layout.item_checkin_history_month_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckinHistoryMonthGridBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView, and it is the
    // only way bind can throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View contentView = rootView;

    return new ItemCheckinHistoryMonthGridBinding(rootView, contentView);
  }
}
