/*
 * Builds and owns one feed list placed inside a host container. The constructor stores the stream
 * type and session data and picks a header text. inflateInto inflates a RecyclerView with swipe
 * refresh, then builds a StreamController whose listener picks the load job and comment kind for
 * the stream type, attaches the view and loads page 1. Later calls for scrolling, the comment
 * composer, activity results and swipe state forward to that controller or list, and each checks
 * first that the needed object exists. detachView cleans up the controller and drops the context,
 * fragment manager, resources and theme references.
 */
package de.lorletec.ui.home;

import app.upload2.StreamType;
import app.config.BoolConstants;
import app.model.ContentCategory;
import app.contract.ThemeView;
import app.contract.UserProfile2;
import app.model2.Grid;
import app.autoplay.AutoplayController;
import app.prefs.PreferenceStore;
import app.stream.StreamAdapter;
import app.stream.StreamController;
import app.stream.StreamItemViewType;
import app.core.ui.ThemeManager;
import app.util.EmptyUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.jobs.profile.ProfileStreamJob;
import de.lorletec.core.jobs.profile.stream.StreamJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.ui.woym.model.WOYM;

import java.util.ArrayList;

import androidx.activity.ComponentActivity;

/**
 * 하나의 스트림 컨트롤러
 * 하나의 스테이트를 가지고 있음.
 */
public class HomeStreamController {
    private UserProfile2 userProfile;
    private ThemeView themeView;
    private String userName;

    /**
     * Selects the header in the constructor and the load job and comment kind in
     * createStreamPresenter; the values with their own branches are 0, 1, 2, 3, 6 and 9.
     */
    public int streamType;
    private String userKey;
    public ViewGroup rootView;
    private RecyclerView recyclerView;
    /**
     * Set by showCommentInput and hideCommentInput; while true, an unforced scrollToTop scrolls
     * smoothly instead of jumping.
     */
    private boolean commentsOpen;
    /**
     * Set once in the constructor; a stream type with no case there leaves it null.
     */
    public CharSequence headerText;
    private StreamController streamPresenter;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Read by the builder only when the controller is built; setNestedScrolling later changes the
     * list but not the built controller.
     */
    private boolean nestedScrollEnabled;
    /**
     * Used only for stream type 2, where it becomes the builder's target with the POI category.
     */
    private String profileId;
    private String subtitle;
    private String title;
    /**
     * Told when the back handler fires and when the global stream checks whether refresh is
     * blocked.
     */
    private StreamCallbacks callbacks;
    private Context context;
    private FragmentManager fragmentManager;
    private Resources resources;

    /**
     * 스트림 비헤이비어를 설정함.
     *
     * streamType 0 이면 글로벌 스트림
     *            1 이면 프로필 스트림
     *            2 이면 지역 스트림
     *            3 이면 콘텐츠 스트림
     *            6, 9 이면 쿠폰
     *
     * @param profileId 지역 스트림인 경우 대상 POI id
     * @param subtitle 헤더로 쓰일 수 있는 부제목
     * @param title 공용으로 사용
     */
    public HomeStreamController(int streamType,
                                Context context,
                                FragmentManager fragmentManager,
                                UserProfile2 userProfile,
                                String profileId,
                                String subtitle,
                                String title,
                                ThemeView themeView,
                                boolean nestedScrollEnabled,
                                StreamCallbacks callbacks) {
        this.profileId = profileId;
        this.subtitle = subtitle;
        this.title = title;
        this.nestedScrollEnabled = nestedScrollEnabled;
        this.streamType = streamType;
        this.callbacks = callbacks;
        this.userProfile = userProfile;
        this.themeView = themeView;
        this.context = context;
        this.fragmentManager = fragmentManager;
        // context and userProfile are dereferenced here, so neither may be null.
        this.resources = context.getResources();
        this.userKey = userProfile.getId();
        this.userName = userProfile.getUsername();
        switch (streamType) {
            case 0:
                if (!EmptyUtils.isEmptyString("")) {
                    headerText = "";
                } else {
                    headerText = context.getString(R.string.news_title);
                }
                // Whatever the branch above leaves, an empty header falls back to the app name.
                if (EmptyUtils.isEmptySequence(headerText)) headerText = context.getString(R.string.app_name);
                break;
            // The profile stream initializes StreamItem with the resources before any item is
            // built.
            case 1: StreamItem.init(resources); headerText = context.getString(R.string.my_feed); break;
            case 3: headerText = ThemeManager.getDisplayName(themeView, resources); break;
            case 2:
                headerText = resolveHeaderText();
                break;
            // Types 6 and 9 share the same fixed header.
            case 6:
            case 9:
                headerText = "Coupons";
                if (EmptyUtils.isEmptySequence(headerText)) headerText = context.getString(R.string.app_name);
                break;
        }
    }

