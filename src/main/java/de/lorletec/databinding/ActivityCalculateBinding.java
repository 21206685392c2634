/*
 * Connects the views of the activity_calculate layout to typed, final fields, so callers can reach
 * each widget without doing their own lookups. A caller either uses one of the inflate methods,
 * which inflate the layout and pass the new root to bind, or calls bind directly on a hierarchy
 * that is already inflated. bind looks up each required id below the root in a fixed order, stops
 * at the first id it cannot find, and throws with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, which just stores the views. After that the
 * instance changes nothing, and getRoot returns the FrameLayout the lookups started from.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import de.lorletec.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view that was present when bind ran. The fields are final and are not refreshed if views
 * are later removed from or replaced in the hierarchy.
 */
public final class ActivityCalculateBinding implements ViewBinding {
  /**
   * This is the view bind searched, kept private and exposed through getRoot. bind casts it to
   * FrameLayout, so the layout's top element must be a FrameLayout or a subclass, otherwise
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * firstView, secondView, thirdView and fourthView are typed as plain View, so whatever element
   * carries these ids is accepted without any narrower cast.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  /**
   * This field is filled from R.id.firstSpace2, not from an id with the field's own name.
   * secondSpace, thirdSpace, barrier, progressBar and button are also bound from ids whose names
   * differ from the field names. A rename in the layout therefore has to change the id used in
   * bind, while the field name can stay as it is.
   */
  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space secondSpace;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final Space thirdSpace;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatImageView fifthImage;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatImageView sixthImage;

  @NonNull
  public final Space fourthSpace;

  @NonNull
  public final AppCompatImageView seventhImage;

  @NonNull
  public final Space fifthSpace;

  @NonNull
  public final Space sixthSpace;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final Space seventhSpace;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView seventhText;

  @NonNull
  public final Space eighthSpace;

  @NonNull
  public final AppCompatTextView eighthText;

  @NonNull
  public final Space ninthSpace;

  @NonNull
  public final AppCompatImageView eighthImage;

  @NonNull
  public final View fourthView;

  @NonNull
  public final Space tenthSpace;

  @NonNull
  public final Space eleventhSpace;

  @NonNull
  public final Space twelfthSpace;

  @NonNull
  public final AppCompatTextView ninthText;

  @NonNull
  public final AppCompatTextView tenthText;

  @NonNull
  public final AppCompatTextView eleventhText;

  @NonNull
  public final AppCompatImageView ninthImage;

  @NonNull
  public final AppCompatTextView twelfthText;

  @NonNull
  public final AppCompatTextView thirteenthText;

  @NonNull
  public final AppCompatImageView tenthImage;

  @NonNull
  public final AppCompatTextView fourteenthText;

  @NonNull
  public final AppCompatTextView fifteenthText;

  @NonNull
  public final AppCompatImageView eleventhImage;

  @NonNull
  public final Space thirteenthSpace;

  @NonNull
  public final AppCompatTextView sixteenthText;

  @NonNull
  public final AppCompatTextView seventeenthText;

  @NonNull
  public final AppCompatImageView twelfthImage;

  @NonNull
  public final Space fourteenthSpace;

  @NonNull
  public final AppCompatTextView eighteenthText;

  @NonNull
  public final AppCompatTextView nineteenthText;

  @NonNull
  public final AppCompatTextView twentiethText;

  @NonNull
  public final Space fifteenthSpace;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Guideline fourthGuideline;

  @NonNull
  public final Guideline fifthGuideline;

  @NonNull
  public final Guideline sixthGuideline;

  @NonNull
  public final Space sixteenthSpace;

  @NonNull
  public final AppCompatTextView twentyFirstText;

  @NonNull
  public final AppCompatTextView twentySecondText;

  @NonNull
  public final Space seventeenthSpace;

  @NonNull
  public final AppCompatTextView twentyThirdText;

  @NonNull
  public final AppCompatTextView twentyFourthText;

