/*
 * Binds the livestream detail layout to typed fields. The layout has a ConstraintLayout root
 * holding a player view, a toolbar, a recycler list, and several text, image and plain views. bind
 * resolves fourteen children by id in a fixed order, stops at the first absent one with a
 * NullPointerException naming it, and then builds the object through the private constructor. The
 * constraintLayout field is the root itself, not a looked-up child.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.ui.ExoPlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class ActivityLivestreamDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id dateView. textView4 is bound to messageText and textView5 to textView57.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Typed as plain View, so bind applies no cast; any view class under id view, or view12 for
   * view1, satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view1;

  /**
   * A ConstraintLayout Group, found under id group like the other children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ExoPlayerView playerView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView5;

  /**
   * Called only from bind once every lookup has produced a view.
   */
  private ActivityLivestreamDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView imageView, @NonNull View view,
      @NonNull AppCompatButton button, @NonNull TextView textView3, @NonNull View view1,
      @NonNull Group group, @NonNull ExoPlayerView playerView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView4,
      @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textView5) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.view = view;
    this.button = button;
    this.textView3 = textView3;
    this.view1 = view1;
    this.group = group;
    this.playerView = playerView;
    this.constraintLayout = constraintLayout;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivestreamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivestreamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_livestream_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivestreamDetailBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, a break leaves it holding the first id that was
    // not found. If dateView is found but frameLayout is missing, the message names frameLayout.
    missingId: {
      id = R.id.dateView;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // This lookup uses a literal integer instead of an R.id constant. It follows the same path
      // as the rest: it is stored in id and reported by name if the view is absent.
      id = 2131362381;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgGym;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.view;
      // Not cast, since the field type is View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.button7;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.playerView;
      ExoPlayerView playerView = (ExoPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // No search here and id is unchanged. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.messageText;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView7;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView57;
      AppCompatTextView textView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and constraintLayout are one object.
      return new ActivityLivestreamDetailBinding((ConstraintLayout) rootView, textView1, textView2,
          frameLayout, imageView, view, button, textView3, view1, group, playerView,
          constraintLayout, textView4, toolbar, recyclerView, textView5);
    }
    // getResourceName throws Resources.NotFoundException for an id with no matching resource, in
    // which case that exception is raised instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
