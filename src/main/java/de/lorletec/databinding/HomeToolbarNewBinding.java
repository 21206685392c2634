/*
 * Binds the views of the home_toolbar_new layout, namely an avatar, back and logo images, menu and
 * search buttons, a menu container with a count text, a frame and a toolbar icon, to typed final
 * fields. The inflate methods build the tree and pass its root to bind. bind finds each child by
 * id and fails on the first one missing. The root must be a RelativeLayout, which getRoot()
 * returns. Several fields differ in name from their ids, so the mapping lives only in bind.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeToolbarNewBinding implements ViewBinding {
  /**
   * The root, cast to RelativeLayout when the binding is created.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id avatarView.
   */
  @NonNull
  public final RoundedImageView avatar;

  /**
   * Found under the id roundedImageView, yet typed as AppCompatImageView. The field type must
   * match whatever view the layout declares for that id.
   */
  @NonNull
  public final AppCompatImageView backToolbar;

  /**
   * Found under the id imageView1.
   */
  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageButton menu;

  @NonNull
  public final FrameLayout menuContainer;

  /**
   * A plain TextView, unlike the AppCompat views around it.
   */
  @NonNull
  public final TextView menuCount;

  @NonNull
  public final FrameLayout abFrame;

  @NonNull
  public final AppCompatImageButton search;

  @NonNull
  public final AppCompatImageView toolbarIcon;

  private HomeToolbarNewBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull AppCompatImageView backToolbar, @NonNull AppCompatImageView logo,
      @NonNull AppCompatImageButton menu, @NonNull FrameLayout menuContainer,
      @NonNull TextView menuCount, @NonNull FrameLayout abFrame,
      @NonNull AppCompatImageButton search, @NonNull AppCompatImageView toolbarIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backToolbar = backToolbar;
    this.logo = logo;
    this.menu = menu;
    this.menuContainer = menuContainer;
    this.menuCount = menuCount;
    this.abFrame = abFrame;
    this.search = search;
    this.toolbarIcon = toolbarIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the toolbar's own root. Attaching afterwards with addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_toolbar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolbarNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups follow field order from avatar to toolbarIcon, and the first absent one is reported.
    // For example, if menu and search are both missing, the message names menu.
    missingId: {
      id = R.id.avatarView;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.roundedImageView;
      AppCompatImageView backToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backToolbar == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menuCount;
      TextView menuCount = ViewBindings.findChildViewById(rootView, id);
      if (menuCount == null) {
        break missingId;
      }

      id = R.id.abFrame;
      FrameLayout abFrame = ViewBindings.findChildViewById(rootView, id);
      if (abFrame == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbarIcon;
      AppCompatImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every child is found, so a wrong root type
      // appears as ClassCastException only when the children are all present.
      return new HomeToolbarNewBinding((RelativeLayout) rootView, avatar, backToolbar, logo,
          menu, menuContainer, menuCount, abFrame, search, toolbarIcon);
    }
    // Builds a message such as "<package>:id/menuCount" from the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
