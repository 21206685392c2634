/*
 * RecyclerView adapter that lists profiles, each with a name, an avatar and an action button. The
 * theme manager and image loader are field-injected through AdapterBinder in the constructor and
 * must be set before any view holder is created. Glide requests are bound to the given context.
 * Clicks on the action view go through the base adapter's click listener, and removeItemById drops
 * a profile by id.
 */
package app.profile.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters2.RecyclerAdapterController;

import app.core.ui.ThemeManager;
import app.image.MediaImageUrls;
import app.image2.ImageLoader;
import app.injection.AdapterBinder;
import app.util.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.model.user.Profile;

/**
 * Adapter listing profiles with an action button
 */
public class ProfileListAdapter extends RecyclerAdapterController.BaseListAdapter<Profile, ProfileListAdapter.ProfileViewHolder> {

    ThemeManager appConfig;
    ImageLoader imageLoader;
    private RequestManager glideRequests;

    public class ProfileViewHolder extends RecyclerAdapterController.BaseViewHolder {

        TextView actionView;
        TextView usernameView;
        ImageView avatarView;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            actionView = (TextView) itemView.findViewById(R.id.action);
            usernameView = (TextView) itemView.findViewById(R.id.username);
            avatarView = (ImageView) itemView.findViewById(R.id.avatar);

            // color the action button
            if (appConfig.isThemeEnabled()) {
                ViewUtils.tintView(appConfig.secondaryColor, actionView);
            }

            actionView.setOnClickListener(createClickListener(this));
        }
    }

    public ProfileListAdapter(Context context) {
        super(R.layout.list_item_profile);
        this.glideRequests = Glide.with(context);
        AdapterBinder.inject(this, context);
    }

    @Override
    public long getItemId(int position) {
        // Taken from the hashCode of the profile id, so the same profile keeps the same item id
        // across updates.
        return items.get(position).getId().hashCode();
    }

    @Override
    public void bindItem(ProfileViewHolder holder, int pos, Profile item) {
        holder.usernameView.setText(item.getUsername());

        // The avatar URL is chosen for the image loader's thumbnail width.
        String url = MediaImageUrls.getCachedContainerImageUrlBySize(item.getMedia(), item.getId(), imageLoader.thumbWidth);
        imageLoader.loadIntoManager(glideRequests, url, holder.avatarView);
    }

    @Override
    public ProfileViewHolder createViewHolderByConstructor(View itemView, int viewType) {
        return new ProfileViewHolder(itemView);
    }

    public void removeItemById(String id) {
        for (int i = 0; i < items.size(); i++) {
            // Only the first matching profile is removed; an unknown id changes nothing.
            if (items.get(i).getId().equals(id)) {
                items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }
}
