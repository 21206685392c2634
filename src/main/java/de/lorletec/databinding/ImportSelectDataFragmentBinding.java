/*
 * Binds the import_select_data_fragment layout, which holds a RecyclerView of items, an import
 * button and title and subtitle texts, to typed final fields. The inflate methods build the tree,
 * and bind casts the root and then finds the children by id. The first missing child fails with
 * its resource name. The ConstraintLayout root is both getRoot() and the container field.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImportSelectDataFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: this is the root view cast in bind, and the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final MaterialButton importButton;

  /**
   * subtitle and title reuse the ids twentyFirstText and twentySecondText. The lookup searches
   * only under this root, so the same ids in other layouts do not interfere.
   */
  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ImportSelectDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView items,
      @NonNull MaterialButton importButton, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.items = items;
    this.importButton = importButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportSelectDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportSelectDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root, not the parent. Attaching with addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.import_select_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportSelectDataFragmentBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a wrong root type throws ClassCastException ahead of any
    // missing-view error.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // items is checked first and title last. If items and importButton are both missing, the error
    // names items.
    missingId: {
      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.importButton;
      MaterialButton importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.twentyFirstText;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.twentySecondText;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ImportSelectDataFragmentBinding(container, container, items, importButton,
          subtitle, title);
    }
    // Reports the full resource name of the first failed id, for example
    // "<package>:id/importButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
