/*
 * Binds the activity_search_filter layout, rooted at a LinearLayout, to fifteen typed child
 * fields: text views, an autocomplete field, a spinner, an edit text, two lists, two buttons, a
 * guideline, a toolbar and an inner LinearLayout. inflate produces the tree and calls bind. bind
 * finds each child by id in order and passes the views to the constructor. The first missing id
 * aborts with a NullPointerException that names it.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class ActivitySearchFilterBinding implements ViewBinding {
  /**
   * The root, returned by getRoot. bind casts its argument to LinearLayout only after every lookup
   * has succeeded.
   */
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Found under R.id.applyB and cast to AppCompatButton.
   */
  @NonNull
  public final AppCompatButton button;
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;
  @NonNull
  public final Button button2;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView recyclerView2;
  @NonNull
  public final Spinner spinner;
  /**
   * A child found under R.id.linearLayout, separate from the root view.
   */
  @NonNull
  public final LinearLayout layout;
  @NonNull
  public final EditText editText;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView textView1;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView textView4;
  @NonNull
  public final TextView textView5;
  /**
   * Parameters follow the order of the lookups in bind, not the field order. Both lists have to
   * stay in step.
   */
  private ActivitySearchFilterBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatButton button, @NonNull LinearLayout layout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView1,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextView textView2,
      @NonNull Spinner spinner, @NonNull Guideline guideline, @NonNull TextView textView3,
      @NonNull Button button2, @NonNull RecyclerView recyclerView2, @NonNull TextView textView4,
      @NonNull EditText editText, @NonNull TextView textView5, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.autoCompleteTextView = autoCompleteTextView;
    this.button2 = button2;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.spinner = spinner;
    this.layout = layout;
    this.editText = editText;
    this.guideline = guideline;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true the root is added via addView, which
   * requires a non-null parent, before bind runs.
   */
  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step records id, then breaks to the throw on a null result, so only the first missing
    // view is reported. For example, with applyB and linearLayout present but the RecyclerView
    // absent, the message names R.id.recyclerView.
    missingId: {
      id = R.id.applyB;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView;
      // The assignment casts to AutoCompleteTextView, so a view of another class under this id
      // throws ClassCastException instead of reaching the missing-id path.
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.recyclerView23;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.classesHeadline;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.editText7;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new ActivitySearchFilterBinding((LinearLayout) rootView, button, layout, recyclerView,
          textView1, autoCompleteTextView, textView2, spinner, guideline, textView3, button2,
          recyclerView2, textView4, editText, textView5, toolbar);
    }
    // Only a break reaches this. The id saved at the failing step is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
