/*
 * Turns server activities, plus albums, coupons, news and services, into one list-row model that
 * the feed, comment lists and profile gallery display. Constructors chain. fillActivity reads the
 * id, type, references and source object, and the main constructor then adds the date, counters,
 * author, child comments and livestream data. It finishes with one of the image, share, nutrition
 * or workout fills, chosen by activity type. Static strings and colors must be loaded by init, or
 * by defaultImageSizes, which calls it, before counts, summaries or clickable spans are built. An
 * item can be turned into a WOYM with toWoym and refreshed from an edit with update;
 * StreamItem$$Parcelable carries only part of the fields across a parcel.
 */
package de.lorletec.ui.home.model;

import listitem.ListItem;
import app.gyms.schedule.TabMode;
import app.model.ContentCategory;
import app.model.FeedSection;
import app.contract.Dispatcher;
import app.contract.UserProfile2;
import app.model2.Dimensions;
import app.model2.Grid;
import app.model3.BodyAnalysis;
import app.model3.BodyComposition;
import app.model3.Diet;
import app.stream.StreamItemViewType;
import app.text.MentionSpan;
import app.text.TouchableSpan;
import app.upload2.MediaType;
import app.image.ApiDateFormatter;
import app.image.DateFormatter;
import app.image.ImageUtils;
import app.image.MediaImageUrls;
import app.image.NewsDates;
import app.image.RequestFactory;
import app.util.ActivityAdapter;
import app.util.AndroidUtils;
import app.util.CollectionUtils;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import api.model.CouponItem;
import avatars.PhotomissionPageFragment;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.view.View;

import de.lorletec.R;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.activity.LabeledValue;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.activity.TypedEntity;
import de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.MealTypeEnum;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.References;
import de.lorletec.core.model.RelationsObjects;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.WorkoutTrainingLevelEnum;
import de.lorletec.core.model.base.BaseMediaModel;
import de.lorletec.core.model.base.UnknownModel;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.ImageCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcel;

/**
 * Item for streams
 */
@Parcel
public class StreamItem implements ListItem {
    /**
     * Link colors read from resources by init; they stay 0 until init runs, and getClickableSpan
     * and getProfileClickableSpan pass them to every new span.
     */
    private static int clickableColor;
    private static int clickedBgColor;
    /**
     * Count suffixes, lower case with a leading space, set by init; setCommentsSharesCount appends
     * them after the numbers, so they are null until init has run.
     */
    private static String commentsStr, commentStr, shareStr, sharesStr;
    private static int usernameTextColor;
    /**
     * Set by the view-type constructor and carried through parcels by its enum name.
     */
    public StreamItemViewType viewType;
    /**
     * Spannable text for the summary
     */
    public CharSequence summary;
    /**
     * Additional category information
     */
    public CharSequence categorySpanned;
    /**
     * Plain text of the comment
     */
    public String comment;
    /**
     * Spanned text of the comment
     */
    public CharSequence commentSpanned;
    /**
     * Built by setCommentsSharesCount as the comment count, its suffix, a space, then the share
     * count and its suffix.
     */
    public String commentsShares;
    /**
     * Formatted by fillDate or the album constructor; it is an empty string when there is no
     * formatter or no timestamp.
     */
    public String date;
    /**
     * Activity type
     */
    public ActivityType type;
    /**
     * The image/video of the stream item
     */
    public Image image;
    /**
     * Secondary image (routine icon)
     */
    public Image image2;
    /**
     * isNutrition and isWorkout are set as a pair by fillNutrition and fillWorkout, and toImageEnd
     * copies the social flags onto the image.
     */
    public boolean isLiked, isShared, isComment, isRated, isNutrition, isWorkout;
    public boolean isSaved;
    public int sharesCount;
    /**
     * Holds the activity's body number for meals, ratings and other non-workout activities;
     * toImageEnd rounds it into the image's rateCount, so 3.5 becomes 4.
     */
    public float rate;
    /**
     * Date text of the news/event related to this stream item
     */
    public String targetDate;
    /**
     * copyChilds matches children by this id, and equals compares it.
     */
    public String id;
    /**
     * Set from the activity's target id; toImageEnd and toWoymEnd pass it on as the target id.
     */
    public String parentId;
    public int likes;
    public int commentsCount;
    /**
     * Not written to parcels, so it is null after unparcelling.
     */
    public ArrayList<CharSequence> listItems;
    /**
     * The child items of this stream item
     */
    public ArrayList<StreamItem> childs;
    /**
     * Not written to parcels.
     */
    public ArrayList<StreamItem> comments;
    /**
     * Size grid for images and avatars. fillAuthor, fillLivestream and the child items built by
     * fillChilds read it, so the main constructor sets it before calling them. It is not
     * parcelled.
     */
    public Grid imageSizes;
    /**
     * Nesting depth that buildCommentText turns into a dot prefix; for routines it holds the
     * activity's day number instead.
     */
    public int commentLevel;
    public ArrayList<AutoSuggest> tags;
    /**
     * Format string chosen in composeSummary; getSummarySecondArg may replace it for media, album
     * and similar targets.
     */
    public String summaryTemplate;
    public float woPace;
    public float woSpeed;
    public int woSteps;
    public float woDistance;
    /**
     * For meals this holds the rounded meal weight value, which fillCategory shows as kcal.
     */
    public int woCalories;
    public int woDurationSec;
    /**
     * Read as a count of seconds by getDurationStr; a value that does not parse is shown
     * unchanged.
     */
    public String woDuration;
    public int woHeartbeat;
    public String woSportType;
    /**
     * Nutrition category
     */
    public MealTypeEnum nutritionCategory;
    /**
     * Set from the meal's code by fillNutrition; fillCategory shows its title after the category.
     */
    public Diet nutritionStyle;
    /**
     * For routines, fillComment stores the routine title here.
     */
    public String nutritionIngredients;
    public String nutritionPreparation;
    /**
     * Object which is associated with this stream item
     */
    public Object mSource;
    /**
     * The referenced target taken from refs; several branches choose titles, images and ids by its
     * runtime class. It is not parcelled.
     */
    public TypedEntity mTarget;
    public References refs;
    /**
     * Filled only for ADVERTISEMENT activities, with one entry per non-null media image; other
     * items use image.
     */
    public List<Image> images;
    /**
     * True if the source is a livestream
     */
    @Deprecated
    public boolean isSourceLivestream;
    /**
     * True while the linked livestream reports that it is in progress; together with
     * isSourceLivestream it makes isVideoInStreams true.
     */
    public boolean isSourceLivestreamPlayling;
    public boolean isSourcePoi;
    public boolean detailsLoaded;
    public boolean editMode;
    public StreamItemType itemType;
    public boolean isRoutine;
    public String userAvatar;
    public String userName;
    public String userId;
    public StreamItem parent;
    public boolean commentsLoaded;
    public boolean pendingBlink;
    public BodyComposition appearanceData;
    public TabMode profilePageType;
    /**
     * Creation time, copied only for child items in fillChilds so they can be sorted; it is not
     * parcelled.
     */
    public Date created;

    /**
     * this(ua) runs only fillActivity, so the date, counters and comment are filled here; no
     * image, author or children are built on this path.
     */
    public StreamItem(UserActivity ua, DateFormatter adf) {
        this(ua);

        fillDate(ua, adf);
        fillCommentsSharesCount(ua);
        fillComment(ua);
    }

    /**
     * Parceler's read creates items through this constructor before setting their fields, so it
     * must keep taking no arguments.
     */
    public StreamItem() {
    }

    public StreamItem(StreamItemViewType viewType) {
        this();
        this.viewType = viewType;
    }

    /**
     * Empty item
     */
    public StreamItem(TabMode profilePageType) {
        // Leaves every field except profilePageType at its default; fromNews and fromServices fill
        // the rest.
        this.profilePageType = profilePageType;
    }

    /**
     * For use in comments section (child comments)
     */
    public StreamItem(String parentId, String comment) {
        // Sets only the reply target and the text, with no date, author or counters.
        this.parentId = parentId;
        this.comment = comment;
    }

    /**
     * For use in profile
     */
    public StreamItem(UserActivity ua, UserProfile profile, DateFormatter adf, Grid imageSizes) {
        // Chains through the formatter constructor, then overwrites the author with the profile
        // and adds the image sized by imageSizes; the grid is not stored in the field here.
        this(ua, adf);
        setUser(profile);
        fillImage(ua, imageSizes);
    }

    /**
     * For use in profile
     */
    public StreamItem(UserActivity ua) {
        this();
        fillActivity(ua);
    }

