/*
 * Adds feed rows for imported workouts, shared body checks and advertisements on top of a base
 * stream adapter. defaultViewType picks a row type for each item, and onCreateViewHolder builds
 * the matching holder. loadColors fills the like colors and like icons, either from fixed
 * resources or from the theme in itemLoader, and bindLikeCount later reads them. itemLoader must
 * therefore be assigned, as StreamAdapterBinder does, before loadColors runs. The advertisement
 * holder shows one still image, one video, or a swipeable pager of several media with a progress
 * bar. It starts or pauses playback when the pager settles or is dragged, or when setPlaying is
 * called through Playable.
 */
package app.feed2;

import app.model3.BodyAnalysis;
import app.contract.UserProfile2;
import app.core.ui.ThemeManager;
import app.prefs.PreferenceStore;
import app.profile.field.ProfileField;
import app.stream.ItemClickListener;
import app.stream.StreamItemViewType;
import app.stream.ViewMode;
import app.util.EmptyUtils;
import app.util.ViewUtils;
import app.workout.SyncFlags;
import adapters2.RecyclerAdapterController;
import analytics.AnalyticsHelper;
import androidx.appcompat.content.res.AppCompatResources;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.ui.ExoPlayerView;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Photomission;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.BodyCompositionViewHolder;
import de.lorletec.view.StoriesProgressView;

public class StreamAdapter extends app.stream.StreamAdapter {
    /**
     * Text color for the like count of items the user has not liked; set in loadColors.
     */
    private int unlikedColor;
    /**
     * Text color for liked items; loadColors always gives it the same value as likedColor.
     */
    private int likedColor3;
    /**
     * Body-check labels are cached on the adapter, so every BodycheckViewHolder shares them; they
     * are read from resources once, when the first holder is created.
     */
    private String commentsLabel;
    private String likesLabel;
    /**
     * Built once from the preference store's preferences and the setting-name list of
     * ProfileField.
     */
    private final SyncFlags timeFormatter;
    /**
     * Package-private so StreamAdapterBinder can assign it; loadColors dereferences it with no
     * null check.
     */
    ThemeManager itemLoader;

    public StreamAdapter(Activity activity, PreferenceStore prefs, app.stream.StreamAdapter.ActionListener listener, UserProfile2 settings) {
        super(activity, prefs, listener);
        // With null settings no avatar URL is set here, and userAvatarUrl keeps whatever the base
        // constructor left.
        if (settings != null) {
            userAvatarUrl = settings.getAvatarUrl(activity);
        }
        timeFormatter = new SyncFlags(prefs.getPreferences(), ProfileField.gfitSettingNames());
    }

    public StreamAdapter(Activity activity, PreferenceStore prefs, ActionListener listener,
                         UserProfile2 settings, boolean enableEmptyView, boolean enablePaging, boolean hideHeader) {
        // The flags are written after the chained constructor has run; hideHeader is inverted, so
        // hideHeader=true yields showHeader=false.
        this(activity, prefs, listener, settings);
        emptyViewEnabled = enableEmptyView;
        showHeader = !hideHeader;
        pagingEnabled = enablePaging;
    }

    @Override
    protected void bindLikeCount(TextView likes, TextView likeLabel, StreamItem item) {
        // Rows without a like-count view skip binding; whenever likes is present, likeLabel is
        // assumed to be present too.
        if (likes == null) {
            return;
        }
        // Liked items show the literal text "Liked" with the filled icon; others show the empty
        // string resource with the plain icon.
        if (item.isLiked) {
            likes.setText("Liked");
            likes.setTextColor(likedColor3);
            likeLabel.setCompoundDrawablesRelative(placeholderLocal, null, null, null);
        } else {
            likes.setText(R.string.empty);
            likes.setTextColor(unlikedColor);
            likeLabel.setCompoundDrawablesRelative(unlikedIcon, null, null, null);
        }
    }

    @Override
    protected RecyclerAdapterController.BaseViewHolder createShareBodycheckViewHolder(ViewGroup parent) {
        // Shared body-check rows reuse the autoplay item layout.
        return new BodycheckViewHolder(parent, R.layout.list_autoplay_item);
    }

