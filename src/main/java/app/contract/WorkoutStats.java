package app.contract;

import app.model.GymMapItem;

public interface WorkoutStats {

    void setSubtitle(String label);

    void setMode(String mode);

    String getSport();

    /**
     * The parameter name says the distance is given in kilometres.
     */
    void setDistance(float distanceKm);

    String getNotes();

    /**
     * Seconds and minutes are exposed as separate ints.
     */
    int getSeconds();

    int getSets();

    boolean isShared();

    void setLocation(String name);

    boolean hasCompleted();

    boolean isTimed();

    void setFinished(boolean b);

    float getAverage();

    int getRepetitions();

    void setRecorded(boolean c);

    void setRounds(int rds);

    boolean isFeatured();

    boolean isOnline();

    int getRank();

    int getScore();

    void setCoach(String coach);

    void setSession(String routine);

    void setCategory(String trainingType, String plan);

    boolean isCompleted();

    void setVisible(boolean b);

    boolean isInterval();

    String getTypeName();

    /**
     * getReps and getRepetitions are both declared and both return int.
     */
    int getReps();

    int getTotalCount();

    int getMinutes();

    void setNote(String n);

    boolean isEmpty();

    boolean isPaused();

    String getEquipment();

    String getSource();

    String getGroupName();

    boolean isLive();

    String getCategory();

    boolean isFavorite();

    boolean isRecovering();

    boolean matchesValue(Object routine);

    boolean checkItem(GymMapItem gymMapItem, boolean hasId, Object obj);

    String getCoachName();

    void setIntensity(int progress);

    boolean isReadOnly();

    String getRoutine();

    int getLevel();

    boolean isRepeated();

    String getRoundName();

    String getLabel();

    GymMapItem getGymMapItem();

    String getFormat();

    boolean isActive();

    String getUnit();

    String getVenue();

    String getTag();

    String getTitle();

    boolean isAboveThreshold(float v);

    String getTrainer();

    float getSpeed();

    boolean isStreak();

    boolean hasCalories();
}
