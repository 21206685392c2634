/*
 * Builds share intents for app content, launches the system chooser with request code 213 and
 * later interprets its result. shareMedia and shareMediaWithImage assemble an ACTION_SEND intent,
 * optionally download an image through Glide and attach it as a FileProvider stream before calling
 * launchShare. launchShare wraps the intent in a chooser, grants read access to the stream, and on
 * the fitness variant with previews enabled adds custom WOYM and Facebook entries through
 * startWithPreviews. handleActivityResult must be fed the later result data to record a share job
 * or continue a WOYM flow. Helpers also build web links for events and POIs from configured base
 * URLs and route templates, and a text listing the app's download links.
 */
package app.image;

import app.util.AndroidUtils;
import app.util.BitmapLoadListener;
import app.util.EmptyUtils;
import app.model.ContentCategory;
import app.model.ObjectType;
import app.contract.FeatureFlags;
import app.prefs.PreferenceStore;
import app.config.BoolConstants;
import org.parceler.Parcels;
import logging.Logger;
import files.FileUtils;
import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.jobs.activity.ActivityPostJob;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.ShareOnFacebookActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.model.WOYM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds share texts and links and launches the share chooser.
 */
public class ShareIntents {

    /**
     * Displays a dialog with all the share options
     */
    static void shareWithOptions(Activity activity, Fragment fragment, boolean showPreviews,
                                 Intent other, String subject, String text, String title,
                                 String imageUrl, BaseModel source, WOYM woym,
                                 String userId, ContentCategory contentCategory, String categoryId, String targetId) {

        // Forwards every argument unchanged and in the same order, so its callers decide which
        // value lands in which parameter.
        launchShare(activity, fragment, showPreviews, other, subject, text, title, imageUrl, source,
                woym, userId, contentCategory, categoryId, targetId);
    }

    /**
     * Returns an explicit intent for WOYMActivity wrapped in a LabeledIntent, so the chooser lists
     * it as its own entry with a label and icon; the fixed package name serves as the label's
     * source package.
     */
    private static Intent createWoymIntent(Context c, WOYM woym) {
        String woymComponentName = "com.example.fitnessapp";

        // The flag is set on the caller's object before it is parceled, so the extra carries it
        // too.
        woym.shareMode = true;

        Intent otherIntent = new Intent(c, WOYMActivity.class);
        otherIntent.setType("text/plain");
        otherIntent.putExtra("EXTRA_WOYM", Parcels.wrap(woym));

        return new LabeledIntent(otherIntent, woymComponentName, c.getString(R.string.diary_wtm_share), R.drawable.ic_at_seen);
    }

    /**
     * Builds the chooser entry that opens ShareOnFacebookActivity, with subject as EXTRA_TITLE and
     * either title or text as EXTRA_URL.
     */
    private static Intent createFacebookIntent(Context c, String subject, String text,
                                               String title, boolean fromPost) {
        String facebookComponentName = "com.example.fitnessapp";
        String facebookTitle = "Share on Facebook";
        Intent facebookIntent = new Intent(c, ShareOnFacebookActivity.class);
        facebookIntent.setType("text/plain");
        facebookIntent.putExtra("EXTRA_TITLE", subject);

        // URL choice: outside a post a non-empty title wins; otherwise title is used when text is
        // empty and text when it is not. Example: fromPost true, text empty and title T gives T;
        // fromPost true with text X gives X.
        if (!fromPost && !EmptyUtils.isEmptyString(title)) {
            facebookIntent.putExtra("EXTRA_URL", title);
        } else if (EmptyUtils.isEmptyString(text)) {
            facebookIntent.putExtra("EXTRA_URL", title);
        } else {
            facebookIntent.putExtra("EXTRA_URL", text);
        }

        return new LabeledIntent(facebookIntent, facebookComponentName, facebookTitle, R.drawable.ic_facebook);
    }

