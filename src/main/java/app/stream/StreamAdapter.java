/*
 * Turns a list of StreamItem objects into RecyclerView rows of many shapes, from daily posts with
 * child thumbnails and media rows to grid cells, comments, shared news and footers.
 * getItemViewType picks a type through resolveViewType and defaultViewType, onCreateViewHolder
 * maps it to a holder class, and each holder fills its views and sends clicks to the
 * ActionListener. Comments live either as flat rows after their parent or nested in a parent's
 * comments list and drawn inside its row. The insert, attach, group and remove methods keep those
 * lists and their notify calls in step. One playing video is tracked in activePlayerView and
 * driven through the AutoplayController.
 */
package app.stream;

import app.util.ActivityAdapter;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.ImageLoader;
import app.util.TimeUtils;
import app.util.ViewUtils;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.alsavio.ui.ExoPlayerView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.makeramen.roundedimageview.RoundedImageView;

import adapters2.RecyclerAdapterController;
import app.autoplay.AutoplayController;
import app.config.BoolConstants;
import app.contract.ThemeView;
import org.greenrobot.eventbus.EventBus;
import app.gyms.schedule.TabMode;
import app.image.NewsDates;
import app.image.ServiceClient;
import app.injection.AdapterBinder;
import com.birbit.android.jobqueue.JobManager;
import app.picker.PickerHelper;
import app.prefs.PreferenceStore;
import app.text.SpanLinkMovementMethod;

import de.lorletec.R;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.api.modelnoproguard.activity.TypedEntity;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.WorkoutTrainingLevelEnum;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.view.ExpandableTextView;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.view.TextViewTintDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import androidx.appcompat.content.res.AppCompatResources;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.animation.ArgbEvaluatorCompat;

public class StreamAdapter extends RecyclerAdapterController.BaseListAdapter<StreamItem, RecyclerAdapterController.BaseViewHolder> {

    /**
     * The player that last started through MediaViewHolder.setPlaying(true). releasePlayer stops
     * it and clears this reference, and removeItemById and the WOYM updateActivity call
     * releasePlayer before they notify.
     */
    protected ExoPlayerView activePlayerView;
    /**
     * Drives video playback for media rows, and setPlaying does nothing while this is null.
     * updateAutoplayState keeps its enabled flag equal to autoplayEnabled, and a forced
     * releaseHeaderVideo releases and clears it.
     */
    public AutoplayController blinkAnimator;
    /**
     * When true, bindTags still draws tag chips but gives them no click listener, so onTagClick
     * never runs for them.
     */
    public boolean tagClicksDisabled;
    /**
     * Display width in pixels, read once in the constructor; it also caps the width in
     * avatarOptions.
     */
    public int screenWidth;
    /**
     * Target size of list images, derived in the constructor and fixed into imageOptions, which
     * comment previews use.
     */
    public int imageWidth;
    public int imageHeight;
    public boolean showHeader = true;
    /**
     * True keeps comments in each parent's comments list and draws them inside the parent's row.
     * False keeps them as separate rows after the parent, which changes how addCommentToParent,
     * updateSavedItem, bindChildComments and the show-more click behave.
     */
    public boolean nestedComments = true;
    /**
     * Read when a StreamViewHolder is built, so it must be set before holders exist. Only then
     * does the text's expand toggle report to onScrollToPosition.
     */
    public boolean expandableText;
    /**
     * Elapsed-realtime timestamp in milliseconds of the last accepted playback toggle; zero or
     * less means none has happened yet.
     */
    public long lastBlinkTime;
    JobManager jobManager;
    /**
     * Compared with each item's userId so that the like and reply actions on the viewer's own
     * items are made unclickable.
     */
    protected String currentUserId;
    /**
     * Loads avatars in loadAvatar and supplies thumbWidth for routine side images.
     */
    app.image2.ImageLoader imageLoader;
    /**
     * Glide manager bound to the activity in the constructor; every image load and clear made by
     * the holders goes through it.
     */
    protected RequestManager requestManager;
    protected int accentColor;
    protected ColorStateList accentTint;
    protected int likedColor;
    protected int normalColor;
    /**
     * Holds the social_like string and is used as the like label on comment rows, with the count
     * appended in brackets when it is positive.
     */
    protected String replyLabel;
    /**
     * Shown by AvatarViewHolder, which ignores its bound item and loads this URL instead.
     */
    protected String userAvatarUrl;
    /**
     * Set only by applySettings when theming is on. While commentIconTint stays null, tag chips
     * keep their inflated text color and icon tint, and the show-more row keeps its own colors.
     */
    protected ColorStateList commentTint;
    protected Integer commentIconTint;
    /**
     * Pixels per dp. For example, a density of 3.0 gives a cornerRadius of 54 pixels for the 18 dp
     * radius.
     */
    protected float density;
    protected int cornerRadius;
    EventBus eventBus;
    /**
     * Cached login state, where null means not yet read. isLoggedIn fills it from the preferences
     * on the first check, so a later login is only seen after this is reset to null.
     */
    public Boolean canInteract;
    /**
     * Set by a screen whose items came in as one event with their dailies (WoymController).
     */
    public boolean isSetItems;
    /**
     * bindLikeCount puts one of these two drawables at the start of the like button, according to
     * item.isLiked.
     */
    protected Drawable unlikedIcon;
    protected Drawable likedIcon;
    /**
     * Lazily created drawables shared by all holders of this adapter. Each StreamViewHolder getter
     * fills its field on first use from the holder's context; placeholderWorkout and
     * placeholderVideo are filled by getGfitIcon and getHkitIcon.
     */
    protected Drawable placeholderLocal;
    /**
     * Receives every user action. The holders call it directly, or through requireLogin for likes,
     * replies and profile opens.
     */
    protected ActionListener listener;
    ServiceClient userProvider;
    /**
     * In updateSavedItem, true stops a replaced item's comments from being copied back in as flat
     * rows.
     */
    public boolean showAds;
    /**
     * Compact rows hide the actions bar but show the like and comment counts. They skip
     * photomission, workout and details binding, and they hide the reply action on comments.
     */
    public boolean compactMode;
    /**
     * checkSingleAd sets this only to true, when the list holds exactly one content row that is
     * not a playable advertisement.
     */
    protected boolean singleItemLayout;
    protected Drawable placeholderWorkout;
    protected Drawable placeholderVideo;
    /**
     * Color for expanded text and the show-more label. applySettings sets it to the theme's
     * secondary color or to accentColor, and StreamViewHolder reads it when it is built.
     */
    protected int expandedColor;
    /**
     * Tab the list is shown in. The workout and nutrition tabs hide social actions and turn
     * unmatched rows into show-more rows, and the saved tab drops items that become unsaved.
     */
    private TabMode viewMode;
    protected Drawable placeholderLive;
    protected Drawable placeholderLiked;
    protected Drawable placeholderSaved;
    protected Drawable placeholderShared;
    protected Drawable placeholderMisc;
    protected Drawable placeholderPhoto;
    /**
     * Height in pixels forced on shared-news images; zero keeps the layout's own height.
     */
    public int newsImageHeight;
    /**
     * A value of 1 turns every non-footer row into a grid cell, and 2 turns it into a staged grid
     * cell; any other value keeps list rows.
     */
    private int gridColumns;
    /**
     * Layout mode, standard by default. In details mode video rows show a still image instead of
     * the player, text shows every line, and content taps are ignored; daily layouts need standard
     * or photochallenge.
     */
    protected ViewMode mode;
    /**
     * Background colors for tag chips. This starts as the notifications_text list and is replaced
     * by the theme's selection tint when theming is on.
     */
    private ColorStateList tintList;
    /**
     * MediaViewHolder.bindTags uses iconTwo for poi chips, iconThree for tag chips and iconOne for
     * every other kind.
     */
    private Drawable iconOne;
    private Drawable iconTwo;
    private Drawable iconThree;
    /**
     * Passed to StreamItem.getDurationStr when a workout duration is shown.
     */
    private ActivityAdapter avatarSpec;
    private PreferenceStore preferences;
    /**
     * Center-crops to imageWidth by imageHeight; comment previews are loaded with it.
     */
    private final RequestOptions imageOptions;
    private final RequestOptions smallImageOptions;
    private PickerHelper pickerHelper;
    /**
     * Fits images inside the screen width, and Integer.MIN_VALUE as the height is Glide's marker
     * for the original size. loadImage uses it for media images, and utilImageLoader is built with
     * it.
     */
    private final RequestOptions avatarOptions;
    protected final ImageLoader utilImageLoader;
    /**
     * Whether videos may autoplay. applySettings and setAutoplayEnabled write it, and
     * updateAutoplayState copies it into the AutoplayController.
     */
    private boolean autoplayEnabled;
    private Drawable placeholderDrawable;
    /**
     * Comments taken out of items by groupCommentsByParent, keyed by parent id, until
     * flattenComments puts them back after their parents; setItems discards it.
     */
    private HashMap<String, ArrayList<StreamItem>> pendingComments;
    /**
     * How many comments setCommentsOf shows before it inserts a show-more entry.
     */
    private int maxVisibleComments = 3;

    /**
     * Plain list rows use the media details layout when no other layout is given.
     */
    public StreamAdapter(Activity activity, PreferenceStore preferences, ActionListener listener) {
        this(R.layout.list_item_media_details, activity, preferences, listener);
    }

    /**
     * layoutResource becomes the layout of TYPE_ITEM_LIST rows until setLargeLayout replaces it.
     */
    public StreamAdapter(int layoutResource, Activity activity, PreferenceStore preferences, ActionListener listener) {
        super(layoutResource);
        AdapterBinder.bind(this, activity);
        this.preferences = preferences;
        this.listener = listener;
        this.mode = ViewMode.standard;
        this.replyLabel = activity.getString(R.string.social_like);

        Resources res = activity.getResources();
        avatarSpec = new ActivityAdapter(activity);
        screenWidth = AndroidUtils.getScreenWidth(res);
        // Image width is the screen less an 18 dp margin on each side and one default block. For
        // example, 1080 pixels at density 3 with a 150-pixel block gives 1080 - 108 - 150 = 822.
        imageWidth = screenWidth - AndroidUtils.dpToPixels(res, 18 * 2) - AndroidUtils.getDimensionPixelSize(res, R.dimen.default_block_size);
        imageHeight = AndroidUtils.getDimensionPixelSize(res, R.dimen.list_image_height);
        density = AndroidUtils.dpToPixelsFloat(res.getDisplayMetrics(), 1);
        cornerRadius = (int)(density * 18.0F);

        // Colors are loaded here so that the fallback to accentColor in applySettings, and the
        // tinting done by holders, always find them set.
        loadColors(activity);

        iconOne = AppCompatResources.getDrawable(activity, R.drawable.vec_edit);
        iconTwo = AppCompatResources.getDrawable(activity, R.drawable.vec_comment);
        iconThree = AppCompatResources.getDrawable(activity, R.drawable.vec_person_add);
        tintList = AppCompatResources.getColorStateList(activity, R.color.notifications_text);

        // All Glide requests from the holders go through this activity-bound manager and the three
        // option sets built from the sizes above.
        requestManager = Glide.with(activity);
        avatarOptions = new RequestOptions().optionalFitCenter().override(screenWidth, Integer.MIN_VALUE);
        imageOptions = new RequestOptions().centerCrop().override(imageWidth, imageHeight);
        smallImageOptions = new RequestOptions().centerCrop().override(32, 32);

        utilImageLoader = new ImageLoader(activity, avatarOptions);
        pickerHelper = new PickerHelper(activity);
    }

    /**
     * The column count is read by resolveViewType and GridViewHolder.bindValue, so existing rows
     * change type only when RecyclerView asks for their type again.
     */
    public void setGridMode(int columns) {
        this.gridColumns = columns;
    }


    /**
     * StreamViewHolder reads expandedColor in its constructor and ShowMoreViewHolder reads the
     * comment colors in its constructor, so holders built before this call keep the old colors.
     */
    public void applySettings(ThemeView view) {
        if (view.isThemeEnabled()) {
            this.expandedColor = view.getSecondaryColor();
            this.commentIconTint = view.getAccentColor();
            this.commentTint = view.getSecondaryTintList();
        } else {
            // Without theming only expandedColor changes; commentIconTint and commentTint keep
            // whatever they held, which is null at first.
            this.expandedColor = accentColor;
        }

        if (view.isThemeEnabled()) {
            this.tintList = view.getSelectionTintList();
        }

        // Written directly, without updateAutoplayState, so the AutoplayController only picks the
        // value up on the next setHeaderAd or setAutoplayEnabled call.
        this.autoplayEnabled = view.getSettings().isVideoEnabled();
    }


