/*
 * Binds the livestream filter layout, whose root is a LinearLayout, to fourteen typed fields.
 * These include three spinners, an edit text, two buttons, a toolbar and a recycler list. inflate
 * creates the view tree and calls bind. bind finds each child by id in a fixed order, throws a
 * NullPointerException naming the first id it cannot find, and otherwise passes all views to the
 * private constructor. Unlike several sibling bindings, no public field refers to the root; only
 * getRoot exposes it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class ActivityLivestreamsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to id applyB.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * Bound to id bioView. The view under that id must be an AppCompatEditText for the cast in bind.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * A plain Button, while button is an AppCompatButton. The casts in bind rely on the view classes
   * the layout actually creates under these ids.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound to id typeIcon, so the view with that id must be a Spinner or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView textView5;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityLivestreamsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton button, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView1, @NonNull Spinner spinner,
      @NonNull TextView textView2, @NonNull Spinner spinner1,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatEditText editText,
      @NonNull AppCompatTextView textView4, @NonNull Button button1, @NonNull Toolbar toolbar,
      @NonNull Spinner spinner2, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.button = button;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.spinner = spinner;
    this.textView2 = textView2;
    this.spinner1 = spinner1;
    this.textView3 = textView3;
    this.editText = editText;
    this.textView4 = textView4;
    this.button1 = button1;
    this.toolbar = toolbar;
    this.spinner2 = spinner2;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivestreamsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivestreamsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_livestreams_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivestreamsFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search and is not changed on failure, so a break reports exactly
    // the first missing view. If applyB, linearLayout and recyclerView are found but textView13 is
    // not, the message names textView13.
    missingId: {
      id = R.id.applyB;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.textView35;
      AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.bioView;
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.textView43;
      AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view given to bind is not a LinearLayout.
      return new ActivityLivestreamsFilterBinding((LinearLayout) rootView, button, linearLayout,
          recyclerView, textView1, spinner, textView2, spinner1, textView3, editText, textView4,
          button1, toolbar, spinner2, textView5);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
