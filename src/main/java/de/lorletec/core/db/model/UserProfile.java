/*
 * Keeps a user's profile as a DBFlow row and merges server Profile objects into it. applyProfile
 * copies each value through checkAndSet, which raises the private dirty flag only when a value
 * really changes, so its return value reports whether anything changed; applyMembership,
 * applyNameAndGender and setBlocking work with the same flag. Follower, favorite and
 * vacation-entry rows live in their own tables keyed by this profile's id, and the lists held here
 * are filled from them lazily. The remaining methods answer the UserProfile2 contract with
 * membership checks, price text, avatar URLs and conversions back to a Profile.
 */
package de.lorletec.core.db.model;

import app.contract.UserProfile2;
import app.contract.WeightEntry;

import app.annotation.FieldName;
import app.annotation.ComputedField;
import app.annotation.TypedField;

import app.config.BoolConstants;

import app.util.AndroidUtils;
import app.util.CloudinaryUrls;
import app.util.CollectionUtils;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.ReflectionHelper;
import app.util.StringUtils;
import util.ValidityFormatter;

import files.FileUtils;

import format.DecimalSeparator;
import format.GroupingSeparator;

import app.model.ProfileItem;

import app.db.adapter.FavoriteAdapter;
import app.db.adapter.FollowerAdapter;
import entities.VacationEntryAdapter;
import app.db.adapter.VacationEntry;
import app.db.adapter.ProfileRecord;
import app.db.adapter.Follower;
import app.db.adapter.StringPair;

import app.db.store.DatabaseStore;

import app.model3.BodyAnalysis;
import app.model3.Gender;
import app.model3.OnlineStatus;
import app.model3.WeightMeasurement;

import app.core.settings.MembershipList;
import app.core.settings.UserProfileList;

import profiletypes.Purpose;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Keep;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.R;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Avatar;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;
import de.lorletec.core.model.user.UserSettings;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.ui.home.model.StreamItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.joda.time.Period;

public class UserProfile extends BaseModel implements UserProfile2 {

    public String id;
    public String userId;
    public String userEmail;
    public String userIdAlt;
    @Deprecated
    public String legacyId;

    public String memberId;
    public String project;
    public String subProject;
    public String address;
    public String zip;
    public String city;
    public String country;
    public String phone;
    public String mobile;
    public String whatsappNumber;
    public Date nextPayment;
    public Date notificationLastReceived;
    public String salutation;
    public String firstName;
    public String lastName;
    /**
     * Set to true when membership is disabled and the server reports the membership as finished.
     * It is reset to false when membership is enabled, and isMembershipExpired reads it.
     */
    public boolean finished;
    public String gymName;
    /**
     * Holds the number of distinct follower ids when the server sends the list, and otherwise the
     * server's own count (cnt_followers).
     */
    public int followersCount;
    public int followsCount;
    /**
     * Holds the number of distinct ids passed to setBlocking, or cnt_blocking when the server
     * sends none. removeVacation lowers it by one for each entry it removes.
     */
    public int blockingCount;
    public String language;
    @Deprecated
    public boolean isOver16;
    public String membershipStatus;
    public boolean verified;
    public boolean payInAdvance;
    public String username;
    public String primaryRoutine;

    /**
     * Replaced as a whole from the profile references while membership is enabled, and set to null
     * otherwise.
     */
    public MembershipList memberships;
    public String membershipId;

    public Purpose purpose;
    public String nickname;
    public String locale;
    public String homeRegion;
    public double weightKg;
    public double heightCm;
    public String atPoi;
    public boolean autoCheckin;
    public int willBeAtStartHour;
    public String willBeAtPoi;
    public String statusNote;
    public double waterPercent;
    public double leanMass;
    public String bodyType;
    public String biography;
    public Date birthdate;
    public int visitCount;

    public boolean hideFromCommunity;
    public boolean hidden;
    public boolean shareDataToGym;
    public boolean marketingConsent;
    public boolean isApproved;
    public boolean trialCompleted;
    public boolean isPro;
    public String avatarUrl;
    public String email;

    public OnlineStatus onlineStatus;
    public Gender gender;

    public Date membershipStartDate;
    public Date membershipEndDate;
    public float fee;
    public float originalFee;
    public String membershipPlanId;
    public String membershipPlanTitle;
    public String currency;
    public Date cancellationDate;
    public String cancellationRequest;
    public String validityType;
    public int totalPeriods;
    public boolean multimember;
    public int multiLimit;
    public boolean isMembershipOwner;
    /**
     * Filled from the membership's suspension keys; removeRoutineType drops entries from it by
     * substring.
     */
    public Set<String> routineTypes;

    /**
     * Rebuilt from the server profile on each applyProfile; Training reads and writes several of
     * its columns.
     */
    public ProfileRecord profileRecord;

    /**
     * Lists cached from child tables keyed by this id. The getters query again whenever a list is
     * null or empty, so an empty table is queried on every call.
     */
    public List<Follower> followers;
    public List<StringPair> favorites;
    public List<VacationEntry> vacations;

    public int streak;

    public int workoutCount;
    @ComputedField(type = 3, value = "quiz_completed")
    @Keep
    public Date quiz_completed;

    /**
     * Not stored. checkAndSet and copyProfileFields raise it. applyProfile and applyNameAndGender
     * clear it at their start, and setBlocking clears it when updateAfter is true, so each of them
     * reports only its own changes.
     */
    private transient boolean dirty;
    public UserProfileAppearanceData appearanceData;
    /**
     * applyMembership sets this to null once a multimember membership is gone.
     */
    public UserProfileList profileList;
    @TypedField("magiclineReferralCode")
    public String magiclineReferralCode;

    public transient boolean pendingUpdate;
    public transient String cachedKey;
    public transient String cachedTitle;

    @ComputedField(type = 3, value = "show_profile_in_gym")
    @Keep
    public boolean show_profile_in_gym;

    @ComputedField(type = 3, value = "show_gym_in_profile")
    @Keep
    public boolean show_gym_in_profile;

    @ComputedField(type = 3, value = "wellpass_tan")
    @Keep
    public String wellpass_tan;

    @ComputedField(type = 3, value = "profile_onboarding")
    @Keep
    public String profile_onboarding;

    @ComputedField(type = 3, value = "paricipate_fn_scoring")
    @Keep
    public boolean paricipate_fn_scoring;

