/*
 * Binds the qr_code_activity layout, exposing a guideline, an image view, a bottom navigation bar,
 * a text view and a progress bar. inflate builds the tree, and bind resolves each child by id,
 * throwing a NullPointerException that names the first one absent. The constructor's parameter
 * names differ from the fields they fill: qrCode goes to imageView, qrCodeActivityBtmNavigation to
 * bottomNavigationView, title to textView and waitpb to progressBar.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Filled from the view with id firstImage.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Filled from the view with id textView15.
   */
  @NonNull
  public final TextView textView;

  /**
   * Filled from the view with id progressIndicator.
   */
  @NonNull
  public final ProgressBar progressBar;

  private QrCodeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView qrCode,
      @NonNull BottomNavigationView qrCodeActivityBtmNavigation, @NonNull TextView title,
      @NonNull ProgressBar waitpb) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView = qrCode;
    this.bottomNavigationView = qrCodeActivityBtmNavigation;
    this.textView = title;
    this.progressBar = waitpb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.qr_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run guideline, firstImage, qrCodeActivityBtmNavigation, textView15,
    // progressIndicator. The first null breaks out with id still set to it, so a layout lacking
    // only the progress bar gives a message naming progressIndicator.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.firstImage;
      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qrCodeActivityBtmNavigation;
      BottomNavigationView qrCodeActivityBtmNavigation = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeActivityBtmNavigation == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar waitpb = ViewBindings.findChildViewById(rootView, id);
      if (waitpb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast happens only after every child has been
      // found.
      return new QrCodeActivityBinding((ConstraintLayout) rootView, guideline, qrCode,
          qrCodeActivityBtmNavigation, title, waitpb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
