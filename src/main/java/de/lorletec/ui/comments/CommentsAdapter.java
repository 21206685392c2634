/*
 * Lists comments newest first. Own comments show the saved local username and avatar, and their
 * date label carries a delete icon. Other comments show the owner's name and avatar thumbnail. The
 * constructor fills the injected fields through AdapterBinder before it reads the session. Taps
 * are passed to the CommentsListener by layout position.
 */
package de.lorletec.ui.comments;

import app.db.store.DatabaseStore;
import app.image2.ImageLoader;
import app.injection.AdapterBinder;
import app.prefs.PreferenceStore;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import country.CountryProvider;

import logging.Logger;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommentsAdapter extends RecyclerAdapterController.BaseListAdapter<UserActivity, CommentsAdapter.CommentsViewHolderBase> {
    /**
     * These fields are filled by AdapterBinder.inject in the constructor; session is read right
     * after that, so injection has to happen first.
     */
    PreferenceStore session;
    ImageLoader imageLoader;
    CountryProvider dateFormatter;

    private RequestManager glideRequestManager;
    /**
     * Resolved once at construction; a profile change made later is not picked up by this adapter.
     */
    private final String userName, userId, userAvatarUrl;
    private CommentsListener listener;

    public CommentsAdapter(Activity activity, CommentsListener listener) {
        super(R.layout.cell_comment);
        AdapterBinder.inject(this, activity);
        this.listener = listener;
        this.glideRequestManager = Glide.with(activity);
        this.userId = session.getProfileId();

        // Falls back to the localized "me" string and no avatar when no profile is stored for this
        // user.
        UserProfile saved = DatabaseStore.findUserProfileByKey(userId);
        if (saved != null) {
            this.userName = saved.username;
            this.userAvatarUrl = saved.avatarUrl;
        } else {
            this.userName = activity.getString(R.string.me);
            this.userAvatarUrl = null;
        }
    }

    public void setActivities(List<UserActivity> activities) {
        // The caller's list is adopted rather than copied, so the sort and any later add or remove
        // also change the caller's list.
        this.items = activities;
        sortByDate();
        notifyDataSetChanged();
    }

    private void sortByDate() {
        Collections.sort(items, new Comparator<UserActivity>() {
            @Override
            public int compare(UserActivity userActivity, UserActivity userActivity2) {
                try {
                    // The arguments are swapped to sort in descending order, newest first. If a
                    // comparison throws, for example on a missing date, that pair counts as equal.
                    return userActivity2.getLatestDate().compareTo(userActivity.getLatestDate());
                } catch (Exception re) {
                    Logger.d(re);
                }

                return 0;
            }
        });
    }

    public void addActivity(UserActivity newActivity) {
        // New entries are inserted at the top without re-sorting.
        items.add(0, newActivity);
        notifyItemInserted(0);
    }

    public void removeActivity(UserActivity activity) {
        // The entry is found by equals, and only the first match is removed.
        int index = items.indexOf(activity);
        items.remove(index);
        notifyItemRemoved(index);
    }

    public interface CommentsListener {
        void onDeleteRequested(int position);
        void onProfileClicked(int position);
    }

    public class CommentsViewHolderBase extends RecyclerAdapterController.BindableViewHolder<UserActivity> implements View.OnClickListener {
        TextView dateText, bodyText, nameText;
        RoundedImageView avatar;

        @Keep
        public CommentsViewHolderBase(View itemView) {
            super(itemView);

            dateText = (TextView) itemView.findViewById(R.id.comment_date);
            avatar = (RoundedImageView) itemView.findViewById(R.id.comment_avatar);
            nameText = (TextView) itemView.findViewById(R.id.comment_name);
            bodyText = (TextView) itemView.findViewById(R.id.comment_body);

            dateText.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap on the date label asks to delete the comment; a tap anywhere else on the row
            // opens the owner's profile.
            if (v.getId() != R.id.comment_date) {
                listener.onProfileClicked(getLayoutPosition());
            } else {
                listener.onDeleteRequested(getLayoutPosition());
            }
        }

        @Override
        public void bindValue(UserActivity c) {
            if (c.getLatestDate() != null) {
                dateText.setVisibility(View.VISIBLE);
                dateText.setText(dateFormatter.formatDate(c.getLatestDate()));
            } else {
                dateText.setVisibility(View.GONE);
            }

            Profile rep = c.getSafeReferences().getOwner();

            String avatarUrl = null;
            // The comment counts as the user's own when its owner id equals the session's profile
            // id.
            if (c.getOwnerId() != null && c.getOwnerId().equals(userId)) {
                // own comments can be deleted via the date label
                dateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_delete_small, 0);
                dateText.setClickable(true);

                nameText.setText(userName);
                avatarUrl = userAvatarUrl;
            } else {
                // The icon and click state are reset for other users' comments, since a recycled
                // holder may have shown one of the user's own.
                dateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                dateText.setClickable(false);
                nameText.setText(rep != null ? rep.getUsername() : "");

                //load avatar
                if (rep != null) {
                    // The avatar comes from the owner's thumbnail media; avatarUrl stays null if
                    // there is none or reading its URL throws.
                    Media m = rep.getSafeMedia().getThumb();
                    if (m != null) {
                        try {
                            avatarUrl = m.getAvatarImageUrl();
                        } catch (Exception ex) {
                            Logger.d(ex);
                        }
                    }
                }
            }

            imageLoader.loadIntoManager(glideRequestManager, avatarUrl, avatar);
            bodyText.setText(c.getBody());
        }
    }

}
