/*
 * Adapter that lists profiles with an avatar and the username. Its image loader is filled in by
 * AdapterBinder.bind during construction, or through ProfileAdapterHelper, and bindItem needs it
 * set. The holder looks up its views by id. The name views may be absent, so bindItem checks them
 * for null.
 */
package app.feed2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import adapters2.RecyclerAdapterController;
import app.image.MediaImageUrls;
import app.image2.ImageLoader;
import app.injection.AdapterBinder;

import de.lorletec.R;
import de.lorletec.core.model.user.Profile;

public class ProfileAdapter extends RecyclerAdapterController.BaseListAdapter<Profile, ProfileAdapter.ProfileViewHolder> {
    /**
     * Package-private so that ProfileAdapterHelper can assign it.
     */
    ImageLoader loader;
    private RequestManager glide;

    public ProfileAdapter(Context c) {
        super(R.layout.item_list_profile);
        AdapterBinder.bind(this, c);
        this.glide = Glide.with(c);
    }

    @Override
    public void bindItem(ProfileViewHolder holder, int pos, Profile item) {
        // When both name views exist, both show the username.
        if (holder.nameView != null) {
            holder.nameView.setText(item.getUsername());
        }
        if (holder.secondaryNameView != null) {
            holder.secondaryNameView.setText(item.getUsername());
        }
        // The avatar URL is chosen from the profile's media and id at the loader's thumbnail
        // height.
        this.loader.loadIntoManager(this.glide,
                MediaImageUrls.getCachedContainerImageUrlBySize(item.getMedia(), item.getId(), this.loader.thumbHeight),
                holder.avatarView);
    }

    @Override
    public ProfileViewHolder createViewHolderByConstructor(View view, int i) {
        return new ProfileViewHolder(view);
    }

    public class ProfileViewHolder extends RecyclerAdapterController.BaseViewHolder {

        private ImageView avatarView;
        private TextView nameView;
        private TextView secondaryNameView;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            this.avatarView = itemView.findViewById(R.id.img_avatar);
            this.nameView = itemView.findViewById(R.id.txt_name);
            this.secondaryNameView = itemView.findViewById(R.id.proData1);
            // Registers the adapter's click handling on this holder.
            attachClickListener(this);
        }
    }
}