  @NonNull
  public final AppCompatTextView twentyFifthText;

  @NonNull
  public final Space eighteenthSpace;

  @NonNull
  public final AppCompatTextView twentySixthText;

  @NonNull
  public final AppCompatTextView twentySeventhText;

  @NonNull
  public final Space nineteenthSpace;

  @NonNull
  public final AppCompatTextView twentyEighthText;

  /**
   * This is a ConstraintLayout found by id below the root, not the root itself. getRoot returns
   * the FrameLayout, so code that needs this container must use this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Space twentiethSpace;

  @NonNull
  public final AppCompatTextView twentyNinthText;

  /**
   * The constructor only stores each argument in the field of the same name and does no checks of
   * its own; it relies on bind having already rejected every null lookup. Many parameters share a
   * type, so the argument order in bind's call must match this list exactly. Swapping two Space or
   * AppCompatTextView arguments would still compile but would leave two fields pointing at each
   * other's views.
   */
  private ActivityCalculateBinding(@NonNull FrameLayout rootView, @NonNull View firstView,
      @NonNull View secondView, @NonNull View thirdView, @NonNull Space firstSpace,
      @NonNull Space secondSpace,
      @NonNull Barrier barrier, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatImageView thirdImage, @NonNull Space thirdSpace,
      @NonNull AppCompatTextView secondText,
      @NonNull AppCompatImageView fourthImage, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatImageView fifthImage, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatImageView sixthImage, @NonNull Space fourthSpace,
      @NonNull AppCompatImageView seventhImage,
      @NonNull Space fifthSpace, @NonNull Space sixthSpace, @NonNull AppCompatTextView fifthText,
      @NonNull Space seventhSpace, @NonNull AppCompatTextView sixthText,
      @NonNull AppCompatTextView seventhText,
      @NonNull Space eighthSpace, @NonNull AppCompatTextView eighthText, @NonNull Space ninthSpace,
      @NonNull AppCompatImageView eighthImage, @NonNull View fourthView,
      @NonNull Space tenthSpace, @NonNull Space eleventhSpace, @NonNull Space twelfthSpace,
      @NonNull AppCompatTextView ninthText, @NonNull AppCompatTextView tenthText,
      @NonNull AppCompatTextView eleventhText, @NonNull AppCompatImageView ninthImage,
      @NonNull AppCompatTextView twelfthText, @NonNull AppCompatTextView thirteenthText,
      @NonNull AppCompatImageView tenthImage, @NonNull AppCompatTextView fourteenthText,
      @NonNull AppCompatTextView fifteenthText, @NonNull AppCompatImageView eleventhImage,
      @NonNull Space thirteenthSpace, @NonNull AppCompatTextView sixteenthText,
      @NonNull AppCompatTextView seventeenthText, @NonNull AppCompatImageView twelfthImage,
      @NonNull Space fourteenthSpace, @NonNull AppCompatTextView eighteenthText,
      @NonNull AppCompatTextView nineteenthText, @NonNull AppCompatTextView twentiethText,
      @NonNull Space fifteenthSpace, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline,
      @NonNull Guideline thirdGuideline, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton button, @NonNull Guideline fourthGuideline,
      @NonNull Guideline fifthGuideline, @NonNull Guideline sixthGuideline,
      @NonNull Space sixteenthSpace,
      @NonNull AppCompatTextView twentyFirstText, @NonNull AppCompatTextView twentySecondText,
      @NonNull Space seventeenthSpace, @NonNull AppCompatTextView twentyThirdText,
      @NonNull AppCompatTextView twentyFourthText, @NonNull AppCompatTextView twentyFifthText,
      @NonNull Space eighteenthSpace,
      @NonNull AppCompatTextView twentySixthText, @NonNull AppCompatTextView twentySeventhText,
      @NonNull Space nineteenthSpace,
      @NonNull AppCompatTextView twentyEighthText, @NonNull ConstraintLayout constraintLayout,
      @NonNull Space twentiethSpace,
      @NonNull AppCompatTextView twentyNinthText) {
    // rootView is kept only so that getRoot can return it. None of the bound views are looked up
    // again from it later.
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.firstSpace = firstSpace;
    this.secondSpace = secondSpace;
    this.barrier = barrier;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.thirdImage = thirdImage;
    this.thirdSpace = thirdSpace;
    this.secondText = secondText;
    this.fourthImage = fourthImage;
    this.thirdText = thirdText;
    this.fifthImage = fifthImage;
    this.fourthText = fourthText;
    this.sixthImage = sixthImage;
    this.fourthSpace = fourthSpace;
    this.seventhImage = seventhImage;
    this.fifthSpace = fifthSpace;
    this.sixthSpace = sixthSpace;
    this.fifthText = fifthText;
    this.seventhSpace = seventhSpace;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthSpace = eighthSpace;
    this.eighthText = eighthText;
    this.ninthSpace = ninthSpace;
    this.eighthImage = eighthImage;
    this.fourthView = fourthView;
    this.tenthSpace = tenthSpace;
    this.eleventhSpace = eleventhSpace;
    this.twelfthSpace = twelfthSpace;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.ninthImage = ninthImage;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.tenthImage = tenthImage;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.eleventhImage = eleventhImage;
    this.thirteenthSpace = thirteenthSpace;
    this.sixteenthText = sixteenthText;
    this.seventeenthText = seventeenthText;
    this.twelfthImage = twelfthImage;
    this.fourteenthSpace = fourteenthSpace;
    this.eighteenthText = eighteenthText;
    this.nineteenthText = nineteenthText;
    this.twentiethText = twentiethText;
    this.fifteenthSpace = fifteenthSpace;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.progressBar = progressBar;
    this.button = button;
    this.fourthGuideline = fourthGuideline;
    this.fifthGuideline = fifthGuideline;
    this.sixthGuideline = sixthGuideline;
    this.sixteenthSpace = sixteenthSpace;
    this.twentyFirstText = twentyFirstText;
    this.twentySecondText = twentySecondText;
    this.seventeenthSpace = seventeenthSpace;
    this.twentyThirdText = twentyThirdText;
    this.twentyFourthText = twentyFourthText;
    this.twentyFifthText = twentyFifthText;
    this.eighteenthSpace = eighteenthSpace;
    this.twentySixthText = twentySixthText;
    this.twentySeventhText = twentySeventhText;
    this.nineteenthSpace = nineteenthSpace;
    this.twentyEighthText = twentyEighthText;
    this.constraintLayout = constraintLayout;
    this.twentiethSpace = twentiethSpace;
    this.twentyNinthText = twentyNinthText;
  }

