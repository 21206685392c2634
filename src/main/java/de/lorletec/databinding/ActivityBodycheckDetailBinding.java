/*
 * Binds the views of the activity_bodycheck_detail layout, a RelativeLayout root with a list,
 * title text, progress bar, action button and toolbar, to typed final fields. bind resolves the
 * five children by id in order and throws a NullPointerException with the resource name of the
 * first one missing; inflate builds the layout and hands its root to bind.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

public final class ActivityBodycheckDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bodycheckList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityBodycheckDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bodycheckList, @NonNull AppCompatTextView titleText,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton actionButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bodycheckList = bodycheckList;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodycheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodycheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added to the parent afterwards, so the parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bodycheck_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodycheckDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which names the missing view once the labeled block
    // is left.
    int id;
    missingId: {
      id = R.id.bodycheckList;
      RecyclerView bodycheckList = ViewBindings.findChildViewById(rootView, id);
      if (bodycheckList == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The field progressBar is found under the id progress, so a layout change must keep that
      // id.
      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new ActivityBodycheckDetailBinding((RelativeLayout) rootView, bodycheckList, titleText,
          progressBar, actionButton, toolbar);
    }
    // Reached only through a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
