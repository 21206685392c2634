/*
 * Exposes an action button, two text views, a list, an inner linear layout and a toolbar from a
 * LinearLayout-rooted layout. inflate loads R.layout.activity_export_personal_data and passes the
 * root to bind, which resolves all six children before building the binding. No field aliases the
 * root. rootView stays private and is reached only through getRoot.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.lorletec.R;

public final class ActivityExportPersonalDataBinding implements ViewBinding {
  public final AppCompatButton actionButton;

  /**
   * Looked up by ID under R.id.linearLayout, not taken from the root cast, even though both have
   * the type LinearLayout.
   */
  public final LinearLayout linearLayout;

  private final LinearLayout rootView;

  public final TextView firstTextView;

  public final RecyclerView recyclerView;

  public final TextView secondTextView;

  public final Toolbar toolbar;

  /**
   * The parameter order differs from the field order. The two TextView parameters share a type, so
   * swapping them at the call in bind would compile but exchange the views.
   */
  private ActivityExportPersonalDataBinding(LinearLayout rootView,
      AppCompatButton actionButton, TextView firstTextView,
      RecyclerView recyclerView, TextView secondTextView,
      LinearLayout linearLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstTextView = firstTextView;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityExportPersonalDataBinding inflate(LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  public static ActivityExportPersonalDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent only informs the root's layout params, and addView
    // attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_export_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityExportPersonalDataBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // recyclerView is read from exportRecyclerView, not from an ID of the same name.
      id = R.id.exportRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, and
      // this happens only after all six lookups succeed.
      return new ActivityExportPersonalDataBinding((LinearLayout) rootView, actionButton,
          firstTextView, recyclerView, secondTextView, linearLayout, toolbar);
    }
    // If actionButton is absent, id is R.id.actionButton and none of the five later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
