/*
 * Wraps PoiApi calls for finding, searching and favoriting points of interest and for their photos
 * and activities, turning search parameters into the query strings the API expects. The central
 * method, loadProjectSettings, fetches a POI with an extended select and merges its deepest
 * sub-project settings into a ProjectSettingsLoadResult. It then syncs profile, user and session
 * preferences, may fetch a sportrick token, membership currency settings and category titles, and
 * passes the result to AppConfig.updateIntroAsync. Select field lists are built once and cached in
 * static strings shared by every instance. Many failures are absorbed: helpers return null, false
 * or -1, or add the exception to a caller-supplied list.
 */
package de.lorletec.core.api.service;

import app.prefs.AuthDataStore;
import app.config.BoolConstants;
import app.db.store.MembershipFeatureChecks;
import logging.Logger;
import app.core.settings.CurrencySettings;
import app.model.ObjectType;
import app.contract.AppConfig;
import app.prefs.PreferenceStore;
import app.core.intro.ApplicationSettings;
import app.core.intro.Project;
import app.core.intro.SubProject;
import app.core.intro.VideoSettings;
import app.api.response.ApiResponse;
import app.api.response.LegacyApiResponse;
import api.model.SortOrder;
import app.upload2.MediaType;
import app.upload2.StorageFolder;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.ReflectionHelper;
import app.util.StringUtils;

import de.lorletec.BaseApp;
import de.lorletec.api.ApiException;
import de.lorletec.api.job.base.JobParams;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.base.BaseIdTitleModel;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.jobs.poi.ActivityPhotosJob;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.jobs.poi.PoiSearchJob;
import de.lorletec.core.jobs.poi.PoiTitleSearchJob;
import de.lorletec.core.model.gyms.AdvancedGymSearchModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.PoiWithCat;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.sportrick.SportrickLoginResponse;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Stateless apart from the injected API and the two lazily filled static field-list caches, so one
 * instance can serve any number of calls.
 */
public class PoiService {
    /**
     * Page size used by the title searches whenever the caller gives no limit.
     */
    private static final Integer DEFAULT_SEARCH_LIMIT = 10;

    private final PoiApi api;

    /**
     * Cache for buildApplicationSettingsSelect; null means not built yet, and an empty string is a
     * valid built value.
     */
    private static String APP_SETTINGS_FIELDS;
    /**
     * Cache for getProjectFields, filled on first use from the fields of Project.
     */
    private static String PROJECT_FIELDS;

    public PoiService(PoiApi api) {
        this.api = api;
    }

    /**
     * Only an explicit TRUE in the response counts as muted. Null data or an ApiException both
     * yield false, so a failed request unmutes the video when loadProjectSettings compares the
     * result with the stored setting.
     */
    private boolean appSettingsIsVideoMuted() {
        try {
            ApiResponse<VideoSettings> r = api.getAppSettings();
            VideoSettings s = r.data;
            if (s == null) {
                return false;
            }
            return Boolean.TRUE.equals(s.is_video_muted);
        } catch (ApiException ignore) {
            ignore.printStackTrace();
        }
        return false;
    }

    /**
     * Because replace binds only to the second literal, the partner-build result lists the two
     * project.application_settings fields followed by the same two under sub_project. Tablets
     * append the news_configuration fields for sub_project and sub_sub_project. The string starts
     * with a comma or is empty, so it can be appended directly to buildPoiSelect.
     */
    private static String buildApplicationSettingsSelect() {
        if (APP_SETTINGS_FIELDS == null) {
            if (BaseApp.isPartnerBuild()) {
                APP_SETTINGS_FIELDS = ",project.application_settings.shop_from,project.application_settings.hide_shop_section," +
                        "project.application_settings.shop_from,project.application_settings.hide_shop_section".replace("project", "sub_project");
            } else {
                APP_SETTINGS_FIELDS = "";
            }

            if (BaseApp.isTablet()) {
                APP_SETTINGS_FIELDS += ",sub_project.application_settings.news_configuration,sub_sub_project.application_settings.news_configuration";
            }
        }
        return APP_SETTINGS_FIELDS;
    }