    /**
     * Prefers the activity and falls back to the fragment's context, which is null while the
     * fragment is not attached; returns null when both are null.
     */
    private static Context resolveContext(Activity a, Fragment f) {
        if (a == null && f == null) {
            return null;
        }
        Context applicationContext;
        if (a == null) {
            applicationContext = f.getContext();
        } else {
            applicationContext = a;
        }
        return applicationContext;
    }

    /**
     * Joins three blocks in the order web, iOS, Android, each made of a platform label line
     * followed by a link line.
     */
    public static String buildAppShareText(Activity activity, PreferenceStore c) {
        // download
        String downloadWeb = StringResources.getActivityString(activity);
        if (!EmptyUtils.isEmptyString(downloadWeb)) {
            downloadWeb = String.format("Web:\n%s\n", downloadWeb);
        }

        // ios
        String ios = null;
        // With share links enabled, a stored SHARE_ITUNES value takes precedence; otherwise, or
        // when it is empty, the iOS link uses the value of StringResources.getActivityLabel as the
        // id in the store link.
        if (BoolConstants.SHARE_LINKS_ENABLED) {
            ios = c.getString("SHARE_ITUNES", null);
            if (!EmptyUtils.isEmptyString(ios)) {
                ios = String.format("iOS:\n%s\n", ios);
            }
        }
        if (EmptyUtils.isEmptyString(ios)) {
            ios = StringResources.getActivityLabel(activity);
            if (!EmptyUtils.isEmptyString(ios)) {
                ios = String.format("iOS:\nhttps://itunes.apple.com/app/%s\n", ios);
            }
        }

        // gplay
        String gplay = null;
        // Same precedence for Android: a stored SHARE_GPLAY link when links are enabled and the
        // value is non-empty, else a Play Store link for the fixed package id.
        if (BoolConstants.SHARE_LINKS_ENABLED) {
            gplay = c.getString("SHARE_GPLAY", null);
        }
        if (EmptyUtils.isEmptyString(gplay)) {
            return String.format("%s%sAndroid:\nhttps://play.google.com/store/apps/details?id=%s\n", downloadWeb, ios,
                    "com.example.fitnessapp");
        } else {
            return String.format("%s%sAndroid:\n%s\n", downloadWeb, ios, gplay);
        }
    }

    /**
     * Creates the url from the activity
     *
     * @return a link to the event in the web-app
     */
    public static String buildActivityEventUrl(FeatureFlags eventRouteBuilder,
                                               UserActivity activity,
                                               Resources res) {
        // A null activity yields null ids, which buildEventUrl answers with the fallback resource
        // string; otherwise the activity id fills {activityId} and its target id fills {eventId}.
        return buildEventUrl(eventRouteBuilder,
                activity == null ? null : activity.getId(),
                activity != null ? activity.getTargetId() : null,
                res);
    }

    /**
     * Creates the url with the ids
     *
     * @return a link to the event in the web-app
     */
    public static String buildEventUrl(FeatureFlags eventRouteBuilder,
                                       String activityId, String eventId, Resources res) {
        // Any missing input, or an empty base URL or route below, gives the resource string
        // instead of a link.
        if (eventRouteBuilder == null || eventId == null || activityId == null) {
            return StringResources.getResourceString(res);
        }
        String baseUrl = eventRouteBuilder.webBaseUrl();
        String route = eventRouteBuilder.webRouteAttendEvent();
        if (EmptyUtils.isEmptyString(baseUrl) || EmptyUtils.isEmptyString(route)) {
            // nix gesetzt
            return StringResources.getResourceString(res);
        }

        // String.replace swaps every occurrence. Example: base B, route
        // /e/{eventId}/a/{activityId}, eventId 7 and activityId 9 give B/e/7/a/9.
        route = route.replace("{eventId}", eventId);
        route = route.replace("{activityId}", activityId);
        return baseUrl + route;
    }

