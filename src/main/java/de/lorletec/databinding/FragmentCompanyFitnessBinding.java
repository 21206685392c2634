/*
 * Holds typed references to the views of the fragment_company_fitness layout, so callers can reach
 * them without their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind can also take a tree inflated elsewhere. It resolves every required child by
 * id in a fixed order and passes them all to the private constructor. The child views come in five
 * sets, each of two RecyclerViews, a ProgressBar, two TextViews and a ConstraintLayout, with a
 * ScrollView between the fourth and fifth set.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class FragmentCompanyFitnessBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot. bind casts the incoming view to FrameLayout,
   * so a layout with any other root type fails there with ClassCastException.
   */
  private final FrameLayout rootView;

  /**
   * Start of the first set: two lists, a progress bar, two text views and a ConstraintLayout. The
   * sets that begin at thirdRecyclerView, fifthRecyclerView, seventhRecyclerView and
   * ninthRecyclerView repeat the same shape.
   */
  public final RecyclerView firstRecyclerView;

  public final RecyclerView secondRecyclerView;

  public final ProgressBar firstProgressBar;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final ConstraintLayout firstConstraintLayout;

  public final RecyclerView thirdRecyclerView;

  public final RecyclerView fourthRecyclerView;

  public final ProgressBar secondProgressBar;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final ConstraintLayout secondConstraintLayout;

  public final RecyclerView fifthRecyclerView;

  public final RecyclerView sixthRecyclerView;

  public final ProgressBar thirdProgressBar;

  public final TextView fifthTextView;

  public final TextView sixthTextView;

  public final ConstraintLayout thirdConstraintLayout;

  public final RecyclerView seventhRecyclerView;

  public final RecyclerView eighthRecyclerView;

  public final ProgressBar fourthProgressBar;

  public final TextView seventhTextView;

  public final TextView eighthTextView;

  public final ConstraintLayout fourthConstraintLayout;

  /**
   * This ScrollView is a child found by id like the other views, not the root, which is a
   * FrameLayout.
   */
  public final ScrollView scrollView;

  /**
   * The fifth set is declared after scrollView, and bind looks it up in that same position.
   */
  public final RecyclerView ninthRecyclerView;

  public final RecyclerView tenthRecyclerView;

  public final ProgressBar fifthProgressBar;

  public final TextView ninthTextView;

  public final TextView tenthTextView;

  public final ConstraintLayout fifthConstraintLayout;

  /**
   * Takes the views in exactly the order bind passes them. There are 31 parameters after the root
   * and many neighbours share a type, so a swapped argument still compiles. Any change here must
   * be mirrored in the call at the end of bind.
   */
  private FragmentCompanyFitnessBinding(FrameLayout rootView, RecyclerView firstRecyclerView,
      RecyclerView secondRecyclerView, ProgressBar firstProgressBar, TextView firstTextView,
      TextView secondTextView, ConstraintLayout firstConstraintLayout,
      RecyclerView thirdRecyclerView, RecyclerView fourthRecyclerView,
      ProgressBar secondProgressBar, TextView thirdTextView, TextView fourthTextView,
      ConstraintLayout secondConstraintLayout, RecyclerView fifthRecyclerView,
      RecyclerView sixthRecyclerView, ProgressBar thirdProgressBar, TextView fifthTextView,
      TextView sixthTextView, ConstraintLayout thirdConstraintLayout,
      RecyclerView seventhRecyclerView, RecyclerView eighthRecyclerView,
      ProgressBar fourthProgressBar, TextView seventhTextView, TextView eighthTextView,
      ConstraintLayout fourthConstraintLayout, ScrollView scrollView,
      RecyclerView ninthRecyclerView, RecyclerView tenthRecyclerView,
      ProgressBar fifthProgressBar, TextView ninthTextView, TextView tenthTextView,
      ConstraintLayout fifthConstraintLayout) {
    // Plain assignments with no checks. Non-null holds because bind is the only caller and rejects
    // every null first.
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.firstProgressBar = firstProgressBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.firstConstraintLayout = firstConstraintLayout;
    this.thirdRecyclerView = thirdRecyclerView;
    this.fourthRecyclerView = fourthRecyclerView;
    this.secondProgressBar = secondProgressBar;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.fifthRecyclerView = fifthRecyclerView;
    this.sixthRecyclerView = sixthRecyclerView;
    this.thirdProgressBar = thirdProgressBar;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.seventhRecyclerView = seventhRecyclerView;
    this.eighthRecyclerView = eighthRecyclerView;
    this.fourthProgressBar = fourthProgressBar;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.fourthConstraintLayout = fourthConstraintLayout;
    this.scrollView = scrollView;
    this.ninthRecyclerView = ninthRecyclerView;
    this.tenthRecyclerView = tenthRecyclerView;
    this.fifthProgressBar = fifthProgressBar;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.fifthConstraintLayout = fifthConstraintLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the very view that was handed to bind, so callers attach or return this object
    // rather than any child.
    return rootView;
  }

  @NonNull
  public static FragmentCompanyFitnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes produce no LayoutParams and the
    // view stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only so that the root's layout attributes become LayoutParams suited
   * to that parent. It then attaches the view itself when attachToParent is true.
   */
  @NonNull
  public static FragmentCompanyFitnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent rather than the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_company_fitness, parent, false);
    // parent must be non-null whenever attachToParent is true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyFitnessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the most recently requested id, so after a failed lookup breaks out of this
    // block it names the view that was not found. The block ends in a return, so the throw below
    // is reached only through such a break.
    missingId: {
      // Lookups follow field order. If several views are missing, only the first is reported: with
      // both firstRecyclerView and scrollView absent, the message names firstRecyclerView.
      id = R.id.firstRecyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.firstProgressBar;
      ProgressBar firstProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (firstProgressBar == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.firstConstraintLayout;
      ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = R.id.thirdRecyclerView;
      RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = R.id.fourthRecyclerView;
      RecyclerView fourthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fourthRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondProgressBar;
      ProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (secondProgressBar == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourthTextView;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.secondConstraintLayout;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fifthRecyclerView;
      RecyclerView fifthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fifthRecyclerView == null) {
        break missingId;
      }

      id = R.id.sixthRecyclerView;
      RecyclerView sixthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sixthRecyclerView == null) {
        break missingId;
      }

      id = R.id.thirdProgressBar;
      ProgressBar thirdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdProgressBar == null) {
        break missingId;
      }

      id = R.id.fifthTextView;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.sixthTextView;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.thirdConstraintLayout;
      ConstraintLayout thirdConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdConstraintLayout == null) {
        break missingId;
      }

      id = R.id.seventhRecyclerView;
      RecyclerView seventhRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seventhRecyclerView == null) {
        break missingId;
      }

      id = R.id.eighthRecyclerView;
      RecyclerView eighthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eighthRecyclerView == null) {
        break missingId;
      }

      id = R.id.fourthProgressBar;
      ProgressBar fourthProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fourthProgressBar == null) {
        break missingId;
      }

      id = R.id.seventhTextView;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.eighthTextView;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.fourthConstraintLayout;
      ConstraintLayout fourthConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthConstraintLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ninthRecyclerView;
      RecyclerView ninthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ninthRecyclerView == null) {
        break missingId;
      }

      id = R.id.tenthRecyclerView;
      RecyclerView tenthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tenthRecyclerView == null) {
        break missingId;
      }

      id = R.id.fifthProgressBar;
      ProgressBar fifthProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fifthProgressBar == null) {
        break missingId;
      }

      id = R.id.ninthTextView;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = R.id.tenthTextView;
      TextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (tenthTextView == null) {
        break missingId;
      }

      id = R.id.fifthConstraintLayout;
      ConstraintLayout fifthConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthConstraintLayout == null) {
        break missingId;
      }

      // The root is cast only after all 31 lookups succeed, so a layout with a non-FrameLayout
      // root and a missing view reports the missing view first.
      return new FragmentCompanyFitnessBinding((FrameLayout) rootView, firstRecyclerView,
          secondRecyclerView, firstProgressBar, firstTextView, secondTextView,
          firstConstraintLayout, thirdRecyclerView, fourthRecyclerView, secondProgressBar,
          thirdTextView, fourthTextView, secondConstraintLayout, fifthRecyclerView,
          sixthRecyclerView, thirdProgressBar, fifthTextView, sixthTextView,
          thirdConstraintLayout, seventhRecyclerView, eighthRecyclerView, fourthProgressBar,
          seventhTextView, eighthTextView, fourthConstraintLayout, scrollView, ninthRecyclerView,
          tenthRecyclerView, fifthProgressBar, ninthTextView, tenthTextView, fifthConstraintLayout);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // de.lorletec:id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what guarantees that a returned binding never holds a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
