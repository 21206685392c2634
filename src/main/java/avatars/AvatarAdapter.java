package avatars;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import adapters2.RecyclerAdapterController;

import app.image.MediaImageUrls;
import app.image2.ImageLoader;
import app.injection.AdapterBinder;
import app.util.EmptyUtils;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.vacation.VacationProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Row of avatars showing at most maxVisible images plus one "+N" count cell; items are
 * deduplicated by id.
 */
public class AvatarAdapter extends RecyclerAdapterController.BaseListAdapter<AvatarAdapter.AvatarItem, RecyclerAdapterController.BaseViewHolder> {

    ImageLoader imageLoader;

    private com.bumptech.glide.RequestManager requestManager;
    /**
     * Ids already in items; setItems and addUsers skip any id found here.
     */
    private HashSet<String> addedIds = new HashSet<>();
    private int maxVisible = 9;

    private int imageSize;

    public AvatarAdapter(Context ctx, int imageSize) {
        super(2131558977);
        items = new ArrayList<>();
        AdapterBinder.inject(this, ctx);
        requestManager = com.bumptech.glide.Glide.with(ctx);
        this.imageSize = imageSize;

    }

    @Override
    public RecyclerAdapterController.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new CountViewHolder(parent, 2131558978);
        }
        return new AvatarPlaceholderViewHolder(parent, 2131558977);
    }

    /**
     * Wraps one activity in a list so the same filtering applies.
     */
    public void addActivity(UserActivity userActivity) {
        List<UserActivity> tmp = new ArrayList<>(1);
        tmp.add(userActivity);
        addUsers(tmp);
    }

    @Override
    public void bindItem(RecyclerAdapterController.BaseViewHolder holder, int position, AvatarItem item) {
        if (getItemViewType(position) == 2) {
            CountViewHolder tmp = (CountViewHolder) holder;
            // Example: 14 items with maxVisible 9 shows "+5" in the tenth cell.
            tmp.countText.setText("+" + (items.size() - maxVisible)); // +1 is added in getItemCount()
        } else if (position == 0) {
            ImageView img = (ImageView) holder.itemView;
            ((ViewGroup.MarginLayoutParams) img.getLayoutParams()).leftMargin = 0;
            imageLoader.loadIntoManager(requestManager, item.imageUrl, img);
        } else {
            ImageView img = (ImageView) holder.itemView;
            imageLoader.loadIntoManager(requestManager, item.imageUrl, img);
        }
    }

    /**
     * Set the items to the adapter. If the adapter already contains items, only new items will be added from {@code items}
     */
    public void setItems(ArrayList<AvatarItem> items) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return;
        }
        // The first non-empty call keeps the given list itself, so later additions also change the
        // caller's list; later calls append only unseen ids.
        if (addedIds.isEmpty()) {
            this.items = items;

            for (AvatarItem item : this.items) {
                addedIds.add(item.id);
            }

            notifyDataSetChanged();
        } else {
            boolean firstDone = false;
            for (AvatarItem item : items) {
                if (!addedIds.contains(item.id)) {
                    this.items.add(item);
                    addedIds.add(item.id);
                    firstDone = true;
                }
            }

            // Notifies only when at least one item was appended.
            if (firstDone) {
                notifyDataSetChanged();
            }
        }
    }

    public void addUsers(List<UserActivity> users) {
        if (EmptyUtils.isEmptyCollection(users)) {
            return;
        }

        for (UserActivity ua : users) {
            String id = ua.getOwnerId();
            // Skips users with no id, an id already shown, or no owner. The id is recorded only
            // after the url check, so a user skipped for a missing url can be added later.
            if (!EmptyUtils.isEmptyString(id) && !addedIds.contains(id) && ua.getSafeReferences().getOwner() != null) {
                String url = MediaImageUrls.getCachedContainerImageUrlBySize(ua.getSafeReferences().getOwner().getMedia(), id, imageSize);
                if (EmptyUtils.isEmptyString(url)) {
                    continue;
                }
                addedIds.add(id);
                AvatarItem ai = new AvatarItem(id, url, ua.getSafeReferences().getOwner().getUsername());
                items.add(ai);
            }
        }

        // Notifies even when every user was skipped.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        // Caps at maxVisible + 1 cells. With exactly 10 items this is still 10 cells: 9 avatars
        // and "+1".
        return items.size() > maxVisible + 1 ? (maxVisible + 1) : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount limits this to one position, the last cell.
        if (position >= maxVisible) {
            return 2;
        }
        return 1;
    }

    @Override
    public void clear2() {
        // Emptying addedIds too makes the next setItems take the replace path.
        addedIds.clear();
        items.clear();
    }

    public static class AvatarItem {

        public AvatarItem(String id, String url, String userName) {
            this.id = id;
            imageUrl = url;
            username = userName;
        }

        public AvatarItem(VacationProfile profile) {
            this.id = profile.profileId;
            this.imageUrl = profile.avatarUrl;
            this.username = profile.username;
        }

        public String id;
        public String imageUrl;
        public String username;

    }

    public static class CountViewHolder extends RecyclerAdapterController.BaseViewHolder {

        TextView countText;

        public CountViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            countText = (TextView) itemView.findViewById(2131362322);
        }

    }

    public static class AvatarPlaceholderViewHolder extends RecyclerAdapterController.BaseViewHolder {
        public AvatarPlaceholderViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }
    }
}
