/*
 * Turns a page of user activities into stream items appended to a destination list and reports
 * which activities have comments. The highlighted activity, if present, is first removed from the
 * input; the rest are mapped, then each new item gets its category and is passed to an optional
 * dispatcher built from preferences.
 */
package app.image;

import android.content.Context;

import app.config.ActivityLauncher;
import app.contract.Dispatcher;
import app.model2.Grid;
import app.prefs.PreferenceStore;
import app.util.ActivityAdapter;
import app.util.EmptyUtils;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StreamBuilder {

    public static ArrayList<String> buildStreamItems(Context context, List<UserActivity> activities,
                                                     ArrayList<StreamItem> destination, PreferenceStore preferences,
                                                     ApiDateFormatter dateFormatter, String highlightId, Grid dimensions) {
        boolean findHighlight = !EmptyUtils.isEmptyString(highlightId);
        ArrayList<String> commentIds = new ArrayList<>();

        // Removes only the first activity whose id equals highlightId, changing the caller's list,
        // and that one is not counted for comments. Example: ids a with 2 comments, h, and b with
        // none, with highlight h, leave a and b and return just a.
        Iterator<UserActivity> it = activities.iterator();
        while (it.hasNext()) {
            BaseModel next = it.next();
            if (findHighlight && highlightId.equals(next.getId())) {
                it.remove();
                findHighlight = false;
            } else {
                if (next.getCommentCount() > 0) {
                    commentIds.add(next.getId());
                }
            }
        }

        if (!EmptyUtils.isEmptyCollection(activities)) {
            // Wrapper to resolve categoryId to name and image
            ActivityAdapter resolver = new ActivityAdapter(context);
            // May be null, in which case items only get their category filled.
            Dispatcher taskWrapper = ActivityLauncher.createTaskWrapper(preferences);

            // Map response
            int start = destination.size();
            destination.addAll(StreamItem.fromList(activities, dateFormatter, false, dimensions.dimensions, dimensions.index, resolver));

            // set categoryName and image
            for (StreamItem item : destination.subList(start, destination.size())) {
                item.fillCategory(resolver);
                if (taskWrapper != null) {
                    taskWrapper.dispatch(item, resolver);
                }
            }
        }
        return commentIds;
    }
}