    /**
     * For use in profile
     */
    public StreamItem(UserActivity ua, UserProfile profile, DateFormatter adf, boolean isComment, Grid imageSizes, ActivityAdapter dateAdapter) {
        // The delegate gets loadProfile false, so no author is looked up, and the given profile is
        // applied to the item and its direct children instead.
        this(ua, adf, false, imageSizes, dateAdapter, false);
        setUser(profile);
        if (!EmptyUtils.isEmptyCollection(childs)) {
            for (StreamItem item : childs) {
                item.setUser(profile);
            }
        }
        // For shares, the delegate already built summary through fillShare before setUser ran, so
        // the News and BodyAnalysis summaries are rebuilt here with the profile's name.
        if (ActivityType.SHARE.equals(type)) {
            if (mTarget instanceof News) {
                this.summary = new SpannableStringBuilder(StringUtils.toSpannable(this.userName)).append(" ")
                    .append(dateAdapter.getString(R.string.feed_news));
            } else if (mTarget instanceof BodyAnalysis) {
                this.summary = new SpannableStringBuilder(StringUtils.toSpannable(this.userName)).append(" ")
                    .append(dateAdapter.getString(R.string.feed_body_analysis));
            }
        }
        // Set last because the delegate constructor does not set isComment.
        this.isComment = isComment;
    }

    /**
     * Use for comments list
     *
     * @param ua          user activity
     * @param adf         date/time formatter
     * @param isChild     stored as the comment flag
     * @param loadProfile true to fill the author
     */
    public StreamItem(UserActivity ua, DateFormatter adf, boolean isChild, boolean loadProfile, Grid imageSizes) {
        // Passes a null ActivityAdapter to the full constructor, so the child items it builds and
        // any share fill receive null too.
        this(ua, adf, isChild, loadProfile, imageSizes, null);
    }

    /**
     * Use for comments list
     *
     * @param ua          user activity
     * @param adf         date/time formatter
     * @param isChild     stored as the comment flag
     * @param loadProfile true to fill the author
     */
    public StreamItem(UserActivity ua, DateFormatter adf, boolean isChild, boolean loadProfile, Grid imageSizes, ActivityAdapter dateAdapter) {
        // Same as the full constructor with children oldest first; isChild only sets the comment
        // flag.
        this(ua, adf, loadProfile, imageSizes, dateAdapter, false);
        this.isComment = isChild;
    }

    /**
     * Use for comments list
     *
     * @param ua          user activity
     * @param adf         date/time formatter
     * @param newestFirst true if child comments should be with the newest first
     * @param loadProfile true to fill the author
     * @param dateAdapter ActivityAdapter for translate the additional info
     */
    public StreamItem(UserActivity ua, DateFormatter adf, boolean loadProfile, Grid imageSizes, ActivityAdapter dateAdapter, boolean newestFirst) {
        // Main build order: common fields first, then imageSizes, because fillAuthor, fillChilds
        // and fillLivestream all read the grid, then the branch for the activity kind.
        this();
        fillBase(ua, adf);

        this.imageSizes = imageSizes;

        // The author lookup uses refs and mTarget, which fillBase has already set.
        if (loadProfile) {
            fillAuthor();
        }

        // Children are built before the livestream check, so a livestream item still keeps its
        // child comments.
        fillChilds(ua, adf, dateAdapter, newestFirst);
        fillLivestream();

        // A livestream item keeps the image and comment fillLivestream set and gets no routine,
        // share or meal fill.
        if (isSourceLivestream) {
            // stop here if source is livestream
            return;
        }

        // Routines store the activity's day number in commentLevel.
        if (isRoutine) {
            commentLevel = ua.day;
            fillImage(ua, imageSizes);
            fillComment(ua);
        } else if (ActivityType.SHARE.equals(type)) {
            // imageSizes must be non-null here because its dimensions are passed on; forProfile
            // false lets fillShare build the comment, category and summary.
            fillShare(ua, imageSizes.dimensions, dateAdapter, false);
        } else {
            fillImage(ua, imageSizes);

            // Meals and the final catch-all branch both store the activity's body number in rate.
            if (ActivityType.MEAL.equals(type)) {
                float bodyNum = ua.getBodyNum();
                this.rate = bodyNum;
                fillNutrition(ua);
            } else if (ActivityType.WORKOUT.equals(type)) {
                // An imported workout only gets an itemType from fillImport, so isWorkout stays
                // false and toWoym returns null for it.
                if (ua.workout_import != null && !EmptyUtils.isEmptyString(ua.workout_import.from)) {
                    fillImport(ua);
                } else {
                    fillWorkout(ua);
                }
            } else {
                float bodyNum = ua.getBodyNum();
                this.rate = bodyNum;
                fillComment(ua);
            }
        }
    }

    /**
     * The coupon code is kept in comment; nothing else is filled.
     */
    public StreamItem(CouponItem coupon) {
        this.id = coupon.id;
        this.comment = coupon.coupon_code;
    }

    /**
     * For use in gallery at profile
     */
    public StreamItem(Album album, ApiDateFormatter adf) {
        this.id = album.getId();
        this.userName = album.getTitle();
        // Without a formatter the date is an empty string rather than null.
        if (adf != null) {
            this.date = adf.format(album.getUpdated());
        } else {
            this.date = "";
        }
        this.image = new Image(MediaImageUrls.getDisplayImageUrl(album.getMedia()));
        this.profilePageType = TabMode.MODE_GALLERY;
    }

    /**
     * Use for comments list(for photochallenges)
     *
     * @param list        user activities
     * @param adf         date/time formatter
     * @param imageSizes  ImageGrid for determine the size of images
     * @param dateAdapter ActivityAdapter for translate the additional info
     */
    public static List<StreamItem> toPhotochallenges(final List<UserActivity> list, final DateFormatter adf, final Grid imageSizes, final ActivityAdapter dateAdapter) {

        // Each activity becomes a comment-list item with author lookup, with its children sorted
        // newest first.
        return CollectionUtils.mapToList(list, ua -> new StreamItem(ua, adf, true, imageSizes, dateAdapter, true));
    }

    /**
     * Use for gallery at profile
     */
    public static List<StreamItem> fromListMedia(final List<UserActivity> list, final DateFormatter adf, final UserProfile profile, final Dimensions d) {

        // An empty input gives a new, modifiable empty list.
        if (EmptyUtils.isEmptyCollection(list)) {
            return new ArrayList<>(0);
        }

        List<StreamItem> result = new ArrayList<>(list.size());
        // One grid is built once and shared by every item of the gallery.
        Grid imageSizes = Grid.fromDimensions(d);

        for (UserActivity ua : list) {
            StreamItem item = new StreamItem(ua, profile, adf, imageSizes);
            // Set after construction because the profile constructor leaves profilePageType unset.
            item.profilePageType = TabMode.MODE_GALLERY;
            result.add(item);
        }

        return result;
    }

    /**
     * Use for gallery at profile
     */
    public static List<StreamItem> fromAlbums(List<Album> list, final ApiDateFormatter adf) {

        return CollectionUtils.mapToList(list, album -> new StreamItem(album, adf));
    }

    /**
     * Use for stream item list
     *
     * @param list        of user activities
     * @param adf         date/time formatter
     * @param isComment   stored as the comment flag
     * @param d           The maximum size of the media which is shown in preview mode
     * @param avatarWidth preferred width of the avatar
     * @param dateAdapter ActivityAdapter for translate the additional info
     * @return list of stream items
     */
    public static List<StreamItem> fromList(final List<UserActivity> list, final DateFormatter adf, final boolean isComment, final Dimensions d, final int avatarWidth, final ActivityAdapter dateAdapter) {

        // A new grid is built for each activity from d and avatarWidth, and each item gets an
        // author lookup.
        return CollectionUtils.mapToList(list, ua -> new StreamItem(ua, adf, isComment, true, Grid.fromDimensionsWithIndex(d, avatarWidth), dateAdapter));
    }

    /**
     * Generate list of comments
     *
     * @param list             of comments
     * @param adf              date/time formatter
     * @param d                The maximum size of the media which is shown in preview mode
     * @param imageSizeAvatars preferred width of the avatar
     * @return list of stream items
     */
    public static ArrayList<StreamItem> fromCommentsList(final List<UserActivity> list, final DateFormatter adf,
                                                         final Dimensions d, final int imageSizeAvatars, final ActivityAdapter dateAdapter) {
        if (EmptyUtils.isEmptyCollection(list)) {
            return new ArrayList<>();
        }
        ArrayList<StreamItem> result = new ArrayList<>();
        for (UserActivity ua : list) {
            // Comment items are always marked as children; buildCommentText then gives each its
            // whole row text: level dots, bold name and comment.
            StreamItem item = new StreamItem(ua, adf, true, true, Grid.fromDimensionsWithIndex(d, imageSizeAvatars), dateAdapter);
            item.buildCommentText();
            result.add(item);
        }

        return result;
    }

    /**
     * For use with news/events on home pages. Not for stream items
     */
    public static List<StreamItem> fromNews(List<News> list, final TabMode mode, final FeedSection feedSection) {
        // Returns the immutable Collections.emptyList here, unlike fromCommentsList, so callers
        // must not add to it.
        if (EmptyUtils.isEmptyCollection(list)) {
            return Collections.emptyList();
        }

        // One pair of builders is passed to getDateStr for every news item in the loop.
        final StringBuilder sb = new StringBuilder();
        final StringBuilder sb2 = new StringBuilder();

        List<StreamItem> result = new ArrayList<>(list.size());
        for (News news : list) {
            StreamItem item = new StreamItem(mode);
            item.id = news.getId();
            item.mSource = news;
            item.mTarget = news;

            // Writes the section name into each News object itself, so the caller's list is
            // changed as well.
            news.setType(feedSection.getSectionName());

            item.date = news.getDateStr(sb, sb2);
            // The avatar slot carries the news thumbnail.
            item.userAvatar = news.media.getThumb(null);

            result.add(item);
        }

        return result;
    }