    /**
     * Adds the project reference to the include list on partner builds only, where
     * updateAppSettings reads poi.getReferences().project.
     */
    private String buildPoiProjectInclude() {
        if (BaseApp.isPartnerBuild()) {
            return ",project";
        }
        return "";
    }

    /**
     * The base select covers the project hierarchy, address, pro flag and Cloudinary thumb and
     * header media. The extended form prepends every project field, sub-project settings, the
     * app-store and external ids from getAdditionalPoiFields, check-in counts and the livestream
     * project fields. loadProjectSettings uses the extended form.
     */
    public static String buildPoiSelect(boolean extended) {
        String select = "project," +
                "sub_project," +
                "sub_sub_project," +
                "title," +
                "city,street,zip,settings.pro," +
                Cloudinary.toSelect("media.thumb", "media.headers");
        if (!extended) {
            return select;
        }
        return getProjectFields() +
                ",sub_project.settings" +
                ",sub_sub_project.settings" +
                getAdditionalPoiFields() +
                ",checkins_number,maximum_checkins_number," +
                "sub_project.livestream_project," +
                "sub_sub_project.livestream_project," + select;
    }

    /**
     * On LUCI builds, mirrors settings.enableLuci into application_settings.initialized. It does
     * nothing when either nested object is missing. loadProjectSettings calls it again after it
     * replaces result.project.
     */
    public static void copyLuciSettings(Project p) {
        if (!BoolConstants.IS_LUCI || p == null || p.application_settings == null || p.settings == null) {
            return;
        }
        p.application_settings.initialized = p.settings.enableLuci;
    }

    /**
     * Sportrick builds also request sportrick_id, which loadProjectSettings passes to
     * mergeSettings.
     */
    private static String getAdditionalPoiFields() {
        return BoolConstants.SPORTRICK ?
                ",google_play_url,itunes_url,esolution_id" +
                        ",sportrick_id" :
                ",google_play_url,itunes_url,esolution_id";
    }

    /**
     * With null params, the request scope comes from new RequestParams(11, appPrefs). Only the
     * first list element is used, and its missing bank_data_mandatory defaults to true. An empty
     * list or a null first element yields new CurrencySettings(true). Exceptions from the API call
     * propagate to the caller.
     */
    public static CurrencySettings getMembershipSettings(String fields, ProjectApi api, AppConfig appPrefs, RequestParams params) {
        if (params == null) {
            params = new RequestParams(11, appPrefs);
        }
        ApiResponse<List<CurrencySettings>> membershipSettings = api.getMembershipSettings(fields, params.project, params.subProject, params.subSubProject);
        List<CurrencySettings> list = membershipSettings.data;

        if (!EmptyUtils.isEmptyCollection(list) && list.get(0) != null) {
            CurrencySettings settings = list.get(0);
            if (settings.bank_data_mandatory == null) {
                settings.bank_data_mandatory = true;
            }
            return settings;
        }
        return new CurrencySettings(true);
    }

