/*
 * Binds the views of the activity_main layout, whose root is a FrameLayout. inflate produces the
 * tree and passes its root to bind. bind resolves eight children by id in a fixed order and reuses
 * the root itself for overlayFrame. It then either builds the object or throws for the first id
 * not found.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;

import de.lorletec.R;
import de.lorletec.ui.view.BottomNavigationViewLS;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Filled from the view with id mainToolbar, which must be a MaterialToolbar for the cast in bind
   * to pass.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed with a project view class, so the element with id bottomNavigation must be that class or
   * a subclass.
   */
  @NonNull
  public final BottomNavigationViewLS bottomNavigation;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a separate child: bind stores the root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final FrameLayout dialogFrame;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull MaterialToolbar toolbar, @NonNull BottomNavigationViewLS bottomNavigation,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout overlayFrame, @NonNull FrameLayout dialogFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
    this.bottomNavigation = bottomNavigation;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.overlayFrame = overlayFrame;
    this.dialogFrame = dialogFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is never dereferenced because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always gets the layout root; a given parent only shapes the root's
    // LayoutParams until addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationViewLS bottomNavigation = (BottomNavigationViewLS) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so no missing view can occur here; a root that is
      // not a FrameLayout throws ClassCastException.
      FrameLayout overlayFrame = (FrameLayout) rootView;

      id = R.id.dialogFrame;
      FrameLayout dialogFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogFrame == null) {
        break missingId;
      }

      // The root appears twice in the arguments, as rootView and as overlayFrame.
      return new ActivityMainBinding((FrameLayout) rootView, contentFrame, toolbar,
          bottomNavigation, firstLayout, secondLayout, fragmentContainer, progressBar, overlayFrame,
          dialogFrame);
    }
    // For example, if only dialogFrame is absent, every earlier lookup succeeds, id is
    // R.id.dialogFrame, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
