/*
 * Binds Profile items to rows showing the username, the avatar and a follow icon, and keeps each
 * row's follow state in step with the signed-in user. setFollowing edits a profile's followers
 * list and asks for a rebind, after which bindData and updateFollowIcon redraw the icon from that
 * list. In TRAIN2GETHER mode the follow icon is hidden and gets no click handler.
 */
package de.lorletec.ui.profile;

import app.prefs.PreferenceStore;

import app.util.EmptyUtils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.injection.AdapterBinder;
import adapters2.RecyclerAdapterController;
import app.image2.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.model.user.Profile;

import java.util.List;

/**
 * List of profiles
 */
public class ProfileActivitiesAdapter extends RecyclerAdapterController.BaseListAdapter<Profile, ProfileActivitiesAdapter.ViewHolder> {
    PreferenceStore userSession;

    ImageLoader imageLoader;

    private final OnProfileClickListener listener;
    private final String currentUserId;
    private ProfilesActivity.ProfileListMode listMode;

    private int avatarSize;
    private RequestManager glide;

    public ProfileActivitiesAdapter(Activity activity,
                                    OnProfileClickListener listener,
                                    List<Profile> items,
                                    ProfilesActivity.ProfileListMode mode,
                                    int avatarSize) {

        super(R.layout.layout_profile_item);
        // Must run before userSession is read further down, because nothing else in this class
        // assigns it.
        AdapterBinder.inject(this, activity);
        this.avatarSize = avatarSize;
        listMode = mode;
        this.listener = listener;
        this.items = items;
        // The current user id is captured once; the follow state and the own-profile check both
        // compare against it.
        this.currentUserId = userSession.getProfileId();
        glide = Glide.with(activity);
    }

    public void setFollowing(String profileId, boolean follow) {
        // Only the first profile with a matching id is updated; an unknown id changes nothing.
        for (int i = 0; i < items.size(); i++) {
            Profile p = items.get(i);
            if (p.getId().equals(profileId)) {
                final List<String> followers = p.getSafeFollowers();
                // notifyItemChanged fires only when the followers list actually changed, so
                // repeated calls with the same flag do not rebind the row.
                if (follow) {
                    if (!followers.contains(currentUserId)) {
                        followers.add(currentUserId);
                        notifyItemChanged(i);
                    }
                } else {
                    if (followers.contains(currentUserId)) {
                        followers.remove(currentUserId);
                        notifyItemChanged(i);
                    }
                }
                return;
            }
        }
    }

    public interface OnProfileClickListener {
        void onProfileClick(Profile profile);
    }

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<Profile> {

        private final TextView nameView;
        private final ImageView avatarView;
        private final ImageView followIcon;

        @Keep
        public ViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.text1);
            avatarView = (ImageView) view.findViewById(R.id.image1);
            followIcon = (ImageView) view.findViewById(R.id.image2);

            attachClickListener(this);

            if (ProfilesActivity.ProfileListMode.TRAIN2GETHER.equals(listMode)) {
                followIcon.setVisibility(View.GONE);
            } else if (followIcon != null) {
                followIcon.setOnClickListener(this::onFollowClick);
            }
        }

        /**
         * A tap on the follow icon is reported through onProfileClick with the row's profile, not
         * through a separate follow callback.
         */
        private void onFollowClick(View v) {
            if (listener == null) {
                return;
            }

            int position = getAdapterPosition();
            // getAdapterPosition is negative when the row has no current adapter position, for
            // example while it is being removed; such taps are dropped.
            if (position < 0 || EmptyUtils.isEmptyCollection(getItems2())) {
                return;
            }

            Profile profile = getItemAt(position);
            listener.onProfileClick(profile);
        }

        @Override
        public void bindData(Profile object, int position) {
            nameView.setText(object.getUsername());
            // Avatars load through the Glide manager tied to the activity passed to the
            // constructor, at the size given by avatarSize.
            imageLoader.loadIntoManager(glide, object.getAvatar(avatarSize), avatarView);
            updateFollowIcon(object);
        }

        public void updateFollowIcon(Profile object) {
            if (!ProfilesActivity.ProfileListMode.TRAIN2GETHER.equals(listMode) && followIcon != null) {
                // The user's own profile never shows a follow icon; other profiles show
                // ic_followed when the current user id is among their followers and ic_unfollowed
                // otherwise.
                if (object.getId().equals(currentUserId)) {
                    followIcon.setVisibility(View.GONE);
                } else {
                    followIcon.setVisibility(View.VISIBLE);
                    followIcon.setImageResource(object.getSafeFollowers().contains(currentUserId) ? R.drawable.ic_followed : R.drawable.ic_unfollowed);
                }
            }
        }
    }
}