    @ComputedField(type = 3, value = "has_fn_subscription_access")
    @TypedField("has_fn_subscription_access")
    @Keep
    public boolean has_fn_subscription_access;

    @ComputedField(type = 3, value = "has_ai_profiling")
    @Keep
    public boolean has_ai_profiling;

    public String passportNumber;
    public boolean hasOpenFees;
    public boolean hasShopOpenPayments;
    public int train2GetherCount;
    /**
     * Whether the profile's gym offers courses (column hasCS).
     */
    public boolean hasCourses;

    /**
     * Counts loaded with the profile page; they are not stored.
     */
    public transient int photoCount;
    public transient int videoCount;
    /**
     * Whether the profile's gym takes appointments; set on the profile page, not stored.
     */
    public transient boolean appointmentEnabled;
    /**
     * The two parts of address ("street - house") while the contact data are edited.
     */
    public transient String street;
    public transient String house;
    /**
     * Nothing in the app sets a restriction; both stay false unless a caller sets them.
     */
    public transient boolean membershipRestricted;
    public transient boolean membershipRestrictionLifted;

    /**
     * The codes of the training integrations, held by the profile record.
     */
    public final transient Training training = new Training();
    public final transient Settings settings = new Settings();
    public final transient DeletionInfo deletionInfo = new DeletionInfo();

    /**
     * The workout access code (6 characters) and the id of its access record on the server, in the
     * record's workoutId and workoutAPIId columns, and the heart rate sensor's member code (12
     * characters, column hrSensorId).
     */
    public class Training {
        public String getAccessCode() {
            // The getters return null while no profile record exists, but the setters dereference
            // it, so a record must be in place before any setter is called.
            return profileRecord == null ? null : profileRecord.workoutLabel;
        }

        public void setAccessCode(String accessCode) {
            profileRecord.workoutLabel = accessCode;
        }

        public String getAccessId() {
            return profileRecord == null ? null : profileRecord.subtitle;
        }

        public void setAccessId(String accessId) {
            profileRecord.subtitle = accessId;
        }

        public String getMemberCode() {
            return profileRecord == null ? null : profileRecord.sensorId;
        }

        public void setMemberCode(String memberCode) {
            profileRecord.sensorId = memberCode;
        }
    }

    public class Settings {
        /**
         * The workout id typed in the integrations is the workout access code.
         */
        public String getLocal_workout_id() {
            return training.getAccessCode();
        }

        public void setLocal_workout_id(String id) {
            training.setAccessCode(id);
        }

        /**
         * Whether the profile's gym takes appointments, which shows its appointments tab.
         */
        public boolean isFollowEnabled() {
            return appointmentEnabled;
        }
    }

    /**
     * The text to confirm when data shared with the gym are to be deleted; nothing sets one yet, so
     * the plain confirmation shows.
     */
    public static class DeletionInfo {
        public String text;

        /**
         * The text has been confirmed and is not asked again.
         */
        public void confirm() {
            text = null;
        }
    }

    public UserProfile() {}

    private void copyProfileFields(Profile profile) {
        // Every field that findDifferences reports as different is written back through reflection
        // onto this object and marks it dirty, so fields the helper covers need no explicit
        // checkAndSet line in applyProfile.
        ReflectionHelper.findDifferences(this, profile, (name, field, value) -> {
            dirty = true;
            field.set(this, value);
        }, 3);
    }

    private void syncVacation(UserSettings settings) {
        // Without a vacation start in the settings nothing is written.
        if (EmptyUtils.isEmptyDate(settings.getVacationStart())) {
            return;
        }

        Vacation vacation = new Vacation();
        vacation.owner = id;
        // Loads the vacation row owned by this profile's id. The server dates are copied and saved
        // only when that row has no start yet, so a trip already stored locally is never
        // overwritten here.
        vacation.load();
        if (EmptyUtils.isEmptyDate(vacation.trip_start)) {
            vacation.trip_start = settings.getVacationStart();
            vacation.trip_end = settings.getVacationEnd();
            vacation.save();
        }
    }

    // Returns the new value and marks the profile dirty if it differs from the old one.
    private <T> T checkAndSet(T oldValue, T newValue) {
        // Values are compared with valuesEqual, and primitives arrive boxed. When the values are
        // equal, the old reference is kept and dirty stays as it was. Example: checkAndSet(3, 3)
        // returns 3 untouched, while checkAndSet("a", "b") returns "b" and sets dirty.
        if (!EqualityUtils.valuesEqual(oldValue, newValue)) {
            dirty = true;
            return newValue;
        }
        return oldValue;
    }

    private String currencySymbol() {
        // A missing currency yields an empty string, so a suffix built from it ends with a bare
        // space.
        return currency == null ? "" : currency;
    }

    private String validityLabel(Resources r, String validity) {
        if (EmptyUtils.isEmptyString(validity)) {
            return "";
        }
        // The match ignores case, and every value other than day, week or month falls to the year
        // label. For example, "Quarter" gives the lower-cased year text, and an empty validity
        // gives "".
        String val = validity.toLowerCase(Locale.ROOT);
        switch(val) {
            case "day":
                return r.getString(R.string.period_day).toLowerCase(Locale.ROOT);
            case "week":
                return r.getString(R.string.period_week).toLowerCase(Locale.ROOT);
            case "month":
                return r.getString(R.string.period_month).toLowerCase(Locale.ROOT);
            default:
                return r.getString(R.string.period_year).toLowerCase(Locale.ROOT);
        }
    }

    private void loadVacations() {
        // Replaces the cached list with all VacationEntry rows whose profile id is this id.
        vacations = SQLite.select().from(VacationEntry.class).where(VacationEntryAdapter.profileId.eq(id)).queryList();
    }

    public List<VacationEntry> getVacations() {
        // Loads lazily, and an empty list counts as not loaded, so it is queried again.
        if (EmptyUtils.isEmptyCollection(vacations)) {
            loadVacations();
        }
        return vacations;
    }

    public void removeVacation(String vacationId) {
        // Reloads from the database first, so the removal works on the stored rows rather than on
        // the cached list.
        loadVacations();
        if (EmptyUtils.isEmptyCollection(vacations)) {
            return;
        }
        // Only the first entry with a matching id is removed. It is deleted from its table, the
        // count drops by one and the profile is saved. The break stops the for-each loop after the
        // list has been changed; a further iteration would throw ConcurrentModificationException.
        for (VacationEntry value : vacations) {
            if (value.id.equals(vacationId)) {
                vacations.remove(value);
                value.delete();
                blockingCount--;
                save();
                break;
            }
        }
    }

