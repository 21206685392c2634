/*
 * Wraps the inflated gym-location layout as typed view references. Both inflate overloads end in
 * bind, and bind can also take a root that is already inflated. bind looks up six child views by
 * id, casts the root to RelativeLayout and passes everything to the private constructor. If a
 * child is missing, the lookup stops at the first gap and throws a NullPointerException that names
 * that id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class ActivityGymsLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the child with id button6, not to an id named button. button1 and button2 likewise
   * come from button12 and button23.
   */
  @NonNull
  public final RadioButton button;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioButton button1;

  @NonNull
  public final RadioButton button2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * once the object exists.
   */
  private ActivityGymsLocationBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton button,
      @NonNull FrameLayout layout, @NonNull RadioGroup group, @NonNull RadioButton button1,
      @NonNull RadioButton button2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.group = group;
    this.button1 = button1;
    this.button2 = button2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that it can build matching layout params. Attaching
    // is left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gyms_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymsLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id holds the
    // first id that was not found. For example, if button6 is found but layout2 is not, the
    // message names layout2 and the later lookups never run.
    missingId: {
      id = R.id.button6;
      RadioButton button = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.layout2;
      FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.group2;
      RadioGroup group = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.button12;
      RadioButton button1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button23;
      RadioButton button2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a RelativeLayout.
      return new ActivityGymsLocationBinding((RelativeLayout) rootView, button, layout, group,
          button1, button2, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
