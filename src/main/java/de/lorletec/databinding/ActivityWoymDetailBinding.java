/*
 * Binds the activity_woym_detail layout into one object with a typed field per view. inflate
 * builds the tree and passes the root to bind. bind resolves twelve views by id and takes
 * rootContainer by casting the root to RelativeLayout, and it constructs the binding only when
 * nothing is absent. The first id not found is reported in a NullPointerException. The root is
 * what getRoot returns, and it is also the value of rootContainer.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;
import de.lorletec.ui.view.CommentAndImageEditText;

public final class ActivityWoymDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CommentAndImageEditText commentInput;

  /**
   * Bound to the view with id R.id.commentTitleText, not an id spelled like the field.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageButton iconButton;

  /**
   * Looked up by id, so it is a descendant of the root and a different view from rootContainer,
   * although both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as plain View, so any view class placed at R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A second ProgressBar with its own id, R.id.secondaryProgressBar. Both progress bars are
   * required, and each is checked on its own.
   */
  @NonNull
  public final ProgressBar secondaryProgressBar;

  /**
   * Same object as rootView: bind takes it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Bound to R.id.subtitleText and typed AppCompatTextView, so the layout must declare that class
   * or a subclass for that id.
   */
  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and reached only from bind once every view is found. The arguments are positional, so
   * the call in bind must keep this order. For example, the two ProgressBar parameters would
   * accept each other's views without a compile error.
   */
  private ActivityWoymDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull CommentAndImageEditText commentInput,
      @NonNull TextView titleText, @NonNull AppCompatImageButton iconButton,
      @NonNull RelativeLayout contentLayout, @NonNull View divider,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerList,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar secondaryProgressBar,
      @NonNull RelativeLayout rootContainer, @NonNull AppCompatTextView labelText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.commentInput = commentInput;
    this.titleText = titleText;
    this.iconButton = iconButton;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.container = container;
    this.recyclerList = recyclerList;
    this.progressBar = progressBar;
    this.secondaryProgressBar = secondaryProgressBar;
    this.rootContainer = rootContainer;
    this.labelText = labelText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWoymDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWoymDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params fitting that parent
    // without adding it. Adding happens on the next lines only when attachToParent is true and
    // parent is non-null.
    View root = inflater.inflate(R.layout.activity_woym_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWoymDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any null lookup breaks straight to the throw after this block, and the block otherwise
    // always returns.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.commentInput;
      CommentAndImageEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      // The id is set before each lookup, so on a break it names the missing view. If the comment
      // title view is absent, the message names R.id.commentTitleText, not the field name
      // titleText.
      id = R.id.commentTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconButton;
      AppCompatImageButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondaryProgressBar;
      ProgressBar secondaryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgressBar == null) {
        break missingId;
      }

      // The root is cast after ten lookups have succeeded. A root that is not a RelativeLayout
      // only raises a ClassCastException once those views exist.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.subtitleText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWoymDetailBinding((RelativeLayout) rootView, imageView, commentInput,
          titleText, iconButton, contentLayout, divider, container, recyclerList, progressBar,
          secondaryProgressBar, rootContainer, labelText, toolbar);
    }
    // Turns the id of the view that was not found into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