    private void loadFollowers() {
        // Queries every Follower row whose parent id is this profile's id.
        followers = SQLite.select().from(Follower.class).where(FollowerAdapter.parentIdProperty.eq(id)).queryList();
    }

    public List<Follower> getFollowers() {
        if (EmptyUtils.isEmptyCollection(followers)) {
            loadFollowers();
        }
        return followers;
    }

    private void loadFavorites() {
        // Queries every favorite pair whose parent id is this profile's id.
        favorites = SQLite.select().from(StringPair.class).where(FavoriteAdapter.parentIdProperty.eq(id)).queryList();
    }

    public List<StringPair> getFavorites() {
        if (EmptyUtils.isEmptyCollection(favorites)) {
            loadFavorites();
        }
        return favorites;
    }

    private StringPair newFavorite(String poiId) {
        // A favorite is a pair whose first value is the favorite id and whose second value is this
        // profile's id.
        return new StringPair(poiId, id);
    }

    private StringPair newFavoriteFromPoi(Poi poi) {
        return new StringPair(poi.getId(), id);
    }

    public void applyFavorites(Profile profile) {
        // There are three cases. Server favorite ids are mapped to pairs and stored only when they
        // differ from the current ones. Otherwise, a non-null POI list is handed to
        // applyFavoritePois. When neither is present, all favorites are dropped.
        if (profile.favorites != null && !EmptyUtils.isEmptyCollection(profile.favorites.pois)) {
            // The cast relies on mapToListSkipNulls returning an ArrayList. Null results of the
            // mapping are left out.
            ArrayList<StringPair> newFavorites = (ArrayList<StringPair>) CollectionUtils.mapToListSkipNulls(profile.favorites.pois, this::newFavorite);
            // update only if different (avoid same data with new IDs added to DB)
            if (!EqualityUtils.objectsEqual(getFavorites(), newFavorites)) {
                DatabaseStore.replaceProfileMedia(newFavorites);
                favorites = newFavorites;
            }
        } else if (profile.getFavoritePois() != null) {
            applyFavoritePois(profile.getFavoritePois());
        } else {
            // Delete.table clears every row of the favorite table, not only this profile's, and
            // the cache is reset to null.
            Delete.table(StringPair.class);
            favorites = null;
        }
    }

    public void applyFavoritePois(ArrayList<Poi> pois) {
        // Nothing happens when there are no stored favorites and the incoming list is empty. A
        // non-empty stored list with an empty incoming list still goes on and replaces the stored
        // rows.
        if (EmptyUtils.isEmptyCollection(getFavorites()) && EmptyUtils.isEmptyCollection(pois)) {
            return;
        }
        ArrayList<StringPair> newFavorites = (ArrayList<StringPair>) CollectionUtils.mapToListSkipNulls(pois, this::newFavoriteFromPoi);
        // update only if different (avoid same data with new IDs added to DB)
        if (EqualityUtils.objectsEqual(getFavorites(), newFavorites)) {
            return;
        }
        DatabaseStore.replaceProfileMedia(newFavorites);
        favorites = newFavorites;
    }

    private boolean updateAvatar(Avatar avatar, boolean async) {
        // A null avatar clears the URL to "". Otherwise the thumbnail's image URL is used, or the
        // avatar's default URL when there is no thumbnail.
        String avatarUrl;
        if (avatar == null) {
            avatarUrl = "";
        } else {
            avatarUrl = avatar.thumb != null ? avatar.thumb.getAvatarImageUrl() : avatar.defaultUrl;
        }

        // Returns true only when the URL changed. async makes the change persist at once through
        // asyncUpdate; without it the caller must save.
        if (!EqualityUtils.stringsEqual(this.avatarUrl, avatarUrl)) {
            this.avatarUrl = avatarUrl;
            if (async) {
                asyncUpdate();
            }
            return true;
        }
        return false;
    }

    private void applyAddress(Profile profile) {
        // Address fields are taken only when the server sends an address object. Afterwards,
        // country and email fall back to the profile's top-level values when they are still empty.
        // Example: with address.country null and profile.country "DE", country ends up as "DE".
        if (profile.address != null) {
            city = checkAndSet(city, profile.address.city);
            country = checkAndSet(country, profile.address.country);
            address = checkAndSet(address, profile.address.address);
            phone = checkAndSet(phone, profile.address.phone);
            mobile = checkAndSet(mobile, profile.address.mobile);
            zip = checkAndSet(zip, profile.address.zip);
            email = checkAndSet(email, profile.address.email);
        }
        if (EmptyUtils.isEmptyString(country)) {
            country = checkAndSet(country, profile.country);
        }
        if (EmptyUtils.isEmptyString(email)) {
            email = checkAndSet(email, profile.contact_email);
        }
    }

