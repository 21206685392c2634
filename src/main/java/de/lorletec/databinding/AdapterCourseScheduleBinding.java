/*
 * Binds the adapter_course_schedule layout. bind looks up ten descendants by id in a fixed order
 * and reuses the root itself as contentLayout, so getRoot() and contentLayout refer to the same
 * ConstraintLayout. Both inflate overloads create the view tree and hand it to bind. The first
 * absent view aborts binding with a NullPointerException that names it, so a returned binding has
 * no null fields.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import de.lorletec.R;

public final class AdapterCourseScheduleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView courseImage;

  public final Barrier barrier;

  public final TextView titleText;

  public final AppCompatImageView iconImage;

  public final ShapeableImageView avatarImage;

  /**
   * The same object as rootView. It is set from the cast root in bind, not from a lookup.
   */
  public final ConstraintLayout contentLayout;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  public final Space spacer1;

  public final Space spacer2;

  public final Space spacer3;

  private AdapterCourseScheduleBinding(ConstraintLayout rootView, ShapeableImageView courseImage,
      Barrier barrier, TextView titleText, AppCompatImageView iconImage,
      ShapeableImageView avatarImage, ConstraintLayout contentLayout,
      AppCompatTextView primaryText, AppCompatTextView secondaryText, Space spacer1, Space spacer2,
      Space spacer3) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.barrier = barrier;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.spacer3 = spacer3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterCourseScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; inflation itself never attaches.
   */
  public static AdapterCourseScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterCourseScheduleBinding bind(View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    // The order of the lookups decides which id is reported when several are missing: the earliest
    // one in this sequence wins.
    missingId: {
      id = R.id.courseImage;
      ShapeableImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131362381;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // iconImage comes from the id label and avatarImage, below, from imgGym. Field names here do
      // not follow the layout ids, so match them by id when changing the layout.
      id = R.id.label;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.imgGym;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // By this point the root has already been cast to ConstraintLayout. A root of any other type
      // therefore fails with ClassCastException before the remaining lookups run.
      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // secondaryText is the view with id amenitiesHeadline.
      id = R.id.amenitiesHeadline;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The three Space views are required like the rest. A layout variant that drops any of them
      // makes bind throw.
      id = R.id.spacer1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer2;
      Space spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.spacer3;
      Space spacer3 = ViewBindings.findChildViewById(rootView, id);
      if (spacer3 == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once for its own field, which is why
      // getRoot() and contentLayout return the identical view.
      return new AdapterCourseScheduleBinding(contentLayout, courseImage, barrier, titleText,
          iconImage, avatarImage, contentLayout, primaryText, secondaryText, spacer1, spacer2,
          spacer3);
    }
    // Reached only via a break. id holds the last value assigned, which is the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
