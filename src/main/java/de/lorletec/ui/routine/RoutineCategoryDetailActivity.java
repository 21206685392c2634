/*
 * Shows one routine profile's category (header image, texts, duration, progress) with a row of
 * sibling profiles and a list of scheduled posts. It starts either from a parceled profile,
 * binding it at once, or from a notification carrying a category id, binding only when results
 * arrive. Both paths enqueue RoutineProfilesJob, and job results come back through main-thread
 * EventBus subscribers. The fields profile and category hold the current selection and must be set
 * before any binding method runs. Picking another profile, toggling active or finishing a schedule
 * each enqueue a further job whose result updates the matching views.
 */
package de.lorletec.ui.routine;

import org.greenrobot.eventbus.Subscribe;
import app.image.DataListAdapter;
import app.image.NewsDates;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import adapters2.RecyclerAdapterController;
import app.notification.PushNotification;
import org.parceler.Parcels;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.routine.RoutineCategory;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.api.modelnoproguard.routine.RoutineSchedule;
import de.lorletec.core.jobs.routines.RoutineJob;
import de.lorletec.core.jobs.routines.RoutineProfileJob;
import de.lorletec.core.jobs.routines.RoutineProfileListJob;
import de.lorletec.core.jobs.routines.RoutineProfilesJob;
import de.lorletec.databinding.ActivityRoutineCategoryDetailBinding;
import de.lorletec.ui.base.ToolbarEventActivity;
import de.lorletec.ui.routine.adapters.RoutinesCategoryAdapter;
import de.lorletec.ui.routine.adapters.RoutinesPostAdapter;

