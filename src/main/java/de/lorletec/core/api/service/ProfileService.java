/*
 * Wraps the server's profile endpoints for the rest of the app. Most methods forward their
 * arguments to profileApi and return only the payload, read from the reply's data or response
 * field. A few add logic: date and age filter strings, autosuggest cleanup, and copying fitpoint
 * values into a local record. The largest flow, updateProfile with UpdateProfileParams, patches
 * the POI and reloads member groups, project settings and related data through AuthService and
 * PoiService. It then syncs flags into AppConfig and preferences and reports the saves still
 * needed through pending flags on the returned Profile.
 */
package de.lorletec.core.api.service;

import api.RequestBodies;
import api.StringRequestBody;
import de.lorletec.api.job.base.JobParams;
import app.api.response.ApiResponse;
import app.config.BoolConstants;
import app.contract.AppConfig;
import app.contract.UserProfile2;
import app.contract.WorkoutStats;
import app.core.intro.Project;
import app.core.ui.Language;
import app.db.adapter.ProfileRecord;
import app.db.store.DatabaseStore;
import app.image.RequestFactory;
import app.json.PatchOperation;
import app.model3.BankInfo;
import app.model3.BodyMetrics;
import app.model3.FitpointStatus;
import app.model3.Gender;
import app.model3.PaymentProfile;
import app.model3.WeightMeasurement;
import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;
import prefs.StartupFlags;
import app.upload2.MediaType;
import app.upload2.StorageFolder;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import validation.IbanValidator;
import profiletypes.Purpose;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import de.lorletec.BaseApp;

import de.lorletec.api.ApiException;
import de.lorletec.api.model.AutoSuggestType;
import api.model.CouponItem;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import api.model.SortOrder;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.jobs.profile.BaseProfileJob;
import de.lorletec.core.jobs.profile.ProfileSearchJob;
import de.lorletec.core.jobs.profile.ProfileStreamJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.jobs.profile.UserActivityStreamJob;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.FutureVacationsJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Avatar;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.user.AccessId;
import de.lorletec.core.model.user.ArtistSong;
import de.lorletec.core.model.user.DataExportRequest;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;
import de.lorletec.ui.profile.PoiPickMode;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;

/**
 * Implements IbanValidator only through getIbanInfo, which, unlike the other wrappers, returns the
 * whole ApiResponse instead of unwrapping it.
 */
public class ProfileService implements IbanValidator {

    /**
     * Public, unlike the other fields, so code outside this class can call endpoints on it
     * directly.
     */
    public final ProfileApi profileApi;
    private final Gson gson;
    private final SportrickApi sportrickApi;
    private final PoiService poiService;
    private final ProjectApi projectApi;
    private final AuthDataStore authDataStore;
    /**
     * Source of the signed-in profile id used by blockUser, unblockUser, updateAvatar and
     * deleteAvatar, and of the preference editor used in updateProfile.
     */
    private final PreferenceStore prefs;
    private final AuthService authService;
    private final Language language;
    /**
     * UTC formatter built once in the constructor; getFutureVacationsByProfile,
     * getFutureVacationsByProfileSimple and getNotificationsCount put its output behind "$gte:" or
     * "$gt:" to build date filters for the server.
     */
    private final SimpleDateFormat df;

    public ProfileService(ProfileApi profileApi, Gson gson, SportrickApi sportrickApi,
                          PoiService poiService, ProjectApi projectApi,
                          AuthDataStore authDataStore, PreferenceStore prefs,
                          Language language, AuthService authService) {
        this.profileApi = profileApi;
        this.gson = gson;
        this.sportrickApi = sportrickApi;
        this.poiService = poiService;
        this.projectApi = projectApi;
        this.authDataStore = authDataStore;
        this.prefs = prefs;
        this.authService = authService;
        this.language = language;
        df = TimeUtils.createUtcMillisFormat();
    }

    /**
     * Static, so it runs with only a ProfileApi and no service instance. A country whose name is
     * empty gets its code as name; for example code "DE" with an empty name is stored with name
     * "DE". The list is saved and returned as it came back.
     */
    public static List<Country> getAndSaveCountries(ProfileApi profileApi) {
        List<Country> countries = profileApi.getCountries("tnt::02d06611-f388-4c08-8d89-53727a3c9e3d").data;
        // The emptiness check guards only the name loop, not the save below.
        if (!EmptyUtils.isEmptyCollection(countries)) { // set missing name to code
            for (Country c : countries) {
                if (EmptyUtils.isEmptyString(c.name)) {
                    c.name = c.code;
                }
            }
        }
        DatabaseStore.saveCountries(countries);
        return countries;
    }

    /**
     * Field list for getProjectStream. For the German market it returns null, so no field list is
     * passed on; elsewhere it returns a fixed comma-separated list of field paths that limits the
     * stream entries to those fields.
     */
    private String getSelectProjectStreamCompat() {
        if (BaseApp.isGermanMarket()) {
            return null;
        }
        return "name,show_target,duration,sub_type,workout_data,workout_import.from,meal_data,activity_type,target,has_video,media.images.cloudinary_id,media.images.cloudinary_name,media.images.width,media.images.height,media.images.media_type,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height,media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height,owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl,owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count,relations.activity_tags.tag,relations.activity_tags.refId,relations.profiles.username,relations.pois.title,relations.pois.refId";
    }

