package app.contract;

import app.model.ProfileItem;

import android.content.Context;

import java.util.Date;
import java.util.List;

public interface UserProfile2 {

    boolean hasMagiclineReferralCode();

    /**
     * The birth date is exposed as a Date.
     */
    Date getBirthdate();

    boolean updateMembership(ProfileItem profile);

    boolean isEmpty();

    void setBlocking(List<String> set, boolean async, boolean updateAfter);

    int getWorkoutCount();

    boolean hasProfileOnboarding();

    void setWorkoutCount(int workoutCount);

    boolean isAutoCheckin();

    String getId();

    void setSubProject(String subProject);

    void setMagiclineReferralCode(String magiclineReferralCode);

    int getStreak();

    void setProject(String project);

    boolean hasFnSubscriptionAccess();

    boolean isTrialCompleted();

    void setHasFnSubscriptionAccess(boolean v);

    boolean hasAiProfiling();

    String getUserId();

    String getCountry();

    String getLastName();

    int getVisitCount();

    void setTrialCompleted(boolean v);

    void setVisitCount(int c);

    String getUserEmail();

    /**
     * Weight is reached through a separate WeightEntry rather than a number on the profile.
     */
    WeightEntry getAppearance();

    boolean isMembershipOwner();

    void applyBodycheck(Object bodyAnalysis, Object weightMeasurement);

    void addFavorite(String profileId);

    boolean isShareDataToGym();

    String getMembershipId();

    boolean isAtLeast16();

    boolean hasActiveMembership();

    Object getGender();

    float getBioAge();

    boolean isMembershipExpired();

    void setBirthdate(Date d);

    void setLastName(String lastName);

    String getPrimaryRoutine();

    void startProfileOnboarding();

    String getSubProject();

    boolean isMembershipLapsed();

    boolean updateVerified(boolean verified);

    void removeFavorite(String profileId);

    String getUsername();

    /**
     * The name that the member is shown by, as a multimember profile gives it: first and last
     * name, else whichever of them is set, else the user name.
     */
    default String displayName() {
        app.core.settings.UserProfile2 name = new app.core.settings.UserProfile2();
        name.first_name = getFirstName();
        name.last_name = getLastName();
        name.username = getUsername();
        return name.displayName();
    }

    void setFirstName(String firstName);

    void setGender(Object g);

    String getMagiclineReferralCode();

    String getEmail();

    void setHidden(boolean hidden);

    String getAddress();

    void setShareDataToGym(boolean share);

    void setGymName(String gym);

    void setAutoCheckin(boolean auto);

    boolean isAuthorized();

    boolean isUnder16();

    String getGymName();

    String getFirstName();

    Date getNotificationLastReceived();

    void setStreak(int value);

    void setCountry(String country);

    boolean hasFnSubscriptionAccessForProject(String project);

    void markQuizCompleted();

    void loadAppearance();

    boolean isQuizCompleted();

    /**
     * Whether the AI chat of the food plan has been opened for this user: the server's AI profiling
     * flag, the same one that starts the training AI tab's chat.
     */
    default boolean isConversationStarted() {
        return hasAiProfiling();
    }

    /**
     * The profile's own name for the photo mission type, which the feed's "my posts" filter needs;
     * no profile value carries one, so the filter stays off.
     */
    default String getCustomName() {
        return null;
    }

    /**
     * The comma-separated ids of the profile's local gyms for the livestream filter; none stored.
     */
    default String getLocalPoiIds() {
        return null;
    }

    String getCity();

    void removeRoutineType(String duration);

    boolean isProfileApproved();

    String getProject();

    String getPhone();

    void setZip(String zip);

    boolean isFavorite(String profileId);

    void clearCancellation();

    /**
     * The last notification time is exposed as a long, unlike the Date-typed getter.
     */
    long getNotificationLastReceivedTime();

    String getLanguage();

    void setUserEmail(String email);

    boolean setAvatar(Object avatar, boolean update);

    void setAddress(String address);

    String getZip();

    boolean isVerified();

    boolean isPrivileged();

    String getGenderName();

    void setCity(String city);

    boolean isHidden();

    String getWellpassTan();

    /**
     * The primary routine is a plain string.
     */
    void setPrimaryRoutine(String name);

    String getAvatar();

    boolean isBlocked(String profileId);

    String getAvatarUrl(Context c);

    boolean hasPendingMembership();

    boolean isProfileValid();

    String getFilterLocation();

    String getFilterCity();

    String getFilterSport();

    boolean applyCoursesExist(boolean exists);

    boolean hasCoursesAccess();
}
