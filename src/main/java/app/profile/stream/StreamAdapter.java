/*
 * Adapts a list of StreamItem entries to RecyclerView rows. Each item's profilePageType ordinal
 * serves as its view type. ItemViewHolder shows a feed post, and HeaderViewHolder shows the
 * profile avatar with a scroll-to-top control. Images load through a Glide RequestManager bound to
 * the construction context, while avatars go through imageLoader, which StreamAdapterBinder
 * assigns. The holders read listener, feedCallbacks, mode, imageLoader and the like drawables, so
 * these must be set before rows are bound or clicked. mode decides which buttons show, whether
 * summary clicks are forwarded, and the id of position 0.
 */
package app.profile.stream;

import app.db.adapter.ProfileRecord;
import app.gyms.schedule.TabMode;
import app.image2.ImageLoader;
import app.injection.AdapterBinder;
import app.text.SpanLinkMovementMethod;
import app.ui.imagecard.ImageCardMetrics;
import app.util.EmptyUtils;

import adapters2.RecyclerAdapterController;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.view.ExpandableTextView;

public class StreamAdapter extends RecyclerAdapterController.BaseListAdapter<StreamItem, RecyclerAdapterController.BindableViewHolder> {

    /**
     * Receives clicks from ItemViewHolder. Each call carries the clicked view and the item looked
     * up at click time.
     */
    public interface ItemActionListener {

        void onMenuClick(StreamAdapter adapter, View view, StreamItem item);

        void onSummaryClick(View view, StreamItem item);

        void onImageClick(View view, ImageView image, StreamItem item);

        void onLikeClick(View view, StreamItem item);

        void onCommentClick(View view, StreamItem item);

        void onShareClick(View view, StreamItem item);
    }

    //region Ui
    protected RequestManager requestManager;
    protected ImageCardMetrics commentSource;
    protected ItemActionListener listener;
    /**
     * Only the header's scroll-top click uses it.
     */
    protected ProfileFeedListener feedCallbacks;
    //endregion

    //region Init
    protected boolean isOwnProfile;
    public boolean showAvatars = true;
    public UserProfile userProfile;
    public Profile profile;

    //endregion


    protected boolean isMine;
    /**
     * Read while binding and by getItemId, so a change shows only after rows are rebound.
     */
    public TabMode mode;
    public String selectedFilter;

    /**
     * Taken from userProfile in the constructor and replaceable through setProfileStore.
     */
    protected ProfileRecord profileStore;
    protected boolean expanded;
    /**
     * Picked per item by isLiked for both the likes icon and the like button's left drawable.
     */
    protected Drawable unlikedDrawable;
    protected Drawable likedDrawable;
    /**
     * Package-private so that StreamAdapterBinder can assign it.
     */
    ImageLoader imageLoader;

    public StreamAdapter(Context context, int itemViewType, boolean isOwnProfile, UserProfile userProfile, Profile profile) {
        super(itemViewType);
        this.requestManager = Glide.with(context);
        this.isOwnProfile = isOwnProfile;
        this.userProfile = userProfile;
        this.profile = profile;

        // userProfile must be non-null; its record is loaded only when this is the user's own
        // profile.
        profileStore = userProfile.profileRecord;

        if (isOwnProfile) {
            profileStore.load();
        }
        isMine = this.isOwnProfile;

        // Runs last, after every field above is set.
        AdapterBinder.injectAdapter(this, context);
    }

    @Override
    public void bindItem(RecyclerAdapterController.BindableViewHolder holder, int position, StreamItem item) {
        holder.bindValue(item);
    }

    /**
     * Attaches streamItem as the source of the first listed item with the same id. It does nothing
     * for an empty list, a null argument, an empty id or no match. Entries with empty ids are
     * skipped. No change notification is sent.
     */
    public void updateSource(StreamItem streamItem) {
        if (EmptyUtils.isEmptyCollection(items) || streamItem == null || EmptyUtils.isEmptyString(streamItem.id)) return;
        for (StreamItem item : items) {
            if (item == null || EmptyUtils.isEmptyString(item.id)) continue;
            if (item.id.equals(streamItem.id)) {
                item.mSource = streamItem;
                return;
            }
        }
    }

    public void setProfileStore(ProfileRecord mProfileStore) {
        this.profileStore = mProfileStore;
    }

    @Override
    public long getItemId(final int position) {
        // Outside MODE_MY_FEED, position 0 is the header and gets the fixed id 0.
        if (mode != TabMode.MODE_MY_FEED && position == 0) return 0;
        StreamItem item = items.get(position);
        if (item != null && item.id != null) {
            // The id string's hashCode widened to long; a null item or id gives -1.
            return item.id.hashCode();
        }
        return -1L;
    }

    @Override
    public int getItemViewType(int position) {
        // Ties view types to enum order, so reordering the enum changes the type numbers.
        return items.get(position).profilePageType.ordinal();
    }

    public class ItemViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> {

        private final ImageView avatar;
        private final ImageView image;
        private final ImageView playIcon;
        private final TextView summary;
        private final TextView date;
        private final ExpandableTextView comment;
        private final TextView likeButton;
        private final TextView commentButton;
        private final TextView shareButton;
        private final TextView statsText;
        private final TextView likesCount;
        private final ImageView likeIcon;
        private final ImageButton moreButton;
        private final ConstraintLayout actionsLayout;
        private final View divider;

