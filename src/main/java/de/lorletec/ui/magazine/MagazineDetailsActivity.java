/*
 * Shows the detail screen for a news article or an exercise, starting from either a full News or a
 * lighter NewsSimple passed in the intent. onBeforeSetup reads the extra and picks the content
 * type. When the data is incomplete, onViewsReady starts a fetch job; its result returns through
 * the Subscribe methods on the main thread, sets isReady and calls onInitialized(false) to bind
 * everything. A separate news list result fills the recommended section, minus the article on
 * screen.
 */
package de.lorletec.ui.magazine;

import app.util.EmptyUtils;
import app.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters2.RecyclerAdapterController;

import app.db.adapter.CategoryType;
import country.CountryProvider;
import app.model.ContentCategory;
import app.news.request.NewsListRequest;
import app.news.request.NewsRequest;

import ui.details.BaseDetailActivity;
import ui.details.BookingCallbacks;
import ui.details.MenulessDetailActivity;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.databinding.ActivityMagazineDetailsBinding;
import de.lorletec.ui.magazine.adapters.RecommendedListAdapter;

import workout.model.Exercise;

import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

import org.parceler.Parcels;

public class MagazineDetailsActivity extends BaseDetailActivity implements BookingCallbacks, MenulessDetailActivity {

    /**
     * onBeforeSetup fills either news or simpleNews from the intent. news is also replaced by the
     * fetch result, and exercise is set only by the exercise result.
     */
    private News news;
    private NewsSimple simpleNews;

    private Exercise exercise;

    CountryProvider countryProvider;

    /**
     * The cast relies on inflateBinding having stored a MagazineDetailsActivityBinding in binding.
     */
    private ActivityMagazineDetailsBinding getMagazineBinding() {
        return ((MagazineDetailsActivityBinding)binding).binding;
    }

    private void bindEventHeader() {

        // viewsView carries the title and authorView the formatted event date; the date label is
        // left untouched when the news has no event date.
        getMagazineBinding().viewsView.setText(title);

        Date date = NewsSimple.getEventDate(news);
        if (date != null) getMagazineBinding().authorView.setText(countryProvider.formatDate(date));

        loadHeaderImage();
    }

    private void onRecommendedItemClick(News item, int pos, View v, RecyclerView.ViewHolder h) {
        startWithNews(this, item);
    }

    private void bindDescription() {
        // An exercise shows its plain desc in dateView, and the web view is not touched.
        if (exercise != null) {
            getMagazineBinding().dateView.setVisibility(View.VISIBLE);
            getMagazineBinding().dateView.setText(exercise.desc);
            return;
        }
        if (news == null) {
            return;
        }
        String descHtml = news.getDescriptionHtml() != null ? news.getDescriptionHtml() : "";
        // compare the text between the 3-char opening and 4-char closing tag with the plain description
        if (descHtml.length() >= 7) {
            // For "<p>Hi</p>" (9 chars) this yields "Hi"; if that matches the plain description,
            // the text view is used instead of the web view.
            String cleanDesc = descHtml.substring(3, descHtml.length() - 4);
            if (cleanDesc.equals(news.getDescription())) {
                getMagazineBinding().contentWebView.setVisibility(View.GONE);
                getMagazineBinding().dateView.setVisibility(View.VISIBLE);
                getMagazineBinding().dateView.setText(news.getDescription());
                return;
            }
        }

        // Every other case, including a null or shorter HTML body, renders descHtml in the web
        // view.
        getMagazineBinding().contentWebView.setVisibility(View.VISIBLE);
        getMagazineBinding().dateView.setVisibility(View.GONE);
        showWebView(getMagazineBinding().contentWebView, descHtml);
    }

    private void onFirstActionClick(View item) {
        openImageGallery();
    }

    private void onSecondActionClick(View item) {
        openVideoGallery();
    }

    /**
     * The extra keys used here must match the ones onBeforeSetup reads, and onBeforeSetup checks
     * EXTRA_EVENT_SIMPLE first.
     */
    public static void startWithNews(Activity activity, News news) {
        Intent i = new Intent(activity, MagazineDetailsActivity.class);

        i.putExtra("EXTRA_EVENT", Parcels.wrap(news));

        activity.startActivity(i);
    }

