/*
 * Keeps the locally stored poi categories in step with the server and publishes them. Stored
 * categories are published first, so a caller sees data before any network call. A server fetch
 * happens only when the "CATEGORIES_POI" timestamp in prefs has expired. The server list is then
 * compared with the stored one by id, and the new, changed and deleted entries are written through
 * DatabaseStore. Updated data goes out through publishData, while publishResult is switched off on
 * most paths. A separate branch returns a single poi's menu categories whenever poiId is set.
 */
package de.lorletec.core.jobs.category;

import static app.util.EmptyUtils.isEmptyCollection;
import static app.util.EmptyUtils.isEmptyString;
import static app.util.EqualityUtils.stringsEqual;

import app.model.SearchKey;

import app.category.CategoryDbRequest;

import app.db.store.DatabaseStore;

import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.model.Category;

import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiCategorySyncJob extends AuthenticatedJob<List<CategoryDB>> {
    CategoryService categoryService;
    private String poiId;
    ProfileService profileService;

    public PoiCategorySyncJob(String eventId) {
        super(eventId);
    }

    /**
     * Adds the default categories through CustomTagsJob, which uses the app resources, prefs and
     * profileService. profileService must therefore be injected before any path that returns or
     * publishes tagged lists.
     */
    private List<CategoryDB> attachTags(ArrayList<CategoryDB> list) {
        return CustomTagsJob.addDefaultCategories(list, getApplicationContext().getResources(), prefs, profileService);
    }

    @Override
    protected ResultHolder<List<CategoryDB>> createResultEvent() {
        return new CategoryDbRequest(eventId);
    }

    @Override
    protected List<CategoryDB> loadResult() {
        // With a poiId, the poi's menu categories come straight from the service, and the
        // stored-data and expiry logic is skipped.
        if (!isEmptyString(poiId)) {
            SearchKey menu = SearchKey.menu;
            return CategoryDB.fromList(categoryService.getPoiCategories(poiId, menu), menu, true, null);
        }

        List<CategoryDB> currentCategories = CategoryDB.getPoiCategoriesWithTags(getApplicationContext().getResources());

        // publish the stored categories first
        if (!isEmptyCollection(currentCategories)) {
            publishData(currentCategories);
        }

        // sync with the server only when the stored time has expired
        if (!prefs.isExpired600("CATEGORIES_POI")) {
            // While the timestamp is still fresh, only the already published stored data reaches
            // the caller. Clearing publishResult stops a second, null result from being sent.
            publishResult = false;
            return null;
        }

        // The time is saved before the fetch, so a fetch that throws still waits for the next
        // expiry before retrying.
        prefs.saveCurrentTime("CATEGORIES_POI");

        int size = !isEmptyCollection(currentCategories) ? currentCategories.size() : 0;
        // Only one page of up to 50 categories, sorted by title then order number, is fetched.
        // Anything beyond that is not seen by the comparison below.
        List<Category> currentBackendCategories = categoryService.getPoiCategoryList("title,order_number", 1, 50);
        ArrayList<CategoryDB> backendCategories = CategoryDB.fromList(currentBackendCategories, SearchKey.poi, false, null);
        if (currentBackendCategories.isEmpty() && size == 0) {
            publishResult = false;
            return null;
        } else if (!backendCategories.isEmpty() && size == 0) {
            // nothing stored yet, create categories
            DatabaseStore.saveCategories(backendCategories);
            return attachTags(backendCategories);
        } else if (backendCategories.isEmpty() && size > 0) {
            // remove categories
            DatabaseStore.removeCategoriesWithTags(currentCategories);
            return Collections.emptyList();
        } else {
            // update categories
            ArrayList<CategoryDB> newCategories = new ArrayList<>();
            ArrayList<CategoryDB> changedCategories = new ArrayList<>();
            ArrayList<CategoryDB> deletedCategories = new ArrayList<>(currentCategories);

            // Each server category is looked up by id among the still-unmatched stored ones.
            // Whatever is never matched stays in deletedCategories and is removed. For example,
            // stored A(order 1) and B against server A(order 2) and C gives changed [A], new [C]
            // and deleted [B].
            for (CategoryDB cat : backendCategories) {
                boolean exists = false;
                for (CategoryDB currentCat : deletedCategories) {
                    if (stringsEqual(currentCat.id, cat.id)) {
                        exists = true;
                        // update categories if necessary
                        if (!stringsEqual(currentCat.title, cat.title)) { // title
                            currentCat.title = cat.title;
                            currentCat.order = cat.order;
                            changedCategories.add(currentCat);
                        } else if (currentCat.order != cat.order) { // order
                            currentCat.order = cat.order;
                            changedCategories.add(currentCat);
                        }
                        // Removing from the list being iterated is only possible because of the
                        // break that follows; continuing the loop would make the iterator fail.
                        deletedCategories.remove(currentCat);
                        break;
                    }
                }
                if (!exists) {
                    cat.type = SearchKey.poi;
                    newCategories.add(cat);
                }
            }

            // Nothing is written or published when the server data equals the stored data.
            if (!newCategories.isEmpty() || !deletedCategories.isEmpty() || !changedCategories.isEmpty()) {
                DatabaseStore.updateCategoryChanges(newCategories, deletedCategories, changedCategories);
                publishData(attachTags(backendCategories));
            }
            publishResult = false;
            return null;
        }
    }
}