  /**
   * This narrows the ViewBinding return type to FrameLayout, so callers get the exact root type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same object that bind received and searched, not a copy, and it is never the
    // nested constraintLayout.
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the root gets no layout params from a container
   * and is attached nowhere; the caller decides where to place it.
   */
  @NonNull
  public static ActivityCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    // It delegates with a null parent and attachToParent set to false, so on this path the
    // three-argument version never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView. When it is false, parent may be null and only affects how the inflater builds
   * the root's layout params.
   */
  @NonNull
  public static ActivityCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With false, the
    // inflater returns the layout's own root instead of parent, which is the view bind must
    // receive and cast to FrameLayout. Passing a non-null parent still lets the inflater create
    // matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_calculate, parent, false);
    // Attaching is done separately so that root, not parent, stays the value handed to bind.
    if (attachToParent) {
      // addView places the root last among parent's children, using the layout params the inflater
      // set when parent was non-null.
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the root has therefore already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * bind works on any already inflated hierarchy of this layout, not only on one from inflate. The
   * lookups run one after another in the order below, and the first missing id ends the search, so
   * only that id is reported even if later ones are also missing. A view of the wrong type under
   * an id fails with a ClassCastException at its own assignment, rather than producing the
   * missing-view exception.
   */
  @NonNull
  public static ActivityCalculateBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // failed lookup for the error message. Each step assigns id just before its lookup for this
    // reason.
    int id;
    // missingId labels a plain block, not a loop. break missingId jumps past the return to the
    // error code below, and the return at the end of the block is the only way to leave bind
    // normally.
    missingId: {
      // For example, if the layout lacked R.id.thirdView, the first two lookups would pass, id
      // would be set to R.id.thirdView, that lookup would return null, and the break would leave
      // id holding that value for the message.
      id = R.id.firstView;
      // findChildViewById has a generic return type inferred from the variable, so the cast to the
      // declared type happens at each assignment like this one. It returns null when no view with
      // the id is found below rootView.
      View firstView = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is absent, and the break skips every remaining lookup as well
      // as the constructor call.
      if (firstView == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.thirdView;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // The id read here ends in 2 while the local variable and the field are named firstSpace;
      // the lookup uses the id exactly as written.
      id = R.id.firstSpace2;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.secondSpace2;
      Space secondSpace = ViewBindings.findChildViewById(rootView, id);
      if (secondSpace == null) {
        break missingId;
      }

      // A Barrier is a View subclass, so it is found and required in the same way as the visible
      // widgets; a layout without this id fails at this step.
      id = R.id.barrier3;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.firstImage;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.firstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // As with firstSpace, the id name differs from the local name, and the field thirdSpace
      // receives whatever view carries this id.
      id = R.id.thirdSpace2;
      Space thirdSpace = ViewBindings.findChildViewById(rootView, id);
      if (thirdSpace == null) {
        break missingId;
      }

      id = R.id.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.thirdText;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fifthImage;
      AppCompatImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.fourthText;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.sixthImage;
      AppCompatImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.fourthSpace;
      Space fourthSpace = ViewBindings.findChildViewById(rootView, id);
      if (fourthSpace == null) {
        break missingId;
      }

      id = R.id.seventhImage;
      AppCompatImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = R.id.fifthSpace;
      Space fifthSpace = ViewBindings.findChildViewById(rootView, id);
      if (fifthSpace == null) {
        break missingId;
      }

      id = R.id.sixthSpace;
      Space sixthSpace = ViewBindings.findChildViewById(rootView, id);
      if (sixthSpace == null) {
        break missingId;
      }

      id = R.id.fifthText;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.seventhSpace;
      Space seventhSpace = ViewBindings.findChildViewById(rootView, id);
      if (seventhSpace == null) {
        break missingId;
      }

      id = R.id.sixthText;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.seventhText;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.eighthSpace;
      Space eighthSpace = ViewBindings.findChildViewById(rootView, id);
      if (eighthSpace == null) {
        break missingId;
      }

      id = R.id.eighthText;
      AppCompatTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.ninthSpace;
      Space ninthSpace = ViewBindings.findChildViewById(rootView, id);
      if (ninthSpace == null) {
        break missingId;
      }

      id = R.id.eighthImage;
      AppCompatImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }

      // This lookup is stored as a plain View, so unlike the typed lookups around it, it cannot
      // fail on the element's type.
      id = R.id.fourthView;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.tenthSpace;
      Space tenthSpace = ViewBindings.findChildViewById(rootView, id);
      if (tenthSpace == null) {
        break missingId;
      }

      id = R.id.eleventhSpace;
      Space eleventhSpace = ViewBindings.findChildViewById(rootView, id);
      if (eleventhSpace == null) {
        break missingId;
      }

      id = R.id.twelfthSpace;
      Space twelfthSpace = ViewBindings.findChildViewById(rootView, id);
      if (twelfthSpace == null) {
        break missingId;
      }

      id = R.id.ninthText;
      AppCompatTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.tenthText;
      AppCompatTextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.eleventhText;
      AppCompatTextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.ninthImage;
      AppCompatImageView ninthImage = ViewBindings.findChildViewById(rootView, id);
      if (ninthImage == null) {
        break missingId;
      }

      id = R.id.twelfthText;
      AppCompatTextView twelfthText = ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      id = R.id.thirteenthText;
      AppCompatTextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthText == null) {
        break missingId;
      }

      id = R.id.tenthImage;
      AppCompatImageView tenthImage = ViewBindings.findChildViewById(rootView, id);
      if (tenthImage == null) {
        break missingId;
      }

      id = R.id.fourteenthText;
      AppCompatTextView fourteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthText == null) {
        break missingId;
      }