    /**
     * Fetches the project with its parent and sub_parent ids, which setLivestreamsSettings uses to
     * rank the livestream project. Returns null on ApiException.
     */
    private Project getProjectById(String projectId) {
        try {
            return api.getProjectById(projectId, "parent,sub_parent").data;
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Field names come from ReflectionHelper over Project, so a new field on Project is selected
     * automatically. application_settings is added for LUCI or premium builds.
     */
    public static String getProjectFields() {
        if (PROJECT_FIELDS == null) {
            PROJECT_FIELDS = ReflectionHelper.buildFieldNames(Project.class, "");
            if (BoolConstants.IS_LUCI || BaseApp.isPremium()) {
                PROJECT_FIELDS += ",application_settings";
            }
        }
        return PROJECT_FIELDS;
    }

    /**
     * When the FN subscription is enabled, saves the routine types for the parent and sub-parent.
     * A failed request saves null, which clears any earlier stored list.
     */
    private void loadRoutineTypes(boolean enableFNSubscription, final PreferenceStore preferenceStore, final ProjectApi api, final String parentId, final String subparentId) {
        if (enableFNSubscription) {
            preferenceStore.saveRoutineTypes(safeApiCall(() -> api.getRoutineTypes(parentId, subparentId).data));
        }
    }

    /**
     * Catches every Throwable, including Errors, unlike the overload that takes an error list.
     */
    private <T> T safeApiCall(Callable<T> c) {
        try {
            return c.call();
        } catch (Throwable ignore) {
            // errors are ignored, the result is null
        }
        return null;
    }

    /**
     * livestream_type is 2 when the livestream project has a sub_parent, 1 when it has only a
     * parent, and 0 when it has neither, is not found or is unset. The project id is stored as the
     * profile's extra text and the type as its level. A change to either flags
     * pendingUpdateUserData.
     */
    private void setLivestreamsSettings(ProjectSettingsLoadResult result, Poi poi, AppConfig appPrefs) {
        int livestream_type = 0;
        String livestream_project = poi.getLivestreamProject();
        if (!EmptyUtils.isEmptyString(livestream_project)) {
            Project project = getProjectById(livestream_project);
            if (project != null) {
                if (!EmptyUtils.isEmptyString(project.sub_parent)) {
                    livestream_type = 2;
                } else if (!EmptyUtils.isEmptyString(project.parent)) {
                    livestream_type = 1;
                }
            }
        }
        // An empty livestream project id is still written, so an earlier value is cleared.
        if (!EqualityUtils.stringsEqual(appPrefs.getProfileSettings().getExtraText(), livestream_project)) {
            appPrefs.getProfileSettings().setExtraText(livestream_project);
            result.pendingUpdateUserData = true;
        }
        if (appPrefs.getProfileSettings().getLevel() != livestream_type) {
            appPrefs.getProfileSettings().setLevel(livestream_type);
            result.pendingUpdateUserData = true;
        }
    }

    /**
     * Applies only to partner builds and only to POIs that belong to the custom app. For a normal
     * custom-app project, the settings come from the sub-project reference; otherwise they come
     * from the project reference.
     */
    private void updateAppSettings(Poi poi, ProjectSettingsLoadResult result, AppConfig appPrefs) {
        if (!BaseApp.isPartnerBuild()) {
            return;
        }

        String project = poi.getProject();
        if (!ProjectManager.isPoiFromCustomApp(project, poi.getRealSubprojectId())) {
            return;
        }
        ApplicationSettings s = null;
        if (poi.getReferences() != null) {
            if (ProjectManager.isCustomAppProjectNormal(project)) {
                if (poi.getReferences().subProject != null) {
                    s = poi.getReferences().subProject.application_settings;
                }
            } else if (poi.getReferences().project != null) {
                s = poi.getReferences().project.application_settings;
            }
        }
        if (s != null) {
            // pendingUpdateCustomization is set from this expression: true when the home news
            // flags changed or when shop-from or hide-shop settings were applied.
            s.applyShopSettings(appPrefs.getSession().getSettings());
            result.pendingUpdateCustomization = appPrefs.getSession().updateHomeNewsFlags(s.news_configuration) ||
                    s.shopFromApplied || s.shopHideApplied;
        }
    }
    /**
     * The upload body is rebuilt identically for the retry, with both uploader ids and the studio
     * image folder.
     */
    public void addPhoto(String poiId, ObjectType objectType, String url, String user_id, String user_project_id) {
        try {
            api.addPhoto(poiId, objectType.getName(), new PoiApi.PostPhotoBody(MediaUploadContainer.createPhoto(url, null, MediaType.IMAGE, null,
                    user_id, user_project_id,
                    null, StorageFolder.STUDIO_IMAGE), user_id));
        } catch(Exception e) {
            // Only selfie-variant builds retry, and only on ApiException. Any other exception is
            // rethrown unchanged.
            if (!BaseApp.isSelfieVariant() || !(e instanceof ApiException)) {
                throw e;
            }
            // retry once when the server answers with error 4301
            try {
                // Any other error code rethrows the first exception. The inner catch wraps this
                // rethrow as well, and it also rethrows the first exception.
                if (((ApiException) e).error.code != 4301) {
                    throw e;
                }
                api.addPhoto(poiId, objectType.getName(), new PoiApi.PostPhotoBody(MediaUploadContainer.createPhoto(url, null, MediaType.IMAGE, null,
                        user_id, user_project_id,
                        null, StorageFolder.STUDIO_IMAGE), user_id));
            } catch (Exception retryError) {
                // A failed retry surfaces the original error, not the retry's own error.
                throw e;
            }
        }
    }

    public List<Poi> get(JobParams params) {
        String project = params.project;
        // When the build ignores the project filter, POIs of every project are listed.
        if (BoolConstants.IGNORE_PROJECT_FILTER) {
            project = null;
        }
        return api.get(params.orderBy, params.include, params.filter, project, params.page, params.limit).data;
    }

    public int getCount(PoiSearchJob.PoiSearchParams params) {
        return api.getCount(params.query, params.searchFields, params.categories, params.location, params.locationFlag, params.radius, params.project).data;
    }

    /**
     * Joins the coordinates with commas, for example {52.5, 13.4} gives "52.5,13.4". Null or empty
     * coordinates send a null location.
     */
    public List<Poi> get(int offset, int limit, String category_id, double[] coordinates, Integer radius, String locale, SortOrder sortOrder) {
        String location = null;
        if (coordinates != null) {
            for (double d : coordinates) {
                if (location != null) {
                    location += "," + String.valueOf(d);
                } else {
                    location = String.valueOf(d);
                }
            }
        }
        // Reads the legacy response field, not data. A null sortOrder throws here.
        return api.get(offset, limit, category_id, location, radius, locale, sortOrder.getSort()).response;
    }

    /**
     * Quick title search on page 1 with the default limit and title sort, returning only the title
     * field.
     */
    public List<Poi> searchPoiTitles(String q) {
        return api.searchPoiTitles("title", StringUtils.toSearchTerm(q), 1,
                DEFAULT_SEARCH_LIMIT, "title", null,
                null, null, null,
                SortOrder.TITLE.getSort()).data;
    }

    public List<Poi> getRaw(PoiSearchJob.PoiSearchParams params) {
        return api.getRaw(params.categories, params.orderBy, params.filter, params.page, params.limit, params.subProject).data;
    }

    /**
     * An empty or null id returns null without a request.
     */
    public Poi get(String id) {
        if (EmptyUtils.isEmptyString(id)) {
            return null;
        }
        return api.get(id).response;
    }

    /**
     * Without explicit selected locations, the answer comes from getCount for the fixed project,
     * so it is true only when exactly one POI is counted.
     */
    public Boolean isSingleGym(ApplicationSettings s) {
        if (s == null || EmptyUtils.isEmptyCollection(s.selected_locations)) {
            return getCount() == 1;
        }
        return s.hasSinglePoi();
    }

    /**
     * This overload can modify the passed params, because withCheckins appends checkins_number to
     * its select. For example, a select of "title" becomes "title,checkins_number", and a null
     * select becomes "checkins_number". populate takes precedence over include.
     */
    public Poi getById(PoiDetailJob.PoiDetailJobParams params) {
        Poi poi;
        if (!EmptyUtils.isEmptyString(params.id)) {
            if (params.withCheckins) {
                if (EmptyUtils.isEmptyString(params.select)) {
                    params.select = "checkins_number";
                } else {
                    params.select = params.select + ",checkins_number";
                }
            }
            // The category endpoint is used only when select mentions category and showAllStatuses
            // is unset. project is not sent there.
            if (params.select != null && params.showAllStatuses == null && params.select.contains("category")) {
                PoiWithCat p = api.getByIdCat(params.id, params.populate != null ? params.populate : params.include, params.detach, params.includeFlags, params.select).response;
                // The category response is converted back into a plain Poi so callers get the same
                // type from both endpoints.
                poi = PoiWithCat.toPoi(p);
            } else {
                poi = api.getById(params.id, params.populate != null ? params.populate : params.include, null, params.detach, params.includeFlags, params.select, params.project).data;
            }
        } else {
            // An empty id skips the checkins and category handling and still makes the plain
            // getById request.
            poi = api.getById(params.id, params.populate != null ? params.populate : params.include, null, params.detach, params.includeFlags, params.select, params.project).data;
        }
        return poi;
    }

    public Poi getById(String poi_id, String select, String client_id, Boolean show_all_statuses,
                       Boolean active, String checkins_center_coordinates, String checkins_region_coordinates) {
        return api.getById(poi_id, select, client_id, show_all_statuses, active, checkins_center_coordinates, checkins_region_coordinates).data;
    }

    public List<UserActivity> getActivities(String poi_id, ObjectType type) {
        return api.getActivities(poi_id, type.getName()).response;
    }

    public List<UserActivity> getActivitiesWithTaggedPoi(ActivityPhotosJob.ActivityPhotosJobParams params) {
        return api.getActivitiesWithTag(params.id, params.tag, params.active, params.select, params.showAllStatuses, params.page, params.limit, params.orderBy).data;
    }

    public List<Poi> getBy(String city, String category, int skip, int limit) {
        return api.getByCityAndCategory(city, category, skip, limit).response;
    }

    /**
     * -1 marks a failed request, which callers can tell apart from a real count of zero.
     */
    public int getCheckedInMembersCount(String id) {
        try {
            return api.getCheckedInMembersCount(id).data;
        } catch (ApiException e) {
            Logger.log(e);
        }
        return -1;
    }

    public List<Profile> getProfessionals(String project, String poi, Integer a, Integer b) {
        return api.getProfessionals(project, poi, a, b).data;
    }

    public List<UserActivity> getPhotos(JobParams params) {
        return api.getPhotos(params.id, params.active, params.select, params.showAllStatuses, params.page, params.limit, params.orderBy).response;
    }

    public void favoritePoi(String id) {
        api.putPoiToFavorites(id);
    }

    /**
     * Counts POIs in one fixed project with no other filters. isSingleGym relies on this.
     */
    public int getCount() {
        return api.getCount(null, null,
                null, null, null,
                null, "prj::10e243b5-b84b-471a-9e78-745184c30de4").data;
    }

    public Poi getPoiTitle(String id) {
        return api.getPoiTitle(id).response;
    }

    public void unfavoritePoi(String id) {
        api.removePoiFromFavorites(id);
    }

    /**
     * Same shape as searchPoiTitles but against the approved-POI endpoint. A null limit falls back
     * to 10.
     */
    public List<Poi> searchApprovedPoiTitles(PoiTitleSearchJob.PoiTitleSearchParams params) {
        return api.getApprovedPois(params.searchFields, StringUtils.toSearchTerm(params.query),
                params.page, params.limit == null ? DEFAULT_SEARCH_LIMIT : params.limit,
                params.orderBy, params.select, params.showAllStatuses, params.project, params.subProject, SortOrder.TITLE.getSort()).data;
    }

    /**
     * Searches POIs by title.
     */
    public List<Poi> searchPoiTitles(PoiTitleSearchJob.PoiTitleSearchParams params) {
        return api.searchPoiTitles(params.searchFields, StringUtils.toSearchTerm(params.query),
                params.page, params.limit == null ? DEFAULT_SEARCH_LIMIT : params.limit,
                params.orderBy, params.select, params.showAllStatuses, params.project, params.subProject, SortOrder.TITLE.getSort()).data;
    }

    /**
     * Three paths. With an id, it fetches that single POI, through the category endpoint when
     * select mentions category and showAllStatuses is null, and wraps it in a one-element list.
     * Without an id, that same category condition picks the category search. Otherwise it runs the
     * plain search, which also sends showAllStatuses.
     */
    public List<Poi> searchPois(PoiSearchJob.PoiSearchParams params) {
        if (!EmptyUtils.isEmptyString(params.id)) {
            if (params.select != null && params.showAllStatuses == null && params.select.contains("category")) {
                PoiWithCat p = api.searchPoiWithCat(params.id, params.select, params.orderBy).response;
                return PoiWithCat.toPoiList(p);
            }
            // search for POI by ID
            Poi p = api.getById(params.id, params.select, params.include, params.showAllStatuses, params.active, params.orderBy, params.project).data;
            // A missing POI gives null rather than an empty list.
            if (p == null) {
                return null;
            }
            List<Poi> list = new ArrayList<>(1);
            list.add(p);
            return list;
        } else if (params.select != null && params.showAllStatuses == null && params.select.contains("category")) {
            // minRating becomes a greater-or-equal filter with one decimal, for example 4 becomes
            // "$gte:4.0". Locale.US keeps the decimal separator a dot.
            List<PoiWithCat> p = api.searchPoiWithCat(params.query, params.searchFields,
                    params.filter, params.limit,
                    params.page,
                    params.select, params.location,
                    params.minRating != null ? String.format(Locale.US, "$gte:%.1f", params.minRating.floatValue()) : null,
                    params.services, params.tag,
                    params.equipment, params.courses,
                    params.openingHours, params.priceRange, params.proOnly,
                    params.locationFlag, params.radius, params.categories, params.project,
                    params.subProject, params.orderBy).response;
            return PoiWithCat.toPoiList(p);
        }

        return api.searchPoi(params.query, params.searchFields,
                params.filter, params.limit,
                params.page,
                params.select, params.showAllStatuses, params.location,
                params.minRating != null ? String.format(Locale.US, "$gte:%.1f", params.minRating.floatValue()) : null,
                params.services, params.tag,
                params.equipment, params.courses,
                params.openingHours, params.priceRange, params.proOnly,
                params.locationFlag, params.radius, params.categories, params.project,
                params.subProject, params.orderBy).data;
    }

    /**
     * With no place set, it searches by coordinates and category. With a place, it uses the place
     * overload, which takes no category. A name search covers title and desc, the default location
     * sends no coordinates, and services are joined with '+'.
     */
    public LegacyApiResponse<List<Poi>> searchPois(AdvancedGymSearchModel param, int skip, int limit) {
        if (EmptyUtils.isEmptyString(param.getPoiPlace())) {
            return api.searchPois(param.getPoiName(), param.getPoiName() == null ? null : "title,desc",
                    param.isDefaultLocation() ? null :
                            StringUtils.join(',', param.getLatitude(), param.getLongitude()),
                    param.getDistance(),
                    !EmptyUtils.isEmptyCollection(param.getServices()) ?
                            StringUtils.joinCollection('+', param.getServices()) : null,
                    param.getCategoryId(), skip, limit);
        }
        return api.searchPois(param.getPoiName(), param.getPoiName() == null ? null : "title,desc",
                param.getPoiPlace(),
                param.isDefaultLocation() ? null :
                        StringUtils.join(',', param.getLatitude(), param.getLongitude()),
                param.getDistance(),
                !EmptyUtils.isEmptyCollection(param.getServices()) ?
                        StringUtils.joinCollection('+', param.getServices()) : null, skip, limit);
    }

    /**
     * Call order matters. Defaults are taken from the incoming result.project before it may be
     * replaced, POI settings are merged before the preferences are synced, and updateIntroAsync
     * runs last with the final project, defaults and currency settings. errors collects failures
     * from the safeApiCall calls that receive it; when errors is null, those failures are rethrown
     * as ApiException.
     */
    public Poi loadProjectSettings(String poiId, final String projectId,
                                   final ProjectApi projectApi,
                                   AuthDataStore authDataStore, final AppConfig appPrefs,
                                   final SportrickApi sportrickApi,
                                   final PreferenceStore preferenceStore,
                                   ProjectSettingsLoadResult result, boolean loadIpSettings,
                                   List<Throwable> errors) {
        copyLuciSettings(result.project);

        final ProjectSettings projectSettings;
        // On partner builds, a clone keeps the project settings as they were before the
        // sub-project merge changes result.project.settings.
        if (BaseApp.isPartnerBuild() && result.project != null && result.project.settings != null) {
            projectSettings = result.project.settings.clone();
        } else {
            projectSettings = null;
        }

        ProjectSettings defaultSettings = null;
        if (loadIpSettings) {
            // On LUCI builds, the defaults come from one fixed project and also overwrite
            // enableCountrySettings on the current project. Other builds use a clone of the
            // current settings tagged with the project id, or the partner clone.
            if (BoolConstants.IS_LUCI) {
                Project fnProject = safeApiCall(() -> {
                    return projectApi.getProjectData("prj::a1566598-1ae3-4d4e-b977-fba1451fc36c", "settings.enableCountrySettings,settings.web-routes,settings.web-base-url").data;
                }, errors);
                if (fnProject == null || fnProject.settings == null) {
                    defaultSettings = null;
                } else {
                    defaultSettings = fnProject.settings;
                    if (result.project != null && result.project.settings != null) {
                        result.project.settings.enableCountrySettings = defaultSettings.enableCountrySettings;
                    }
                }
            } else if (projectSettings == null && result.project != null && result.project.settings != null) {
                defaultSettings = result.project.settings.clone();
                defaultSettings.id = result.project.id;
            } else {
                defaultSettings = projectSettings;
            }
        }

        Poi poi = null;
        // Without a POI, the project is loaded directly by id, Sportrick and calculation are
        // switched off and stored routine types are cleared.
        if (EmptyUtils.isEmptyString(poiId)) {
            if (!EmptyUtils.isEmptyString(projectId)) {
                result.project = safeApiCall(() ->
                        projectApi.getProjectData(projectId, getProjectFields()).data, errors);
                copyLuciSettings(result.project);
            }
            if (BoolConstants.SPORTRICK) {
                if (result.project != null && result.project.settings != null) {
                    result.project.settings.enableSportrick = false;
                }

                authDataStore.setSportrickToken(null);
            }
            if (result.project != null && result.project.settings != null) {
                result.project.settings.enableCalculate = false;
            }
            preferenceStore.saveRoutineTypes(null);
        } else {
            try {
                // The select combines the extended POI fields with the application-settings
                // fields. Checkins are enabled, so checkins_number is requested too.
                poi = getById((PoiDetailJob.PoiDetailJobParams) PoiDetailJob.createParams("").enableCheckins().withId(poiId)
                        .withSelect(buildPoiSelect(true) + buildApplicationSettingsSelect())
                        .withInclude("sub_project,sub_sub_project" + buildPoiProjectInclude(), true));

                if (poi != null) {
                    updateAppSettings(poi, result, appPrefs);

                    if (result.hasPsTechIntegrationChanges) {
                        preferenceStore.removeKeys("CATEGORIES_NEWS");
                    }

                    SubProject subProject = poi.getDeepestSubProject();
                    if (subProject != null) {
                        // On LUCI builds, any sub-project other than the fixed project takes
                        // enableBodycheck from the current custom app's sub-project settings.
                        if (BoolConstants.IS_LUCI && !EqualityUtils.stringsEqual(subProject.id, "prj::10e243b5-b84b-471a-9e78-745184c30de4")) {
                            // load enableBodycheck from the current custom app
                            SubProjectSettings customAppSettings = ProjectData.customAppProjectSettings(result.project, poi);
                            if (customAppSettings != null) {
                                subProject.settings.enableBodycheck = customAppSettings.enableBodycheck;
                            }
                        }
                        result.subproject = subProject.id;

                        // copy subproject settings to project
                        if (result.project == null) {
                            result.project = new Project();
                        }
                        // With this build flag set, the deepest sub-project inherits
                        // enableCalculate from the POI's direct sub-project before merging.
                        if (BoolConstants.INHERIT_SUBPROJECT_CALCULATE) {
                            SubProject parentSubProject = poi.getSubProject();
                            if (parentSubProject != null) {
                                subProject.settings.enableCalculate = parentSubProject.settings.enableCalculate;
                            }
                        }
                        // Merges the deepest sub-project's settings and the sportrick id into the
                        // project, creating an empty Project first if none was loaded.
                        result.project.mergeSettings(subProject, poi.sportrick_id);
                    } else if (result.project == null) {
                        result.project = new Project();
                    }
                    setLivestreamsSettings(result, poi, appPrefs);
                    if (BoolConstants.IS_LUCI) {
                        result.itunes_url = poi.itunes_url;
                        result.google_play_url = poi.google_play_url;
                    }
                }
            } catch (ApiException ignore) {
                // A failed POI request leaves poi null but still loads routine types and continues
                // with the rest of the sync.
                ignore.printStackTrace();
            }
            loadRoutineTypes(result.project != null && result.project.isFNSubscriptionEnabled(), preferenceStore, projectApi, projectId, result.subproject);
        }

        // The mode decides how membership settings are fetched. With loadIpSettings,
        // getMembershipSettings builds its own params. Otherwise params is built here, before the
        // sub-project update below may change appPrefs.
        RequestParams params;
        if (loadIpSettings) {
            params = null;
        } else {
            params = new RequestParams(11, appPrefs);
        }
        // A null poi is passed as well; any change reported by applyPoiEntity flags both
        // changedPoi and a user-data update.
        if (appPrefs.getProfileSettings().applyPoiEntity(poi, true, null)) {
            result.changedPoi = true;
            result.pendingUpdateUserData = true;
        }
        if (!EmptyUtils.isEmptyString(projectId)) {
            if (!EqualityUtils.stringsEqual(appPrefs.getUserSettings().getSubProject(), result.subproject)) {
                appPrefs.getUserSettings().setSubProject(result.subproject);
                result.pendingUpdateUserProfile = true;
            }

            // The token is requested for the sub-project just stored. A missing token or an
            // ApiException clears the stored token.
            if (MembershipFeatureChecks.isSportrickEnabled(preferenceStore, appPrefs, authDataStore) && sportrickApi != null) {
                try {
                    ApiResponse<SportrickLoginResponse> token__ = sportrickApi.sportrickGetToken(appPrefs.getUserSettings().getSubProject());
                    if (token__ != null && token__.data != null) {
                        authDataStore.setSportrickToken(token__.data.token);
                    } else {
                        authDataStore.setSportrickToken(null);
                    }
                } catch (ApiException ignore) {
                    authDataStore.setSportrickToken(null);
                }
            }
        }

        boolean getMembershipSettings = true;
        // Projects with Magicline enabled skip the currency settings request.
        if (result.project != null && result.project.settings != null && result.project.settings.enableMagicline) {
            getMembershipSettings = false;
        }

        CurrencySettings currencySettings = null;
        if (loadIpSettings) {
            boolean mute = false;
            // German-market builds never query the mute flag and always treat video as unmuted.
            if (!BaseApp.isGermanMarket()) {
                mute = appSettingsIsVideoMuted();
            }
            if (mute != appPrefs.getSession().getSettings().isVideoMuted()) {
                appPrefs.getSession().getSettings().setVideoMuted(mute);
                result.pendingUpdateCustomization = true;
                result.hasGlobalMusicChanges = true;
            }
            if (getMembershipSettings) {
                currencySettings = safeApiCall(() ->
                        getMembershipSettings("bank_data_mandatory,currency,currency_position,price_separator,separator_before_decimal,passport_number_mandatory", projectApi, appPrefs, null), errors);
            }
            // load nutrition and training category titles
            if (BoolConstants.LOAD_CATEGORY_TITLES && defaultSettings != null) {
                String lang = appPrefs.getUserSettings().getLanguage();
                // These lookups use the overload without the error list, so failures are ignored
                // and the existing titles stay.
                BaseIdTitleModel category = safeApiCall(() -> projectApi.loadCategoryTitle("cat::6e275e52-e40a-492e-958d-a2463d190860", lang).data);
                if (category != null) {
                    defaultSettings.nutritionCatTitle = category.title;
                }
                category = safeApiCall(() -> projectApi.loadCategoryTitle("cat::4833e587-9ad8-4699-89e1-c9500889ceeb", lang).data);
                if (category != null) {
                    defaultSettings.trainingCatTitle = category.title;
                }
            }
        } else if (getMembershipSettings) {
            RequestParams p = new RequestParams(11, appPrefs);
            // The second request is made only when the current RequestParams differs from the one
            // built earlier, for example after the user's sub-project was changed above.
            if (!p.equals(params)) {
                currencySettings = safeApiCall(() ->
                        getMembershipSettings("bank_data_mandatory,currency,currency_position,price_separator,separator_before_decimal,passport_number_mandatory", projectApi, appPrefs, p), errors);
            }
        }

        // Session settings are saved once here, after every change that can set
        // pendingUpdateCustomization.
        if (result.pendingUpdateCustomization) {
            appPrefs.getSession().saveSettings();
        }
        result.hasProjectChanges = appPrefs.updateIntroAsync(result.project, defaultSettings, currencySettings);
        return poi;
    }
    /**
     * A null errors list turns any failure into an ApiException. Otherwise the exception is
     * recorded and null is returned, so the caller continues.
     */
    private <T> T safeApiCall(Callable<T> c, List<Throwable> errors) {
        try {
            return c.call();
        } catch (Exception ignore) {
            if (errors == null) {
                throw new ApiException(ignore);
            }
            errors.add(ignore);
        }
        return null;
    }
}