    /**
     * 스트림 헤더 결정
     *
     * @return CharSequence
     */
    private CharSequence resolveHeaderText() {
        // Order of precedence: with the theme on, its settings' display name if present and
        // non-empty, else the title; with the theme off, the first set flag among title, subtitle
        // and app name, else the location string. Example: theme off, USE_TITLE_HEADER false and
        // USE_SUBTITLE_HEADER true returns the subtitle.
        if (this.themeView.isThemeEnabled()) {
            if (this.themeView.getSettings() != null && !EmptyUtils.isEmptyString(this.themeView.getSettings().getDisplayName())) {
                return this.themeView.getSettings().getDisplayName();
            } else {
                return this.title;
            }
        }
        if (BoolConstants.USE_TITLE_HEADER) {
            return this.title;
        } else if (BoolConstants.USE_SUBTITLE_HEADER) {
            return this.subtitle;
        } else if (BoolConstants.USE_APP_NAME_HEADER) {
            return context.getString(R.string.app_name);
        } else {
            return context.getString(R.string.location);
        }
    }

    /**
     * Load job for stream type 6; the controller's user id arrives here as the filter.
     */
    private AuthenticatedJob createProfileJob(String filter, Integer offset, Integer limit) {
        de.lorletec.core.jobs.profile.StreamJob.StreamJobParams params = de.lorletec.core.jobs.profile.StreamJob.createJob(filter);
        // The params builder has no setters for these two; the job reads the fields.
        params.offset = offset;
        params.limit = limit;
        return params.build();
    }

    /**
     * The boolean goes to withFilter, the filter string to withProfileId and the offset to
     * loadPage. Type 3 passes true, type 0 false, and type 2 false with the media table as the
     * string.
     */
    private AuthenticatedJob createStreamJob(String id, Grid grid, Integer offset, Integer limit, boolean global, String filter) {
        return StreamJob.builder(id).withFilter(global).withProfileId(filter).withImageSizes(grid).loadPage(offset).withLimit(limit).build();
    }

