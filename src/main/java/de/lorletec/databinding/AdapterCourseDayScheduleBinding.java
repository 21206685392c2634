/*
 * Binds the inflated adapter_course_day_schedule layout and puts its two guidelines and three
 * size-aware text views in final fields, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind. bind does each lookup once and either returns a binding with
 * every field set or throws. The root must be a ConstraintLayout because bind casts it to one.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;
import de.lorletec.common.text.SizeAwareTextView;

public final class AdapterCourseDayScheduleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final SizeAwareTextView firstTextView;

  public final SizeAwareTextView secondTextView;

  public final SizeAwareTextView thirdTextView;

  private AdapterCourseDayScheduleBinding(ConstraintLayout rootView, Guideline startGuideline,
      Guideline endGuideline, SizeAwareTextView firstTextView, SizeAwareTextView secondTextView,
      SizeAwareTextView thirdTextView) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is left
   * detached for the caller to place.
   */
  public static AdapterCourseDayScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterCourseDayScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root; attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_course_day_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, so when several views are absent only
   * the first is reported. For example, a layout lacking both endGuideline and thirdTextView2
   * reports endGuideline.
   */
  public static AdapterCourseDayScheduleBinding bind(View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    missingId: {
      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.firstTextView2;
      SizeAwareTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // secondTextView is filled from the view whose id is subtitleView2. The field and id names
      // differ, so search the layout by id when editing.
      id = R.id.subtitleView2;
      SizeAwareTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.thirdTextView2;
      SizeAwareTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new AdapterCourseDayScheduleBinding((ConstraintLayout) rootView, startGuideline,
          endGuideline, firstTextView, secondTextView, thirdTextView);
    }
    // Reached only through a break, so id still holds the id that was not found; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