    private boolean applyMembership(Profile profile) {
        // membershipStatus is assigned without checkAndSet, so a status change alone does not
        // count as a change.
        References references = profile.references;
        membershipStatus = profile.membership_status;
        if (profile.hasMembershipEnabled()) {
            // track membership changes separately and restore the caller's dirty state afterwards
            boolean wasDirty = dirty;
            dirty = false;
            finished = checkAndSet(finished, false);

            memberships = checkAndSet(memberships, references.memberships);
            membershipPlanId = checkAndSet(membershipPlanId, references.membership_membership_plan == null ? null : references.membership_membership_plan.getId());
            membershipPlanTitle = checkAndSet(membershipPlanTitle, references.membership_membership_plan == null ? null : references.membership_membership_plan.title);
            nextPayment = checkAndSet(nextPayment, profile.getNextPayment());
            membershipStartDate = checkAndSet(membershipStartDate, references.membership == null ? null : references.membership.startDate);
            membershipEndDate = checkAndSet(membershipEndDate, references.membership == null ? null : references.membership.endDate);
            currency = checkAndSet(currency, references.membership == null ? null : references.membership.currency);
            fee = checkAndSet(fee, references.membership == null || references.membership.membershipCosts == null ? 0 : references.membership.membershipCosts.fee);
            originalFee = checkAndSet(originalFee, references.membership == null || references.membership.membershipCosts == null ? 0 : references.membership.membershipCosts.original_fee);
            validityType = checkAndSet(validityType, references.membership == null ? null : references.membership.validity_type);
            totalPeriods = checkAndSet(totalPeriods, references.membership == null ? 0 : references.membership.total_periods);
            multimember = checkAndSet(multimember, references.membership == null ? false : references.membership.is_multimember);
            cancellationDate = checkAndSet(cancellationDate, references.membership == null ? null : references.membership.cancellation_date);
            cancellationRequest = checkAndSet(cancellationRequest, references.membership == null ? null : references.membership.cancellation_request);
            payInAdvance = checkAndSet(payInAdvance, references.membership == null ? false : references.membership.pay_in_advance);
            routineTypes = checkAndSet(routineTypes, references.membership == null ? null : references.membership.suspensionKeys());
            // The limit, ownership flag and membership id are kept only for multimember
            // memberships; otherwise they become 0, false and null.
            multiLimit = checkAndSet(multiLimit, multimember && references.membership != null ? references.membership.multi_limit : 0);
            // Ownership means the membership's profile id equals the server profile's _id.
            isMembershipOwner = checkAndSet(isMembershipOwner, multimember && references.membership != null && profile._id.equals(references.membership.profile));
            membershipId = checkAndSet(membershipId, multimember && references.membership != null ? references.membership._id : null);
            // changed holds only the membership differences, because dirty was cleared above;
            // restoring wasDirty keeps the caller's own flag intact.
            boolean changed = dirty;
            dirty = wasDirty;
            // Dropping the multimember list always reports a change, even when no other field
            // moved.
            if (!multimember && profileList != null) {
                // if user had a multimember and now has another membership, this null makes sure the multimember list is removed
                profileList = null;
                return true;
            }
            return changed;
        }

        // This local variable shadows the field, so the clearing below never touches the object's
        // dirty flag; only the return value reports it.
        boolean dirty = false;
        if (!finished && references != null && references.membership != null && references.membership.isFinished()) {
            finished = true;
            dirty = true;
        }

        if (memberships != null) {
            memberships = null;
            dirty = true;
        }

        // Ids and the plan title are reset to "" rather than null, so a null value counts as a
        // change once and then stays "". Validity, currency and the dates become null instead.
        if (!EqualityUtils.stringsEqual(membershipId, "")) {
            membershipId = "";
            dirty = true;
        }
        if (!EqualityUtils.stringsEqual(membershipPlanId, "")) {
            membershipPlanId = "";
            dirty = true;
        }
        if (membershipStartDate != null) {
            membershipStartDate = null;
            dirty = true;
        }
        if (membershipEndDate != null) {
            membershipEndDate = null;
            dirty = true;
        }
        if (!EqualityUtils.stringsEqual(membershipPlanTitle, "")) {
            membershipPlanTitle = "";
            dirty = true;
        }
        if (fee != 0) {
            fee = 0;
            dirty = true;
        }
        if (originalFee != 0) {
            originalFee = 0;
            dirty = true;
        }
        if (!EmptyUtils.isEmptyString(validityType)) {
            validityType = null;
            dirty = true;
        }
        if (!EmptyUtils.isEmptyString(currency)) {
            currency = null;
            dirty = true;
        }
        if (!EmptyUtils.isEmptyDate(nextPayment)) {
            nextPayment = null;
            dirty = true;
        }
        if (totalPeriods != 0) {
            totalPeriods = 0;
            dirty = true;
        }
        if (payInAdvance) {
            payInAdvance = false;
            dirty = true;
        }
        if (multimember) {
            multimember = false;
            dirty = true;
        }
        if (multiLimit != 0) {
            multiLimit = 0;
            dirty = true;
        }
        if (!EmptyUtils.isEmptyCollection(routineTypes)) {
            routineTypes = null;
            dirty = true;
        }
        if (cancellationDate != null) {
            cancellationDate = null;
            dirty = true;
        }
        if (cancellationRequest != null) {
            cancellationRequest = null;
            dirty = true;
        }
        return dirty;
    }

    /**
     * Whether the profile is this one, by id.
     */
    public boolean isSameProfile(Profile profile) {
        return profile != null && id != null && id.equals(profile._id);
    }

    @Override
    public boolean isEmpty() {
        // A profile without an id counts as empty.
        return EmptyUtils.isEmptyString(id);
    }