    /**
     * For use with service/offers on home pages. Not for stream items
     */
    public static List<StreamItem> fromServices(List<Service> list) {
        if (EmptyUtils.isEmptyCollection(list)) {
            return Collections.emptyList();
        }

        List<StreamItem> result = new ArrayList<>(list.size());
        for (Service service : list) {
            StreamItem item = new StreamItem(TabMode.MODE_SERVICES);
            item.id = service.getId();
            item.mSource = service;
            // The avatar slot carries the service's default media image URL.
            item.userAvatar = MediaImageUrls.getMediaDefaultImageUrl(service.media);

            result.add(item);
        }

        return result;
    }

    public static List<StreamItem> fromList(List<CouponItem> list) {

        // Each coupon goes through the coupon constructor.
        return CollectionUtils.mapToList(list, StreamItem::new);
    }

    /**
     * Must run before any item builds counts or summaries; a later call overwrites the shared
     * values for every item.
     */
    public static void init(final Resources r) {
        commentStr = " " + r.getString(R.string.comment).toLowerCase();
        commentsStr = " " + r.getString(R.string.comments).toLowerCase();
        shareStr = " " + r.getString(R.string.share).toLowerCase();
        sharesStr = " " + r.getString(R.string.shares).toLowerCase();

        usernameTextColor = r.getColor(R.color.username_text);
        clickableColor = r.getColor(R.color.link_text);
        clickedBgColor = r.getColor(R.color.link_pressed_background);
    }

    /**
     * Determine the size of ProfilePicture of users
     */
    public static Grid defaultImageSizes(final Resources r) {
        // Calls init as a side effect. right.width is the screen width minus 36 dp minus the grid
        // spacing: on a 1080 px screen where 36 dp is 108 px and the spacing is 24 px, the side
        // image is 948 px wide. index holds the grid spacing, which fillAuthor and fillImage pass
        // on as the avatar and icon size.
        Grid imageSizes = new Grid();

        init(r);

        int span = AndroidUtils.getScreenWidth(r);
        imageSizes.span = span;
        imageSizes.dimensions = ImageUtils.createScaledConfig(span);
        imageSizes.right = new Dimensions(span - AndroidUtils.dpToPixels(r, 36) - AndroidUtils.getDimensionPixelSize(r, R.dimen.grid_spacing), AndroidUtils.getDimensionPixelSize(r, R.dimen.stream_side_image_height));
        imageSizes.index = AndroidUtils.getDimensionPixelSize(r, R.dimen.grid_spacing);
        return imageSizes;
    }

