/*
 * Gives typed final fields for a ConstraintLayout-rooted layout holding an input field, two image
 * buttons, two lists, a text view, a progress bar, a toolbar and a placeholder view. The inflate
 * overloads inflate R.layout.activity_custom_tags, attach it if asked, and pass the root to bind,
 * the one place where views are resolved. bind fails fast with a NullPointerException naming the
 * first absent ID, so a returned binding has no null fields. contentLayout is not looked up: it is
 * the root itself, cast to ConstraintLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.view.CommentAndImageEditText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityCustomTagsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * bind casts to this project view type, so the layout must declare this class or a subclass
   * under commentEditText.
   */
  public final CommentAndImageEditText commentEditText;

  /**
   * The same object as rootView; both names refer to the inflated root.
   */
  public final ConstraintLayout contentLayout;

  public final AppCompatImageButton firstButton;

  public final View placeholderView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final AppCompatImageButton secondButton;

  public final RecyclerView secondRecyclerView;

  public final TextView textView;

  public final Toolbar toolbar;

  private ActivityCustomTagsBinding(ConstraintLayout rootView,
      CommentAndImageEditText commentEditText, View placeholderView,
      RecyclerView recyclerView, AppCompatImageButton firstButton,
      AppCompatImageButton secondButton, TextView textView,
      ProgressBar progressBar, ConstraintLayout contentLayout,
      RecyclerView secondRecyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.textView = textView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.secondRecyclerView = secondRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCustomTagsBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, so the root element's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  public static ActivityCustomTagsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is still passed so the root gets LayoutParams
    // generated by that parent, and attaching is done separately by addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_custom_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout. The root casts throw ClassCastException otherwise,
   * but only after the first seven lookups have succeeded.
   */
  public static ActivityCustomTagsBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.commentEditText;
      CommentAndImageEditText commentEditText =
          (CommentAndImageEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The recyclerView field comes from tagsRecyclerView. firstButton and secondButton come from
      // firstTagButton and secondTagButton.
      id = R.id.tagsRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstTagButton;
      AppCompatImageButton firstButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondTagButton;
      AppCompatImageButton secondButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This is a cast of the root rather than a lookup, placed between lookups. A root of another
      // type fails here before secondRecyclerView is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.secondRecyclerView;
      RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCustomTagsBinding((ConstraintLayout) rootView, commentEditText,
          placeholderView, recyclerView, firstButton, secondButton, textView, progressBar,
          contentLayout, secondRecyclerView, toolbar);
    }
    // id holds the failed lookup, so a layout missing only toolbar reports R.id.toolbar after all
    // eight earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
