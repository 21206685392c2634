/*
 * Gives typed access to the views of the automatic playlist layout, so callers reach each widget
 * through a field instead of looking it up by id. Control runs one way. inflate builds the tree
 * from R.layout.activity_playlist_auto, adds it to a parent only on request, and hands the root to
 * bind. bind looks up 26 child views by id in a fixed order and passes them, with the root, to the
 * private constructor, which only stores them. The first id that cannot be found ends bind with a
 * NullPointerException naming it, so no partly filled binding is ever returned.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavio.ui.ExoPlayerView;
import de.lorletec.view.ClockTextView;
import de.lorletec.view.TextViewPercentage;
import eightbitlab.com.blurview.BlurView;

import de.lorletec.R;

/**
 * Views of the automatic playlist screen, layout activity_playlist_auto.
 * Every field is non-null because bind throws when a view is missing.
 */
public final class ActivityPlaylistAutoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind fills it by casting its argument
   * to ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ProgressBar loadingProgressBase;

  @NonNull
  public final TextView playlistTitle;

  @NonNull
  public final ExoPlayerView exo;

  @NonNull
  public final Button actionPlay;

  @NonNull
  public final FrameLayout mediaHolder;

  @NonNull
  public final LinearLayout dividerPlaylistTitle;

  @NonNull
  public final View divider6;

  @NonNull
  public final TextView playlistTitleSubline;

  @NonNull
  public final ImageView playlistCover;

  @NonNull
  public final TextViewPercentage exNum;

  @NonNull
  public final TextViewPercentage exCurrent;

  @NonNull
  public final TextViewPercentage exNext;

  @NonNull
  public final TextViewPercentage exProgress;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ClockTextView exClock;

  @NonNull
  public final TextView actionLike;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final WebView html;

  @NonNull
  public final BlurView blurView;

  /**
   * Private, so bind is the only way to create a binding; it checks nothing and relies on bind
   * having found every argument, in the same order as the fields and the lookups.
   */
  private ActivityPlaylistAutoBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView logoView, @NonNull TextView timeView,
      @NonNull ProgressBar loadingProgressBase, @NonNull TextView playlistTitle,
      @NonNull ExoPlayerView exo, @NonNull Button actionPlay, @NonNull FrameLayout mediaHolder,
      @NonNull LinearLayout dividerPlaylistTitle, @NonNull View divider6,
      @NonNull TextView playlistTitleSubline, @NonNull ImageView playlistCover,
      @NonNull TextViewPercentage exNum, @NonNull TextViewPercentage exCurrent,
      @NonNull TextViewPercentage exNext, @NonNull TextViewPercentage exProgress,
      @NonNull Group infoGroup, @NonNull ConstraintLayout topLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ClockTextView exClock,
      @NonNull TextView actionLike, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull View separatorView, @NonNull WebView html, @NonNull BlurView blurView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.logoView = logoView;
    this.timeView = timeView;
    this.loadingProgressBase = loadingProgressBase;
    this.playlistTitle = playlistTitle;
    this.exo = exo;
    this.actionPlay = actionPlay;
    this.mediaHolder = mediaHolder;
    this.dividerPlaylistTitle = dividerPlaylistTitle;
    this.divider6 = divider6;
    this.playlistTitleSubline = playlistTitleSubline;
    this.playlistCover = playlistCover;
    this.exNum = exNum;
    this.exCurrent = exCurrent;
    this.exNext = exNext;
    this.exProgress = exProgress;
    this.infoGroup = infoGroup;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.exClock = exClock;
    this.actionLike = actionLike;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.separatorView = separatorView;
    this.html = html;
    this.blurView = blurView;
  }

  /**
   * Returns the same view that was passed to bind, whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the caller must
   * place getRoot() in a view hierarchy itself.
   */
  @NonNull
  public static ActivityPlaylistAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPlaylistAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build matching layout params; attachToRoot stays
    // false so inflate returns the layout's own root, which is what bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_playlist_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the unattached path end in bind, so a layout missing a required id
    // fails at inflation time rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistAutoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, it still holds the id
    // of the missing view.
    int id;
    // Labeled block used as a forward jump: break missingId skips the constructor call and lands
    // on the error code after the block, while the success path returns from inside it.
    missingId: {
      // Lookups run in field order and stop at the first miss; for example, with toolbar found but
      // logoView absent, id is R.id.logoView at the break and only that view is reported, even if
      // later ones are missing too.
      id = R.id.toolbar;
      // findChildViewById searches below the root and returns null when nothing has the id; the
      // generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBase;
      ProgressBar loadingProgressBase = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBase == null) {
        break missingId;
      }

      id = R.id.playlistTitle;
      TextView playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      id = R.id.exo;
      ExoPlayerView exo = ViewBindings.findChildViewById(rootView, id);
      if (exo == null) {
        break missingId;
      }

      id = R.id.actionPlay;
      Button actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.mediaHolder;
      FrameLayout mediaHolder = ViewBindings.findChildViewById(rootView, id);
      if (mediaHolder == null) {
        break missingId;
      }

      id = R.id.dividerPlaylistTitle;
      LinearLayout dividerPlaylistTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerPlaylistTitle == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.playlistTitleSubline;
      TextView playlistTitleSubline = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitleSubline == null) {
        break missingId;
      }

      id = R.id.playlistCover;
      ImageView playlistCover = ViewBindings.findChildViewById(rootView, id);
      if (playlistCover == null) {
        break missingId;
      }

      id = R.id.exNum;
      TextViewPercentage exNum = ViewBindings.findChildViewById(rootView, id);
      if (exNum == null) {
        break missingId;
      }

      id = R.id.exCurrent;
      TextViewPercentage exCurrent = ViewBindings.findChildViewById(rootView, id);
      if (exCurrent == null) {
        break missingId;
      }

      id = R.id.exNext;
      TextViewPercentage exNext = ViewBindings.findChildViewById(rootView, id);
      if (exNext == null) {
        break missingId;
      }

      id = R.id.exProgress;
      TextViewPercentage exProgress = ViewBindings.findChildViewById(rootView, id);
      if (exProgress == null) {
        break missingId;
      }

      id = R.id.infoGroup;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.exClock;
      ClockTextView exClock = ViewBindings.findChildViewById(rootView, id);
      if (exClock == null) {
        break missingId;
      }

      id = R.id.actionLike;
      TextView actionLike = ViewBindings.findChildViewById(rootView, id);
      if (actionLike == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.html;
      WebView html = ViewBindings.findChildViewById(rootView, id);
      if (html == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeeded.
      return new ActivityPlaylistAutoBinding((ConstraintLayout) rootView, toolbar, logoView,
          timeView, loadingProgressBase, playlistTitle, exo, actionPlay, mediaHolder,
          dividerPlaylistTitle, divider6, playlistTitleSubline, playlistCover, exNum, exCurrent,
          exNext, exProgress, infoGroup, topLayout, bottomLayout, exClock, actionLike, titleText,
          subtitleText, separatorView, html, blurView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, ending in id/logoView for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind are not forced to handle it; the
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