import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class RoutineCategoryDetailActivity extends ToolbarEventActivity<ActivityRoutineCategoryDetailBinding> {

    /**
     * Request code checked in onActivityResult; results arriving with any other code are ignored
     * by this activity.
     */
    private static final int REQ_SCHEDULE = 251;

    private RoutinesPostAdapter postAdapter;
    private RoutinesCategoryAdapter categoryAdapter;
    /**
     * Current selection; category is always reassigned from profile.getCategory() whenever profile
     * changes, so the two stay paired.
     */
    private RoutineProfile profile;
    private RoutineCategory category;

    /**
     * Both list adapters are rebuilt on every profiles result rather than updated in place.
     */
    private DataListAdapter<RoutineSchedule, RoutinesPostAdapter.ViewHolder> postList;
    private DataListAdapter<RoutineProfile, RoutinesCategoryAdapter.ViewHolder> categoryList;

    /**
     * Requires a non-null profile; category is assigned first because updateActiveButton and
     * bindProgress read profile and category.duration.
     */
    private void bindCategory() {
        this.category = profile.getCategory();
        updateActiveButton();
        bindProgress();
        // An empty description hides the text view instead of showing blank space.
        if (EmptyUtils.isEmptyString(category.desc)) {
            binding.textView1.setVisibility(View.GONE);
        } else {
            binding.textView1.setText(category.desc);
        }
        binding.textView8.setText(category.title);
        binding.textView7.setText(category.sub_title);
        if (profile.created != null) {
            // Prefixes the localized "created" label to the formatted date, rendered bold through
            // HTML markup.
            binding.textView6.setText(Html.fromHtml(getString(R.string.created) + " <b>" + NewsDates.formatDate(profile.created) + "</b>"));
            binding.textView6.setVisibility(View.VISIBLE);
        } else {
            binding.textView6.setVisibility(View.GONE);
        }
        loadHeaderImage();
    }

    private void onToggleClick(View v) {
        toggleActive();
    }

    /**
     * An empty header URL shows the placeholder drawable and starts no Glide request; otherwise
     * the image is downsampled so it is at most the target size.
     */
    protected void loadHeaderImage() {
        String url = category.getHeaderUrl();
        if (EmptyUtils.isEmptyString(url)) {
            binding.imageView.setImageResource(R.drawable.empty_graphicloads2);
            return;
        }
        Glide.with(this).load(url).downsample(DownsampleStrategy.AT_MOST).into(new CustomViewTarget<ImageView, Drawable>(binding.imageView) {
            // Failure and clearing are no-ops, so the view keeps whatever it showed before.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // overlay the header image with the mask
                Drawable mask = ContextCompat.getDrawable(RoutineCategoryDetailActivity.this, R.color.img_routine_mask_v2);
                // LayerDrawable draws later layers on top, so the mask is placed second to tint
                // over the loaded image.
                Drawable[] layers = new Drawable[]{resource, mask};
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                binding.imageView.setImageDrawable(layerDrawable);
            }

        });
    }

    private void onScheduleClick(RoutineSchedule scd, int pos, View v, RecyclerView.ViewHolder holder) {
        RoutinePostDetailActivity.startFromSchedule(this, scd);
    }

    /**
     * Requests all profiles of the given category with only the listed fields and the category
     * populated; the result is handled in onGetRoutineCatDetailJobEvent.
     */
    private void requestCategory(String id) {
        enqueueJob(RoutineProfilesJob.newParams(sessionId).
                category(id).
                withFields("created,routine_category.media,routine_category.title,routine_category.sub_title,routine_category.desc,routine_category.duration,schedule,status,progress").
                withPopulate("routine_category", true).
                withLimit(0).build());
    }

    /**
     * On the notification path profile stays null until the first result, so a click before then
     * does nothing.
     */
    private void toggleActive() {
        if (profile == null) {
            return;
        }
        // Sends the inverted active flag; the updated profile returns through
        // onEditRoutinesJobEvent.
        enqueueJob(RoutineProfileJob.newParams(sessionId).active(!profile.isActive()).withId(profile.id).build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditRoutinesJobEvent(RoutineProfileJob.RoutineProfileResult event) {
        // A true result from showErrorIfMatchContext ends handling here, leaving the current state
        // untouched.
        if (event.showErrorIfMatchContext(this, sessionId)) {
            return;
        }
        // A null value changes nothing; otherwise the new profile replaces the selection and its
        // row and button are refreshed.
        if (event.value != null) {
            profile = event.value;
            categoryAdapter.updateProfileStatus(event.value);
            updateActiveButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutineCatDetailJobEvent(RoutineProfilesJob.ProfilesAndRoutinesResult event) {
        if (event.showErrorIfMatchContext(this, sessionId)) {
            binding.progressBar.setVisibility(View.GONE);
            return;
        }

        // With no profiles there is nothing to show, so the screen closes.
        if (event.value == null || EmptyUtils.isEmptyCollection(event.value.profiles)) {
            finish();
            return;
        }

        // Notification path only: the profile whose category matches the requested id becomes the
        // selection, and categoryId is cleared so later results skip this step.
        if (categoryId != null) {
            for (int i = 0; i < event.value.profiles.size(); i++) {
                RoutineProfile p = event.value.profiles.get(i);
                if (p.routine_category.equals(categoryId)) {
                    setupCategoryList(event.value, p, i);
                    bindCategory();
                    break;
                }
            }
            categoryId = null;
        }

        // Re-locates the current profile by id in the fresh list so the category row reflects new
        // data and the right selected index.
        for (int i = 0; i < event.value.profiles.size(); i++) {
            RoutineProfile p = event.value.profiles.get(i);
            if (EqualityUtils.stringsEqual(p.id, profile.id)) {
                setupCategoryList(event.value, p, i);
                break;
            }
        }

        updateActiveButton();
        bindProgress();
        binding.progressBar.setVisibility(View.GONE);

        // Post list is rebuilt from the routines returned with the profiles, bound to the current
        // profile.
        this.postAdapter = new RoutinesPostAdapter(this, profile, event.value.routines);
        this.postList = new DataListAdapter<>(binding.recyclerView2, postAdapter);
        postList.setOnItemClickListener((schedule, position, view, holder) -> onScheduleClick(schedule, position, view, holder));
    }

    /**
     * Stores the selection, builds the category row with index i marked as selected, and wires
     * clicks on other profiles.
     */
    private void setupCategoryList(RoutineProfilesJob.ProfilesAndRoutines result, RoutineProfile p, int i) {
        profile = p;
        category = profile.getCategory();
        this.categoryAdapter = new RoutinesCategoryAdapter(result.profiles, i);
        this.categoryList = new DataListAdapter<>(binding.recyclerView, categoryAdapter, false, false);
        categoryList.setOnItemClickListener(new RecyclerAdapterController.OnItemClickListener<RoutineProfile>() {
            @Override
            public void onItemClick(final RoutineProfile it, int pos, View v, RecyclerView.ViewHolder vh) {
                // Clicking the already selected profile is ignored, avoiding a needless reload.
                if (profile.id.equals(it.id)) {
                    return;
                }
                profile = it;
                bindCategory();
                binding.progressBar.setVisibility(View.VISIBLE);
                // Shows the spinner and loads that category's routines; onGetRoutinesJobEvent
                // hides it and refills the post list.
                enqueueJob(RoutineJob.newParams(sessionId).withId(profile.getCategory().id).build());
            }
        });
        // Scrolls one item before the selection so its left neighbour stays visible, e.g. i = 3
        // scrolls to position 2; i = 0 leaves the list at the start.
        if (i > 0) {
            binding.recyclerView.scrollToPosition(i - 1);
        }
    }

    /**
     * Duration uses the plural resource with the count itself, e.g. 7 gives "7" plus the plural
     * form for 7.
     */
    private void bindProgress() {
        binding.textView2.setText(String.format(Locale.ROOT, "%d %s", category.duration, getResources().
                        getQuantityString(R.plurals.days, category.duration)));
        // Progress shows one decimal, e.g. 42.57 gives "42.6%", while the indicator gets the
        // truncated integer 42.
        binding.textView5.setText(String.format(Locale.ROOT, "%.1f%%", profile.progress));
        binding.progressIndicator.setProgress((int) profile.progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutineProfilesJobEvent(RoutineProfileListJob.RoutineProfileListResult event) {
        if (event.showErrorIfMatchContext(this, sessionId)) {
            return;
        }
        if (EmptyUtils.isEmptyCollection(event.value)) {
            return;
        }
        // Only the first profile of the result is read, and only its progress is copied, leaving
        // the rest of the current profile as it was.
        RoutineProfile p = event.value.get(0);
        // only the progress is taken over from the received profile
        this.profile.progress = p.progress;
        bindProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutinesJobEvent(RoutineJob.RoutinesResult event) {
        // The spinner shown on profile switch is hidden on both error and success paths.
        if (event.showErrorIfMatchContext(this, sessionId)) {
            binding.progressBar.setVisibility(View.GONE);
            return;
        }

        binding.progressBar.setVisibility(View.GONE);

        // An empty result clears the posts; otherwise schedules are loaded for the current
        // profile.
        if(EmptyUtils.isEmptyCollection(event.value)) {
            postAdapter.clear2();
        } else {
            postAdapter.loadSchedules(profile, event.value, true);
        }
    }

    @Override
    public String getScreenClass() {
        return "Routine Category Detail";
    }

    @Override
    public String getScreenName() {
        // Appends the category title when available, e.g. "Routine Category Detail (Morning)";
        // otherwise the plain class name is used.
        if (profile == null || profile.getCategory() == null ||
                EmptyUtils.isEmptyString(profile.getCategory().title)) {
            return getScreenClass();
        }
        return getScreenClass() + " (" + profile.getCategory().title + ")";
    }

    /**
     * @param context   the context
     * @param profile   the selected profile belonging to a category
     */
    @SuppressWarnings("SameParameterValue")
    public static void start(Fragment context, RoutineProfile profile) {
        Intent intent = new Intent(context.getContext(), RoutineCategoryDetailActivity.class);
        // The profile is wrapped with Parceler under the key onCreate unwraps; request code 250
        // routes the result back to the calling fragment.
        intent.putExtra("EXTRA_ROUTINE_PROFILE", Parcels.wrap(profile));
        context.startActivityForResult(intent, 250);
    }

    private void updateActiveButton() {
        // Active profiles offer deactivation with the tab_unselected tint; inactive ones offer
        // activation on light gray.
        if(profile.isActive()) {
            binding.button.setText(R.string.deactivate);
            binding.button.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.tab_unselected));
        } else {
            binding.button.setText(R.string.activate);
            binding.button.setBackgroundTintList(ColorStateList.valueOf(Color.LTGRAY));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the schedule request code, RESULT_OK and a done flag in the data; an empty routine
        // id also stops processing.
        if(requestCode == REQ_SCHEDULE && resultCode == Activity.RESULT_OK && data !=null && data.hasExtra("EXTRA_ROUTINE_IS_DONE")) {
            String id = data.getStringExtra("EXTRA_ROUTINE");
            if(EmptyUtils.isEmptyString(id)) {
                return;
            }
            boolean isDone = data.getBooleanExtra("EXTRA_ROUTINE_IS_DONE", false);
            // The done state is updated locally first, so the list reflects it before any server
            // round trip.
            postAdapter.updateDoneState(id, isDone);

            if(isDone) {
                // reload this profile's progress
                enqueueJob(RoutineProfileListJob.newParams(sessionId).withId(profile.id).withFields("progress,schedule.is_done").loadPage(1).withLimit(1).build());
            }
        }
    }

    @Override
    protected ActivityRoutineCategoryDetailBinding createBinding(LayoutInflater inflater) {
        // Sets the binding and toolbar fields the base class uses, and wires the activate button
        // to toggleActive.
        binding = ActivityRoutineCategoryDetailBinding.inflate(inflater);
        toolbar = binding.toolbar;
        binding.button.setOnClickListener(view -> onToggleClick(view));
        return binding;
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();

        // The progress indicator takes the configured primary color only when theming is enabled.
        if (getConfiguration().isThemeEnabled()) {
            binding.progressIndicator.setIndicatorColor(getConfiguration().getPrimaryColor());
        }
    }

    /**
     * Set only between a notification start and the first profiles result; null means the parceled
     * profile path is in use.
     */
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // The notification path has no profile yet, so it only requests data; a missing
        // notification or item id closes the screen.
        if (i.hasExtra("EXTRA_TARGET_ID")) {
            // category can come from deeplink => request filtered by category
            PushNotification notif = i.getParcelableExtra("EXTRA_TARGET_ID");
            if (notif == null || EmptyUtils.isEmptyString(notif.itemId)) {
                finish();
                return;
            }
            categoryId = notif.itemId;
            requestCategory(categoryId);
        } else {
            // The parceled path binds immediately from the passed profile, then refreshes it
            // through the same category request; a missing profile closes the screen.
            profile = Parcels.unwrap(i.getParcelableExtra("EXTRA_ROUTINE_PROFILE"));
            if (profile == null) {
                finish();
                return;
            }
            bindCategory();
            requestCategory(category.id);
        }
    }
}