      id = R.id.fifteenthText;
      AppCompatTextView fifteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthText == null) {
        break missingId;
      }

      id = R.id.eleventhImage;
      AppCompatImageView eleventhImage = ViewBindings.findChildViewById(rootView, id);
      if (eleventhImage == null) {
        break missingId;
      }

      id = R.id.thirteenthSpace;
      Space thirteenthSpace = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthSpace == null) {
        break missingId;
      }

      id = R.id.sixteenthText;
      AppCompatTextView sixteenthText = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthText == null) {
        break missingId;
      }

      id = R.id.seventeenthText;
      AppCompatTextView seventeenthText = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthText == null) {
        break missingId;
      }

      id = R.id.twelfthImage;
      AppCompatImageView twelfthImage = ViewBindings.findChildViewById(rootView, id);
      if (twelfthImage == null) {
        break missingId;
      }

      id = R.id.fourteenthSpace;
      Space fourteenthSpace = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthSpace == null) {
        break missingId;
      }

      id = R.id.eighteenthText;
      AppCompatTextView eighteenthText = ViewBindings.findChildViewById(rootView, id);
      if (eighteenthText == null) {
        break missingId;
      }

      id = R.id.nineteenthText;
      AppCompatTextView nineteenthText = ViewBindings.findChildViewById(rootView, id);
      if (nineteenthText == null) {
        break missingId;
      }

      id = R.id.twentiethText;
      AppCompatTextView twentiethText = ViewBindings.findChildViewById(rootView, id);
      if (twentiethText == null) {
        break missingId;
      }

      id = R.id.fifteenthSpace;
      Space fifteenthSpace = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthSpace == null) {
        break missingId;
      }

      // Guidelines are views in the hierarchy too, so they are required like any other. A layout
      // without one of these guideline ids fails binding at the matching step.
      id = R.id.firstGuideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.secondGuideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.thirdGuideline;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      // The id name differs from the field name progressBar. The result is assigned to the
      // platform ProgressBar, so the element must be a ProgressBar or a subclass, otherwise a
      // ClassCastException is thrown here.
      id = R.id.progressIndicator;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id name differs from the field name button. The result is assigned to MaterialButton,
      // so the element with this id must be a MaterialButton or a subclass of it.
      id = R.id.button8;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fourthGuideline;
      Guideline fourthGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fourthGuideline == null) {
        break missingId;
      }

      id = R.id.fifthGuideline;
      Guideline fifthGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fifthGuideline == null) {
        break missingId;
      }

      id = R.id.sixthGuideline;
      Guideline sixthGuideline = ViewBindings.findChildViewById(rootView, id);
      if (sixthGuideline == null) {
        break missingId;
      }

      id = R.id.sixteenthSpace;
      Space sixteenthSpace = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthSpace == null) {
        break missingId;
      }

      id = R.id.twentyFirstText;
      AppCompatTextView twentyFirstText = ViewBindings.findChildViewById(rootView, id);
      if (twentyFirstText == null) {
        break missingId;
      }

      id = R.id.twentySecondText;
      AppCompatTextView twentySecondText = ViewBindings.findChildViewById(rootView, id);
      if (twentySecondText == null) {
        break missingId;
      }

      id = R.id.seventeenthSpace;
      Space seventeenthSpace = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthSpace == null) {
        break missingId;
      }

      id = R.id.twentyThirdText;
      AppCompatTextView twentyThirdText = ViewBindings.findChildViewById(rootView, id);
      if (twentyThirdText == null) {
        break missingId;
      }

      id = R.id.twentyFourthText;
      AppCompatTextView twentyFourthText = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourthText == null) {
        break missingId;
      }

      id = R.id.twentyFifthText;
      AppCompatTextView twentyFifthText = ViewBindings.findChildViewById(rootView, id);
      if (twentyFifthText == null) {
        break missingId;
      }

      id = R.id.eighteenthSpace;
      Space eighteenthSpace = ViewBindings.findChildViewById(rootView, id);
      if (eighteenthSpace == null) {
        break missingId;
      }

      id = R.id.twentySixthText;
      AppCompatTextView twentySixthText = ViewBindings.findChildViewById(rootView, id);
      if (twentySixthText == null) {
        break missingId;
      }

      id = R.id.twentySeventhText;
      AppCompatTextView twentySeventhText = ViewBindings.findChildViewById(rootView, id);
      if (twentySeventhText == null) {
        break missingId;
      }

      id = R.id.nineteenthSpace;
      Space nineteenthSpace = ViewBindings.findChildViewById(rootView, id);
      if (nineteenthSpace == null) {
        break missingId;
      }

      id = R.id.twentyEighthText;
      AppCompatTextView twentyEighthText = ViewBindings.findChildViewById(rootView, id);
      if (twentyEighthText == null) {
        break missingId;
      }

      // This ConstraintLayout is looked up as a child below the root like every other view, and
      // its absence is reported the same way.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.twentiethSpace;
      Space twentiethSpace = ViewBindings.findChildViewById(rootView, id);
      if (twentiethSpace == null) {
        break missingId;
      }

      // This is the last required lookup. Once it passes, every local variable has been checked
      // against null, which is what lets all the fields carry @NonNull.
      id = R.id.twentyNinthText;
      AppCompatTextView twentyNinthText = ViewBindings.findChildViewById(rootView, id);
      if (twentyNinthText == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all lookups have passed. A hierarchy
      // whose root is another type therefore fails with a ClassCastException rather than with the
      // missing-view message. The arguments follow the constructor's parameter order one for one.
      return new ActivityCalculateBinding((FrameLayout) rootView, firstView, secondView,
          thirdView, firstSpace, secondSpace, barrier, firstImage, secondImage, firstText,
          thirdImage, thirdSpace, secondText, fourthImage, thirdText, fifthImage, fourthText,
          sixthImage, fourthSpace, seventhImage, fifthSpace, sixthSpace, fifthText, seventhSpace,
          sixthText, seventhText, eighthSpace, eighthText, ninthSpace, eighthImage, fourthView,
          tenthSpace, eleventhSpace, twelfthSpace, ninthText, tenthText, eleventhText, ninthImage,
          twelfthText, thirteenthText, tenthImage, fourteenthText, fifteenthText, eleventhImage,
          thirteenthSpace, sixteenthText, seventeenthText, twelfthImage, fourteenthSpace,
          eighteenthText, nineteenthText, twentiethText, fifteenthSpace, firstGuideline,
          secondGuideline, thirdGuideline, progressBar, button, fourthGuideline, fifthGuideline,
          sixthGuideline, sixteenthSpace, twentyFirstText, twentySecondText, seventeenthSpace,
          twentyThirdText, twentyFourthText, twentyFifthText, eighteenthSpace, twentySixthText,
          twentySeventhText, nineteenthSpace, twentyEighthText, constraintLayout, twentiethSpace,
          twentyNinthText);
    }
    // This code is reached only through a break. getResourceName turns the numeric id into its
    // full resource name, of the form package:id/thirdView in the example above, so the message
    // names the view that was not found. This call can itself throw Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with a NullPointerException that carries the resource name from
    // the line above. Callers that want to handle a mismatched layout have to catch this type, and
    // also ClassCastException for a wrongly typed view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
