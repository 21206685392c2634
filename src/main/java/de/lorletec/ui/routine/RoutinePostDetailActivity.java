/*
 * Shows the detail screen for a routine or a routine reminder, with a header image or video
 * thumbnail, an icon, a title, an HTML description and up to two action buttons. onCreate picks
 * one of three entry paths from the intent extras: a push notification with a target id, a
 * reminder parcel, or a routine parcel. Each path builds the routine and reminder objects, then
 * binds the header, loads the media and enqueues background jobs. Job results arrive as event-bus
 * events on the main thread and update the button state or finish the activity with a result. The
 * three start methods launch it with request code 251.
 */
package de.lorletec.ui.routine;

import app.image2.ImageLoader;
import app.model2.Dimensions;
import app.notification.PushNotification;
import app.routine.RoutineDayEntry;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.image.ServiceClient;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineReminder;
import de.lorletec.api.modelnoproguard.routine.RoutineReminderReferences;
import de.lorletec.api.modelnoproguard.routine.RoutineSchedule;
import de.lorletec.core.jobs.routines.RoutineProfileListJob;
import de.lorletec.core.jobs.routines.RoutineReminderJob;
import de.lorletec.databinding.ActivityRoutineDetailBinding;
import de.lorletec.ui.base.ToolbarEventActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.GalleryResultHelper;
import de.lorletec.ui.videos.FullScreenPlayerActivity;

