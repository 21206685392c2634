/*
 * Binds the fragment_dialog_image_upload layout, whose ScrollView root contains an EditText, two
 * TextInputLayouts, a RecyclerView, an AutoCompleteTextView, an AppCompatButton and a TextView.
 * inflate builds the tree and hands it to bind, which finds those seven children by id in order
 * and throws at the first one absent. The scrollView field is the root itself.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import de.lorletec.R;

public final class FragmentDialogImageUploadBinding implements ViewBinding {
  private final ScrollView rootView;

  public final EditText textEditText;

  public final TextInputLayout firstInputLayout;

  /**
   * Same object as rootView. bind assigns it from a cast of the root rather than a lookup, so
   * getRoot and this field return the same ScrollView.
   */
  public final ScrollView scrollView;

  public final RecyclerView recyclerView;

  public final AutoCompleteTextView autoCompleteTextView;

  public final TextInputLayout secondInputLayout;

  public final AppCompatButton button;

  public final TextView textView;

  private FragmentDialogImageUploadBinding(ScrollView rootView, EditText textEditText,
      TextInputLayout firstInputLayout, ScrollView scrollView, RecyclerView recyclerView,
      AutoCompleteTextView autoCompleteTextView, TextInputLayout secondInputLayout,
      AppCompatButton button, TextView textView) {
    this.rootView = rootView;
    this.textEditText = textEditText;
    this.firstInputLayout = firstInputLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.secondInputLayout = secondInputLayout;
    this.button = button;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for LayoutParams. attachToRoot stays false so the inflater
    // returns the ScrollView that bind casts, rather than parent.
    View root = inflater.inflate(R.layout.fragment_dialog_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogImageUploadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.textEditText;
      EditText textEditText = ViewBindings.findChildViewById(rootView, id);
      if (textEditText == null) {
        break missingId;
      }

      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      // This cast runs after the first two lookups. A missing textEditText or firstInputLayout is
      // reported even when the root is not a ScrollView. For the later views, ClassCastException
      // on a wrong root comes first.
      ScrollView scrollView = (ScrollView) rootView;

      // Apart from secondInputLayout, the ids from here on carry the imageUpload prefix while
      // their fields do not; for example, recyclerView is read from imageUploadRecyclerView.
      id = R.id.imageUploadRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.imageUploadAutoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.imageUploadButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageUploadTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is passed twice as the same object: once as rootView for getRoot and once as the
      // public scrollView field.
      return new FragmentDialogImageUploadBinding((ScrollView) rootView, textEditText,
          firstInputLayout, scrollView, recyclerView, autoCompleteTextView, secondInputLayout,
          button, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
