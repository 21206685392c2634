/*
 * Models a user profile that Gson fills from JSON and that can be written to and read back from an
 * Android Parcel, along with the questions the app asks about that user. Static factories build
 * small profiles from simpler models and from invitation lists, and static checks test candidate
 * usernames. Much of the state hangs off references (point of interest, memberships, plans) and
 * settings (status, gender, studio). Several methods create these holders on demand before
 * writing, while readers mostly return null, false or an empty title when they are absent.
 * getNextPayment prefers the date stored by loadMembershipOrderCreated, so that method must run
 * first for that date to be used.
 */
package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

import app.model.ProfileItem;

import app.util.EmptyUtils;
import app.util.StringUtils;

import shop.ShopOrder;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.BoolConstants;
import app.contract.AppConfig;
import app.core.settings.AutoRenewalInfo;
import app.image.MediaImageUrls;
import app.image.ModelMapper;
import app.model3.BodyComposition;
import app.model3.ContactInfo;
import app.model3.BodyMetrics;
import app.model3.HealthRestrictions;
import app.model3.Invitation;
import app.model3.NotificationSettings;
import app.model3.NutritionPreferences;
import app.model3.OnlineStatus;
import app.model3.PointsOfInterest;
import app.model3.RelationProfile;
import app.model3.ProfessionData;
import app.model3.Subscription;
import app.model3.TopicSettings;
import app.promo.Banner;

import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile;
import de.lorletec.api.modelnoproguard.profile.Train2gether;
import de.lorletec.api.utils.BookingMapper;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.model.Hours;
import de.lorletec.core.model.References;
import de.lorletec.core.model.base.BaseMediaModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.useractivity.UserActivity;

