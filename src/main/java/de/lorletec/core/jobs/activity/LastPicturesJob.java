/*
 * Loads one page of the latest pictures as user activities and returns them in an
 * ActivityListPageRequest holder for that page. LastPicturesJobInjector must set both injected
 * fields before loadResult runs.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.BaseApp;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;
import activity.request.ActivityListPageRequest;
import app.core.ui.Language;

import java.util.List;

public class LastPicturesJob extends AuthenticatedJob<List<UserActivity>> {

    transient ActivityService activityService;
    transient Language languageSettings;

    @Override
    protected ResultHolder<List<UserActivity>> createResultEvent() {
        return new ActivityListPageRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> loadResult() {
        // In the fitness variant the pictures are filtered by a JSON target query; with language
        // code "de" the query becomes {"type":"event","languages":"de"}.
        if (BaseApp.isFitnessVariant()) {
            String targetQuery = String.format("{\"type\":\"event\",\"languages\":\"%s\"}", languageSettings.code);
            return activityService.getLastPicturesByTargetQuery(page, targetQuery, limit);
        }

        return activityService.getLastPictures(page, limit);
    }
}