    /**
     * Reloads the signed-in profile with either membership fields or member-group fields, chosen
     * by enableMemeberGroup. It then pushes the result into config: references go into the profile
     * settings and membership data into the local UserProfile2. Each of the three load paths in
     * updateProfile calls it.
     */
    private void loadMemberGroups(AppConfig config, ProjectSettingsLoadResult result, PreferenceStore prefs) {
        final boolean useMembership = config.getProjectData().enableMemeberGroup();
        // With the flag set, the fields cover membership status, plan, periods, costs and
        // suspensions, expanded through membership and membership.membership_plan. Without it,
        // they cover member groups and their facilities, expanded through member_groups and
        // member_groups.facilities. Populate is null and details TRUE in both cases.
        final Profile profile = getProfile(config.getProfileId(),
                StringUtils.pick(useMembership, "membership_status,membership.cancellation_request,membership.cancellation_date,membership.status,membership.currency,membership.start_date,membership.expiration_date,membership.membership_periods.order,membership.membership_periods.payment_date,membership.pay_in_advance,membership.membership_case,membership.created,membership.validity_type,membership.total_periods,membership.temp_costs.fee,membership.temp_costs.original_fee,membership.membership_plan.title,membership.membership_plan.desc,membership.is_multimember,membership.suspensions,membership.profile,membership.multi_limit,membership.membership_plan.desc_crop,membership.membership_plan.cases.auto_renewal,membership.membership_plan.cases.id,is_approved",
                        "member_groups.title,member_groups.is_active,member_groups.facilities.title,member_groups.facilities.facility_type,member_groups.facilities.is_active"),
                StringUtils.pick(useMembership, "membership,membership.membership_plan", "member_groups,member_groups.facilities"), null, Boolean.TRUE);
        StartupFlags.instance.resetFlags(prefs);
        final References references = profile.references;
        // A true result from applyReferences or updateMembership sets the matching pending flag on
        // result; false leaves it as it was, so a true set earlier is never cleared.
        if (config.getProfileSettings().applyReferences(references)) {
            result.pendingUpdateUserData = true;
        }
        final UserProfile2 localProfile = config.getProfileInfo();
        if (localProfile.updateMembership(profile)) {
            result.pendingUpdateUserProfile = true;
        }
    }

    /**
     * Patches the profile's POI when requested and returns the updated profile,
     * otherwise returns an empty profile.
     */
    private Profile patchProfilePoiAndLoadSettings(boolean reset, UpdateProfileJob.UpdateProfileParams p,
                                                   List<PatchOperation> operations) {
        // With updateAll false no request is made and a blank Profile is returned, which
        // updateProfile then uses only as a carrier for pending flags. On reset, a remove of
        // settings/studio is added. Otherwise addStudioParams adds the studio patch for
        // p.profileId. The result is sent with updateAuth false.
        final Profile newProfile;
        if (p.updateAll) { // patch poi
            if (reset) {
                // A null list becomes an immutable single-element list, so nothing may add to it
                // later. A list passed in is changed in place, so the caller sees the added
                // operation.
                if (operations == null) {
                    operations = Collections.singletonList(PatchOperation.remove("settings/studio"));
                } else {
                    operations.add(PatchOperation.remove("settings/studio"));
                }
            } else {
                if (operations == null) {
                    // Capacity 2 is only a sizing hint for the studio operations added next.
                    operations = new ArrayList<>(2);
                }

                RequestBodies.addStudioParams(operations, p.profileId, true);
            }
            // Tags the body with the field name "poi"; the two-argument updateProfile reads such
            // names back through StringRequestBody.isAllowed, but only when updateAuth is true,
            // which it is not here.
            final RequestBody bodyWithFields = RequestBodies.toRequestBodyWithFields(gson, operations, "poi");
            newProfile = updateProfile(p.userId, bodyWithFields, false);
        } else {
            newProfile = new Profile();
        }
        return newProfile;
    }

    /**
     * Copies the chat and beacon switches from the project settings into WorkoutStats only when
     * they differ, and each copy requests a user-data save; null settings change nothing. For
     * example, stored chat false and enableChat true sets chat to true and sets
     * pendingUpdateUserData, while equal values leave the flag untouched.
     */
    public static void updateFromProject(ProjectSettings s, WorkoutStats st, ProjectSettingsLoadResult result) {
        if (s == null) {
            return;
        }
        if (st.isStudioAllowChat() != s.enableChat) {
            st.setStudioAllowChat(s.enableChat);
            result.pendingUpdateUserData = true;
        }
        if (st.isEnableBeacons() != s.enableBeacons) {
            st.setEnableBeacons(s.enableBeacons);
            result.pendingUpdateUserData = true;
        }
    }

    /**
     * Updates the courses flag of the local profile for the new POI.
     *
     * @param oldPoi      old user POI
     * @param newPoi      new user POI; null resets the flag
     * @param hcwgEnabled flag kept when the POI did not change
     * @return result of updating the courses flag
     */
    private boolean updateHCWG(UserProfile2 localProfile, String oldPoi, String newPoi, boolean hcwgEnabled) {
        // updateProfile passes null on its reset path, so the courses flag is cleared without a
        // server lookup.
        if (newPoi == null) {
            // reset
            return localProfile.applyCoursesExist(false);
        }
        final boolean hcwg;
        // An unchanged POI keeps the flag captured before the update and needs no server call;
        // only a different POI asks authService whether it has courses. For example, old "p1" and
        // new "p1" keep hcwgEnabled, while old "p1" and new "p2" query "p2".
        if (EqualityUtils.stringsEqual(newPoi, oldPoi)) {
            // same POI - keep flag
            hcwg = hcwgEnabled;
        } else {
            // another POI - check its courses
            hcwg = authService.coursesExist(newPoi);
        }
        return localProfile.applyCoursesExist(hcwg);
    }

