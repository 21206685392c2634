/*
 * Fetches comments of the given parents level by level, so replies to replies are included. It
 * turns the collected comments into StreamItems grouped by parentId and prefetches their images
 * before publishing anything. loadResult itself returns null with publishing disabled. The grouped
 * map is sent later from notifyFinished, which the image prefetch calls back. The result field is
 * the state shared between these two steps.
 */
package de.lorletec.core.jobs.profile.stream;

import app.image.ApiDateFormatter;
import app.image2.ImageLoader;
import app.model2.Dimensions;
import app.model2.Grid;
import app.util.ActivityAdapter;
import app.util.EmptyUtils;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;

import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * loads the comments of the given parent ids, including replies (commentCount>0)
 * prefetches images
 */
public class LoadCommentsJob extends AuthenticatedJob<HashMap<String, ArrayList<StreamItem>>> {

    private HashMap<String, ArrayList<StreamItem>> result;
    private Dimensions commentImageSize;
    private int streamAvatarSize;

    /**
     * Re-enables the publishing that loadResult turned off, then sends the map, which is still
     * null if no comments were found.
     */
    private void notifyFinished() {
        publishResult = true;
        publishData(result);
    }

    ProfileService profileService;
    ApiDateFormatter prettyTime;

    private ArrayList<String> ids;

    public LoadCommentsJob(ArrayList<String> ids, Dimensions commentImageSize, int streamAvatarSize, String eventId) {
        super(eventId);
        this.ids = ids;
        this.commentImageSize = commentImageSize;
        this.streamAvatarSize = streamAvatarSize;
    }

    @Override
    protected ResultHolder<HashMap<String, ArrayList<StreamItem>>> createResultEvent() {
        return new LoadCommentsEvent(eventId);
    }

    @Override
    protected HashMap<String, ArrayList<StreamItem>> loadResult() {

        final List<UserActivity> comments1 = new ArrayList<>();

        // Each round fetches comments for every current id in one call, then replaces ids with the
        // ids of comments that report replies. For example, parents [A,B] return c1 with 2 replies
        // and c2 with 0, so the next round asks for [c1]. The loop stops after a round that
        // returns nothing or no comment with replies. An empty starting list makes no call, and
        // reassigning ids leaves the caller's list unchanged.
        while (!ids.isEmpty()) {
            List<UserActivity> comments = profileService.getActivityComments(ids);
            ids = new ArrayList<>();

            if (!EmptyUtils.isEmptyCollection(comments)) {
                //find if comments have more replies, prepare for another round
                for (UserActivity comment : comments) {
                    // Each UserActivity must be a BaseModel, or the cast throws
                    // ClassCastException.
                    if (((BaseModel) comment).getCommentCount() > 0)
                        ids.add(comment.getId());
                }

                comments1.addAll(comments);
            }
        }

        List<StreamItem> cc = null;
        if (!EmptyUtils.isEmptyCollection(comments1)) {

            ActivityAdapter adapter = new ActivityAdapter(getApplicationContext());

            cc = StreamItem.fromList(comments1, prettyTime, true, commentImageSize, streamAvatarSize, adapter);
            // LinkedHashMap keeps parents in the order their first comment appears in cc, and each
            // list keeps the order of cc.
            result = new LinkedHashMap<>();

            for (StreamItem item : cc) {
                item.commentsLoaded = true; // comments for this item are loaded

                ArrayList<StreamItem> list = result.get(item.parentId);
                if (list == null) {
                    list = new ArrayList<>();
                    result.put(item.parentId, list);
                }
                list.add(item);
            }
        }

        // The prefetch grid reuses the comment image size and avatar size given to the
        // constructor. If there were no comments, cc is still null when it is handed to prefetch.
        Grid d = new Grid(null, commentImageSize, streamAvatarSize, 0);
        new ImageLoader()
                .prefetch(cc, d, true, getApplicationContext(), this::notifyFinished);

        // Disabled so the null returned below is not published; notifyFinished turns it back on.
        publishResult = false;
        return null;
    }
}