    private void createStreamPresenter(final AutoplayController viewMode, final Grid grid) {
        // context must be an instance of ComponentActivity, or this cast throws
        // ClassCastException. recyclerView, swipeRefresh and rootView must already be set, since
        // the builder reads them now. Pages hold 12 items.
        StreamController.StreamBuilder b = new StreamController.StreamBuilder((ComponentActivity) context)
            .setImageSizes(grid)
            .setFragmentManager(fragmentManager)
            .setSession(userProfile)
            .setOwnerId(userKey)
            .setRecyclerViewAndRefresh(recyclerView, swipeRefresh)
            .setRootContainer(rootView)
            .setPageSize(12)
            .setSecondaryMode(streamType)
            .setShowHeaderFlag(nestedScrollEnabled)
            .setHeader(viewMode, true)
            .setListener(new StreamController.StreamCallbacks() {
                 // Hides the bottom bar while the composer is open; reset and dismiss show it
                 // again. Only a MainActivity host is affected, and once detachView has cleared
                 // the context nothing happens.
                 @Override
                 public void onComposerOpened() {
                     if (context instanceof MainActivity) {
                         ((MainActivity)context).setBottomBarVisible(false);
                     }
                 }

                 @Override
                 public void onComposerReset() {
                     if (context instanceof MainActivity) {
                         ((MainActivity)context).setBottomBarVisible(true);
                     }
                 }

                 @Override
                 public void onComposerDismissed() {
                     if (context instanceof MainActivity) {
                         ((MainActivity)context).setBottomBarVisible(true);
                     }
                 }

                 // Reports the current stream type to the callbacks and always returns true, so
                 // the back press counts as handled.
                 @Override
                 public boolean canHandleBack(Activity activity) {
                     callbacks.onStreamTypeChanged(streamType);
                     return true;
                 }

                 // The adapter starts with exactly a header and a footer item so both rows exist
                 // before the first page arrives. The image width is the span divided by the
                 // bottom scale, truncated: span 1000 and scale 3.0 give 333.
                 @Override
                 public StreamAdapter createAdapter(Activity activity, PreferenceStore prefs, StreamController streamController, StreamAdapter.ActionListener actionListener, UserProfile u) {
                     app.feed2.StreamAdapter adapter = new app.feed2.StreamAdapter(activity, prefs, actionListener, u, true, true, true);
                     adapter.imageWidth = (int) (grid.span / grid.bottom.scale);
                     ArrayList<StreamItem> items = new ArrayList<StreamItem>();
                     items.add(new StreamItem(StreamItemViewType.TYPE_HEADER));
                     items.add(new StreamItem(StreamItemViewType.TYPE_FOOTER));
                     adapter.setItemsNotify(items, false);
                     return adapter;
                 }

                 // For the profile stream, deleting a SHARE item whose target is an imported
                 // WORKOUT activity first runs a job that sets is_shared_to_timeline to false for
                 // it. That job is started whatever the default decision below returns.
                 @Override
                 public boolean canDeleteItem(StreamItem item, String ownerId) {
                     if (streamType == 1 && item.type != null &&
                         item.type.equals(ActivityType.SHARE) && item.mTarget instanceof UserActivity) {
                             UserActivity activityResponse = (UserActivity)item.mTarget;
                             if (activityResponse.getActivityType().equals(ActivityType.WORKOUT) && activityResponse.is_imported) {
                                 streamPresenter.runJob((AuthenticatedJob)ActivityPostJob.submitJson(activityResponse.getId(), "is_shared_to_timeline", Boolean.FALSE, streamPresenter.instanceId));
                             }
                     }
                     return super.canDeleteItem(item, ownerId);
                 }

                 // Type 3 gets a stream job with the flag true, type 0 with it false, type 2 with
                 // it false plus the media table. Type 6 gets the profile job and type 1 the
                 // own-stream job for the stored user key. Any other type, 9 included, gets the
                 // default job with loadTargets forced to false.
                 @Override
                 public AuthenticatedJob getLoadDataJob(boolean loadTargets, String userId, ContentCategory songTable, String mediaTable, Grid grid, Integer offset, Integer limit) {
                     switch (streamType) {
                         case 3:
                             return createStreamJob(userId, grid, offset, limit, true, null);

                         case 0:
                             return createStreamJob(userId, grid, offset, limit, false, null);

                         case 2:
                             return createStreamJob(userId, grid, offset, limit, false, mediaTable);

                         case 6:
                             return createProfileJob(userId, offset, limit);

                         case 1:
                             return ProfileStreamJob.createOwnStreamJob(userKey, grid, offset, limit, userId);

                         default:
                             return super.getLoadDataJob(false, userId, songTable, mediaTable, grid, offset, limit);
                     }
                 }

                // For the global stream, each check also notifies the callbacks before the default
                // answer is returned.
                @Override
                public boolean isRefreshBlocked() {
                    if (streamType == 0) {
                        callbacks.onStreamRefreshed();
                    }
                    return super.isRefreshBlocked();
                }
            });
        // Must run before build: types 0 and 3 use global comments, type 1 profile status
        // comments, type 2 targets the POI. Other types set neither.
        switch (streamType) {
            case 3: b.setCommentType(StreamType.GLOBAL_STREAM_COMMENT); break;
            case 0: b.setCommentType(StreamType.GLOBAL_STREAM_COMMENT); break;
            case 1: b.setCommentType(StreamType.PROFILE_STATUS_COMMENT); break;
            case 2: b.setTargetWithKind(profileId, ContentCategory.POI); break;
        }

        // streamPresenter is only assigned here, so listener methods that use it depend on this
        // build having finished.
        streamPresenter = b.build();
    }