    @Override
    public boolean hasFnSubscriptionAccessForProject(String project) {
        return "".equals(project) ? has_fn_subscription_access : false;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getUserEmail() {
        return userEmail;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public void setBirthdate(Date d) {
        birthdate = d;
    }

    @Override
    public String getMembershipId() {
        return membershipId;
    }

    @Override
    public String getPrimaryRoutine() {
        return primaryRoutine;
    }

    @Override
    public String getSubProject() {
        return subProject;
    }

    @Override
    public void setSubProject(String subProject) {
        this.subProject = subProject;
    }

    @Override
    public void setWorkoutCount(int workoutCount) {
        this.workoutCount = workoutCount;
    }

    @Override
    public int getWorkoutCount() {
        return workoutCount;
    }

    @Override
    public void setMagiclineReferralCode(String magiclineReferralCode) {
        this.magiclineReferralCode = magiclineReferralCode;
    }

    @Override
    public String getMagiclineReferralCode() {
        return magiclineReferralCode;
    }

    @Override
    public boolean hasMagiclineReferralCode() {
        return !EmptyUtils.isEmptyString(magiclineReferralCode);
    }

    @Override
    public boolean hasProfileOnboarding() {
        return !EmptyUtils.isEmptyString(profile_onboarding);
    }

    @Override
    public void startProfileOnboarding() {
        // Any non-empty value makes hasProfileOnboarding true; the change is persisted in the
        // background.
        profile_onboarding = "temp";
        asyncUpdate();
    }

    @Override
    public boolean isAutoCheckin() {
        return autoCheckin;
    }

    @Override
    public String getGymName() {
        return gymName;
    }

    @Override
    public String getProject() {
        return project;
    }

    @Override
    public void setProject(String project) {
        this.project = project;
        // Unlike the other setters, this one writes the row at once and on the calling thread.
        update();
    }

    @Override
    public boolean hasFnSubscriptionAccess() {
        return has_fn_subscription_access;
    }

    @Override
    public void setHasFnSubscriptionAccess(boolean v) {
        has_fn_subscription_access = v;
    }

    @Override
    public void setTrialCompleted(boolean v) {
        trialCompleted = v;
    }

    @Override
    public boolean isTrialCompleted() {
        return trialCompleted;
    }

    @Override
    public boolean hasAiProfiling() {
        return has_ai_profiling;
    }

    @Override
    public boolean updateMembership(ProfileItem profile) {
        return applyMembership((Profile)profile);
    }

    @Override
    public boolean isMembershipOwner() {
        return isMembershipOwner;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public long getNotificationLastReceivedTime() {
        // Returns 0 when no notification time is stored.
        return notificationLastReceived == null ? 0 : notificationLastReceived.getTime();
    }

    @Override
    public Date getNotificationLastReceived() {
        return notificationLastReceived;
    }

    @Override
    public boolean isShareDataToGym() {
        return shareDataToGym;
    }

    @Override
    public boolean isAtLeast16() {
        // The negation means that a missing birthdate counts as under 16.
        return !isUnder16();
    }

    @Override
    public int getStreak() {
        return streak;
    }

    @Override
    public boolean isFavorite(String profileId) {
        // Triggers a lazy load so that the loop below sees the stored favorites.
        getFavorites();
        if (EmptyUtils.isEmptyCollection(favorites)) {
            return false;
        }
        for (StringPair pair : favorites) {
            if (pair.first.equals(profileId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addFavorite(String profileId) {
        // Reloads the stored favorites before adding. The same id is not checked for, so a second
        // call adds a second row.
        loadFavorites();
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        StringPair fav = new StringPair(profileId, id);
        fav.save();
        favorites.add(fav);
    }

    @Override
    public void removeFavorite(String profileId) {
        // The break after removal is needed because changing the list inside a for-each loop would
        // fail on the next step. Only the first match is removed.
        if (EmptyUtils.isEmptyCollection(getFavorites())) {
            return;
        }
        for (StringPair pair : favorites) {
            if (pair.first.equals(profileId)) {
                pair.delete();
                favorites.remove(pair);
                break;
            }
        }
    }

    @Override
    public boolean isBlocked(String profileId) {
        // Entries are matched on their id, which setBlocking fills with the given ids.
        getVacations();
        if (EmptyUtils.isEmptyCollection(vacations)) {
            return false;
        }
        for (VacationEntry value : vacations) {
            if (value.id.equals(profileId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBlocking(List<String> set, boolean async, boolean updateAfter) {
        // With updateAfter, dirty is cleared first, so the final asyncUpdate fires only when the
        // blocking count itself changed.
        if (updateAfter) {
            dirty = false;
        }
        // Without async, only the in-memory list and the count change and no rows are touched.
        if (EmptyUtils.isEmptyCollection(set)) {
            blockingCount = checkAndSet(blockingCount, 0);
            vacations = new ArrayList<>();
            // Delete.table removes every VacationEntry row, not only this profile's, before any
            // new rows are written.
            if (async) {
                Delete.table(VacationEntry.class);
            }
        } else {
            // Duplicates collapse in the set. Example: ["x","y","x"] gives blockingCount 2 and two
            // entries.
            HashSet<String> newIds = new HashSet<>(set);
            blockingCount = checkAndSet(blockingCount, newIds.size());
            vacations = new ArrayList<>(blockingCount);

            if (async) {
                Delete.table(VacationEntry.class);
            }
            for (String vacation : newIds) {
                VacationEntry entry = new VacationEntry(vacation, id);
                vacations.add(entry);
            }

            if (async) {
                DatabaseStore.saveVacationEntries(vacations);
            }
        }

        if (async && updateAfter && dirty) {
            asyncUpdate();
        }
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getZip() {
        return zip;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getPhone() {
        // Falls back to the WhatsApp number when no phone is stored.
        return EmptyUtils.isEmptyString(phone) ? whatsappNumber : phone;
    }

    public int ageInYears() {
        // birthdate must be non-null. Joda's Period counts the full years between the birthdate
        // and now.
        Period p = new Period(birthdate.getTime(), new Date().getTime());
        return p.getYears();
    }

    @Override
    public Date getBirthdate() {
        return birthdate;
    }

    @Override
    public boolean hasActiveMembership() {
        // Needs a plan title and an end date. The end instant itself still counts as active, since
        // only a moment after it fails.
        return !EmptyUtils.isEmptyString(membershipPlanTitle) && !EmptyUtils.isEmptyDate(membershipEndDate) && !new Date().after(membershipEndDate);
    }

    @Override
    public boolean isMembershipExpired() {
        // This reads as finished || (end date set && end date in the past). A finished membership
        // counts as expired whatever its end date.
        return finished || !EmptyUtils.isEmptyDate(membershipEndDate) && membershipEndDate.before(new Date());
    }

    @Override
    public boolean isMembershipLapsed() {
        return "lapsed".equals(membershipStatus);
    }

    public boolean hasPendingMembership() {
        return "pending".equals(membershipStatus);
    }

    @Override
    public boolean isAuthorized() {
        // Only the literal id "Unauthorized" is rejected, so a null id counts as authorized.
        return !"Unauthorized".equals(id);
    }

    @Override
    public boolean isUnder16() {
        if (EmptyUtils.isEmptyDate(birthdate)) {
            return true;
        }
        // The cut-off is now minus 16 years, including the time of day. Example: a birthdate
        // exactly at that instant is not after it, so the user is not under 16.
        Calendar minus16Years = Calendar.getInstance();
        minus16Years.add(Calendar.YEAR, -16);
        return birthdate.after(minus16Years.getTime());
    }

    public CharSequence formatPrice(Resources r, ProjectData projectData) {
        // The default-locale NumberFormat is cast to DecimalFormat and always shows two decimals,
        // for example 29.9 as "29,90" with a comma separator.
        DecimalFormat f = (DecimalFormat) NumberFormat.getInstance();
        DecimalFormatSymbols symbols = f.getDecimalFormatSymbols();
        f.setMaximumFractionDigits(2);
        f.setMinimumFractionDigits(2);
        // The project's symbol position and separators apply only when this currency and the
        // project's are equal and non-empty. Otherwise the symbol follows the number, there is no
        // grouping and the decimal separator is a comma.
        if (EqualityUtils.equalNonEmpty(currency, projectData.currency)) {
            if (projectData.currencyPositionStart()) {
                f.setPositivePrefix(currencySymbol() + " ");
                f.setPositiveSuffix("");
            } else {
                f.setPositivePrefix("");
                f.setPositiveSuffix(" " + currencySymbol());
            }
            GroupingSeparator separator = projectData.getPriceGroupingSeparator();
            if (separator == GroupingSeparator.none) {
                f.setGroupingUsed(false);
            } else {
                f.setGroupingUsed(true);
                symbols.setGroupingSeparator(separator.text);
            }
            symbols.setDecimalSeparator(projectData.getPriceDecimalSeparator().text);
        } else {
            f.setPositivePrefix("");
            f.setPositiveSuffix(" " + currencySymbol());
            f.setGroupingUsed(false);
            symbols.setDecimalSeparator(DecimalSeparator.comma.text);
        }
        // getDecimalFormatSymbols hands out a copy, so the changed symbols take effect only once
        // they are set back here.
        f.setDecimalFormatSymbols(symbols);

        // For a pay-in-advance membership, the price is the whole fee. Example: with originalFee
        // 150 and fee 120, the crossed-out "150,00 EUR" is followed by "120,00 EUR".
        if (payInAdvance) {
            if (originalFee != fee) {
                return StringUtils.format("%s %s", StringUtils.crossedOut(f.format(originalFee)), f.format(fee));
            }
            return f.format(fee);
        }

        String period = validityLabel(r, validityType);
        CharSequence format;
        // Per-period pricing divides by totalPeriods. Example: fee 120 over 12 periods gives
        // "10,00 EUR/" plus the period label.
        if (BoolConstants.PRICE_PER_PERIOD) {
            String feeString = f.format(fee / totalPeriods);
            if (originalFee != fee) {
                format = StringUtils.format("%s %s/%s", StringUtils.crossedOut(f.format(originalFee / totalPeriods)), feeString, period);
            } else {
                format = String.format("%s/%s", feeString, period);
            }
        } else {
            // Otherwise the validity text comes first and the whole fee follows in brackets, for
            // example "<validity> (120,00 EUR/<period>)". A discount moves the bracket to a new
            // line, with the original fee crossed out.
            String feeString = f.format(fee);
            String validity = ValidityFormatter.formatValidity(validityType, totalPeriods, r);

            if (originalFee != fee) {
                format = StringUtils.format("%s\n(%s %s/%s)", validity, StringUtils.crossedOut(f.format(originalFee)), feeString, period);
            } else {
                format = String.format("%s (%s/%s)", validity, feeString, period);
            }
        }
        return format;
    }

    @Override
    public String getGenderName() {
        return gender == null ? null : gender.name();
    }

    @Override
    public String getWellpassTan() {
        return wellpass_tan;
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void setShareDataToGym(boolean share) {
        shareDataToGym = share;
    }

    @Override
    public void setAutoCheckin(boolean auto) {
        autoCheckin = auto;
    }

    @Override
    public boolean isQuizCompleted() {
        return !EmptyUtils.isEmptyDate(quiz_completed);
    }

    @Override
    public void markQuizCompleted() {
        quiz_completed = new Date();
        asyncUpdate();
    }

    @Override
    public void loadAppearance() {
        // appearanceData must be set, which applyProfile ensures.
        appearanceData.load();
    }

    @Override
    public boolean isProfileApproved() {
        return isApproved;
    }

    @Override
    public void setGymName(String gym) {
        this.gymName = gym;
    }

    @Override
    public void clearCancellation() {
        cancellationRequest = null;
        cancellationDate = null;
        asyncUpdate();
    }

    @Override
    public void removeRoutineType(String duration) {
        // Removes only the first entry the set's iteration reaches that contains the given text,
        // then persists. The break avoids iterating a changed set.
        if (EmptyUtils.isEmptyCollection(routineTypes)) {
            return;
        }
        for (String routineType : routineTypes) {
            if (routineType.contains(duration)) {
                routineTypes.remove(routineType);
                asyncUpdate();
                break;
            }
        }
    }

    @Override
    public void setGender(Object g) {
        gender = (Gender) g;
    }

    @Override
    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public WeightEntry getAppearance() {
        return appearanceData;
    }

    @Override
    public void applyBodycheck(Object bodyAnalysis, Object weightMeasurement) {
        applyBodyAnalysis((BodyAnalysis) bodyAnalysis, (WeightMeasurement) weightMeasurement);
    }

    @Override
    public void setUserEmail(String email) {
        this.userEmail = email;
    }

    @Override
    public boolean isVerified() {
        return verified;
    }

    /** A professional (pro) profile may post to any gym. */
    @Override
    public boolean isPrivileged() {
        return isPro;
    }

    @Override
    public void setPrimaryRoutine(String name) {
        primaryRoutine = name;
    }

    @Override
    public boolean updateVerified(boolean verified) {
        // Returns true only on a real change and leaves saving to the caller.
        if (this.verified != verified) {
            this.verified = verified;
            return true;
        }
        return false;
    }

    @Override
    public int getVisitCount() {
        return visitCount;
    }

    @Override
    public void setVisitCount(int c) {
        visitCount = c;
    }

    @Override
    public float getBioAge() {
        // Returns 0 while no appearance data exist.
        return appearanceData == null ? 0 : appearanceData.bio_age;
    }

    @Override
    public boolean setAvatar(Object avatar, boolean update) {
        return updateAvatar((Avatar) avatar, update);
    }

    @Override
    public String getAvatar() {
        return avatarUrl;
    }

    @Override
    public void setStreak(int value) {
        streak = value;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public Object getGender() {
        return gender;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    public boolean isImageChanged(StreamItem streamItem) {
        // Counts as changed when the item has no image or target, or when its image id differs
        // from the id extracted from this avatar URL.
        return streamItem.image == null || streamItem.image.targetId == null || !FileUtils.extractCloudinaryId(avatarUrl).equals(streamItem.image.cloudinaryId);
    }

    public boolean isAuthorOf(StreamItem streamItem) { return id != null && id.equals(streamItem.userId); }

    public void applyBodyAnalysis(BodyAnalysis analysis, WeightMeasurement measurement) {
        // A first analysis creates and saves the appearance row; later ones update it only when
        // setBodycheck reports a change.
        if (appearanceData == null) {
            appearanceData = new UserProfileAppearanceData(analysis, measurement);
            appearanceData.save();
        } else if (appearanceData.setBodycheck(analysis, measurement)) {
            appearanceData.update();
        }
    }

    public boolean applyNameAndGender(Profile profile) {
        // Only name, gender and address are compared here, and any change is persisted in the
        // background.
        dirty = false;
        firstName = checkAndSet(firstName, profile.first_name);
        lastName = checkAndSet(lastName, profile.last_name);
        UserSettings settings = profile.getSettings();
        if (settings != null) {
            gender = checkAndSet(gender, settings.getGender());
        }
        applyAddress(profile);
        if (dirty) {
            asyncUpdate();
        }
        return dirty;
    }

    public boolean applyProfile(Profile profile, boolean async, boolean allowVacation, boolean immediateSettingsUpdate, boolean localOnly) {
        // Cleared first so the result covers only this merge. A null profile returns true without
        // touching any field.
        dirty = false;

        if (profile == null) {
            return true;
        }

        // The flags have these effects: async saves a newly created profile record; allowVacation
        // stores followers, blocking entries, favorites, new appearance data and membership;
        // immediateSettingsUpdate goes into the record built from an existing one; localOnly keeps
        // several local record values and skips membership.
        id = checkAndSet(id, profile.getId());
        userId = checkAndSet(userId, profile.getUser());
        username = checkAndSet(username, profile.getUsername());
        // An explicit sub-project wins; otherwise the sub-project of the referenced POI is used,
        // and when neither exists the old value stays.
        if (profile.sub_project != null) {
            subProject = checkAndSet(subProject, profile.sub_project);
        } else if (profile.getReferences() != null && profile.getReferences().getPoi() != null && profile.getReferences().getPoi().getSubprojectId() != null) {
            subProject = checkAndSet(subProject, profile.getReferences().getPoi().getSubprojectId());
        }
        salutation = checkAndSet(salutation, profile.salutation);
        firstName = checkAndSet(firstName, profile.first_name);
        lastName = checkAndSet(lastName, profile.last_name);
        memberId = checkAndSet(memberId, profile.member_id);
        isOver16 = checkAndSet(isOver16, profile.is_over_16);
        language = checkAndSet(language, profile.language);
        hideFromCommunity = checkAndSet(hideFromCommunity, profile.hide_from_community);
        shareDataToGym = checkAndSet(shareDataToGym, profile.share_data_to_gym);
        marketingConsent = checkAndSet(marketingConsent, profile.marketingConsent());
        isApproved = checkAndSet(isApproved, profile.is_approved);
        trialCompleted = checkAndSet(trialCompleted, profile.trialTrainingCompleted);
        isPro = checkAndSet(isPro, profile.isPro);
        // When the build constant FORCE_FIXED_PROJECT is set, the project is pinned to a fixed id
        // instead of the server's value.
        project = checkAndSet(project, BoolConstants.FORCE_FIXED_PROJECT ? "prj::10e243b5-b84b-471a-9e78-745184c30de4" : profile.getProject());

        birthdate = checkAndSet(birthdate, profile.getBirthdate());
        notificationLastReceived = checkAndSet(notificationLastReceived, profile.getNotificationLastReceived());

        // This runs after the explicit assignments, so reflected fields are compared against
        // values that are already current.
        copyProfileFields(profile);

        avatarUrl = checkAndSet(this.avatarUrl, profile.getAvatar(200));

        if (profile.getFollowers() != null) {
            // Duplicate follower ids collapse. Example: ids ["a","b","a"] give followersCount 2
            // and two Follower rows, which are stored only when allowVacation is set.
            HashSet<String> newIds = new HashSet<>(profile.getFollowers());
            followersCount = checkAndSet(followersCount, newIds.size());
            followers = new ArrayList<>(followersCount);

            for (String follower : newIds) {
                Follower f = new Follower(follower, id);
                followers.add(f);
            }
            if (allowVacation) {
                DatabaseStore.saveProfileSettings(followers);
            }
        } else {
            // Without a list, only the server's count is kept and the cache is dropped, so
            // getFollowers queries the table.
            followersCount = checkAndSet(followersCount, profile.cnt_followers);
            followers = null;
        }

        if (!EmptyUtils.isEmptyCollection(profile.getBlocking())) {
            // updateAfter is false, so setBlocking neither clears this merge's dirty flag nor
            // saves the profile itself.
            setBlocking(profile.getBlocking(), allowVacation, false);
        } else {
            blockingCount = checkAndSet(blockingCount, profile.cnt_blocking);
            vacations = null;
        }

        // The follows count is the size of the list when one is sent, else the server's count.
        followsCount = checkAndSet(followsCount, profile.getFollows() != null ? profile.getFollows().size() : profile.cnt_follows);

        if (allowVacation) {
            applyFavorites(profile);
        }

        // settings
        UserSettings settings = profile.getSettings();
        // Without settings, the status, location and body fields are all reset to null or zero.
        if (settings != null) {
            onlineStatus = checkAndSet(onlineStatus, settings.getStatus());
            gender = checkAndSet(gender, settings.getGender());
            purpose = checkAndSet(purpose, settings.getLookingFor());
            atPoi = checkAndSet(atPoi, settings.getAtPoi());
            willBeAtPoi = checkAndSet(willBeAtPoi, settings.getWillBeAtPoi());
            willBeAtStartHour = checkAndSet(willBeAtStartHour, settings.getWillBeAtStartHourSafe());
            // This can write a vacation row even when allowVacation is false.
            syncVacation(settings);
        } else {
            onlineStatus = checkAndSet(onlineStatus, null);
            gender = checkAndSet(gender, null);
            purpose = checkAndSet(purpose, null);
            atPoi = checkAndSet(atPoi, null);
            nickname = checkAndSet(nickname, null);
            locale = checkAndSet(locale, null);
            homeRegion = checkAndSet(homeRegion, null);
            heightCm = checkAndSet(heightCm, 0.0);
            weightKg = checkAndSet(weightKg, 0.0);
            willBeAtPoi = checkAndSet(willBeAtPoi, null);
            statusNote = checkAndSet(statusNote, null);
            biography = checkAndSet(biography, null);
            bodyType = checkAndSet(bodyType, null);
            willBeAtStartHour = checkAndSet(willBeAtStartHour, 0);
            leanMass = checkAndSet(leanMass, 0.0);
            waterPercent = checkAndSet(waterPercent, 0.0);
        }

        applyAddress(profile);
        whatsappNumber = checkAndSet(whatsappNumber, profile.whatsapp_number);
        // Only the first routine type becomes the primary routine; an empty list clears it.
        String primaryRoutine = EmptyUtils.isEmptyCollection(profile.routine_types) ? null : profile.routine_types.get(0);
        this.primaryRoutine = checkAndSet(this.primaryRoutine, primaryRoutine);

        // A new record marks the profile dirty and is saved only when async is set.
        if (profileRecord == null) {
            profileRecord = new ProfileRecord(profile, null, true);
            profileRecord.loaded = true;
            if (async) {
                profileRecord.save();
            }
            dirty = true;
        } else {
            // The stored record is reloaded and kept as copy so the rebuilt record can be compared
            // against it. Record changes are written here directly and do not affect the returned
            // flag.
            profileRecord.load();
            ProfileRecord copy = profileRecord;
            this.profileRecord = new ProfileRecord(profile, copy, immediateSettingsUpdate);
            profileRecord.loaded = true;
            // With localOnly, the annotated fields and the workout code and access id come back
            // from the stored copy, so the server does not overwrite them.
            if (localOnly) {
                ReflectionHelper.copyAnnotatedFields(profileRecord, copy, FieldName.class);
                profileRecord.workoutLabel = copy.workoutLabel;
                profileRecord.subtitle = copy.subtitle;
            }

            if (profileRecord.isDifferentFrom(copy)) {
                profileRecord.update();
            }
        }

        // New appearance data always mark the profile dirty but are saved only with allowVacation;
        // existing data are reloaded and updated only when fillFromProfile reports a change.
        if (appearanceData == null) {
            appearanceData = new UserProfileAppearanceData(profile);
            if (allowVacation) {
                appearanceData.save();
            }
            dirty = true;
        } else {
            appearanceData.load();
            if (appearanceData.fillFromProfile(profile)) {
                appearanceData.update();
            }
        }

        // Membership changes count only when writes are allowed and the merge is not local-only.
        if (allowVacation && !localOnly) {
            if (applyMembership(profile)) {
                dirty = true;
            }
        }

        return dirty;
    }

    public void asyncUpdate() {
        // DBFlow's async() queues the update on its transaction queue instead of the calling
        // thread.
        async().update();
    }

    public String getGenderTitle(Context c) {
        if (gender != null) {
            return gender.getTitle(c);
        }
        return "";
    }

    public String getAvatarUrl(Context c) {
        // Returns null for an empty URL. When an asset id can be extracted, a square thumbnail URL
        // as wide as the screen is built; otherwise the stored URL is returned unchanged.
        if (EmptyUtils.isEmptyString(avatarUrl)) {
            return null;
        }

        int size = AndroidUtils.getScreenWidth(c);
        String asset = FileUtils.extractCloudinaryId(avatarUrl);
        if (!EmptyUtils.isEmptyString(asset)) {
            return CloudinaryUrls.buildThumbnailUrl(null, asset, size, size);
        }
        return avatarUrl;
    }

    public Profile toProfileWithMedia() {
        // Carries only the id, the username and the media built from the avatar URL.
        Profile profile = new Profile(id);
        profile.setUsername(username);
        profile.setMedia(MediaContainer.getMedia(avatarUrl));
        return profile;
    }

    public Profile toProfile() {
        Profile profile = new Profile(id);
        profile.setUsername(username);
        profile.first_name = firstName;
        profile.last_name = lastName;
        profile.avatarUrl = avatarUrl;
        // Media are attached only when an asset id can be extracted from the avatar URL; a
        // non-empty URL without one leaves media unset.
        if (!EmptyUtils.isEmptyString(profile.avatarUrl)) {
            String cloudinaryId = FileUtils.extractCloudinaryId(avatarUrl);
            if (!EmptyUtils.isEmptyString(cloudinaryId)) {
                profile.media = new MediaContainer(new Media(cloudinaryId), null, null);
            }
        }

        return profile;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public boolean hasOpenFees() {
        return hasOpenFees;
    }

    public void setHasOpenFees(boolean hasOpenFees) {
        this.hasOpenFees = hasOpenFees;
    }

    public boolean hasShopOpenPayments() {
        return hasShopOpenPayments;
    }

    public void setHasShopOpenPayments(boolean hasShopOpenPayments) {
        this.hasShopOpenPayments = hasShopOpenPayments;
    }

    public boolean hasCoursesAccess() {
        return hasCourses;
    }

    /**
     * Stores whether the gym offers courses; true when the flag changed.
     */
    public boolean applyCoursesExist(boolean exists) {
        if (hasCourses == exists) {
            return false;
        }
        hasCourses = exists;
        return true;
    }

    /**
     * Only the owner of a multimember membership may suspend or cancel it.
     */
    public boolean isMembershipActionBlocked() {
        return multimember && !isMembershipOwner;
    }

    /**
     * An expired membership is offered for renewal.
     */
    public boolean canRenewMembership() {
        return isMembershipExpired();
    }

    /**
     * The stored avatar is the small image shown until the full one is loaded.
     */
    public String getPreviewUrl() {
        return avatarUrl;
    }

    /**
     * The profile can be used once it has a username and a full name.
     */
    public boolean isProfileValid() {
        return !EmptyUtils.isEmptyString(username) && !EmptyUtils.isEmptyString(firstName) && !EmptyUtils.isEmptyString(lastName);
    }

    /**
     * The search's profile filters: the user's gym, city and favourite sports.
     */
    public String getFilterLocation() {
        return profileRecord == null ? null : profileRecord.poiId;
    }

    public String getFilterCity() {
        return city;
    }

    public String getFilterSport() {
        return profileRecord == null ? null : profileRecord.favoriteSports;
    }

    public UserProfile(Profile profile) {
        // Every flag is false, so no profile record, appearance data, followers, blocking entries
        // or favorites are written, and membership is not applied; the result of applyProfile is
        // discarded.
        applyProfile(profile, false, false, false, false);
    }

    public UserProfile(Profile profile, User user) {
        // Database writes are allowed here. userId and userEmail are set after applyProfile, so
        // the User values replace the userId taken from the profile. A confirmed user counts as
        // verified.
        applyProfile(profile, false, true, false, false);
        userId = user.getId();
        userEmail = user.getEmail();
        updateVerified(user.isConfirmed());
    }
}
