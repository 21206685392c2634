/*
 * Wraps the single text view that makes up the fragment_home_content_timer_gfit_item layout,
 * exposing it both as the root and as itemTextView. inflate creates the view and passes it to
 * bind, which rejects a null root.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeContentTimerGfitItemBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView itemTextView;

  private FragmentHomeContentTimerGfitItemBinding(AppCompatTextView rootView, AppCompatTextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  public static FragmentHomeContentTimerGfitItemBinding bind(View rootView) {
    // A null root throws NullPointerException with the message rootView. Any other view is cast,
    // which throws ClassCastException unless it is an AppCompatTextView.
    if (rootView != null) {
      // The layout consists of the text view alone, so it is both root and item
      AppCompatTextView itemTextView = (AppCompatTextView)rootView;
      return new FragmentHomeContentTimerGfitItemBinding(itemTextView, itemTextView);
    } 
    throw new NullPointerException("rootView");
  }

  public static FragmentHomeContentTimerGfitItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup)null, false);
  }

  @Override
  public AppCompatTextView getRoot() {
    return this.rootView;
  }

  public static FragmentHomeContentTimerGfitItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the text view itself. Attaching to parent, which must then be
    // non-null, follows as a separate step.
    View view = inflater.inflate(R.layout.fragment_home_content_timer_gfit_item, parent, false);
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }
}
