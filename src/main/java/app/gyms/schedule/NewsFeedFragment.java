/*
 * Lists news articles or events in a paged stream, choosing the section from the tab mode when the
 * view is created. loadPage submits a job built by createEventsJob. The result comes back on the
 * main thread through the subscriber from createEventSubscriber, which maps the list with mapItems
 * and replaces the loader's page. In events mode refreshList wires an upcoming/past toggle taken
 * from the first pending view; flipping it changes showUpcoming and reloads from page 1.
 * releaseView detaches those toggle listeners.
 */
package app.gyms.schedule;

import app.util.EmptyUtils;
import app.util.ViewUtils;
import app.model.FeedSection;
import app.news.request.NewsListRequest;
import app.autoplay.AutoplayController;

import de.lorletec.R;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.news.NewsListJob2;
import de.lorletec.ui.home.model.StreamItem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class NewsFeedFragment extends StreamFragment {

    private TextView upcomingButton, pastButton;
    /**
     * Starts true, so events mode first asks for upcoming events; createEventsJob passes it on as
     * the date mode.
     */
    private boolean showUpcoming = true;

    private FeedSection newsType;

    @Override
    public void releaseView() {
        super.releaseView();
        if (upcomingButton != null) {
            ((View)upcomingButton).setOnClickListener(null);
        }
        if (pastButton != null) {
            ((View)pastButton).setOnClickListener(null);
        }
    }

    @Override
    public void onCreateView(Context context, ViewGroup container, AutoplayController mode) {
        // Tests the fragment's mode field, not the AutoplayController parameter of the same name.
        // News mode maps to article and every other mode to event. newsType is set before
        // super.onCreateView, so it is already chosen for anything the base setup does.
        if (NewsFeedFragment.this.mode == TabMode.MODE_NEWS) {
            newsType = FeedSection.article;
        } else {
            newsType = FeedSection.event;
        }
        super.onCreateView(context, container, mode);

    }

    @Override
    protected Object createEventSubscriber() {
        return new Object() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetNewsEvent(NewsListRequest event) {
                progressBar.setVisibility(View.GONE);
                // When this call reports the result as an error for this fragment's request id, it
                // returns true and the page is left unchanged. The progress bar is hidden in
                // either case.
                if(event.showErrorIfMatchContext(context, requestId)) {
                    return;
                }
                // The 6 here matches the withLimit(6) used in createEventsJob.
                pagedLoader.replaceDataWithPage(mapItems((List) event.value), event.errorCode, 6);
            }

        };
    }

    @Override
    protected List<StreamItem> mapItems(List list) {
        return StreamItem.fromNews(list, mode, newsType);
    }
    @Override
    protected int layoutResId() {
        return R.layout.recyclerview;
    }

    @Override
    protected int pageSize() {
        return 3;
    }

    @Override
    protected void loadPage(int p) {
        // A response that is already present consumes one load: it is cleared and no job is
        // submitted, so the next call loads normally.
        if (response != null) {
            response = null;
            return;
        }
        if (!showLoadingIfNeeded(p)) {
            return;
        }

        submitJob(createEventsJob(requestId, newsType, mode, showUpcoming, false, userProfile.userId, p));
    }

    @Override
    public void refreshList() {
        super.refreshList();
        if (mode == TabMode.MODE_EVENTS) {
            // Only the first pending view is used, as the filter header holding both toggle
            // buttons. With no pending views, no listeners are set and the button fields stay
            // null.
            if (!EmptyUtils.isEmptyCollection(pendingViews)) {
                ViewGroup view = (ViewGroup) pendingViews.get(0);

                upcomingButton = view.findViewById(R.id.upcomingFilter);
                pastButton = view.findViewById(R.id.pastFilter);
                if (session.getSession().isThemeEnabled()) {
                    ViewUtils.styleToggleButtons(requireContext(), 0xffffffff,
                            session.getSession().getPrimaryColor(), session.getSession().getAccentColor(), session.getSession().getButtonTextColor(),
                            pastButton, upcomingButton);
                }
                upcomingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the filter that is already active is ignored, so no duplicate
                        // reload is sent.
                        if (showUpcoming) return;
                        showUpcoming = true;
                        updateToggleState(true);
                    }
                });
                pastButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!showUpcoming) return;
                        showUpcoming = false;
                        updateToggleState(true);
                    }
                });
                // Syncs the selected state to showUpcoming without triggering a load.
                updateToggleState(false);
            }
        }
    }

    private boolean showLoadingIfNeeded(int p) {
        // A false result from updatePage stops the load. Only page 1 shows the progress bar, so
        // later pages load without it.
        if (!pagedLoader.updatePage(p)) {
            return false;
        }
        if (p == 1) {
            progressBar.setVisibility(View.VISIBLE);
        }
        return true;
    }


    private void updateToggleState(boolean loadData) {
        upcomingButton.setSelected(showUpcoming);
        pastButton.setSelected(!showUpcoming);

        if (loadData) {
            this.loadPage(1);
        }
    }

    public static AuthenticatedJob createEventsJob(String requestId, FeedSection newsType, TabMode mode,
                                                   Boolean showUpcoming, boolean currentEventsOnly, String userId, int p) {

        NewsListJob2.NewsListParams params = NewsListJob2.paramsFor(requestId)
                .setSectionFromEnum(newsType);

        // Example: events mode with showUpcoming true, currentEventsOnly false and page 2 gives
        // section event, date mode true, the user id and count 2 with limit 6. A null showUpcoming
        // leaves the date mode unset. In news mode the date flags are ignored and userId goes to
        // setDateFilter instead.
        if (mode == TabMode.MODE_EVENTS) {
            if (showUpcoming != null) {
                params.setDateMode(showUpcoming);
            }

            if (currentEventsOnly) {
                params.enableCheckPast();
            }
            params.withUserId(userId);
        } else {
            params.setDateFilter(userId);
        }

        params.withInclude("events,title,media.headers.cloudinary_id,event_date_interval")
                .withDefaults()
                .withLimit(6)
                .withCount(p);
        return params.createJob();
    }
}
