/*
 * Holds typed references to eight child views (three images, two spaces, a pager, a list and an
 * overlay) plus the root, and builds them from a root the caller has already inflated. bind looks
 * up each child by ID in a fixed order and stops at the first one that is absent. When bind
 * returns normally, every public field is non-null. getRoot hands back the same root that was
 * passed to bind.
 */
package de.lorletec.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.lorletec.R;

public final class ActivityCoursesScheduleInlineBinding implements ViewBinding {
  public final AppCompatImageView firstImage;

  public final Space firstSpace;

  public final ViewPager2 pager;

  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so getRoot returns View rather than a specific layout class.
   */
  private final View rootView;

  public final AppCompatImageView secondImage;

  public final Space secondSpace;

  public final View overlay;

  public final AppCompatImageView thirdImage;

  /**
   * The parameter order differs from the field order. bind passes its arguments by position, so
   * any reordering here must be mirrored in its return call.
   */
  private ActivityCoursesScheduleInlineBinding(View rootView,
      AppCompatImageView firstImage, ViewPager2 pager,
      RecyclerView recyclerView, View overlay,
      AppCompatImageView secondImage, Space firstSpace,
      AppCompatImageView thirdImage, Space secondSpace) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.pager = pager;
    this.recyclerView = recyclerView;
    this.overlay = overlay;
    this.secondImage = secondImage;
    this.firstSpace = firstSpace;
    this.thirdImage = thirdImage;
    this.secondSpace = secondSpace;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The casts throw ClassCastException if a view with a matching ID has a different type, for
   * example a plain ImageView under R.id.firstImage.
   */
  public static ActivityCoursesScheduleInlineBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.firstImage;
      AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The recyclerView field is filled from the ID inlineRecyclerView, so the field name and the
      // layout ID differ.
      id = R.id.inlineRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.secondImage;
      AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // In the same way, firstSpace and secondSpace come from firstInlineSpace and
      // secondInlineSpace.
      id = R.id.firstInlineSpace;
      Space firstSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      AppCompatImageView thirdImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.secondInlineSpace;
      Space secondSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (secondSpace == null) {
        break missingId;
      }

      return new ActivityCoursesScheduleInlineBinding(rootView, firstImage, pager, recyclerView,
          overlay, secondImage, firstSpace, thirdImage, secondSpace);
    }
    // This is reached only through a break, and id still holds the ID that failed. If overlay is
    // absent, the message carries R.id.overlay's full resource name in package:type/entry form,
    // and the later lookups are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