    /**
     * Blocks the given user (by {@code targetId}) for the authenticated user
     *
     * @param targetId profile_id of user to block
     * @return new list of blocked or null
     */
    public List<String> blockUser(String targetId) {
        // The stored profile id is the blocking side; the blocked ids are read from the blocker
        // profile in the reply's data.
        Profile blocker = profileApi.blockUser(prefs.getProfileId(), targetId).data.blocker;
        return blocker != null ? blocker.getBlocking() : null;
    }

    /**
     * Get all blocked users of a profile
     *
     * @return list of blocked profiles
     */
    public List<Profile> blockedUsers(ProfileApi.ProfilesRequest r) {
        return profileApi.blockedUsers(r.getTargetId(), r.getPage(), r.getLimit()).data;
    }

    public UserActivity changeStatus(RequestBody body, String statusId, String profileId) {
        return profileApi.changeStatus(body, statusId, profileId).response;
    }

    public int countUserFollowers(String profileId) {
        return profileApi.countFollowers(profileId).data;
    }

    public int countUserPhotos(String profileId) {
        return profileApi.countPhotos(profileId).data;
    }

    public int countUserVideos(String profileId) {
        return profileApi.countVideos(profileId).data;
    }

    public AccessId createAccessId(AccessId accessId) {
        return profileApi.createAccessId(accessId).data;
    }

    public UserActivity createAct(ProfileApi.ProfileRequestActivity r) {
        // The request's profileApiType is sent by its name, as in createInvite, createUpdMess,
        // delete and the ProfileRequest overloads of getList.
        return profileApi.createAct(r.body, r.profileId, r.profileApiType.getName()).response;
    }

    public void createArtistSong(String profileId, ArtistSong a) {
        profileApi.createArtistSong(profileId, a);
    }

    public WeightMeasurement createBodyMeasurement(String type, WeightMeasurement bm) {
        return profileApi.createBodyMeasurement(type, bm).data;
    }

    public UserActivity createInvite(ProfileApi.ProfileRequestInvite r) {
        return profileApi.createInvite(r.body, r.profileId, r.profileApiType.getName()).response;
    }

    public PaymentProfile createPrivateInfo(RequestBody body, String infoType) {
        return profileApi.createPrivateInfo(body, infoType).data;
    }

    public void createProfileEvent(String profileId, ProfileEvent evt) {
        profileApi.createProfileEvent(profileId, evt);
    }

    public UserActivity createStatus(ActivityApi.ActivityPostBody apb, String profileId, Boolean includeMedia) {
        // The post body is converted here with RequestFactory, while createAct and the similar
        // methods take a prepared RequestBody.
        return profileApi.createStatus(RequestFactory.toRequestBody(apb), profileId, includeMedia).response;
    }

    public UserActivity createUpdMess(ProfileApi.ProfileRequestUpdateMess r) {
        return profileApi.createUpdMess(r.body, r.profileId, r.profileApiType.getName()).response;
    }

    public Vacation createVacation(CreateVacationJob.CreateVacationParams p) {
        // A VacationPost takes precedence over the plain vacation; the two calls read the payload
        // from different reply fields, data and response.
        if (p.post != null) {
            return profileApi.createVacationNew(p.post).data;
        }
        return profileApi.createVacation(p.vacation).response;
    }

    /**
     * The narrowest target wins. A list of reference ids deletes those entries; otherwise a single
     * reference id deletes one; with neither, delete is called with only the profile id and type
     * name. For example, with both referenceIds and referenceId set, only the list path runs.
     */
    public void delete(ProfileApi.ProfileRequest r) {
        if (r.referenceIds != null) {
            profileApi.deleteParticularList(r.profileId, r.profileApiType.getName(), r.referenceIds);
        } else if (r.referenceId != null) {
            profileApi.deleteParticular(r.profileId, r.profileApiType.getName(), r.referenceId);
        } else {
            profileApi.delete(r.profileId, r.profileApiType.getName());
        }
    }

    public void deleteAccessId(String accessId) {
        profileApi.deleteAccessId(accessId);
    }

    public void deleteArtistSong(String profileId, String workoutId) {
        profileApi.deleteArtistSong(profileId, workoutId);
    }

    public void deleteAvatar() {
        // A patch that removes media/thumb; updateProfile with updateAuth true then pushes the
        // changed profile into the auth data. If RequestFactory yields null, no request is made
        // and the avatar stays.
        ArrayList<PatchOperation> patchOperations = new ArrayList<>();
        patchOperations.add(PatchOperation.remove("media/thumb"));
        RequestBody body = RequestFactory.toRequestBody(patchOperations);
        if (body != null) {
            updateProfile(prefs.getProfileId(), body, true);
        }
    }

    public void deleteBodyMeasurement(String measureId) {
        profileApi.deleteBodyMeasurement(measureId);
    }

    public void deleteMeal(String profileId, String mealId) {
        profileApi.deleteMeal(profileId, mealId);
    }

    public void deleteNotification(String notificationId) {
        profileApi.deleteNotification(notificationId);
    }

    public void deleteProfileEvent(String profileId, String eventId) {
        profileApi.deleteProfileEvent(profileId, eventId);
    }

    public void deleteStatus(String statusId, String profileId) {
        profileApi.deleteStatus(statusId, profileId);
    }

    public void deleteVacation(String vacationId) {
        profileApi.deleteVacation(vacationId);
    }

    public void deleteWorkout(String profileId, String workoutId) {
        profileApi.deleteWorkout(profileId, workoutId);
    }

    public ResponseBody downloadExportUserData(String cloudinaryId) {
        return profileApi.downloadExportUserData(cloudinaryId).data;
    }

    public List<Profile> filteredUsers(BaseProfileJob p) {
        throw null;
    }

    public List<Profile> followers(ProfileApi.ProfilesRequest r) {
        return profileApi.followers(r.getTargetId(), r.getPage(), r.getLimit()).data;
    }

