/*
 * Binds the share layout to typed fields for its header, images, description, message input and
 * toolbar. inflate creates the tree from the layout resource and passes it to bind. bind resolves
 * eleven views by id, one after another, and throws a NullPointerException naming the first id it
 * cannot find. The root ConstraintLayout appears twice in the binding: as the private root behind
 * getRoot and as the public contentLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;
import de.lorletec.ui.view.ExpandableTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final AppCompatImageButton actionButton;

  /**
   * Typed as a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * The root layout itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final RoundedImageView thumbnailImage;

  @NonNull
  public final RoundedImageView previewImage;

  /**
   * Cast to ExpandableTextView; a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView descriptionView;

  /**
   * Filled from the id text_view, not from an id matching the field name, so renaming the id in
   * the layout must be matched in bind.
   */
  @NonNull
  public final EditText messageInput;

  @NonNull
  public final Toolbar toolbar;

  private ActivityShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull TextView nameText,
      @NonNull RoundedImageView coverImage, @NonNull AppCompatImageButton actionButton,
      @NonNull View divider, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView typeText, @NonNull RoundedImageView thumbnailImage,
      @NonNull RoundedImageView previewImage, @NonNull ExpandableTextView descriptionView,
      @NonNull EditText messageInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.nameText = nameText;
    this.coverImage = coverImage;
    this.actionButton = actionButton;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.typeText = typeText;
    this.thumbnailImage = thumbnailImage;
    this.previewImage = previewImage;
    this.descriptionView = descriptionView;
    this.messageInput = messageInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not turned into layout parameters, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters even though attaching is deferred. A true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      RoundedImageView coverImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed, since findChildViewById already returns a View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is used as contentLayout with no lookup and no change to id. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the views after it are looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.type_text;
      TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      RoundedImageView thumbnailImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.preview_image;
      RoundedImageView previewImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.description_view;
      ExpandableTextView descriptionView = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.text_view;
      // If text_view belongs to a TextView that is not an EditText, the cast throws
      // ClassCastException.
      EditText messageInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // contentLayout is passed twice, as the root and as the public field, so both refer to the
      // same view.
      return new ActivityShareBinding(contentLayout, headerText, nameText, coverImage,
          actionButton, divider, contentLayout, typeText, thumbnailImage, previewImage,
          descriptionView, messageInput, toolbar);
    }
    // getResourceName maps the failed id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
