/*
 * Binds the views of the fragment_login layout, whose root must be a RelativeLayout, to typed
 * fields. inflate creates the tree and passes it to bind. bind finds six required children by id
 * in a fixed order and builds the binding through the private constructor. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * Bound to R.id.secondTextInput, while inputSecond below is bound to R.id.inputSecond, so the
   * ordinal in a field name does not follow the id.
   */
  @NonNull
  public final AppCompatEditText inputFirst;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final AppCompatEditText inputSecond;

  /**
   * The two ImageViews and the two AppCompatEditTexts share types, so only their argument order in
   * bind keeps them apart.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSubmit,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull AppCompatEditText inputFirst, @NonNull TextView textLabel,
      @NonNull AppCompatEditText inputSecond) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.inputFirst = inputFirst;
    this.textLabel = textLabel;
    this.inputSecond = inputSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It also supplies the LayoutParams for the
   * RelativeLayout root.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // id tracks the current lookup, so after a break it names the missing child, for example
    // R.id.textLabel when that view is absent.
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.secondTextInput;
      AppCompatEditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.inputSecond;
      AppCompatEditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new FragmentLoginBinding((RelativeLayout) rootView, buttonSubmit, imageFirst,
          imageSecond, inputFirst, textLabel, inputSecond);
    }
    // getResourceName yields a package:id/entry name, for example one ending in id/secondTextInput
    // when the view for inputFirst is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
