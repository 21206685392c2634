/*
 * Binds dialog_add_exercise, whose root is a ScrollView rather than a ConstraintLayout. It exposes
 * twenty-one descendants: inputs for name, sets, reps and notes, a category spinner with its icon
 * and container, several labels, two barriers, a group and a save button. bind resolves them one
 * by one in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException with that id's resource name. Any binding it returns therefore has every
 * field set. Both inflate overloads create the tree and pass it to bind.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import de.lorletec.R;

public final class DialogAddExerciseBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot hands callers the scrollable container and not the inner
   * layout.
   */
  private final ScrollView rootView;

  public final AppCompatImageView iconImage;

  public final Barrier topBarrier;

  /**
   * A ConstraintLayout Group only references other views, and changing its visibility changes
   * theirs. It is held here as a handle, not as content.
   */
  public final Group contentGroup;

  public final AppCompatTextView labelText;

  public final View dividerView;

  public final AppCompatTextView hintText;

  public final AppCompatImageView clearImage;

  public final Barrier bottomBarrier;

  public final AppCompatEditText nameInput;

  public final AppCompatSpinner categorySpinner;

  public final AppCompatImageView categoryIcon;

  /**
   * A nested ConstraintLayout found by id inside the ScrollView, distinct from the root.
   */
  public final ConstraintLayout categoryLayout;

  public final AppCompatEditText repsInput;

  public final AppCompatTextView repsLabel;

  public final MaterialButton saveButton;

  public final AppCompatEditText setsInput;

  public final AppCompatTextView setsLabel;

  public final AppCompatTextView weightLabel;

  public final AppCompatTextView unitLabel;

  public final AppCompatEditText notesInput;

  public final AppCompatTextView notesLabel;

  private DialogAddExerciseBinding(ScrollView rootView, AppCompatImageView iconImage,
      Barrier topBarrier, Group contentGroup, AppCompatTextView labelText, View dividerView,
      AppCompatTextView hintText, AppCompatImageView clearImage, Barrier bottomBarrier,
      AppCompatEditText nameInput, AppCompatSpinner categorySpinner,
      AppCompatImageView categoryIcon, ConstraintLayout categoryLayout,
      AppCompatEditText repsInput, AppCompatTextView repsLabel, MaterialButton saveButton,
      AppCompatEditText setsInput, AppCompatTextView setsLabel, AppCompatTextView weightLabel,
      AppCompatTextView unitLabel, AppCompatEditText notesInput, AppCompatTextView notesLabel) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.topBarrier = topBarrier;
    this.contentGroup = contentGroup;
    this.labelText = labelText;
    this.dividerView = dividerView;
    this.hintText = hintText;
    this.clearImage = clearImage;
    this.bottomBarrier = bottomBarrier;
    this.nameInput = nameInput;
    this.categorySpinner = categorySpinner;
    this.categoryIcon = categoryIcon;
    this.categoryLayout = categoryLayout;
    this.repsInput = repsInput;
    this.repsLabel = repsLabel;
    this.saveButton = saveButton;
    this.setsInput = setsInput;
    this.setsLabel = setsLabel;
    this.weightLabel = weightLabel;
    this.unitLabel = unitLabel;
    this.notesInput = notesInput;
    this.notesLabel = notesLabel;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree, which suits a dialog that receives the root through getRoot.
   */
  public static DialogAddExerciseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflation never attaches by itself, and
   * addView is called on parent directly.
   */
  public static DialogAddExerciseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks follow the order of the fields. If both repsLabel and notesInput are missing, the
   * exception names repsLabel, because it is checked first.
   */
  public static DialogAddExerciseBinding bind(View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    missingId: {
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      // labelText is the view with id dateView.
      id = R.id.dateView;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // dividerView is typed as a plain View, so any view type under that id satisfies the lookup.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.clearImage;
      AppCompatImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      // nameInput is read from id nameInput2.
      id = R.id.nameInput2;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // The declared types must match the layout. findChildViewById is generic, so a mismatch
      // surfaces as ClassCastException at the assignment, not as the missing-view exception.
      id = R.id.categorySpinner;
      AppCompatSpinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.categoryIcon;
      AppCompatImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      ConstraintLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.repsInput;
      AppCompatEditText repsInput = ViewBindings.findChildViewById(rootView, id);
      if (repsInput == null) {
        break missingId;
      }

      id = R.id.repsLabel;
      AppCompatTextView repsLabel = ViewBindings.findChildViewById(rootView, id);
      if (repsLabel == null) {
        break missingId;
      }

      // saveButton is a MaterialButton under id saveIcon.
      id = R.id.saveIcon;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.setsInput;
      AppCompatEditText setsInput = ViewBindings.findChildViewById(rootView, id);
      if (setsInput == null) {
        break missingId;
      }

      id = R.id.setsLabel;
      AppCompatTextView setsLabel = ViewBindings.findChildViewById(rootView, id);
      if (setsLabel == null) {
        break missingId;
      }

      id = R.id.weightLabel;
      AppCompatTextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      // unitLabel is bound from id messageText. The lookup searches only this root's descendants,
      // so the same id used in other layouts does not clash.
      id = R.id.messageText;
      AppCompatTextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = R.id.notesInput;
      AppCompatEditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      AppCompatTextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException after all the children were found.
      return new DialogAddExerciseBinding((ScrollView) rootView, iconImage, topBarrier,
          contentGroup, labelText, dividerView, hintText, clearImage, bottomBarrier, nameInput,
          categorySpinner, categoryIcon, categoryLayout, repsInput, repsLabel, saveButton,
          setsInput, setsLabel, weightLabel, unitLabel, notesInput, notesLabel);
    }
    // Reached only via a break, with id still naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
