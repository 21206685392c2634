/*
 * Gives typed access to the views of the fragment_home_whats_on_your_mind layout, whose root must
 * be a ConstraintLayout. The inflate overloads create the tree and pass it to bind, which finds
 * each required child by id in a fixed order and hands the results to the private constructor. A
 * missing child ends in a NullPointerException that names its id. layoutSecond is not looked up;
 * it is the root itself, so it and getRoot() return one object.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class FragmentHomeWhatsOnYourMindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ImageButton buttonFirst;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final ImageButton buttonSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ConstraintLayout layoutFirst;

  /**
   * Same object as rootView, so constraints or padding changed through it apply to the whole root.
   */
  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final Space spacer;

  /**
   * Declared as a plain TextView and bound to R.id.inputSecond, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView textLabel;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final AppCompatEditText inputText;

  /**
   * The order must match the call in bind. The two ImageButtons, the two ImageViews and the two
   * ConstraintLayouts share types, so swapping either pair still compiles.
   */
  private FragmentHomeWhatsOnYourMindBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull ImageButton buttonFirst,
      @NonNull ImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull ImageButton buttonSecond, @NonNull ImageView imageThird,
      @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutSecond,
      @NonNull RecyclerView recyclerList, @NonNull Space spacer, @NonNull TextView textLabel,
      @NonNull CardView cardContainer, @NonNull RoundedImageView avatarImage,
      @NonNull AppCompatEditText inputText) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.buttonFirst = buttonFirst;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.buttonSecond = buttonSecond;
    this.imageThird = imageThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.recyclerList = recyclerList;
    this.spacer = spacer;
    this.textLabel = textLabel;
    this.cardContainer = cardContainer;
    this.avatarImage = avatarImage;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWhatsOnYourMindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Otherwise the inflater uses parent only to build LayoutParams.
   */
  @NonNull
  public static FragmentHomeWhatsOnYourMindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_whats_on_your_mind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWhatsOnYourMindBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the first
    // absent child, for example R.id.buttonSecond if that button is missing.
    missingId: {
      id = R.id.linearContainer2;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.buttonFirst;
      ImageButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      // The field imageFirst maps to the id firstImage, and imageSecond below maps to
      // imageSecond2.
      id = R.id.firstImage;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond2;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.buttonSecond;
      ImageButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.imageThird;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      // layoutFirst is bound to the id categoryLayout.
      id = R.id.categoryLayout;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      // This cast follows six lookups. If one of them failed, the missing-view error is thrown
      // first; otherwise a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutSecond = (ConstraintLayout) rootView;

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.spacer5;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.inputSecond;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The field avatarImage maps to avatarImage2, and linearContainer above maps to
      // linearContainer2.
      id = R.id.avatarImage2;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.inputText;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      return new FragmentHomeWhatsOnYourMindBinding((ConstraintLayout) rootView, linearContainer,
          buttonFirst, imageFirst, imageSecond, buttonSecond, imageThird, layoutFirst, layoutSecond,
          recyclerList, spacer, textLabel, cardContainer, avatarImage, inputText);
    }
    // getResourceName converts the id into its package:id/entry name for the message, for example
    // one ending in id/inputText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
