/*
 * Saves or unsaves one activity, or loads a page of saved activities as stream items, depending on
 * mode. In mode 3, getSaved returns user activities for id, page and limit. They are mapped to
 * StreamItems with the date formatter, the grid's dimensions and index and an ActivityAdapter, and
 * each item then gets its category filled. Modes 1 and 2 call save or unSave and return null. The
 * result holder carries mode, page and id, so listeners can tell the modes apart.
 */
package de.lorletec.core.jobs.activity;

import app.image.ApiDateFormatter;

import app.model2.Grid;
import app.util.ActivityAdapter;
import app.util.EmptyUtils;

import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;

import feedback.ResultHolder;

import java.util.ArrayList;

/**
 * Get saved items from the server or add/remove activity from saved items
 */
public class SavedActivitiesJob extends AuthenticatedJob<ArrayList<StreamItem>> {

    ActivityService api;

    ApiDateFormatter prettyTime;

    private final String id;
    /**
     * Any mode other than 1, 2 or 3 matches no case, makes no call and returns null.
     */
    private final int mode;
    private final Grid imageSizes;

    /**
     * C'Tor
     *
     * @param mode 1 save, 2 unsave, 3 load saved items
     */
    public SavedActivitiesJob(final String id, final int mode, final Grid imageSizes, final int page,
                              final int count, final String eventId) {
        super(page, count, eventId);
        this.id = id;
        this.mode = mode;
        this.imageSizes = imageSizes;
    }

    @Override
    protected ResultHolder<ArrayList<StreamItem>> createResultEvent() {
        return new SavedActivitiesLoader(mode, page, id, eventId);
    }

    @Override
    protected ArrayList<StreamItem> loadResult() {
        // Stays null for modes 1 and 2 and when no saved items come back.
        ArrayList<StreamItem> items = null;
        ArrayList<UserActivity> list;

        switch (mode) {
            case 3:
                list = api.getSaved(id, page, limit);
                if (!EmptyUtils.isEmptyCollection(list)) {
                    // map items
                    items = new ArrayList<>(list.size());
                    // One adapter serves both the mapping and the category fill below.
                    final ActivityAdapter a = new ActivityAdapter(getApplicationContext());
                    // imageSizes is read only here, so it may be null for modes 1 and 2 but not
                    // for mode 3.
                    items.addAll(StreamItem.fromList(list, prettyTime, false, imageSizes.dimensions,
                            imageSizes.index, a));

                    for (StreamItem item : items) {
                        item.fillCategory(a);
                    }
                }
                break;
            case 1:
                api.save(id);
                break;
            case 2:
                api.unSave(id);
                break;
        }
        return items;
    }

    public static class SavedActivitiesLoader extends ResultHolder<ArrayList<StreamItem>> {
        public int mode;
        public String id;

        public SavedActivitiesLoader(int mode, int page, String id, String eventId) {
            super(page, eventId);
            this.mode = mode;
            this.id = id;
        }
    }
}