    public List<Profile> following(ProfileApi.ProfilesRequest r) {
        return profileApi.following(r.getTargetId(), r.getPage(), r.getLimit()).data;
    }

    public List<UserActivity> getActivityComments(ArrayList<String> ids) {
        // The ids go out as one comma-separated value; for example ["a1","b2"] becomes "a1,b2".
        String idsString = StringUtils.join(",", ids);
        return profileApi.getActivityComments(idsString).data;
    }

    public List<ArtistSong> getArtistSongs(String profileId, Integer page, Integer limit) {
        return profileApi.getArtistSongs(profileId, page, limit).response;
    }

    public List<WeightMeasurement> getBodyMeasurement(String profileId, String filter, Integer page, Integer limit) {
        return profileApi.getBodyMeasurement(profileId, filter, page, limit).data;
    }

    public BodyMetrics getBodyMeasurementSummary(String filter) {
        // The summary arrives wrapped in a Profile; only its body_measurement part is returned.
        Profile p = profileApi.getBodyMeasurementSummary(filter).response;
        return p.body_measurement;
    }

    public List<Profile> getCommunityHomeScreen(int page, int limit, SortOrder sortOrder) {
        // Sorting is sent as the string from SortOrder.getSort, as in getList and
        // getNotificationsAfterTime.
        return profileApi.getCommunityListHomeScreen(page, limit, sortOrder.getSort()).response;
    }

    public List<CouponItem> getCoupons(Integer page, Integer limit) {
        return profileApi.getCoupons(page, limit).data;
    }

    public List<CustomTag> getCustomTags() {
        // Tags are requested in the current UI language code.
        return profileApi.getCustomTags(language.getLanguageCode()).data;
    }

    public List<Poi> getFavoritedPois(String profileId) {
        Profile profile = profileApi.getProfileWithFavorites(profileId).response;
        // Null when the reply holds no profile, otherwise that profile's favourite POIs.
        return profile != null ? profile.getFavoritePois() : null;
    }

    public FitpointStatus getFitpoints(String fitpointRequest) {
        return profileApi.getFitpoints(fitpointRequest).data;
    }

    public List<VacationPost> getFutureVacationsByProfile(FutureVacationsJob.FutureVacationsParams p) {
        // "$gte:" plus the current time in the UTC millisecond format restricts the result to
        // vacations at or after now; select, include and detach values come from the params.
        return profileApi.getFutureVacationsByProfile(p.profileId, "$gte:" + df.format(new Date()), p.selectValue(), p.includeValue(), p.detach).response;
    }

    public List<Vacation> getFutureVacationsByProfileSimple(FutureVacationsJob.FutureVacationsParams p) {
        // Same lower time bound as getFutureVacationsByProfile, with only the status filter added
        // and the payload read from data.
        return profileApi.getFutureVacationsByProfileSimple(p.profileId, "$gte:" + df.format(new Date()), p.status).data;
    }

    public List<UserActivity> getGymStream(String poiId, Boolean showGlobalStream, String type, Integer page, Integer limit) {
        return profileApi.getGymStream(poiId, showGlobalStream, type, page, limit).data;
    }

    @Override
    public ApiResponse<BankInfo> getIbanInfo(String iban) {
        return profileApi.getIbanInfo(iban);
    }

    public List<Profile> getIncomingPoiMembers(String profileId) {
        return profileApi.getIncomingPoiMembers(profileId).data;
    }

    public List<UserActivity> getInvites(String profileId) {
        return profileApi.getInvites(profileId).data;
    }

    public List<UserActivity> getList(ProfileApi.ProfileRequest r, String search, Boolean all, SortOrder sortOrder, int page, Integer limit) {
        // The third argument is null here and in the type-string overload; only the ActivityType
        // overload sends an activity type, and only this overload passes the all flag.
        return profileApi.getList(r.profileId, r.profileApiType.getName(), null, sortOrder.getSort(), search, all, page, limit).response;
    }

    public List<UserActivity> getMeals(String profileId, int page, int limit) {
        return profileApi.getMeals(profileId, page, limit).response;
    }

    public List<AccessId> getMyWorkoutId() {
        return profileApi.getMyWorkoutId().data;
    }

    public List<UserActivity> getNotificationsAfterTime(String profileId, String sinceTime, Integer page, Integer limit, SortOrder sort) {
        // The third argument is null and sinceTime is passed as given, unlike
        // getNotificationsCount, which formats a millisecond value itself.
        return profileApi.getNotifications(profileId, null, sinceTime, page, limit, sort.getSort()).data;
    }

    public int getNotificationsCount(String profileId, long sinceTime) {
        // DateFormat.format accepts a Number as milliseconds, so sinceTime is written in the UTC
        // format behind "$gt:", which counts only notifications strictly after that moment.
        return profileApi.getNotificationsCount(profileId, "$gt:" + df.format(sinceTime)).data;
    }

    public List<Profile> getOnlineProfiles(String poiId, int page, int limit) {
        return profileApi.getOnlineProfiles(page, limit, poiId).response;
    }

    public List<UserActivity> getPersonalStream(UserActivityStreamJob.UserActivityStreamJobBuilder b) {
        // Both the raw pageNumber and the derived pageValue() are sent, as separate parameters.
        return profileApi.getPersonalStream(b.profileId, b.pageNumber, b.randomOrder,
                b.includeValue(), b.detach, b.includeFlags, b.fields, b.sort, b.filter, b.pageValue(), b.limit).response;
    }

    public List<Profile> getPresentPoiMembers(JobParams p) {
        return profileApi.getPresentPoiMembers(p.id, p.status).data;
    }

