/*
 * Binds the views of the activity_add_to_vacation layout to typed final fields. inflate builds the
 * layout and passes its root to bind, which looks up the eight required children by id in field
 * order. It constructs the binding only when all of them are found; the first missing view stops
 * the lookup and raises a NullPointerException naming its resource.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

public final class ActivityAddToVacationBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout because bind casts the root view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView vacationsList;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddToVacationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView vacationsList,
      @NonNull RecyclerView selectedList, @NonNull ProgressBar progressBar,
      @NonNull EditText searchInput, @NonNull LinearLayout emptyStateLayout, @NonNull View divider,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.vacationsList = vacationsList;
    this.selectedList = selectedList;
    this.progressBar = progressBar;
    this.searchInput = searchInput;
    this.emptyStateLayout = emptyStateLayout;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAddToVacationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddToVacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Adding the view is
    // a separate step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_to_vacation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityAddToVacationBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Any failed lookup breaks out of this block, and only a complete set reaches the return
    // inside it.
    missingId: {
      id = R.id.container;
      // The search covers the views below rootView, not rootView itself.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.vacationsList;
      RecyclerView vacationsList = ViewBindings.findChildViewById(rootView, id);
      if (vacationsList == null) {
        break missingId;
      }

      id = R.id.selectedList;
      RecyclerView selectedList = ViewBindings.findChildViewById(rootView, id);
      if (selectedList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddToVacationBinding((RelativeLayout) rootView, container, vacationsList,
          selectedList, progressBar, searchInput, emptyStateLayout, divider, toolbar);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