        /**
         * Summary and avatar share onFeedClick. The other buttons forward straight to the
         * adapter's listener.
         */
        ItemViewHolder(ViewGroup vg, int layout) {
            super(vg, layout);
            summary = itemView.findViewById(R.id.summary);
            summary.setOnClickListener(this::onFeedClick);
            avatar = itemView.findViewById(R.id.avatar);
            avatar.setOnClickListener(this::onFeedClick);
            image = itemView.findViewById(R.id.image);
            playIcon = itemView.findViewById(R.id.playIcon);
            date = itemView.findViewById(R.id.date);

            comment = itemView.findViewById(R.id.comment);
            likeButton = itemView.findViewById(R.id.likeButton);
            likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inside the anonymous listener, this is the listener, so getOuter reaches the
                    // adapter. The item is resolved from the holder at click time, not captured at
                    // bind time.
                    final StreamAdapter a = getOuter();
                    a.listener.onLikeClick(v, a.getItem(ItemViewHolder.this));
                }
            });
            commentButton = itemView.findViewById(R.id.commentButton);
            commentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final StreamAdapter a = getOuter();
                    a.listener.onCommentClick(v, a.getItem(ItemViewHolder.this));
                }
            });
            shareButton = itemView.findViewById(R.id.shareButton);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final StreamAdapter a = getOuter();
                    a.listener.onShareClick(v, a.getItem(ItemViewHolder.this));
                }
            });
            statsText = itemView.findViewById(R.id.statsText);
            likesCount = itemView.findViewById(R.id.likesCount);
            likeIcon = itemView.findViewById(R.id.likesIcon);
            moreButton = itemView.findViewById(R.id.moreButton);
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final StreamAdapter a = getOuter();
                    a.listener.onMenuClick(a, v, a.getItem(ItemViewHolder.this));
                }
            });
            actionsLayout = itemView.findViewById(R.id.actionsLayout);
            actionsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final StreamAdapter a = getOuter();
                    // A click anywhere on the actions layout is reported as an image click and
                    // passes this row's image view.
                    a.listener.onImageClick(v, image, a.getItem(ItemViewHolder.this));
                }
            });
            divider = itemView.findViewById(R.id.divider);
        }

        private void onFeedClick(View v) {
            // Only MODE_FEED forwards summary and avatar clicks; other modes ignore them.
            if (mode == TabMode.MODE_FEED) {
                listener.onSummaryClick(v, getItem(this));
            }
        }
        @Override
        public void bindValue(StreamItem item) {
            // An empty comment hides the view. The spanned version is preferred, and only it gets
            // the link movement method.
            if (EmptyUtils.isEmptyString(item.comment)) {
                comment.setVisibility(View.GONE);
            } else {
                comment.setVisibility(View.VISIBLE);
                final CharSequence commentSpanned = item.commentSpanned;
                if (commentSpanned != null) {
                    comment.setExpandedText(commentSpanned);
                    comment.setMovementMethod(SpanLinkMovementMethod.getInstance());
                } else {
                    comment.setExpandedText(item.comment);
                }
            }
            summary.setText(item.summary);
            summary.setMovementMethod(SpanLinkMovementMethod.getInstance());
            imageLoader.loadIntoManager(requestManager,  item.userAvatar, avatar);
            // Without an image URL, the image is removed from layout, but the play icon stays
            // INVISIBLE and keeps its space.
            if (EmptyUtils.isEmptyString(item.getImageUrl())) {
                image.setVisibility(View.GONE);
                playIcon.setVisibility(View.INVISIBLE);
            } else {
                image.setVisibility(View.VISIBLE);
                requestManager.load(item.getImageUrl()).into(image);
                if (item.isVideo()) {
                    playIcon.setVisibility(View.VISIBLE);
                } else {
                    playIcon.setVisibility(View.INVISIBLE);
                }
            }
            date.setText(item.date);
            // Hidden only when there is no comment/share text and no likes. With 3 likes and empty
            // text, the view stays visible with empty text.
            if (EmptyUtils.isEmptyString(item.commentsShares) && item.likes == 0) {
                statsText.setVisibility(View.GONE);
            } else {
                statsText.setVisibility(View.VISIBLE);
                statsText.setText(item.commentsShares);
            }
            // Zero likes hides both the count and its icon.
            if (item.likes == 0) {
                likesCount.setVisibility(View.GONE);
                likeIcon.setVisibility(View.GONE);
            } else {
                likesCount.setVisibility(View.VISIBLE);
                likeIcon.setVisibility(View.VISIBLE);
                likesCount.setText(String.valueOf(item.likes));
                likeIcon.setImageDrawable(item.isLiked ? likedDrawable : unlikedDrawable);
            }

            // MODE_MY_FEED hides the divider and the like, comment and share buttons. Other modes
            // show them and set the like button icon from isLiked.
            if (mode == TabMode.MODE_MY_FEED) {
                divider.setVisibility(View.GONE);
                likeButton.setVisibility(View.GONE);
                commentButton.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
                likeButton.setVisibility(View.VISIBLE);
                commentButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
                likeButton.setCompoundDrawablesWithIntrinsicBounds(item.isLiked ? likedDrawable : unlikedDrawable,
                        null, null, null);
            }
        }

        final StreamAdapter getOuter() {
            return  StreamAdapter.this;
        }
    }

    /**
     * Ignores the bound item and always shows the avatar of the adapter's userProfile.
     */
    public class HeaderViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> {

        private ImageView avatar;

        HeaderViewHolder(ViewGroup vg, int layout) {
            super(vg, layout);
            avatar = itemView.findViewById(R.id.headerAvatar);
            itemView.findViewById(R.id.scrollTop).setOnClickListener(this::onHeaderClick);
        }

        private void onHeaderClick(View v) {
            feedCallbacks.onScrollTop();
        }

        @Override
        public void bindValue(StreamItem item) {
            imageLoader.loadIntoManager(requestManager, userProfile.avatarUrl, avatar);
        }
    }
}
