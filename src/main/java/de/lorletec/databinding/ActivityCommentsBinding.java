/*
 * Binds the activity_comments layout: inflate builds the tree and hands its root to bind, which
 * looks up the comment input, the comment list, the refresh layout, the progress bar and the
 * toolbar by id and returns them as typed fields. The root doubles as contentLayout. A missing id
 * stops bind with a NullPointerException naming that id, so callers never receive a partly filled
 * binding.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.lorletec.R;
import de.lorletec.ui.view.CommentEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The cast in bind requires the view with id commentInput to be a CommentEditText or a subclass;
   * any other widget under that id fails with a ClassCastException, not with the missing-view
   * message.
   */
  @NonNull
  public final CommentEditText commentInput;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order here has to match the single call in bind, since commentList and the two
   * layouts are passed positionally.
   */
  private ActivityCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentEditText commentInput, @NonNull RecyclerView commentList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout contentLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.commentList = commentList;
    this.refreshLayout = refreshLayout;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first null leaves the block with id still pointing at
    // the view that was not found.
    missingId: {
      id = R.id.commentInput;
      CommentEditText commentInput = (CommentEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is reused as contentLayout without a lookup, so it cannot be reported missing;
      // the root must be a RelativeLayout for this cast and the one in the constructor call.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCommentsBinding((RelativeLayout) rootView, commentInput, commentList,
          refreshLayout, progressBar, contentLayout, toolbar);
    }
    // Only a break reaches this point; getResourceName turns the int id into its full resource
    // name for the message, for example when progress_view is absent after the first three views
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
