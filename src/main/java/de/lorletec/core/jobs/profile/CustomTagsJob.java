package de.lorletec.core.jobs.profile;

import android.content.res.Resources;
import android.text.format.DateUtils;

import javax.inject.Inject;

import app.db.store.DatabaseStore;
import app.prefs.PreferenceStore;
import app.util.EmptyUtils;
import de.lorletec.BaseApp;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the local custom tag table in step with the server. A refresh happens at most once a day,
 * tracked under the "CUSTOM_TAGS" timestamp.
 */
public class CustomTagsJob extends AuthenticatedJob<List<CustomTag>> {

    public CustomTagsJob(String eventId) {
        super(eventId);
    }

    @Inject
    ProfileService api;

    @Override
    protected ResultHolder<List<CustomTag>> createResultEvent() {
        return new CustomTagsCallback(eventId);
    }

    @Override
    protected List<CustomTag> loadResult() {
        // Local tags are passed to storeCustomTags before any refresh, so they are available even
        // when the server is not asked.
        ArrayList<CustomTag> list = DatabaseStore.getCustomTags();
        if (!EmptyUtils.isEmptyCollection(list)) {
            storeCustomTags(list);
        }
        if (prefs.isOlderThan("CUSTOM_TAGS", DateUtils.DAY_IN_MILLIS)) {
            List<CustomTag> tags = syncCustomTags(prefs, api, list);
            if (!EmptyUtils.isEmptyCollection(tags)) {
                return tags;
            }
        }

        // Reached when the cache is fresh, or when the refresh brings no tags or no changes. No
        // result event is published then.
        publishResult = false;
        return null;
    }

    /**
     * Publishes the locally stored tags as a result event, so subscribers have them before, or
     * without, a server refresh.
     */
    private void storeCustomTags(ArrayList<CustomTag> list) {
        publishData(list);
    }

    /**
     * Returns the server list after applying its changes locally, or null when server and local
     * tags already match. Equal tags count as a match. Unequal tags that share a non-null id count
     * as a rename.
     */
    private static List<CustomTag> syncCustomTags(PreferenceStore prefs, ProfileService api, List<CustomTag> list) {
        // The timestamp is saved before the request, so a request that fails also waits a day
        // before the next try.
        prefs.saveCurrentTime("CUSTOM_TAGS");
        List<CustomTag> tags = api.getCustomTags();
        CustomTag.normalize(tags);

        if (EmptyUtils.isEmptyCollection(tags)) {
            if (!EmptyUtils.isEmptyCollection(list)) { // server has no tags and local is not empty - clear local
                DatabaseStore.clearCustomTags();
            }
        } else {
            if (EmptyUtils.isEmptyCollection(list)) { // server has tags and local is empty - store the server list
                DatabaseStore.saveCustomTags(tags);
            } else {
                HashSet<CustomTag> updated = new HashSet<>();

                // server has tags and local has tags - find the difference
                HashSet<CustomTag> sets = new HashSet<>(tags);
                HashSet<CustomTag> diff = new HashSet<>(list);

                // search for tags with same id but different name
                Iterator<CustomTag> it1 = sets.iterator();
                while (it1.hasNext()) {
                    CustomTag u = it1.next();

                    Iterator<CustomTag> it2 = diff.iterator();
                    while (it2.hasNext()) {
                        CustomTag u2 = it2.next();

                        if (u.equals(u2)) {
                            it2.remove();
                            it1.remove();
                        } else if (u2.id != null && u2.id.equals(u.id)) {
                            // tag with same id, but different name
                            updated.add(u);

                            it2.remove();
                            it1.remove();
                        }
                    }
                }
                // at this point sets holds server tags missing locally and diff holds local tags missing on the server
                if (diff.isEmpty() && updated.isEmpty() && sets.isEmpty()) {
                    return null;
                }
                DatabaseStore.saveCustomTagChanges(sets, diff, updated);
            }
        }
        return tags;
    }

    /**
     * Lookup order: exact local name first, then a server refresh only if the last one is over a
     * day old, then a case-insensitive substring match. For "Bodycheck", the first server tag
     * whose tag_lowcase contains "bodycheck" wins.
     */
    public static CustomTag findCustomTag(String name, PreferenceStore prefs, ProfileService api) {
        CustomTag us = DatabaseStore.findCustomTagByName(name);
        if (us != null) {
            return us;
        }
        // nothing local
        if (!prefs.isOlderThan("CUSTOM_TAGS", DateUtils.DAY_IN_MILLIS)) {
            // ... and it was refreshed recently
            return null;
        }

        // Null also means the server reported no changes, so a tag missing locally stays not
        // found.
        List<CustomTag> tags = syncCustomTags(prefs, api, DatabaseStore.getCustomTags());
        if (EmptyUtils.isEmptyCollection(tags)) {
            // still nothing from server
            return null;
        }

        String f = name.toLowerCase();
        for (CustomTag u : tags) {
            if (u.tag_lowcase.contains(f)) {
                // something from the server - maybe it has the tag
                return u;
            }
        }
        // no luck
        return null;
    }

    /**
     * A null list is replaced by a new one. Non-partner builds get the list back without
     * additions.
     */
    public static List<CategoryDB> addDefaultCategories(List<CategoryDB> list, Resources resources, PreferenceStore prefs, ProfileService api) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (BaseApp.isPartnerBuild()) {
            list.add(CategoryDB.createPersonalTrainer(resources));

            CustomTag ct = findCustomTag("Bodycheck", prefs, api);
            if (ct != null) {
                list.add(CategoryDB.createBodycheck(ct));
            }

            // Across both lookups at most one server refresh runs, because a refresh renews the
            // timestamp.
            ct = findCustomTag("Vending", prefs, api);
            if (ct != null) {
                list.add(CategoryDB.createVending(ct));
            }
        }
        return list;
    }

    public static class CustomTagsCallback extends ResultHolder<List<CustomTag>> {
        public CustomTagsCallback(String eventId) {
            super(eventId);
        }
    }
}
