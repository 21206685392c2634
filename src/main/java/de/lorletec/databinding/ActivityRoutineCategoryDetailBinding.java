/*
 * Binds the activity_routine_category_detail layout to typed fields, so callers reach its views
 * without their own findViewById calls. The inflate overloads build the view tree and hand its
 * root to bind. bind looks up seventeen required child views by id in a fixed order and passes
 * them to the private constructor only if every lookup found something. An absent view ends the
 * lookups at that id and throws a NullPointerException naming it, so a binding never exists with a
 * field unset. All fields are final and set once, and the class keeps no other state.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class ActivityRoutineCategoryDetailBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind fills it by casting the view it was
   * given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final MaterialButton button;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final AppCompatTextView textView1;
  @NonNull
  public final AppCompatTextView textView2;
  @NonNull
  public final AppCompatTextView textView3;
  @NonNull
  public final AppCompatImageView imageView;
  @NonNull
  public final RecyclerView recyclerView2;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final LinearProgressIndicator progressIndicator;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final AppCompatTextView textView4;
  @NonNull
  public final AppCompatTextView textView5;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final AppCompatTextView textView6;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView textView7;
  /**
   * This field holds the view found under R.id.toolbarTitle. It is searched from the root like
   * every other field, not taken from the toolbar field.
   */
  @NonNull
  public final TextView textView8;
  private ActivityRoutineCategoryDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton button, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView2, @NonNull ProgressBar progressBar,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull CardView cardView,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView textView6,
      @NonNull Toolbar toolbar, @NonNull TextView textView7, @NonNull TextView textView8) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.imageView = imageView;
    this.recyclerView2 = recyclerView2;
    this.progressBar = progressBar;
    this.progressIndicator = progressIndicator;
    this.cardView = cardView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.scrollView = scrollView;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * Returns the same root object on every call, namely the view that inflate or bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller has to place it.
   */
  @NonNull
  public static ActivityRoutineCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added with addView afterwards when
   * attachToParent is true. parent therefore only shapes the layout params during inflation. A
   * true flag requires a non-null parent.
   */
  @NonNull
  public static ActivityRoutineCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container from the layout
    // root's attributes, even though the view is not attached yet.
    View root = inflater.inflate(R.layout.activity_routine_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If it throws, the root has already been added to parent and
    // stays there.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. The lookups search only the views below it, and the
   * final cast needs a ConstraintLayout.
   */
  @NonNull
  public static ActivityRoutineCategoryDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step sets id before searching, and a null result breaks out of this block to the throw
    // below, so the error names the first missing view in this order. For example, if button is
    // found but the RecyclerView is not, id still holds R.id.recyclerView when the block is left.
    // findChildViewById searches the root's children and their descendants, never the root itself.
    missingId: {
      id = R.id.button;
      // The found view is cast to the declared type on assignment. A view with this id but a
      // different class throws ClassCastException instead of taking the missing-id path.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362381;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView24;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView32;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.imgGym;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView22;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.textView44;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView53;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView62;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root cast comes last, so a root of
      // another type fails here after every child was already found.
      return new ActivityRoutineCategoryDetailBinding((ConstraintLayout) rootView, button,
          recyclerView, textView1, textView2, textView3, imageView, recyclerView2, progressBar,
          progressIndicator, cardView, textView4, textView5, scrollView, textView6, toolbar,
          textView7, textView8);
    }
    // Reached only through a break. getResourceName turns the saved id into its package:type/name
    // form for the message, and throws Resources.NotFoundException instead if the resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
