/*
 * Shows a profile's stream of posts, events, news, services and gallery images, plus a main-info
 * card with body measurements, likes, comments and a schedule. onCreateViewHolder treats each view
 * type as a TabMode ordinal and picks a holder per mode, falling back to the plain stream item
 * holder. For the owner's own profile in feed mode, setItems puts an extra TYPE_WOYM row at the
 * top before a single refresh. The holders are inner classes that read the adapter's profile data,
 * request manager and listener, and they report clicks through FeedActions and
 * StreamAdapter.ItemActionListener.
 */
package app.profile.stream;

import adapters2.RecyclerAdapterController;
import app.autosize.AutoSizeText;
import app.core.ui.ThemeManager;
import app.course.TimeRange;
import app.db.adapter.ProfileRecord;
import app.gyms.schedule.TabMode;
import app.image2.ImageLoader;
import app.injection.AdapterBinder;
import app.ui.imagecard.ImageCardMetrics;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.ViewUtils;
import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.Hours;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.view.ExpandableTextView;
import de.lorletec.view.CircularProgressBar;
import de.lorletec.view.TextViewTintDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import profiletypes.ProfessionType;

public class ProfileFeedAdapter extends StreamAdapter {
    /**
     * Read when each ProfileMainInfoViewHolder is created, so it must be assigned first, for
     * instance through ProfileFeedAdapterAccessor; a null value there throws.
     */
    ThemeManager textSizer;
    private boolean isInfluencer;

