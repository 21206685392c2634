/*
 * Binds the import_process_fragment layout, which holds a status image, a circular progress frame,
 * title and subtitle texts and two spacers, to typed final fields. The inflate methods build the
 * tree and pass its root to bind. bind casts the root first and then finds each child by id,
 * stopping at the first missing one. The ConstraintLayout root is both getRoot() and the container
 * field.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.lorletec.R;
import de.lorletec.view.CircleFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImportProcessFragmentBinding implements ViewBinding {
  /**
   * The same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: this is the root view cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found under the id imageView1.
   */
  @NonNull
  public final AppCompatImageView statusImg;

  @NonNull
  public final CircleFrameLayout progress;

  /**
   * subtitle and title come from the ids twentyFirstText and twentySecondText, in that order.
   */
  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Space space40;

  @NonNull
  public final Space space60;

  private ImportProcessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView statusImg,
      @NonNull CircleFrameLayout progress, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull Space space40, @NonNull Space space60) {
    this.rootView = rootView;
    this.container = container;
    this.statusImg = statusImg;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
    this.space40 = space40;
    this.space60 = space60;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportProcessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container LayoutParams apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportProcessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. addView then attaches it if asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.import_process_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportProcessFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
    // ClassCastException even when children are missing, and the missing-view error never appears.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Children are checked from statusImg to space60. For example, if progress and title are both
    // absent, the message names progress.
    missingId: {
      id = R.id.imageView1;
      AppCompatImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleFrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.space40;
      Space space40 = ViewBindings.findChildViewById(rootView, id);
      if (space40 == null) {
        break missingId;
      }

      id = R.id.space60;
      Space space60 = ViewBindings.findChildViewById(rootView, id);
      if (space60 == null) {
        break missingId;
      }

      // container fills both the rootView and container parameters, so they refer to one view.
      return new ImportProcessFragmentBinding(container, container, statusImg, progress,
          subtitle, title, space40, space60);
    }
    // Turns the failing id into a name such as "<package>:id/space40".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