    /**
     * Read by onCreateViewHolder for unmatched row types, by MediaViewHolder.bindData to hide
     * social actions, by ShowMoreViewHolder for its label, and by updateSavedItem on the saved
     * tab.
     */
    public void setViewMode(TabMode viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * Appends a page of items. With paging or the loading footer on, exactly one footer is kept at
     * the end; otherwise any trailing footer is removed. Example: for rows [A, B, footer] with
     * paging and incoming [C, D], the last row is a footer, so index becomes 2, giving [A, B, C,
     * D, footer] and a range insert of 2 at 2.
     */
    @Override
    public void addItems(List<StreamItem> items, boolean atEnd) {
        // The first batch is copied and shown with a full refresh, without any footer handling.
        if (this.items == null) {
            this.items = new ArrayList<>(items);
            notifyDataSetChanged();
            return;
        }
        int index = this.items.size();
        if (pagingEnabled || loadingFooterEnabled) {
            // An empty list has no last row, so it gets a footer like any other.
            StreamItem footer = index > 0 ? this.items.get(index - 1) : null;
            if (footer == null || footer.viewType != StreamItemViewType.TYPE_FOOTER) {
                // The footer is appended to the caller's own list so it goes in with the batch,
                // and an empty batch then still inserts a footer.
                items.add(new StreamItem(StreamItemViewType.TYPE_FOOTER));
            } else {
                index = this.items.size() - 1;
            }
        } else if (!EmptyUtils.isEmptyCollection(this.items)) {
            // With paging off, a leftover footer row is dropped so that the new items take its
            // place.
            StreamItem footer = this.items.get(index - 1);
            if (footer.viewType == StreamItemViewType.TYPE_FOOTER) {
                index--;
                this.items.remove(index);
                notifyItemRemoved(index);
            }
        }

        if (!EmptyUtils.isEmptyCollection(items)) {
            this.items.addAll(index, items);
            notifyItemRangeInserted(index, items.size());
        }
    }

    /**
     * Maps each type id from getItemViewType to a holder. Several ids share a holder class and
     * differ only in the holderType that decides which media layout the holder inflates.
     */
    @Override
    public RecyclerAdapterController.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StreamItemViewType streamType = StreamItemViewType.fromId(viewType);
        switch (streamType) {
            case TYPE_DAILY_VIDEO:
            case TYPE_DAILY_IMAGE:
            case TYPE_DAILY:
                return new DailyViewHolder(parent, R.layout.list_item_stream_daily, streamType);
            case TYPE_ROUTINE_VIDEO:
            case TYPE_ROUTINE_IMAGE:
                return new RoutineViewHolder(parent, R.layout.list_item_stream_daily_routine, streamType);
            case TYPE_WORKOUT:
                return new MediaViewHolder(parent, R.layout.list_item_stream_workout, streamType);
            case TYPE_ITEM_LIST_VIDEO:
            case TYPE_ITEM_LIST_IMAGE:
            case TYPE_ITEM_LIST:
                // Plain list rows use the layout passed to the constructor or set by
                // setLargeLayout.
                return new MediaViewHolder(parent, layoutId, streamType);
            case TYPE_FOOTER:
                // The footer type gives a progress row when the loading footer is on, and a static
                // footer otherwise.
                if (loadingFooterEnabled) {
                    return new ProgressViewHolder(parent);
                }
                return new FooterViewHolder(parent);
            case TYPE_ITEM_GRID:
                return new GridViewHolder(parent, R.layout.list_item_media);
            case TYPE_ITEM_STAGED:
                return new GridViewHolder(parent, R.layout.list_item_media_staged);
            case TYPE_PHOTOMISSION_VIDEO:
            case TYPE_PHOTOMISSION_IMAGE:
                return new PhotomissionViewHolder(parent, R.layout.list_item_profile_photomission, streamType);
            case TYPE_COMMENT:
                return new CommentViewHolder(parent, R.layout.list_item_main_comment);
            case TYPE_SHARE_NEWS:
                return new ShareNewsViewHolder(parent, R.layout.list_item_profile_share_news);
            case TYPE_SHARE_BODYCHECK:
                return createShareBodycheckViewHolder(parent);
            // Types without a case, such as the header row, land here. The workout and nutrition
            // tabs get a show-more row; other tabs get the overridable default.
            default:
                if (this.viewMode == TabMode.MODE_WORKOUT || this.viewMode == TabMode.MODE_NUTRITION) {
                    return new ShowMoreViewHolder(parent, R.layout.list_item_home_show_more);
                }
                return createDefaultViewHolder(parent);
        }
    }

    /**
     * A media row that comes back on screen shows its thumbnail again; playback restarts only
     * through setPlaying.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerAdapterController.BaseViewHolder holder) {
        if (holder instanceof MediaViewHolder) {
            ExoPlayerView player = ((MediaViewHolder) holder).player;
            if (player != null) {
                player.showThumb();
            }
        }
    }

    /**
     * Only a forced call releases the AutoplayController and drops it. After that, setPlaying does
     * nothing until setHeaderAd supplies a new one.
     */
    public void releaseHeaderVideo(boolean forced) {
        if (forced && blinkAnimator != null) {
            blinkAnimator.release();
            blinkAnimator = null;
        }
    }

    /**
     * Stops the row that last started playing and forgets it; does nothing when no row is tracked.
     */
    public void releasePlayer() {
        if (activePlayerView != null) {
            activePlayerView.showThumb();
            activePlayerView.stop(true, false);
            activePlayerView = null;
        }
    }

    /**
     * Only touches a player that is playing: it shows the thumbnail first, then stops the player,
     * passing forced on.
     */
    public void pausePlayer(ExoPlayerView player, boolean forced) {
        if (player != null && player.isPlaying()) {
            player.showThumb();
            player.stop(true, forced);
        }
    }

    /**
     * Adds one item at the top, below the header, or hands bottom adds to the base class. A top
     * item whose children include a row already in the list takes over that row's place.
     */
    @Override
    public void addItem(StreamItem item, boolean top) {
        if (items == null) {
            // The first item creates the list and triggers a full refresh, whatever top says.
            items = new ArrayList<>();
            items.add(item);
            notifyDataSetChanged();
        } else {
            if (top) {
                // The top slot is just below the header row when the empty view is on.
                int position = emptyViewEnabled ? 1 : 0;
                // check if this is a repost
                if (!EmptyUtils.isEmptyCollection(item.childs)) {
                    HashSet<String> idSet = new HashSet<>(item.childs.size());
                    for (StreamItem child : item.childs) {
                        idSet.add(child.id);
                    }
                    // Only the first row whose id matches one of the new item's children is
                    // handled.
                    for (int i = position; i < items.size(); i++) {
                        StreamItem existing = items.get(i);
                        if (existing.id != null && idSet.contains(existing.id)) {
                            // copy existing childs
                            item.copyChilds(existing);
                            // When the match already sits in the top slot, the new item simply
                            // replaces it in place.
                            if (i == position) {
                                items.set(i, item);
                                notifyItemChanged(i);
                            } else {
                                // Example: rows [header, X, Y, c1, c2, Z] with c1 and c2 as
                                // comments of Y, and a new item whose child is Y. Y is at 2, so
                                // inserting at 1 gives [header, new, X, Y, c1, c2, Z]. The scan
                                // from index 4 counts commentsToMove = 3, Y at index 3 is removed,
                                // c1 and c2 move into Y.comments, and three rows from index 3 are
                                // reported removed.
                                items.add(position, item);
                                notifyItemInserted(position);
                                // count the existing item and its comments
                                int commentsToMove = 1;
                                // The insertion above shifted the matched row to i + 1, so its
                                // flat comments start at i + 2.
                                for (int j = i + 2; j < items.size(); j++) {
                                    StreamItem itemLow = items.get(j);
                                    if (itemLow.isComment && existing.id.equals(itemLow.parentId)) {
                                        commentsToMove++;
                                    } else {
                                        break;
                                    }
                                }
                                items.remove(i + 1);
                                if (commentsToMove > 1) {
                                    if (existing.comments == null) {
                                        existing.comments = new ArrayList<>();
                                    }
                                    for (int k = 1; k < commentsToMove; k++) {
                                        existing.comments.add(items.remove(i + 1));
                                    }
                                }
                                notifyItemRangeRemoved(i + 1, commentsToMove);
                            }
                            return;
                        }
                    }
                    // No row matched a child, so the item is inserted like any other.
                    items.add(position, item);
                    notifyItemInserted(position);
                } else {
                    items.add(position, item);
                    notifyItemInserted(position);
                }
            } else {
                super.addItem(item, top);
            }
        }
    }

