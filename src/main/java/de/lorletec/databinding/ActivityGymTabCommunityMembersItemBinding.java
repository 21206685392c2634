/*
 * Binds one community member row, R.layout.activity_gym_tab_community_members_item, with a
 * LinearLayout root, an image view and a text view. inflate builds the row and passes it to bind,
 * which finds the two children in order and throws NullPointerException naming the first one
 * missing.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class ActivityGymTabCommunityMembersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.avatarView.
   */
  @NonNull
  public final AppCompatImageView imgAvatar;

  /**
   * Found under R.id.bioView.
   */
  @NonNull
  public final TextView memberName;

  private ActivityGymTabCommunityMembersItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgAvatar, @NonNull TextView memberName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymTabCommunityMembersItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymTabCommunityMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row itself for bind; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_gym_tab_community_members_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymTabCommunityMembersItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarView;
      AppCompatImageView imgAvatar =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.avatarView);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.bioView;
      TextView memberName = (TextView) ViewBindings.findChildViewById(rootView, R.id.bioView);
      if (memberName == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups; a root of another class throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityGymTabCommunityMembersItemBinding((LinearLayout) rootView, imgAvatar,
          memberName);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