import profiletypes.ProfessionType;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Profile extends BaseMediaModel implements ProfileItem, Parcelable {

    private static final int MIN_USERNAME_LENGTH = 4;
    private static final int MAX_USERNAME_LENGTH = 25;

    /**
     * Builds a profile that holds only an id, a username and media looked up by the third
     * argument; every other field keeps its default.
     */
    public static Profile create(String id, String name, String cloudinaryId) {
        Profile p = new Profile(id);
        p.setUsername(name);
        p.setMedia(MediaContainer.getMedia(cloudinaryId));

        return p;
    }

    /**
     * Copies the id, username and both names. A null thumb leaves media unset; otherwise the thumb
     * becomes the first slot of a new container whose other two slots are null.
     */
    public static Profile fromSimpleProfile(SimpleProfile sp) {
        Profile p = new Profile(sp._id);
        p.setUsername(sp.username);
        p.setFirstName(sp.first_name);
        p.setLastName(sp.last_name);
        // avatar is also a thumb
        MediaSimple ms = sp.getThumb();
        if (ms != null) {
            p.setMedia(new MediaContainer(new Media(ms), null, null));
        }
        return p;
    }

    /**
     * Takes only the id, the username and the mapped media from the relation profile.
     */
    public static Profile fromTrainTogether(RelationProfile r) {
        Profile p = new Profile(r._id);
        p.setUsername(r.username);
        p.setMedia(ModelMapper.toMediaContainer(r.media));
        return p;
    }

    /**
     * Returns null, not an empty list, when invitations is null or empty, so callers must check
     * for null. For each invitation that has an owner and relation profiles, it adds the first
     * relation profile whose _id differs from user. For example, relations [user, X] add X, while
     * relations that hold only user add nothing. user must not be null, because user.equals is
     * called on it.
     */
    public static List<Profile> fromTrainTogetherList(List<Invitation> invitations, String user) {
        if (EmptyUtils.isEmptyCollection(invitations)) {
            return null;
        }
        List<Profile> list = new ArrayList<>(invitations.size());
        for (Invitation i : invitations) {
            // there is no owner
            if (EmptyUtils.isEmptyString(i.owner)) {
                continue;
            }
            if (i.references == null || EmptyUtils.isEmptyCollection(i.references.relations_profiles)) {
                continue;
            }
            for (RelationProfile r : i.references.relations_profiles) {
                // the other user is the one which is not my user
                if (!user.equals(r._id)) {
                    list.add(fromTrainTogether(r));
                    break;
                }
            }
        }
        return list;
    }

    /**
     * All four StringUtils checks must pass, and they stop at the first failure; length is not
     * checked here but by the two methods below.
     */
    public static boolean isUsernameValid(String username) {
        return StringUtils.isValidStart(username) &&
                StringUtils.isValidSymbols(username) &&
                StringUtils.isValidCharacters(username) &&
                !StringUtils.containsForbiddenWord(username);
    }

    /**
     * Null or empty counts as not long enough; a 3-character name fails and a 4-character name
     * passes.
     */
    public static boolean isUsernameLongEnough(String username) {
        return !EmptyUtils.isEmptyString(username) && username.length() >= MIN_USERNAME_LENGTH;
    }

    /**
     * Null or empty counts as not too long, so check it with isUsernameLongEnough; 25 characters
     * pass and 26 fail.
     */
    public static boolean isUsernameTooLong(String username) {
        return !EmptyUtils.isEmptyString(username) && username.length() > MAX_USERNAME_LENGTH;
    }

    @SerializedName("profession_hours_schedule")
    public Hours schedule;


    @Deprecated
    public String contact_email;
    @Deprecated
    public String country;

    /**
     * Written to the parcel as epoch milliseconds, with -1 standing for null.
     */
    @SerializedName("notifications_last_received")
    private Date notificationLastReceived;
    public List<String> routine_types;
    public Date quiz_completed;
    public String training_level;
    public String training_goal;
    public String training_goal_secondary;


    /**
     * The transient modifier keeps these flags and values out of Java serialization and, under
     * Gson's default exclusion of transient fields, out of JSON. writeToParcel does not write them
     * either, so they exist only in memory.
     */
    public transient boolean changedTrialTrainings;
    public transient boolean changedMembershipFees;
    public transient boolean changedShopOpenPayments;

    public transient boolean trialTrainingCompleted;
    /**
     * Set by loadMembershipOrderCreated; getNextPayment returns it, ahead of the date in
     * references, for pay-in-advance memberships.
     */
    public transient Date membershipOrderCreated;
    public transient boolean pendingUpdateUser;
    public transient boolean pendingUpdateUserData;
    public transient int position;
    public boolean selected;
    public ContactInfo address;
    public Integer ig_fan_count;
    public Integer fb_fan_count;
    public NotificationSettings subscribe;
    public int cnt_followers;
    public int cnt_follows;
    public int cnt_blocking;
    public int fitpoint_number;

    public Train2gether train2gether;
    // pro
    @SerializedName("is_professional")
    public boolean isPro;
    public boolean is_approved_professional;
    public boolean is_approved;
    public ProfessionType profession;
    public ProfessionData profession_data;
    public ArrayList<String> sub_profession;
    public ArrayList<String> sub_sub_profession;
    public ArrayList<String> services;
    public NutritionPreferences nutrition;
    /**
     * updatePoi keeps this id in step with settings.studio; needSelectPoiAtLogin reads it.
     */
    public String poi;
    /**
     * Cache for the avatar URL. getAvatar fills it only when it is empty, and setAvatar overwrites
     * it.
     */
    public String avatarUrl;
    public boolean avatar_completed;
    public boolean avatar_failed;
    public PointsOfInterest favorites;
    public String first_name;
    public String member_id;
    public String last_name;
    public String email;
    public boolean is_over_16;
    public String language;
    public String wellpass_tan;
    public boolean paricipate_fn_scoring;


    public boolean hide_from_community;
    public boolean show_gym_in_profile;
    public boolean show_profile_in_gym;
    public boolean share_data_to_gym;

    private String username;
    private String user;
    private Date birthdate;
    private List<String> blocking;
    private List<String> follows;
    private List<String> followers;
    private UserSettings settings;
    public References references;
    public TopicSettings soulmaite;
    public String sub_project;
    public HealthRestrictions health_check;
    public BodyComposition appearance_data;
    public BodyMetrics body_measurement;
    public String profile_onboarding;
    public boolean show_traininginfo_data;
    public boolean show_vacation_data;

    public boolean is_menstruation;

    public String salutation;
    public String bodyscaniq_id;

    public String whatsapp_number;

    public String membership_status;

    public boolean has_ai_profiling;
    public boolean has_fn_subscription_access;

    public Profile(String id) {
        super();
        _id = id;
    }

    public Profile() {
    }

    /**
     * Builds an entry of type AD whose media comes from the banner. It has no _id, so by equals it
     * matches only itself.
     */
    public Profile(Banner banner) {
        super();
        type = "AD";
        media = new MediaContainer(new Media(banner), null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first and the fields follow in a fixed order. The Parcel
        // constructor reads them back one by one in that order, so a field added here must be
        // added at the same position there.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(references, flags);
        dest.writeString(this.username);
        dest.writeString(this.first_name);
        dest.writeString(this.member_id);
        dest.writeString(this.last_name);
        dest.writeString(this.user);
        dest.writeParcelable(this.settings, flags);
        dest.writeStringList(this.followers);
        dest.writeStringList(this.follows);
        dest.writeLong(this.birthdate != null ? this.birthdate.getTime() : -1);
        dest.writeStringList(this.blocking);
        dest.writeLong(notificationLastReceived != null ? notificationLastReceived.getTime() : -1);
        dest.writeByte((byte) (isPro ? 1 : 0));
        // The enum travels as its name. On reading, Enum.valueOf throws IllegalArgumentException
        // if that name is not a ProfessionType constant.
        dest.writeString(this.profession == null ? null : profession.name());
        dest.writeStringList(this.sub_profession);
        dest.writeStringList(this.sub_sub_profession);
        dest.writeParcelable(this.profession_data, flags);
        // Train2gether goes through Parceler's wrap here and unwrap on reading, instead of being
        // written directly.
        dest.writeParcelable(Parcels.wrap(train2gether), flags);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Fields of this class that are not written
     * there keep their defaults.
     */
    protected Profile(Parcel in) {
        super(in);
        this.references = in.readParcelable(References.class.getClassLoader());
        this.username = in.readString();
        this.first_name = in.readString();
        this.member_id = in.readString();
        this.last_name = in.readString();
        this.user = in.readString();
        this.settings = in.readParcelable(UserSettings.class.getClassLoader());
        this.followers = in.createStringArrayList();
        this.follows = in.createStringArrayList();
        long tmpBirthdate = in.readLong();
        // The -1 written for a null date is turned back into null here; the same happens for the
        // notification date below.
        this.birthdate = tmpBirthdate == -1 ? null : new Date(tmpBirthdate);
        this.blocking = in.createStringArrayList();
        long tmpNotificationLastReceived = in.readLong();
        this.notificationLastReceived = tmpNotificationLastReceived == -1 ? null : new Date(tmpNotificationLastReceived);
        this.isPro = in.readByte() != 0;
        String tmpProfession = in.readString();
        this.profession = tmpProfession == null ? null : Enum.valueOf(ProfessionType.class, tmpProfession);
        this.sub_profession = in.createStringArrayList();
        this.sub_sub_profession = in.createStringArrayList();
        this.profession_data = in.readParcelable(ProfessionData.class.getClassLoader());
        this.train2gether = (Train2gether) Parcels.unwrap(in.readParcelable(Train2gether.class.getClassLoader()));
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    /**
     * Equality depends on _id, so two instances of the same profile with different loaded
     * data compare equal. A profile without an _id equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Profile) {
            Profile other = (Profile) obj;
            return _id != null ? _id.equals(other._id) : this == other;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String id = getId();
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }

    public boolean isSeekingPartner() {
        if (settings == null)
            return false;
        return settings.isSeekingPartner();
    }

    public UserSettings getSettings() {
        return settings;
    }

    /**
     * Creates and stores an empty UserSettings when none exists, so getSettings stops returning
     * null after this call.
     */
    @Deprecated
    public UserSettings getSafeSettings() {
        if (settings == null) {
            settings = new UserSettings();
        }
        return settings;
    }

    /**
     * Same as getSafeSettings, but for media: it stores a container with all three slots null.
     */
    @Deprecated
    public MediaContainer getSafeMedia() {
        if (media == null) {
            media = new MediaContainer(null, null, null);
        }
        return media;
    }

    public void setSettings(UserSettings settings) {
        this.settings = settings;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Falls back step by step: first and last name present gives "first last", only one present
     * gives that one, and neither present gives the username, which may itself be null.
     */
    public String getFullName() {
        if (EmptyUtils.isEmptyString(first_name) && EmptyUtils.isEmptyString(last_name))
            return username;
        if (EmptyUtils.isEmptyString(first_name)) return last_name;
        if (EmptyUtils.isEmptyString(last_name)) return first_name;
        return first_name + " " + last_name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public String getProDescription() {
        if (profession_data == null) {
            return null;
        }
        return profession_data.description;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public List<String> getFollowers() {
        return followers;
    }

    /**
     * The empty list returned for null is not stored, so adding to it does not change the profile.
     */
    public List<String> getSafeFollowers() {
        return followers == null ? new ArrayList<String>() : followers;
    }

    public List<String> getFollows() {
        return follows;
    }

    /**
     * A null or empty blocking list means no one is blocked, whatever user is passed.
     */
    public boolean isBlocks(String user) {
        if (EmptyUtils.isEmptyCollection(blocking)) {
            return false;
        }
        return blocking.contains(user);
    }

    public ArrayList<Poi> getFavoritePois() {
        if (references == null) return null;
        return references.favoritesPois;
    }

    public void setFollows(List<String> follows) {
        this.follows = follows;
    }

    public void setFollowers(List<String> follows) {
        this.followers = follows;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public List<String> getBlocking() {
        return blocking;
    }

    public void setBlocking(List<String> blocking) {
        this.blocking = blocking;
    }

    public Date getNotificationLastReceived() {
        return notificationLastReceived == null ? null : notificationLastReceived;
    }

    public void setNotificationLastReceived(Date notificationLastReceived) {
        this.notificationLastReceived = notificationLastReceived;
    }

    public Poi getPoi() {
        if (references == null) return null;
        return references.getStudio();
    }

    public References getReferences() {
        return references;
    }

    public void setReferences(References references) {
        this.references = references;
    }

    /**
     * Creates settings on demand, so a profile loaded without settings can still take a status.
     */
    public void setStatus(OnlineStatus status) {
        if (settings == null) {
            settings = new UserSettings();
        }
        settings.setStatus(status);
    }

    /**
     * Tries {@link #address}.{@link ContactInfo#country} and if null {@link #country}
     */
    public String getCountry() {
        if (address != null && address.country != null) {
            return address.country;
        }
        return country;
    }

    public void setCountry(String country) {
        if (address == null) {
            address = new ContactInfo();
        }
        address.country = this.country = country;
    }

    /**
     * Only the first call that finds avatarUrl empty uses size. Later calls return the cached URL
     * even when they pass a different size, until setAvatar replaces it.
     */
    public String getAvatar(int size) {
        if (EmptyUtils.isEmptyString(avatarUrl)) {
            avatarUrl = MediaImageUrls.getCachedContainerImageUrlBySize(getMedia(), getId(), size);
        }
        return avatarUrl;
    }

    public void setAvatar() {
        avatarUrl = MediaImageUrls.getContainerThumbUrl(media);
    }

    public String getPoiSubProject() {
        return references != null && references.poi != null ? references.poi.getAppSubProject() : null;
    }

    /**
     * Returns true when the user has to pick a point of interest again at login. The outcome
     * depends on a build constant, the stored poi id and the poi's project ids.
     */
    public boolean needSelectPoiAtLogin(AppConfig appConfig) {

        if (BoolConstants.CHECK_POI_ALLOWED) {

            // With the check enabled, a user without a poi must always pick one.
            if (EmptyUtils.isEmptyString(poi)) {
                return true;
            }

            // appConfig is used only in this branch. A null answer means the restrictions give no
            // verdict and is handled below.
            Boolean allowed = appConfig.getPoiRestrictions().isPoiAllowed(poi);
            if (allowed == null) {
                // With no verdict, selection is needed unless the poi's app sub-project equals
                // this fixed id. getPoiSubProject returns null without references, which also
                // leads to true.
                return !("prj::10e243b5-b84b-471a-9e78-745184c30de4".equals(getPoiSubProject()));
            }

            return !allowed;
        }

        // Outside partner builds, a user with a poi must pick again unless the poi's project,
        // sub-project or sub-sub-project equals this fixed id. Partner builds and users without a
        // poi fall through to false.
        if (!BaseApp.isPartnerBuild() && !EmptyUtils.isEmptyString(poi)) {
            return !poiProjectBelongTo("prj::a1566598-1ae3-4d4e-b977-fba1451fc36c");
        }

        return false;
    }

    /**
     * Returns false without references or a poi. id must not be null, because id.equals is called
     * on it.
     */
    public boolean poiProjectBelongTo(String id) {
        boolean result = false;
        if (references != null && references.poi != null) {
            String project = references.poi.getProject();
            String projectId = references.poi.getRealSubprojectId();
            String projectId2 = references.poi.getRealSubSubProjectId();
            result = id.equals(project) || id.equals(projectId) || id.equals(projectId2);
        }
        return result;
    }

    public String getPoiTitle() {
        // Returns an empty string, not null, when the poi is unknown, so the result can be
        // displayed directly.
        return references != null && references.poi != null ? references.poi.getTitle() : "";
    }

    public List<Service> getServices() {
        return references != null ? references.services : null;
    }

    public String getAddressStr() {
        return address == null ? null : address.address;
    }

    /**
     * Returns null unless the membership auto-renews. For pay-in-advance memberships it uses the
     * order date from loadMembershipOrderCreated if one was set, and otherwise the membership
     * creation date. All other memberships use the next-payment date from references.
     */
    public Date getNextPayment() {
        if (!isMembershipAutorenewal()) {
            return null;
        }
        if (isMembershipPayInAdvancePayments()) {
            if (!EmptyUtils.isEmptyDate(membershipOrderCreated)) {
                return membershipOrderCreated;
            }
            // references cannot be null here, because isMembershipAutorenewal returns true only
            // when references is set.
            return references.getMembershipCreated();
        }
        return references.getMembershipNextPayments();
    }

    public boolean marketingConsent() {
        return subscribe != null && subscribe.marketing;
    }

    public String getGenderStr() {
        if (settings == null) {
            return null;
        }
        if (settings.getGender() == null) {
            return null;
        }
        return settings.getGender().name();
    }

    @Override
    public String getProject() {
        if (project != null) {
            return project;
        }
        if (references == null || references.getPoi() == null) {
            return null;
        }

        return references.getPoi().getProject();
    }

    /**
     * Creates references on demand and replaces memberships with the mapped list. A null or empty
     * list also clears the membership plan, so hasMembershipEnabled and isMembershipAutorenewal no
     * longer find a plan.
     */
    public void setMagiclineMemberships(List<Subscription> membership) {
        if (references == null) {
            references = new References();
        }
        references.memberships = BookingMapper.mapList(membership);

        if (EmptyUtils.isEmptyCollection(membership)) {
            references.membership_membership_plan = null;
        }
    }

    public boolean isSoulmaiteOnboardingCompleted() {
        return references != null && references.soulmaite_onboarding != null && references.soulmaite_onboarding.hasAppearance();
    }

    /**
     * True if a single membership that is not finished has a plan, or if the memberships list is
     * non-empty.
     */
    public boolean hasMembershipEnabled() {
        return references != null &&
                ((references.membership != null && !references.membership.isFinished() && references.membership_membership_plan != null) ||
                        (references.memberships != null && !references.memberships.isEmpty()));
    }

    /**
     * Looks up the membership's case id among the plan's cases and returns that case's
     * auto_renewal flag. Any missing piece, or no matching case, gives false.
     */
    public boolean isMembershipAutorenewal() {
        if (references == null || references.membership == null || EmptyUtils.isEmptyString(references.membership.membership_case) || references.membership_membership_plan == null || EmptyUtils.isEmptyCollection(references.membership_membership_plan.cases)) {
            return false;
        }
        for (AutoRenewalInfo ari : references.membership_membership_plan.cases) {
            if (ari.id.equals(references.membership.membership_case)) {
                return ari.auto_renewal;
            }
        }
        return false;
    }

    public boolean isMembershipPayInAdvancePayments() {
        return references != null && references.membership != null && references.membership.isPayInAdvance();
    }

    /**
     * Does nothing unless the membership is enabled, auto-renews and is paid in advance. It then
     * queries the shop orders for that membership and stores the created date of the first one; an
     * empty result leaves the previous value in place.
     */
    public void loadMembershipOrderCreated(ProfileApi api) {
        if (hasMembershipEnabled() && isMembershipAutorenewal() && isMembershipPayInAdvancePayments()) {
            List<ShopOrder> list = (List) api.getShopOrderForMembership(references.membership._id).data;
            if (!EmptyUtils.isEmptyCollection(list)) {
                membershipOrderCreated = list.get(0).created;
            }
        }
    }

    /**
     * Sets the poi id and the studio in settings to the same id, creating settings if needed, so
     * the two cannot disagree after this call.
     */
    public void updatePoi(String poiId, boolean share_data_to_gym) {
        poi = poiId;
        if (settings == null) {
            settings = new UserSettings();
        }
        settings.studio = new BaseIdModel(poiId);
        this.share_data_to_gym = share_data_to_gym;
    }

    /**
     * Has user status ONLINE
     */
    public boolean isOnline() {
        return settings == null ? false : OnlineStatus.online.equals(settings.getStatus());
    }

    /**
     * An activity without media, or whose media has no target, can always be deleted. When there
     * is a target, a profile without media or without a thumb makes the activity non-deletable.
     */
    public boolean isDeleteActivityAllowed(UserActivity activity) {
        // Activities with a media target may only be deleted if the profile has a thumb that differs from that target.
        return activity.getMedia() == null || activity.getMedia().getTarget() == null || (media != null && media.getThumb() != null && !activity.getMedia().getTarget().getCloudinaryId().equals(media.getThumb().getCloudinaryId()));
    }
}