    /**
     * Finds the first row, or the first comment nested in a row, with the item's id, and refreshes
     * its text and image from the activity. A nested match redraws the top-level row that contains
     * it.
     */
    public void updateActivity(UserActivity activity, StreamItem item) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return;
        }
        for (int count = 0; count < items.size(); ++count) {
            StreamItem current = items.get(count);
            if (current.id == null) {
                continue;
            }
            if (current.id.equals(item.id)) {
                applyCommentUpdate(current, activity, count);
                return;
            } else if (!EmptyUtils.isEmptyCollection(current.comments) && applyCommentUpdateRecursive(current.comments, activity, item, count)) {
                return;
            }
        }
    }

    /**
     * A true value leaves pagingEnabled as it is; only the end of paging is recorded here.
     */
    @Override
    public void onPagingChanged(boolean hasMore) {
        if (!hasMore) {
            this.pagingEnabled = false;
        }
    }

    /**
     * Searches top-level rows only, so children and nested comments are not found. Returns -1 for
     * a missing list, an empty id or no match.
     */
    @Override
    public int getPositionByKey(String id) {
        if (items == null) {
            return -1;
        }
        if (EmptyUtils.isEmptyString(id)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            StreamItem item = items.get(i);
            if (item != null && item.id != null && item.id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Installing a controller syncs its enabled flag with autoplayEnabled at once.
     */
    public void setHeaderAd(AutoplayController animator) {
        this.blinkAnimator = animator;
        updateAutoplayState();
    }

    /**
     * A full refresh runs only when the controller's enabled flag actually changes, so repeated
     * calls with the same value cost nothing.
     */
    private void updateAutoplayState() {
        if (blinkAnimator == null) {
            return;
        }
        if (blinkAnimator.enabled != autoplayEnabled) {
            blinkAnimator.setEnabled(autoplayEnabled);
            notifyDataSetChanged();
        }
    }

    public void setAutoplayEnabled(boolean autoplayEnabled) {
        this.autoplayEnabled = autoplayEnabled;
        updateAutoplayState();
    }

    protected RecyclerAdapterController.BaseViewHolder createShareBodycheckViewHolder(ViewGroup parent) {
        return null;
    }


    /**
     * Gives the avatar row used for the header and other unmatched types outside the workout and
     * nutrition tabs.
     */
    protected RecyclerAdapterController.BaseViewHolder createDefaultViewHolder(ViewGroup parent) {
        return new AvatarViewHolder(parent, R.layout.list_item_avatar);
    }


    /**
     * Avatar loads from stream rows, comment rows and the avatar row all go through imageLoader
     * with the shared Glide manager.
     */
    protected void loadAvatar(String url, ImageView view) {
        imageLoader.loadIntoManager(requestManager, url, view);
    }

    /**
     * Also looks one level down into each row's children, but not into comments. Returns null for
     * an empty list or no match.
     */
    public StreamItem findItemById(String activityId) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return null;
        }
        for (StreamItem item : items) {
            if (item.id != null && item.id.equals(activityId)) {
                return item;
            }
            if (!EmptyUtils.isEmptyCollection(item.childs)) {
                for (StreamItem child : item.childs) {
                    if (child.id != null && child.id.equals(activityId)) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The flag is consumed once, either by ProgressViewHolder.bindProgress, which hides its bar,
     * or by CommentViewHolder.bindValue, which flashes the row.
     */
    @Override
    protected void bindLoadingItem(StreamItem item) {
        // blink rows that are new
        item.pendingBlink = true;
    }

    /**
     * Replaces the first row or nested comment that has the same id with item itself. A nested
     * match redraws the top-level row that holds it.
     */
    public void setCommentsAtPosition(StreamItem item) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return;
        }
        for (int count = 0; count < items.size(); ++count) {
            StreamItem current = items.get(count);
            if (current.id == null) {
                continue;
            }
            if (current.id.equals(item.id)) {
                items.set(count, item);
                notifyItemChanged(count);
                return;
            } else if (!EmptyUtils.isEmptyCollection(current.comments) && replaceItemById(current.comments, item, count)) {
                return;
            }
        }
    }


    /**
     * DailyViewHolder takes this callback when it is built and, when it is not null, calls it on
     * every bind.
     */
    protected ItemClickListener getAdCallbacks() {
        return null;
    }

    /**
     * Progress footers check their pendingBlink flag here.
     */
    @Override
    public void bindItem(RecyclerAdapterController.BaseViewHolder baseHolder, int position, StreamItem item) {
        if (baseHolder instanceof ProgressViewHolder) {
            ((ProgressViewHolder)baseHolder).bindProgress(item);
        }
    }

    /**
     * Lets holders drop image requests and pause players when a row is recycled; daily rows also
     * remove their layout listeners.
     */
    @Override
    public void onViewRecycled(RecyclerAdapterController.BaseViewHolder holder) {
        if (holder instanceof RecyclerAdapterController.BindableViewHolder) {
             ((RecyclerAdapterController.BindableViewHolder<?>)holder).onRecycled();
        }
    }

    /**
     * Depth-first search through a comment tree. The notify goes to position, the top-level row
     * index passed in, because nested comments are drawn inside that row. A negative position is
     * replaced by the index of the first entry in this list that has an id.
     */
    private boolean replaceItemById(List<StreamItem> items, StreamItem item, int position) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return false;
        }
        String id = item.id;
        for (int count = 0; count < items.size(); ++count) {
            StreamItem current = items.get(count);
            if (current.id == null) {
                continue;
            }
            if (position < 0) {
                position = count;
            }
            if (current.id.equals(id)) {
                items.set(count, item);
                notifyItemChanged(position);
                return true;
            }
            // Each comment's own replies are searched before moving on to the next sibling.
            if (replaceItemById(current.comments, item, position)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the item's display text and, when the activity carries images, takes the first one
     * as the item's image; the row at position is then redrawn.
     */
    private void applyCommentUpdate(StreamItem current, UserActivity activity, int position) {
        current.buildCommentText();
        if (EmptyUtils.isEmptyCollection(activity.images) == false) {
            Image img = activity.images.get(0);
            current.image = img;
            current.image.isVideo = img.isVideo;
        }
        notifyItemChanged(position);
    }

    /**
     * Same depth-first walk as replaceItemById, with position fixed to the owning top-level row.
     */
    private boolean applyCommentUpdateRecursive(List<StreamItem> current, UserActivity activity, StreamItem item, int position) {
        if (EmptyUtils.isEmptyCollection(current)) {
            return false;
        }
        String id = item.id;
        for (int count = 0; count < current.size(); ++count) {
            StreamItem child = current.get(count);
            // can be null for the show more item
            if (child.id == null) {
                continue;
            }
            if (child.id.equals(id)) {
                applyCommentUpdate(child, activity, position);
                return true;
            }
            if (applyCommentUpdateRecursive(child.comments, activity, item, position)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Picks the liked or unliked drawable as the start drawable of the like button; rows without a
     * like button are skipped.
     */
    protected void bindLikeCount(TextView likesButton, TextView commentButton, StreamItem item) {
        if (likesButton == null) {
            return;
        }
        likesButton.setCompoundDrawables(item.isLiked ? likedIcon : unlikedIcon, null, null, null);
    }

    /**
     * Without preferences the user counts as logged out and nothing is cached, so a later call
     * checks again.
     */
    private boolean isLoggedIn() {
        if (canInteract == null) {
            if (preferences == null) {
                return false;
            }
            canInteract = preferences.isAuthenticated();
        }
        return canInteract;
    }


    /**
     * Opens the user behind an item through onUserClick once login is confirmed; a null item does
     * nothing.
     */
    protected void onItemSelected(View v, StreamItem item) {
        if (item == null) {
            return;
        }
        if (requireLogin(v)) {
            return;
        }

        listener.onUserClick(v, item);
    }

    /**
     * Only the first top-level row with the id is touched, and it is redrawn only when its saved
     * flag actually changes.
     */
    public void setSavedState(String id, boolean savedState) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return;
        }
        if (EmptyUtils.isEmptyString(id)) {
            return;
        }
        for (int count = 0; count < items.size(); ++count) {
            StreamItem item = items.get(count);
            if (!id.equals(item.id)) {
                continue;
            }
            if (item.isSaved != savedState) {
                item.isSaved = savedState;
                notifyItemChanged(count);
            }
            return;
        }
    }

    /**
     * Adds a new comment under the row or comment it belongs to; the target id is
     * parentItem.parentId when nested is set, otherwise item.id. In flat mode a nested comment
     * becomes its own row, except under a daily post, where it joins the post's comments at level
     * 0; a non-nested match in flat mode removes that row instead. With nestedComments the comment
     * is appended to the target's list and the target row is redrawn.
     */
    public void addCommentToParent(StreamItem parentItem, StreamItem item, boolean nested) {
        if (items == null) {
            return;
        }
        String id = nested ? parentItem.parentId : item.id;

        for (int count = 0; count < items.size(); ++count) {
            StreamItem current = items.get(count);
            if (current.id == null) {
                continue;
            }
            if (current.id.equals(id)) {
                // Flat mode, where comments are separate rows in items.
                if (nestedComments == false) {
                    if (nested) {
                        if (current.isComment) {
                            // set the indent level
                            item.commentLevel = current.commentLevel + 1;
                        } else {
                            // A comment on a post raises the post's count and rebuilds its counts
                            // text.
                            current.commentsCount++;
                            current.setCommentsSharesCount();
                            // Daily posts draw their comments inside the row, so the comment joins
                            // the post's list instead of becoming a row.
                            if (isDailyLayout(current)) {
                                addCommentTo(current, item, 0, count);
                                return;
                            } else {
                                notifyItemChanged(count);
                            }
                        }

                        // insert the comment after the parent item
                        for (int i = count + 1; i < items.size(); i++) {
                            StreamItem ins = items.get(i);
                            // Rows without an id are passed over, but the footer is not, so a
                            // comment always lands before the footer.
                            if (ins.id == null && ins.viewType != StreamItemViewType.TYPE_FOOTER) {
                                continue;
                            }
                            // Example: a level-1 comment at row 4 gets a reply at level 2. Rows 5
                            // and 6 are level-2 replies and decline, so the new row goes in before
                            // row 7, a level-1 comment.
                            if (insertCommentAt(i, ins, item)) {
                                return;
                            }
                        }
                        // Reached when no later row accepted the comment. Passing the parent row
                        // makes insertCommentAt accept, because the parent is either a post or a
                        // comment one level shallower, so the comment goes at the end.
                        insertCommentAt(items.size(), items.get(count), item);
                        return;
                    }
                    // A non-nested comment in flat mode removes the row whose id equals the
                    // comment's own id.
                    items.remove(count);
                    notifyItemRemoved(count);
                    return;
                } else {
                    // Nested mode, where the comment joins the target's comments list and is drawn
                    // inside the target's row.
                    if (current.isComment) {
                        // set the indent level
                        item.commentLevel = current.commentLevel + 1;
                    } else {
                        current.commentsCount++;
                        current.setCommentsSharesCount();
                    }
                    if (current.comments == null) {
                        current.comments = new ArrayList<>();
                    }
                    item.buildCommentText();
                    // The back link is the fallback key that groupCommentsByParent uses when
                    // parentId is null.
                    item.parent = current;
                    current.comments.add(item);
                    notifyItemChanged(count);
                }
            } else {
                // Other rows are searched through their nested comments, starting at level 1, and
                // the first match ends the search.
                if (addCommentRecursive(id, current.comments, item, 1, count)) {
                    return;
                }
            }
        }
    }

    /**
     * Non-comment rows, such as the next post or the footer, always accept; a comment row
     * declines, so the caller keeps looking further down.
     */
    private boolean insertCommentAt(int atPosition, StreamItem ins, StreamItem item) {

        // only insert the comment before the first item with a smaller level
        if (ins.isComment && ins.commentLevel >= item.commentLevel) {
            return false;
        }

        item.buildCommentText();

        items.add(atPosition, item);
        notifyItemInserted(atPosition);
        return true;
    }

    /**
     * level is the depth of the list being searched. A match directly in a top-level row's
     * comments gives the new comment level 1, and one a list deeper gives level 2. position stays
     * the top-level row index for the notify.
     */
    private boolean addCommentRecursive(String parentId, ArrayList<StreamItem> current, StreamItem item, int level, int position) {
        if (EmptyUtils.isEmptyCollection(current)) {
            return false;
        }
        for (StreamItem child : current) {
            if (child.id == null) {
                continue;
            }
            if (child.id.equals(parentId)) {
                addCommentTo(child, item, level, position);
                return true;
            }
            if (addCommentRecursive(parentId, child.comments, item, level + 1, position)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends the comment at the given level and rebuilds its text. position is the top-level row
     * to redraw, since the comment is drawn inside it.
     */
    private void addCommentTo(StreamItem child, StreamItem item, int level, int position) {
        if (child.comments == null) {
            child.comments = new ArrayList<>();
        }
        item.commentLevel = level;
        item.buildCommentText();

        child.comments.add(item);
        notifyItemChanged(position);
    }

    /**
     * Switches the layout for plain list rows. onCreateViewHolder reads layoutId only when it
     * creates a holder, so existing holders keep their layout.
     */
    public void setLargeLayout() {
        this.layoutId = R.layout.list_item_home_profile_photo;
    }

    /**
     * Fallback type for rows that resolveViewType leaves open. When it returns TYPE_ITEM_LIST,
     * getItemViewType refines the type by the item's media.
     */
    protected StreamItemViewType defaultViewType(StreamItem item) {
        return StreamItemViewType.TYPE_ITEM_LIST;
    }

    /**
     * Order matters: footers are checked first, then grid modes override every other row including
     * comments, and only list mode looks at comment, daily and routine rows. Null means none of
     * these applied, and defaultViewType decides.
     */
    private StreamItemViewType resolveViewType(StreamItem item) {
        if (StreamItemViewType.TYPE_FOOTER.equals(item.viewType)) {
            return StreamItemViewType.TYPE_FOOTER;
        }
        // switch between list, grid + staged grid mode
        if (gridColumns == 1) {
            return StreamItemViewType.TYPE_ITEM_GRID;
        } else if (gridColumns == 2) {
            return StreamItemViewType.TYPE_ITEM_STAGED;
        }

        if (item.isComment) {
            return StreamItemViewType.TYPE_COMMENT;
        } else if (isDailyLayout(item)) {
            // Daily rows test isVideo, while plain list rows in getItemViewType test
            // isVideoInStreams.
            if (item.isVideo()) {
                return StreamItemViewType.TYPE_DAILY_VIDEO;
            } else if (item.hasImage()) {
                return StreamItemViewType.TYPE_DAILY_IMAGE;
            }
            return StreamItemViewType.TYPE_DAILY;
        } else if (item.isRoutine) {
            if (item.isVideo()) {
                return StreamItemViewType.TYPE_ROUTINE_VIDEO;
            }
            // Routine rows without video always get the image variant, whether or not they carry
            // an image.
            return StreamItemViewType.TYPE_ROUTINE_IMAGE;
        }
        return null;
    }

    /**
     * With the empty view enabled, position 0 is the header whatever item sits there. Example: a
     * list-mode row that is neither a comment, daily nor routine becomes TYPE_ITEM_LIST_VIDEO with
     * a stream video, TYPE_ITEM_LIST_IMAGE with only an image, and stays TYPE_ITEM_LIST with
     * neither.
     */
    @Override
    public int getItemViewType(int position) {
        StreamItemViewType viewType;
        if (emptyViewEnabled && position == 0) {
            viewType = StreamItemViewType.TYPE_HEADER;
        } else {
            StreamItem item = items.get(position);
            viewType = resolveViewType(item);
            if (viewType == null) {
                viewType = defaultViewType(item);
                if (viewType == StreamItemViewType.TYPE_ITEM_LIST) {
                    if (item.isVideoInStreams()) {
                        viewType = StreamItemViewType.TYPE_ITEM_LIST_VIDEO;
                    } else if (item.hasImage()) {
                        viewType = StreamItemViewType.TYPE_ITEM_LIST_IMAGE;
                    }
                }
            }
        }
        return viewType.getId();
    }

    /** returns true if the {@link StreamItem#childs} should also be displayed */
    private boolean isDailyLayout(StreamItem item) {
        return (mode == ViewMode.standard || mode == ViewMode.photochallenge) && !EmptyUtils.isEmptyCollection(item.childs);
    }

    /**
     * Counts content rows without the header and footer. When exactly one remains, an
     * advertisement whose holder is Playable starts playing; any other single row sets
     * singleItemLayout. Example: [header, ad, footer] with both flags on gives size 3 - 1 - 1 = 1
     * and offset 1.
     */
    public void checkSingleAd(RecyclerView recyclerView) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return;
        }

        int size = items.size();
        int offset = 0;
        if (emptyViewEnabled) {
            StreamItem header = items.get(0);
            // A null first row also counts as the header.
            if (header == null || header.viewType == StreamItemViewType.TYPE_HEADER) {
                offset = 1;
                size--;
            }
        }
        if (pagingEnabled) {
            StreamItem footer = items.get(items.size() - 1);
            if (footer.viewType == StreamItemViewType.TYPE_FOOTER) {
                size--;
            }
        }
        if (size == 1) {
            StreamItem item = items.get(offset);
            // check if single item is ad
            if (item.type == ActivityType.ADVERTISEMENT) {
                // An ad row that has not been laid out has no holder, so it falls through to
                // singleItemLayout.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(offset);
                if (holder instanceof Playable) {
                    ((Playable) holder).setPlaying(true);
                    return;
                }
            }
            singleItemLayout = true;
        }
    }

    /**
     * Puts the comments grouped by groupCommentsByParent back into items, each group directly
     * after its parent row. ListIterator.add inserts each comment before the next element the loop
     * will read, so the added comments are not visited. The walk stops once the map is empty,
     * groups whose parent is absent stay in pendingComments, and no notify is sent.
     */
    public void flattenComments() {
        if (EmptyUtils.isEmptyMap(this.pendingComments)) {
            return;
        }
        ArrayList<StreamItem> comments;
        ListIterator<StreamItem> li = items.listIterator();
        while (li.hasNext()) {
            StreamItem next = li.next();
            if (next.isComment) {
                continue;
            }
            if ((comments = pendingComments.remove(next.id)) == null) {
                continue;
            }
            for (StreamItem item : comments) {
                li.add(item);
            }
            if (EmptyUtils.isEmptyMap(this.pendingComments)) {
                return;
            }
        }
    }


    /**
     * Replaces the first top-level row that has the id with updated. On the saved tab, a row that
     * is no longer saved is removed instead.
     */
    public void updateSavedItem(String id, StreamItem updated) {
        if (EmptyUtils.isEmptyString(id)) {
            return;
        }

        // if the tab is 'Saved' and the item is not saved, delete it
        boolean removeItem = this.viewMode == TabMode.MODE_SAVED && !updated.isSaved;
        for (int count = 0; count < items.size(); ++count) {
            StreamItem item = items.get(count);
            if (id.equals(item.id) == false) {
                continue;
            }
            if (removeItem) {
                items.remove(count);
                notifyItemRemoved(count);
            } else {
                items.set(count, updated);
                notifyItemChanged(count);

                // In flat mode without ads, a non-daily item's comments are also inserted as rows
                // right after it. Example: two comments on the row at 4 become rows 5 and 6 with
                // one range insert of 2 at 5.
                boolean moveComments = !nestedComments && !this.showAds && EmptyUtils.isEmptyCollection(updated.childs) && !EmptyUtils.isEmptyCollection(updated.comments);
                if (moveComments) {
                    for (int i = 0; i < updated.comments.size(); i++) {
                        items.add(count + 1 + i, updated.comments.get(i));
                    }
                    notifyItemRangeInserted(count + 1, updated.comments.size());
                }
            }
            return;
        }
    }

    /**
     * Moves every comment row out of items into pendingComments, grouped under parentId, or under
     * parent.id when parentId is null, keeping their order within each group. It sends no notify;
     * flattenComments puts the groups back after their parents.
     */
    public void groupCommentsByParent() {
        if (EmptyUtils.isEmptyCollection(this.items)) {
            return;
        }
        // group the comments
        this.pendingComments = new HashMap<>();
        ArrayList<StreamItem> list;
        // remove the comments to be sorted later
        for (Iterator<StreamItem> iterator = items.iterator(); iterator.hasNext();) {
            StreamItem item = iterator.next();
            if (!item.isComment) {
                continue;
            }
            if (item.parentId != null) {
                list = pendingComments.get(item.parentId);
            } else if (item.parent != null) {
                list = pendingComments.get(item.parent.id);
            } else {
                list = null;
            }
            if (list == null) {
                list = new ArrayList<>();
                pendingComments.put(item.parentId != null ? item.parentId : item.parent != null ? item.parent.id : null, list);
            }
            list.add(item);
            iterator.remove();
        }
    }

    /**
     * Applies to later setCommentsOf calls only; lists already built keep their show-more entry.
     */
    public void setCommentLimit(int limit) {
        this.maxVisibleComments = limit;
    }

    /**
     * Attaches loaded comment groups, keyed by parent id, to the rows they belong to. A group
     * whose key matches a top-level row becomes that row's comments through setCommentsOf and is
     * removed from the caller's map. Groups left over are matched against comments already nested
     * in rows.
     */
    public void attachCommentGroups(HashMap<String, ArrayList<StreamItem>> comments) {
        if (EmptyUtils.isEmptyCollection(this.items) || EmptyUtils.isEmptyMap(comments)) {
            return;
        }
        int position = emptyViewEnabled ? 1 : 0;
        for (Iterator<Map.Entry<String, ArrayList<StreamItem>>> iterator = comments.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, ArrayList<StreamItem>> entry = iterator.next();
            // The row scan starts below the header and stops at the footer.
            for (int count = position; count < items.size(); ++count) {
                StreamItem item = items.get(count);
                if (item.viewType == StreamItemViewType.TYPE_FOOTER) {
                    break;
                }
                if (item.viewType == StreamItemViewType.TYPE_COMMENT_SHOW_MORE || item.id == null) {
                    continue;
                }

                if (item.id.equals(entry.getKey())) {
                    setCommentsOf(count, item, entry.getValue());
                    iterator.remove();
                    break;
                }
            }
        }

        // Groups left over belong to nested comments. Only rows that draw comments inside
        // themselves, in nested mode or with a daily layout, are searched.
        if (comments.isEmpty() == false) {
            // attach the remaining comment groups
            for (int count = 0; count < items.size(); ++count) {
                StreamItem item = items.get(count);
                if (item.viewType == StreamItemViewType.TYPE_FOOTER) {
                    break;
                }
                if (item.viewType == StreamItemViewType.TYPE_COMMENT_SHOW_MORE || item.id == null) {
                    continue;
                }
                if (EmptyUtils.isEmptyCollection(item.comments) == false && (nestedComments || isDailyLayout(item))) {
                    attachPendingComments(item.comments, comments, 1, count);
                }
            }
        }
    }

    /**
     * level is the depth of the list, so replies appended to a comment in a row's own comments get
     * level 1. Each entry's own replies are walked one level deeper.
     */
    private void attachPendingComments(List<StreamItem> comments, HashMap<String, ArrayList<StreamItem>> pendingComments, int level, int position) {
        ArrayList<StreamItem> pendings;
        for (int i = 0; i < comments.size(); i++) {
            StreamItem comment = comments.get(i);
            if (comment.viewType == StreamItemViewType.TYPE_COMMENT_SHOW_MORE || comment.id == null) {
                continue;
            }
            // handle nested comments, stop if we reach the deepest comment
            if (!EmptyUtils.isEmptyCollection(comment.comments)) {
                attachPendingComments(comment.comments, pendingComments, level + 1, position);
                continue;
            }

            // Only a comment without replies of its own receives a pending group. The group stays
            // in the map, so another comment with the same id could receive it too.
            if ((pendings = pendingComments.get(comment.id)) == null) {
                continue;
            }
            if (comment.comments == null) {
                comment.comments = new ArrayList<>();
            }
            // has pending comments, just append them here
            for (StreamItem child : pendings) {
                child.commentLevel = level;
                child.buildCommentText();
                comment.comments.add(child);
            }
            // Each attached group redraws the owning top-level row.
            notifyItemChanged(position);
        }
    }

    /**
     * Marks the item's comments as loaded and rebuilds its comments list, inserting a show-more
     * entry after the first maxVisibleComments. Example: 5 comments with a limit of 3 give [c0,
     * c1, c2, show-more, c3, c4]. The hidden ones stay in the list, and addCommentViews stops
     * drawing at the show-more entry.
     */
    private void setCommentsOf(int position, StreamItem item, ArrayList<StreamItem> comments) {
        item.commentsLoaded = true;
        // The show-more entry sits one level below a comment that owns the list, or at level 0
        // under a post.
        int commentLevel = item.isComment ? item.commentLevel + 1 : 0;
        // build comments
        int size = comments.size();
        boolean showMore = size > maxVisibleComments;
        if (showMore) {
            // One extra slot for the show-more entry.
            item.comments = new ArrayList<>(size + 1);
        } else {
            item.comments = new ArrayList<>(size);
        }
        for (int i = 0; i < size; i++) {
            // add the show more button after maxVisibleComments items
            if (showMore && i == maxVisibleComments) {
                StreamItem showMoreItem = new StreamItem(StreamItemViewType.TYPE_COMMENT_SHOW_MORE);
                showMoreItem.isComment = true;
                showMoreItem.parent = item;
                showMoreItem.commentLevel = commentLevel;
                item.comments.add(showMoreItem);
            }
            StreamItem comment = comments.get(i);
            comment.buildCommentText();
            item.comments.add(comment);
        }
        notifyItemChanged(position);
    }

    /**
     * setPlaying uses this to throttle toggles. A rejected call does not move lastBlinkTime, so
     * the 300 ms window is measured from the last accepted call. For example, calls at 1000, 1200
     * and 1350 ms are accepted, rejected and accepted.
     */
    protected boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // ignore calls within 300 ms of the previous one
        if (lastBlinkTime <= 0) {
            lastBlinkTime = now;
            return false;
        }

        if (now - lastBlinkTime < 300) {
            return true;
        }
        lastBlinkTime = now;
        return false;
    }

    /**
     * Removes the item together with its flat comments, or for a comment its deeper replies,
     * through removeItemWithChildren.
     */
    public void removeItem(StreamItem item) {
        if (item == null) {
            return;
        }
        removeItemWithChildren(item.id, item.isComment, item.commentLevel);
    }

    /**
     * Removes only the first top-level row with the id, without its comments, and stops whichever
     * video is tracked as active.
     */
    public void removeItemById(String id) {
        if (EmptyUtils.isEmptyString(id)) {
            return;
        }

        for (int count = 0; count < items.size(); ++count) {
            if (id.equals(items.get(count).id)) {
                items.remove(count);
                releasePlayer();
                notifyItemRemoved(count);
                return;
            }
        }
    }

    /**
     * Remove the item and its comments.
     */
    public void removeItemWithChildren(String detailId, boolean isComment, int commentLevel) {
        if (detailId == null) {
            return;
        }
        if (EmptyUtils.isEmptyCollection(items)) {
            return;
        }

        Iterator<StreamItem> iterator = items.iterator();
        StreamItem item, child;
        String childId;

        // count starts at -1 and is raised on each step, so it is the index of the row the
        // iterator has just returned.
        for (int count = -1; iterator.hasNext(); ) {
            item = iterator.next();
            ++count;
            if (item.id == null) {
                continue;
            }
            if (detailId.equals(item.id)) {
                // the first child takes the place of the removed item
                if (!EmptyUtils.isEmptyCollection(item.childs)) {
                    StreamItem firstChild = item.childs.remove(0);
                    // new item needs the remaining children
                    if (item.childs.size() > 0) {
                        firstChild.childs = item.childs;
                    }
                    this.items.set(count, firstChild);
                    notifyItemChanged(count);
                    if (mode == ViewMode.details && iterator.hasNext()) {
                        // remove also the next item if it is the promoted child
                        String nextId = iterator.next().id;
                        if (nextId != null && nextId.equals(firstChild.id)) {
                            iterator.remove();
                            notifyItemRemoved(count + 1);
                        }
                    }
                    return;
                }
                iterator.remove();
                int removed = 1;
                // Example: for rows [P, c0, c1, Q] where c0 is level 0 and c1 level 1, removing
                // post P drops P, c0 and c1 and stops at Q, giving one range removal of 3 at P's
                // index. Removing comment c0 instead drops c1 too, because its level is deeper
                // than 0.
                while (iterator.hasNext()) {
                    item = iterator.next();
                    if (isComment) {
                        // stop loop when the level is equal or higher
                        if (item.commentLevel <= commentLevel) {
                            break;
                        }
                        iterator.remove();
                    } else if (item.isComment) {
                        iterator.remove();
                    } else {
                        // stop loop when a non comment item is reached
                        break;
                    }
                    removed++;
                }
                notifyItemRangeRemoved(count, removed);
                return;
            }
            // remove the item from the comments, if it has been found in the sublist
            if (!EmptyUtils.isEmptyCollection(item.comments) && removeCommentById(detailId, item.comments, count)) {
                return;
            }
            // remove the item from the children of the parent item
            if (mode == ViewMode.details) {
                if (!EmptyUtils.isEmptyCollection(item.childs)) {
                    Iterator<StreamItem> iter = item.childs.iterator();
                    while (iter.hasNext()) {
                        child = iter.next();
                        childId = child.id;
                        if (childId != null && childId.equals(detailId)) {
                            // The first matching child is removed and the loop ends at once, so
                            // the iterator is not used again after the list changes.
                            item.childs.remove(child);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Depth-first search. The match is removed and the method returns at once, so the for-each
     * loop never continues over the changed list, and the top-level row at position is redrawn.
     */
    private boolean removeCommentById(String commentId, ArrayList<StreamItem> current, int position) {
        if (EmptyUtils.isEmptyCollection(current)) {
            return false;
        }

        for (StreamItem comment : current) {
            // can be null for the show more item, check if the comment is in this list or its sublist
            if (comment.id != null && comment.id.equals(commentId)) {
                current.remove(comment);
                notifyItemChanged(position);
                return true;
            }

            if (removeCommentById(commentId, comment.comments, position)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each row is replaced by the first incoming item with the same id, and that item is removed
     * from activities. Each incoming item is therefore used once, and whatever remains in the list
     * afterwards had no matching row. Incoming items need a non-null id.
     */
    public void replaceItemsFrom(List<StreamItem> activities) {
        for (int count = 0; count < items.size(); ++count) {
            StreamItem item = items.get(count);
            for (Iterator<StreamItem> iterator = activities.iterator(); iterator.hasNext(); ) {
                StreamItem activity = iterator.next();
                if (activity.id.equals(item.id)) {
                    items.set(count, activity);
                    notifyItemChanged(count);
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Applies an updated activity to the top-level row named by woym.activityId. Returns false
     * when that id is empty or no row matches.
     */
    public boolean updateActivity(UserActivity activity, WOYM woym, ActivityAdapter adapter) {
        String activityId = woym.activityId;
        if (EmptyUtils.isEmptyString(activityId)) {
            return false;
        }

        for (int count = 0; count < items.size(); ++count) {
            StreamItem item = items.get(count);
            if (activityId.equals(item.id)) {
                item.update(activity, woym, adapter);
                releasePlayer();
                notifyItemChanged(count);
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the comments that follow the item at the given position.
     */
    public ArrayList<StreamItem> collectCommentsOf(int position, StreamItem activity) {
        ArrayList<StreamItem> list = null;
        String activityId = activity.id;
        int count = position + 1;
        // hold the "show more" item, if available
        StreamItem showMore = null;
        // Rows belong to the item while their parentId is its id or they are indented above level
        // 0, and the first other row ends the scan. A show-more row is remembered even when it is
        // the row that ends the scan.
        while (count < items.size()) {
            StreamItem item = items.get(count);
            if (item.viewType == StreamItemViewType.TYPE_COMMENT_SHOW_MORE) {
                showMore = item;
            }
            if (activityId.equals(item.parentId) || item.commentLevel > 0) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(item);
            } else {
                break;
            }
            ++count;
        }

        // When a show-more row was seen and the item holds nested comments, those are appended
        // too, built at the show-more's level if the first one has no summary yet. The result is
        // null when no comment row follows.
        if (list != null && EmptyUtils.isEmptyCollection(activity.comments) == false && showMore != null) {
            boolean notBuilt = activity.comments.get(0).summary == null;
            if (notBuilt) {
                for (StreamItem item : activity.comments) {
                    item.commentLevel = showMore.commentLevel;
                    item.buildCommentText();
                }
            }
            list.addAll(activity.comments);
        }
        return list;
    }

    public ViewMode getDetailsMode() {
        return mode;
    }

    /**
     * MediaViewHolder reads mode when it is built to choose between player and still image, so
     * holders built before a change keep their media view.
     */
    public void setDetailsMode(ViewMode mode) {
        this.mode = mode;
    }

    /**
     * Replaces the list, adds the header row at 0 when the empty view is on and a footer at the
     * end when paging or the loading footer is on, then sends one full refresh. Pending comment
     * groups from groupCommentsByParent are discarded.
     */
    @Override
    public void setItems(List<StreamItem> items) {
        super.setItemsNotify(items, false);
        this.pendingComments = null;
        if (emptyViewEnabled) {
            ensureFooterOrItem(0, StreamItemViewType.TYPE_HEADER);
        }
        if ((pagingEnabled || loadingFooterEnabled) && !EmptyUtils.isEmptyCollection(this.items)) {
            StreamItem footer = this.items.get(this.items.size() - 1);
            if (footer.viewType != StreamItemViewType.TYPE_FOOTER) {
                this.items.add(new StreamItem(StreamItemViewType.TYPE_FOOTER));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Makes sure the row at index has the given type. A missing or empty list gets one such row;
     * otherwise a new row is inserted at index unless one of that type is already there.
     */
    private void ensureFooterOrItem(int index, StreamItemViewType type) {
        if (items == null) {
            items = new ArrayList<>();
            items.add(new StreamItem(type));
        } else if (EmptyUtils.isEmptyCollection(items)) {
            items.add(new StreamItem(type));
        } else if (items.get(index).viewType != type) {
            items.add(index, new StreamItem(type));
        }
    }


    /**
     * Called once from the constructor. accentTint wraps accentColor for the background tints of
     * type icons and photomission actions.
     */
    protected void loadColors(Context activity) {
        this.accentColor = ContextCompat.getColor(activity, R.color.accent);
        this.accentTint = ColorStateList.valueOf(accentColor);

        this.likedColor = ContextCompat.getColor(activity, R.color.like);
        this.normalColor = ContextCompat.getColor(activity, R.color.grey_700);
    }

    /**
     * Returns true, meaning the action must stop, when the user is not logged in. A BaseActivity
     * context is asked to check authentication; with any other context the click is simply
     * dropped.
     */
    private boolean requireLogin(View view) {
        if (!isLoggedIn()) {
            Context context = view.getContext();
            if (context instanceof BaseActivity) {
                ((BaseActivity)context).checkAuthenticated();
            }
            return true;
        }
        return false;
    }

    private void dispatchLikeClick(View view, StreamItem item) {
        if (requireLogin(view)) {
            return;
        }

        listener.onLikeClick(view, item);
    }

    /**
     * Comment clicks from rows always pass false as the listener's flag.
     */
    private void dispatchCommentClick(View v, StreamItem item) {
        if (requireLogin(v)) {
            return;
        }

        listener.onCommentClick(v, item, false);
    }

    /**
     * Every action a row can raise. onItemClick returns whether it handled the click, and media
     * holders fall back to onMediaClick when it returns false. onAddClick gets null arguments from
     * the show-more row and a null item from the avatar row, and onScrollToPosition receives a
     * position shifted by the text toggle's offset.
     */
    public interface ActionListener {
        void onMenuClick(View view, StreamItem item);

        void onUserClick(View view, StreamItem item);

        boolean onMediaClick(View view, StreamItem item);

        void onAddClick(View view, StreamItem item);

        boolean onItemClick(View view, StreamItem item, int position);

        void onSaveClick(StreamItem item);

        void onPhotomissionClick(StreamItem item);

        void onCommentClick(View view, StreamItem item, boolean flag);

        void onLikeClick(View view, StreamItem item);

        void onShareClick(View view, StreamItem item);

        void onItemAction(StreamItem item);

        void onScrollToPosition(int position);

        void onPhotomissionUserClick(StreamItem item);
    }

    /**
     * Implemented by MediaViewHolder; checkSingleAd calls setPlaying on it, and the size and view
     * getters report the player view.
     */
    public interface Playable {
        int getHeight();

        boolean isExpanded();

        void setExpanded(boolean expanded);

        void setPlaying(boolean play);

        View getView();

        boolean isPlayable();

        int getWidth();
    }

    /**
     * Places a daily row's child thumbnails beside whatever media block the row shows, recomputed
     * on each layout change of the view it is attached to. It prefers a visible image, then a
     * visible player, and falls back to the strip between the date text and the actions bar once
     * both have been laid out.
     */
    private static class LayoutChangeListener implements View.OnLayoutChangeListener {
        private ArrayList<StreamItem> childItems;
        private DailyViewHolder holder;

        public LayoutChangeListener(DailyViewHolder holder) {
            this.holder = holder;
        }

        public void setChildren(ArrayList<StreamItem> children) {
            this.childItems = children;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // if there is an image, use this size
            if (holder.imageView != null && holder.imageView.getVisibility() == View.VISIBLE) {
                holder.bindChildImages(childItems, holder.imageView.getTop(), holder.imageView.getHeight());
            } else if (holder.player != null && holder.player.getVisibility() == View.VISIBLE) {
                holder.bindChildImages(childItems, holder.player.getTop(), holder.player.getHeight());
            } else if (holder.actionsContainer != null && holder.actionsContainer.getTop() > 0 && holder.dateText.getBottom() > 0) {
                // Example: date text ending at 200 px and an actions bar starting at 320 px give
                // thumbnails 120 px tall with a top margin of 200.
                holder.bindChildImages(childItems, holder.dateText.getBottom(), holder.actionsContainer.getTop() - holder.dateText.getBottom());
            }
        }
    }

    /**
     * Row for posts with children, where the left and right frames show the first two children
     * next to the main media.
     */
    public class DailyViewHolder extends MediaViewHolder {
        private ViewGroup imageContainer;
        private CardView cardView;
        private FrameLayout leftImageFrame;
        private FrameLayout rightImageFrame;
        private LayoutChangeListener layoutListener;
        private ItemClickListener itemClickListener;

        public DailyViewHolder(ViewGroup parent, int layoutId, StreamItemViewType type) {
            super(parent, layoutId, type);
            imageContainer = (ViewGroup)itemView.findViewById(R.id.imageContainer);
            cardView = (CardView)itemView.findViewById(R.id.cardView);
            leftImageFrame = (FrameLayout)itemView.findViewById(R.id.leftImageFrame);
            rightImageFrame = (FrameLayout)itemView.findViewById(R.id.rightImageFrame);
            layoutListener = new LayoutChangeListener(this);
            // Fixed for the holder's life and called on every bind when present.
            itemClickListener = getAdCallbacks();
        }

        /**
         * Detaches the layout listener from every view it may have been added to, because bindData
         * moves it between views.
         */
        @Override
        public void onRecycled() {
            super.onRecycled();
            if (imageView != null) {
                imageView.removeOnLayoutChangeListener(layoutListener);
            }
            dateText.removeOnLayoutChangeListener(layoutListener);
            if (actionsContainer != null) {
                actionsContainer.removeOnLayoutChangeListener(layoutListener);
            }
        }

        /**
         * The listener goes on the image when the item has one and on the date text otherwise, and
         * is removed from the other view, since the holder is reused across items.
         */
        @Override
        public void bindData(StreamItem item, int position) {
            if (imageView != null && item.hasImage()) {
                imageView.addOnLayoutChangeListener(layoutListener);
                dateText.removeOnLayoutChangeListener(layoutListener);
            } else {
                if (imageView != null) {
                    imageView.removeOnLayoutChangeListener(layoutListener);
                }
                dateText.addOnLayoutChangeListener(layoutListener);
            }
            super.bindData(item, position);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, itemView);
            }
            // The children are handed over after binding, and the listener reads them on the next
            // layout pass.
            layoutListener.setChildren(item.childs);
            // The actions bar drives the layout only when no image is shown.
            if (actionsContainer != null) {
                if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
                    actionsContainer.removeOnLayoutChangeListener(layoutListener);
                } else {
                    actionsContainer.addOnLayoutChangeListener(layoutListener);
                }
            }
        }

        /**
         * The first child goes to the left frame. The right frame shows the second child, or is
         * hidden when there is only one. childItems stays null until setChildren runs.
         */
        private void bindChildImages(ArrayList<StreamItem> childItems, int top, int height) {
            if (childItems == null) {
                return;
            }
            bindChildrenLayout(leftImageFrame, childItems.get(0), top, height);
            if (childItems.size() > 1) {
                bindChildrenLayout(rightImageFrame, childItems.get(1), top, height);
            } else {
                bindChildrenLayout(rightImageFrame, null, 0, 0);
            }
        }

        /**
         * The change is posted to run after the current pass, since this is called from
         * onLayoutChange.
         */
        private void bindChildrenLayout(FrameLayout layout, StreamItem item, int top, int height) {
            final int visibility = item == null ? View.GONE : View.VISIBLE;
            layout.post(() -> bindChildFrame(layout, visibility, item, top, height));
        }


        /**
         * Rebuilds the frame each time: it clears it and sets its visibility. When the child has
         * an image, it adds a 100-pixel-wide view of the given height at top, aligned to the end,
         * and loads a 32 by 32 center-cropped thumbnail stretched to fill it.
         */
        private void bindChildFrame(FrameLayout layout, int visibility, StreamItem item, int top, int height) {
            layout.removeAllViews();
            layout.setVisibility(visibility);
            if (item == null || item.image == null) {
                return;
            }
            ImageView child = new ImageView(layout.getContext());
            child.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, height);
            params.gravity = Gravity.END;
            params.topMargin = top;
            layout.addView(child, params);
            requestManager.load(item.image.previewUrl)
                    .centerCrop().override(32, 32).into(child);

        }
    }

    /**
     * Routine row with a main media block and a side image.
     */
    public class RoutineViewHolder extends MediaViewHolder {

        public ImageView sideImage;

        public RoutineViewHolder(ViewGroup parent, int layoutId, StreamItemViewType type) {
            super(parent, layoutId, type);
            sideImage = (ImageView)itemView.findViewById(R.id.sideImage);

        }

        /**
         * Replaces MediaViewHolder.bindData entirely, so only text, media, side image and title
         * are bound; tags, comments and action visibility are not bound here.
         */
        @Override
        public void bindData(final StreamItem item, int position) {
            bindText(item);
            bindVideoMedia(item);
            // Without a second image the side view is hidden; otherwise the image loads at
            // imageLoader.thumbWidth.
            if (item.image2 == null || EmptyUtils.isEmptyString(item.image2.previewUrl)) {
                sideImage.setVisibility(View.GONE);
            } else {
                requestManager.load(item.image2.previewUrl)
                        .override(imageLoader.thumbWidth).into(sideImage);

                sideImage.setVisibility(View.VISIBLE);
            }
            titleView.setText(item.nutritionIngredients);
        }
    }

    /**
     * Base holder for rows with an image or video, tags, and optional workout, nutrition or
     * photomission details. Which media view exists is fixed when the holder is built, by
     * holderType and mode through setupViewStub, so player or imageView may be null.
     */
    public class MediaViewHolder extends StreamViewHolder implements Playable {

        public ExoPlayerView player;
        public StreamItemViewType holderType;
        public ImageView imageView;
        /**
         * Kept for the Playable interface; this class only stores and returns it.
         */
        public boolean isExpandedState;

        TextView categoryText;
        ChipGroup tagGroup;
        TextView titleView;
        View detailsView;
        ViewGroup nutritionContainer;
        View nutritionDivider;
        TextView ingredientsTab;
        TextView caloriesTab;
        TextView prepTab;
        TextView levelText;
        TextView goalText;
        TextView durationLabel;
        TextView durationText;
        RadioGroup goalGroup;
        TextView muscleText;
        TextView workoutTypeText;
        ViewGroup contentContainer;
        /**
         * Set by bindPhotomission when an open mission may open its detail page; it is passed to
         * bindActionVisibility to hide the end spacer.
         */
        private boolean detailPageAllowed;
        private boolean photomissionBound;

        public MediaViewHolder(ViewGroup parent, int layoutId, StreamItemViewType type) {
            super(parent, layoutId);
            categoryText = (TextView)itemView.findViewById(R.id.categoryText);
            tagGroup = (ChipGroup)itemView.findViewById(R.id.tag_group);
            titleView = (TextView)itemView.findViewById(R.id.titleView);
            detailsView = itemView.findViewById(R.id.moreView);
            nutritionContainer = (ViewGroup)itemView.findViewById(R.id.nutritionContainer);
            nutritionDivider = itemView.findViewById(R.id.nutritionDivider);
            ingredientsTab = (TextView)itemView.findViewById(R.id.ingredients);
            caloriesTab = (TextView)itemView.findViewById(R.id.calories);
            prepTab = (TextView)itemView.findViewById(R.id.prep);
            levelText = (TextView)itemView.findViewById(R.id.levelText);
            goalText = (TextView)itemView.findViewById(R.id.goalText);
            durationLabel = (TextView)itemView.findViewById(R.id.durationLabel);
            durationText = (TextView)itemView.findViewById(R.id.durationText);
            goalGroup = (RadioGroup)itemView.findViewById(R.id.goalGroup);
            muscleText = (TextView)itemView.findViewById(R.id.muscle);
            workoutTypeText = (TextView)itemView.findViewById(R.id.workoutType);
            contentContainer = (ViewGroup)itemView.findViewById(R.id.contentContainer);

            holderType = type;

            // The media stub is inflated before the listeners below are set, so that imageView or
            // player already exist.
            setupViewStub();

            if (caloriesTab != null) {
                caloriesTab.setOnClickListener(this::onNutritionCalories);
            }

            if (prepTab != null) {
                prepTab.setOnClickListener(this::onNutritionPrep);
            }
            if (ingredientsTab != null) {
                ingredientsTab.setOnClickListener(this::onNutritionMeal);
            }

            // The like button runs onAvatarClick, which dispatches a like, and the comment button
            // runs onPrimaryClick, which dispatches a comment click. PhotomissionViewHolder
            // overrides both.
            if (likeButton != null) {
                likeButton.setOnClickListener(this::onAvatarClick);
            }
            if (commentButton != null) {
                commentButton.setOnClickListener(this::onPrimaryClick);
            }
            if (detailsView != null) {
                detailsView.setOnClickListener(this::onSecondaryClick);
            }
        }

        /**
         * Hides the post text, shows the mission title and decides whether the mission's detail
         * page may open. An open mission qualifies only when its project, or one of the projects
         * it is copied to, equals the fixed project id checked here, and one more id is accepted
         * while DEBUG_MODE is on. A closed mission always qualifies, but only on the mission
         * object, not on the holder flag.
         */
        private void bindPhotomission(StreamItem item) {
            photomissionBound = true;
            hideView(expandableTextView);
            Photomission mission = (Photomission)item.mTarget;
            if (mission != null) {
                if (titleView != null) {
                    titleView.setText(mission.getTitle());
                }
                if (mission.isOpen()) {
                    if ("prj::a1566598-1ae3-4d4e-b977-fba1451fc36c".equals(mission.getProject())) {
                        mission.detailPageAllowed = true;
                        detailPageAllowed = true;
                    } else {
                        List<String> copies = mission.copy_to_projects;
                        if (!EmptyUtils.isEmptyCollection(copies)
                                && (copies.contains("prj::a1566598-1ae3-4d4e-b977-fba1451fc36c")
                                || BoolConstants.DEBUG_MODE && copies.contains("prj::10e243b5-b84b-471a-9e78-745184c30de4"))) {
                            mission.detailPageAllowed = true;
                            detailPageAllowed = true;
                        }
                    }
                } else {
                    mission.detailPageAllowed = true;
                }
            }
        }

        /**
         * Reads the UserActivity behind the row. The goal comes from the activity's subType, or
         * from the workout data's type when subType gives none; level, muscle and workout type
         * show only when workout data exists.
         */
        private void bindWorkout(StreamItem item) {
            UserActivity activity = (UserActivity)item.mSource;
            if (activity == null) {
                return;
            }
            TrainingGoalEnum trainingGoal = TrainingGoalEnum.getByValue(activity.subType);
            WorkoutData data = activity.workout_data;
            if (data != null) {
                muscleText.setText(data.muscle);
                workoutTypeText.setText(data.workout_type);
                WorkoutTrainingLevelEnum level =  WorkoutTrainingLevelEnum.getByValue(data.level);
                if (trainingGoal == null) {
                    trainingGoal = TrainingGoalEnum.getByValue(data.type);
                }
                if (level != null) {
                    levelText.setText(level.getTitle(itemView.getContext()));
                    levelText.setVisibility(View.VISIBLE);
                } else {
                    levelText.setVisibility(View.GONE);
                }
                muscleText.setVisibility(View.VISIBLE);
                workoutTypeText.setVisibility(View.VISIBLE);
            } else {
                muscleText.setVisibility(View.GONE);
                workoutTypeText.setVisibility(View.GONE);
                levelText.setVisibility(View.GONE);
            }

            boolean isWorkout = TrainingGoalEnum.workout.equals(trainingGoal);
            // The radio group is checked to match the goal. Only the workout goal shows the
            // duration, formatted through avatarSpec.
            goalGroup.check(isWorkout ? R.id.goalService : R.id.goalTraining);
            if (isWorkout) {
                goalText.setText(R.string.training_workout);
                durationLabel.setVisibility(View.VISIBLE);
                durationText.setVisibility(View.VISIBLE);
                durationText.setText(StreamItem.getDurationStr(activity.getDuration(), avatarSpec));
            } else {
                goalText.setText(R.string.LABEL_TRAINING);
                durationLabel.setVisibility(View.GONE);
                durationText.setVisibility(View.GONE);
            }
        }

        /**
         * Rebuilds the chip group on every bind, since holders are reused, and an empty or null
         * list hides the group. Each tag becomes a chip inflated from a layout resource, with an
         * icon chosen by type and the shared background. Text color and icon tint are applied only
         * when a text color is given.
         */
        private void bindTags(Context context, Drawable poiIcon, Drawable tagIcon, Drawable otherIcon, ColorStateList chipBackground,
                Integer textColor, ColorStateList iconTint, ChipGroup group, ArrayList<AutoSuggest> tags) {
            if (group == null) {
                return;
            }
            group.removeAllViews();
            if (EmptyUtils.isEmptyCollection(tags)) {
                group.setVisibility(View.GONE);
            } else {
                for (AutoSuggest suggest : tags) {
                    Chip chip = (Chip) LayoutInflater.from(context).inflate(2131558755, group, false);
                    chip.setTag(suggest);
                    AutoSuggestType type = suggest.type;
                    if (type == AutoSuggestType.poi) {
                        chip.setChipIcon(poiIcon);
                    } else if (type == AutoSuggestType.tag) {
                        chip.setChipIcon(tagIcon);
                    } else {
                        chip.setChipIcon(otherIcon);
                    }
                    chip.setText(suggest.title);
                    chip.setChipBackgroundColor(chipBackground);
                    if (textColor != null) {
                        chip.setTextColor(textColor.intValue());
                        chip.setChipIconTint(iconTint);
                    }
                    if (!tagClicksDisabled) {
                        chip.setOnClickListener(view -> onTagClick(view));
                    }
                    group.addView(chip);
                }
                group.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Opens a profile, a gym page built from the tag's title and id, or a tag search; other
         * types do nothing.
         */
        private void onTagClick(View view) {
            AutoSuggest tag = (AutoSuggest) view.getTag();
            if (tag == null) {
                return;
            }
            AutoSuggestType type = tag.type;
            if (type == AutoSuggestType.profile) {
                BaseProfileActivity.openProfileById(view.getContext(), tag.id);
            } else if (type == AutoSuggestType.poi) {
                GymDetailsActivity.startWithPoi(view.getContext(), new Poi(tag.title, tag.id));
            } else if (type == AutoSuggestType.tag) {
                TagsSearchNewActivity.start(view.getContext(), -1, tag.title, tag.id);
            }
        }

        /**
         * Inflates one of four media layouts into the stub: an image view for image types, a still
         * image for video types in details mode, a player for other video types, and a share
         * spacer for all remaining types.
         */
        private void setupViewStub() {
            ViewStub stub = (ViewStub)itemView.findViewById(R.id.media);

            if (isImageType(holderType)) {
                stub.setLayoutResource(R.layout.list_item_media_image);
                stub.inflate();
                imageView = (ImageView)itemView.findViewById(R.id.media);
                imageView.setOnClickListener(this::onImageClick);
            } else if (isVideoType(holderType)) {
                if (mode == ViewMode.details) {
                    stub.setLayoutResource(R.layout.list_item_media_video_details);
                    stub.inflate();
                    imageView = (ImageView)itemView.findViewById(R.id.detailsImage);
                    imageView.setOnClickListener(this::onImageClick);
                } else {
                    stub.setLayoutResource(R.layout.list_item_media_video);
                    stub.inflate();
                    player = (ExoPlayerView)itemView.findViewById(R.id.media);
                    player.setOnClickListener(this::onVideoClick);
                }
            } else {
                if (stub != null) {
                    stub.setLayoutResource(R.layout.list_item_media_share);
                    stub.inflate();
                    View spacer = itemView.findViewById(R.id.media);
                    ViewGroup.LayoutParams params = spacer.getLayoutParams();
                    // The spacer height, in pixels, is written into its existing params object.
                    params.height = 120;
                }
            }

        }


        /**
         * Stream videos load their thumbnail into the player at the image's own size, except while
         * the player shows an ad. In details mode, and for every non-video item, the still image
         * is loaded or hidden instead.
         */
        protected void bindVideoMedia(StreamItem item) {
            if (imageView == null && player == null) {
                return;
            }
            if (item.isVideoInStreams()) {
                if (mode == ViewMode.details) {
                    setSelectedState(item);
                }
                else {
                    if (player.isPlayingAd()) {
                        return;
                    }

                    player.loadThumbnail(item.image.getVideoThumb(), item.image.width, item.image.height, utilImageLoader, false, false);
                }

            } else {
                setSelectedState(item);
            }
        }

        @Override
        void onSecondaryClick(final View view) {
            pausePlayer(player, false);
            super.onSecondaryClick(view);

        }

        private void onVideoClick(final View view) {
            // stop the playback, when a overlay should be displayed
            pausePlayer(player, false);
            StreamItem item = StreamAdapter.this.getItem(this);
            // In details mode media clicks go straight to onMediaClick. Elsewhere onItemClick gets
            // the first chance, and onMediaClick runs only if it returns false.
            if (mode == ViewMode.details) {
                listener.onMediaClick(view, item);
            } else {
                if (!listener.onItemClick(view, item, getBindingAdapterPosition())) {
                    listener.onMediaClick(view, item);
                }
            }
        }

        /**
         * Same rule as video clicks, but it uses the bound item and leaves the video running.
         */
        private void onImageClick(final View view) {
            if (mode == ViewMode.details) {
                listener.onMediaClick(view, currentItem);
            } else {
                if (!listener.onItemClick(view, currentItem, getBindingAdapterPosition())) {
                    listener.onMediaClick(view, currentItem);
                }
            }
        }

        /**
         * These four image types and the four video types below decide the layout in
         * setupViewStub; everything else gets the share layout.
         */
        private boolean isImageType(StreamItemViewType viewType) {
            return viewType == StreamItemViewType.TYPE_ITEM_LIST_IMAGE || viewType == StreamItemViewType.TYPE_DAILY_IMAGE || viewType == StreamItemViewType.TYPE_ROUTINE_IMAGE ||
                    viewType == StreamItemViewType.TYPE_PHOTOMISSION_IMAGE;
        }

        private boolean isVideoType(StreamItemViewType viewType) {
            return viewType == StreamItemViewType.TYPE_ITEM_LIST_VIDEO || viewType == StreamItemViewType.TYPE_DAILY_VIDEO || viewType == StreamItemViewType.TYPE_ROUTINE_VIDEO ||
                    viewType == StreamItemViewType.TYPE_PHOTOMISSION_VIDEO;
        }

        @Override
        public boolean isExpanded() {
            return isExpandedState;
        }

        @Override
        public void setExpanded(boolean expanded) {
            this.isExpandedState = expanded;
        }

        @Override
        public void setPlaying(boolean play) {
            if (blinkAnimator != null && player != null) {
                StreamItem item = this.currentItem;
                if (item != null && item.isVideoInStreams()) {
                    if (player.isPlaying() == play) {
                        return;
                    }
                    if (isDoubleClick()) {
                        return;
                    }
                    if (play) {
                        activePlayerView = player;
                    }
                    blinkAnimator.togglePlayback(play, player, currentItem, currentItem.image, userProvider);
                }
            }
        }

        @Override
        public boolean isPlayable() {
            return this.currentItem != null && this.player != null && this.currentItem.isVideoInStreams();
        }

        @Override
        public View getView() {
            return this.player;
        }

        @Override
        public int getHeight() {
            return player.getHeight();
        }

        @Override
        public int getWidth() {
            return player.getWidth();
        }

        @Override
        public void onRecycled() {
            releaseImage();
            pausePlayer(player, false);
        }

        private void releaseImage() {
            if (imageView == null) {
                return;
            }
            requestManager.clear(imageView);
            pickerHelper.detachFrom(imageView);
        }


        /**
         * Without an image the still image view is hidden and the picker detached; otherwise
         * loadImage shows the image and attaches the picker.
         */
        private void setSelectedState(StreamItem data) {
            if (data.image == null) {
                imageView.setVisibility(View.GONE);
                pickerHelper.detachFrom(imageView);
            } else {
                loadImage(data.image, imageView);
            }
        }

        private void bindPlayerState(int position) {
            if (isImageType(holderType)) {
            } else if (isVideoType(holderType)) {
                if (mode == ViewMode.standard) {
                }
            }
        }

        @Override
        public void bindData(StreamItem item, int position) {
            super.bindData(item, position);
            bindPlayerState(position);

            bindVideoMedia(item);

            Context context = itemView.getContext();
            bindTags(context, iconTwo, iconThree, iconOne, tintList, commentIconTint, commentTint, tagGroup, item.tags);

            // Both flags are reset on each bind because holders are reused; bindPhotomission may
            // set them again.
            photomissionBound = false;
            // The workout and nutrition tabs hide every social control on media rows.
            if (viewMode == TabMode.MODE_WORKOUT || viewMode == TabMode.MODE_NUTRITION) {
                hideView(commentButton);
                hideView(actionsContainer);
                hideView(likesText);
                hideView(commentsSharesText);
            } else {
                detailPageAllowed = false;
                if (compactMode == false) {
                    if (holderType == StreamItemViewType.TYPE_PHOTOMISSION_IMAGE || holderType == StreamItemViewType.TYPE_PHOTOMISSION_VIDEO) {
                        bindPhotomission(item);
                    } else if (holderType == StreamItemViewType.TYPE_WORKOUT) {
                        bindWorkout(item);
                    }
                    // In details mode the menu view is shown, and nutrition items open on the
                    // ingredients tab.
                    if (mode == ViewMode.details) {
                        if (detailsView != null) {
                            detailsView.setVisibility(View.VISIBLE);
                        }
                        if (item.isNutrition) {
                            if (nutritionContainer != null) {
                                nutritionContainer.setVisibility(View.VISIBLE);
                                nutritionDivider.setVisibility(View.VISIBLE);
                                onNutritionMeal(null);
                            }
                        }
                    }
                }
                bindActionVisibility(item, photomissionBound, detailPageAllowed);
            }
            bindHolderType(item, photomissionBound);

            bindChildComments(item);

        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder(super.toString());
            b.append(" holderType: ");
            b.append(holderType);
            int adapterPosition = getBindingAdapterPosition();
            b.append(" ap: ");
            b.append(adapterPosition);

            if (adapterPosition >= 0 && adapterPosition < items.size()) {
                StreamItem item = items.get(adapterPosition);
                if (item != null) {
                    b.append(" id: ");
                    b.append(item.id);
                }
            }
            return b.toString();
        }

        /**
         * Photomission rows always show the LABEL_NEW label; other rows show their category text,
         * or hide the view when it is empty.
         */
        private void bindHolderType(StreamItem data, boolean photomission) {
            if (categoryText == null) {
                return;
            }
            if (photomission) {
                categoryText.setVisibility(View.VISIBLE);
                categoryText.setText(R.string.LABEL_NEW);
            } else {
                if (EmptyUtils.isEmptySequence(data.categorySpanned)) {
                    categoryText.setVisibility(View.GONE);
                } else {
                    categoryText.setVisibility(View.VISIBLE);
                    categoryText.setText(data.categorySpanned);
                }
            }
        }

        /**
         * Each of the three tabs selects itself and shows ingredients, calories or preparation in
         * the expandable text. They read currentItem, so bindText must have run first. bindData
         * calls this one with a null view.
         */
        void onNutritionMeal(View v) {
            ingredientsTab.setSelected(true);
            caloriesTab.setSelected(false);
            prepTab.setSelected(false);

            expandableTextView.setVisibility(View.VISIBLE);
            expandableTextView.setText(currentItem.nutritionIngredients);
        }

        void onNutritionCalories(View v) {
            ingredientsTab.setSelected(false);
            caloriesTab.setSelected(true);
            prepTab.setSelected(false);

            expandableTextView.setVisibility(View.VISIBLE);
            expandableTextView.setText(currentItem.getNutritionCalories());
        }

        void onNutritionPrep(View v) {
            ingredientsTab.setSelected(false);
            caloriesTab.setSelected(false);
            prepTab.setSelected(true);

            expandableTextView.setVisibility(View.VISIBLE);
            expandableTextView.setText(currentItem.nutritionPreparation);
        }
    }

    /**
     * Mission rows send the comment button to onPhotomissionClick, and the like button, which runs
     * onAvatarClick, to onPhotomissionUserClick.
     */
    public class PhotomissionViewHolder extends MediaViewHolder {

        public PhotomissionViewHolder(ViewGroup parent, int layoutId, StreamItemViewType type) {
            super(parent, layoutId, type);

            // Uses accentTint, which loadColors set in the adapter constructor.
            ViewCompat.setBackgroundTintList(actionsContainer, accentTint);
        }

        @Override
        protected void onPrimaryClick(final View v) {
            listener.onPhotomissionClick(currentItem);
        }

        @Override
        protected void onAvatarClick(View v) {
            listener.onPhotomissionUserClick(currentItem);
        }

    }

    /**
     * Shows the viewer's avatar from userAvatarUrl whatever item is bound. A tap calls onAddClick
     * with the view and a null item.
     */
    public class AvatarViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> {

        public RoundedImageView avatarImage;
        public ViewGroup avatarContainer;

        public AvatarViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            avatarImage = (RoundedImageView)itemView.findViewById(R.id.avatarImage);
            avatarContainer = (ViewGroup)itemView.findViewById(R.id.avatarContainer);
            avatarContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAddClick(view, null);
                }
            });
        }

        @Override
        public void bindValue(StreamItem data) {
            loadAvatar(userAvatarUrl, avatarImage);
        }
    }

    /**
     * The label is chosen by the tab when the holder is built, and the colors are applied only
     * when theming supplied commentIconTint. A tap calls onAddClick with no view and no item.
     */
    public class ShowMoreViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> {

        TextView showMoreText;

        public ShowMoreViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            showMoreText = (TextView)itemView.findViewById(2131361927);
            showMoreText.setOnClickListener(this::onMoreClicked);
            if (viewMode == TabMode.MODE_WORKOUT) {
                showMoreText.setText(R.string.stream_show_more_workouts);
            } else {
                showMoreText.setText(R.string.stream_show_more);
            }
            if (commentIconTint != null) {
                ViewUtils.setTextColor(showMoreText, expandedColor);
                ViewUtils.setTextTint(commentIconTint, showMoreText);
            }
        }

        private void onMoreClicked(View v) {
            showMore();
        }

        void showMore() {
            listener.onAddClick(null, null);
        }

    }

    /**
     * Static footer that needs no binding.
     */
    public static class FooterViewHolder extends RecyclerAdapterController.BaseViewHolder {
        FooterViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_footer);
        }
    }

    /**
     * Spinner footer. bindProgress hides the spinner once a row flagged by bindLoadingItem is
     * bound, and clears that flag.
     */
    public static class ProgressViewHolder extends RecyclerAdapterController.BaseViewHolder {
        ProgressBar progressBar;

        ProgressViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_progress);
            progressBar = (ProgressBar)itemView.findViewById(R.id.progressBar);
        }

        public void bindProgress(StreamItem data) {
            if (data.pendingBlink) {
                data.pendingBlink = false;
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Base for post rows: text, avatar, date, type icon, save icon, like and comment counts, and
     * nested comments drawn into commentsContainer. bindText stores currentItem, which every click
     * handler reads.
     */
    public class StreamViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> {
        protected ExpandableTextView expandableTextView;
        protected ImageView typeIcon;
        protected TextView likeButton;
        protected TextView shareButton;
        protected TextView commentButton;
        protected ViewGroup mainContainer;
        protected ImageView avatarView;
        protected TextView summaryText;
        protected TextView dateText;
        protected TextView commentsSharesText;
        protected ViewGroup actionsContainer;
        protected TextView likesText;
        protected ImageView saveIcon;
        protected Space spacerStart;
        protected Space spacerEnd;
        protected ViewGroup commentsContainer;
        protected StreamItem currentItem;

        public StreamViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            bindViews(itemView);
            if (expandableTextView != null) {
                // expandedColor is read once here, so applySettings must come before holder
                // creation for the color to apply.
                expandableTextView.setExpandedTextColor(expandedColor);
                if (expandableText) {
                    expandableTextView.setToggleCallback(this::onToggleExpanded);
                }
            }
            // paint the icons with the tint
            tintViews(likeButton, shareButton, commentButton);
            if (typeIcon != null) {
                ViewCompat.setBackgroundTintList(typeIcon, accentTint);
            }
        }

        /**
         * Each getter creates its drawable once and stores it in the adapter, so all holders share
         * one instance per icon.
         */
        private Drawable getPlaceholderLive() {
            if (placeholderLive == null) {
                placeholderLive = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.vec_live_activity);
            }
            return placeholderLive;
        }

        private Drawable getPlaceholderLiked() {
            if (placeholderLiked == null) {
                placeholderLiked = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.vec_liked);
            }
            return placeholderLiked;
        }

        private Drawable getPlaceholderSaved() {
            if (placeholderSaved == null) {
                placeholderSaved = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.vec_saved);
            }
            return placeholderSaved;
        }

        private Drawable getPlaceholderShared() {
            if (placeholderShared == null) {
                placeholderShared = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.vec_shared);
            }
            return placeholderShared;
        }

        private Drawable getPlaceholderMisc() {
            if (placeholderMisc == null) {
                placeholderMisc = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.vec_misc_entry);
            }
            return placeholderMisc;
        }

        private Drawable getPlaceholderPhoto() {
            if (placeholderPhoto == null) {
                placeholderPhoto = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.vec_image);
            }
            return placeholderPhoto;
        }

        private Drawable getPlaceholderLocal() {
            if (placeholderLocal == null) {
                placeholderLocal = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.vec_local_activity);
            }
            return placeholderLocal;
        }


        /**
         * vector is the offset reported by the text view's toggle callback; the list is asked to
         * scroll to this row's position plus that offset.
         */
        private void onToggleExpanded(int vector) {
            int position = getBindingAdapterPosition();
            listener.onScrollToPosition(position + vector);
        }

        /**
         * Only views that are TextViewTintDrawable get tinted; null and plain views are passed
         * over.
         */
        private void tintViews(View... views) {
            for (View icon : views) {
                if (icon instanceof TextViewTintDrawable) {
                    ((TextViewTintDrawable) icon).setDrawablesTint(accentColor);
                }
            }
        }

        /**
         * Draws comments depth-first into commentsContainer, each reply right after its parent,
         * using CommentViewHolders that bind themselves at once. A show-more entry is drawn and
         * ends its own list, so the comments after it stay hidden; a shallower level carries on
         * with its next comment.
         */
        private void addCommentViews(ArrayList<StreamItem> comments, StreamItem parentItem, LayoutInflater inflater) {
            if (EmptyUtils.isEmptyCollection(comments)) {
                return;
            }
            for (StreamItem comment : comments) {
                RecyclerView.ViewHolder holder = new CommentViewHolder(this, inflater, parentItem, comment);
                commentsContainer.addView(holder.itemView);
                if (comment.viewType == StreamItemViewType.TYPE_COMMENT_SHOW_MORE) {
                    break;
                }
                if (!EmptyUtils.isEmptyCollection(comment.comments)) {
                    addCommentViews(comment.comments, parentItem, inflater);
                }
            }
        }

        /**
         * Looks up the shared views, any of which may be missing in a given layout, so each
         * listener is set only when its view exists. Summary and avatar taps open the user, while
         * the main container, the text and the comments area open the item.
         */
        private void bindViews(View view) {
            expandableTextView = (ExpandableTextView) view.findViewById(2131363811);
            typeIcon = (ImageView) view.findViewById(2131363977);
            likeButton = (TextView) view.findViewById(R.id.likeButton);
            shareButton = (TextView) view.findViewById(2131363646);
            commentButton = (TextView) view.findViewById(2131362255);
            mainContainer = (ViewGroup) view.findViewById(R.id.commentContainer);
            avatarView = (ImageView) view.findViewById(R.id.avatarView);
            summaryText = (TextView) view.findViewById(R.id.summaryView);
            dateText = (TextView) view.findViewById(R.id.dateView);
            commentsSharesText = (TextView) view.findViewById(2131362266);
            actionsContainer = (ViewGroup) view.findViewById(2131362956);
            likesText = (TextView) view.findViewById(2131362955);
            saveIcon = (ImageView) view.findViewById(2131363569);
            spacerStart = (Space) view.findViewById(2131362261);
            spacerEnd = (Space) view.findViewById(2131363649);
            commentsContainer = (ViewGroup) view.findViewById(2131362264);
            // The same view as commentsContainer, looked up again to attach the content click.
            View commentsView = view.findViewById(2131362264);
            View moreView = view.findViewById(R.id.moreView);
            if (likeButton != null) {
                likeButton.setOnClickListener(this::onAvatarClick);
            }
            if (commentButton != null) {
                commentButton.setOnClickListener(this::onPrimaryClick);
            }
            if (shareButton != null) {
                shareButton.setOnClickListener(this::onShareClick);
            }
            if (mainContainer != null) {
                mainContainer.setOnClickListener(this::onContentClick);
            }
            if (expandableTextView != null) {
                expandableTextView.setOnClickListener(this::onContentClick);
            }
            if (commentsView != null) {
                commentsView.setOnClickListener(this::onContentClick);
            }
            if (moreView != null) {
                moreView.setOnClickListener(this::onSecondaryClick);
            }
            if (summaryText != null) {
                summaryText.setOnClickListener(this::onCommentClick);
            }
            if (avatarView != null) {
                avatarView.setOnClickListener(this::onCommentClick);
            }
            if (saveIcon != null) {
                saveIcon.setOnClickListener(this::onSaveClick);
            }
        }

        /**
         * These two getters fill placeholderWorkout and placeholderVideo with the icons for the
         * two import sources.
         */
        private Drawable getGfitIcon() {
            if (placeholderWorkout == null) {
                placeholderWorkout = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.vec_google_fit);
            }
            return placeholderWorkout;
        }

        private Drawable getHkitIcon() {
            if (placeholderVideo == null) {
                placeholderVideo = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.vec_apple_health);
            }
            return placeholderVideo;
        }


        private void setSavedIcon(StreamItem data) {
            if (saveIcon == null) {
                return;
            }
            if (data.isSaved) {
                saveIcon.setImageResource(R.drawable.vec_saved_active);
            } else {
                saveIcon.setImageResource(R.drawable.vec_save_active);
            }
        }

        /**
         * Shows the view, loads the preview through avatarOptions, which fits it within the screen
         * width, and attaches the picker helper.
         */
        protected void loadImage(Image image, ImageView view) {
            view.setVisibility(View.VISIBLE);
            requestManager.load(image.previewUrl)
                    .apply(avatarOptions).into(view);
            pickerHelper.attachTo(view);
        }

        /**
         * Default mapping of the row's controls: primary means comment, secondary opens the menu,
         * and avatar click means like. Subclasses override these.
         */
        protected void onPrimaryClick(final View v) {
            dispatchCommentClick(v, currentItem);
        }

        void onSecondaryClick(final View view) {
            listener.onMenuClick(view, currentItem);
        }

        protected void onAvatarClick(View v) {
            dispatchLikeClick(v, currentItem);
        }

        /**
         * Detail screens ignore content taps.
         */
        void onContentClick(View view) {
            if (mode != ViewMode.details) {
                listener.onItemClick(view, currentItem, getBindingAdapterPosition());
            }
        }

        void onSaveClick(View view) {
            listener.onSaveClick(currentItem);
        }

        void onShareClick(View view) {
            listener.onShareClick(view, currentItem);
        }

        void onCommentClick(View view) {
            onItemSelected(view, currentItem);
        }

        /**
         * Counts are written only where their views exist; the comments-and-shares text is the
         * item's preformatted commentsShares value.
         */
        protected void bindLikes(StreamItem item) {
            if (likesText != null) {
                likesText.setText(" " + item.likes);
                bindLikeCount(likeButton, likesText, item);
            }
            if (commentsSharesText != null) {
                commentsSharesText.setVisibility(View.VISIBLE);
                commentsSharesText.setText(item.commentsShares);
            }
        }

        protected void onBindComplete() {
        }

        /**
         * Base binding of text, save icon and type icon; subclasses add the rest.
         */
        public void bindData(StreamItem item, int position) {
            bindText(item);
            setSavedIcon(item);

            bindIcon(item);
        }

        /**
         * Stores the item for the click handlers, then fills text, summary, date and avatar.
         * Spanned text wins over plain text and gets link handling, and in details mode it shows
         * every line.
         */
        protected void bindText(StreamItem item) {
            currentItem = item;

            if (expandableTextView != null) {
                // nutritions have no text
                if (!item.isNutrition && (!EmptyUtils.isEmptyString(item.comment) || !EmptyUtils.isEmptySequence(item.commentSpanned))) {
                    expandableTextView.setVisibility(View.VISIBLE);
                    if (item.commentSpanned != null) {
                        if (mode == ViewMode.details) {
                            expandableTextView.setMaxLines(Integer.MAX_VALUE);
                        }
                        expandableTextView.setExpandedText(item.commentSpanned);
                        expandableTextView.setMovementMethod(SpanLinkMovementMethod.getInstance());
                    } else  {
                        expandableTextView.setExpandedText(item.comment);
                    }
                } else {
                    expandableTextView.setVisibility(View.GONE);
                }
            }

            // A summary is bold except for shares; without a summary the user name is shown in
            // bold.
            if (!EmptyUtils.isEmptySequence(item.summary)) {
                if (item.type == ActivityType.SHARE) {
                    summaryText.setTypeface(Typeface.DEFAULT);
                } else {
                    summaryText.setTypeface(Typeface.DEFAULT_BOLD);
                }
                summaryText.setText(item.summary);
                summaryText.setMovementMethod(SpanLinkMovementMethod.getInstance());
            } else {
                summaryText.setText(item.userName);
                summaryText.setTypeface(Typeface.DEFAULT_BOLD);
            }
            dateText.setText(item.date);

            loadAvatar(item.userAvatar, avatarView);
        }

        /**
         * In flat mode only rows with children draw comments inside themselves; other rows leave
         * the container as it is. Otherwise the container is cleared and refilled on each bind,
         * and hidden when there are no comments.
         */
        protected void bindChildComments(StreamItem item) {
            if (commentsContainer == null) {
                return;
            }
            if (!nestedComments && EmptyUtils.isEmptyCollection(item.childs)) {
                return;
            }
            commentsContainer.removeAllViews();
            if (EmptyUtils.isEmptyCollection(item.comments) == false) {
                commentsContainer.setVisibility(View.VISIBLE);

                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                addCommentViews(item.comments, item, inflater);
                mainContainer.postInvalidate();
                onBindComplete();

            } else {
                commentsContainer.setVisibility(View.GONE);
            }
        }

        /**
         * An import source picks the icon first. Without one, a livestream source, then the
         * activity type, then a missing type decides. An ATTEND row whose target is a Photomission
         * shares the PHOTOMISSION icon.
         */
        protected void bindIcon(StreamItem item) {
            if (typeIcon == null) {
                return;
            }
            // check the source to display the correct icon
            if (item.itemType != null) {
                switch (item.itemType) {
                    case import_hkit:
                        typeIcon.setImageDrawable(getHkitIcon());
                        break;
                    case import_gfit:
                        typeIcon.setImageDrawable(getGfitIcon());
                        break;
                    case import_runtastic:
                        typeIcon.setImageDrawable(getPlaceholderMisc());
                        break;
                    default:
                        typeIcon.setImageDrawable(getPlaceholderLocal());
                }
            } else {
                if (item.isSourceLivestream) {
                    typeIcon.setImageDrawable(getPlaceholderLive());
                    return;
                }
                ActivityType type = item.type;

                if (type == null) {
                    typeIcon.setImageDrawable(getPlaceholderLiked());
                    return;
                }
                switch (type) {
                    case SHARE:
                        typeIcon.setImageDrawable(getPlaceholderPhoto());
                        break;
                    case MEAL:
                        typeIcon.setImageDrawable(getPlaceholderSaved());
                        break;
                    case ATTEND:
                        if (item.mTarget instanceof Photomission) {
                            typeIcon.setImageDrawable(getPlaceholderShared());
                        } else {
                            typeIcon.setImageDrawable(getPlaceholderLiked());
                        }
                        break;
                    case WORKOUT:
                        typeIcon.setImageDrawable(getPlaceholderLocal());
                        break;
                    case PHOTOMISSION:
                        typeIcon.setImageDrawable(getPlaceholderShared());
                        break;
                    default:
                        typeIcon.setImageDrawable(getPlaceholderLiked());
                }
            }
        }

        /**
         * Three layouts. Compact rows hide the actions bar and show counts. New photomission media
         * hides share and the like count, and shows the end spacer unless the detail page may
         * open. All other rows show the full labeled actions bar with counts.
         */
        protected void bindActionVisibility(StreamItem item, boolean newMediaView, boolean openMediaDetailView) {
            if (compactMode) {
                hideView(actionsContainer);
                showView(commentsSharesText);
                showView(likesText);

                bindLikes(item);

            } else if (newMediaView) {
                hideView(shareButton);
                hideView(likesText);
                if (openMediaDetailView) {
                    hideView(spacerEnd);
                } else {
                    showView(spacerEnd);
                }
            } else {
                if (likeButton != null) {
                    likeButton.setText(R.string.social_like);
                    if (actionsContainer != null) {
                        LinearLayout.LayoutParams labels = (LinearLayout.LayoutParams) likeButton.getLayoutParams();
                        // A zero weight makes the like button take its own width inside the
                        // actions bar.
                        labels.weight = 0;
                        likeButton.setLayoutParams(labels);
                    }
                }

                if (commentButton != null) {
                    commentButton.setText(R.string.title_activity_comments);
                }

                showView(commentButton);
                showView(likeButton);
                showView(shareButton);
                showView(actionsContainer);

                showView(spacerStart);
                showView(spacerEnd);

                bindLikes(item);

                String userId = item.userId;
                // The viewer's own items cannot be liked or commented on from the row.
                if (userId != null && userId.equals(currentUserId)) {
                    // own item, disable the buttons
                    if (likeButton != null) {
                        likeButton.setClickable(false);
                    }
                    if (commentButton != null) {
                        commentButton.setClickable(false);
                    }
                } else {
                    if (likeButton != null) {
                        likeButton.setClickable(true);
                    }
                    if (commentButton != null) {
                        commentButton.setClickable(true);
                    }
                }
            }

        }
    }

    /**
     * Row for a shared news entry with image, title and date.
     */
    public class ShareNewsViewHolder extends StreamViewHolder {

        private TextView shareDate;
        private TextView shareTitle;
        private View shareContainer;
        private ImageView shareImage;

        public ShareNewsViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            shareDate = (TextView)itemView.findViewById(R.id.share_date);
            shareTitle = (TextView)itemView.findViewById(R.id.titleView);
            shareContainer = itemView.findViewById(R.id.shareContainer);
            shareImage = (ImageView)itemView.findViewById(R.id.detailsImage);

            // A non-zero newsImageHeight is applied once here to the image and, through the same
            // params object, to its container.
            if (newsImageHeight != 0) {
                ViewGroup.LayoutParams params = shareImage.getLayoutParams();
                if (params.height != newsImageHeight) {
                    params.height = newsImageHeight;
                    shareImage.setLayoutParams(params);
                    shareContainer.setLayoutParams(params);
                }
            }
        }

        private void bindShareNews(StreamItem item) {
            if (item.image == null || EmptyUtils.isEmptyString(item.image.previewUrl)) {
                shareImage.setVisibility(View.GONE);
            } else {
                loadImage(item.image, shareImage);
            }
        }

        /**
         * Actions are always shown in full for shared news. Title and date appear only when the
         * target is a News, and a supplied targetDate wins over the date computed from the news in
         * the long format.
         */
        @Override
        public void bindData(StreamItem item, int position) {
            super.bindData(item, position);
            bindShareNews(item);
            bindActionVisibility(item, false, false);
            TypedEntity entity = item.mTarget;
            if (entity instanceof News) {
                News news = (News)entity;
                shareTitle.setText(news.title);

                if (EmptyUtils.isEmptyString(item.targetDate)) {
                    shareDate.setText(NewsDates.getEventDateText(news, null, false, TimeUtils.longDateFormat));
                } else {
                    shareDate.setText(item.targetDate);
                }

                shareContainer.setVisibility(View.VISIBLE);
                shareDate.setVisibility(View.VISIBLE);
                shareTitle.setVisibility(View.VISIBLE);
            } else {
                shareContainer.setVisibility(View.GONE);
                shareDate.setVisibility(View.GONE);
                shareTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cell for the grid and staged grid modes, with a preview image and a video marker; a tap
     * sends the item and its position to onItemClick.
     */
    public class GridViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> {
        protected ImageView imageView;
        protected ImageView videoIcon;

        public GridViewHolder(ViewGroup parent, int resource) {
            super(parent, resource);
            imageView = (ImageView)itemView.findViewById(R.id.detailsImage);
            videoIcon = (ImageView)itemView.findViewById(R.id.videoIcon);
            attachClickListener(this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dispatch the click action to the listener
                    if (listener != null) {
                        int position = getBindingAdapterPosition();
                        // A position of -1 means the holder is no longer bound to a row, so the
                        // tap is dropped.
                        if (position >= 0) {
                            listener.onItemClick(v, getItemAt(position), position);
                        }
                    }
                }
            });
        }

        private Drawable getPlaceholderDrawable(Context context) {
            if (placeholderDrawable == null) {
                placeholderDrawable = AppCompatResources.getDrawable(context, R.drawable.vec_staged_placeholder);
            }
            return placeholderDrawable;
        }

        @Override
        public void bindValue(StreamItem data) {
            // Each bind sets visibility explicitly because cells are reused. An image is loaded
            // when present; otherwise staged cells show the shared placeholder and plain grid
            // cells hide the view.
            if (data.image != null) {
                requestManager.load(data.image.previewUrl).into(imageView);
                imageView.setVisibility(View.VISIBLE);
            } else {
                // in staged mode show an empty image
                if (gridColumns == 2) {
                    imageView.setImageDrawable(getPlaceholderDrawable(itemView.getContext()));
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

            if (data.isVideoInStreams()) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                videoIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows one comment or one show-more entry. It works either as an adapter row, taking its item
     * from the adapter, or as a view built by StreamViewHolder.addCommentViews, with the item in
     * overrideItem and the owning row in parentHolder and parentItem.
     */
    private class CommentViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> {
        private ImageView avatarView;
        private TextView summaryView;
        private TextView dateView;
        private TextView likeView;
        private TextView commentView;
        private ImageView previewImage;
        private ImageView videoIcon;
        private FrameLayout imageContainer;
        private View menuView;
        private View saveAction;
        private View commentAction;
        private TextView showMoreText;
        private Space indentSpace;
        private ViewGroup blinkContainer;
        public StreamViewHolder parentHolder;
        public StreamItem overrideItem;
        public StreamItem parentItem;

        /**
         * Flashes the background from white to light grey and back, with the second half starting
         * after a 300 ms delay. The ARGB evaluator blends each color channel instead of the raw
         * integers.
         */
        private void animateBackground(View view) {
            ValueAnimator.AnimatorUpdateListener animatorUpdateListener = animation -> setBackgroundTint(view, animation);
            ValueAnimator blinkIn = ValueAnimator.ofInt(0xffffffff, 0xffcccccc);
            blinkIn.setEvaluator(ArgbEvaluatorCompat.getInstance());
            blinkIn.addUpdateListener(animatorUpdateListener);

            ValueAnimator blinkBack = ValueAnimator.ofInt(0xffcccccc, 0xffffffff);
            blinkBack.setEvaluator(ArgbEvaluatorCompat.getInstance());
            blinkBack.addUpdateListener(animatorUpdateListener);
            blinkBack.setStartDelay(300L);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(blinkIn, blinkBack);
            animatorSet.start();
        }

        private void bindViewsFrom(View view) {
            avatarView = (ImageView)view.findViewById(R.id.avatarView);
            summaryView = (TextView)view.findViewById(R.id.summaryView);
            dateView = (TextView)view.findViewById(R.id.dateView);
            likeView = (TextView)view.findViewById(R.id.likeButton);
            commentView = (TextView) view.findViewById(R.id.reply_action);
            previewImage = (ImageView)view.findViewById(R.id.detailsImage);
            videoIcon = (ImageView)view.findViewById(R.id.videoIcon);
            imageContainer = (FrameLayout)view.findViewById(R.id.imageContainer);
            menuView = view.findViewById(R.id.moreView);
            saveAction = view.findViewById(R.id.save_action);
            commentAction = view.findViewById(R.id.comment_action);
            showMoreText = (TextView)view.findViewById(R.id.show_more);
            indentSpace = (Space)view.findViewById(R.id.indentSpace);
            blinkContainer = (ViewGroup)view.findViewById(R.id.commentContainer);

            avatarView.setOnClickListener(this::onAvatarClick);
            commentView.setOnClickListener(this::onReplyClick);
            likeView.setOnClickListener(this::onLikeClick);
            menuView.setOnClickListener(this::onMenuClick);
            showMoreText.setOnClickListener(this::onShowMoreClick);
            previewImage.setOnClickListener(this::onImageClick);
            blinkContainer.setOnClickListener(this::onContentClick);
            summaryView.setOnClickListener(this::onContentClick);
        }

        /**
         * Nested views are not adapter rows, so they use overrideItem.
         */
        private StreamItem currentItem() {
            return overrideItem == null ? StreamAdapter.this.getItem(this) : overrideItem;
        }

        private void setBackgroundTint(View view, ValueAnimator animation) {
            view.setBackgroundColor((Integer) animation.getAnimatedValue());
        }

        /**
         * Previews use imageOptions, a center crop to imageWidth by imageHeight.
         */
        private void loadCommentImage(Image image, ImageView previewImage) {
            if (previewImage == null) {
                return;
            }
            requestManager.load(image.previewUrl)
                    .apply(imageOptions).into(previewImage);
        }

        void onReplyClick(View v) {
            dispatchCommentClick(v, currentItem());
        }

        /**
         * Tapping a reply opens its parent. A nested view passes parentItem with position -1,
         * while a row searches upwards for the first row whose id is the parentId. Comments
         * without a parentId, and any tap in details mode, do nothing.
         */
        void onContentClick(View view) {
            if (mode == ViewMode.details) {
                return;
            }
            StreamItem item = currentItem();
            if (item != null && !EmptyUtils.isEmptyString(item.parentId)) {
                if (parentItem != null) {
                    listener.onItemClick(view, parentItem, -1);
                } else {
                    String parentId = item.parentId;
                    // find the parent above this comment
                    for (int i = getBindingAdapterPosition() - 1; i >= 0; --i) {
                        item = items.get(i);
                        if (parentId.equals(item.id)) {
                            listener.onItemClick(view, item, i);
                            return;
                        }
                    }
                }
            }
        }

        /**
         * A nested view uses its owning row's position. In nested mode the first show-more entry
         * in that row's comments is removed and the row redrawn, revealing the rest. In flat mode
         * the show-more row is removed and its parent's comments list is inserted in its place,
         * building entries not built yet. Example: show-more at 5 with four entries gives rows 5
         * to 8, and position ends at 9, so the range insert starts at 9 - 4 = 5.
         */
        void onShowMoreClick(final View v) {
            int position;
            if (parentHolder != null) {
                position = parentHolder.getBindingAdapterPosition();
            } else {
                position = getBindingAdapterPosition();
            }
            if (position < 0 || position > items.size() - 1) {
                return;
            }

            StreamItem showMoreComment = items.get(position);
            if (showMoreComment == null) {
                return;
            }

            if (nestedComments) {
                for (int i = 0; i < showMoreComment.comments.size(); i++) {
                    StreamItem item = showMoreComment.comments.get(i);
                    if (item.viewType == StreamItemViewType.TYPE_COMMENT_SHOW_MORE) {
                        showMoreComment.comments.remove(i);
                        break;
                    }
                }
                notifyItemChanged(position);
            } else {
                // remove the show more, then add the comments on the same position
                items.remove(position);
                notifyItemRemoved(position);

                StreamItem comment = showMoreComment.parent;
                if (comment != null && !EmptyUtils.isEmptyCollection(comment.comments)) {
                    for (Iterator<StreamItem> iterator = comment.comments.iterator(); iterator.hasNext(); ) {
                        StreamItem item = iterator.next();
                        if (item.summary == null) {
                            item.commentLevel = showMoreComment.commentLevel;
                            item.buildCommentText();
                        }
                        items.add(position++, item);
                    }
                    notifyItemRangeInserted(position - comment.comments.size(), comment.comments.size());
                }
            }
        }

        @Override
        public void bindValue(StreamItem data) {
            if (data.viewType == StreamItemViewType.TYPE_COMMENT_SHOW_MORE) {
                showMoreText.setVisibility(View.VISIBLE);
                summaryView.setVisibility(View.GONE);
                if (data.commentLevel > 0) {
                    indentSpace.setVisibility(View.VISIBLE);
                } else {
                    indentSpace.setVisibility(View.GONE);
                }
                previewImage.setVisibility(View.GONE);
                dateView.setVisibility(View.GONE);
                menuView.setVisibility(View.GONE);
                likeView.setVisibility(View.GONE);
                saveAction.setVisibility(View.GONE);
                commentAction.setVisibility(View.GONE);
                commentView.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
                itemView.setTag(1);

            } else {
                showMoreText.setVisibility(View.GONE);
                summaryView.setVisibility(View.VISIBLE);
                dateView.setVisibility(View.VISIBLE);
                menuView.setVisibility(View.VISIBLE);
                likeView.setVisibility(View.VISIBLE);
                saveAction.setVisibility(View.VISIBLE);
                commentAction.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.VISIBLE);
                avatarView.setVisibility(View.VISIBLE);
                itemView.setTag(data.commentLevel);
                if (data.commentLevel > 0) {
                    indentSpace.setVisibility(View.VISIBLE);
                } else {
                    indentSpace.setVisibility(View.GONE);
                }

                loadAvatar(data.userAvatar, avatarView);
                summaryView.setText(data.summary);
                summaryView.setMovementMethod(SpanLinkMovementMethod.getInstance());
                dateView.setText(data.date);

                if (compactMode) {
                    commentAction.setVisibility(View.GONE);
                    commentView.setVisibility(View.GONE);
                } else {
                    commentAction.setVisibility(View.VISIBLE);
                    commentView.setVisibility(View.VISIBLE);
                    if (data.userId != null && data.userId.equals(currentUserId)) {
                        commentView.setClickable(false);
                    } else {
                        commentView.setClickable(true);
                    }
                }
                // Example: three likes show the label followed by " (3)" in likedColor, and zero
                // likes show the bare label in normalColor.
                if (data.likes > 0) {
                    likeView.setText(replyLabel + " (" + data.likes + ")");
                    likeView.setTextColor(likedColor);
                } else {
                    likeView.setText(replyLabel);
                    likeView.setTextColor(normalColor);
                }

                // The viewer's own comments cannot be liked from here.
                if (data.userId != null && data.userId.equals(currentUserId)) {
                    likeView.setClickable(false);
                } else {
                    likeView.setClickable(true);
                }

                if (data.image != null) {
                    imageContainer.setVisibility(View.VISIBLE);
                    if (data.image.isVideo) {
                        videoIcon.setVisibility(View.VISIBLE);
                    } else {
                        videoIcon.setVisibility(View.GONE);
                    }
                    loadCommentImage(data.image, previewImage);
                } else {
                    imageContainer.setVisibility(View.GONE);
                    videoIcon.setVisibility(View.GONE);
                }
                // The flag is cleared first, so the flash runs once per flagged item.
                if (data.pendingBlink) {
                    data.pendingBlink = false;
                    animateBackground(blinkContainer);
                }
            }
        }

        /**
         * Avatar taps open the user, reply and like go through the login check, and menu and image
         * taps go straight to the listener.
         */
        void onAvatarClick(View v) {
            onItemSelected(v, currentItem());
        }
        void onMenuClick(View v) {
            listener.onMenuClick(v, currentItem());
        }
        void onImageClick(View v) {
            listener.onMediaClick(v, currentItem());
        }
        void onLikeClick(View v) {
            dispatchLikeClick(v, currentItem());
        }

        /**
         * Row constructor used by onCreateViewHolder; the item comes from the adapter at each
         * bind.
         */
        private CommentViewHolder(ViewGroup parent, int resource) {
            super(parent, resource);
            bindViewsFrom(itemView);
        }

        /**
         * Inflated without a parent and bound at once, because the view is added straight into a
         * row's comments container instead of being bound by the RecyclerView.
         */
        private CommentViewHolder(StreamViewHolder parentHolder, LayoutInflater inflater, StreamItem parentItem, StreamItem item) {
            super(inflater.inflate(R.layout.list_item_main_comment, null));

            this.parentHolder = parentHolder;
            bindViewsFrom(itemView);
            overrideItem = item;
            this.parentItem = parentItem;
            bindValue(item);
        }

    }

}