    /**
     * isInfluencer below reads the userProfile stored by the super constructor, so that profile
     * and its profile record must not be null.
     */
    public ProfileFeedAdapter(Context context, UserProfile userProfile, Profile profile, boolean z, FeedActions feedActions, ProfileFeedListener profileFeedListener) {
        super(context, R.layout.profile_stream_item, z, userProfile, profile);
        AdapterBinder.inject(this, context);
        this.listener = feedActions;
        this.feedCallbacks = profileFeedListener;
        // Feed setup: avatars shown, items collapsed, and mode MODE_FEED, which addWoymItem
        // checks.
        this.showAvatars = true;
        this.expanded = false;
        this.mode = TabMode.MODE_FEED;
        this.commentSource = new ImageCardMetrics(context);
        UserProfile userProfile2 = this.userProfile;
        // True only for a pro user whose profession is influencer.
        this.isInfluencer = userProfile2.isPro && userProfile2.profileRecord.profession == ProfessionType.influencer;
        // The liked heart is the same icon tinted with colorPrimary; the unliked one keeps its own
        // colours.
        this.unlikedDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_favorite_white_24dp);
        this.likedDrawable = ViewUtils.getTintedDrawable(R.drawable.ic_favorite_white_24dp, R.color.colorPrimary, context);
    }

    @Override
    public void setItems(List<StreamItem> list) {
        // Loads the items without notifying, so the single notifyDataSetChanged below runs only
        // after the extra row is in place.
        super.setItemsNotify(list, false);
        addWoymItem();
        notifyDataSetChanged();
    }

    public void addWoymItem() {
        // The row is added only for the owner's profile in feed mode, always at index 0, which
        // moves every other item down one position.
        if (this.isOwnProfile && this.mode == TabMode.MODE_FEED) {
            // An adapter with no items gets a new list, so the row can still be shown on its own.
            if (this.items == null) {
                this.items = new ArrayList();
            }
            StreamItem streamItem = new StreamItem(TabMode.TYPE_WOYM);
            this.items.add(0, streamItem);
        }
    }

    @Override
    public RecyclerAdapterController.BindableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View types are TabMode ordinals; an unknown number yields null and the default item
        // holder.
        TabMode fromOrdinal = TabMode.fromOrdinal(i);
        if (fromOrdinal == null) {
            return new StreamAdapter.ItemViewHolder(viewGroup, this.layoutId);
        }
        switch (fromOrdinal) {
            case TYPE_WOYM:
                return new StreamAdapter.HeaderViewHolder(viewGroup, R.layout.stream_header_item);
            case MODE_MAIN_INFO:
                return new ProfileMainInfoViewHolder(viewGroup, R.layout.profile_info_home);
            // Events and news share the card layout with services but bind through a different
            // holder.
            case MODE_EVENTS:
            case MODE_NEWS:
                return new EventNewsViewHolder(viewGroup, R.layout.card_stream_image);
            case MODE_SERVICES:
                return new ServiceViewHolder(viewGroup, R.layout.card_stream_image);
            case MODE_GALLERY:
                return new GalleryViewHolder(viewGroup, R.layout.grid_profile_gallery_item);
            default:
                return new StreamAdapter.ItemViewHolder(viewGroup, this.layoutId);
        }
    }

    /**
     * Binds the owner-info card: measurements, comment, like and comment counts, shares and
     * schedule, in that order on every bind.
     */
    public class ProfileMainInfoViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> {
        private final ImageView avatar = (ImageView) this.itemView.findViewById(R.id.profile_avatar);
        private final View scheduleRow = this.itemView.findViewById(R.id.scheduleRow);
        private final ViewGroup scheduleList = (ViewGroup) this.itemView.findViewById(R.id.scheduleList);

        public ProfileMainInfoViewHolder(ViewGroup viewGroup, int i) {
            super(viewGroup, i);
            // Field initialisers run before this constructor body, so the views used here are
            // already looked up even though they are declared further down. With theming on, the
            // labels, avatar and progress ring take the theme's secondary colour.
            if (ProfileFeedAdapter.this.textSizer.isThemeEnabled()) {
                TextView textView = (TextView) this.itemView.findViewById(R.id.loqateKey);
                TextView textView2 = (TextView) this.itemView.findViewById(R.id.country);
                TextView textView3 = (TextView) this.itemView.findViewById(R.id.region);
                ViewUtils.setTextColor(ProfileFeedAdapter.this.textSizer.secondaryColor, heightText, weightText, bmiText, textView3, textView2, textView);
                ViewUtils.setImageTint(avatar, ProfileFeedAdapter.this.textSizer.secondaryColor);
                progressBar.setBackgroundStrokeColor(ProfileFeedAdapter.this.textSizer.secondaryColor);
                ProfileFeedAdapter.this.textSizer.tintTextViews(false, true, tintedLabel);
            }
        }

        private final View likesRow = this.itemView.findViewById(R.id.likesRow);
        private final View commentsRow = this.itemView.findViewById(R.id.commentsRow);
        private final TextView likesCount = (TextView) this.itemView.findViewById(R.id.likesCount);
        private final TextView commentsCount = (TextView) this.itemView.findViewById(R.id.commentsCount);
        private final View sharesRow = this.itemView.findViewById(R.id.ghlString);
        private final ExpandableTextView sharesText = (ExpandableTextView) this.itemView.findViewById(R.id.ghl);
        private final View commentRow = this.itemView.findViewById(R.id.commentRow);
        private final ExpandableTextView commentText = (ExpandableTextView) this.itemView.findViewById(R.id.comment);
        private final TextView heightText = (TextView) this.itemView.findViewById(R.id.heightText);
        private final TextView weightText = (TextView) this.itemView.findViewById(R.id.weightText);
        private final TextView bmiText = (TextView) this.itemView.findViewById(R.id.bmiText);
        private final TextView fatText = (TextView) this.itemView.findViewById(R.id.fatText);
        private final TextView muscleText = (TextView) this.itemView.findViewById(R.id.muscleText);
        private final CircularProgressBar progressBar = (CircularProgressBar) this.itemView.findViewById(R.id.progressBar);
        private final ViewGroup chartLayout = (ViewGroup) this.itemView.findViewById(R.id.measurementsLayout);
        private final TextView waistText = (TextView) this.itemView.findViewById(R.id.waistText);
        private final TextView hipText = (TextView) this.itemView.findViewById(R.id.hipText);
        private final TextView chestText = (TextView) this.itemView.findViewById(R.id.chestText);
        private final TextView thighText = (TextView) this.itemView.findViewById(R.id.thighText);
        private final TextView armText = (TextView) this.itemView.findViewById(R.id.armText);
        private final TextView calfText = (TextView) this.itemView.findViewById(R.id.calfText);
        private final TextViewTintDrawable tintedLabel = (TextViewTintDrawable) this.itemView.findViewById(R.id.gramText);
        private final TextView unitText = (TextView) this.itemView.findViewById(R.id.unitText);
        private final AutoSizeText colorHelper = new AutoSizeText();
        /**
         * Read from resources once per holder and used below as a text-size percentage.
         */
        private final float strokeWidth = AndroidUtils.getFloatResource(this.itemView.getResources(), R.dimen.profile_info_stroke_width);

        private void bindComment(StreamItem streamItem) {
            // An empty or missing comment hides the whole row.
            if (EmptyUtils.isEmptyString(streamItem.comment)) {
                this.commentRow.setVisibility(8);
                return;
            }
            this.commentRow.setVisibility(0);
            this.commentText.setExpandedText(streamItem.comment);
        }

        private void bindSchedule() {
            ArrayList<TimeRange> scheduleNullable;
            View view = this.scheduleRow;
            // A missing link anywhere from the row view to the schedule list hides the row; if the
            // row view itself is missing, nothing is done.
            if (view == null || ProfileFeedAdapter.this.profile == null || ProfileFeedAdapter.this.profile.schedule == null || (scheduleNullable = ProfileFeedAdapter.this.profile.schedule.getScheduleNullable()) == null) {
                if (view != null) {
                    view.setVisibility(8);
                }
                return;
            }
            LayoutInflater from = LayoutInflater.from(this.itemView.getContext());
            // Clearing first stops a recycled holder from stacking old entries when it is bound
            // again; null ranges are skipped.
            this.scheduleList.removeAllViews();
            for (TimeRange timeRange : scheduleNullable) {
                if (timeRange != null) {
                    // Inflated without a parent, so the item's layout params from XML are not
                    // applied until it is added to the list.
                    ViewGroup viewGroup = (ViewGroup) from.inflate(R.layout.profile_schedule_item, null);
                    ((TextView) viewGroup.findViewById(R.id.day)).setText(timeRange.slotCount);
                    ((TextView) viewGroup.findViewById(R.id.time)).setText(timeRange.toString());
                    this.scheduleList.addView(viewGroup);
                }
            }
            this.scheduleRow.setVisibility(0);
        }

        private void bindLikesAndComments(StreamItem streamItem) {
            int i = streamItem.likes;
            // If both counts are zero, both rows are hidden; otherwise each row is shown or hidden
            // by its own count.
            if (i == 0 && streamItem.commentsCount == 0) {
                this.likesRow.setVisibility(8);
                this.commentsRow.setVisibility(8);
                return;
            }
            if (i == 0) {
                this.likesRow.setVisibility(8);
            } else {
                this.likesRow.setVisibility(0);
                String valueOf = String.valueOf(streamItem.likes);
                // Counts above 10000 are shown in thousands
                if (streamItem.likes > 10000) {
                    // Example: 12600 likes gives 12.6, rounded to 13, shown as 13K; exactly 10000
                    // still shows as 10000.
                    valueOf = Math.round(streamItem.likes / 1000.0f) + "K";
                }
                this.likesCount.setText(valueOf);
            }
            int i2 = streamItem.commentsCount;
            if (i2 == 0) {
                this.commentsRow.setVisibility(8);
                return;
            }
            this.commentsRow.setVisibility(0);
            String valueOf2 = String.valueOf(streamItem.commentsCount);
            // Same rule as for likes: 10450 comments show as 10K.
            if (streamItem.commentsCount > 10000) {
                valueOf2 = Math.round(i2 / 1000.0f) + "K";
            }
            this.commentsCount.setText(valueOf2);
        }

        private void bindShares(StreamItem streamItem) {
            // Shares work like the comment: the text is shown expanded when non-empty, otherwise
            // the row is hidden.
            if (!EmptyUtils.isEmptyString(streamItem.commentsShares)) {
                this.sharesRow.setVisibility(0);
                this.sharesText.setExpandedText(streamItem.commentsShares);
                return;
            }
            this.sharesRow.setVisibility(8);
        }

        private void bindMeasurements() {
            // setTextSizeForPercent scales each text group against the chart container bound here;
            // requestLayout makes the new sizes take effect.
            this.colorHelper.bindToContainer(this.chartLayout);
            this.colorHelper.setTextSizeForPercent(8.0f, this.weightText, this.heightText, this.bmiText);
            this.colorHelper.setTextSizeForPercent(4.0f, this.waistText, this.hipText, this.chestText);
            this.colorHelper.setTextSizeForPercent(this.strokeWidth, this.thighText, this.armText, this.calfText, this.tintedLabel, this.unitText);
            this.colorHelper.setTextSizeForPercent(5.5f, this.fatText, this.muscleText);
            this.chartLayout.requestLayout();
            // Locale.GERMAN gives a comma decimal separator, so 23.46 shows as 23,5.
            this.heightText.setText(String.format(Locale.GERMAN, "%.1f", Float.valueOf(ProfileFeedAdapter.this.profileStore.bodyMassIndex)));
            this.weightText.setText(String.format(Locale.GERMAN, "%.1f", Float.valueOf(ProfileFeedAdapter.this.profileStore.bodyFatValue)));
            this.bmiText.setText(String.format(Locale.GERMAN, "%.1f", Float.valueOf(ProfileFeedAdapter.this.profileStore.muscleMass)));
            ProfileRecord profileRecord = ProfileFeedAdapter.this.profileStore;
            float f = profileRecord.bodyFatValue;
            // The split is drawn only when both values are positive; otherwise the muscle and fat
            // texts and the ring are not touched in this bind.
            if (f > 0.0f) {
                float f2 = profileRecord.muscleMass;
                if (f2 > 0.0f) {
                    // Example: bodyFatValue 80 and muscleMass 40 give f3 = 40 * 80 / 100 = 32, so
                    // muscleText reads 32,0 kg and fatText reads 48,0 kg.
                    float f3 = (f2 * f) / 100.0f;
                    this.muscleText.setText(String.format(Locale.GERMAN, "%.1f kg", Float.valueOf(f3)));
                    this.fatText.setText(String.format(Locale.GERMAN, "%.1f kg", Float.valueOf(f - f3)));
                    // The maximum is the full bodyFatValue and the progress is the muscle share,
                    // so the filled part is muscleMass percent of the ring: 32 of 80 in the
                    // example above.
                    this.progressBar.setMaximum(ProfileFeedAdapter.this.profileStore.bodyFatValue);
                    this.progressBar.setProgress(f3);
                }
            }
        }

        @Override
        public void bindValue(StreamItem streamItem) {
            // Measurements come from the adapter's profileStore and the schedule from its profile;
            // only the comment, counts and shares use the stream item.
            bindMeasurements();
            bindComment(streamItem);
            bindLikesAndComments(streamItem);
            bindShares(streamItem);
            bindSchedule();
        }
    }

    /**
     * Gallery tile: an image with a video badge; taps go to FeedActions.onItemClicked.
     */
    public class GalleryViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> {
        private final ImageView image = (ImageView) this.itemView.findViewById(R.id.image);
        private final ImageView videoIcon = (ImageView) this.itemView.findViewById(R.id.video_icon);

        public GalleryViewHolder(ViewGroup viewGroup, int i) {
            super(viewGroup, i);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileFeedAdapter.GalleryViewHolder.this.onItemClick(view);
                }
            });
        }

        private StreamItem getCurrentItem() {
            int adapterPosition = getAdapterPosition();
            // A negative position, meaning the holder is no longer bound to a row, yields null
            // instead of an index error.
            if (adapterPosition < 0) {
                return null;
            }
            // Reads the adapter's items directly, so the position counts the TYPE_WOYM row when it
            // is present.
            return ProfileFeedAdapter.this.items.get(adapterPosition);
        }

        /**
         * Casts the listener to FeedActions, so the adapter must be given one; the item may be
         * null and the position -1 when the holder is detached.
         */
        private void onItemClick(View view) {
            ((FeedActions) ProfileFeedAdapter.this.listener).onItemClicked(view, getCurrentItem(), getAdapterPosition());
        }

        @Override
        public void bindValue(StreamItem streamItem) {
            // The badge is set both ways because holders are recycled.
            if (streamItem.isVideo()) {
                this.videoIcon.setVisibility(0);
            } else {
                this.videoIcon.setVisibility(8);
            }
            // Loads the item's image URL into the tile through the adapter's request manager.
            ProfileFeedAdapter.this.requestManager.load(streamItem.getImageUrl()).into(this.image);
        }
    }

    public class ServiceViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> {
        private final ImageView avatar = (ImageView) this.itemView.findViewById(R.id.avatar);
        private final TextView title = (TextView) this.itemView.findViewById(R.id.title);
        private final TextView date = (TextView) this.itemView.findViewById(R.id.date);
        private final CardView card = (CardView) this.itemView.findViewById(R.id.card);

        public ServiceViewHolder(ViewGroup viewGroup, int i) {
            super(viewGroup, i);
            // A tap anywhere on the card reports the card, the avatar view and this holder's item
            // to onImageClick.
            this.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StreamAdapter.ItemActionListener itemActionListener = ProfileFeedAdapter.this.listener;
                    ImageView imageView = ServiceViewHolder.this.avatar;
                    itemActionListener.onImageClick(view, imageView, (StreamItem) ProfileFeedAdapter.this.getItem(ServiceViewHolder.this));
                }
            });
        }

        @Override
        public void bindValue(StreamItem streamItem) {
            // An empty avatar URL hides the avatar; otherwise it is loaded through the shared
            // request manager.
            if (EmptyUtils.isEmptyString(streamItem.userAvatar)) {
                this.avatar.setVisibility(8);
            } else {
                this.avatar.setVisibility(0);
                ImageLoader.loadWithManagerOptional(ProfileFeedAdapter.this.requestManager, streamItem.userAvatar, this.avatar, true);
            }
            Object obj = streamItem.mSource;
            // A ProfileEvent source shows its name and date; any other source must be a Service,
            // and for it only the title is set.
            if (obj instanceof ProfileEvent) {
                ProfileEvent profileEvent = (ProfileEvent) obj;
                this.title.setText(profileEvent.name);
                this.date.setText(streamItem.date);
                return;
            }
            this.title.setText(((Service) obj).getTitle());
        }
    }

    public class EventNewsViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> {
        private final ImageView avatar = (ImageView) this.itemView.findViewById(R.id.avatar);
        private final TextView title = (TextView) this.itemView.findViewById(R.id.title);
        private final TextView date = (TextView) this.itemView.findViewById(R.id.date);
        private final CardView card = (CardView) this.itemView.findViewById(R.id.card);

        public EventNewsViewHolder(ViewGroup viewGroup, int i) {
            // Same click wiring as in ServiceViewHolder.
            super(viewGroup, i);
            this.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StreamAdapter.ItemActionListener itemActionListener = ProfileFeedAdapter.this.listener;
                    ImageView imageView = EventNewsViewHolder.this.avatar;
                    itemActionListener.onImageClick(view, imageView, (StreamItem) ProfileFeedAdapter.this.getItem(EventNewsViewHolder.this));
                }
            });
        }

        @Override
        public void bindValue(StreamItem streamItem) {
            if (EmptyUtils.isEmptyString(streamItem.userAvatar)) {
                this.avatar.setVisibility(8);
            } else {
                this.avatar.setVisibility(0);
                ImageLoader.loadWithManagerOptional(ProfileFeedAdapter.this.requestManager, streamItem.userAvatar, this.avatar, true);
            }
            Object obj = streamItem.mSource;
            // Only News sources set a title; the date is set for every item.
            if (obj instanceof News) {
                this.title.setText(((News) obj).getTitle());
            }
            this.date.setText(streamItem.date);
        }
    }

    /**
     * Click callbacks the profile feed needs beyond the stream item actions; GalleryViewHolder
     * calls onItemClicked with the tapped view, its item and its position.
     */
    public interface FeedActions extends StreamAdapter.ItemActionListener {
        void onItemClicked(View view, StreamItem streamItem, int i);

        /**
         * The contact buttons of a professional profile: phone, email, website, Facebook and
         * Instagram.
         */
        void onReloadRequested();

        void onEmailClick();

        void onWebsiteClick();

        void onFacebookClick();

        void onInstagramClick();
    }
}