    public PaymentProfile getPrivateInfo(String profileId, String infoType) {
        return profileApi.getPrivateInfo(profileId, infoType).data;
    }

    public Profile getProfile(String profileId, String fields, String expand, String populate, Boolean details) {
        return profileApi.getProfile(profileId, fields, expand, populate, details).data;
    }

    public List<ProfileEvent> getProfileEvents(String profileId, Integer page, Integer limit) {
        return profileApi.getProfileEvents(profileId, page, limit).response;
    }

    public List<UserActivity> getProfileStream(UserActivityStreamJob.UserActivityStreamJobBuilder b) {
        return profileApi.getProfileStream(b.profileId, b.activityTypes, b.sort, b.filter, b.randomOrder, b.pageValue(), b.limit).response;
    }

    public List<Profile> getProfilesList(String fields, String expand, String filter, String sport, int page, int limit) {
        return profileApi.getProfilesList(fields, expand, filter, sport, page, limit).response;
    }

    public List<Profile> getProfilesSearchingForTrainingPartner(ProfileSearchJob.ProfileSearchParams p) {
        // The query (setQuery, setTrainTogetherTags) goes in q and the field it searches (lValue)
        // in searchTerms; an empty query also clears the field. The params object passed in is
        // changed.
        if (EmptyUtils.isEmptyString(p.query)) {
            p.query = null;
            p.lValue = null;
        }
        return profileApi.getProfilesSearchingForTrainingPartner(p.gender, p.query, p.lValue, p.filter, p.trainingType, p.location,
                p.ageRange, p.sportId, p.fitnessLevel, p.level, p.tag, p.startDate, p.frequency, p.goal, p.availability,
                p.filterA, p.includeValue(), p.detach, p.status, p.sortBy, p.pageValue(), p.limit).data;
    }

    public List<DataExportRequest> getRequestsExportUserData() {
        return profileApi.getRequestsExportUserData().response;
    }

    public List<Profile> getScores(String profileId, Integer limit) {
        return profileApi.getScores(profileId, limit).data;
    }

    public UserActivity getStatus(String statusId, String includeMedia) {
        return profileApi.getStatus(statusId, includeMedia).response;
    }

    public List<UserActivity> getStream(String profileId, Boolean showGlobalStream, boolean showSelectedProject, String type, Integer page, Integer limit) {
        if (showSelectedProject) {
            // With showSelectedProject the stream comes from one fixed project whose id depends on
            // IS_MAIN_FLAVOR; the field list from getSelectProjectStreamCompat applies only to
            // this path.
            final String projectId = BoolConstants.IS_MAIN_FLAVOR ? "prj::10e243b5-b84b-471a-9e78-745184c30de4" : "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
            return profileApi.getProjectStream(projectId, profileId, showGlobalStream, getSelectProjectStreamCompat(), type, page, limit).response;
        }
        return profileApi.getGlobalStream(profileId, showGlobalStream, type, page, limit).response;
    }

    public List<UserActivity> getUserMedias(String type, String mediaType, int page, int limit) {
        return profileApi.getUserMedias(type, mediaType, page, limit).data;
    }

    public List<UserActivity> getUserPhotos(String profileId, String type, Boolean paging, Boolean notPresentableImages,
                                            String sportId, int page, int limit) {
        return profileApi.getUserPhotos(profileId, type, paging, notPresentableImages, sportId, page, limit).response;
    }

    public UserActivity getUserStatus(String userId, boolean statusMedia) {
        return profileApi.getUserStatus(userId, statusMedia).data;
    }

    public List<UserActivity> getUserVideos(String profileId, int page) {
        return profileApi.getUserVideos(profileId, page).response;
    }

    public VacationPost getVacation(String vacationId, String fields, String expand) {
        // The default field list covers owner, trip dates, destination and participants with their
        // avatars. It and the expand default are applied separately, so a caller may override one
        // and keep the other.
        if (fields == null) fields = "owner.username,owner.media.thumb.cloudinary_id,trip_end,trip_start,destination," +
                "participants.profile.username,participants.profile.media.thumb.cloudinary_id,participants.profile.media.defaultUrl," +
                "owner,participants.status";
        if (expand == null) expand = "owner,participants.profile";

        return profileApi.getVacation(vacationId, fields, expand).data;
    }

    public UserActivity invite(String profileId, InviteType type) {
        // InviteBody wraps the InviteType as the request body.
        return profileApi.invite(profileId, new ProfileApi.InviteBody(type)).data;
    }

    public void markNotificationAsRead(String notificationId) {
        profileApi.markNotificationAsRead(notificationId);
    }

    public List<Profile> query(String search, int page, int limit) {
        return profileApi.query(search, page, limit).response;
    }

    /**
     * Searches an autosuggest
     * Returns null when the server answers with HTTP 400, other API errors are rethrown.
     */
    public List<AutoSuggest> queryAutosuggest(String keyword, String sport, int limit) {
        try {
            List<AutoSuggest> queryAutosuggest = profileApi.queryAutosuggest(keyword, sport, limit).response;
            if (!EmptyUtils.isEmptyCollection(queryAutosuggest)) {
                // Nulls are removed through the iterator because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException; the list from the
                // reply is changed in place.
                for (Iterator<AutoSuggest> iterator = queryAutosuggest.iterator(); iterator.hasNext(); ) { // note: not a for-each loop
                    AutoSuggest a = iterator.next();
                    if (a == null) {
                        iterator.remove();
                        continue;
                    }
                    // For profile suggestions the title is overwritten with the username; other
                    // types keep the title the server sent.
                    if (AutoSuggestType.profile.equals(a.type)) {
                        a.title = a.username;
                    }
                }
            }
            return queryAutosuggest;
        } catch (ApiException e) {
            // A null return therefore means the server rejected the query, while an empty list
            // from the server is returned as it is.
            if (e.error.httpCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                return null;
            }
            throw e;
        }
    }