    public static void startWithNewsSimple(Activity activity, NewsSimple news) {
        Intent i = new Intent(activity, MagazineDetailsActivity.class);

        i.putExtra("EXTRA_EVENT_SIMPLE", Parcels.wrap(news));

        activity.startActivity(i);
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater) {
        binding = new MagazineDetailsActivityBinding(inflater);
    }

    @Override
    protected void onInitialized(boolean fromCache) {
        // Before the fetch result arrives, only the cached header fields are bound; the
        // description, media and counters wait for real data.
        if (fromCache && !isReady) {
            // first bind from cache
            if (simpleNews != null) {
                loadImage(simpleNews.imageHeader);
                if (simpleNews.eventDate != null) {
                    getMagazineBinding().authorView.setText(countryProvider.formatDate(simpleNews.eventDate));
                }
            } else if (news != null) {
                bindEventHeader();
            }

            getMagazineBinding().viewsView.setText(title);
        } else {
            // bind real data

            if (isReady) {
                // When the data is ready, the full header is bound; otherwise the header image is
                // loaded only if the cached item had none.
                bindEventHeader();
            } else if (EmptyUtils.isEmptyString(simpleNews.imageHeader)) {
                loadHeaderImage();
            }

            bindDescription();

            // News media is shown as images and videos separately, while an exercise supplies its
            // own media container.
            if (news != null) {
                showSimpleMedia(news.media, null);
                showSimpleVideos(news.media, null);
            } else if (exercise != null) {
                showMediaFromContainer(exercise.media);
            }

            // Rating, like and share counters are shown only for news, not for exercises.
            if (exercise == null) {
                updateRatingBar();

                updateLikeCount();
                updateShareCount();
            }
        }
    }

    @Override
    public String getScreenName() {
        if (!EmptyUtils.isEmptyString(title)) {
            return getScreenClass() + " (" + title + ")";
        }
        return getScreenClass();
    }

    @Override
    protected void onPostViewCreated() {
        // Tinting applies only when the configuration enables a theme, as in getIconTint and
        // loadStatusBarColor.
        if (getConfiguration().isThemeEnabled()) {
            getConfiguration().tintToolbarAndParent(this, getMagazineBinding().collapsingToolbar);
        }
    }

    @Override
    protected int getToolbarColorRes() {
        return R.color.black_alpha_bg;
    }

    @Override
    protected void updateActionBar() {
        getMagazineBinding().timeView.setText(title);
    }

    @Override
    protected int getIconTint() {
        if (!getConfiguration().isThemeEnabled()) {
            return super.getIconTint();
        }

        return getConfiguration().getButtonTextColor();
    }

