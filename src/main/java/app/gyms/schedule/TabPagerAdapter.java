/*
 * Backs a ViewPager with a list of StreamFragment pages, one per tab, each identified by its
 * TabMode. The constructor builds pages through the overridable createPage and hands each the same
 * profile data and callbacks; pages added later copy those from the first page. Most operations
 * scan the list for the first page with a given mode and forward a call to it. The pager gets each
 * page's rootView from instantiateItem and maps views back to positions by their TabMode tag, and
 * methods that call notifyDataSetChanged make it rebuild.
 */
package app.gyms.schedule;

import app.profile.stream.ProfileFeedAdapter.FeedActions;
import app.profile.stream.ProfileFeedListener;
import app.search.TextItem;
import app.util.EmptyUtils;
import app.autoplay.AutoplayController;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.BaseProfileActivity.ProfileActionListener;
import de.lorletec.ui.woym.model.WOYM;
import feedback.ResultHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TabPagerAdapter extends PagerAdapter {

    protected ViewGroup container;
    private Context context;
    private boolean enabled;
    private AutoplayController callbacks;
    /**
     * List order is pager order: index i is pager position i.
     */
    private ArrayList<StreamFragment> pages;
    /**
     * Filled only by removePage and never cleared here; retainPages drops any page whose mode
     * appears in it.
     */
    private Set<TabMode> removedModes;

    public TabPagerAdapter(Context context, ArrayList<TextItem> tabData, String userName, UserProfile userProfile, Profile profileData, boolean ownProfile, ProfileFeedListener streamType, ProfileActionListener profileNav, FeedActions listOptions, StreamFragment.EmptyModeListener listener, ArrayList<View> pendingViews, ViewGroup container, AutoplayController viewMode) {
        this.context = context;
        this.enabled = ownProfile;
        this.callbacks = viewMode;
        // Assigned before the loop below because a subclass's createPage may read container, as
        // ProfileTabAdapter does.
        this.container = container;

        pages = new ArrayList<>(tabData.size());
        removedModes = new HashSet<>();

        for (TextItem tab : tabData) {
            StreamFragment page = createPage(tab);
            // userProfile is dereferenced for every tab, so it must be non-null whenever tabData
            // has entries.
            page.userId = userProfile.id;
            page.userName = userName;
            page.userProfile = userProfile;
            page.profileData = profileData;
            page.ownProfile = ownProfile;
            page.streamType = streamType;
            page.profileNav = profileNav;
            page.listOptions = listOptions;
            page.listener = listener;
            page.pendingViews = pendingViews;
            pages.add(page);
        }
    }

    protected StreamFragment bindPage(TextItem tab, StreamFragment page) {
        page.feedName = tab.text;
        page.mode = tab.detail;

        return page;
    }

    public int indexOfMode(TabMode mode) {
        if (EmptyUtils.isEmptyCollection(pages)) {
            return -1;
        }
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).mode == mode) {
                return i;
            }
        }

        return -1;
    }

    public StreamFragment getPage(int position) {
        return pages.get(position);
    }

    public StreamFragment findPage(TabMode tab) {
        if (EmptyUtils.isEmptyCollection(pages)) {
            return null;
        }
        for (int i = 0; i < pages.size(); i++) {
            StreamFragment streamFragment = pages.get(i);
            if (streamFragment.mode == tab) {
                return streamFragment;
            }
        }

        return null;
    }

    /**
     * create page and setup with main page properties
     */
    public StreamFragment createPageFromTemplate(TextItem tab) {
        StreamFragment page = createPage(tab);
        // Requires at least one page, since pages.get(0) throws on an empty list; userId is copied
        // from the first page, not read from a profile.
        StreamFragment headPage = pages.get(0);
        page.userId = headPage.userId;
        page.userName = headPage.userName;
        page.userProfile = headPage.userProfile;
        page.profileData = headPage.profileData;
        page.ownProfile = headPage.ownProfile;
        page.streamType = headPage.streamType;
        page.profileNav = headPage.profileNav;
        page.listOptions = headPage.listOptions;
        page.listener = headPage.listener;
        page.pendingViews = headPage.pendingViews;

        return page;
    }

    /**
     * call activity result on all pages
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        for (StreamFragment page : pages) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only the first page with this mode is asked; false also means no page matched.
     */
    public boolean consumeBackPress(TabMode mode) {
        for (StreamFragment page : pages) {
            if (page.mode == mode) {
                return page.hasPendingChanges();
            }
        }

        return false;
    }

    public void selectPage(int position) {
        for (int i = 0; i < pages.size(); i++) {
            StreamFragment page = pages.get(i);
            // The chosen page gets suspend and every other page gets resume; for
            // AppointmentsWebTab this shows its external container when selected and hides it
            // otherwise.
            if (i == position) {
                page.suspend();
            } else {
                page.resume();
            }
        }
    }

    public void removePage(TabMode type) {
        for (StreamFragment page : pages) {
            if (page.mode == type) {
                page.releaseView();
                removedModes.add(type);
                // Removing inside the for-each works only because the loop breaks right after;
                // continuing would throw ConcurrentModificationException.
                pages.remove(page);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void stopAll() {
        for (StreamFragment page : pages) {
            page.refresh();
        }
    }

    public void stopPage(TabMode type) {
        for (StreamFragment page : pages) {
            if (page.mode == type) {
                page.refresh();
                break;
            }
        }
    }

    public boolean refreshPage(TabMode type) {
        for (StreamFragment page : pages) {
            if (page.mode == type) {
                // Delegates to handleBack; AppointmentsWebTab reloads its URL there and returns
                // true.
                return page.handleBack();
            }
        }

        return false;
    }

    public void releaseAll() {
        for (StreamFragment page : pages) {
            page.releaseView();
        }
    }

    public boolean closePage(TabMode mode) {
        int index = indexOfMode(mode);
        // index > 0 keeps the first page: both -1 (not found) and 0 return false, which also keeps
        // page 0 available to createPageFromTemplate.
        if (index > 0) {
            StreamFragment streamFragment = pages.remove(index);
            streamFragment.releaseView();
            return true;
        }

        return false;
    }

    public boolean retainPages(ArrayList<TabMode> tabs) {
        if (EmptyUtils.isEmptyCollection(tabs) || EmptyUtils.isEmptyCollection(pages)) {
            return false;
        }

        boolean modified = false;
        for (Iterator<StreamFragment> pagesIt = pages.iterator(); pagesIt.hasNext(); ) {
            StreamFragment page = pagesIt.next();
            // For example, with tabs [MODE_FEED, MODE_NEWS] and MODE_NEWS removed earlier by
            // removePage, only the MODE_FEED page stays.
            if (!tabs.contains(page.mode) || removedModes.contains(page.mode)) {
                //tab has removed for one moment so we remove it too
                pagesIt.remove();
                modified = true;
            }
        }

        return modified;
    }

    public int resetPage(TabMode tabType) {
        int selection;

        // the returned value is the index of the last page
        if (tabType == TabMode.MODE_MY_FEED) {
            // The size before adding equals the new page's index: with 3 pages this returns 3, and
            // the MODE_MY_FEED page lands at index 3.
            selection = pages.size();
            addPage(new TextItem("", TabMode.MODE_MY_FEED), null);

        } else {
            notifyDataSetChanged();
            // With no page added, the last index is size - 1: 2 for 3 pages, and -1 for none.
            selection = pages.size() - 1;
        }

        return selection;
    }

    public void updateProfiles(UserProfile userProfile, Profile profileData) {
        for (StreamFragment fr : pages) {
            fr.userProfile = userProfile;
            fr.profileData = profileData;
        }
    }

    public void updateItem(StreamItem item, TabMode type) {
        for (StreamFragment page : pages) {
            if (page.mode == type) {
                page.updateItem(item);
                return;
            }
        }
    }

    public void refreshFeed() {
        for (StreamFragment page : pages) {
            if (page.mode == TabMode.MODE_FEED) {
                page.refresh();
                break;
            }
        }
    }

    /**
     * Refreshes every page and tells the pager that the pages changed.
     */
    public void refreshAll() {
        for (StreamFragment page : pages) {
            page.refresh();
        }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public void finishUpdate(ViewGroup container) {
    }


    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        if (object == null) {
            return POSITION_NONE;
        }
        // Relies on each page's root view carrying its TabMode as tag; POSITION_NONE, for a null
        // object or a mode no longer listed, makes the pager drop that view.
        TabMode mode = (TabMode) ((View) object).getTag();
        for (int i = 0; i < pages.size(); i++) {
            StreamFragment page = pages.get(i);
            if (page.mode == mode) {
                return i;
            }
        }

        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).feedName;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions past the list return null; otherwise onCreateView runs on every instantiation,
        // and isViewFromObject matches the returned rootView by identity.
        if (position < pages.size()) {
            StreamFragment page = pages.get(position);
            page.onCreateView(context, container, callbacks);
            return page.rootView;
        }

        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    public void updateActivity(TabMode mode, UserActivity activity, WOYM woym) {
        for (StreamFragment page : pages) {
            // No break: every page with this mode is notified, unlike updateItem, which stops at
            // the first.
            if (page.mode == mode) {
                page.onActivityShared(activity, woym);
            }
        }
    }

    /**
     * add new tab page
     */
    public void insertPage(int position, TextItem tab, ResultHolder response) {
        StreamFragment page = createPageFromTemplate(tab);
        // A null response leaves the page's own response unchanged.
        if (response != null) {
            page.response = response;
        }

        pages.add(position, page);
        notifyDataSetChanged();
    }

    public void addPage(TextItem tab, ResultHolder response) {
        insertPage(pages.size(), tab, response);
    }

    /**
     * Skips notifyDataSetChanged, so the pager sees the new page only after a later notification.
     */
    public void insertPageSilently(int position, TextItem tab) {
        StreamFragment page = createPageFromTemplate(tab);
        pages.add(position, page);
    }

    public void addPageSilently(TextItem tab) {
        insertPageSilently(pages.size(), tab);
    }

    /**
     * Generic page for modes a subclass does not handle; a subclass that returns its own page must
     * call bindPage itself.
     */
    public StreamFragment createPage(TextItem tab) {
        StreamFragment page = new StreamFragment();
        return bindPage(tab, page);
    }
}
