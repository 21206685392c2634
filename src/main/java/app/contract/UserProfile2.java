package app.contract;

import app.model.ProfileItem;

import java.util.Date;
import java.util.List;

public interface UserProfile2 {

    boolean isAdmin();

    /**
     * The birth date is exposed both as a Date here and as a String through getBirthday.
     */
    Date getBirthDate();

    boolean isJobTitleToolbar(ProfileItem profileItem);

    boolean isEmpty();

    void updateTags(List<String> list, boolean v, boolean isVisibility);

    int getFitnessLevel();

    boolean isLocked();

    void setGoal(int userFitnessGoal);

    boolean isOptedIn();

    String getResidency();

    void setTimeZone(String tz);

    void setAvatar(String value);

    int getHeight();

    void setBio(String value);

    boolean isExpired();

    boolean isMale();

    void setNotified(boolean v);

    boolean isEnabled();

    String getPreferredLanguage();

    String getCountry();

    String getLastName();

    int getAge();

    void setMarketing(boolean newLetter);

    void setHeight(int userHeightTemp);

    String getDisplayName();

    /**
     * Weight is reached through a separate WeightEntry rather than a number on the profile.
     */
    WeightEntry getWeightEntry();

    boolean hasAvatar();

    void setPair(Object obj, Object obj2);

    void addTag(String str);

    boolean isQualified();

    String getJobTitle();

    boolean isAgreed();

    boolean isYoung();

    Object getPayload();

    float getCalories();

    boolean isWorkingOut();

    void setBirthDate(Date date);

    void setLastName(String value);

    String getEmailDomain();

    void logout();

    String getBio();

    boolean isInitialized();

    boolean applyBoolean(boolean z);

    void setJobTitle(String value);

    String getUsername();

    void setFirstName(String first);

    void setPayload(Object payload);

    String getZipCode();

    String getEmail();

    void setStudent(boolean value);

    String getAddress();

    void setVisible(boolean v);

    void setNickname(String value);

    void setPremium(boolean v);

    boolean isEmailVerified();

    boolean isStudent();

    String getKeyword();

    String getFirstName();

    Date getCreatedAt();

    void setCode(int code);

    void setCountry(String country);

    boolean hasTag(String str);

    void reset();

    void clear();

    boolean isBlocked();

    String getCity();

    void setZipCode(String postCode);

    boolean isFemale();

    String getWebsite();

    String getPhone();

    void setPhone(String value);

    boolean hasRole(String tag);

    void clearSession();

    /**
     * The last login is exposed as a long, unlike the Date-typed creation time.
     */
    long getLastLogin();

    String getWorkplace();

    void setDisplayName(String value);

    boolean checkValue(Object value, boolean haveAdmin);

    void setAddress(String value);

    String getRegion();

    boolean hasWeight();

    String getDescription();

    void setCity(String city);

    boolean isFollowing();

    String getBirthday();

    /**
     * setSurname and setLastName are separate methods, and the interface does not tie them
     * together.
     */
    void setSurname(String value);

    String getSurname();

    boolean isLinked(String provider);
}
