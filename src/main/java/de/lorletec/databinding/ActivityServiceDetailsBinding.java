/*
 * Binds the service-details layout, whose root is a CoordinatorLayout, to typed fields. inflate
 * builds the view tree and hands it to bind. bind looks up six views by id in a fixed order and
 * throws a NullPointerException naming the first id it does not find. The root is kept twice:
 * privately as rootView for getRoot, and publicly as mainLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityServiceDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final ImageView headerImage;

  /**
   * The same object as the root; bind takes it from rootView, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final TextView servicesText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityServiceDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull TextView companyNameText, @NonNull ImageView headerImage,
      @NonNull CoordinatorLayout mainLayout, @NonNull TextView servicesText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingLayout = collapsingLayout;
    this.companyNameText = companyNameText;
    this.headerImage = headerImage;
    this.mainLayout = mainLayout;
    this.servicesText = servicesText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, so the parent only supplies layout parameters. Attaching
    // happens in the next step, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the message after the block names the one that
    // failed.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.company_name_text;
      TextView companyNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // No id is set or checked here because the root itself is this view. If rootView is not a
      // CoordinatorLayout, the cast throws ClassCastException instead of giving the missing-id
      // message.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.services_text;
      TextView servicesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (servicesText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast root is passed both as rootView and as mainLayout, so getRoot() and mainLayout
      // return the same instance.
      return new ActivityServiceDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingLayout, companyNameText, headerImage, mainLayout, servicesText, toolbar);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName maps it
    // back to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
