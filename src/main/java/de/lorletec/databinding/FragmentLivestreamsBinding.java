/*
 * Binds the views of the fragment_livestreams layout, rooted at a ConstraintLayout, to typed
 * fields. The inflate overloads inflate the layout and call bind, which resolves each required
 * child by id and passes them positionally to the private constructor. The constructor then stores
 * several under other names, so parameters such as viewFirst or textThird end up in fields such as
 * coursesDivider or tabLivestreams. layoutContainer is the root itself, while refreshLayout is a
 * SwipeRefreshLayout found among the children. Any missing child ends bind with a
 * NullPointerException naming its id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class FragmentLivestreamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerFirst;

  /**
   * Found through R.id.divider and received by the constructor as viewFirst.
   */
  @NonNull
  public final View coursesDivider;

  /**
   * Typed as a plain View and bound to R.id.secondDivider, arriving as viewSecond. It holds
   * whatever view carries that id.
   */
  @NonNull
  public final View headerLayout;

  /**
   * Bound to R.id.viewThird, arriving through the parameter viewThird.
   */
  @NonNull
  public final View tabsDivider;

  /**
   * Bound to the layout id list.
   */
  @NonNull
  public final RecyclerView recyclerSecond;

  /**
   * Bound to R.id.textFirst. tabLivestreams comes from R.id.textThird and tabPrograms from
   * R.id.textFourth, while textSecond keeps the name of its id.
   */
  @NonNull
  public final TextView tabCourses;

  @NonNull
  public final RecyclerView recyclerThird;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView tabLivestreams;

  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * The root view itself, identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tabPrograms;

  /**
   * Bound to R.id.buttonAction and received as buttonAction.
   */
  @NonNull
  public final AppCompatImageButton filterButton;

  /**
   * A child found by R.id.refreshLayout2, not the root, so it can be swapped or restyled without
   * changing getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Barrier barrier;

  /**
   * Parameters are positional. The three View arguments and the four TextView arguments are
   * interchangeable to the compiler, so only bind's argument order decides which view becomes
   * tabCourses and which becomes tabLivestreams.
   */
  private FragmentLivestreamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull RecyclerView recyclerFirst,
      @NonNull View viewFirst, @NonNull View viewSecond, @NonNull View viewThird,
      @NonNull RecyclerView recyclerSecond, @NonNull TextView textFirst,
      @NonNull RecyclerView recyclerThird, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull ConstraintLayout layoutContainer, @NonNull TextView textFourth,
      @NonNull AppCompatImageButton buttonAction, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Barrier barrier) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.recyclerFirst = recyclerFirst;
    this.coursesDivider = viewFirst;
    this.headerLayout = viewSecond;
    this.tabsDivider = viewThird;
    this.recyclerSecond = recyclerSecond;
    this.tabCourses = textFirst;
    this.recyclerThird = recyclerThird;
    this.textSecond = textSecond;
    this.tabLivestreams = textThird;
    this.progress = progressIndicator;
    this.layoutContainer = layoutContainer;
    this.tabPrograms = textFourth;
    this.filterButton = buttonAction;
    this.refreshLayout = refreshLayout;
    this.barrier = barrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivestreamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivestreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_livestreams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivestreamsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves id at the first absent child. For example,
    // without a view with id list, id is R.id.list at the throw.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.recyclerFirst;
      RecyclerView recyclerFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = R.id.divider;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.viewThird;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = R.id.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.recyclerThird;
      RecyclerView recyclerThird = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThird == null) {
        break missingId;
      }

      id = R.id.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // This root cast follows eleven lookups. An earlier missing child is reported first;
      // otherwise a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.textFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      AppCompatImageButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.refreshLayout2;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.barrier6;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      return new FragmentLivestreamsBinding((ConstraintLayout) rootView, frameContainer,
          recyclerFirst, viewFirst, viewSecond, viewThird, recyclerSecond, textFirst,
          recyclerThird, textSecond, textThird, progressIndicator, layoutContainer, textFourth,
          buttonAction, refreshLayout, barrier);
    }
    // The message uses the entry name, for example one ending in id/barrier6. For renamed fields
    // it names the layout id, not the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