    /**
     * Get the duration of workout in a readable text
     */
    public static String getDurationStr(final long wDurSec, final Resources resources) {

        // Seconds are cut down to whole minutes before formatting, so 150 s gives 2 minutes; any
        // failure, including a missing resource, yields an empty string.
        try {
            String sMin = resources.getString(R.string.minutes_short_unit);
            String sHour = resources.getString(R.string.hours_short);
            return TimeUtils.formatDurationMinutes(TimeUnit.SECONDS.toMinutes(wDurSec), sMin, sHour);
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * A string that is not a number comes back unchanged, for example "abc" stays "abc"; a
     * parsable "5400" becomes 90 minutes in the minute and hour format.
     */
    public static String getDurationStr(final String wDurSec, final ActivityAdapter activityAdapter) {

        try {
            long d = Long.parseLong(wDurSec);
            String sMin = activityAdapter.getString(R.string.minutes_short_unit);
            String sHour = activityAdapter.getString(R.string.hours_short);
            return TimeUtils.formatDurationMinutes(TimeUnit.SECONDS.toMinutes(d), sMin, sHour);
        } catch (Throwable t) {
            return wDurSec;
        }
    }

    /**
     * The checks run in a fixed order and the first match wins; null and any unlisted type give
     * UNKNOWN.
     */
    public static ContentCategory getObjectType(TypedEntity e) {
        if (e == null) {
            return ContentCategory.UNKNOWN;
        }

        if (e instanceof News) {
            return ContentCategory.NEWS;
        }

        if (e instanceof Poi) {
            return ContentCategory.POI;
        }

        if (e instanceof Photomission) {
            return ContentCategory.EVENT;
        }

        if (e instanceof UserActivity) {
            return ContentCategory.ACTIVITY;
        }

        if (e instanceof Media) {
            return ContentCategory.MEDIA;
        }

        if (e instanceof Profile) {
            return ContentCategory.PROFILE;
        }

        if (e instanceof Course) {
            return ContentCategory.COURSES;
        }

        return ContentCategory.UNKNOWN;
    }

    /**
     * Overwrites only the first activity, turning it into a ROUTINE with fixed routine references;
     * an empty list is left alone.
     */
    public static void debugAddRoutine(final List<UserActivity> list) {
        if (EmptyUtils.isEmptyCollection(list)) {
            return;
        }

        UserActivity ua = list.get(0);
        ua.setActivityType(ActivityType.ROUTINE);
        References refs = new References();
        Routine r = new Routine();
        r.title = "Test routine title";
        r.desc = "Routine It is a long established fact that a reader will be distracted by the \" +\n                \"readable content of a page when looking at its layout. \" +\n                \"The point of using Lorem Ipsum is that it has a more-or-less normal d\" +\n                \"istribution of letters, as opposed to using 'Content here, content here', \" +\n                \"making it look like readable English. Many desktop publishing packages and \" +\n                \"web page editors now use Lorem Ipsum as their default model text, and a search \" +\n                \"for 'lorem ipsum' will uncover many web sites still in their infancy. \" +\n                \"Various versions have evolved over the years, sometimes by accident, \" +\n                \"sometimes on purpose (injected humour and the like).\" +\n                \"2 It is a long established fact that a reader will be distracted by the \" +\n                \"readable content of a page when looking at its layout. \" +\n                \"The point of using Lorem Ipsum is that it has a more-or-less normal d\" +\n                \"istribution of letters, as opposed to using 'Content here, content here', \" +\n                \"making it look like readable English. Many desktop publishing packages and \" +\n                \"web page editors now use Lorem Ipsum as their default model text, and a search \" +\n                \"for 'lorem ipsum' will uncover many web sites still in their infancy. \" +\n                \"Various versions have evolved over the years, sometimes by accident, \" +\n                \"sometimes on purpose (injected humour and the like).";
        r.media = new MediaContainerRoutine();
        r.media.icon = new MediaSimple();
        r.media.icon.cloudinary_id = "y1fnv10b2ezhli1dtr4x";
        r.media.image = new MediaSimple();
        r.media.image.cloudinary_id = "wxuxlrioashetffanjat";
        refs.routine = r;
        ua.setReferences(refs);
    }

    /**
     * SHARE items take the source body. For activity targets, text-like types use the target's own
     * body and MEMBER takes the first related POI's title. Album targets give no comment, other
     * targets give their title, and anything unresolved falls back to the source body.
     */
    private String composeComment(final UserActivity source) {
        if (ActivityType.SHARE == type) {
            return source.getBody();
        }

        TypedEntity target = source.getTarget();

        if (target instanceof UserActivity) {
            UserActivity ua = (UserActivity) target;
            ActivityType at = ua.getActivityType();
            switch (at) {
                case COMMENT:
                case STATUS:
                case ATTEND:
                case RATE:
                case SHARE:
                case GLOBAL_STATUS:
                    return ua.getBody();
                case MEMBER:
                    RelationsObjects ro = source.getRelationsObjects();
                    if (ro != null) {
                        List<Poi> list = ro.getPois();
                        if (!EmptyUtils.isEmptyCollection(list)) {
                            return list.get(0).getTitle();
                        }
                    }
                    break;
            }
        } else if (target instanceof Album) {
            return null;
        } else {
            // return the title of the activity object
            String comment = getActivityTitle(target, false);
            if (!EmptyUtils.isEmptyString(comment)) {
                return comment;
            }
        }

        // return the body
        return source.getBody();
    }

    /**
     * Builds the summary from a template and spans. In the feed, the author's name comes first as
     * a bold clickable span, and getSummarySecondArg then adds the remaining arguments. A
     * non-empty argument list with no template falls back to "%s".
     */
    private Spannable composeSummary(final UserActivity source,
                                     final ActivityType type, final boolean isProfile, final String username,
                                     final Spannable uname, final ActivityAdapter dateAdapter) {

        ArrayList<Spanned> summaryParams = new ArrayList<>();

        int pre = type.getText();
        int preP = type.getPersonalText();

        // Profile pages use the type's personal text, and the feed uses its regular text.
        summaryTemplate = getPersonalText(isProfile, dateAdapter, pre, preP);

        if (!isProfile) {
            SpannableString span = StringUtils.createSpan(userName, getClickableSpan(usernameTextColor, clickedBgColor, source.getOwner()));
            StringUtils.applyBold(span);
            summaryParams.add(span);
        }

        getSummarySecondArg(summaryParams, source, type, isProfile, dateAdapter);

        if (!EmptyUtils.isEmptyCollection(summaryParams) && EmptyUtils.isEmptyString(summaryTemplate)) {
            // avoid a crash when formatting with args
            summaryTemplate = "%s";
        }

        SpannableStringBuilder ssb = StringUtils.formatSpannable(summaryTemplate, summaryParams.toArray());
        // In profile mode, when the template begins with the user's name, uname is set over those
        // leading characters.
        if (isProfile && summaryTemplate.startsWith(username)) {
            ssb.setSpan(uname, 0, username.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * refs and mTarget are read before fillType, which inspects them.
     */
    private void fillActivity(final UserActivity ua) {
        this.id = ua.getId();

        this.refs = ua.getReferences();
        if (refs != null) {
            this.mTarget = refs.getTarget();
        }

        this.type = fillType(ua);

        // Routine reminders also count as routines: their Routine is flagged as a reminder and
        // becomes mSource. Ordinary routines use refs.routine, and every other type keeps the
        // activity itself.
        isRoutine = ActivityType.ROUTINE.equals(this.type);
        if (isRoutine && refs != null) {
            mSource = refs.routine;
        } else if (ActivityType.ROUTINE_REMINDER.equals(this.type)) {
            isRoutine = true;
            if (refs != null) {
                Routine r = refs.routine;
                if (r != null) {
                    r.isReminder = true;
                }
                mSource = r;
            }
        } else {
            this.mSource = ua;
        }

        this.parentId = ua.getTargetId();

        this.tags = ua.getTags();
    }

    private void fillBase(final UserActivity source, final DateFormatter adf) {
        fillActivity(source);

        fillDate(source, adf);
        fillCommentsSharesCount(source);
    }

    /**
     * Each child activity becomes a full comment item with author lookup, oldest-first
     * grandchildren, its creation time and its nutrition category. Children without a creation
     * time sort last in both orders: times 10:00, null and 09:00 sorted newest first give 10:00,
     * 09:00, null.
     */
    private void fillChilds(final UserActivity ua, final DateFormatter adf, final ActivityAdapter dateAdapter, final boolean sortByNewest) {
        List<UserActivity> childs = ua.getChildActivities();
        if (EmptyUtils.isEmptyCollection(childs)) {
            // don't fill
            return;
        }

        // this.childs is the item list, while the local childs holds the source activities.
        this.childs = new ArrayList<>(childs.size());
        for (UserActivity childUa : childs) {
            StreamItem item = new StreamItem(childUa, adf, true, imageSizes, dateAdapter, false);
            item.created = childUa.getCreated();
            item.fillCategory(dateAdapter);
            this.childs.add(item);
        }
        if (sortByNewest) {
            Collections.sort(this.childs, (o1, o2) -> {
                if (o1.created == null || o2.created == null) {
                    return o1.created == null ? (o2.created == null ? 0 : 1) : -1;
                }
                return o2.created.compareTo(o1.created);
            });
        } else {
            Collections.sort(this.childs, (o1, o2) -> {
                if (o1.created == null || o2.created == null) {
                    return o1.created == null ? (o2.created == null ? 0 : 1) : -1;
                }
                return o1.created.compareTo(o2.created);
            });
        }
    }

    /**
     * Routines take their title and description from the routine, advertisements take the
     * activity's name with no spans, and every other type takes the body with mention spans.
     */
    private void fillComment(final UserActivity source) {
        if (isRoutine) {
            if (refs != null) {
                Routine r = refs.routine;
                if (r != null) {
                    nutritionIngredients = r.getTitle();
                    comment = refs.routine.getShortDesc();
                    commentSpanned = refs.routine.getShortDescHtml();
                }
            }
        } else {
            if (ActivityType.ADVERTISEMENT.equals(type)) {
                comment = source.getName();
            } else {
                comment = source.getBody();
                commentSpanned = getCommentSpanned(comment, source);
            }
        }
    }

    /**
     * Imports from any other source leave itemType unchanged.
     */
    private void fillImport(UserActivity ua) {
        if (ua.workout_import.isRuntastic()) {
            this.itemType = StreamItemType.import_runtastic;
        } else if (ua.workout_import.isGoogleFit()) {
            this.itemType = StreamItemType.import_gfit;
        } else if (ua.workout_import.isHealthKit()) {
            this.itemType = StreamItemType.import_hkit;
        }
    }

    /**
     * Applies only when the target wraps a Livestream and refs names a course POI. The course
     * title then becomes the comment, and when a parent livestream exists, the title, texts, media
     * and image come from it. isSourceLivestream is set as soon as the course POI id exists, even
     * without a parent.
     */
    private void fillLivestream() {
        if (mTarget instanceof UnknownModel) {
            Object source_obj = ((UnknownModel) mTarget).source_object;
            if (source_obj instanceof Livestream) {
                BaseTitleMediaModel ct;
                if (refs.target_course_poi_id != null) {
                    if (refs.target_course != null) {
                        ct = refs.target_course;
                        this.comment = ct.title;
                    }
                    if (refs.target_parent != null && refs.target_parent.source_object != null) {
                        Livestream pls = (Livestream) refs.target_parent.source_object;

                        Livestream ls = (Livestream) ((UnknownModel) mTarget).source_object;
                        this.isSourceLivestreamPlayling = ls.isStreamInProgress();
                        if (ls.isOnDemand() && ls.media != null && !EmptyUtils.isEmptyCollection(ls.media.getVideos())) {
                            List<Media> medias = ls.media.getVideos();
                            // Scans from the last video backwards and keeps the first one lasting
                            // at least 5 seconds, so durations 12, 40, 3 select the 40-second
                            // video. The scan runs before ls.media is replaced by the parent's
                            // media below.
                            for (int i = medias.size() - 1; i >= 0; i--) {
                                Media m = medias.get(i);
                                if (!(m.duration < 5.0F)) {
                                    ls.on_demand_video = m;
                                    break;
                                }
                            }
                        }

                        ls.title = pls.title;
                        ls.desc = pls.desc;
                        ls.desc_short = pls.desc_short;
                        ls.media = pls.media;

                        if (pls.media != null) {
                            // The image is built from the parent's media at the grid size, then
                            // toImageEnd copies the social data onto it.
                            image = new Image(MediaImageUrls.toMediaSimpleFromContainer(pls.media, imageSizes.dimensions), true, 0);
                            toImageEnd(imageSizes.dimensions);
                            if (isSourceLivestreamPlayling && ls.on_demand_video == null) {
                                // If livestream is in progress but there is no on_demand_video
                                // show only the livestream thumbnail image
                                image.url = null;
                            }
                        }
                    }

                    isSourceLivestream = true;
                }
            }
        }
    }

    /**
     * Marks the item as nutrition and clears any mention spans. The meal weight is rounded into
     * woCalories, so 312.6 becomes 313, and a missing weight gives 0.
     */
    private void fillNutrition(final UserActivity source) {
        mSource = source;
        isWorkout = false;
        isNutrition = true;

        this.comment = source.getBody();
        this.commentSpanned = null;
        this.nutritionCategory = MealTypeEnum.getByValue(source.subType);
        this.woDuration = source.getDuration();

        LabeledValue md = source.meal_data;
        if (md != null) {
            this.nutritionStyle = Diet.findByValue(md.code);
            this.nutritionIngredients = md.name;
            this.nutritionPreparation = md.type;
            this.woCalories = md.weight == null ? 0 : Math.round(md.weight);
        }
    }

    /**
     * An ATTEND activity whose target is a Photomission is shown as PHOTOMISSION.
     */
    private ActivityType fillType(final UserActivity source) {
        if (refs != null && ActivityType.ATTEND.equals(source.getActivityType()) && (mTarget instanceof Photomission)) {
            return ActivityType.PHOTOMISSION;
        }

        return source.getActivityType();
    }

    /**
     * Only the flags change; no workout numbers are filled here.
     */
    private void fillWorkout(final UserActivity source) {
        isNutrition = false;
        isWorkout = true;
    }

    /**
     * Because the cases fall through, the entry point decides how many arguments are added. MEMBER
     * adds, each where present, a target title, share text, rating, followed profile, comment
     * text, attended target, media word and album title, while ALBUM adds only the album title.
     * Unlisted types add nothing.
     */
    private void getSummarySecondArg(final ArrayList<Spanned> summaryParams,
                                     final UserActivity source,
                                     final ActivityType type, final boolean isProfile, final ActivityAdapter dateAdapter) {

        // the cases fall through into each other
        switch (type) {
            case MEMBER:
                TypedEntity ut = source.getTarget();
                if (ut != null) {
                    summaryParams.add(StringUtils.createSpan(getActivityTitle(ut, true), getClickableSpan(clickableColor, clickedBgColor, ut)));
                }
            case SHARE:
                summaryParams.add(getShareText(source, dateAdapter));
            case RATE:
                if (source.getBodyNum() != null) {
                    // Ratings are printed with one decimal in the default locale, so 4.26 shows as
                    // 4.3 or 4,3 depending on the locale.
                    summaryParams.add(StringUtils.createSpan(String.format(Locale.getDefault(), "%.1f", source.getBodyNum())));
                }
            case FOLLOW:
                TypedEntity ua = source.getTarget();
                Profile target = null;
                // A Profile target is used directly; otherwise the first related profile stands
                // in.
                if (ua instanceof Profile) {
                    target = (Profile) ua;
                } else {
                    RelationsObjects ro = source.getRelationsObjects();
                    if (ro != null && !EmptyUtils.isEmptyCollection(ro.getProfiles())) {
                        target = ro.getProfiles().get(0);
                    }
                }
                if (target != null) {
                    SpannableString span = StringUtils.createSpan(target.getUsername(), getClickableSpan(clickableColor, clickedBgColor, target));
                    StringUtils.applyBold(span);
                    summaryParams.add(span);
                }
            case COMMENT:
                summaryParams.add((Spanned) StringUtils.markupText(getCommentText(source)));
            case ATTEND:
                ua = source.getTarget();
                if ((ua instanceof Poi || ua instanceof News) && source.getMedia() != null) {
                    // Poi or News targets with media switch the template to the media form and add
                    // a photo or video word.
                    summaryTemplate = getPersonalText(isProfile, dateAdapter, R.string.feed_media_personal, R.string.feed_media);
                    if (source.getMedia().getVideo() != null) {
                        summaryParams.add(StringUtils.createSpan(getPersonalText(isProfile, dateAdapter, R.string.feed_video_personal, R.string.feed_video)));
                    } else {
                        summaryParams.add(StringUtils.createSpan(getPersonalText(isProfile, dateAdapter, R.string.feed_photo_personal, R.string.feed_photo)));
                    }
                } else {
                    if (ua != null) {
                        if (ua instanceof Album) {
                            summaryTemplate = getPersonalText(isProfile, dateAdapter, R.string.feed_album_personal, R.string.feed_album);
                        }
                        summaryParams.add(StringUtils.createSpan(getActivityTitle(ua, true),
                            getClickableSpan(clickableColor, clickedBgColor, ua)));
                    }
                }
            case UPLOAD:
            case INVITE:
            case RSVP:
                ua = source.getTarget();
                if ((ua instanceof Media)) {
                    // Media of the image type read as photo and other media as video; a target
                    // that is not Media also reads as photo.
                    if (((Media) ua).getMediaType().equals(MediaType.IMAGE.mediaType)) {
                        summaryParams.add(StringUtils.createSpan(getPersonalText(isProfile, dateAdapter, R.string.feed_photo_personal, R.string.feed_photo)));
                    } else {
                        summaryParams.add(StringUtils.createSpan(getPersonalText(isProfile, dateAdapter, R.string.feed_video_personal, R.string.feed_video)));
                    }
                } else {
                    summaryParams.add(StringUtils.createSpan(getPersonalText(isProfile, dateAdapter, R.string.feed_photo_personal, R.string.feed_photo)));
                }
            case ALBUM:
                ua = source.getTarget();
                if (ua instanceof Album) {
                    String albumTitle = ((Album) ua).getTitle();
                    summaryParams.add(StringUtils.createSpan(albumTitle));
                }
                break;
            default:
                break;
        }

    }

    /**
     * isProfile selects the fourth argument, otherwise the third.
     */
    private String getPersonalText(boolean isProfile, ActivityAdapter dateAdapter, int preResId, int preResIdP) {
        String template;
        if (isProfile) {
            template = dateAdapter.getString(preResIdP);
        } else {
            template = dateAdapter.getString(preResId);
        }
        return template;
    }

    /**
     * With an empty body, the first related POI, news item, photomission or activity supplies the
     * text, checked in that order; otherwise, or when none exists, the body is returned as is.
     */
    private String getCommentText(UserActivity source) {
        if (EmptyUtils.isEmptyString(source.getBody())) {
            RelationsObjects ro = source.getRelationsObjects();
            if (ro != null) {

                if (!EmptyUtils.isEmptyCollection(ro.getPois())) {
                    return (ro.getPois().get(0)).getTitle();
                }

                if (!EmptyUtils.isEmptyCollection(ro.getNews())) {
                    return (ro.getNews().get(0)).title;
                }

                if (!EmptyUtils.isEmptyCollection(ro.getPhotomissions())) {
                    return (ro.getPhotomissions().get(0)).getTitle();
                }

                if (!EmptyUtils.isEmptyCollection(ro.getActs())) {
                    return (ro.getActs().get(0)).getBody();
                }
            }
        }
        return source.getBody();
    }

    /**
     * A shared activity is rendered as its own summary in quotes, built on a throwaway item whose
     * userName is the related profile matching the shared activity's owner id; other targets give
     * their title.
     */
    private Spannable getShareText(final UserActivity source, final ActivityAdapter dateAdapter) {
        TypedEntity target = source.getTarget();
        if (target instanceof UserActivity) {
            UserActivity ua = (UserActivity) target;
            StreamItem item = new StreamItem();
            item.type = source.getActivityType();
            RelationsObjects ro = source.getRelationsObjects();
            if (ro != null && !EmptyUtils.isEmptyCollection(ro.getProfiles())) {

                for (Profile ownerShare : ro.getProfiles()) {
                    if (ownerShare != null && ownerShare.getId() != null) {
                        if (ownerShare.getId().equals(ua.getOwnerId())) {

                            item.userName = ownerShare.getUsername();
                            break;
                        }
                    }
                }
            }
            // The temporary item holds its own summaryTemplate, so composeSummary on it leaves
            // this item's template unchanged.
            return new SpannableStringBuilder("\'")
                .append(item.composeSummary(ua, ua.getActivityType(), false, null, null, dateAdapter))
                .append("\'");
        }

        return StringUtils.toSpannable(getActivityTitle(target, true));
    }

    /**
     * The core and API BaseTitleMediaModel are different classes and are checked separately; a
     * Profile gives its username only when with_username is true.
     */
    private String getActivityTitle(TypedEntity activity, boolean with_username) {
        if (activity == null) {
            return null;
        }
        if (activity instanceof Photomission) {
            return ((Photomission) activity).getTitle();
        } else if (activity instanceof de.lorletec.core.model.base.BaseTitleMediaModel) {
            return ((de.lorletec.core.model.base.BaseTitleMediaModel) activity).getTitle();
        } else if (activity instanceof BaseTitleMediaModel) {
            return ((BaseTitleMediaModel) activity).getTitle();
        } else if (with_username && activity instanceof Profile) {
            return ((Profile) activity).getUsername();
        } else if (activity instanceof Album) {
            return ((Album) activity).getTitle();
        }
        return null;
    }

    /**
     * A profile page uses the given name and avatar, a test run keeps the current author, and any
     * other case applies the profile's user. The dispatcher sees the item before the comment and
     * summary are built. For meals, workouts and the uce case, the summary is only the user's
     * name.
     */
    public void fillAsProfileFeed(final UserActivity source, boolean isProfile, final String username, final Spannable uname,
                                  String avatar, final boolean isTest, final UserProfile profile, boolean uce, final ActivityAdapter dateAdapter, final Dispatcher dispatcher) {
        if (isProfile) {
            this.userName = username;
            this.userAvatar = avatar;
        } else if (!isTest) {
            setUser(profile);
        }

        fillCategory(dateAdapter);

        if (dispatcher != null) {
            dispatcher.dispatch(this, dateAdapter);
        }

        if (uce || ActivityType.MEAL.equals(type) || ActivityType.WORKOUT.equals(type)) {
            // this kind of stream item are not showing the comment in comment box
            summary = new SpannableString(this.userName);
        } else {
            this.comment = composeComment(source);
            this.commentSpanned = getCommentSpanned(comment, source);
            this.summary = composeSummary(source, this.type, isProfile, username, uname, dateAdapter);
        }
    }

    /**
     * Returns a plain String for meals and workouts, so the colors set by the short-description
     * helpers are dropped. A meal without meal_data uses Diet.varied and no calories. A workout
     * without workout_data uses the starter level, and workouts never show calories because 0 is
     * passed.
     */
    public CharSequence getCategorySpanned(UserActivity ua, final ActivityAdapter dateAdapter) {
        if (ua == null) {
            return null;
        }

        if (ActivityType.MEAL.equals(ua.getActivityType())) {

            Diet diet = Diet.varied;
            Float calories = null;

            if (ua.meal_data != null) {
                diet = Diet.findByValue(ua.meal_data.code);
                calories = ua.meal_data.weight;
            }

            SpannableStringBuilder category = getNutritionShortDescr(MealTypeEnum.getByValue(ua.subType), diet, dateAdapter);
            CharSequence postAdditionalInfo = getAdditionalInfoEnd(category, ua.getDuration(), calories, dateAdapter);
            return postAdditionalInfo.toString();

        } else if (ActivityType.WORKOUT.equals(ua.getActivityType())) {

            WorkoutTrainingLevelEnum level = WorkoutTrainingLevelEnum.starter;
            if (ua.workout_data != null) {
                level = WorkoutTrainingLevelEnum.getByValue(ua.workout_data.level);
            }

            SpannableStringBuilder category = getWorkoutShortDescr(TrainingGoalEnum.getByValue(ua.subType), level, dateAdapter);
            CharSequence postAdditionalInfo = getAdditionalInfoEnd(category, ua.getDuration(), 0.0F, dateAdapter);

            return postAdditionalInfo.toString();
        } else {
            return ua.getBody();
        }
    }

    public String getThumbUrl() {
        if (image != null) {
            return image.getThumbUrl();
        }

        return null;
    }

    public String getVideoUrl() {
        if (image != null) {
            return image.getUrl();
        }

        return null;
    }

    /**
     * Routines get a fixed avatar and display name. Other activities with references take their
     * author, in order of checks, from the owner or the POI (depending on target and activity
     * type), a livestream's course POI, the owner, or a Profile target. imageSizes must be set,
     * because its index sizes the avatar.
     */
    public void fillAuthor() {

        if (isRoutine) {
            // switch author
            String cid = "jvfzndlsv4ohn0lmsele";
            String publicId = "appmaker";
            String name = "prf::2adcac79-69b4-4451-954b-9a01076ac6c7";
            userAvatar = MediaImageUrls.getCachedImageUrlByKey(cid, publicId, name, 0, 0, imageSizes.index);
            userName = "Example Fitness";

        } else if (refs != null && mSource instanceof UserActivity) {
            if (mTarget instanceof Poi) {
                UserActivity userActivity = (UserActivity) mSource;
                ActivityType at = userActivity.getActivityType();
                if (ActivityType.ATTEND.equals(at) || ActivityType.COMMENT.equals(at)
                    || ActivityType.WORKOUT.equals(at) || ActivityType.MEAL.equals(at) || ActivityType.SHARE.equals(at)) {
                    composeAuthorFromOwner(refs.getOwner(), imageSizes.index);
                } else {
                    composeAuthorFromPoi((Poi) refs.getTarget(), imageSizes.index);
                }

            } else if (mTarget instanceof UnknownModel && ((UnknownModel) mTarget).source_object instanceof Livestream && refs.target_course_poi_id != null) {

                composeAuthorFromPoi(refs.target_course_poi_id, imageSizes.index);

            } else if (refs.getOwner() != null) {

                composeAuthorFromOwner(refs.getOwner(), imageSizes.index);
            } else if (mTarget instanceof Profile) {
                composeAuthorFromOwner(((Profile) mTarget), imageSizes.index);
            }
        }
    }

    /**
     * Only nutrition items get a category here, in the form category | style | duration |
     * calories; for other items the field is left as it was.
     */
    public void fillCategory(final ActivityAdapter dateAdapter) {
        if (isNutrition) {
            SpannableStringBuilder category = getNutritionShortDescr(nutritionCategory, nutritionStyle, dateAdapter);
            this.categorySpanned = getAdditionalInfoEnd(category, woDuration, (float) woCalories, dateAdapter);

        }
    }

    /**
     * Routines keep all counters at zero and leave commentsShares unset.
     */
    public void fillCommentsSharesCount(UserActivity ua) {
        if (isRoutine) {
            // routine cannot have like, share, comment
            return;
        }
        isLiked = ua.isLiked();
        isShared = ua.isShared();
        isRated = ua.isRated();
        isSaved = ua.isSaved;

        likes = ua.getLikeCount();
        commentsCount = ua.getCommentCount();
        sharesCount = ua.getShareCount();

        // init must have run first, because the suffixes come from it.
        setCommentsSharesCount();
    }

    /**
     * The created time is preferred, then the updated time; with neither, or without a formatter,
     * date is an empty string.
     */
    public void fillDate(final UserActivity source, final DateFormatter adf) {
        if (adf == null) {
            date = "";
            return;
        }

        if (source.getCreated() != null) {
            date = adf.format(source.getCreated());
        } else {
            if (source.getUpdated() != null) {
                date = adf.format(source.getUpdated());
            } else {
                date = "";
            }
        }
    }

    /**
     * Routines take the stream image and the icon from the routine, sized by the grid's dimensions
     * and index. Advertisements collect every non-null image into images and leave image unset.
     * Other activities wrap their whole media container into one ImageCompat, and empty media
     * leaves the image fields alone.
     */
    public void fillImage(UserActivity ua, Grid imageSizes) {

        if (isRoutine) {
            if (refs != null) {
                Routine r = refs.routine;
                if (r != null) {

                    MediaSimple ms = r.getImageForStreams(imageSizes.dimensions);
                    if (ms != null) {
                        image = new Image(ms, imageSizes.dimensions);
                    }

                    MediaContainerRoutine mediaContainer = refs.routine.media;
                    if (mediaContainer != null && mediaContainer.icon != null) {
                        image2 = new Image(mediaContainer.icon, imageSizes.index);
                    }
                }
            }
        } else {
            MediaContainer c = ua.getMedia();
            if (c != null && !c.isEmpty()) {

                if (ActivityType.ADVERTISEMENT.equals(this.type)) {
                    List<Media> items = c.getImages();
                    if (!EmptyUtils.isEmptyCollection(items)) {
                        this.images = new ArrayList<>(items.size());
                        for (Media m : items) {
                            if (m == null) {
                                continue;
                            }
                            this.images.add(new ImageCompat(m, imageSizes, m.isVideo()));
                        }
                    }
                } else {
                    image = new ImageCompat(c, imageSizes);
                }

            }
        }
    }

    /**
     * The author fields come from the profile, and comment and commentSpanned both hold the plain
     * body.
     */
    public void fillRating(UserProfile2 source, UserActivity ua, DateFormatter adf) {
        this.id = ua.getId();
        this.userName = source.getUsername();
        this.userAvatar = source.getAvatar();
        this.userId = source.getId();
        this.comment = ua.getBody();
        this.commentSpanned = ua.getBody();
        this.rate = ua.getBodyNum();

        fillDate(ua, adf);
    }

    /**
     * The image comes from the target's media; for news it is the header or thumbnail, together
     * with the event date. forProfile stops after that; otherwise the body becomes the comment,
     * and the category, summary and the image's social data are filled.
     */
    public void fillShare(UserActivity ua, Dimensions d, ActivityAdapter adapter, boolean forProfile) {

        if (mTarget instanceof BaseMediaModel) {

            image = ImageUtils.toImage(((BaseMediaModel) mTarget).getMedia(), d);

        } else if (mTarget instanceof News) {

            MediaSimple ms = ((News) mTarget).media.getHeaderOrThumbMedia();
            if (ms != null) {
                ImageCompat compat = new ImageCompat();
                image = compat;
                compat.fillMedia(ms, false, d);
            }
            // add start date
            targetDate = NewsDates.getEventDateText((News) mTarget, null, false, TimeUtils.longDateFormat);
        }

        if (forProfile) {
            return;
        }

        this.comment = ua.getBody();

        // An empty body leaves any earlier commentSpanned in place.
        if (!EmptyUtils.isEmptyString(this.comment)) {
            this.commentSpanned = new SpannableString(this.comment);
        }


        if (mTarget instanceof UserActivity) {
            this.categorySpanned = getCategorySpanned((UserActivity) mTarget, adapter);
        } else if (mTarget instanceof de.lorletec.core.model.base.BaseTitleMediaModel) {
            this.categorySpanned = StringUtils.colorText(((de.lorletec.core.model.base.BaseTitleMediaModel) mTarget).getTitle(), adapter.getColor(R.color.stream_category));
        }

        if (mTarget instanceof News) {
            this.summary = new SpannableStringBuilder(StringUtils.toSpannable(this.userName)).append(" ")
                .append(adapter.getString(R.string.feed_news));
        } else if (mTarget instanceof BodyAnalysis) {
            this.summary = new SpannableStringBuilder(StringUtils.toSpannable(this.userName)).append(" ")
                .append(adapter.getString(R.string.feed_body_analysis));
        } else {
            this.summary = new SpannableStringBuilder(StringUtils.toSpannable(this.userName));
        }

        if (image != null) {
            toImageEnd(d);
        }
    }

    /**
     * For comments, shares, ratings and likes, returns the target's id; without a target, or for
     * other types, the item's own id.
     */
    public String getApplicableId() {
        switch (type) {
            case COMMENT:
            case SHARE:
            case RATE:
            case LIKE:
                if (mTarget != null) {
                    return mTarget.getId();
                }
                break;
            default:
                break;
        }
        return this.id;
    }

    /**
     * Mirrors getApplicableId: the target's category for those four types, ACTIVITY otherwise.
     */
    public ContentCategory getApplicableType() {
        switch (type) {
            case COMMENT:
            case SHARE:
            case RATE:
            case LIKE:
                if (mTarget != null) {
                    return getObjectType(mTarget);
                }
                break;
            default:
                break;
        }
        return ContentCategory.ACTIVITY;
    }

    /**
     * Refreshes the image's social data and preview size before returning it; returns null when
     * there is no image.
     */
    public Image getImage(final Dimensions dimensions) {
        this.toImageEnd(dimensions);
        return image;
    }

    /**
     * Get the url of the image
     */
    public String getImageUrl() {
        if (image != null) {
            return image.url;
        }

        return null;
    }

    /**
     * Returns comment, which for meals holds the activity body that toWoym also passes on as
     * nutritionCalories.
     */
    public String getNutritionCalories() {
        return comment;
    }

    /**
     * True if the item has an image with a cloudinary id
     */
    public boolean hasImage() {
        return image != null && !EmptyUtils.isEmptyString(image.cloudinaryId);
    }

    /**
     * Counts as empty only with no comment text, no user id and no image.
     */
    public boolean isEmpty() {
        return EmptyUtils.isEmptyString(comment) && EmptyUtils.isEmptyString(userId) && image == null;
    }

    /**
     * A single image decides on its own; only advertisements without one look through images for a
     * video.
     */
    public boolean isVideo() {
        if (image != null) {
            return image.isVideo;
        } else if (ActivityType.ADVERTISEMENT.equals(this.type) && this.images != null) {
            for (Image img : this.images) {
                if (img.isVideo) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A livestream in progress counts as video even without a video image.
     */
    public boolean isVideoInStreams() {
        return isVideo() || (isSourceLivestream && isSourceLivestreamPlayling);
    }

    /**
     * The singular suffix is used only for exactly 1: commentsCount 1 and sharesCount 2 give 1,
     * the comment suffix, a space, 2 and the shares suffix.
     */
    public void setCommentsSharesCount() {

        if (commentsCount == 1) {
            commentsShares = commentsCount + commentStr;
        } else {
            commentsShares = commentsCount + commentsStr;
        }

        commentsShares = commentsShares + (commentsShares.isEmpty() ? "" : " ") + sharesCount;

        if (sharesCount == 1) {
            commentsShares = commentsShares + shareStr;
        } else {
            commentsShares = commentsShares + sharesStr;
        }
    }

    /**
     * Joins the localized category and style in the category color, with a colored " | " between
     * them; a null adapter, or both values null, gives an empty builder.
     */
    private SpannableStringBuilder getNutritionShortDescr(final MealTypeEnum nutritionCategory, final Diet nutritionStyle, final ActivityAdapter dateAdapter) {
        SpannableStringBuilder nutritionShortDesc = new SpannableStringBuilder();
        if (nutritionCategory != null && dateAdapter != null) {
            final String nutritionCategoryTitle = dateAdapter.getString(nutritionCategory.title);
            int color = dateAdapter.getColor(R.color.stream_category);
            final SpannableString spannableString = StringUtils.colorText(nutritionCategoryTitle, color);
            nutritionShortDesc.append(spannableString);
        }

        if (nutritionStyle != null && dateAdapter != null) {
            int color = dateAdapter.getColor(R.color.stream_category);
            if (nutritionShortDesc.length() > 0) {
                nutritionShortDesc.append(StringUtils.colorText(" | ", color));
            }
            final String nutritionStyleTitle = dateAdapter.getString(nutritionStyle.titleResId);
            SpannableString spannableString = StringUtils.colorText(nutritionStyleTitle, color);
            nutritionShortDesc.append(spannableString);
        }
        return nutritionShortDesc;
    }

    /**
     * Same layout for training goal and level, but here the adapter must not be null.
     */
    private SpannableStringBuilder getWorkoutShortDescr(final TrainingGoalEnum workoutCategory, final WorkoutTrainingLevelEnum workoutLevel, final ActivityAdapter dateAdapter) {
        SpannableStringBuilder workoutShortDesc = new SpannableStringBuilder();
        if (workoutCategory != null) {
            final String workoutCategoryTitle = dateAdapter.getString(workoutCategory.title);
            int color = dateAdapter.getColor(R.color.stream_category);
            final SpannableString spannableString = StringUtils.colorText(workoutCategoryTitle, color);
            workoutShortDesc.append(spannableString);
        }

        if (workoutLevel != null) {
            int color = dateAdapter.getColor(R.color.stream_category);
            if (workoutShortDesc.length() > 0) {
                workoutShortDesc.append(StringUtils.colorText(" | ", color));
            }
            final String workoutLevelTitle = dateAdapter.getString(workoutLevel.title);
            SpannableString spannableString = StringUtils.colorText(workoutLevelTitle, color);
            workoutShortDesc.append(spannableString);
        }
        return workoutShortDesc;
    }

    /**
     * Appends duration and calories to item, adding " | " only when item already has text.
     * Category text with "5400" and 312.6 becomes category | 90-minute text | 313 and the kcal
     * string. Calories of 0 or null add nothing, and without an adapter the unit is a fixed Kcal.
     */
    private CharSequence getAdditionalInfoEnd(final SpannableStringBuilder item, final String duration, final Float calories, final ActivityAdapter dateAdapter) {

        String durationStr = getDurationStr(duration, dateAdapter);
        if (!EmptyUtils.isEmptyString(durationStr)) {

            if (item.length() > 0) {
                item.append(" | ");
            }

            item.append(durationStr);
        }

        if (calories != null && calories > 0) {

            if (item.length() > 0) {
                item.append(" | ");
            }

            if (dateAdapter == null) {
                item.append(String.format("%.0f Kcal", calories));
            } else {
                item.append(String.format("%.0f %s", calories, dateAdapter.getString(R.string.kcal)));
            }
        }

        return item;
    }

    /**
     * Fills the author from a POI and flags the item as POI-sourced.
     */
    private void composeAuthorFromPoi(final Poi source, final int imageSize) {

        this.userAvatar = MediaImageUrls.getCachedContainerImageUrlBySize(source.getMedia(), source.getId(), imageSize);
        this.userName = source.getTitle();
        this.userId = source.getId();
        this.isSourcePoi = true;
    }

    /**
     * A null profile leaves the author fields untouched.
     */
    private void composeAuthorFromOwner(final Profile source, final int imageSize) {
        if (source == null) {
            return;
        }

        this.userAvatar = MediaImageUrls.getCachedContainerImageUrlBySize(source.getMedia(), source.getId(), imageSize);
        this.userName = source.getUsername();
        this.userId = source.getId();
    }

    /**
     * The profile is dereferenced directly, so it must not be null.
     */
    private void setUser(UserProfile source) {
        this.userName = source.username;
        this.userAvatar = source.avatarUrl;
        this.userId = source.id;
    }

    /**
     * Copies this item's ids, author, comment and social counts onto the image; the preview cache
     * size is set only for comment items.
     */
    private void toImageEnd(Dimensions d) {
        if (image == null) {
            return;
        }

        if (isComment && d != null) {
            image.previewCacheW = d.width;
            image.previewCacheH = d.height;
        }

        image.type = ContentCategory.ACTIVITY;
        image.id = id;
        image.targetId = parentId;

        image.ownerAvatar = userAvatar;
        image.ownerName = userName;
        image.ownerId = userId;
        image.socialDataLoaded = true;
        image.isLiked = isLiked;
        image.isRated = isRated;
        image.isShared = isShared;
        image.likeCount = likes;
        image.rateCount = Math.round(this.rate);
        image.shareCount = sharesCount;
        image.commentCount = commentsCount;
        image.description = comment;
    }

    /**
     * Puts a MentionSpan over the mention of value (a Profile, Poi or CustomTag, written "@" and
     * its reference) that starts at from; a value of another kind is left unmarked.
     */
    private static void markMention(SpannableStringBuilder text, int from, Object value) {
        String ref;
        int type;
        String title;
        String id;
        if (value instanceof Profile) {
            Profile profile = (Profile) value;
            ref = profile.getUsername();
            type = 1;
            title = profile.getUsername();
            id = profile.getId();
        } else if (value instanceof Poi) {
            Poi poi = (Poi) value;
            ref = poi.refId;
            type = 2;
            title = poi.title;
            id = poi.getId();
        } else if (value instanceof CustomTag) {
            CustomTag tag = (CustomTag) value;
            ref = tag.refId;
            type = 3;
            title = tag.tag;
            id = tag.id;
        } else {
            return;
        }
        if (ref == null) {
            return;
        }
        // The span covers the @ and the reference, clipped at the end of the text: from 4 with
        // reference coach ends at 10.
        int end = Math.min(text.length(), from + 1 + ref.length());
        text.setSpan(new MentionSpan(from, end, ref, type, title, id), from, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Marks every occurrence of every tagsMap key, searching again one character after each hit,
     * so overlapping matches are found; an empty comment gives an empty string.
     */
    private CharSequence getCommentSpanned(final String comment, final UserActivity ua) {
        if (EmptyUtils.isEmptyString(comment)) {
            return "";
        }
        final SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(comment);
        if (!EmptyUtils.isEmptyMap(ua.tagsMap)) {
            for (Map.Entry<String, Object> entry : ua.tagsMap.entrySet()) {
                int from = spannableBuilder.toString().indexOf(entry.getKey());

                while (from >= 0) {
                    markMention(spannableBuilder, from, entry.getValue());
                    from = spannableBuilder.toString().indexOf(entry.getKey(), from + 1);
                }
            }
        }
        return spannableBuilder;
    }

    /**
     * A click opens a profile or photomission page; other targets ignore the click.
     */
    private CharacterStyle getClickableSpan(final int txtColor, final int bgColor, final TypedEntity u) {
        return new TouchableSpan(txtColor, bgColor) {
            @Override
            public void onClick(View widget) {
                if (u instanceof Profile) {
                    BaseProfileActivity.openProfile(widget.getContext(), (Profile) u, null);
                } else if (u instanceof Photomission) {
                    PhotomissionPageFragment.start(widget.getContext(), (Photomission) u);
                }
            }
        };
    }

    /**
     * Clicking the name opens the profile by id.
     */
    private Spannable getProfileClickableSpan(final String username, final String profileId) {
        return StringUtils.createSpan(username, new TouchableSpan(usernameTextColor, clickedBgColor) {
            @Override
            public void onClick(View widget) {
                BaseProfileActivity.openProfileById(widget.getContext(), profileId);
            }
        });
    }

    /**
     * Generate full comment text for comment item
     */
    public void buildCommentText() {

        SpannableStringBuilder comment = new SpannableStringBuilder();
        for (int i = 1; i < commentLevel; i++) {
            comment.append("\u00b7");
        }
        Spannable usernameSpannable = getProfileClickableSpan(userName, userId);
        comment.append(usernameSpannable);
        StringUtils.applyBold(comment);

        if (!EmptyUtils.isEmptyString(this.comment)) {
            comment.append(" ");
            comment.append(this.comment);
        }
        this.summary = comment;
    }

    /**
     * Converts this item to a WOYM
     */
    public WOYM toWoym(int timeline) {
        WOYM result = null;

        if (ActivityType.GLOBAL_STATUS.equals(type)
            || ActivityType.COMMENT.equals(type)
            || ActivityType.STATUS.equals(type)) {
            result = new WOYM();
            result.type = 0;
        } else if (isWorkout) {

            result = new WOYM();
            result.type = 2;

            if (mSource != null) {
                // Relies on mSource being the UserActivity, which fillActivity sets for
                // non-routine items.
                UserActivity ua = (UserActivity) mSource;
                result.workoutDescription = ua.getBody();
                result.workoutDuration = StringUtils.formatDuration(ua.getDuration());
                if (ua.workout_data != null) {
                    result.workoutLevel = ua.workout_data.level;
                    result.workoutTrainingType = TrainingGoalEnum.getByValue(ua.workout_data.type);
                    result.workoutType = ua.workout_data.workout_type;
                    result.workoutMuscle = ua.workout_data.muscle;
                }
                // When workout_data gives no training type, the activity subtype supplies it.
                if (result.workoutTrainingType == null) {
                    result.workoutTrainingType = TrainingGoalEnum.getByValue(ua.subType);
                }
            }
        } else if (isNutrition) {

            result = new WOYM();
            result.type = 1;

            if (mSource != null) {
                UserActivity ua = (UserActivity) mSource;
                if (ua.meal_data != null) {
                    result.nutritionIngredients = ua.meal_data.name;
                    result.nutritionRecipe = ua.meal_data.type;
                    result.nutritionStyle = ua.meal_data.code;
                    result.nutritionCaloriesNum = ua.meal_data.weight;
                }
                result.nutritionCalories = ua.getBody();
                result.nutritionCategory = ua.subType;
                result.nutritionDuration = StringUtils.formatDuration(ua.getDuration());
            }
        }
        toWoymEnd(result, timeline);
        return result;
    }

    /**
     * Timelines come from show_target when it is present: global_stream adds 0, a POI stream adds
     * 2 and sets poiId, and a project stream adds 3, so global plus POI gives [0, 2]. Without
     * show_target, only STATUS (1) and COMMENT (2) get a timeline. Without a UserActivity source,
     * the given timeline is used.
     */
    public void toWoymEnd(WOYM ua, int timeline) {
        if (ua == null) {
            return;
        }
        if (mSource != null && mSource instanceof UserActivity) {
            ShowTargetObject shOh = ((UserActivity) mSource).show_target;
            if (shOh == null) {

                ActivityType type = ((UserActivity) mSource).getActivityType();
                if (ActivityType.STATUS.equals(type)) {
                    ua.timelines = new ArrayList<>(1);
                    ua.timelines.add(1);
                } else if (ActivityType.COMMENT.equals(type)) {
                    ua.timelines = new ArrayList<>(1);
                    ua.timelines.add(2);
                }

            } else {
                ua.timelines = new ArrayList<>();
                if (Boolean.TRUE.equals(shOh.global_stream)) {
                    ua.timelines.add(0);
                }

                if (!EmptyUtils.isEmptyString(shOh.poi_stream)) {
                    ua.poiId = shOh.poi_stream;
                    ua.timelines.add(2);
                }

                if (!EmptyUtils.isEmptyString(shOh.project_stream)) {
                    ua.timelines.add(3);
                }
            }
        } else {
            ua.timelines = new ArrayList<>(1);
            ua.timelines.add(timeline);
        }

        // Likes, shares and ratings point at their target, or at parentId when no target is known.
        if (ActivityType.LIKE.equals(this.type)
            || ActivityType.SHARE.equals(this.type)
            || ActivityType.RATE.equals(this.type)) {
            if (mTarget != null) {
                ua.shareActivityType = RequestFactory.getActivityType(mTarget);
                ua.targetId = mTarget.getId();
            } else {
                ua.shareActivityType = ContentCategory.ACTIVITY;
                ua.targetId = parentId;
            }
        } else {
            ua.shareActivityType = ContentCategory.ACTIVITY;
        }

        ua.activityId = this.id;
        ua.text = this.comment;
        // A null commentSpanned leaves the WOYM's textSpanned as it was.
        if (this.commentSpanned != null) {
            ua.textSpanned = this.commentSpanned;
        }
        ua.profileId = this.userId;
        ua.exists = true;

        // Null tags become a new empty list; otherwise the item's own list object is handed over.
        if (tags == null) {
            ua.tags = new ArrayList<>();
        } else {
            ua.tags = tags;
        }

        // Without an image, a placeholder carrying the same ids, author, comment and counts that
        // toImageEnd sets is added, so images always holds exactly one entry.
        ua.images = new ArrayList<>(1);
        if (image != null) {
            ua.images.add(image);
        } else {
            Image image2 = new Image();
            image2.type = ContentCategory.ACTIVITY;
            image2.id = this.id;
            image2.targetId = parentId;
            image2.ownerAvatar = userAvatar;
            image2.ownerName = userName;
            image2.ownerId = userId;
            image2.socialDataLoaded = true;
            image2.isLiked = isLiked;
            image2.isRated = isRated;
            image2.isShared = isShared;
            image2.likeCount = likes;
            image2.rateCount = Math.round(rate);
            image2.shareCount = sharesCount;
            image2.commentCount = commentsCount;
            image2.description = comment;
            ua.images.add(image2);
        }
    }

    /**
     * Reapplies an edit. The type and source come from the activity, and the tags change only when
     * they differ. The image becomes the activity's first image with stats copied from the edit,
     * or is cleared when the activity has none. result.type then refills the item as nutrition,
     * workout or plain text.
     */
    public void update(UserActivity ua, WOYM result, final ActivityAdapter dateAdapter) {
        mSource = ua;

        this.type = ua.getActivityType();

        if (result.tags != null && !EqualityUtils.objectsEqual(result.tags, tags)) {
            tags = result.tags;
        }

        if (result.images != null) {
            if (ua.images != null) {
                image = ua.images.get(0);
                image.copyStatsFrom(result.images.get(0));
            } else if (image != null) {
                image = null;
            }
        }

        switch (result.type) {
            case 1:
                fillNutrition(ua);
                fillCategory(dateAdapter);
                break;
            case 2:
                fillWorkout(ua);
                fillCategory(dateAdapter);
                break;
            case 0:
                isWorkout = isNutrition = false;
                categorySpanned = null;
                // The comment and its spans are rebuilt only when the body text changed.
                if (!EqualityUtils.stringsEqual(comment, ua.getBody())) {
                    comment = ua.getBody();
                    commentSpanned = getCommentSpanned(comment, ua);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        // Debug key made of the id, comment flag, level and image URL.
        return id + "_" + isComment + "_+" + commentLevel + "_" + getImageUrl();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StreamItem)) return false;
        StreamItem that = (StreamItem) o;
        return Objects.equals(id, that.id) &&
            Objects.equals(parentId, that.parentId) &&
            Objects.equals(comment, that.comment) &&
            type == that.type;
    }

    /**
     * Replaces the matching child items with the given item and its children.
     */
    public void copyChilds(StreamItem other) {

        for (int i = 0; i < childs.size(); i++) {
            StreamItem item = childs.get(i);
            if (item.id.equals(other.id)) {
                childs.set(i, other);
                break;
            }
        }

        if (!EmptyUtils.isEmptyCollection(other.childs)) {
            for (Iterator<StreamItem> iterator = other.childs.iterator(); iterator.hasNext(); ) {
                StreamItem commentToReplace = iterator.next();
                for (int i = 0; i < childs.size(); i++) {
                    StreamItem item = childs.get(i);
                    if (commentToReplace.id.equals(item.id)) {
                        childs.set(i, commentToReplace);
                        iterator.remove();
                    }
                }
            }
            other.childs.clear();
        }
    }

    /**
     * Builds a bare Profile from the author fields, with the avatar URL as its media.
     */
    public Profile createProfile() {
        Profile profile = new Profile();
        profile.setId(this.userId);
        profile.setUsername(this.userName);
        profile.setMedia(MediaContainer.getMedia(this.userAvatar, null, null));
        return profile;
    }
}
