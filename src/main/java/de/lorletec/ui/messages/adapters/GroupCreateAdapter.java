/*
 * Shows the chosen group members as rows with a name and an avatar, each with a tinted close icon
 * that removes the member. The constructor builds one icon drawable that every view holder reuses.
 * The adapter works on the caller's member list directly, so removals made here also change that
 * list. A remove touch takes the profile out of the list, clears its selected flag, reports it to
 * the item click listener and then notifies the adapter of the removal.
 */
package de.lorletec.ui.messages.adapters;

import app.util.AndroidUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import adapters2.RecyclerAdapterController.BaseListAdapter;
import adapters2.RecyclerAdapterController.BindableViewHolder;

import app.image2.ImageLoader;
import app.injection.AdapterBinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

public class GroupCreateAdapter extends BaseListAdapter<Profile, GroupCreateAdapter.ViewHolder> {
    private final RequestManager glideManager;
    ImageLoader imageLoader;

    private final Drawable removeIcon;
    private final int removeIconWidth;

    public GroupCreateAdapter(Context ctx, ArrayList<Profile> selectedMembers) {
        super(R.layout.item_group_create);
        AdapterBinder.inject(this, ctx);
        this.glideManager = Glide.with(ctx);
        // Wrapping and calling mutate give this adapter its own drawable state, so the tint does
        // not affect other uses of the same resource.
        this.removeIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(ctx, R.drawable.ic_close_24)).mutate();
        DrawableCompat.setTint(this.removeIcon, ContextCompat.getColor(ctx, R.color.darkGreyBalticSea));
        final int w = AndroidUtils.dpToPixels(ctx, 18);
        this.removeIcon.setBounds(0, 0, w, w);
        // The touch hit area uses the drawable's intrinsic width, not the 18dp bounds set above.
        this.removeIconWidth = this.removeIcon.getIntrinsicWidth();
        this.items = selectedMembers;
    }

    public class ViewHolder extends BindableViewHolder<Profile> {
        private ImageView avatar, removeButton;
        private TextView name;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.member_avatar);
            removeButton = itemView.findViewById(R.id.remove);
            name = itemView.findViewById(R.id.name);
            removeButton.setOnTouchListener((v, e) -> onRemoveTouch(v, e));
            removeButton.setImageDrawable(removeIcon);
        }

        /**
         * Removes the profile from the list when the remove icon is touched.
         */
        private boolean onRemoveTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Only a press in the rightmost removeIconWidth pixels counts. For example, with a
                // 100 px wide view and a 24 px icon, x must be above 76. Returning false leaves
                // the event to other handlers.
                if (motionEvent.getX() <= view.getWidth() - removeIconWidth) return false;
                if (items == null) return false;
                int pos = getAdapterPosition();
                // Rejects a position that is missing or stale, such as -1 when the holder is no
                // longer bound, or one past the end of the list.
                if (pos < 0 || pos > items.size() - 1) return false;
                // remove the profile and notify change
                Profile profile = items.remove(pos);
                profile.selected = false;
                // The listener is called after the removal with the old position, and before
                // notifyItemRemoved.
                itemClickListener.onItemClick(profile, pos, view, null);
                notifyItemRemoved(pos);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void bindValue(Profile profile) {
            name.setText(profile.getUsername());
            imageLoader.loadIntoManager(glideManager, profile.getAvatar(imageLoader.thumbWidth), avatar);
        }
    }

}
