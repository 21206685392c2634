/*
 * Inflates or wraps the fragment_trainingai layout and resolves its child views into public final
 * fields, so callers can reach them without repeated ID lookups. Both inflate overloads end in
 * bind, which looks up each required ID under the root in a fixed order and passes the results to
 * the private constructor. The first ID that resolves to nothing aborts the whole binding with a
 * NullPointerException naming that resource. Several fields hold a view whose resource ID differs
 * from the field name, so check bind before renaming either side. The root must be a
 * NestedScrollView, and it is exposed both through getRoot and through scrollView.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;
import de.lorletec.view.cardViews.CardViewConstraint;

/**
 * Instances are immutable and come only from bind, which both inflate overloads call; every field
 * is assigned once in the constructor.
 */
public final class FragmentTrainingaiBinding implements ViewBinding {
  /**
   * The same object as scrollView, because bind casts the given root rather than searching for it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Filled from the view with ID imageView, looked up as a plain TextView, not from an ID named
   * textView.
   */
  @NonNull
  public final TextView textView;

  /**
   * Holds the view with ID imageView0; imageView2 and imageView3 hold imageView1 and imageView2,
   * each shifted by one.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  /**
   * Holds the view with ID textView; textView3, textView4 and textView5 hold textView0, textView1
   * and textView2 in that order.
   */
  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final CardViewConstraint constraintCard;

  @NonNull
  public final Space spacer;

  /**
   * Holds the view with ID textView3.
   */
  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final CardViewConstraint constraintCard2;

  @NonNull
  public final View divider;

  @NonNull
  public final Space spacer2;

  @NonNull
  public final Space spacer3;

  @NonNull
  public final Space spacer4;

  /**
   * Not looked up by ID: bind sets it to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton button;

  /**
   * Holds the view with ID textView4.
   */
  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final Space spacer5;

  @NonNull
  public final Space spacer6;

  @NonNull
  public final Space spacer7;

  @NonNull
  public final Space spacer8;

  @NonNull
  public final Space spacer9;

  @NonNull
  public final Space spacer10;

  /**
   * Holds the view with ID textView5.
   */
  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final View divider2;

  /**
   * Only stores the views, since all lookups and null checks happen in bind. bind passes its
   * arguments by position, so this parameter order must stay aligned with the argument list there.
   */
  private FragmentTrainingaiBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull FrameLayout frameLayout, @NonNull TextView textView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull CardViewConstraint constraintCard,
      @NonNull Space spacer, @NonNull AppCompatTextView textView6,
      @NonNull CardViewConstraint constraintCard2, @NonNull View divider, @NonNull Space spacer2,
      @NonNull Space spacer3, @NonNull Space spacer4, @NonNull NestedScrollView scrollView,
      @NonNull MaterialButton button, @NonNull AppCompatTextView textView7, @NonNull Space spacer5,
      @NonNull Space spacer6, @NonNull Space spacer7, @NonNull Space spacer8,
      @NonNull Space spacer9, @NonNull Space spacer10, @NonNull AppCompatTextView textView8,
      @NonNull View divider2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.constraintCard = constraintCard;
    this.spacer = spacer;
    this.textView6 = textView6;
    this.constraintCard2 = constraintCard2;
    this.divider = divider;
    this.spacer2 = spacer2;
    this.spacer3 = spacer3;
    this.spacer4 = spacer4;
    this.scrollView = scrollView;
    this.button = button;
    this.textView7 = textView7;
    this.spacer5 = spacer5;
    this.spacer6 = spacer6;
    this.spacer7 = spacer7;
    this.spacer8 = spacer8;
    this.spacer9 = spacer9;
    this.spacer10 = spacer10;
    this.textView8 = textView8;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root passed to bind; for bindings made through inflate, that is the freshly
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentTrainingaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so the parent only supplies layout parameters for the
    // root. Attaching separately below means bind always receives the layout root instead of the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_trainingai, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingaiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource ID into id before searching. When a check breaks out of this
    // labeled block, id therefore still names the first view that was not found, and all later
    // lookups are skipped.
    missingId: {
      id = R.id.barrier;
      // The result type comes from the assignment target, so a view with this ID but of an
      // incompatible class fails here with a ClassCastException rather than at the null check.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      TextView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView0;
      AppCompatImageView imageView0 = ViewBindings.findChildViewById(rootView, id);
      if (imageView0 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView0;
      AppCompatTextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.constraintCard;
      CardViewConstraint constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.constraintCard2;
      CardViewConstraint constraintCard2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.spacer2;
      Space spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.spacer3;
      Space spacer3 = ViewBindings.findChildViewById(rootView, id);
      if (spacer3 == null) {
        break missingId;
      }

      id = R.id.spacer4;
      Space spacer4 = ViewBindings.findChildViewById(rootView, id);
      if (spacer4 == null) {
        break missingId;
      }

      // The root itself is cast instead of searched for. A root that is not a NestedScrollView
      // throws ClassCastException here, after all earlier lookups have succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.spacer5;
      Space spacer5 = ViewBindings.findChildViewById(rootView, id);
      if (spacer5 == null) {
        break missingId;
      }

      id = R.id.spacer6;
      Space spacer6 = ViewBindings.findChildViewById(rootView, id);
      if (spacer6 == null) {
        break missingId;
      }

      id = R.id.spacer7;
      Space spacer7 = ViewBindings.findChildViewById(rootView, id);
      if (spacer7 == null) {
        break missingId;
      }

      id = R.id.spacer8;
      Space spacer8 = ViewBindings.findChildViewById(rootView, id);
      if (spacer8 == null) {
        break missingId;
      }

      id = R.id.spacer9;
      Space spacer9 = ViewBindings.findChildViewById(rootView, id);
      if (spacer9 == null) {
        break missingId;
      }

      id = R.id.spacer10;
      Space spacer10 = ViewBindings.findChildViewById(rootView, id);
      if (spacer10 == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Arguments are matched by position: imageView goes to the textView field, imageView0 to
      // imageView, textView to textView2, textView3 to textView6, textView4 to textView7 and
      // textView5 to textView8.
      return new FragmentTrainingaiBinding((NestedScrollView) rootView, barrier, frameLayout,
          imageView, imageView0, imageView1, imageView2, textView, textView0, textView1, textView2,
          constraintCard, spacer, textView3, constraintCard2, divider, spacer2, spacer3, spacer4,
          scrollView, button, textView4, spacer5, spacer6, spacer7, spacer8, spacer9, spacer10,
          textView5, divider2);
    }
    // Reached only through a break. getResourceName turns the stored ID into its full resource
    // name, of the form package:id/divider2 when divider2 was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
