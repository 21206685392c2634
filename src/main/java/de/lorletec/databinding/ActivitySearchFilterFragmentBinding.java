/*
 * Holds typed references to the views of the search-filter layout, so callers can use them without
 * looking each one up. Instances come only from bind, which both inflate overloads call after
 * inflating the layout. bind resolves fifteen child views by id and casts each to its declared
 * type. It throws a NullPointerException naming the first id it cannot find. The root is a
 * LinearLayout returned by getRoot, and every public field is final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySearchFilterFragmentBinding implements ViewBinding {
  /**
   * The root view passed to bind; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final AppCompatAutoCompleteTextView inputText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Spinner spinner;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing; moving it in code
   * moves every view constrained to it.
   */
  @NonNull
  public final Guideline splitLine;

  @NonNull
  public final TextView summaryAllText;

  @NonNull
  public final Button summaryRemoveThemButton;

  @NonNull
  public final RecyclerView summaryRecyclerView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final AppCompatEditText text;

  @NonNull
  public final TextView topInfoText;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private ActivitySearchFilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView filterRecyclerView, @NonNull TextView filterText,
      @NonNull AppCompatImageButton imageButton,
      @NonNull AppCompatAutoCompleteTextView inputText, @NonNull TextView labelText,
      @NonNull Spinner spinner, @NonNull Guideline splitLine, @NonNull TextView summaryAllText,
      @NonNull Button summaryRemoveThemButton, @NonNull RecyclerView summaryRecyclerView,
      @NonNull TextView summaryText, @NonNull AppCompatEditText text,
      @NonNull TextView topInfoText) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.filterRecyclerView = filterRecyclerView;
    this.filterText = filterText;
    this.imageButton = imageButton;
    this.inputText = inputText;
    this.labelText = labelText;
    this.spinner = spinner;
    this.splitLine = splitLine;
    this.summaryAllText = summaryAllText;
    this.summaryRemoveThemButton = summaryRemoveThemButton;
    this.summaryRecyclerView = summaryRecyclerView;
    this.summaryText = summaryText;
    this.text = text;
    this.topInfoText = topInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent the inflater cannot build layout
   * parameters for the root, so layout_* attributes on the root element take no effect until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static ActivitySearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is always false here, so the inflater can still
    // create the root's layout parameters from it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_search_filter_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFilterFragmentBinding bind(@NonNull View rootView) {
    // id is set just before each lookup and declared outside the labeled block, so after a break
    // it still holds the id that failed and the message below can name it.
    int id;
    // Lookups run in this order, and the first one that returns null breaks straight to the throw,
    // so later ids are not checked; only reaching the end of the block returns a binding.
    missingId: {
      id = R.id.button;
      // findChildViewById searches the views under rootView. The cast throws ClassCastException if
      // a view with this id exists but is of another type, for example a plain Button instead of a
      // MaterialButton.
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.filter_recyclerView;
      RecyclerView filterRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.imageButton;
      AppCompatImageButton imageButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.inputText;
      AppCompatAutoCompleteTextView inputText = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.split_line;
      Guideline splitLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.summary_all_text;
      TextView summaryAllText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryAllText == null) {
        break missingId;
      }

      id = R.id.summary_removeThemButton;
      Button summaryRemoveThemButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (summaryRemoveThemButton == null) {
        break missingId;
      }

      id = R.id.summary_recyclerView;
      RecyclerView summaryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (summaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatEditText text = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.topInfo_text;
      TextView topInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topInfoText == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a root of another type throws ClassCastException
      // rather than the missing-id exception.
      return new ActivitySearchFilterFragmentBinding((LinearLayout) rootView, button, contentLayout,
          filterRecyclerView, filterText, imageButton, inputText, labelText, spinner, splitLine,
          summaryAllText, summaryRemoveThemButton, summaryRecyclerView, summaryText, text,
          topInfoText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // summary_text gives a message ending in ":id/summary_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