    public DataExportRequest requestExportUserData() {
        return profileApi.requestExportUserData().response;
    }

    /**
     * Unblocks the blocked profile (by {@code targetId})
     *
     * @param targetId profile_id of user to be unblocked
     * @return new list of blocked or null
     */
    public List<String> unblockUser(String targetId) {
        // Mirrors blockUser: the stored profile id is the unblocking side, and the blocker profile
        // in the reply gives the remaining blocked ids.
        Profile blocker = profileApi.unblockUser(prefs.getProfileId(), targetId).data.blocker;
        return blocker != null ? blocker.getBlocking() : null;
    }

    public void updateAccessId(String id, RequestBody body) {
        profileApi.updateAccessId(id, body);
    }

    public MediaContainer updateAdvertImage(String profileId, MediaRequest media) {
        return profileApi.updateAdvertImage(profileId, media).data;
    }

    public void updateArtistSong(String profileId, String workoutId, RequestBody body) {
        profileApi.updateArtistSong(profileId, workoutId, body);
    }

    public Avatar updateAvatar(String cloudId, int x, int y, String cloudName, String imgAbsUrl, String mediaType, String avatarId) {
        // x, y, image URL, media type and avatar id go into the request body, while cloudName is
        // sent as a separate argument.
        return profileApi.updateAvatar(prefs.getProfileId(), new ProfileApi.UpdateAvatarRequest(cloudId, x, y, imgAbsUrl, mediaType, avatarId), cloudName).data;
    }

    public WeightMeasurement updateBodyMeasurement(String measureId, RequestBody body) {
        return profileApi.updateBodyMeasurement(measureId, body).data;
    }

    /**
     * Fetches the fitpoints and copies them into the record, flagging the result when a value changed.
     *
     * @param enableFitPoints flag to show if fit points should be updated
     */
    public void updateFitpoints(String fitpointRequest, ProfileRecord record, ProjectSettingsLoadResult result, boolean enableFitPoints) {
        // With the flag off, no request is made and both record and result stay untouched.
        if (!enableFitPoints) {
            return;
        }
        FitpointStatus fitpointStatus = getFitpoints(fitpointRequest);
        // Every value defaults to 0, so a null status resets each record field to 0 and flags the
        // result if any field was non-zero.
        int level = 0, shopDiscountLevel = 0, favCount = 0, friendCount = 0, liked = 0, commentCount = 0;
        if (fitpointStatus != null) {
            level = fitpointStatus.fitpoint_number;
            shopDiscountLevel = fitpointStatus.shop_discount_level;
            favCount = fitpointStatus.fitpoint_global_position;
            friendCount = fitpointStatus.fitpoint_gym_position;
            liked = fitpointStatus.fitpoint_level_min;
            commentCount = fitpointStatus.fitpoint_level_max;
        }
        // Each pair below is compared on its own. Any difference overwrites the record value and
        // sets both changedFitPoints and pendingUpdateUserData; equal values never clear a flag
        // set earlier. For example, fitpoint_number 12 against a stored 10 stores 12 and sets both
        // flags.
        if (level != record.fitpointNumber) {
            record.fitpointNumber = level;
            result.changedFitPoints = true;
            result.pendingUpdateUserData = true;
        }
        if (shopDiscountLevel != record.visitCount) {
            record.visitCount = shopDiscountLevel;
            result.changedFitPoints = true;
            result.pendingUpdateUserData = true;
        }
        if (favCount != record.favoriteCount) {
            record.favoriteCount = favCount;
            result.changedFitPoints = true;
            result.pendingUpdateUserData = true;
        }
        if (friendCount != record.friendCount) {
            record.friendCount = friendCount;
            result.changedFitPoints = true;
            result.pendingUpdateUserData = true;
        }
        if (commentCount != record.commentCount) {
            record.commentCount = commentCount;
            result.changedFitPoints = true;
            result.pendingUpdateUserData = true;
        }
        if (liked != record.likeCount) {
            record.likeCount = liked;
            result.changedFitPoints = true;
            result.pendingUpdateUserData = true;
        }
    }

    public MediaContainer updatePhotoBodyAfter(Media media) {
        return profileApi.updatePhotoBodyAfter(media).data;
    }

    public MediaContainer updatePhotoBodyBefore(Media media) {
        return profileApi.updatePhotoBodyBefore(media).data;
    }

    public PaymentProfile updatePrivateInfo(String profileId, RequestBody body) {
        return profileApi.updatePrivateInfo(profileId, body).data;
    }

