/*
 * Binds a list of UserActivity items to video thumbnail cells and handles taps on them. The
 * adapter holds one edit-mode flag, which is copied into each view holder on bind, and changing it
 * rebinds every row. In normal mode a tap passes the activity and its chosen media to the
 * listener. In edit mode a tap asks for confirmation and then queues an ActivityDeleteJob in the
 * background on the JobManager. A long press only asks the listener to toggle edit mode, so the
 * owner decides and calls setEditMode back.
 */
package de.lorletec.ui.videos;

import com.birbit.android.jobqueue.JobManager;

import app.model.ContentCategory;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.ActivityDeleteJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.useractivity.UserActivity;

import app.image.MediaImageUrls;

import app.injection.AdapterBinder;

import java.util.UUID;

/**
 * Adapter for showing a user video list
 */
public class VideoAdapter extends RecyclerAdapterController.BaseListAdapter<UserActivity, VideoAdapter.VideoViewHolder> {

    /**
     * Used only to queue delete jobs; it is assigned from outside through VideoAdapterInjector and
     * never set in this class.
     */
    JobManager requestSender;

    private final Context context;
    private boolean editMode = false;
    private VideoAdapterListener listener;
    /**
     * One Glide request manager bound to the constructor's context and shared by all holders.
     */
    private RequestManager glide;

    public VideoAdapter(final Context context, VideoAdapterListener listener) {
        super(R.layout.view_profile_video);

        AdapterBinder.inject(this, context);
        glide = Glide.with(context);

        this.context = context;
        this.listener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // The holder gets a copy of the current flag, so a change reaches already-bound rows only
        // when they are bound again.
        holder.bindActivity(items.get(position), editMode);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // notifyDataSetChanged rebinds the visible rows, which is how each holder picks up the new
        // flag and animates its overlay.
        notifyDataSetChanged();
    }

    public interface VideoAdapterListener {
        void onVideoClick(UserActivity item, Media media);

        void onEditModeToggle();
    }

    public class VideoViewHolder extends RecyclerAdapterController.BaseViewHolder {
        ImageView image;
        ImageView overlay;
        ImageView checkIcon;
        private UserActivity activity;
        /**
         * Copy of the adapter's flag taken at bind time; handleClick decides from this copy.
         */
        private boolean editMode;
        /**
         * Generated once per holder rather than per item, and sent with every delete job this
         * holder queues.
         */
        private String requestId = UUID.randomUUID().toString();
        private Media media;

        @Keep
        public VideoViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.media_thumbnail);
            overlay = (ImageView) view.findViewById(R.id.place_overlay);
            checkIcon = (ImageView) view.findViewById(R.id.imageCheck);

            view.findViewById(R.id.container).setOnClickListener(v -> onItemClick(v));
            view.findViewById(R.id.container).setOnLongClickListener(v -> onItemLongClick(v));
        }

        private void onItemClick(View view) {
            handleClick();
        }

        private boolean onItemLongClick(View view) {
            return handleLongClick();
        }

        /**
         * Handles the click. Delete activity if it is in editing mode. Otherwise open fullscreen
         */
        private void handleClick() {

            if (editMode) {
                new AlertDialog.Builder(VideoAdapter.this.context)
                        .setTitle(R.string.dialog_yes_no_title)
                        .setMessage(R.string.dialog_yes_no_delete_message)
                        .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Deletes by the bound activity's id under
                                // ContentCategory.ACTIVITY; the job runs in the background, so the
                                // dialog closes without waiting.
                                requestSender.addJobInBackground(new ActivityDeleteJob(new ActivityApi.ActivityRequest(ContentCategory.ACTIVITY, VideoViewHolder.this.activity.getId()), requestId));
                            }
                        })
                        .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                            // Choosing no does nothing beyond closing the dialog.
                            public void onClick(DialogInterface dialogInterface, int which) {
                            }
                        })
                        .show();
            } else {
                if (listener != null) {
                    listener.onVideoClick(activity, media);
                }
            }
        }

        /**
         * Toggles the edit mode through the listener
         *
         * @return whether or not the event has been consumed
         */
        private boolean handleLongClick() {
            if (listener != null) {
                listener.onEditModeToggle();
            }
            // Always consumes the long press, even with no listener, so no normal click follows
            // it.
            return true;
        }

        public void refreshViews() {
            // Glide loads the chosen media's thumbnail URL into the image asynchronously.
            VideoAdapter.this.glide.load(MediaImageUrls.getImageUrlOfMedia(media, true)).into(image);
            checkIcon.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The overlay fades to 15% opacity in edit mode and back to full opacity over 300 ms;
            // the check icon shows only in edit mode.
            overlay.animate().alpha(editMode ? 0.15f : 1.f)
                    .setDuration(300)
                    .start();
        }

        public void bindActivity(UserActivity a, boolean editModeEnabled) {
            this.activity = a;
            this.editMode = editModeEnabled;

            // Prefers the container's target media; when the target is null, the container's video
            // is used instead.
            Media m = a.getSafeMedia().getTarget();
            MediaContainer mc = a.getSafeMedia();
            media = m != null ? mc.getTarget() : mc.getVideo();

            refreshViews();
        }
    }

}
