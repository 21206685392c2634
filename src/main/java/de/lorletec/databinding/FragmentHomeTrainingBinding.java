/*
 * Holds typed references to the views of the fragment_home_training layout, so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree and hands it to
 * bind, which finds each required child by id and passes all of them, in a fixed order, to the
 * private constructor. bind can also wrap a tree that was inflated elsewhere. The root must be a
 * SwipeRefreshLayout, and that same object serves as both getRoot() and refreshLayout. Because a
 * missing child ends bind with a NullPointerException, every instance has all of its fields set.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;
import de.lorletec.view.cardViews.CardViewConstraint;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeTrainingBinding implements ViewBinding {
  /**
   * Root of the view tree, returned by getRoot(). bind stores the same view it was given, cast to
   * SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * Placeholder for a layout that is inflated on demand. Once a stub is inflated it leaves the
   * view hierarchy, but this field still points at it. Use the view returned by ViewStub.inflate()
   * for the inflated content. A later bind on the same tree can fail to find the stub's id and
   * throw.
   */
  @NonNull
  public final ViewStub stubOne;

  @NonNull
  public final ViewStub stubTwo;

  @NonNull
  public final ViewStub stubThree;

  @NonNull
  public final ViewStub stubFour;

  @NonNull
  public final ViewStub stubFive;

  @NonNull
  public final ViewStub stubSix;

  @NonNull
  public final RecyclerView recyclerPrimary;

  @NonNull
  public final ViewStub stubSeven;

  @NonNull
  public final ViewStub stubEight;

  @NonNull
  public final RecyclerView recyclerSecondary;

  /**
   * Bound to R.id.titleText4, not to an id named titleText, so search the layout for that id when
   * editing this view. subtitleText, actionButton, iconImage, guideline, spacer and divider
   * likewise map to ids with a numeric suffix.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final ProgressBar progressMain;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CardViewConstraint cardPrimary;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  /**
   * Not looked up by id: bind assigns the root itself here, so refreshLayout and getRoot() are one
   * object. Refresh state or listeners set through either one affect the same widget.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Space spacer;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final CardViewConstraint cardSecondary;

  @NonNull
  public final AppCompatTextView labelThird;

  @NonNull
  public final AppCompatTextView labelFourth;

  @NonNull
  public final CardViewConstraint cardTertiary;

  @NonNull
  public final AppCompatTextView labelFifth;

  @NonNull
  public final ProgressBar progressSecondary;

  @NonNull
  public final AppCompatTextView labelSixth;

  @NonNull
  public final AppCompatTextView labelSeventh;

  /**
   * Arguments are positional. With nine AppCompatTextView and eight ViewStub parameters, swapping
   * two arguments of the same type would still compile but would wire fields to the wrong views.
   */
  private FragmentHomeTrainingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull ViewStub stubOne, @NonNull ViewStub stubTwo,
      @NonNull ViewStub stubThree, @NonNull ViewStub stubFour, @NonNull ViewStub stubFive,
      @NonNull ViewStub stubSix, @NonNull RecyclerView recyclerPrimary,
      @NonNull ViewStub stubSeven, @NonNull ViewStub stubEight,
      @NonNull RecyclerView recyclerSecondary, @NonNull AppCompatTextView titleText,
      @NonNull NestedScrollView scrollContent, @NonNull ProgressBar progressMain,
      @NonNull AppCompatTextView subtitleText, @NonNull CardViewConstraint cardPrimary,
      @NonNull MaterialButton actionButton, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Guideline guideline, @NonNull Space spacer,
      @NonNull View divider, @NonNull AppCompatImageView iconSecond,
      @NonNull CardViewConstraint cardSecondary, @NonNull AppCompatTextView labelThird,
      @NonNull AppCompatTextView labelFourth, @NonNull CardViewConstraint cardTertiary,
      @NonNull AppCompatTextView labelFifth, @NonNull ProgressBar progressSecondary,
      @NonNull AppCompatTextView labelSixth, @NonNull AppCompatTextView labelSeventh) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.stubOne = stubOne;
    this.stubTwo = stubTwo;
    this.stubThree = stubThree;
    this.stubFour = stubFour;
    this.stubFive = stubFive;
    this.stubSix = stubSix;
    this.recyclerPrimary = recyclerPrimary;
    this.stubSeven = stubSeven;
    this.stubEight = stubEight;
    this.recyclerSecondary = recyclerSecondary;
    this.titleText = titleText;
    this.scrollContent = scrollContent;
    this.progressMain = progressMain;
    this.subtitleText = subtitleText;
    this.cardPrimary = cardPrimary;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.refreshLayout = refreshLayout;
    this.guideline = guideline;
    this.spacer = spacer;
    this.divider = divider;
    this.iconSecond = iconSecond;
    this.cardSecondary = cardSecondary;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.cardTertiary = cardTertiary;
    this.labelFifth = labelFifth;
    this.progressSecondary = progressSecondary;
    this.labelSixth = labelSixth;
    this.labelSeventh = labelSeventh;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout through a covariant override, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width and layout_height attributes are not
   * turned into LayoutParams. The caller must add the returned root to a container.
   */
  @NonNull
  public static FragmentHomeTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentHomeTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type while leaving the attach to the step below, which runs only when requested. bind runs
    // in both cases, after any attach.
    View root = inflater.inflate(R.layout.fragment_home_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a SwipeRefreshLayout, or a cast below throws a ClassCastException that the
   * labeled block does not catch.
   */
  @NonNull
  public static FragmentHomeTrainingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned just before each lookup, so after break missingId it still names the child
    // that failed. For example, if labelFirst is absent, id equals R.id.labelFirst when control
    // reaches the throw. The label and the later String local can share a name because Java keeps
    // labels in their own namespace.
    missingId: {
      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.stubOne;
      ViewStub stubOne = ViewBindings.findChildViewById(rootView, id);
      if (stubOne == null) {
        break missingId;
      }

      id = R.id.stubTwo;
      ViewStub stubTwo = ViewBindings.findChildViewById(rootView, id);
      if (stubTwo == null) {
        break missingId;
      }

      id = R.id.stubThree;
      ViewStub stubThree = ViewBindings.findChildViewById(rootView, id);
      if (stubThree == null) {
        break missingId;
      }

      id = R.id.stubFour;
      ViewStub stubFour = ViewBindings.findChildViewById(rootView, id);
      if (stubFour == null) {
        break missingId;
      }

      id = R.id.stubFive;
      ViewStub stubFive = ViewBindings.findChildViewById(rootView, id);
      if (stubFive == null) {
        break missingId;
      }

      id = R.id.stubSix;
      ViewStub stubSix = ViewBindings.findChildViewById(rootView, id);
      if (stubSix == null) {
        break missingId;
      }

      id = R.id.recyclerPrimary;
      RecyclerView recyclerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrimary == null) {
        break missingId;
      }

      id = R.id.stubSeven;
      ViewStub stubSeven = ViewBindings.findChildViewById(rootView, id);
      if (stubSeven == null) {
        break missingId;
      }

      id = R.id.stubEight;
      ViewStub stubEight = ViewBindings.findChildViewById(rootView, id);
      if (stubEight == null) {
        break missingId;
      }

      id = R.id.recyclerSecondary;
      RecyclerView recyclerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }

      id = R.id.titleText4;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.progressMain;
      ProgressBar progressMain = ViewBindings.findChildViewById(rootView, id);
      if (progressMain == null) {
        break missingId;
      }

      id = R.id.subtitleText2;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cardPrimary;
      CardViewConstraint cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = R.id.actionButton2;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iconImage2;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.labelFirst;
      AppCompatTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.labelSecond;
      AppCompatTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      // This cast runs only after the lookups above succeed. With a wrong root type, an earlier
      // missing child is reported as usual; otherwise the failure is a ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.guideline6;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.spacer6;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.cardSecondary;
      CardViewConstraint cardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = R.id.labelThird;
      AppCompatTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.labelFourth;
      AppCompatTextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.cardTertiary;
      CardViewConstraint cardTertiary = ViewBindings.findChildViewById(rootView, id);
      if (cardTertiary == null) {
        break missingId;
      }

      id = R.id.labelFifth;
      AppCompatTextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = R.id.progressSecondary;
      ProgressBar progressSecondary = ViewBindings.findChildViewById(rootView, id);
      if (progressSecondary == null) {
        break missingId;
      }

      id = R.id.labelSixth;
      AppCompatTextView labelSixth = ViewBindings.findChildViewById(rootView, id);
      if (labelSixth == null) {
        break missingId;
      }

      id = R.id.labelSeventh;
      AppCompatTextView labelSeventh = ViewBindings.findChildViewById(rootView, id);
      if (labelSeventh == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The first argument casts the root again
      // and is the same object as refreshLayout.
      return new FragmentHomeTrainingBinding((SwipeRefreshLayout) rootView, linearContainer, stubOne,
          stubTwo, stubThree, stubFour, stubFive, stubSix, recyclerPrimary, stubSeven, stubEight,
          recyclerSecondary, titleText, scrollContent, progressMain, subtitleText, cardPrimary,
          actionButton, iconImage, labelFirst, labelSecond, refreshLayout, guideline, spacer,
          divider, iconSecond, cardSecondary, labelThird, labelFourth, cardTertiary, labelFifth,
          progressSecondary, labelSixth, labelSeventh);
    }
    // getResourceName turns the numeric id into the form package:type/entry, so a missing
    // labelFirst is reported as ending in id/labelFirst rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so a layout edit that drops or renames any bound id
    // surfaces only here, at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