    /**
     * Creates the url with the ids
     *
     * @return a link to the POI in the web-app
     */
    public static String buildPoiUrl(ProjectData eventRouteBuilder, BaseModel poi, Resources res) {
        // Falls back to the resource string only for a missing config or an empty base or route;
        // past this check poi must be non-null.
        if (eventRouteBuilder == null || EmptyUtils.isEmptyString(eventRouteBuilder.webBaseUrl) || EmptyUtils.isEmptyString(eventRouteBuilder.webRoutePoi)) {
            // nix gesetzt
            return StringResources.getResourceString(res);
        }

        String baseUrl = eventRouteBuilder.webBaseUrl;
        String route = eventRouteBuilder.webRoutePoi;
        // Poi routes may also use {refId} and {city}, whose values must be non-null because
        // String.replace rejects a null replacement; other models fill only {poiId} and leave any
        // other placeholder as written.
        if (poi instanceof Poi) {
            route = route.replace("{poiId}", poi.getId());
            route = route.replace("{refId}", ((Poi) poi).refId);
            route = route.replace("{city}", ((Poi) poi).getCity());
        } else {
            route = route.replace("{poiId}", poi.getId());
        }
        return baseUrl + route;
    }

    /**
     * Maps a chooser result to a code: 0 for any other request code or a WOYM extra that unwraps
     * to null, 4 for a false custom result, 2 for a true one, 3 after starting WOYM creation, and
     * 1 after queuing a share job.
     */
    public static int handleActivityResult(Activity a, EventBus bus, int requestCode, Intent data,
                                           ContentCategory contentCategory, String userId,
                                           String activityId, com.birbit.android.jobqueue.JobManager jobManager) {
        // 213 is the request code launchShare and startWithPreviews start the chooser with, so
        // only their results are handled.
        if (requestCode != 213) {
            return 0;
        }
        if (data != null) {
            // The custom result extra is checked before the WOYM extra, so an intent carrying both
            // is decided by it alone.
            if (data.hasExtra("EXTRA_CUSTOM_RESULT")) {
                boolean result = data.getBooleanExtra("EXTRA_CUSTOM_RESULT", false);
                if (!result) {
                    return 4;
                }
                // nothing to do here
                return 2;
            }
            // eine activity die WOYM zurückgibt
            if (data.hasExtra("EXTRA_WOYM")) {
                WOYM woym = Parcels.unwrap(data.getParcelableExtra("EXTRA_WOYM"));
                if (woym == null) {
                    return 0;
                }
                // The returned WOYM continues in its own creation flow with the job manager and
                // event bus; no share job is queued on this path.
                woym.startCreating(a, jobManager, bus, null);
                return 3;
            }
        }

        // shared wurde über die Activity ausgeführt
        jobManager.addJobInBackground(new ActivityPostJob(contentCategory, userId, ObjectType.SHARE, activityId));
        return 1;
    }