    /**
     * Updates the current POI and responds with the new data
     *
     * @param p          parameters specifying if must reset to defaults, which POI to update and additional data
     * @param operations list of additional operations to be patched
     * @return the updated profile
     */
    public Profile updateProfile(UpdateProfileJob.UpdateProfileParams p, AppConfig config, ArrayList<PatchOperation> operations) {
        // Collects pending flags from loadMemberGroups, loadProjectSettings, updateFromProject and
        // loadProjectData; they are moved onto the returned profile at the end.
        ProjectSettingsLoadResult result = new ProjectSettingsLoadResult();
        // old studio id
        final String oldPoi = config.getProfileSettings().getPoiId();
        final boolean hcwgEnabled = p.defaults && config.getUserSettings().hasCoursesAccess();
        // In the pick-and-save-at-login mode both branches skip their member-group and
        // related-data loads, and the block after the branch runs a fuller load, so each is
        // fetched once.
        final boolean isPoiPickAtLogin = PoiPickMode.pick_and_save_at_login.equals(p.visibility);

        // update user object
        Profile newProfile = patchProfilePoiAndLoadSettings(p.reset, p, operations);
        // Stays null on reset, which makes updateHCWG clear the courses flag; otherwise it holds
        // p.profileId as the new POI.
        String currentProjectRequest = null;
        if (p.reset) {
            if (!isPoiPickAtLogin) {
                // loads member groups and references
                loadMemberGroups(config, result, prefs);
                authService.loadProfileRelatedData(config, newProfile, p.profileId, true);
            }
            // A true result from clearPoi requests a user-data save.
            if (config.getProfileSettings().clearPoi()) {
                newProfile.pendingUpdateUserData = true;
            }
            // A stored project id triggers one reload of the app project's data. The id is then
            // cleared and a user save requested, so the next reset with an empty id skips this
            // block.
            if (!EmptyUtils.isEmptyString(config.getUserSettings().getProject())) {
                Project project = projectApi.getProjectData(ProjectManager.getAppProject(prefs), PoiService.getProjectFields()).data;
                // With SPORTRICK_DISABLED the loaded settings get enableSportrick false before
                // they reach the intro and the settings copy.
                if (BoolConstants.SPORTRICK_DISABLED) {
                    SubProjectSettings projectSettings = project.settings;
                    if (projectSettings != null) {
                        projectSettings.enableSportrick = false;
                    }
                }
                config.updateIntroAsync(project, project.settings, null);
                final ProjectSettings s = project.settings;
                if (s != null) {
                    updateFromProject(s, config.getProfileSettings(), result);
                }
                config.getUserSettings().setProject(null);
                newProfile.pendingUpdateUser = true;
            }
            // The auth data store is reset only on this path, and only when SPORTRICK_DISABLED is
            // set.
            if (BoolConstants.SPORTRICK_DISABLED) {
                authDataStore.reset(null);
            }
        } else {
            // The project settings of the chosen POI are loaded into result before the member
            // groups, so the flags from both end up combined in result.
            currentProjectRequest = p.profileId;
            if (!isPoiPickAtLogin) {
                poiService.loadProjectSettings(currentProjectRequest, ProjectManager.getAppProject(prefs),
                        projectApi, authDataStore, config, sportrickApi, prefs, result, false, null);
                // loads member groups and references
                loadMemberGroups(config, result, prefs);
                authService.loadProfileRelatedData(config, newProfile, p.profileId, true);
            }
        }
        // One editor is shared by the login block and the flavor block and applied once at the
        // end; apply() writes asynchronously, and nothing is written when neither block runs.
        SharedPreferences.Editor editApply = null;
        if (isPoiPickAtLogin) {
            // even if pendingUpdateUser is already true --> set it again
            newProfile.pendingUpdateUser = true;
            final String project = ProjectManager.getAppProject(prefs);
            // Project data is loaded again for the app project and the chosen POI. Its flags are
            // ORed into result so a true from either source survives; for example, result true
            // with a loaded false stays true.
            final ProjectSettingsLoadResult projectLoadResult = authService.loadProjectData(false, project, p.profileId);
            result.project = projectLoadResult.project;
            result.pendingUpdateUserData = projectLoadResult.pendingUpdateUserData || result.pendingUpdateUserData;
            result.pendingUpdateUserProfile = projectLoadResult.pendingUpdateUserProfile || result.pendingUpdateUserProfile;
            // loads member groups and references
            loadMemberGroups(config, result, prefs);
            authService.loadProfileRelatedData(config, newProfile, p.profileId, true);
            authService.loadBodycheck(newProfile._id, true, true, null);
            authService.loadPrivateData(newProfile._id);
            editApply = prefs.edit();
            // One timestamp marks membership, open fees and project data as just loaded, and the
            // flag forcing POI selection at login is removed, since this mode has just picked one.
            long now = DateTime.now().getMillis();
            editApply.putLong("MEMBERSHIP_LOADED", now).putLong("OPENFEES_LOADED",
                    now).putLong("LAST_GET_PRJ_DATA_TIME", now).remove("FORCE_SELECT_POI_AT_LOGIN");

            // IS_COUNTRY_ALLOWED is rewritten, and Language told, only when the new project's
            // country setting differs from the stored one; a missing project counts as false.
            boolean countryAllowed = prefs.readBoolean("IS_COUNTRY_ALLOWED");
            boolean newCountryAllowed = result.project != null && result.project.isCountrySettingsEnabled();
            if (countryAllowed != newCountryAllowed) {
                editApply.putBoolean("IS_COUNTRY_ALLOWED", newCountryAllowed);
                language.setCountryAllowed(newCountryAllowed, null, prefs);
            }
        }
        // Requires updateAll because without it newProfile is the blank Profile, and its
        // subscription and share flags would overwrite the user settings with default values.
        if (p.defaults && p.updateAll) {
            // we want to update HCWG flag only for current POI
            if (updateHCWG(config.getUserSettings(), oldPoi, currentProjectRequest, hcwgEnabled)) {
                newProfile.pendingUpdateUser = true;
            }
            // A setting that differs from the server's value is overwritten and requests a user
            // save; equal values leave everything as it is.
            if (config.getUserSettings().hasFnSubscriptionAccess() != newProfile.has_fn_subscription_access) {
                config.getUserSettings().setHasFnSubscriptionAccess(newProfile.has_fn_subscription_access);
                newProfile.pendingUpdateUser = true;
            }
            if (config.getUserSettings().isShareDataToGym() != newProfile.share_data_to_gym) {
                config.getUserSettings().setShareDataToGym(newProfile.share_data_to_gym);
                newProfile.pendingUpdateUser = true;
            }
        }
        // Flags collected in result move onto the returned profile, which tells the caller which
        // saves are still needed.
        if (result.pendingUpdateUserData) {
            newProfile.pendingUpdateUserData = true;
        }
        if (result.pendingUpdateUserProfile) {
            newProfile.pendingUpdateUser = true;
        }
        // In the main flavor the two share URLs from result are stored, or removed when empty, so
        // a previously stored URL does not outlive an empty one.
        if (BoolConstants.IS_MAIN_FLAVOR) {
            if (editApply == null) {
                editApply = prefs.edit();
            }
            if (EmptyUtils.isEmptyString(result.itunes_url)) {
                editApply.remove("SHARE_ITUNES");
            } else {
                editApply.putString("SHARE_ITUNES", result.itunes_url);
            }
            if (EmptyUtils.isEmptyString(result.google_play_url)) {
                editApply.remove("SHARE_GPLAY");
            } else {
                editApply.putString("SHARE_GPLAY", result.google_play_url);
            }
        }
        if (editApply != null) {
            editApply.apply();
        }
        return newProfile;
    }

