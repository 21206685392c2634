/*
 * Binds the activity_rate_detail layout to typed fields: a toolbar, a Material TabLayout, an
 * AppCompatRatingBar, an edit text, a RecyclerView, an add button, two ShadowLayouts and two
 * LinearLayout containers. inflate builds the view tree and hands its LinearLayout root to bind.
 * bind finds the ten children by id in a fixed order and throws a NullPointerException naming the
 * first one missing. Only after all are found does bind call the private constructor, so no field
 * of a returned binding is null.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.R;
import de.lorletec.view.ShadowLayout;

public final class ActivityRateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton add;

  /**
   * etTitle is an EditText bound from the id commentButton. The lookup succeeds only if the view
   * carrying that id is an EditText or a subclass; otherwise it throws ClassCastException.
   */
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout llCheckCodeContainer;

  @NonNull
  public final LinearLayout llLockedButtonContainer;

  @NonNull
  public final RecyclerView mListView;

  @NonNull
  public final ShadowLayout firstShadowLayout;

  @NonNull
  public final ShadowLayout secondShadowLayout;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order differs from the lookup order in bind. bind passes arguments by position, so
   * reordering here means reordering that call too.
   */
  private ActivityRateDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton add,
      @NonNull EditText etTitle, @NonNull LinearLayout llCheckCodeContainer,
      @NonNull LinearLayout llLockedButtonContainer, @NonNull RecyclerView mListView,
      @NonNull ShadowLayout firstShadowLayout, @NonNull ShadowLayout secondShadowLayout,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.etTitle = etTitle;
    this.llCheckCodeContainer = llCheckCodeContainer;
    this.llLockedButtonContainer = llLockedButtonContainer;
    this.mListView = mListView;
    this.firstShadowLayout = firstShadowLayout;
    this.secondShadowLayout = secondShadowLayout;
    this.ratingBar = ratingBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // Lookups start with commentButton; if it is absent, nothing else is checked and its name
      // alone goes into the exception.
      id = R.id.commentButton;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.firstShadowLayout;
      ShadowLayout firstShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstShadowLayout == null) {
        break missingId;
      }

      id = R.id.llCheckCodeContainer;
      LinearLayout llCheckCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCheckCodeContainer == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.llLockedButtonContainer;
      LinearLayout llLockedButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLockedButtonContainer == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.secondShadowLayout;
      ShadowLayout secondShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondShadowLayout == null) {
        break missingId;
      }

      id = R.id.add;
      AppCompatButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // tabLayout is the Material TabLayout with id tabLayout3, not the TabLayoutAuto type used in
      // the profile list header binding.
      id = R.id.tabLayout3;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, as the last step, so a non-LinearLayout root throws
      // ClassCastException only after all ten children were found.
      return new ActivityRateDetailBinding((LinearLayout) rootView, add, etTitle,
          llCheckCodeContainer, llLockedButtonContainer, mListView, firstShadowLayout,
          secondShadowLayout, ratingBar, tabLayout, toolbar);
    }
    // Only reached through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
