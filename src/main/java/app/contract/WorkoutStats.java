package app.contract;

import app.model.GymMapItem;

public interface WorkoutStats {

    /**
     * The user's switch that hides the feed's filter menu; no settings record stores it, so the
     * menu shows.
     */
    default boolean isFeedFilterHidden() {
        return false;
    }

    /**
     * The user's switch that turns video auto-play off; no settings record stores it, so videos
     * play on their own.
     */
    default boolean isAutoPlayDisabled() {
        return false;
    }

    void setSubtitle(String value);

    void setExtraText(String value);

    String getEffectiveSubprojectId();

    /**
     * Returns whether the distance changed.
     */
    boolean setDistance(float distance);

    String getRealSubprojectId();

    /**
     * Visits and check-ins are exposed as separate ints.
     */
    int getVisitCount();

    int getMaximumCheckinsNumber();

    boolean clearPoi();

    void setWorkoutLabel(String value);

    boolean isStudioAllowChat();

    boolean isLesMillsBase();

    void setSeekingPartner(boolean value);

    float getDistance();

    int getFitpointNumber();

    void setEnableBeacons(boolean enableBeacons);

    void setLevel(int level);

    boolean isSeekingPartner();

    boolean isGymLivestream();

    int getCheckinsNumber();

    int getCommentCount();

    void setSubprojectId(String subprojectId);

    void setSubSubprojectId(String subSubprojectId);

    void setTrainingGoals(String primaryGoal, String secondaryGoal);

    boolean isEgymTrainingCircle();

    void setStudioAllowChat(boolean studioAllowChat);

    boolean isVirtualCoach();

    String getProjectKey();

    /**
     * Friend, like, comment and favorite counts are separate ints.
     */
    int getFriendCount();

    int getLikeCount();

    int getFavoriteCount();

    void setPoiId(String poiId);

    boolean isEmpty();

    boolean isFnCompanyFitness();

    String getPoiId();

    String getImageThumbnailUrl();

    String getProject();

    boolean isEnableBeacons();

    String getEsolutionId();

    boolean isCompanyFitness();

    boolean isOnlineWorkout();

    boolean applyReferences(Object refs);

    boolean applyPoiEntity(GymMapItem gymMapItem, boolean wholeData, Object dimensions);

    String getBodyBeforeImageUrl();

    void setCheckinsNumber(int checkinsNumber);

    boolean isLesMillsFull();

    String getSubprojectId();

    int getLevel();

    boolean isLesMillsCycle();

    String getSensorId();

    String getCity();

    GymMapItem toPoi();

    String getWorkoutLabel();

    boolean isFnSubscription();

    String getExtraText();

    String getSubSubprojectId();

    String getSubtitle();

    String getTitle();

    void setBodyMassIndex(float bodyMassIndex);

    String getBodyAfterImageUrl();

    float getBodyMassIndex();

    boolean isLesMillsGf();

    boolean isFnLivestream();

    String getGroupId();

    boolean hasDiscount();

    boolean hasGroupPass();

    boolean hasGroupAccess();
}
