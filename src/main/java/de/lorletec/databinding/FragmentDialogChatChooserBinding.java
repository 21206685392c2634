/*
 * Binds the fragment_dialog_chat_chooser layout: a ConstraintLayout root with four text views, two
 * edit fields, a RoundedImageView, two plain Views, a Barrier and a RecyclerView. inflate builds
 * the tree and passes it to bind. bind looks up those eleven children by id in a fixed order and
 * stops with a NullPointerException at the first one missing. Otherwise it builds the binding
 * around the cast root.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;

public final class FragmentDialogChatChooserBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  /**
   * A ConstraintLayout helper with no drawing of its own, bound by id like the other views.
   */
  public final Barrier barrier;

  /**
   * Typed as plain View, so callers get only View methods on firstView and secondView unless they
   * cast.
   */
  public final View firstView;

  public final View secondView;

  /**
   * Typed as the RoundedImageView class, so the layout must declare that class under avatarImage.
   */
  public final RoundedImageView avatarImage;

  /**
   * Both edit fields use ids that match their field names, without the chatChooser prefix carried
   * by the text views and the list.
   */
  public final AppCompatEditText firstEditText;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final RecyclerView recyclerView;

  public final AppCompatEditText secondEditText;

  private FragmentDialogChatChooserBinding(ConstraintLayout rootView, TextView firstTextView,
      TextView secondTextView, Barrier barrier, View firstView, View secondView,
      RoundedImageView avatarImage, AppCompatEditText firstEditText, TextView thirdTextView,
      TextView fourthTextView, RecyclerView recyclerView, AppCompatEditText secondEditText) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.barrier = barrier;
    this.firstView = firstView;
    this.secondView = secondView;
    this.avatarImage = avatarImage;
    this.firstEditText = firstEditText;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.recyclerView = recyclerView;
    this.secondEditText = secondEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChatChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChatChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_chat_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChatChooserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup result lands in a typed local. A view of another class under a matching id
    // therefore ends bind with ClassCastException, not with the missing-view message.
    missingId: {
      // Text view and list ids carry the chatChooser prefix while their fields do not; for
      // example, firstTextView is read from chatChooserFirstTextView.
      id = R.id.chatChooserFirstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.chatChooserSecondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      AppCompatEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.chatChooserThirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.chatChooserFourthTextView;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.chatChooserRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      AppCompatEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. All four text views share a type, as do
      // firstView and secondView, so a swap would still compile.
      return new FragmentDialogChatChooserBinding((ConstraintLayout) rootView, firstTextView,
          secondTextView, barrier, firstView, secondView, avatarImage, firstEditText, thirdTextView,
          fourthTextView, recyclerView, secondEditText);
    }
    // id still holds the value from the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