    @Override
    protected int loadStatusBarColor() {
        if (!getConfiguration().isThemeEnabled()) {
            return super.loadStatusBarColor();
        }

        return getConfiguration().getDarkPrimaryColor();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetExerciseEvent(GetExerciseJob.GetExerciseJobResult result) {
        // Returns early when busManager reports this result as already delivered, so a repeated
        // result does not rebind the screen.
        if (busManager.isEventDelivered(result)) {
            return;
        }

        if (result.value != null) {
            exercise = result.value;

            // The title must be set before onInitialized(false), because its bindEventHeader shows
            // it.
            title = exercise.title;
            mediaSimple = exercise.media;

            // isReady must be true before the call, so the header is bound from the loaded data
            // and not through the cached image path.
            isReady = true;

            onInitialized(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsByIdEvent(NewsRequest result) {
        if (busManager.isEventDelivered(result)) {
            return;
        }

        if (result.value != null) {
            news = result.value;

            bindNews(news);

            isReady = true;

            onInitialized(false);

            // The rating bar becomes clickable only once the full article has loaded.
            getMagazineBinding().ratingBar.setClickable(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsListEvent(NewsListRequest result) {
        if (busManager.isEventDelivered(result)) {
            return;
        }
        if (!EmptyUtils.isEmptyCollection(result.value)) {
            // Removes the first entry whose id equals activityId, so the current article is not
            // recommended to itself. The break right after remove keeps the for-each loop from
            // running on over a changed list, which could throw ConcurrentModificationException.
            for (News n : result.value) {
                if (n.getId().equals(activityId)) {
                    result.value.remove(n);
                    break;
                }
            }
        }
        // Checked again because removing the current article may leave nothing to show.
        if (!EmptyUtils.isEmptyCollection(result.value)) {
            RecommendedListAdapter adapter = new RecommendedListAdapter(this, result.value, countryProvider);
            getMagazineBinding().commentsLayout.setVisibility(View.VISIBLE);
            new RecyclerAdapterController<>(getMagazineBinding().commentList, adapter, false, false).setOnItemClickListener(this::onRecommendedItemClick);
        }

    }

    @Override
    public String getScreenClass() {
        if (simpleNews != null) {
            // Only the cached type decides this name: exercises and video tutorials get their own
            // names, and everything else, including a full News from the intent, counts as news.
            if (simpleNews.type == CategoryType.exercises.getValue()) {
                return "Exercise Details";
            } else if (simpleNews.type == CategoryType.video_and_tutor.getValue()) {
                return "Video and Tutorial Details";
            }
        }
        return "News Details";
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        // categoryView opens the image gallery and ratingView opens the video gallery.
        getMagazineBinding().categoryView.setOnClickListener(this::onFirstActionClick);
        getMagazineBinding().ratingView.setOnClickListener(this::onSecondActionClick);
    }

    @Override
    protected void showRating(Rating rating) {
        // The average is formatted by StringUtils and the count is described with the singular and
        // plural friend strings; a null rating clears both labels.
        if (rating != null) {
            getMagazineBinding().tintedLabel.setText(StringUtils.formatNumber(rating.getAverage()));
            getMagazineBinding().infoView.setText(Rating.getRatingDescr(rating.getCount(), getString(R.string.friend1), getString(R.string.friends)));
        } else {
            getMagazineBinding().tintedLabel.setText("");
            getMagazineBinding().infoView.setText("");
        }
    }

    @Override
    protected void onViewsReady() {
        // Nothing is fetched, and no comment page is loaded, when the intent already delivered
        // complete data. Exercises are fetched with GetExerciseJob and everything else with
        // GetNewsByIdJob, both running into busManager.
        if (!isReady) {
            if (simpleNews != null && simpleNews.type == CategoryType.exercises.getValue()) {
                GetExerciseJob.newParams().withId(activityId).withSelect("title,created,media,desc").runInto(busManager);
            } else {
                GetNewsByIdJob.newParams().enableFetchTags().withDetails().withId(activityId).withSelect("tags,title,created,media,events,event_date_interval,desc_html,desc_str,act_rte_stat,userRating,act_lke_count,act_share_count,isLiked,isShared,isRated").runInto(busManager);
            }
            loadCommentPage(1);
        }
    }

    @Override
    protected void onBeforeSetup() {
        // The defaults are set before the intent is read; the exercise branch below overrides
        // contentType.
        contentType = ContentCategory.NEWS;
        showSocialBar = false;

        Intent i = getIntent();
        if (i.hasExtra("EXTRA_EVENT_SIMPLE")) {
            simpleNews = Parcels.unwrap(i.getParcelableExtra("EXTRA_EVENT_SIMPLE"));
            // If the extra unwraps to null, the activity finishes and setup stops.
            if (simpleNews == null) {
                finish();
                return;
            }
            activityId = simpleNews.id;
            title = simpleNews.title;

            if (simpleNews.type == CategoryType.exercises.getValue()) {
                contentType = ContentCategory.EXERCISE;

                // getMagazineBinding is used here, so the binding must already be inflated when
                // onBeforeSetup runs.
                getMagazineBinding().overlayLayout.setVisibility(View.GONE);
                getMagazineBinding().footerLayout.setVisibility(View.GONE);
            } else if (simpleNews.type == CategoryType.video_and_tutor.getValue()) {
                showVideoThumb = true;
            }
        } else {
            news = Parcels.unwrap(i.getParcelableExtra("EXTRA_EVENT"));
            if (news == null) {
                finish();
                return;
            }
            activityId = news.getId();

            // A News that already carries an hours schedule and mobile content counts as complete,
            // so onViewsReady skips the fetch.
            if ((news.getHoursSchedule() != null && news.getMobileContent() != null)) {
                isReady = true;
            }

            bindNews(news);
        }
    }
}
