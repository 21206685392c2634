/*
 * Binds the layout R.layout.fragment_home to one final field per view with an ID, and checks at
 * bind time that each of them exists. Both inflate overloads create the tree and hand it to bind.
 * bind walks the IDs in a fixed order and casts each result to its declared type. It calls the
 * private constructor only once all of them are found. The root FrameLayout is held twice, as
 * rootView behind getRoot and as the public frame field, and any absent view aborts binding with a
 * NullPointerException that names it.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;
import de.lorletec.shimmer.ShimmerFrameLayout;
import de.lorletec.shimmer.ShimmerLinearLayout;
import de.lorletec.view.NumbersProgressBar;
import de.lorletec.view.TextViewStrikethrough;
import de.lorletec.view.cardViews.CardViewConstraint;
import de.lorletec.view.cardViews.CardViewLinear;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, so a tree
 * inflated again needs a new binding. A binding keeps a reference to each bound view, so holding
 * the binding keeps the whole view tree reachable.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Same object as frame; getRoot returns this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonBargain;

  @NonNull
  public final MaterialButton buttonBookedFor;

  @NonNull
  public final MaterialButton buttonBookedStudio;

  @NonNull
  public final MaterialButton buttonBookedGymResort;

  @NonNull
  public final MaterialButton buttonFavouriteGyms;

  @NonNull
  public final MaterialButton buttonHotDeals;

  @NonNull
  public final RecyclerView cardBookedFor;

  @NonNull
  public final TextViewStrikethrough cardBookedForPriceStricken;

  /**
   * ViewStub.inflate() removes the stub from its parent, so after inflation this field refers to a
   * view that is no longer in the tree.
   */
  @NonNull
  public final ViewStub cardBookedForStub;

  @NonNull
  public final ConstraintLayout cardBookedForToday;

  /**
   * Declared as plain View, so the lookup needs no cast and the layout may use any view type for
   * this ID. The same holds for the other separator fields declared as View.
   */
  @NonNull
  public final View cardBookedForTodaySeparator;

  /**
   * Guideline, Barrier and Group are ConstraintLayout helper views. They are bound like ordinary
   * children, so the layout must give each of them an ID under the root.
   */
  @NonNull
  public final Guideline cardBookedForTodayTitleBarrierGuide;

  @NonNull
  public final Guideline cardBookedForTodayTitleBarrierGuideGym;

  @NonNull
  public final Guideline cardBookedForTodayTitleBarrierGuideStudio;

  @NonNull
  public final RecyclerView cardBookedStudio;

  @NonNull
  public final AppCompatTextView cardBookedStudios;

  @NonNull
  public final View cardBookedStudiosSeparator;

  @NonNull
  public final NumbersProgressBar cardNumberProgress;

  @NonNull
  public final AppCompatTextView cardNumberText;

  @NonNull
  public final LinearLayout cardSkeleton;

  @NonNull
  public final RecyclerView cardSurveysGyms;

  @NonNull
  public final ShimmerFrameLayout cardSurveysGymsSkeleton;

  @NonNull
  public final TextViewStrikethrough cardSurveysProfileStricken;

  @NonNull
  public final View cardSurveysSeparator;

  @NonNull
  public final MaterialButton cardSurveysText;

  @NonNull
  public final AppCompatImageView dailyCheckInImage;

  @NonNull
  public final TextViewStrikethrough dailyCheckInPriceStricken;

  @NonNull
  public final CardViewConstraint dailyCheckInSkeletonLayout;

  @NonNull
  public final AppCompatTextView dailyCheckInText;

  @NonNull
  public final AppCompatTextView dailyCheckInTextSubtitle;

  @NonNull
  public final AppCompatImageView dealImage;

  @NonNull
  public final Space dealToTextSpace;

  @NonNull
  public final View dealToTextSpaceSeparator;

  @NonNull
  public final AppCompatTextView dealValue;

  @NonNull
  public final AppCompatImageView dummyImage;

  @NonNull
  public final AppCompatTextView dummyImageText;

  @NonNull
  public final AppCompatTextView dummyImageTextSubtitle;

  @NonNull
  public final AppCompatImageView dummyImageTooltip;

  @NonNull
  public final AppCompatTextView dummyPriceAfter;

  @NonNull
  public final AppCompatTextView dummyPriceBefore;

  @NonNull
  public final AppCompatTextView dummyTextSubtitle1;

  @NonNull
  public final AppCompatTextView dummyTextSubtitle2;

  @NonNull
  public final AppCompatTextView dummyTextSubtitle3;

  @NonNull
  public final LinearLayout dummyTextSubtitle4;

  /**
   * Not looked up by ID: bind fills it with the root itself, so frame and getRoot() return the
   * same object.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView iconText;

  @NonNull
  public final TextViewStrikethrough iconTextPriceStricken;

  @NonNull
  public final Space iconTextToSubSpace;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * group's visibility affects all of those views together.
   */
  @NonNull
  public final Group jumpInButtonsGroup;

  @NonNull
  public final RecyclerView jumpInRecycler;

  @NonNull
  public final Barrier jumpInTitleBarrier;

  @NonNull
  public final ShimmerLinearLayout jumpInTitleGradient;

  @NonNull
  public final View jumpInTitleSeparator;

  @NonNull
  public final Group maxContractsButtonsGroup;

  @NonNull
  public final ConstraintLayout maxContractsButtonsParent;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final CardViewLinear preStartButton;

  @NonNull
  public final RecyclerView recycleFrontPage;

  @NonNull
  public final AppCompatTextView skeletonSubtitle1;

  @NonNull
  public final TextViewStrikethrough skeletonSubtitle2Strickens;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppCompatTextView txtIndoorText;

  @NonNull
  public final AppCompatTextView txtOutSide;

  @NonNull
  public final AppCompatTextView txtPersonalTraining;

  @NonNull
  public final MaterialButton viewOnMaps;

  @NonNull
  public final LinearLayout viewOnMapsWrapper;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there. Parameters follow field order. Many of them share a type, such as the
   * AppCompatTextView and RecyclerView ones, so two swapped arguments still compile but bind views
   * to the wrong fields.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonBargain, @NonNull MaterialButton buttonBookedFor,
      @NonNull MaterialButton buttonBookedStudio, @NonNull MaterialButton buttonBookedGymResort,
      @NonNull MaterialButton buttonFavouriteGyms, @NonNull MaterialButton buttonHotDeals,
      @NonNull RecyclerView cardBookedFor,
      @NonNull TextViewStrikethrough cardBookedForPriceStricken,
      @NonNull ViewStub cardBookedForStub,
      @NonNull ConstraintLayout cardBookedForToday, @NonNull View cardBookedForTodaySeparator,
      @NonNull Guideline cardBookedForTodayTitleBarrierGuide,
      @NonNull Guideline cardBookedForTodayTitleBarrierGuideGym,
      @NonNull Guideline cardBookedForTodayTitleBarrierGuideStudio,
      @NonNull RecyclerView cardBookedStudio, @NonNull AppCompatTextView cardBookedStudios,
      @NonNull View cardBookedStudiosSeparator, @NonNull NumbersProgressBar cardNumberProgress,
      @NonNull AppCompatTextView cardNumberText, @NonNull LinearLayout cardSkeleton,
      @NonNull RecyclerView cardSurveysGyms,
      @NonNull ShimmerFrameLayout cardSurveysGymsSkeleton,
      @NonNull TextViewStrikethrough cardSurveysProfileStricken, @NonNull View cardSurveysSeparator,
      @NonNull MaterialButton cardSurveysText, @NonNull AppCompatImageView dailyCheckInImage,
      @NonNull TextViewStrikethrough dailyCheckInPriceStricken,
      @NonNull CardViewConstraint dailyCheckInSkeletonLayout,
      @NonNull AppCompatTextView dailyCheckInText,
      @NonNull AppCompatTextView dailyCheckInTextSubtitle, @NonNull AppCompatImageView dealImage,
      @NonNull Space dealToTextSpace, @NonNull View dealToTextSpaceSeparator,
      @NonNull AppCompatTextView dealValue, @NonNull AppCompatImageView dummyImage,
      @NonNull AppCompatTextView dummyImageText,
      @NonNull AppCompatTextView dummyImageTextSubtitle, @NonNull AppCompatImageView dummyImageTooltip,
      @NonNull AppCompatTextView dummyPriceAfter, @NonNull AppCompatTextView dummyPriceBefore,
      @NonNull AppCompatTextView dummyTextSubtitle1,
      @NonNull AppCompatTextView dummyTextSubtitle2,
      @NonNull AppCompatTextView dummyTextSubtitle3,
      @NonNull LinearLayout dummyTextSubtitle4, @NonNull FrameLayout frame,
      @NonNull AppCompatImageView iconText,
      @NonNull TextViewStrikethrough iconTextPriceStricken, @NonNull Space iconTextToSubSpace,
      @NonNull Group jumpInButtonsGroup, @NonNull RecyclerView jumpInRecycler,
      @NonNull Barrier jumpInTitleBarrier, @NonNull ShimmerLinearLayout jumpInTitleGradient,
      @NonNull View jumpInTitleSeparator, @NonNull Group maxContractsButtonsGroup,
      @NonNull ConstraintLayout maxContractsButtonsParent, @NonNull NestedScrollView nestedScroll,
      @NonNull CardViewLinear preStartButton, @NonNull RecyclerView recycleFrontPage,
      @NonNull AppCompatTextView skeletonSubtitle1,
      @NonNull TextViewStrikethrough skeletonSubtitle2Strickens,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull AppCompatTextView txtIndoorText,
      @NonNull AppCompatTextView txtOutSide, @NonNull AppCompatTextView txtPersonalTraining,
      @NonNull MaterialButton viewOnMaps, @NonNull LinearLayout viewOnMapsWrapper) {
    // Only stores references; no view is read or changed, so construction has no effect on the
    // tree.
    this.rootView = rootView;
    this.buttonBargain = buttonBargain;
    this.buttonBookedFor = buttonBookedFor;
    this.buttonBookedStudio = buttonBookedStudio;
    this.buttonBookedGymResort = buttonBookedGymResort;
    this.buttonFavouriteGyms = buttonFavouriteGyms;
    this.buttonHotDeals = buttonHotDeals;
    this.cardBookedFor = cardBookedFor;
    this.cardBookedForPriceStricken = cardBookedForPriceStricken;
    this.cardBookedForStub = cardBookedForStub;
    this.cardBookedForToday = cardBookedForToday;
    this.cardBookedForTodaySeparator = cardBookedForTodaySeparator;
    this.cardBookedForTodayTitleBarrierGuide = cardBookedForTodayTitleBarrierGuide;
    this.cardBookedForTodayTitleBarrierGuideGym = cardBookedForTodayTitleBarrierGuideGym;
    this.cardBookedForTodayTitleBarrierGuideStudio = cardBookedForTodayTitleBarrierGuideStudio;
    this.cardBookedStudio = cardBookedStudio;
    this.cardBookedStudios = cardBookedStudios;
    this.cardBookedStudiosSeparator = cardBookedStudiosSeparator;
    this.cardNumberProgress = cardNumberProgress;
    this.cardNumberText = cardNumberText;
    this.cardSkeleton = cardSkeleton;
    this.cardSurveysGyms = cardSurveysGyms;
    this.cardSurveysGymsSkeleton = cardSurveysGymsSkeleton;
    this.cardSurveysProfileStricken = cardSurveysProfileStricken;
    this.cardSurveysSeparator = cardSurveysSeparator;
    this.cardSurveysText = cardSurveysText;
    this.dailyCheckInImage = dailyCheckInImage;
    this.dailyCheckInPriceStricken = dailyCheckInPriceStricken;
    this.dailyCheckInSkeletonLayout = dailyCheckInSkeletonLayout;
    this.dailyCheckInText = dailyCheckInText;
    this.dailyCheckInTextSubtitle = dailyCheckInTextSubtitle;
    this.dealImage = dealImage;
    this.dealToTextSpace = dealToTextSpace;
    this.dealToTextSpaceSeparator = dealToTextSpaceSeparator;
    this.dealValue = dealValue;
    this.dummyImage = dummyImage;
    this.dummyImageText = dummyImageText;
    this.dummyImageTextSubtitle = dummyImageTextSubtitle;
    this.dummyImageTooltip = dummyImageTooltip;
    this.dummyPriceAfter = dummyPriceAfter;
    this.dummyPriceBefore = dummyPriceBefore;
    this.dummyTextSubtitle1 = dummyTextSubtitle1;
    this.dummyTextSubtitle2 = dummyTextSubtitle2;
    this.dummyTextSubtitle3 = dummyTextSubtitle3;
    this.dummyTextSubtitle4 = dummyTextSubtitle4;
    this.frame = frame;
    this.iconText = iconText;
    this.iconTextPriceStricken = iconTextPriceStricken;
    this.iconTextToSubSpace = iconTextToSubSpace;
    this.jumpInButtonsGroup = jumpInButtonsGroup;
    this.jumpInRecycler = jumpInRecycler;
    this.jumpInTitleBarrier = jumpInTitleBarrier;
    this.jumpInTitleGradient = jumpInTitleGradient;
    this.jumpInTitleSeparator = jumpInTitleSeparator;
    this.maxContractsButtonsGroup = maxContractsButtonsGroup;
    this.maxContractsButtonsParent = maxContractsButtonsParent;
    this.nestedScroll = nestedScroll;
    this.preStartButton = preStartButton;
    this.recycleFrontPage = recycleFrontPage;
    this.skeletonSubtitle1 = skeletonSubtitle1;
    this.skeletonSubtitle2Strickens = skeletonSubtitle2Strickens;
    this.swipeLayout = swipeLayout;
    this.txtIndoorText = txtIndoorText;
    this.txtOutSide = txtOutSide;
    this.txtPersonalTraining = txtPersonalTraining;
    this.viewOnMaps = viewOnMaps;
    this.viewOnMapsWrapper = viewOnMapsWrapper;
  }

  /**
   * Returns the root that was passed to bind, which is the same object as frame. A caller that
   * inflated without attaching must add this view to a parent itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root element's layout_* attributes cannot be resolved against a
   * container, and the tree stays unattached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent; otherwise the addView below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false, so the inflater returns the
    // inflated root rather than parent, and attaching happens explicitly.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required ID fails in bind, after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout and contains all the IDs below. A root of another
   * type throws ClassCastException at the frame cast, but only once every earlier lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The success path
    // returns from inside, so the code after the block runs only after a break.
    missingId: {
      // id is set before each lookup and is left unchanged when that lookup fails, which is how
      // the code after the block knows which view is absent. Example: if both buttonBargain and
      // dealValue are absent, the break fires here first, so only buttonBargain is reported.
      id = R.id.buttonBargain;
      LinearLayout buttonBargain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonBargain == null) {
        break missingId;
      }

      id = R.id.buttonBookedFor;
      // A view that exists under this ID but has another class makes the cast throw
      // ClassCastException; that case is not reported as a missing view.
      MaterialButton buttonBookedFor = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBookedFor == null) {
        break missingId;
      }

      id = R.id.buttonBookedStudio;
      MaterialButton buttonBookedStudio = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBookedStudio == null) {
        break missingId;
      }

      // Checked after buttonBookedStudio, following the constructor order rather than the
      // alphabet. Reordering these lookups changes which ID is reported when several are absent.
      id = R.id.buttonBookedGymResort;
      MaterialButton buttonBookedGymResort = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBookedGymResort == null) {
        break missingId;
      }

      id = R.id.buttonFavouriteGyms;
      MaterialButton buttonFavouriteGyms = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFavouriteGyms == null) {
        break missingId;
      }

      id = R.id.buttonHotDeals;
      MaterialButton buttonHotDeals = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonHotDeals == null) {
        break missingId;
      }

      id = R.id.cardBookedFor;
      RecyclerView cardBookedFor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cardBookedFor == null) {
        break missingId;
      }

      id = R.id.cardBookedForPriceStricken;
      TextViewStrikethrough cardBookedForPriceStricken = (TextViewStrikethrough) ViewBindings.findChildViewById(rootView, id);
      if (cardBookedForPriceStricken == null) {
        break missingId;
      }

      // The stub is found only while it is still in the tree. Calling bind on a tree whose stub
      // was already inflated does not find it under this ID as a ViewStub.
      id = R.id.cardBookedForStub;
      ViewStub cardBookedForStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (cardBookedForStub == null) {
        break missingId;
      }

      id = R.id.cardBookedForToday;
      ConstraintLayout cardBookedForToday = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardBookedForToday == null) {
        break missingId;
      }

      id = R.id.cardBookedForTodaySeparator;
      // No cast here, because the field type is View.
      View cardBookedForTodaySeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardBookedForTodaySeparator == null) {
        break missingId;
      }

      // Three separate required Guideline lookups follow. Dropping one from the layout means
      // removing its field, its constructor parameter and this lookup together, or bind throws.
      id = R.id.cardBookedForTodayTitleBarrierGuide;
      Guideline cardBookedForTodayTitleBarrierGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (cardBookedForTodayTitleBarrierGuide == null) {
        break missingId;
      }

      id = R.id.cardBookedForTodayTitleBarrierGuideGym;
      Guideline cardBookedForTodayTitleBarrierGuideGym = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (cardBookedForTodayTitleBarrierGuideGym == null) {
        break missingId;
      }

      id = R.id.cardBookedForTodayTitleBarrierGuideStudio;
      Guideline cardBookedForTodayTitleBarrierGuideStudio = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (cardBookedForTodayTitleBarrierGuideStudio == null) {
        break missingId;
      }

      id = R.id.cardBookedStudio;
      RecyclerView cardBookedStudio = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cardBookedStudio == null) {
        break missingId;
      }

      // cardBookedStudio above is a RecyclerView and cardBookedStudios here is a text view. Mixing
      // up the two IDs in the layout produces ClassCastException, not a missing-view error.
      id = R.id.cardBookedStudios;
      AppCompatTextView cardBookedStudios = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardBookedStudios == null) {
        break missingId;
      }

      id = R.id.cardBookedStudiosSeparator;
      View cardBookedStudiosSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardBookedStudiosSeparator == null) {
        break missingId;
      }

      id = R.id.cardNumberProgress;
      // Views from this project, such as NumbersProgressBar, are cast to their concrete class, so
      // the layout element must be that class or a subclass of it.
      NumbersProgressBar cardNumberProgress = (NumbersProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberProgress == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      AppCompatTextView cardNumberText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.cardSkeleton;
      LinearLayout cardSkeleton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardSkeleton == null) {
        break missingId;
      }

      id = R.id.cardSurveysGyms;
      RecyclerView cardSurveysGyms = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cardSurveysGyms == null) {
        break missingId;
      }

      id = R.id.cardSurveysGymsSkeleton;
      // The shimmer container is bound as its own project class, so the layout must use
      // ShimmerFrameLayout, or a subclass of it, for this ID.
      ShimmerFrameLayout cardSurveysGymsSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardSurveysGymsSkeleton == null) {
        break missingId;
      }

      id = R.id.cardSurveysProfileStricken;
      TextViewStrikethrough cardSurveysProfileStricken = (TextViewStrikethrough) ViewBindings.findChildViewById(rootView, id);
      if (cardSurveysProfileStricken == null) {
        break missingId;
      }

      id = R.id.cardSurveysSeparator;
      View cardSurveysSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardSurveysSeparator == null) {
        break missingId;
      }

      // Cast to MaterialButton, so the element with this ID must be a MaterialButton or a subclass
      // of it.
      id = R.id.cardSurveysText;
      MaterialButton cardSurveysText = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cardSurveysText == null) {
        break missingId;
      }

      id = R.id.dailyCheckInImage;
      AppCompatImageView dailyCheckInImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckInImage == null) {
        break missingId;
      }

      id = R.id.dailyCheckInPriceStricken;
      TextViewStrikethrough dailyCheckInPriceStricken = (TextViewStrikethrough) ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckInPriceStricken == null) {
        break missingId;
      }

      id = R.id.dailyCheckInSkeletonLayout;
      CardViewConstraint dailyCheckInSkeletonLayout = (CardViewConstraint) ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckInSkeletonLayout == null) {
        break missingId;
      }

      id = R.id.dailyCheckInText;
      AppCompatTextView dailyCheckInText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckInText == null) {
        break missingId;
      }

      id = R.id.dailyCheckInTextSubtitle;
      AppCompatTextView dailyCheckInTextSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckInTextSubtitle == null) {
        break missingId;
      }

      id = R.id.dealImage;
      AppCompatImageView dealImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dealImage == null) {
        break missingId;
      }

      id = R.id.dealToTextSpace;
      Space dealToTextSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (dealToTextSpace == null) {
        break missingId;
      }

      id = R.id.dealToTextSpaceSeparator;
      View dealToTextSpaceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dealToTextSpaceSeparator == null) {
        break missingId;
      }

      id = R.id.dealValue;
      AppCompatTextView dealValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dealValue == null) {
        break missingId;
      }

      id = R.id.dummyImage;
      AppCompatImageView dummyImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dummyImage == null) {
        break missingId;
      }

      id = R.id.dummyImageText;
      AppCompatTextView dummyImageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dummyImageText == null) {
        break missingId;
      }

      id = R.id.dummyImageTextSubtitle;
      AppCompatTextView dummyImageTextSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dummyImageTextSubtitle == null) {
        break missingId;
      }

      id = R.id.dummyImageTooltip;
      AppCompatImageView dummyImageTooltip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dummyImageTooltip == null) {
        break missingId;
      }

      id = R.id.dummyPriceAfter;
      AppCompatTextView dummyPriceAfter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dummyPriceAfter == null) {
        break missingId;
      }

      id = R.id.dummyPriceBefore;
      AppCompatTextView dummyPriceBefore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dummyPriceBefore == null) {
        break missingId;
      }

      id = R.id.dummyTextSubtitle1;
      AppCompatTextView dummyTextSubtitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dummyTextSubtitle1 == null) {
        break missingId;
      }

      id = R.id.dummyTextSubtitle2;
      AppCompatTextView dummyTextSubtitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dummyTextSubtitle2 == null) {
        break missingId;
      }

      id = R.id.dummyTextSubtitle3;
      AppCompatTextView dummyTextSubtitle3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dummyTextSubtitle3 == null) {
        break missingId;
      }

      // dummyTextSubtitle1 to 3 are text views, but this fourth one is cast to LinearLayout; the
      // cast follows the field type.
      id = R.id.dummyTextSubtitle4;
      LinearLayout dummyTextSubtitle4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dummyTextSubtitle4 == null) {
        break missingId;
      }

      // The root view itself is also exposed as frame.
      FrameLayout frame = (FrameLayout) rootView;

      // id is reassigned here, so the frame step above, which does no lookup, can never be the one
      // reported as missing.
      id = R.id.iconText;
      AppCompatImageView iconText = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.iconTextPriceStricken;
      TextViewStrikethrough iconTextPriceStricken = (TextViewStrikethrough) ViewBindings.findChildViewById(rootView, id);
      if (iconTextPriceStricken == null) {
        break missingId;
      }

      id = R.id.iconTextToSubSpace;
      Space iconTextToSubSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (iconTextToSubSpace == null) {
        break missingId;
      }

      id = R.id.jumpInButtonsGroup;
      // A Group is looked up like any descendant view; its ID must be in the inflated tree even
      // though it draws nothing itself.
      Group jumpInButtonsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (jumpInButtonsGroup == null) {
        break missingId;
      }

      id = R.id.jumpInRecycler;
      RecyclerView jumpInRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (jumpInRecycler == null) {
        break missingId;
      }

      id = R.id.jumpInTitleBarrier;
      // A Barrier also has to be present under the root for the binding to succeed.
      Barrier jumpInTitleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (jumpInTitleBarrier == null) {
        break missingId;
      }

      id = R.id.jumpInTitleGradient;
      ShimmerLinearLayout jumpInTitleGradient = (ShimmerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (jumpInTitleGradient == null) {
        break missingId;
      }

      id = R.id.jumpInTitleSeparator;
      View jumpInTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (jumpInTitleSeparator == null) {
        break missingId;
      }

      id = R.id.maxContractsButtonsGroup;
      Group maxContractsButtonsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (maxContractsButtonsGroup == null) {
        break missingId;
      }

      id = R.id.maxContractsButtonsParent;
      ConstraintLayout maxContractsButtonsParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (maxContractsButtonsParent == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      // The lookup searches descendants at any depth, so views nested inside this scroll container
      // are found by the same calls.
      NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // Cast to CardViewLinear, so the layout element with this ID must be that class or a
      // subclass of it.
      id = R.id.preStartButton;
      CardViewLinear preStartButton = (CardViewLinear) ViewBindings.findChildViewById(rootView, id);
      if (preStartButton == null) {
        break missingId;
      }

      id = R.id.recycleFrontPage;
      RecyclerView recycleFrontPage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleFrontPage == null) {
        break missingId;
      }

      id = R.id.skeletonSubtitle1;
      AppCompatTextView skeletonSubtitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (skeletonSubtitle1 == null) {
        break missingId;
      }

      id = R.id.skeletonSubtitle2Strickens;
      TextViewStrikethrough skeletonSubtitle2Strickens = (TextViewStrikethrough) ViewBindings.findChildViewById(rootView, id);
      if (skeletonSubtitle2Strickens == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // Bound as SwipeRefreshLayout; a view with this ID of another class fails the cast.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.txtIndoorText;
      AppCompatTextView txtIndoorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIndoorText == null) {
        break missingId;
      }

      id = R.id.txtOutSide;
      AppCompatTextView txtOutSide = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOutSide == null) {
        break missingId;
      }

      id = R.id.txtPersonalTraining;
      AppCompatTextView txtPersonalTraining = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPersonalTraining == null) {
        break missingId;
      }

      id = R.id.viewOnMaps;
      // viewOnMaps and viewOnMapsWrapper are both required, so removing either of them from the
      // layout makes bind throw.
      MaterialButton viewOnMaps = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (viewOnMaps == null) {
        break missingId;
      }

      id = R.id.viewOnMapsWrapper;
      // Last check; reaching the return below means every field gets a non-null value, which
      // matches the @NonNull annotations.
      LinearLayout viewOnMapsWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewOnMapsWrapper == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. frame and the cast
      // rootView passed first are the same object.
      return new FragmentHomeBinding((FrameLayout) rootView, buttonBargain, buttonBookedFor,
          buttonBookedStudio, buttonBookedGymResort, buttonFavouriteGyms, buttonHotDeals,
          cardBookedFor, cardBookedForPriceStricken, cardBookedForStub, cardBookedForToday,
          cardBookedForTodaySeparator, cardBookedForTodayTitleBarrierGuide,
          cardBookedForTodayTitleBarrierGuideGym, cardBookedForTodayTitleBarrierGuideStudio,
          cardBookedStudio, cardBookedStudios, cardBookedStudiosSeparator, cardNumberProgress,
          cardNumberText, cardSkeleton, cardSurveysGyms, cardSurveysGymsSkeleton,
          cardSurveysProfileStricken, cardSurveysSeparator, cardSurveysText, dailyCheckInImage,
          dailyCheckInPriceStricken, dailyCheckInSkeletonLayout, dailyCheckInText,
          dailyCheckInTextSubtitle, dealImage, dealToTextSpace, dealToTextSpaceSeparator, dealValue,
          dummyImage, dummyImageText, dummyImageTextSubtitle, dummyImageTooltip, dummyPriceAfter,
          dummyPriceBefore, dummyTextSubtitle1, dummyTextSubtitle2, dummyTextSubtitle3,
          dummyTextSubtitle4, frame, iconText, iconTextPriceStricken, iconTextToSubSpace,
          jumpInButtonsGroup, jumpInRecycler, jumpInTitleBarrier, jumpInTitleGradient,
          jumpInTitleSeparator, maxContractsButtonsGroup, maxContractsButtonsParent, nestedScroll,
          preStartButton, recycleFrontPage, skeletonSubtitle1, skeletonSubtitle2Strickens,
          swipeLayout, txtIndoorText, txtOutSide, txtPersonalTraining, viewOnMaps,
          viewOnMapsWrapper);
    }
    // id holds the ID from the failed lookup. getResourceName gives the form package:type/entry,
    // so a failure at cardSkeleton yields a name ending in id/cardSkeleton.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads get no
    // compile-time signal. The message ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
