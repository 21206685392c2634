/*
 * Gives typed access to the multiselect_list_dialog layout: two buttons, a RecyclerView and a
 * title text. inflate produces the view tree and passes its root to bind. bind resolves each child
 * by id and stops at the first missing one with a NullPointerException naming it. The root must be
 * a ConstraintLayout. The select field comes from the view with id confirmButton, and title comes
 * from messageText.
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

public final class MultiselectListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button with id continueB. It is separate from select, which is bound to confirmButton.
   */
  @NonNull
  public final Button continueB;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button select;

  @NonNull
  public final TextView title;

  private MultiselectListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueB, @NonNull RecyclerView list, @NonNull Button select,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.continueB = continueB;
    this.list = list;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiselectListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiselectListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand afterwards, so bind always gets the layout root. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.multiselect_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiselectListDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: continueB, list, confirmButton, messageText.
    // If list and messageText are both missing, the message names list.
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

      id = R.id.confirmButton;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new MultiselectListDialogBinding((ConstraintLayout) rootView, continueB, list, select,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
