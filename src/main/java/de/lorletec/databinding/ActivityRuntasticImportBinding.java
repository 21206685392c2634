/*
 * Binds the activity_runtastic_import layout to four typed fields: a frame, a progress bar, a
 * toolbar and the ConstraintLayout root. inflate calls bind, which looks up the three child views
 * by id, reuses the root for the fourth field, and throws a NullPointerException naming the first
 * missing id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class ActivityRuntasticImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * This is found under R.id.rootLayout, which is a view below the root. The lookup never matches
   * the root itself.
   */
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final ProgressBar progressBar;
  /**
   * The same object as rootLayout, taken from the root in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final Toolbar toolbar;
  private ActivityRuntasticImportBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout contentLayout, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRuntasticImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation. A true attachToParent adds the root with addView and so needs
   * a non-null parent. bind runs after that.
   */
  @NonNull
  public static ActivityRuntasticImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_runtastic_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuntasticImportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A null result breaks to the throw with id naming that view. For example, a missing progress
    // bar leaves id at R.id.progressbar.
    missingId: {
      id = R.id.rootLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting here means a non-ConstraintLayout root fails before the toolbar lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRuntasticImportBinding((ConstraintLayout) rootView, frameLayout,
          progressBar, contentLayout, toolbar);
    }
    // Only a break reaches this. The exception names the missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