    @Override
    protected ItemClickListener getAdCallbacks() {
        // A new ImportStreamItemView is created on every call.
        return new ImportStreamItemView();
    }

    @Override
    public RecyclerAdapterController.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The integer view type is turned back into the enum; only imported and advertisement rows
        // are built here, and every other type goes to the base adapter.
        StreamItemViewType type = StreamItemViewType.fromId(viewType);
        if (type == StreamItemViewType.TYPE_IMPORTED) {
            return new ImportedViewHolder(parent, R.layout.list_import_item);
        } else if (type == StreamItemViewType.TYPE_AD) {
            return new MediaViewHolder(parent, R.layout.list_autoplay_item3);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    protected StreamItemViewType defaultViewType(StreamItem it) {
        // Import item types are checked before the activity type, so an item with itemType
        // import_hkit becomes TYPE_IMPORTED even if its type is SHARE.
        if (it.itemType != null) {
            switch (it.itemType) {
                case import_gfit:
                case import_runtastic:
                case import_hkit:
                    return StreamItemViewType.TYPE_IMPORTED;
            }
        }
        if (ActivityType.SHARE.equals(it.type)) {
            // A SHARE item whose target is neither News nor BodyAnalysis falls through to
            // TYPE_ITEM_LIST.
            if (it.mTarget instanceof News) {
                return StreamItemViewType.TYPE_SHARE_NEWS;
            } else if (it.mTarget instanceof BodyAnalysis) {
                return StreamItemViewType.TYPE_SHARE_BODYCHECK;
            }
        } else if (ActivityType.PHOTOMISSION.equals(it.type)
                || ActivityType.ATTEND.equals(it.type) && it.mTarget instanceof Photomission) {
            // Reached for every PHOTOMISSION item, but for ATTEND only when the target is a
            // Photomission, because && binds tighter than || in the condition above.
            if (it.isVideo()) {
                return StreamItemViewType.TYPE_PHOTOMISSION_VIDEO;
            } else {
                return StreamItemViewType.TYPE_PHOTOMISSION_IMAGE;
            }
        } else if (mode == ViewMode.details && ActivityType.WORKOUT.equals(it.type)) {
            // Workouts get their own row only in details mode; in any other mode they fall through
            // to TYPE_ITEM_LIST.
            return StreamItemViewType.TYPE_WORKOUT;
        } else if (ActivityType.ADVERTISEMENT.equals(it.type)) {
            return StreamItemViewType.TYPE_AD;
        }
        return StreamItemViewType.TYPE_ITEM_LIST;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerAdapterController.BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Applies only when the advertisement row's root view is itself the player view; its
        // thumbnail is shown again each time the row is attached.
        if (holder instanceof MediaViewHolder && holder.itemView instanceof ExoPlayerView) {
            ((ExoPlayerView) holder.itemView).showThumb();
        }
    }

    @Override
    public void onViewRecycled(RecyclerAdapterController.BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Media holders release or pause their player, or clear their image, before the row is
        // reused.
        if (holder instanceof MediaViewHolder) {
            ((MediaViewHolder) holder).onRecycled();
        }
    }

    @Override
    protected void loadColors(Context context) {
        // Two branches. Without a theme, fixed focus_red drives the accent, liked colors and a
        // tinted liked icon. With a theme, its secondary color is used and the unliked icon stays
        // untinted. Both branches also fill the base fields accentColor, accentTint and
        // likedColor.
        unlikedColor = ContextCompat.getColor(context, R.color.like_grey);
        normalColor = ContextCompat.getColor(context, R.color.light_black);
        if (!itemLoader.isThemeEnabled()) {
            // The assignment inside valueOf sets accentColor and accentTint in one step.
            accentTint = ColorStateList.valueOf(accentColor = ContextCompat.getColor(context, R.color.focus_red));
            likedColor = likedColor3 = ContextCompat.getColor(context, R.color.focus_red);
            placeholderLocal = ViewUtils.getTintedDrawable(R.drawable.ic_action_like, R.color.focus_red, context);
            unlikedIcon = ViewUtils.getTintedDrawable(R.drawable.ic_action_like, R.color.unfocus_black_text_on_white, context);
        } else {
            accentColor = itemLoader.getSecondaryColor();
            accentTint = ColorStateList.valueOf(accentColor);
            likedColor = likedColor3 = accentColor;
            placeholderLocal = ViewUtils.tintDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_action_like), accentColor);
            unlikedIcon = AppCompatResources.getDrawable(context, R.drawable.ic_action_like);
        }
        // setCompoundDrawablesRelative draws drawables with their existing bounds, so both icons
        // need bounds at their intrinsic size, or bindLikeCount would show nothing.
        placeholderLocal.setBounds(0, 0, placeholderLocal.getIntrinsicWidth(), placeholderLocal.getIntrinsicHeight());
        unlikedIcon.setBounds(0, 0, unlikedIcon.getIntrinsicWidth(), unlikedIcon.getIntrinsicHeight());
    }

    /**
     * Bodycheck
     */
    public class BodycheckViewHolder extends StreamViewHolder {

        /**
         * Binds body-composition data into this row's view, using the shared labels.
         */
        private BodyCompositionViewHolder profileView;

        public BodycheckViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            profileView = new BodyCompositionViewHolder(itemView, resolveCommentsLabel(parent.getContext()), resolveLikesLabel(parent.getContext()), null);
        }

        /**
         * Lazy cache on the outer adapter: the first holder's context decides the string, and
         * later contexts are ignored.
         */
        private String resolveLikesLabel(Context context) {
            if (likesLabel == null) {
                likesLabel = context.getResources().getString(R.string.bodycheck_likes);
            }
            return likesLabel;
        }

        private String resolveCommentsLabel(Context context) {
            if (commentsLabel == null) {
                commentsLabel = context.getResources().getString(R.string.bodycheck_comments);
            }
            return commentsLabel;
        }

        @Override
        public void bindData(StreamItem item, int position) {
            super.bindData(item, position);
            bindActionVisibility(item, false, false);
            // The cast holds for rows typed TYPE_SHARE_BODYCHECK, which defaultViewType assigns
            // only when the target is a BodyAnalysis.
            profileView.bindBodyComposition((BodyAnalysis) item.mTarget);
            bindChildComments(item);
        }
    }

    public class ImportedViewHolder extends StreamViewHolder {

        /**
         * Each imported-row holder owns one ImportStreamItemView for its whole life.
         */
        private final ImportStreamItemView importView;

        public ImportedViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            importView = new ImportStreamItemView();
        }

        @Override
        public void bindData(StreamItem item, int position) {
            super.bindData(item, position);
            bindActionVisibility(item, false, false);
            // Every bind hands the item and this row's view to that ImportStreamItemView.
            importView.onItemClick(item, itemView);
        }
    }

    /**
     * Implements Playable, so callers can ask for the media's size and view and can switch its
     * playback on or off.
     */
    public class MediaViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> implements Playable {

        private final TextView commentView;
        private final ImageView thumbView;
        private final ExoPlayerView videoView;
        private final RecyclerView storiesRecycler;
        private final StoriesProgressView storiesProgress;

        /**
         * Chooses between the pager and the single video view in the Playable getters and in
         * playback.
         */
        private boolean multipleImages;
        /**
         * True only when the bound item has a video image and item.isVideoInStreams() allows it;
         * it gates playMedia and isPlayable.
         */
        private boolean videoInStream;
        private boolean selected;

        private final View clickArea;

        private MediaAdapter storiesAdapter;
        /**
         * The bound item when it contains a video, otherwise null; it is reset on every bind.
         */
        private StreamItem videoItem;
        /**
         * Created on the first multi-image bind and reused afterwards, so the scroll and click
         * listeners are added only once.
         */
        private RecyclerAdapterController<Image, MediaAdapter.MediaViewHolder> storiesPager;

        /**
         * Lookups may return null; listeners are set only on views that exist, but bindData uses
         * the comment, pager, progress, thumb and video views with no checks, so the layout must
         * contain them.
         */
        public MediaViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            commentView = (TextView) itemView.findViewById(R.id.comment);
            thumbView = (ImageView) itemView.findViewById(R.id.thumb);
            videoView = (ExoPlayerView) itemView.findViewById(R.id.videoView);
            storiesRecycler = (RecyclerView) itemView.findViewById(R.id.stories_recycler);
            storiesProgress = (StoriesProgressView) itemView.findViewById(R.id.storiesProgress);

            clickArea = itemView.findViewById(R.id.clickArea);

            if (clickArea != null) {
                clickArea.setOnClickListener((v) -> onItemClicked(v));
            }
            if (videoView != null) {
                videoView.setOnClickListener((v) -> onItemClicked(v));
            }
            if (thumbView != null) {
                thumbView.setOnClickListener((v) -> onItemClicked(v));
            }
        }

        private void playMedia(boolean play, Image currentImage) {
            // Guards run in order: no playable video or no blinkAnimator means nothing happens,
            // and a null image pauses the active player.
            if (!videoInStream || blinkAnimator == null) {
                return;
            }
            if (currentImage == null) {
                pausePlayer(activePlayerView, true);
                return;
            }

            // isMediaPaused reports whether media is running, as its body shows, so this ends the
            // call when the requested state already holds, for example play=true while the video
            // view is playing.
            if (isMediaPaused() == play) {
                return;
            }
            if (isDoubleClick()) {
                return;
            }
            // selectMedia runs first so that activePlayerView points at the player view being
            // started.
            if (play) {
                // selectMedia runs only for play; a pause uses whichever player view was last
                // selected.
                selectMedia();
            }
            // activePlayerView stays null until some media has been selected, and then no toggle
            // happens.
            if (null != activePlayerView) {
                blinkAnimator.togglePlayback(play, activePlayerView, videoItem, currentImage, null);
            }
        }

        private Image currentImage() {
            // With several media this is the pager's current media; otherwise it is the first
            // image of videoItem, or null when the item has no video.
            return multipleImages ? storiesAdapter.getVideoItem() : videoItem != null ? videoItem.images.get(0) : null;
        }

        private boolean isMediaPaused() {
            // Several media: running means the pager's player is not idle. Single media: the video
            // view's own playing state.
            return multipleImages ? !storiesAdapter.isPlayerIdle() : videoView.isPlaying();
        }

        private void onImageClick(Image img, int position, View view, RecyclerView.ViewHolder holder) {
            // Pager taps go to the same handler as the row; the image and position are ignored.
            onItemClicked(view);
        }

        private void onItemClicked(View view) {
            // Does nothing without a listener or a bound item; otherwise it records the ad click
            // and pauses any video before passing on the click.
            if (listener != null) {
                StreamItem item = getItem(this);
                if (item == null) {
                    return;
                }
                AnalyticsHelper.trackAdClick(item.parentId, item.comment);
                if (item.isVideo()) {
                    pausePlayer(activePlayerView, true);
                }
                listener.onItemClick(view, item, getBindingAdapterPosition());
            }
        }

        private void selectMedia() {
            // Points activePlayerView at the pager's current player when there are several media,
            // otherwise at the single video view.
            if (multipleImages) {
                activePlayerView = storiesAdapter.getCurrentPlayerView();
            } else {
                activePlayerView = videoView;
            }
        }

        @Override
        public int getHeight() {
            // The size and view getters follow multipleImages, returning the pager for several
            // media and the video view otherwise, even for a single still image.
            return multipleImages ? storiesRecycler.getHeight() : videoView.getHeight();
        }

        @Override
        public boolean isExpanded() {
            // Only echoes the value last given to setExpanded; nothing here reads it for playback.
            return selected;
        }

        @Override
        public void setExpanded(boolean selected) {
            this.selected = selected;
        }

        @Override
        public void setPlaying(boolean play) {
            playMedia(play, currentImage());
        }

        @Override
        public View getView() {
            return multipleImages ? storiesRecycler : videoView;
        }

        @Override
        public boolean isPlayable() {
            // True only after binding an item that has a video and allows video in streams.
            return videoInStream;
        }

        @Override
        public int getWidth() {
            return multipleImages ? storiesRecycler.getWidth() : videoView.getWidth();
        }

        @Override
        public void onRecycled() {
            StreamItem item = getItem(this);
            if (item == null) {
                return;
            }

            // Several media release the pager's player, a playable single video is paused, and a
            // still image has its load cleared from thumbView.
            if (multipleImages) {
                storiesAdapter.releaseCurrentPlayer();
            } else if (isPlayable()) {
                pausePlayer(videoView, true);
            } else {
                requestManager.clear(thumbView);
            }
        }

        @Override
        public void bindData(final StreamItem item, int position) {
            // The ad view is tracked with the first image id, or with parentId when there are no
            // images, at position minus one: row 3 is reported as 2.
            if (!EmptyUtils.isEmptyCollection(item.images)) {
                AnalyticsHelper.trackAdView(item.images.get(0).id, item.comment, position - 1);
            } else {
                AnalyticsHelper.trackAdView(item.parentId, item.comment, position - 1);
            }
            // Reset before the scan because holders are reused; the first video image found
            // decides, and videoInStream can still be false if the item does not allow video in
            // streams.
            videoInStream = false;
            videoItem = null;
            for (Image i : item.images) {
                if (i.isVideo) {
                    videoInStream = item.isVideoInStreams();
                    videoItem = item;
                    break;
                }
            }
            commentView.setText(item.comment);
            // Two or more media switch to the pager with one progress segment per media; clickArea
            // is made non-clickable, so taps come in through onImageClick.
            if (item.images.size() > 1) {
                multipleImages = true;
                storiesProgress.setVisibility(View.VISIBLE);
                storiesProgress.setStoriesCount(item.images.size());
                storiesProgress.setProgress(0);
                storiesRecycler.setVisibility(View.VISIBLE);
                thumbView.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                clickArea.setClickable(false);
                clickArea.setFocusable(false);
                // The first multi-image bind builds the adapter with this item's images; later
                // binds only swap in the new list.
                if (storiesPager == null) {
                    storiesRecycler.setHasFixedSize(true);
                    storiesAdapter = new MediaAdapter(requestManager, utilImageLoader, screenWidth, item.images);
                    storiesPager = new RecyclerAdapterController<>(storiesRecycler, storiesAdapter, false, false);
                    storiesPager.removeItemAnimator();
                    storiesPager.setPagerSnap(true);
                    storiesPager.interceptParentTouch();
                    storiesAdapter.attachRecyclerView((LinearLayoutManager) storiesPager.layoutManager, storiesRecycler);
                    storiesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                            // When a swipe settles, the progress bar moves to the current page, a
                            // video page starts playing and a still page pauses the player;
                            // starting a drag also pauses.
                            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                                storiesProgress.setProgress(storiesAdapter.getCurrentPosition());
                                Image currentImage = storiesAdapter.getCurrentItem();
                                if (currentImage == null) {
                                    return;
                                }
                                if (currentImage.isVideo) {
                                    playMedia(true, currentImage);
                                } else {
                                    pausePlayer(activePlayerView, true);
                                }
                            } else if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                                pausePlayer(activePlayerView, true);
                            }
                        }
                    });
                    storiesPager.setOnItemClickListener(this::onImageClick);
                } else {
                    storiesPager.setData(item.images);
                }
                // Each bind resets the pager adapter's current position to the first media.
                storiesAdapter.setCurrentPosition(0);
            } else {
                multipleImages = false;
                storiesProgress.setVisibility(View.GONE);
                storiesRecycler.setVisibility(View.GONE);
                // The item must have at least one image, since get(0) throws on an empty list.
                Image image = item.images.get(0);
                if (image.isVideo) {
                    clickArea.setClickable(false);
                    clickArea.setFocusable(false);
                    videoView.setVisibility(View.VISIBLE);
                    thumbView.setVisibility(View.GONE);
                    // The video thumbnail loads at the image's own width and height; clickArea is
                    // disabled because the video view handles taps.
                    videoView.loadThumbnail(image.getVideoThumb(), image.width, image.height, utilImageLoader, false, false);
                } else {
                    clickArea.setClickable(true);
                    clickArea.setFocusable(true);
                    thumbView.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                    // The still image loads at screenWidth, and clickArea stays tappable for it.
                    requestManager.load(item.images.get(0).previewUrl)
                            .override(screenWidth, Integer.MIN_VALUE).into(thumbView);
                }
            }

            if (item.pendingBlink) {
                // One-shot request: the flag is cleared before playback starts, so a later rebind
                // of the same item does not start it again.
                item.pendingBlink = false;
                setPlaying(true);
            }
        }
    }
}
