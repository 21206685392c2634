/*
 * Binds one import_data_list_item row, whose FrameLayout root holds a SwitchOnOff toggle and a
 * label text. inflate builds the row and bind finds the two children by id, toggle first and then
 * label. The first missing child fails the whole binding.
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
import de.lorletec.view.SwitchOnOff;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImportDataListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A SwitchOnOff, a view type of this app, found under the id toggle.
   */
  @NonNull
  public final SwitchOnOff toggle;

  @NonNull
  public final AppCompatTextView label;

  private ImportDataListItemBinding(@NonNull FrameLayout rootView, @NonNull SwitchOnOff toggle,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportDataListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is neither attached nor sized by container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportDataListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. false returns the row root, and addView attaches
    // it on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.import_data_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportDataListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // toggle is checked before label, so if both are missing the error names toggle.
    missingId: {
      id = R.id.toggle;
      SwitchOnOff toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Cast to FrameLayout only after both children are found.
      return new ImportDataListItemBinding((FrameLayout) rootView, toggle, label);
    }
    // Reports the full resource name, for example "<package>:id/label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