    /**
     * 프래그먼트와의 라이프사이클 짝 패턴으로 View 를 그리고 정리하기 위한 부분.
     *
     * @param container 여기에 붙일 컨테이너
     * @param inflater 여길 이용해서 뷰 인플레이팅
     * @param viewMode 스트림의 헤더 부분을 처리하기 위해 요구됨
     * @param grid 각 엑티비티들이 들어갈 그리드
     */
    public void inflateInto(ViewGroup container, LayoutInflater inflater, AutoplayController viewMode, Grid grid) {
        // Calling again after a successful build does nothing.
        if (isViewCreated()) return;

        // Inflated without attaching, so the controller is built before the view is added at the
        // end.
        rootView = (ViewGroup)inflater.inflate(R.layout.component_recyclerview, container, false);

        recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh_layout);
        if (themeView.isThemeEnabled()) {
            themeView.applySecondaryTint(context, swipeRefresh);
        }
        // Must come after both views are found, since the builder reads them.
        createStreamPresenter(viewMode, grid);
        container.addView(rootView);
        // The first page loads only once the view is in the container.
        streamPresenter.loadPage(1);
    }

    public boolean isViewCreated() {
        return rootView != null && recyclerView != null && streamPresenter != null;
    }

    /**
     * Returns false when no controller exists, telling the caller the result went unhandled.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (streamPresenter != null) {
            return streamPresenter.onActivityResult(requestCode, resultCode, data);
        }
        return false;
    }

    /**
     * 만들어진 뷰와 연결된 참조들을 정리함.
     */
    public void detachView() {
        // Only the context, fragment manager, resources and theme are cleared; the view and
        // controller fields stay set, so isViewCreated still returns true afterwards.
        if (streamPresenter != null) {
            streamPresenter.cleanup(true);
        }

        context = null;
        fragmentManager = null;
        resources = null;
        themeView = null;
    }

    /**
     * Passes the activity and WOYM to the controller to add; without a controller the call is
     * dropped.
     */
    public void notifyWoymChanged(UserActivity activity, WOYM w) {
        if (streamPresenter != null) streamPresenter.addActivity(activity, w);
    }

    public void resetScrollPosition() {
        // Does nothing until inflateInto has built the view and controller.
        if (!isViewCreated()) return;

        // 첫 페이지부터 다시 불러옴
        streamPresenter.loadPage(1);
    }

    /**
     * 스트림을 맨 위로 스크롤함
     */
    public boolean scrollToTop(boolean force) {
        // Returns true when a scroll was started and false when there was nothing to do or no
        // list.
        if (recyclerView == null) {
            return false;
        }
        // The layout manager must be a LinearLayoutManager or this cast throws; a null one returns
        // false.
        LinearLayoutManager lM = ((LinearLayoutManager)recyclerView.getLayoutManager());
        if (lM == null) return false;
        int pos = lM.findFirstVisibleItemPosition();
        View v = lM.findViewByPosition(pos);
        if (v == null) return false;
        // If the first visible row starts at or below the top padding plus its top margin, the
        // list is already at the top. Example: padding 16 and margin 8 with the row at 24 returns
        // false; at 10 it scrolls.
        if (v.getTop() > 0) {
            RecyclerView.LayoutParams lP = (RecyclerView.LayoutParams)v.getLayoutParams();
            int m = lP.topMargin;
            if (v.getTop() >= recyclerView.getPaddingTop() + m) {
                return false;
            }
        }
        // Forced, or with the composer closed, the list jumps straight to the first row.
        if (force || !commentsOpen) {
            recyclerView.scrollToPosition(0);
        } else {
            // With the composer open and the first visible row past 3, the list jumps to row 3,
            // and after the next layout the one-shot listener removes itself and scrolls smoothly
            // to 0. Example: at row 20 this is a jump to 3 then a glide to 0.
            if (pos > 3 && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 3) {
                recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        recyclerView.removeOnLayoutChangeListener(this);
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                recyclerView.scrollToPosition(3);
            } else if (pos > 0) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Forwards the flag to the controller's setDisplayed; before the build it is ignored.
     */
    public void setSwipeEnabled(boolean enabled) {
        if (streamPresenter  == null) {
            return;
        }
        streamPresenter.setDisplayed(enabled);
    }

    public void setNestedScrolling(boolean enabled) {
        // The field is kept even when no list exists yet, so a later build uses the new value.
        nestedScrollEnabled = enabled;
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(enabled);
        }
    }

    public void showCommentInput(ViewGroup previewContainer,
                                 ImageButton previewCancel,
                                 TextView title,
                                 CommentAndImageEditText commentView) {
        // Set even without a controller so scrollToTop behaves the same either way.
        commentsOpen = true;
        if (streamPresenter != null) {
            streamPresenter.bindComposer(previewContainer, previewCancel, title, commentView);
            // The composer views are bound first, then the controller's scroll listener is
            // switched on; hideCommentInput closes the composer and switches it off again.
            streamPresenter.toggleScrollListener(true);
        }
    }

    public void hideCommentInput() {
        commentsOpen = false;
        if (streamPresenter != null) {
            streamPresenter.closeComposerIfVisible();
            streamPresenter.toggleScrollListener(false);
        }
    }
}