import org.parceler.Parcels;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class RoutinePostDetailActivity extends ToolbarEventActivity<ActivityRoutineDetailBinding> {

    /**
     * Package-private so RoutinePostDetailFieldSetter can inject it; only thumbWidth is read, when
     * sizing the icon in loadMedia, so it must be set before onCreate runs.
     */
    ImageLoader dataProvider;
    private int screenWidth;
    /**
     * True only when opened with a routine parcel whose isReminder is false; it selects the job
     * actions in scheduleReminderJob and removeReminder and the name in getScreenClass.
     */
    private boolean isRoutineMode;

    private Routine routine;
    private RoutineReminder reminder;
    private Dimensions imageSizeConfig;
    /**
     * Set in onCreate and replaced by reminder-list results; updateButtons hides button2 while it
     * is true.
     */
    private boolean hasReminder;
    private boolean isDone;

    /**
     * Set when a routine arrives without the is-done extra, so its done state must come from the
     * schedule.
     */
    private boolean isNewRoutine;
    /**
     * Push entry: only the reminder id is known, so scheduleReminderJob fetches the rest with
     * action 2.
     */
    private boolean fromTargetId;
    /**
     * When true, scheduleReminderJob ends by loading the routine profile, whose schedule decides
     * isDone.
     */
    private boolean needsScheduleRefresh;
    private boolean streamThumb;

    private void loadMedia() {

        // Prefers the video thumbnail; imageView2 is the video icon, so it is visible only when a
        // video thumbnail exists.
        String link = routine.getVideoThumbUrl(imageSizeConfig);
        if (EmptyUtils.isEmptyString(link)) {
            // no video thumbnail: fall back to the image and hide the video icon
            link = routine.getImageUrl(imageSizeConfig);
            binding.imageView2.setVisibility(View.GONE);
        } else {
            binding.imageView2.setVisibility(View.VISIBLE);
        }

        // With neither URL, a gradient is shown and the early return also skips the icon step,
        // leaving roundedImageView as the layout sets it.
        if (EmptyUtils.isEmptyString(link)) {
            binding.imageView.setImageResource(R.drawable.image_gradient_white);
            return;
        }

        RequestBuilder<Drawable> request = Glide.with(this).load(link);

        // Raw type so either override branch can be chained; it stays null when listThumb is
        // empty, so no thumbnail request is attached.
        RequestBuilder thumbRequest = null;
        if (!EmptyUtils.isEmptyString(routine.listThumb)) {
            thumbRequest = Glide.with(this).load(routine.listThumb);

            // Integer.MIN_VALUE keeps the original size
            if (streamThumb) {
                thumbRequest.override(screenWidth, Integer.MIN_VALUE).optionalFitCenter();
            } else {
                thumbRequest.override(Integer.MIN_VALUE).dontTransform();
            }
        }

        // A custom target instead of into(imageView) so the loaded drawable can be layered; the
        // empty failure and clear callbacks leave the current image in place.
        request.thumbnail(thumbRequest).into(new CustomViewTarget<ImageView, Drawable>(binding.imageView) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // LayerDrawable draws layers in array order, so the gradient color is painted over
                // the loaded image.
                Drawable[] layers = new Drawable[]{resource, ContextCompat.getDrawable(RoutinePostDetailActivity.this, R.color.image_gradient_black)};
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                binding.imageView.setImageDrawable(layerDrawable);
            }
        });

        final String iconUrl = routine.getIconUrl();
        if (EmptyUtils.isEmptyString(iconUrl)) {
            binding.roundedImageView.setVisibility(View.GONE);
        } else {
            binding.roundedImageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(iconUrl).override(dataProvider.thumbWidth).into(binding.roundedImageView);
        }
    }

    private void bindHeader() {
        String title = routine.getTitle();
        String webViewText = routine.getDesc();

        if (EmptyUtils.isEmptyString(webViewText)) {
            binding.webView.setVisibility(View.GONE);
        } else {
            binding.webView.setVisibility(View.VISIBLE);
            // The description is rendered as read-only HTML in the web view.
            ServiceClient.setupReadOnlyWebView(binding.webView, webViewText, -1);
        }

        if (!EmptyUtils.isEmptyString(title)) {
            binding.textView.setText(title);
        } else {
            // Clears the title explicitly because bindHeader runs again after the action-2 fetch,
            // and old text must not remain.
            binding.textView.setText("");
        }
    }

    /**
     * Click on: video icon
     */
    @SuppressWarnings({"unused", "UnusedParameters"})
    private void onVideoClick(View v) {
        playVideo();
    }

    /**
     * Click on: top image
     */
    @SuppressWarnings({"unused", "UnusedParameters"})
    private void onImageClick(View v) {
        openMedia();
    }

    /**
     * Click on: mark as done
     */
    @SuppressWarnings({"unused", "UnusedParameters"})
    private void onMarkDoneClick(View v) {
        markRoutineDone();
    }

    /**
     * Click on: delete reminder
     */
    @SuppressWarnings({"unused", "UnusedParameters"})
    private void onRemoveClick(View v) {
        removeReminder();
    }

    /**
     * fetches the reminder info
     */
    private void scheduleReminderJob() {
        // Push entry: action 2 loads the reminder by id; the action-2 branch of
        // onGetRemindersJobEvent then replaces the placeholder reminder and routine.
        if (fromTargetId) {
            enqueueJob(RoutineReminderJob.newParams(sessionId)
                    .withAction(2)
                    .withId(reminder.id)
                    .createJob());
        } else if (routine.reminder && !EmptyUtils.isEmptyCollection(routine.reminder_interval)) {
            if (isRoutineMode) {
                if (isDone) {
                    // Done routines skip the query; this return also skips the profile load below,
                    // and updateButtons hides button2 for done routines anyway.
                    return;
                }
                // Routine mode: asks for at most one reminder of this routine, sorted by id, to
                // learn whether one already exists.
                enqueueJob(RoutineReminderJob.newParams(sessionId)
                        .withId(routine.id)
                        .withSortField("id")
                        .withCount(1)
                        .withLimit(1)
                        .createJob());
            } else if (isNewRoutine && !isDone && routine.isReminder && reminder != null) {
                // Reminder-flagged routine opened without a done state: asks for its reminder on
                // the given day.
                enqueueJob(RoutineReminderJob.newParams(sessionId)
                        .withDay(reminder.day)
                        .withId(routine.id)
                        .withCount(1)
                        .withLimit(1)
                        .createJob());
            }
        } else if (!routine.reminder) {
            // Routines without reminders still need the schedule so the done button reflects the
            // real state.
            needsScheduleRefresh = true;
        }
        if (needsScheduleRefresh) {
            loadRoutineProfile();
        }
    }

    private void loadRoutineProfile() {
        // The routine category is passed as the action, and one profile is requested sorted by
        // schedule; onGetRoutineProfilesJobEvent reads its schedule entries.
        enqueueJob(RoutineProfileListJob.newParams(sessionId)
                .withAction(routine.routine_category)
                .withSortField("schedule")
                .withCount(1)
                .withLimit(1)
                .createJob());
    }

    /**
     * mark current Routine as done
     */
    private void markRoutineDone() {
        // Disabled before the job to block repeated taps; only an action-1 error event enables it
        // again, and success finishes the activity.
        binding.button.setEnabled(false);
        if (reminder == null) {
            return;
        }
        // Action 1 marks the routine done for reminder.day; success returns RESULT_OK with the
        // ids.
        enqueueJob(RoutineReminderJob.newParams(sessionId)
                .withAction(1)
                .withDay(reminder.day)
                .withId(routine.id)
                .createJob());
    }

    /**
     * open Video/Image
     */
    private void openMedia() {
        // Uses the same test as loadMedia, so a tap opens the video when a video thumbnail was
        // shown and the gallery otherwise.
        if (!EmptyUtils.isEmptyString(routine.getVideoThumbUrl(imageSizeConfig))) {
            playVideo();
        } else {
            // Opens the gallery with request code 28, no social options and the single routine
            // image.
            new GalleryResultHelper.ImageGalleryBuilder(this, 28)
                    .setSocialOptionsState(GalleryActivity.SocialOptionsState.NONE)
                    .addImageUrl(routine.getImageUrl(null))
                    .start();
        }
    }

    private void playVideo() {
        MediaSimple video = routine.getVideo();
        // Does nothing when the routine has no video.
        if (video != null) {
            FullScreenPlayerActivity.startWithUrl(RoutinePostDetailActivity.this,
                    video.getUrl(), video.getThumb(imageSizeConfig, 0));
        }
    }

    /**
     * User wants to delete the Reminder
     */
    private void removeReminder() {
        binding.button2.setEnabled(false);
        // Reminder mode: action 5 deletes the reminder by id, and the activity finishes at once
        // with the reminder id and done flag, without waiting for the job result.
        if (!isRoutineMode) {
            enqueueJob(RoutineReminderJob.newParams(sessionId)
                    .withAction(5)
                    .withId(reminder.id)
                    .createJob());

            Intent intent = new Intent();
            intent.putExtra("EXTRA_REMINDER", reminder.id);
            intent.putExtra("EXTRA_ROUTINE_IS_DONE", true);
            setResult(Activity.RESULT_OK, intent);
            finish();

        } else {
            // Routine mode: action 4 by routine id; the activity stays open until the action-4
            // event toasts and finishes, or re-enables button2 on error.
            enqueueJob(RoutineReminderJob.newParams(sessionId)
                    .withAction(4)
                    .withId(routine.id)
                    .createJob());
        }
    }

    /**
     * No is-done extra is sent, so onCreate treats the routine as new and fetches the schedule to
     * learn its done state.
     */
    public static void start(Activity a, Routine r, int day, boolean streamThumb) {
        Intent i = new Intent(a, RoutinePostDetailActivity.class);
        i.putExtra("EXTRA_ROUTINE", Parcels.wrap(r));
        i.putExtra("EXTRA_ROUTINE_DAY", day);
        i.putExtra("EXTRA_STREAM_THUMB", streamThumb);
        a.startActivityForResult(i, 251);
    }

    /**
     * Sends the known done state, so onCreate skips the schedule refresh; the stream-thumb extra
     * is absent and reads as false.
     */
    public static void startFromSchedule(FragmentActivity f, RoutineSchedule schedule) {
        Intent i = new Intent(f, RoutinePostDetailActivity.class);
        i.putExtra("EXTRA_ROUTINE", Parcels.wrap(schedule.routineModel));
        i.putExtra("EXTRA_ROUTINE_DAY", schedule.day);
        i.putExtra("EXTRA_ROUTINE_IS_DONE", schedule.is_done);
        f.startActivityForResult(i, 251);
    }

    public static void startFromItem(FragmentActivity f, RoutineDayEntry schedule) {
        Intent i = new Intent(f, RoutinePostDetailActivity.class);
        // The day entry is converted to a routine first; otherwise identical to startFromSchedule.
        i.putExtra("EXTRA_ROUTINE", Parcels.wrap(schedule.toRoutine()));
        i.putExtra("EXTRA_ROUTINE_DAY", schedule.day);
        i.putExtra("EXTRA_ROUTINE_IS_DONE", schedule.is_done);
        f.startActivityForResult(i, 251);
    }

    /**
     * shows or hides the "mark as done" and reminder buttons
     */
    private void updateButtons() {
        // The mark-done button is shown only while the routine is not done.
        if (!isDone) {
            binding.button.setVisibility(View.VISIBLE);
        } else {
            binding.button.setVisibility(View.GONE);
        }
        // Example: not done, reminders on, interval non-empty and hasReminder false gives button2
        // visible and button hidden; with hasReminder true, button stays and button2 is hidden.
        if (!isDone && routine.reminder && !EmptyUtils.isEmptyCollection(routine.reminder_interval)) {
            if (hasReminder) {
                binding.button2.setVisibility(View.GONE);
            } else {
                binding.button2.setVisibility(View.VISIBLE);
                binding.button.setVisibility(View.GONE);
            }
        } else {
            binding.button2.setVisibility(View.GONE);
        }
    }

    @Override
    public String getScreenName() {
        // Appends the title when present, e.g. "Routine Detail (Morning Run)".
        if (routine != null && !EmptyUtils.isEmptyString(routine.getTitle())) {
            return getScreenClass() + " (" + routine.getTitle() + ")";
        }
        return getScreenClass();
    }

    @Override
    protected ActivityRoutineDetailBinding createBinding(LayoutInflater inflater) {
        binding = ActivityRoutineDetailBinding.inflate(inflater);
        // Hands the toolbar to the base class before the binding is returned.
        toolbar = binding.toolbar;

        binding.imageView2.setOnClickListener(this::onVideoClick);
        binding.imageView.setOnClickListener(this::onImageClick);
        binding.button.setOnClickListener(this::onMarkDoneClick);
        binding.button2.setOnClickListener(this::onRemoveClick);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // Push path: the extra carries a PushNotification, and it is checked first, so it wins
        // over the other extras.
        if (intent.hasExtra("EXTRA_TARGET_ID")) {
            // when coming from notification, the following extra is set
            PushNotification push = intent.getParcelableExtra("EXTRA_TARGET_ID");

            // Without an item id there is no reminder to fetch, so the screen closes.
            if (push == null || EmptyUtils.isEmptyString(push.itemId)) {
                finish();
                return;
            }

            // create a dummy reminder
            reminder = new RoutineReminder();
            reminder.id = push.itemId;

            // create a dummy routine
            routine = new Routine();
            // Only fields present in the push are filled; the action-2 fetch later supplies the
            // full reminder and routine.
            routine.id = push.targetId;
            routine.reminder_title = push.title;
            routine.reminder_text = push.body;

            routine.notification_media = new MediaContainerRoutine();
            routine.notification_media.image = new MediaSimple();
            routine.notification_media.image.thumb = routine.notification_media.image.url = push.thumbUrl;

            routine.isReminder = true;
            // isRoutineMode stays false here, so the screen runs in reminder mode.
            hasReminder = true;
            fromTargetId = true;
        } else if (!intent.hasExtra("EXTRA_ROUTINE")) {
            // if neither extra is set we are called from a routine reminder
            reminder = Parcels.unwrap(intent.getParcelableExtra("EXTRA_REMINDER"));
            // Each missing level (reminder, references, routine) closes the screen, as there is
            // nothing to show.
            if (reminder == null) {
                finish();
                return;
            }
            RoutineReminderReferences references = reminder.references;

            if (references == null) {
                finish();
                return;
            }

            routine = references.routine;
            if (routine == null) {
                finish();
                return;
            }

            routine.isReminder = true;
            hasReminder = true;
            // A stored reminder has no done flag, so the profile schedule must supply it.
            needsScheduleRefresh = true;
        } else {
            // called with a routine
            routine = Parcels.unwrap(intent.getParcelableExtra("EXTRA_ROUTINE"));

            if (routine == null) {
                finish();
                return;
            }
            if (intent.hasExtra("EXTRA_ROUTINE_IS_DONE")) {
                // A known done state also disables the done button up front.
                isDone = intent.getBooleanExtra("EXTRA_ROUTINE_IS_DONE", false);
                binding.button.setEnabled(!isDone);
            } else {
                isNewRoutine = true;
                needsScheduleRefresh = true;
            }

            reminder = new RoutineReminder();
            // The day defaults to 1; it matches schedule entries and is sent with the mark-done
            // job.
            reminder.day = intent.getIntExtra("EXTRA_ROUTINE_DAY", 1);
            // A routine already flagged as a reminder opens in reminder mode.
            isRoutineMode = !routine.isReminder;

            hasReminder = routine.isReminder;
        }
        // In routine mode without reminder intervals the layout's own label is kept.
        if (!isRoutineMode) {
            // reminder mode: offer "remove reminder"
            binding.button2.setText(R.string.remove_reminder);
        } else if (routine.reminder && !EmptyUtils.isEmptyCollection(routine.reminder_interval)) {
            // routine with a reminder interval: offer "remind me"
            binding.button2.setText(R.string.remind_me);
        }

        streamThumb = intent.getBooleanExtra("EXTRA_STREAM_THUMB", false);
        // setup
        screenWidth = AndroidUtils.getScreenWidth(this);
        imageSizeConfig = new Dimensions(screenWidth, 0);
        bindHeader();
        loadMedia();
        scheduleReminderJob();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings({"unused", "UnusedParameters"})
    public void onGetRemindersJobEvent(final RoutineReminderJob.RoutineReminderResult event) {
        // On an error for this session, re-enables the button that markRoutineDone or
        // removeReminder disabled, then stops.
        if (event.showErrorIfMatchContext(this, sessionId)) {
            if (event.action == 4) {
                binding.button2.setEnabled(true);
            } else if (event.action == 1) {
                binding.button.setEnabled(true);
            }
            return;
        }

        if (event.action == 4) {

            Toast.makeText(this, R.string.routine_of_day_delete_success, Toast.LENGTH_SHORT).show();
            finish();

        } else if (event.action == 1) {

            // toast the result
            Toast.makeText(this, R.string.reminder_done, Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            // Only reminder mode returns the reminder id; every success returns the routine id and
            // the done flag.
            if (!isRoutineMode) {
                intent.putExtra("EXTRA_REMINDER", reminder.id);
            }
            intent.putExtra("EXTRA_ROUTINE", routine.id);
            intent.putExtra("EXTRA_ROUTINE_IS_DONE", true);
            setResult(Activity.RESULT_OK, intent);
            finish();

        } else if (event.action == 2) {

            // An empty result or a first reminder without references cannot be shown, so the
            // screen closes.
            if (EmptyUtils.isEmptyCollection(event.value) || event.value.get(0) == null || event.value.get(0).references == null) {
                Toast.makeText(this, R.string.routine_of_day_delete_error, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // Replaces the push placeholders with fetched data, then loads the schedule and binds
            // header and media again.
            reminder = event.value.get(0);
            routine = reminder.references.routine;

            if (routine == null) {
                // toast the result
                Toast.makeText(this, R.string.routine_remove_error, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            routine.isReminder = true;
            loadRoutineProfile();
            bindHeader();
            loadMedia();

        } else {
            // Other results are reminder lists: any entry means a reminder exists.
            hasReminder = !EmptyUtils.isEmptyCollection(event.value);

            // In routine mode isReminder is false, so the reminder object stays a holder for the
            // day.
            if (hasReminder && routine.isReminder) {
                if (reminder != null) {
                    reminder.id = event.value.get(0).id;
                } else {
                    reminder = event.value.get(0);
                }
            }
            updateButtons();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings({"unused", "UnusedParameters"})
    public void onGetRoutineProfilesJobEvent(final RoutineProfileListJob.RoutineProfileListResult event) {
        if (event.showErrorIfMatchContext(this, sessionId)) {
            return;
        }
        // Needs a first profile with a non-empty schedule; otherwise buttons keep their state.
        if (EmptyUtils.isEmptyCollection(event.value) || EmptyUtils.isEmptyCollection(event.value.get(0).schedule)) {
            return;
        }
        // Example: routine "r1" with reminder.day 3 and entries (r1, day 2, not done) and (r1, day
        // 3, done) skips the first and sets isDone to true from the second.
        for (RoutineSchedule schedule : event.value.get(0).schedule) {
            if (!schedule.routine.equals(routine.id)) {
                continue;
            }
            if (reminder != null && reminder.day == schedule.day) {
                isDone = schedule.is_done;
                break;
            }
        }
        // Runs even when no entry matched, leaving isDone as it was.
        updateButtons();
    }

    @Override
    public String getScreenClass() {
        // The returned name is also the base of getScreenName.
        if (isRoutineMode) {
            return "Routine Detail";
        }
        return "Routine Reminder";
    }
}