    public void updateProfileEvent(String profileId, String eventId, RequestBody body) {
        profileApi.updateProfileEvent(profileId, eventId, body);
    }

    public UserActivity updateStatus(ActivityApi.ActivityPostBody body, String statusId) {
        return profileApi.updateStatus(RequestFactory.toRequestBody(body), statusId).data;
    }

    public Vacation updateVacation(String vacationId, RequestBody body) {
        return profileApi.updateVacation(vacationId, body).response;
    }

    public MediaContainer uploadAdvertImage(String advertId, MediaRequest media) {
        return profileApi.uploadAdvertImage(advertId, media).data;
    }

    public Media uploadUserMedia(String type, String latest, String thumbnail, MediaType mediaType, String profileId, String referenceId, StorageFolder storageFolder) {
        return profileApi.uploadUserPhoto(new ProfileApi.UploadMediaActivityRequest(type, thumbnail, mediaType, profileId, referenceId, storageFolder), latest).data;
    }

    @SuppressLint("DefaultLocale")
    public List<Profile> filteredUsers(String name, String location, Integer ageFrom, Integer ageTo, Gender gender, Purpose purpose,
                                       String sportId, String fitnessLevel, Date since, Date until, Boolean isOnline, int offset, int limit) {
        // No age filter when both bounds are 0 or below; otherwise, for example, 18 and 30 give
        // "$gte:18+$lte:30". The DefaultLocale suppression covers these String.format calls.
        String ageRange = ageFrom <= 0 && ageTo <= 0 ? null : String.format("$gte:%d+$lte:%d", ageFrom, ageTo);
        return profileApi.filteredUsers(name, location, ageRange, sportId, fitnessLevel, null, gender == null ? null : gender.getSettingsValue(),
                null, purpose == null ? null : purpose.toString(), since != null ? RequestBodies.dateGte(since) : null,
                until != null ? String.format("$lte:%s", TimeUtils.formatIsoDate(until)) : null,
                isOnline, null, null, null, "-created", offset, limit).data;
    }

    public List<UserActivity> getList(String profileId, String type, String search, String sort, int page, Integer limit) {
        // Like the ProfileRequest overload, but the type string and sort are passed directly and
        // the all flag is left null.
        return profileApi.getList(profileId, type, null, sort, search, null, page, limit).response;
    }

    public List<UserActivity> getPersonalStream(ProfileStreamJob.ProfileStreamJobParams p) {
        // Same endpoint as the builder overload, with p.flag in the randomOrder position.
        return profileApi.getPersonalStream(p.id, p.pageNumber, p.flag, p.includeValue(), p.detach, p.includeFlags,
                p.fields, p.sort, p.filter, p.pageValue(), p.limit).response;
    }

    public List<UserActivity> getProfileStream(ProfileStreamJob.ProfileStreamJobParams p) {
        // p.flag also fills the randomOrder position here.
        return profileApi.getProfileStream(p.id, p.activityTypes, p.sort, p.filter, p.flag, p.pageValue(), p.limit).response;
    }

    public Media uploadUserMedia(MediaType mediaType, Media media, StorageFolder storageFolder) {
        // Passes null for latest, unlike the other uploadUserMedia overload, which forwards one.
        ProfileApi.UploadMediaActivityRequest request = new ProfileApi.UploadMediaActivityRequest(media, mediaType, storageFolder);
        return profileApi.uploadUserPhoto(request, null).data;
    }

    public List<UserActivity> getList(ProfileApi.ProfileRequest r, ActivityType type, int page, int limit) {
        // The only overload that sends an ActivityType, by name; it has no sort or search.
        return profileApi.getList(r.profileId, r.profileApiType.getName(), type.getName(), page, limit).response;
    }

    /**
     * Updates the profile with the given patch body
     *
     * @param updateAuth also updates the auth data with the new profile
     */
    public Profile updateProfile(String profileId, RequestBody body, boolean updateAuth) {
        // A null body, for example from deleteAvatar when RequestFactory yields null, returns null
        // without a request.
        if (body == null) {
            return null;
        }
        final Profile updatedProfile = profileApi.update(profileId, body).data;
        if (updateAuth) {
            // Bodies that are not a StringRequestBody count as allowing poi; a StringRequestBody
            // allows it only when isAllowed("poi") says so. The result goes to authService with
            // the updated profile.
            boolean poiAllowed = true;
            if (body instanceof StringRequestBody) {
                poiAllowed = ((StringRequestBody) body).isAllowed("poi");
            }
            authService.updateProfile(updatedProfile, null, poiAllowed, true);
        }
        return updatedProfile;
    }
}
