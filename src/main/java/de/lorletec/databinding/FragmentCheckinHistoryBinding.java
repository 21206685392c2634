/*
 * Binds a fragment layout with a FrameLayout root to twenty fields: two card and list pairs, many
 * text views, a spacer and two AppCompat text views. The inflate overloads build the root and pass
 * it to bind, which resolves each child by ID in a fixed order and throws naming the first missing
 * one. One field, contentLayout, is the root itself rather than a looked-up child. Every other
 * field is required, so the layout must keep all nineteen child IDs.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class FragmentCheckinHistoryBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView headerView;

  public final TextView subtitleView;

  public final TextView emptyView;

  public final CardView cardView;

  /**
   * Resolved from the recyclerView3 ID; the second card and list pair use IDs matching their
   * names.
   */
  public final RecyclerView recyclerView;

  public final TextView summaryView;

  public final CardView secondCardView;

  public final RecyclerView secondRecyclerView;

  public final TextView timeView;

  public final TextView durationView;

  public final TextView statusView;

  public final TextView countView;

  public final TextView noteView;

  /**
   * Resolved from the labelView3 ID.
   */
  public final TextView labelView;

  public final TextView amountView;

  /**
   * The same object as getRoot returns, so changes made through either field affect the same view.
   */
  public final FrameLayout contentLayout;

  public final TextView footerView;

  /**
   * Resolved from the spacer4 ID.
   */
  public final Space spacer;

  /**
   * Resolved from the messageText ID, while statusView comes from its own statusView ID.
   */
  public final AppCompatTextView titleView;

  /**
   * Resolved from the actionView2 ID.
   */
  public final AppCompatTextView actionView;

  private FragmentCheckinHistoryBinding(FrameLayout rootView,
      TextView headerView, TextView subtitleView, TextView emptyView,
      CardView cardView, RecyclerView recyclerView, TextView summaryView,
      CardView secondCardView, RecyclerView secondRecyclerView,
      TextView timeView, TextView durationView, TextView statusView,
      TextView countView, TextView noteView, TextView labelView,
      TextView amountView, FrameLayout contentLayout,
      TextView footerView, Space spacer, AppCompatTextView titleView,
      AppCompatTextView actionView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.subtitleView = subtitleView;
    this.emptyView = emptyView;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.summaryView = summaryView;
    this.secondCardView = secondCardView;
    this.secondRecyclerView = secondRecyclerView;
    this.timeView = timeView;
    this.durationView = durationView;
    this.statusView = statusView;
    this.countView = countView;
    this.noteView = noteView;
    this.labelView = labelView;
    this.amountView = amountView;
    this.contentLayout = contentLayout;
    this.footerView = footerView;
    this.spacer = spacer;
    this.titleView = titleView;
    this.actionView = actionView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCheckinHistoryBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent; the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentCheckinHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the inflated root as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_checkin_history, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent; otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCheckinHistoryBinding bind(View rootView) {
    int id;
    // Lookups run from headerView to actionView2, breaking out at the first null so id names that
    // view in the message; with emptyView absent, nothing after it is tried.
    missingId: {
      id = R.id.headerView;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      TextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.secondCardView;
      CardView secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.durationView;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.noteView;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.labelView3;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      // The root layout is exposed as a field as well
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.spacer4;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.actionView2;
      AppCompatTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time here for the root field, so rootView and
      // contentLayout always hold the same view.
      return new FragmentCheckinHistoryBinding((FrameLayout) rootView, headerView, subtitleView,
          emptyView, cardView, recyclerView, summaryView, secondCardView, secondRecyclerView,
          timeView, durationView, statusView, countView, noteView, labelView, amountView,
          contentLayout, footerView, spacer, titleView, actionView);
    }
    // The name lookup runs only on failure and reports the first ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
