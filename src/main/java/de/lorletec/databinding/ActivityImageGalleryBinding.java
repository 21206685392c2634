/*
 * Holds typed references to the twenty views of the image-gallery layout. inflate creates the view
 * tree and delegates to bind. bind resolves each child by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that carries its resource name. Once
 * every lookup succeeds, the private constructor stores the views in final public fields, and
 * getRoot returns the outermost RelativeLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;
import de.lorletec.view.TextViewTintDrawable;
import de.lorletec.view.viewpager2.ViewPagerSafeTouch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Bound to id imageView2. textView3, textView4 and textView5 likewise come from ids textView33,
   * textView42 and textView52, so field names and ids do not match one to one.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView5;

  /**
   * Uses the rounded image view library type; the view under id roundedImageView2 must be of that
   * class or the cast in bind fails.
   */
  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  /**
   * bind does not look this up as a child; it fills the field with the root view itself, so this
   * field and getRoot refer to the same object.
   */
  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed with the app's TextViewTintDrawable class, so the four ids bound to these fields must be
   * declared with that class in the layout, or the casts in bind throw ClassCastException.
   */
  @NonNull
  public final TextViewTintDrawable textViewTintDrawable;

  @NonNull
  public final TextViewTintDrawable textViewTintDrawable1;

  @NonNull
  public final TextViewTintDrawable textViewTintDrawable2;

  @NonNull
  public final TextViewTintDrawable textViewTintDrawable3;

  /**
   * Bound to id linearLayout22, while the field linearLayout is bound to id linearLayout2. The two
   * names cross over, which matters when matching fields to the layout file.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Uses the app's ViewPagerSafeTouch class, found under id viewPager.
   */
  @NonNull
  public final ViewPagerSafeTouch viewPager;

  /**
   * Receives the root twice: once as rootView, backing getRoot, and once as relativeLayout5.
   */
  private ActivityImageGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull ImageView imageView,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView5, @NonNull RoundedImageView roundedImageView,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout5, @NonNull Toolbar toolbar,
      @NonNull TextViewTintDrawable textViewTintDrawable,
      @NonNull TextViewTintDrawable textViewTintDrawable1,
      @NonNull TextViewTintDrawable textViewTintDrawable2,
      @NonNull TextViewTintDrawable textViewTintDrawable3,
      @NonNull LinearLayout linearLayout2, @NonNull ViewPagerSafeTouch viewPager) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.imageView = imageView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.linearLayout = linearLayout;
    this.textView5 = textView5;
    this.roundedImageView = roundedImageView;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.toolbar = toolbar;
    this.textViewTintDrawable = textViewTintDrawable;
    this.textViewTintDrawable1 = textViewTintDrawable1;
    this.textViewTintDrawable2 = textViewTintDrawable2;
    this.textViewTintDrawable3 = textViewTintDrawable3;
    this.linearLayout2 = linearLayout2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root's layout params for it. Attaching is done
    // separately below, and only when asked, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and is left unchanged when a search fails. If textView1 and
    // textView2 are found but imageView2 is not, the break leaves id equal to R.id.imageView2, and
    // the message names that id. Views after the first gap are never searched.
    missingId: {
      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.roundedImageView2;
      RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      // No search and no change to id happen here. If the root is not a RelativeLayout, this cast
      // throws ClassCastException before toolbar is looked up, rather than reaching the missing-id
      // message.
      RelativeLayout relativeLayout5 = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textViewTintDrawable;
      TextViewTintDrawable textViewTintDrawable = (TextViewTintDrawable) ViewBindings.findChildViewById(rootView, id);
      if (textViewTintDrawable == null) {
        break missingId;
      }

      id = R.id.textViewTintDrawable1;
      TextViewTintDrawable textViewTintDrawable1 = (TextViewTintDrawable) ViewBindings.findChildViewById(rootView, id);
      if (textViewTintDrawable1 == null) {
        break missingId;
      }

      id = R.id.textViewTintDrawable2;
      TextViewTintDrawable textViewTintDrawable2 = (TextViewTintDrawable) ViewBindings.findChildViewById(rootView, id);
      if (textViewTintDrawable2 == null) {
        break missingId;
      }

      id = R.id.textViewTintDrawable3;
      TextViewTintDrawable textViewTintDrawable3 = (TextViewTintDrawable) ViewBindings.findChildViewById(rootView, id);
      if (textViewTintDrawable3 == null) {
        break missingId;
      }

      id = R.id.linearLayout22;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerSafeTouch viewPager = (ViewPagerSafeTouch) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the same object fills both rootView
      // and relativeLayout5.
      return new ActivityImageGalleryBinding((RelativeLayout) rootView, textView1, textView2,
          imageView, textView3, textView4, linearLayout, textView5, roundedImageView,
          relativeLayout1, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5,
          toolbar, textViewTintDrawable, textViewTintDrawable1, textViewTintDrawable2,
          textViewTintDrawable3, linearLayout2, viewPager);
    }
    // The message is built from the id that caused the break, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