    /**
     * Text goes in first, then an image is resolved and downloaded if there is one, and only then
     * is the chooser launched; with an image the launch happens later, from Glide's callback.
     */
    public static void shareMediaWithImage(Activity activity, Fragment fragment,
                                           boolean logged, String title, String subject,
                                           String msg, String urlWithImage, BaseModel source, WOYM woym,
                                           String userId, MediaContainer mediaContainer,
                                           ContentCategory contentCategory, String categoryId,
                                           String targetId) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // title becomes EXTRA_SUBJECT and is set only when non-empty.
        if (!EmptyUtils.isEmptyString(title)) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        }

        boolean hasSubject = !EmptyUtils.isEmptyString(subject);
        boolean hasMsg = !EmptyUtils.isEmptyString(msg);
        // Subject and message are joined with a blank line, e.g. A and B give A\n\nB; either one
        // alone is sent as is, and with neither no EXTRA_TEXT is set.
        if (hasSubject && hasMsg) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, subject + "\n\n" + msg);
        } else if (hasSubject) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, subject);
        } else if (hasMsg) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        }
        String image = urlWithImage;
        // The container supplies an image only when no URL was given, trying the thumb, then the
        // target, then the container's plain URL.
        if (EmptyUtils.isEmptyString(urlWithImage) && mediaContainer != null) {
            if (mediaContainer.getThumb() != null) {
                image = MediaImageUrls.getMediaDefaultImageUrl(mediaContainer.getThumb());
            } else if (mediaContainer.getTarget() != null) {
                image = MediaImageUrls.getMediaDefaultImageUrl(mediaContainer.getTarget());
            } else {
                image = MediaImageUrls.getContainerPlainImageUrl(mediaContainer);
            }

        }
        if (!EmptyUtils.isEmptyString(image)) {
            Context applicationContext;
            // fragment must be non-null when activity is null; a null context, as from a detached
            // fragment, ends the call without sharing.
            if (activity == null) {
                applicationContext = fragment.getContext();
            } else {
                applicationContext = activity;
            }
            if (applicationContext == null) {
                return;
            }
            // The anonymous listener can capture only effectively final locals, and image was
            // reassigned above, hence the copy.
            String finalImage = image;
            Glide.with(applicationContext).asFile().load(image).listener(new BitmapLoadListener<File>() {
                @Override
                public boolean onLoaded(File resource, Object model) {
                    File share = resource;
                    // A null or missing file still leads to sharing, just without an attached
                    // stream and with the text type kept.
                    if (resource != null && resource.exists()) {
                        share = FileUtils.prepareForSharing(applicationContext, resource);
                        if (share != null) {
                            // The file is exposed through the app's FileProvider authority instead
                            // of a file path, and the type switches to image/png.
                            Uri uri = FileProvider.getUriForFile(applicationContext, AndroidUtils.getProviderAuthority(applicationContext), share);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            shareIntent.setType("image/png");
                        }
                    }
                    // Positional call: the share title lands in the subject parameter, subject in
                    // text and msg in title; the launchShare call below uses the same mapping.
                    shareWithOptions(activity, fragment, logged, shareIntent, title, subject, msg, finalImage, source, woym, userId, contentCategory, categoryId, targetId);
                    return super.onLoaded(share, model);
                }
            }).preload();
        } else {
            // Without an image the chooser starts at once, with no download step.
            launchShare(activity, fragment, logged, shareIntent, title, subject, msg, image, source, woym, userId, contentCategory, categoryId, targetId);
        }
    }

    /**
     * Shortcut for shareMediaWithImage without a WOYM object, so a preview chooser builds a
     * default one.
     */
    public static void shareMedia(Activity activity, Fragment fragment, boolean logged,
                                  String title, String subject, String msg, String urlWithImage,
                                  BaseModel source, String userId, MediaContainer mediaContainer,
                                  ContentCategory contentCategory, String categoryId,
                                  String targetId) {
        shareMediaWithImage(activity, fragment, logged, title, subject, msg, urlWithImage, source,
                null, userId, mediaContainer, contentCategory, categoryId, targetId);
    }

    /**
     * Launches the system chooser with the shared items
     */
    private static void launchShare(Activity activity, Fragment fragment, boolean showPreviews,
                                    Intent other, String subject, String text, String title,
                                    String imageUrl, BaseModel source, WOYM woym, String userId,
                                    ContentCategory contentCategory, String categoryId, String targetId) {
        // The chooser title comes from the activity, else the fragment, else a fixed English word.
        Intent chooser = Intent.createChooser(other,
                activity != null ? activity.getString(R.string.share) :
                        fragment != null ? fragment.getString(R.string.share) : "Share"
        );
        // setFlags replaces any flags on the chooser with read-URI permission alone.
        chooser.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // from Android 10 on, every possible target gets read access to the shared file
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && activity != null) {
            Uri uri = other.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri != null) {
                // Grants read access to every package that can handle the inner send intent;
                // without an activity this step is skipped and only the flag applies.
                List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(other, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }
        // Previews need both the caller's flag and the fitness app variant; otherwise the plain
        // chooser starts.
        if (showPreviews && BaseApp.isFitnessVariant()) {
            startWithPreviews(activity, fragment, chooser, title, contentCategory,
                    source, woym, userId, subject, text, imageUrl, categoryId, targetId);
        } else {
            try {
                // A given fragment receives the result in preference to the activity, and with
                // neither nothing starts; a missing handler is only logged.
                if (fragment != null) {
                    fragment.startActivityForResult(chooser, 213);
                } else if (activity != null) {
                    activity.startActivityForResult(chooser, 213);
                }
            } catch (ActivityNotFoundException e) {
                Logger.d(e);
            }
        }
    }

    /**
     * Puts two custom entries, a WOYM one and a Facebook one, ahead of the system targets in the
     * passed chooser, then starts it.
     */
    private static void startWithPreviews(Activity activity, Fragment fragment, Intent other,
                                          String title, ContentCategory contentCategory,
                                          BaseModel source, WOYM woym, String userId, String subject,
                                          String text, String imageUrl, String categoryId, String targetId) {
        boolean fromPost = false;
        Media finalImage = null;
        String finalSubject = subject;

        // Poi is tested first, so a Poi never reaches the BaseTitleMediaModel branch; both
        // branches mark the share as coming from a post, use the model title when subject is empty
        // and take header or thumb media as the image.
        if (source instanceof Poi) {
            fromPost = true;
            if (EmptyUtils.isEmptyString(subject)) {
                finalSubject = ((Poi) source).getTitle();
            }
            MediaContainer mc = ((Poi) source).getMedia();
            if (mc != null) {
                finalImage = mc.getHeaderOrThumbMedia();
            }
        } else if (source instanceof BaseTitleMediaModel) {
            fromPost = true;
            if (EmptyUtils.isEmptyString(subject)) {
                finalSubject = ((BaseTitleMediaModel) source).getTitle();
            }
            MediaContainer mc = ((BaseTitleMediaModel) source).getMedia();
            if (mc != null) {
                finalImage = mc.getHeaderOrThumbMedia();
            }
        } else if (!EmptyUtils.isEmptyString(text)) {
            finalSubject = text;
        }

        // Without a category, one is derived from the source model.
        if (contentCategory == null) {
            contentCategory = RequestFactory.getActivityType(source);
        }

        // Media from the model overrides the imageUrl passed in.
        if (finalImage != null) {
            imageUrl = finalImage.getImageUrl();
        }

        List<Intent> result = new ArrayList<>();
        // A supplied WOYM is reused; otherwise a default one is built with type 0, one image when
        // a URL exists, a single timeline 0, userId stored as activityId, and the resolved
        // category and subject.
        if (woym != null) {
            // WOYM collage angelegt
            result.add(createWoymIntent(resolveContext(activity, fragment), woym));
        } else {
            // WOYM basiserzeugen ohne dialog
            woym = new WOYM();
            woym.type = 0;
            if (!EmptyUtils.isEmptyString(imageUrl)) {
                woym.images = new ArrayList<>();
                Image img = new Image();
                img.url = imageUrl;
                woym.images.add(img);
            }
            woym.timelines = new ArrayList<>();
            woym.timelines.add(0);
            woym.activityId = userId;
            woym.shareActivityType = contentCategory;
            woym.shareMode = true;
            woym.text = finalSubject;
            result.add(createWoymIntent(resolveContext(activity, fragment), woym));
        }

        // facebook
        result.add(createFacebookIntent(resolveContext(activity, fragment), finalSubject, title, imageUrl, fromPost));

        // EXTRA_INITIAL_INTENTS places these entries at the front of the chooser list.
        other.putExtra(Intent.EXTRA_INITIAL_INTENTS, result.toArray(new Parcelable[0]));
        // Unlike launchShare, this prefers the activity, so the result goes to it when both are
        // given; fragment must be non-null when activity is null.
        if (activity != null) {
            activity.startActivityForResult(other, 213);
        } else {
            fragment.startActivityForResult(other, 213);
        }
    }
}
