/*
 * Drives the gym screen's tab pager. It keeps an ordered list of page objects, and each page
 * supplies its own tab label, item id and view type. Binding a page means passing it a view. The
 * list starts with a type 0 page, optional courses and stream pages and a comments page, and the
 * web info page and the courses page can be added or removed later. Calls from the host screen,
 * such as back press, menu, activity results, ratings and bookings, are routed by scanning the
 * list for the page of the matching type and casting it to its concrete class.
 */
package de.lorletec.ui.gyms.tabs;

import app.contract.AppConfig;

import app.image.ServiceClient;

import app.util.EmptyUtils;

import adapters2.RecyclerAdapterController;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.ActivityGymTabMainBinding;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.view.viewpager2.TabLayoutAuto2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pages are keyed two ways. Their title resource (the page's position field) is the stable item id
 * and tab label. Their getDefaultOffset() is the view type, which picks the layout and identifies
 * the page kind in every lookup below.
 */
public class GymTabsAdapter extends RecyclerAdapterController.BaseListAdapter<de.lorletec.view.viewpager2.TabViewHolder, GymTabsAdapter.TabViewHolder> implements TabLayoutAuto2.TabConfigurator, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Passed on to the comments page as its host.
     */
    public interface Host {
        void onRateClicked();
    }

    /**
     * The root of this binding serves as the view for type 0 pages in onCreateViewHolder().
     */
    private final de.lorletec.databinding.ActivityGymTabMainBinding binding;
    private final String gymId;
    private final int tabHeight;
    private final FragmentActivity fragment;
    /**
     * Kept here so that showAppointments() inserts this same instance, which was created with the
     * info title.
     */
    private final de.lorletec.view.viewpager2.TabViewHolder webTab;
    /**
     * Holds the last value passed to setScrolledToTabs() and starts false, so a first call with
     * false changes nothing.
     */
    private boolean visible;

    public GymTabsAdapter(FragmentActivity fragment, Host jobs, final AppConfig config,
                          final de.lorletec.databinding.ActivityGymTabMainBinding tabBinding,
                          final View footerWOYM,
                          final ViewGroup rootContainer,
                          final boolean intervalEnabled,
                          final boolean intervalStreamEnabled,
                          String gymId,
                          ServiceClient client, String webUrl, int tabHeight) {
        super(-1);
        this.fragment = fragment;
        this.gymId = gymId;
        this.binding = tabBinding;
        this.tabHeight = tabHeight;

        // The initial order is type 0 page, courses, stream, comments, with the middle two
        // optional. Later inserts are placed relative to this order.
        this.items = new ArrayList<>();
        this.items.add(new de.lorletec.ui.gyms.tabs.EmptyCoursesTab());

        // The courses page depends on intervalStreamEnabled, and the stream page below depends on
        // intervalEnabled.
        if (intervalStreamEnabled) {
            items.add(new de.lorletec.ui.gyms.tabs.CoursesTab(fragment, gymId, client, tabHeight));
        }
        if (intervalEnabled) {
            items.add(new de.lorletec.ui.gyms.tabs.StreamTab(fragment, config, gymId, footerWOYM, rootContainer, tabHeight));
        }
        items.add(new de.lorletec.ui.gyms.tabs.GymCommentsPage(fragment, jobs, config, gymId, footerWOYM, rootContainer));

        // The web page is built now but only added to the list by showAppointments().
        this.webTab = new de.lorletec.ui.gyms.tabs.WebTab(R.string.info, webUrl, fragment, config);

        // Stable ids come from getItemId(), which returns each page's title resource, so titles
        // must stay distinct across pages.
        setHasStableIds(true);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // View type equals the page's getDefaultOffset(). Type 4 is the stream page and maps to the
        // feed layout.
        if (viewType == 3) {
            return R.layout.include_gym_comments;
        }
        if (viewType == 1) {
            return R.layout.include_courses;
        }
        if (viewType == 2) {
            return R.layout.include_interval_web;
        }
        if (viewType == 4) {
            return R.layout.include_feed;
        }
        return R.layout.include_dummy;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 pages reuse the activity binding's existing root view instead of inflating a
        // layout.
        if (viewType == 0) {
            return new GymTabsAdapter.TabViewHolder(binding.getRoot());
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Inserts the info web page once, right after the last courses page, or after the last type 0
     * page when there are no courses. For example, with [type 0, courses, stream, comments] the
     * web page lands at index 2, and with [type 0, comments] it lands at index 1. If neither is
     * found, the index becomes -1 + 1 = 0.
     */
    public void showAppointments() {
        int lastCourseTabPosition = -1;
        int dummyCourseTabPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            de.lorletec.view.viewpager2.TabViewHolder h = items.get(i);
            if (h.position == R.string.info) {
                // already added
                return;
            }
            if (h.getDefaultOffset() == 0) {
                dummyCourseTabPosition = i;
            }
            if (h.getDefaultOffset() == 1) {
                lastCourseTabPosition = i;
            }
        }
        if (lastCourseTabPosition != -1) {
            addItemAt(webTab, lastCourseTabPosition + 1);
        } else {
            addItemAt(webTab, dummyCourseTabPosition + 1);
        }
    }

    /**
     * Shows or hides the courses page (type 1).
     */
    public void setCoursesTabVisible(boolean visible, ServiceClient client) {
        // Only the first courses page is considered. Hiding removes it and returns, while showing
        // returns at once because one already exists. When none exists and visible is true, a new
        // CoursesTab built with client goes right after the last type 0 page. Without a type 0
        // page nothing is added, and client is used only when a page is created.
        int dummyCourseTabPosition = -1;

        for (int i = 0; i < items.size(); i++) {
            de.lorletec.view.viewpager2.TabViewHolder h = items.get(i);
            //courses
            if (h.getDefaultOffset() == 1) {
                if (!visible) {
                    removeAt(i);
                }
                return;
            }
            if (h.getDefaultOffset() == 0) {
                dummyCourseTabPosition = i;
            }
        }

        if (visible && dummyCourseTabPosition != -1) {
            addItemAt(new de.lorletec.ui.gyms.tabs.CoursesTab(fragment, gymId, client, tabHeight), dummyCourseTabPosition + 1);
        }
    }


    /**
     * Pager view holder that shares its simple name with the page class, which is referred to here
     * by its full name. Binding hands the holder's itemView to the page, and the page's setView()
     * then builds its content.
     */
    public static class TabViewHolder extends RecyclerAdapterController.BindableViewHolder<de.lorletec.view.viewpager2.TabViewHolder> {

        public TabViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindValue(de.lorletec.view.viewpager2.TabViewHolder item) {
            item.setView(itemView);
        }
    }

    public void setScrolledToTabs(boolean visible) {
        // Skipping unchanged values keeps pages from getting repeated notifications. Each page
        // receives the new value through onSelectionChanged().
        if (this.visible == visible) return;
        this.visible = visible;
        for (de.lorletec.view.viewpager2.TabViewHolder item : items) {
            item.onSelectionChanged(visible);
        }
    }

    public void updateUserRating(UserActivity activity) {
        // Only the first comments page (type 3) gets the activity, and with none the call does
        // nothing.
        for (int i = 0; i < items.size(); i++) {
            de.lorletec.view.viewpager2.TabViewHolder h = items.get(i);
            //comments
            if (h.getDefaultOffset() == 3) {
                ((de.lorletec.ui.gyms.tabs.GymCommentsPage)h).onUserActivity(activity);
                return;
            }
        }
    }

    /**
     * Uses the same lookup as updateUserRating(): the first type 3 page, with no effect when it is
     * absent.
     */
    public void setRatingDetails(RatingDetailed rating) {
        for (int i = 0; i < items.size(); i++) {
            de.lorletec.view.viewpager2.TabViewHolder h = items.get(i);
            //comments
            if (h.getDefaultOffset() == 3) {
                ((de.lorletec.ui.gyms.tabs.GymCommentsPage)h).setRating(rating);
                return;
            }
        }
    }

    /**
     * Goes to the first type 4 page, the stream page, and does nothing when it is absent.
     */
    public void addActivity(UserActivity activity, WOYM woym) {
        for (de.lorletec.view.viewpager2.TabViewHolder h : items) {
            //stream
            if (h.getDefaultOffset() == 4) {
                ((de.lorletec.ui.gyms.tabs.StreamTab)h).setActivity(activity, woym);
                return;
            }
        }
    }

    /**
     * The first comments page decides whether the back press is consumed, and the result is false
     * when there is none.
     */
    public boolean onBackPressed() {
        for (int i = 0; i < items.size(); i++) {
            de.lorletec.view.viewpager2.TabViewHolder h = items.get(i);
            //comments
            if (h.getDefaultOffset() == 3) {
                return ((de.lorletec.ui.gyms.tabs.GymCommentsPage)h).onBackPressed();
            }
        }
        return false;
    }

    /**
     * Unlike the other lookups, this one keeps scanning, so every comments, courses and stream
     * page receives the result. Other types are skipped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (int i = 0; i < items.size(); i++) {
            de.lorletec.view.viewpager2.TabViewHolder h = items.get(i);
            //comments
            if (h.getDefaultOffset() == 3) {
                ((de.lorletec.ui.gyms.tabs.GymCommentsPage)h).onActivityResult(requestCode, resultCode, data);
            } else if (h.getDefaultOffset() == 1) {
                ((de.lorletec.ui.gyms.tabs.CoursesTab)h).handleActivityResult(requestCode, resultCode, data);
            } else if (h.getDefaultOffset() == 4) {
                ((de.lorletec.ui.gyms.tabs.StreamTab)h).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Only the comments page can handle menu items, and false means no page took the item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        for (int i = 0; i < items.size(); i++) {
            de.lorletec.view.viewpager2.TabViewHolder h = items.get(i);
            //comments
            if (h.getDefaultOffset() == 3) {
                return ((de.lorletec.ui.gyms.tabs.GymCommentsPage)h).onMenuItemSelected(item);
            }
        }
        return false;
    }

    /**
     * Returns the first courses page's bookings, or null when no courses page is present, as after
     * setCoursesTabVisible(false) or when the page was never added.
     */
    public HashMap<String, Booking> getBookings() {
        de.lorletec.ui.gyms.tabs.CoursesTab courses = null;
        for (int i = 0; i < items.size(); i++) {
            de.lorletec.view.viewpager2.TabViewHolder h = items.get(i);
            if (h.getDefaultOffset() == 1) {
                courses = (de.lorletec.ui.gyms.tabs.CoursesTab) h;
                break;
            }
        }
        if (courses != null) {
            return courses.getBookings();
        }
        return null;
    }

    /**
     * setBookings(), addBookings() and updateBookings() forward to every courses page, not just
     * the first, and do nothing when none exists.
     */
    public void setBookings(HashMap<String, Booking> bookings) {
        for (int i = 0; i < items.size(); i++) {
            de.lorletec.view.viewpager2.TabViewHolder h = items.get(i);
            if (h.getDefaultOffset() == 1) {
                ((de.lorletec.ui.gyms.tabs.CoursesTab)h).setBookingsMap(bookings);
            }
        }
    }

    /**
     * Answers with CoursesTab.isBookable() of the first courses page, or false when there is no
     * courses page.
     */
    public boolean isBooked(Booking booking) {
        for (int i = 0; i < items.size(); i++) {
            de.lorletec.view.viewpager2.TabViewHolder h = items.get(i);
            if (h.getDefaultOffset() == 1) {
                return ((de.lorletec.ui.gyms.tabs.CoursesTab) h).isBookable(booking);
            }
        }
        return false;
    }

    public void addBookings(HashMap<String, Booking> bookings) {
        for (int i = 0; i < items.size(); i++) {
            de.lorletec.view.viewpager2.TabViewHolder h = items.get(i);
            if (h.getDefaultOffset() == 1) {
                ((de.lorletec.ui.gyms.tabs.CoursesTab) h).updateBookings(bookings);
            }
        }
    }

    /**
     * Forwards both the bookings and the free trainings to removeBookings() on each courses page.
     */
    public void updateBookings(HashMap<String, Booking> bookings, List<String> freeTrainings) {
        for (int i = 0; i < items.size(); i++) {
            de.lorletec.view.viewpager2.TabViewHolder h = items.get(i);
            if (h.getDefaultOffset() == 1) {
                ((CoursesTab) h).removeBookings(bookings, freeTrainings);
            }
        }
    }

    @Override
    public void onBindTabLayoutAuto(TabLayoutAuto2.Tab viewHolder, int position) {
        // Skips positions for which getItemAt() yields null. Otherwise the label is the page's
        // title resource.
        de.lorletec.view.viewpager2.TabViewHolder h = getItemAt(position);
        if (h == null) {
            return;
        }
        viewHolder.setText(h.position);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Uses the same labelling as onBindTabLayoutAuto(), for the TabLayoutMediator path.
        de.lorletec.view.viewpager2.TabViewHolder h = getItemAt(position);
        if (h == null) {
            return;
        }
        tab.setText(h.position);
    }

    @Override
    public long getItemId(int position) {
        // The title resource doubles as the id. showAppointments() relies on it to detect a page that
        // is already present.
        return items.get(position).position;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getDefaultOffset();
    }

    /**
     * Lets each page free its resources; the stream page, for instance, destroys its controller.
     * Nothing happens for an empty list.
     */
    public void release() {
        if (EmptyUtils.isEmptyCollection(items)) return;
        for (de.lorletec.view.viewpager2.TabViewHolder item : items) {
            item.reset();
        }
    }
}
