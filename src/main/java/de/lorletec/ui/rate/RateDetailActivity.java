/*
 * A rating screen where the user gives stars, writes a text and, when details are enabled, fills
 * per-category scores in a second tab. onCreate reads the launch extras, sets up the tabs and the
 * optional rating list, then asks for the user's earlier rating, which onGetActivitiesEvent puts
 * into the fields. Submitting goes through validateAndSubmit and locks the stars. An existing
 * rating is deleted first, and onDeleteActivityEvent then calls submitRating. A new rating is
 * posted directly. onCreateActivityEvent returns the created activity to the caller and closes the
 * screen. The adapter exists only when detailsEnabled is true, and every use of it is guarded by
 * that flag.
 */
package de.lorletec.ui.rate;

import app.util.AndroidUtils;

import org.greenrobot.eventbus.Subscribe;

import app.core.ui.ThemeManager;
import app.model.ContentCategory;
import app.model.ObjectType;
import app.rating.RatingAdapter;
import app.search.TextItem;
import app.ui.widget.FragmentTabPagerAdapter;

import adapters2.RecyclerAdapterController;

import activity.request.ActivityListByTypeRequest;
import activity.request.ActivityLogRequest;
import activity.request.UserActivityRequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.activity.Ratings;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.ActivityDeleteJob;
import de.lorletec.core.jobs.activity.ActivityListJob;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.ActivityRateDetailBinding;
import de.lorletec.ui.base.ErrorHandlingActivity;
import de.lorletec.ui.base.QueuedEventActivity;
import de.lorletec.view.viewpager2.NoOpTabSelectedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class RateDetailActivity extends QueuedEventActivity<ActivityRateDetailBinding> {

    /**
     * These public keys are read in onCreate. EXTRA_RATING is also the key of the result intent,
     * where it carries the created activity rather than a float.
     */
    public static final String EXTRA_RATING = "EXTRA_RATING";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_MODEL_TYPE = "EXTRA_MODEL_TYPE";
    /**
     * These private keys are filled only by start, so other callers can't set them and they
     * default to false.
     */
    private static final String EXTRA_IS_RATED = "EXTRA_IS_RATED";
    private static final String EXTRA_MODEL_DETAILS = "EXTRA_MODEL_DETAILS";
    private static final String EXTRA_DETAILS_ENABLED = "EXTRA_DETAILS_ENABLED";

    private String modelId;
    private ContentCategory modelType;
    private boolean isRated;
    private boolean showModelDetails;
    private boolean detailsEnabled;

    private RatingAdapter adapter;

    /**
     * Package-private so that RateDetailPresenterInjector can assign it. onPostViewCreated
     * dereferences it, so it must be set before that runs.
     */
    ThemeManager presenter;

    /**
     * Requests at most one RATE activity by the current profile on this target, with only the
     * three body fields. The answer arrives in onGetActivitiesEvent.
     */
    private void loadActivities() {
        ActivityListJob.ActivityListJobBuilder params = ActivityListJob.builder(sessionId)
                .setTargetType(modelType)
                .setActivityType(ObjectType.RATE);
        params.userId = getConfig().getProfileId();
        params.targetId = modelId;
        params.withLimit(1).withFields("body_str,body_num,body_num_detailed");
        dispatch(params.createJob());
    }

    @Override
    public String getScreenName() {
        return "Ratings Detail";
    }

    @Override
    protected void onPostViewCreated() {
        if (presenter.isThemeEnabled()) {
            presenter.applySecondaryTint(this, binding.tabLayout, binding.add);

            presenter.tintToolbar(this, binding.toolbar, false);
        }
    }

    @Override
    protected ActivityRateDetailBinding createBinding(LayoutInflater inflater) {
        // The submit button and the keyboard send action both end in validateAndSubmit.
        binding = ActivityRateDetailBinding.inflate(inflater);
        binding.add.setOnClickListener(this::onSubmitClick);
        binding.etTitle.setOnEditorActionListener(this::onEditorAction);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        Intent it = getIntent();
        float rating = it.getFloatExtra(EXTRA_RATING, 0f);

        String title = it.getStringExtra(EXTRA_TITLE);
        modelId = it.getStringExtra(EXTRA_ID);
        isRated = it.getBooleanExtra(EXTRA_IS_RATED, false);
        showModelDetails = it.getBooleanExtra(EXTRA_MODEL_DETAILS, false);
        detailsEnabled = it.getBooleanExtra(EXTRA_DETAILS_ENABLED, false);

        // A missing extra yields null, which is then passed as the target type to every job.
        modelType = (ContentCategory) it.getSerializableExtra(EXTRA_MODEL_TYPE);

        ab.setTitle(title);
        ab.setSubtitle(R.string.done);
        binding.ratingBar.setRating(rating);

        setupTabs();
        // The list and the adapter are built only when details are enabled, which is why later
        // adapter calls check detailsEnabled.
        if (detailsEnabled) {
            binding.mListView.setHasFixedSize(true);
            binding.mListView.setNestedScrollingEnabled(false);
            LinearLayoutManager lm = new LinearLayoutManager(this);
            adapter = new RatingAdapter(this, null, R.layout.view_rating_card);
            new RecyclerAdapterController<>(binding.mListView, adapter, false, true, lm);
        }
        // The earlier rating loads after the views are ready, because its handler writes into
        // etTitle, ratingBar and adapter.
        loadActivities();
    }

    private void setupTabs() {
        // The pager is built in code and gives the tab layout its tabs from tabItems.
        ViewPager pager = new ViewPager(this);
        ArrayList<TextItem> tabItems = new ArrayList<>();
        tabItems.add(new TextItem(getString(R.string.review)));
        // Without details only the review tab exists and the tab bar is hidden, so the text area
        // stays as laid out.
        if (detailsEnabled) {
            tabItems.add(new TextItem(getString(R.string.rate_details)));
        } else {
            binding.tabLayout.setVisibility(View.GONE);
        }

        pager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), tabItems));
        binding.tabLayout.setupWithViewPager(pager);
        // When the selected tab is the first, the text entry area is shown and the details hidden. Any other tab
        // hides the keyboard and shows the details instead.
        binding.tabLayout.addOnTabSelectedListener(new NoOpTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    binding.secondShadowLayout.setVisibility(View.GONE);
                    binding.llCheckCodeContainer.setVisibility(View.VISIBLE);
                } else {
                    AndroidUtils.hideKeyboard(RateDetailActivity.this);
                    binding.secondShadowLayout.setVisibility(View.VISIBLE);
                    binding.llCheckCodeContainer.setVisibility(View.GONE);
                }
            }
        });
        if (showModelDetails) {
            // Index 1 is the details tab, so showModelDetails opens the screen on it.
            pager.setCurrentItem(1);
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return handleEditorAction(actionId);

    }

    private void onSubmitClick(View v) {
        validateAndSubmit();
    }

    private boolean handleEditorAction(int actionId) {
        // Only the send action submits and returns true to consume it. Any other action returns
        // false and is left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            validateAndSubmit();
            return true;
        }
        return false;
    }

    /**
     * Validates & submits the input
     */
    private void validateAndSubmit() {
        hideKeyboard();
        // The text must have at least 10 characters. For example, 9 characters shows the
        // minimum-length toast and sends nothing, while 10 passes.
        if (binding.etTitle.getText().toString().length() < 10) {
            Toast.makeText(this, R.string.post_rating_validation_min, Toast.LENGTH_LONG).show();
        } else {
            if (detailsEnabled) {
                Ratings r = adapter.toRatingDetailed();
                // This check applies only while the details tab is selected. Nothing is sent if
                // isComplete() returns true or any of the seven categories is 0. On the review tab
                // the check is skipped.
                if (binding.tabLayout.getSelectedTabPosition() == 1 && (r.isComplete() || r.recommendation == 0
                        || r.impression == 0 || r.price == 0 || r.accessibility == 0
                        || r.personal == 0 || r.cleanliness == 0 || r.atmosphere == 0)) {
                    Toast.makeText(this, R.string.post_rating_validation_incomplete, Toast.LENGTH_SHORT).show();
                    return;
                }

                // When isComplete() is true, a star value of 0 is rejected.
                if (r.isComplete() && binding.ratingBar.getRating() == 0) {
                    Toast.makeText(this, R.string.post_rating_validation_stars, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Locks the stars while the request is pending. onCreateActivityEvent and
            // onDeleteActivityEvent unlock them again on error.
            binding.ratingBar.setIsIndicator(true);
            // isRated comes from the launch extras and defaults to false.
            if (isRated) {
                // delete the previous rating first; the new one is posted afterwards
                dispatch(ActivityDeleteJob.builder(sessionId)
                        .setTargetType(modelType)
                        .setActivityType(ObjectType.RATE)
                        .withId(modelId)
                        .build());
            } else {
                submitRating();
            }
        }
    }

    /**
     * Submits the new rating
     */
    private void submitRating() {
        // Three body variants exist. With details enabled and isComplete() true, only stars and
        // text are sent. With details enabled otherwise, the detailed ratings are added. Without
        // details, null is passed for them.
        if (detailsEnabled) {
            if (adapter.toRatingDetailed().isComplete()) {
                dispatch(new ActivityPostJob(modelType, modelId, ObjectType.RATE,
                        new ActivityApi.RatePostBody(binding.ratingBar.getRating(),
                                binding.etTitle.getText().toString()), sessionId));
            } else {
                dispatch(new ActivityPostJob(modelType, modelId, ObjectType.RATE,
                        new ActivityApi.RatePostBody(binding.ratingBar.getRating(),
                                binding.etTitle.getText().toString(), adapter.toRatingDetailed()), sessionId));
            }
        } else {
            dispatch(new ActivityPostJob(modelType, modelId, ObjectType.RATE,
                    new ActivityApi.RatePostBody(binding.ratingBar.getRating(),
                            binding.etTitle.getText().toString(), null), sessionId));
        }
    }

    /**
     * returns old activity details
     *
     * @param request the corresponding event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(ActivityListByTypeRequest request) {
        // Responses for another session are dropped, so requests from other screens can't fill
        // this form.
        if (ErrorHandlingActivity.isInvalidResponse(request, sessionId)) {
            return;
        }
        // The text field is enabled once the answer arrives, even if it reports an error.
        binding.etTitle.setEnabled(true);

        if (!showErrorIfAny(request)) {
            if (request.value != null) {
                List<UserActivity> res = request.value;
                // An empty list gives null and leaves the fields as set in onCreate. Only the
                // first entry is read, which matches the limit of 1.
                UserActivity activity = res.isEmpty() ? null : res.get(0);
                if (activity != null) {
                    binding.etTitle.setText(activity.getBody());
                    binding.ratingBar.setRating(activity.getBodyNum());
                    if (detailsEnabled) {
                        adapter.applyRatings(activity.bodyNumDetailed, true);
                    }
                }
            }
        }
    }


    /**
     * sent after a user gives rating
     *
     * @param request the corresponding event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(UserActivityRequest request) {
        if (ErrorHandlingActivity.isInvalidResponse(request, sessionId)) {
            return;
        }
        // This runs for every response of this session, whether it failed or succeeded, before the
        // error check.
        decrementPending();
        if (showErrorIfAny(request)) {
            binding.ratingBar.setIsIndicator(false);
            return;
        }

        // A creation time later than the device clock is replaced by the current time. For
        // example, a server time a minute ahead becomes now, so the caller never receives a future
        // date.
        if (request.value.getCreated() != null && request.value.getCreated().after(new Date())) {
            request.value.created = new Date();
        }

        Intent intent = new Intent();
        intent.putExtra(EXTRA_RATING, request.value);

        // The caller receives RESULT_OK and the activity under EXTRA_RATING with request code 217.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Delete event
     * <p/>
     * If deletion was successful it will call the "submitRating" method.
     *
     * @param event the corresponding event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(ActivityLogRequest event) {
        if (handleError(event, sessionId)) {
            // Only a failure of this screen's own delete unlocks the stars.
            if (!ErrorHandlingActivity.isInvalidResponse(event, sessionId)) {
                binding.ratingBar.setIsIndicator(false);
            }
            return;
        }
        // The new rating is posted only after the delete succeeds, so the old one is removed
        // before the new one is created.
        submitRating();
    }


    /**
     * Start Rating Detail Activity
     *
     * @param activity      the calling activity
     * @param rating        rating value
     * @param modelId       model id
     * @param modelTitle    the model title
     * @param isRated       is event rated
     * @param modelType     model type (see ContentCategory)
     * @param modelDetails  true if the details tab should be shown
     * @param detailsConfig true if the details tab is configured
     */
    public static void start(Activity activity,
                             Float rating, String modelId, String modelTitle,
                             Boolean isRated, ContentCategory modelType, boolean modelDetails, boolean detailsConfig) {
        // A Float or Boolean argument is stored as a boxed extra. A null value makes onCreate fall
        // back to 0f or false.
        Intent it = new Intent(activity, RateDetailActivity.class);
        it.putExtra(RateDetailActivity.EXTRA_RATING, rating);
        it.putExtra(RateDetailActivity.EXTRA_ID, modelId);
        it.putExtra(RateDetailActivity.EXTRA_TITLE, modelTitle);
        it.putExtra(RateDetailActivity.EXTRA_IS_RATED, isRated);
        it.putExtra(RateDetailActivity.EXTRA_MODEL_TYPE, modelType);
        it.putExtra(RateDetailActivity.EXTRA_MODEL_DETAILS, modelDetails);
        it.putExtra(RateDetailActivity.EXTRA_DETAILS_ENABLED, detailsConfig);

        activity.startActivityForResult(it, 217);
    }
}
